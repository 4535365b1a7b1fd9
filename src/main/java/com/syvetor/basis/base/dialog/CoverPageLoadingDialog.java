package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.syvetor.basis.R;

/**
 * Loading dialog that covers the whole page (dimmed) with a spinner and a hint, so the page below takes no touch.
 */
public class CoverPageLoadingDialog extends AppCompatDialog {

    private String hint;

    public CoverPageLoadingDialog(@NonNull Context context, String hint, boolean cancelable,
                                  boolean cancelOnTouchOutside) {
        super(context);
        this.hint = hint;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.basis_dialog_cover_page_loading);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        TextView hintView = findViewById(R.id.basis_loading_hint);
        if (hintView != null) {
            hintView.setText(hint);
            hintView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        }
    }

    /** Changes the hint (the loading text that the caller animates); shown at once when the dialog is up. */
    public void showDesc(String desc) {
        hint = desc;
        if (!isShowing()) {
            return;
        }
        TextView hintView = findViewById(R.id.basis_loading_hint);
        if (hintView != null) {
            hintView.setText(hint);
            hintView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
