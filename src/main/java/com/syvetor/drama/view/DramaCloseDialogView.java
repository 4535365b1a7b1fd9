/*
 * Shows a close banner pinned to the top of the current top activity's content view; on tap it
 * finishes that activity and runs a caller-supplied action. The constructor inflates one of three
 * layouts chosen by style, and setCloseAction attaches the banner through a posted call and
 * installs the click handler. Style 1 also locks the close button and runs a three-step countdown
 * on a Handler, alternating startCountdown and onCountdownTick once per second. removeFromParent
 * clears pending countdown messages before detaching, so both dismiss and reattachment stop any
 * running countdown.
 */
package com.syvetor.drama.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.CloseAwareActivity;
import unnamed.StringDecoder;

public class DramaCloseDialogView extends FrameLayout {
    /**
     * Created on the constructing thread, so countdown steps run on that thread's looper;
     * removeFromParent clears all of its messages.
     */
    private Handler handler = new Handler();

    /**
     * Chooses the layout and whether the countdown runs; only 1 locks the button, and any value
     * other than 1 or 2 falls back to the default layout.
     */
    private int style = 0;

    private View closeView;
    private TextView titleView;
    private View arrowView;

    public DramaCloseDialogView(@NonNull Context context, int s) {
        super(context);

        style = s;

        switch (s) {
            case 1:
                inflate(context, R.layout.drama_close_dialog_view_1, this);
                break;
            case 2:
                inflate(context, R.layout.drama_close_dialog_view_2, this);
                break;
            default:
                inflate(context, R.layout.drama_close_dialog_view, this);
                break;
        }

        // All three layouts must provide these ids, since later code uses the views without null
        // checks.
        closeView = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.iv_arrow);
    }

    private void removeFromParent() {
        // Cancels any pending countdown step so it cannot update the view after removal.
        handler.removeCallbacksAndMessages(null);

        //从父部件中移除自己
        ViewParent vp = getParent();
        if (vp != null) {
            if (vp instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) vp;
                vg.removeView(this);
            }
        }
    }

    /**
     * 关闭顶部Activity
     */
    private void finishTopActivity() {
        Activity topAc = ActivityUtils.getTopActivity();
        if (topAc != null) {
            // A BaseActivity is finished only when it also implements CloseAwareActivity; any
            // other activity is finished directly, and exceptions from finish are swallowed in
            // both branches.
            if (topAc instanceof BaseActivity) {
                if (topAc instanceof CloseAwareActivity) {
                    try {
                        topAc.finish();
                    } catch (Exception e) {
                        //ignore here
                    }
                }
            } else {
                try {
                    topAc.finish();
                } catch (Exception e) {
                    //ignore here
                }
            }
        }
    }

    /**
     * 开始倒计时
     */
    @SuppressLint("")
    private void startCountdown(int t) {
        titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + t
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        arrowView.setVisibility(View.INVISIBLE);

        // Each step shows the remaining seconds, then after 1000 ms calls onCountdownTick with the
        // same value.
        handler.postDelayed(() -> onCountdownTick(t), 1000);
    }

    /**
     * 添加到指定父部件上
     */
    private void attachTo(View parent, String tag) {
        // The cast relies on the caller having checked for a ViewGroup, as attachToTopActivity
        // does.
        ViewGroup container = (ViewGroup) parent;

        //记录标记
        setTag(tag);

        //首先把自己从里面移除
        removeFromParent();

        //把自己加进去
        FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerLayoutParams.gravity = Gravity.TOP;

        // Added full width at the top with content height, then brought in front of the other
        // children so it overlays the activity's content.
        container.addView(this, containerLayoutParams);

        bringToFront();

        //1) 锁定关闭按钮
        //2) 开启3s倒计时
        //3) 标题显示倒计时
        if (style == 1) {
            lockCloseAndCountdown();
        }
    }

    /**
     * 锁定关闭按钮
     * 开启3s倒计时
     */
    private void lockCloseAndCountdown() {
        closeView.setClickable(false);
        startCountdown(3);
    }

    private void onCountdownTick(int t) {
        // Tracing startCountdown(3): the title shows 3, then 2, then 1, each for one second, and
        // the tick carrying 1 restores the title, shows the arrow and unlocks the button about
        // three seconds after attachment.
        if (t == 1){
            //解锁
            titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            arrowView.setVisibility(VISIBLE);
            closeView.setClickable(true);
        } else {
            startCountdown(t - 1);
        }
    }

    /**
     * 尝试获取顶部Activity的根View
     * 若获取到,则将自己添加到该View上
     */
    private void attachToTopActivity() {
        Activity topAc = ActivityUtils.getTopActivity();
        if (topAc == null) return;

        // A BaseActivity top screen gets no banner, though setCloseAction still installs the click
        // action.
        if (topAc instanceof BaseActivity) return;

        View container = topAc.findViewById(android.R.id.content);
        String tag = getClass().getName();

        //找到容器
        if (container instanceof ViewGroup) {
            // Attaching is posted, so it runs after setCloseAction has set the click listener;
            // setOnClickListener makes the view clickable, so the later setClickable(false) of
            // style 1 must come after it for the lock to hold.
            container.post(() -> attachTo(container, tag));
        }
    }

    public void setCloseAction(Runnable callback) {
        attachToTopActivity();

        closeView.setOnClickListener(view -> onCloseClick(callback, view));
    }

    @SensorsDataInstrumented
    private void onCloseClick(Runnable callback, View v) {
        //关闭顶部Activity

        finishTopActivity();

        // The callback runs without a null check, so setCloseAction needs a non-null action; it
        // runs after the top activity has been asked to finish.
        callback.run();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void dismiss() {
        // Hidden first, then detached; detaching also clears any countdown still pending.
        setVisibility(GONE);
        removeFromParent();
    }
}
