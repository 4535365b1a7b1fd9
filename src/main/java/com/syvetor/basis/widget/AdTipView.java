package com.syvetor.basis.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Short tip shown over the top of the page after an ad is exposed (e.g. what the user earns by watching);
 * it goes by itself after a few seconds.
 */
public class AdTipView extends TextView {

    private static final long SHOW_MILLIS = 3000L;

    public AdTipView(Context context) {
        super(context);
        int pad = dp(12);
        setPadding(pad, pad / 2, pad, pad / 2);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(16));
        setBackground(bg);
    }

    /** Sets the tip text and an optional icon drawn before it. */
    public void setTip(Context context, CharSequence tip, Drawable icon) {
        setText(tip);
        if (icon != null) {
            icon.setBounds(0, 0, dp(16), dp(16));
            setCompoundDrawablePadding(dp(4));
        }
        setCompoundDrawables(icon, null, null, null);
    }

    /** Shows the tip at the top of the activity of the context, or of the top activity. */
    public void show(Context context) {
        if (TextUtils.isEmpty(getText())) {
            return;
        }
        Activity activity = context != null ? ActivityUtils.getActivityByContext(context) : null;
        if (activity == null && getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = dp(80);
        decor.addView(this, lp);
        postDelayed(() -> {
            ViewParent p = getParent();
            if (p instanceof ViewGroup) {
                ((ViewGroup) p).removeView(this);
            }
        }, SHOW_MILLIS);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
