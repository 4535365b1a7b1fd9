package com.syvetor.drama.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AnimateEvent;

/**
 * The new-user guide mask: dims the page and leaves the target (the first drama) visible through a hole.
 * A tap on the target reports quit = false, a tap on the mask quit = true.
 */
public class GuideView extends FrameLayout {

    public interface GuideClickListener {
        void onGuideClick(boolean quit);
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();
    private final float cornerRadius;
    private View targetView;
    private GuideClickListener guideClickListener;

    public GuideView(@NonNull Context context) {
        this(context, null);
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        maskPaint.setColor(Color.argb(0xB3, 0, 0, 0));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        cornerRadius = 8 * context.getResources().getDisplayMetrics().density;
        setVisibility(GONE);
    }

    public void setGuideClickListener(GuideClickListener listener) {
        this.guideClickListener = listener;
    }

    /**
     * The view to leave visible.
     */
    public void bindTarget(AnimateEvent event) {
        this.targetView = event == null ? null : event.targetView;
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    // the target's place inside this view
    private boolean locateTarget() {
        if (targetView == null || targetView.getWidth() <= 0 || targetView.getHeight() <= 0) {
            return false;
        }
        int[] target = new int[2];
        int[] self = new int[2];
        targetView.getLocationOnScreen(target);
        getLocationOnScreen(self);
        Rect rect = new Rect(target[0] - self[0], target[1] - self[1],
                target[0] - self[0] + targetView.getWidth(), target[1] - self[1] + targetView.getHeight());
        targetRect.set(rect);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        if (locateTarget()) {
            canvas.drawRoundRect(targetRect, cornerRadius, cornerRadius, clearPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean onTarget = locateTarget() && targetRect.contains(event.getX(), event.getY());
            if (guideClickListener != null) {
                guideClickListener.onGuideClick(!onTarget);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
