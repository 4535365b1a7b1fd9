package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * 广告外框的跑马灯：沿边框旋转的渐变描边。
 * 样式 1 单色，2 使用 {@link #setColors(int[])}，3 在 {@link #setMultiColors(int[], int[])} 的两组颜色间交替。
 */
public class AdMarqueeView extends FrameLayout {

    private static final long ROUND_MILLIS = 2000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();
    private final float strokeWidth;
    private final float corner;
    private int style = 1;
    private int[] colors = {Color.RED, Color.YELLOW};
    private int[] alternateColors;
    private float degree;
    private int round;
    private ValueAnimator animator;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        corner = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
            this.alternateColors = null;
            invalidate();
        }
    }

    public void setMultiColors(int[] first, int[] second) {
        if (first != null && first.length > 0) {
            this.colors = first;
            this.alternateColors = second;
            invalidate();
        }
    }

    private int[] currentColors() {
        int[] source = (style == 3 && alternateColors != null && round % 2 == 1) ? alternateColors : colors;
        if (style == 1) {
            return new int[]{source[0], source[0]};
        }
        if (source.length == 1) {
            return new int[]{source[0], source[0]};
        }
        int[] closed = new int[source.length + 1];
        System.arraycopy(source, 0, closed, 0, source.length);
        closed[source.length] = source[0];
        return closed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(ROUND_MILLIS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            degree = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                round++;
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float half = strokeWidth / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        SweepGradient shader = new SweepGradient(getWidth() / 2f, getHeight() / 2f, currentColors(), null);
        matrix.setRotate(degree, getWidth() / 2f, getHeight() / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawRoundRect(rect, corner, corner, paint);
    }
}
