package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog whose content plays an animation when it shows and another before it goes.
 * Subclasses give the layout (getLayoutResource) and bind it in init(); dismiss() runs the out animation
 * and then callDismiss(), which really closes the dialog.
 */
public abstract class AnimationDialog extends AppCompatDialog {

    private static final long DURATION = 250L;

    private boolean dismissing;

    public AnimationDialog(@NonNull Context context) {
        super(context);
    }

    public AnimationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutResource();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResource());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        init();
    }

    /** Animation the content plays when the dialog shows. */
    @Nullable
    public AnimationSet getInAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(DURATION);
        return set;
    }

    /** Animation the content plays before the dialog goes. */
    @Nullable
    public AnimationSet getOutAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.addAnimation(new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(DURATION);
        set.setFillAfter(true);
        return set;
    }

    @Nullable
    private View contentView() {
        View content = findViewById(android.R.id.content);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return content;
    }

    @Override
    public void show() {
        super.show();
        dismissing = false;
        View content = contentView();
        AnimationSet in = getInAnimation();
        if (content != null && in != null) {
            content.clearAnimation();
            content.startAnimation(in);
        }
    }

    @Override
    public void dismiss() {
        if (dismissing || !isShowing()) {
            if (!isShowing()) {
                callDismiss();
            }
            return;
        }
        View content = contentView();
        AnimationSet out = getOutAnimation();
        if (content == null || out == null) {
            callDismiss();
            return;
        }
        dismissing = true;
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content.post(AnimationDialog.this::callDismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        content.clearAnimation();
        content.startAnimation(out);
    }

    /** Closes the dialog at once, without the out animation. */
    public void dismissNoAnimation() {
        View content = contentView();
        if (content != null) {
            content.clearAnimation();
        }
        callDismiss();
    }

    /** Really closes the dialog; called after the out animation. */
    public void callDismiss() {
        dismissing = false;
        super.dismiss();
    }
}
