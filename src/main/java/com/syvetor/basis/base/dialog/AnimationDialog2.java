package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog with hooks around its life: lIilIlI1() styles the window before the content is set,
 * initView()/onInitView() bind the layout of getLayoutId(), onShow()/onPrepareShow() run once it shows,
 * onDismissing()/onDismiss() once it goes.
 */
public abstract class AnimationDialog2 extends AppCompatDialog {

    public AnimationDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        super.setOnShowListener(dialog -> {
            onShow();
            onPrepareShow();
        });
        super.setOnDismissListener(dialog -> {
            onDismissing();
            onDismiss();
        });
    }

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        lIilIlI1();
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        initView();
        onInitView();
    }

    /** Window styling before the content is set (navigation bar colour and the like). */
    public void lIilIlI1() {
    }

    public void initView() {
    }

    public void onInitView() {
    }

    public void onShow() {
    }

    public void onPrepareShow() {
    }

    public void onDismissing() {
    }

    public void onDismiss() {
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        super.setOnShowListener(dialog -> {
            onShow();
            onPrepareShow();
            if (listener != null) {
                listener.onShow(dialog);
            }
        });
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(dialog -> {
            onDismissing();
            onDismiss();
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        });
    }
}
