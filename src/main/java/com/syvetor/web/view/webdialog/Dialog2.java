package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog an H5 page asks for after an ad was shown: its tip, closed by its button or, when duration (seconds)
 * is positive, by itself after that time. duration -1 = stays until closed.
 */
public class Dialog2 {

    /** What the dialog shows. */
    public static class Params {
        public String title;
        public String tip;
        public String buttonText;
        public int duration = -1;
    }

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Dialog2(Activity activity) {
        this.activity = activity;
    }

    public void show(Params params) {
        if (params == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(20);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        box.setBackground(bg);
        if (!TextUtils.isEmpty(params.title)) {
            TextView title = new TextView(activity);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTextColor(0xFF222222);
            title.setText(params.title);
            box.addView(title);
        }
        TextView tip = new TextView(activity);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tip.setTextColor(0xFF444444);
        tip.setText(params.tip);
        box.addView(tip);
        TextView button = new TextView(activity);
        button.setText(TextUtils.isEmpty(params.buttonText) ? "OK" : params.buttonText);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        GradientDrawable buttonBg = new GradientDrawable();
        buttonBg.setColor(0xFFE53935);
        buttonBg.setCornerRadius(dp(20));
        button.setBackground(buttonBg);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(160), dp(40));
        lp.topMargin = dp(16);
        box.addView(button, lp);
        button.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(box, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        if (params.duration > 0) {
            handler.postDelayed(() -> {
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
            }, params.duration * 1000L);
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics()));
    }
}
