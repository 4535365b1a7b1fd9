/*
 * Static factories and one-shot helpers for Android view animations. They cover view-animation
 * AnimationSets for entering and leaving (bounce-in, slide up, zoom out, pop, slide down), a
 * ValueAnimator that tweens a view's layout height, a scene-transition options bundle, a
 * three-part property-animator sequence and a short horizontal shake. Each method builds fresh
 * animation objects per call, but playRotateFadeAnimation reuses the interpolators held in the
 * static fields across calls. The constructor throws, so the class is used only through its static
 * methods.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 overshoots past the target further than the default tension of 2.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Fades in from transparent over 100 ms while scaling from 80% to full size about the view's
     * center over 150 ms; the set lasts 150 ms, the length of its longest child, under a bounce
     * interpolator.
     */
    public static AnimationSet createBounceInAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scaleUp = new ScaleAnimation(
                0.8f, 1.0f,
                0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        fadeIn.setDuration(100);
        scaleUp.setDuration(150);

        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(scaleUp);
        animationSet.setInterpolator(new BounceInterpolator());

        return animationSet;
    }

    public static AnimationSet createSlideUpAnimation(Context context) {
        AnimationSet enter = new AnimationSet(context, null);

        // Y moves from 1.0 to 0.0 of the view's own height, so the view starts one full height
        // below its laid-out position and ends on it; X stays at 0.
        TranslateAnimation enterTranslate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        ); // 从屏幕底部进入

        enterTranslate.setDuration(250); // 进入动画持续时间为250毫秒

        enter.addAnimation(enterTranslate);

        return enter;
    }

    /**
     * Mirrors createBounceInAnimation: fades out over 100 ms and shrinks to 80% about the center
     * over 150 ms, with an overshoot interpolator.
     */
    public static AnimationSet createZoomOutAnimation(Context context) {
        AnimationSet exitAnimation = new AnimationSet(context, null);

        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation scaleDown = new ScaleAnimation(
                1.0f, 0.8f,
                1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        fadeOut.setDuration(100);
        scaleDown.setDuration(150);

        exitAnimation.addAnimation(fadeOut);
        exitAnimation.addAnimation(scaleDown);
        exitAnimation.setInterpolator(new OvershootInterpolator());

        return exitAnimation;
    }

    public static AnimationSet createPopAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        // 淡入动画
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);

        // 放大动画
        ScaleAnimation scale = new ScaleAnimation(
                0.5f, 1.0f,
                0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // 设置动画持续时间
        scale.setDuration(3000);

        // 设置动画结束后保持最终状态
        scale.setFillAfter(true);
        scale.setFillBefore(false);

        // 设置弹跳效果
        scale.setInterpolator(new BounceInterpolator());

        // 将放大动画添加到动画集合中
        set.addAnimation(scale);

        return set;
    }


    /**
     * 通过Value Animation修改View的高度
     *
     * @param view     需要执行动画的View
     * @param newh     弹性缩放后的高度
     * @param duration 动画时长
     * @param listener 生命周期监听
     */
    public static void animateHeight(View view, int newh, long duration, Animator.AnimatorListener listener) {
        // The start height is read once, when the method is called, so the view should already be
        // laid out; a view not yet measured reports 0 and the tween starts from 0.
        int h = view.getHeight();
        // Progress runs from 1 to 100 rather than from 0, so the first frame is already 1% of the
        // way.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float per = (Integer) animation.getAnimatedValue() / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                // IntEvaluator returns h + per * (newh - h); e.g. h = 200, newh = 400 and an
                // animated value of 50 give per = 0.5 and height 300, and the first value 1 gives
                // 202. Writing the layout params and then requesting layout each frame makes the
                // parent re-measure the view.
                view.getLayoutParams().height = evaluator.evaluate(per, h, newh);
                view.requestLayout();
            }
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration).start();
    }

    public static AnimationSet createSlideDownAnimation(Context context) {

        AnimationSet exit = new AnimationSet(context, null);
        TranslateAnimation exitTranslate;
        // Y moves from 0 to 1.0 of the view's own height, sliding it down by its full height from
        // its laid-out position.
        exitTranslate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f
        ); // 从屏幕底部退出

        exitTranslate.setDuration(250); // 退出动画持续时间为250毫秒

        exit.addAnimation(exitTranslate);

        return exit;
    }

    /**
     * With a null sharedElement no pair is added and the bundle is built from an empty array, so
     * the transition has no shared element.
     */
    public static Bundle makeTransitionBundle(Activity activity, View sharedElement, String sharedElementName) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        if ((sharedElement != null)) {
            pairs.add(Pair.create(sharedElement, sharedElementName));
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle();
    }

    /**
     * Runs animator1 from 0 to 360 for 250 ms, then animator2 and animator3 together from 0.2 to 1
     * for another 250 ms, about 500 ms in all; the listener is attached only to animator3, so its
     * end callback arrives when the second phase finishes.
     */
    public static void playRotateFadeAnimation(TextView mTextView, AnimatorListenerAdapter animatorListenerAdapter) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mTextView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360);
        animator1.setDuration(250);
        animator1.setInterpolator(accelerateInterpolator);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mTextView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1);
        animator2.setDuration(250);
        animator2.setInterpolator(overshootInterpolator);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mTextView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1);
        animator3.setDuration(250);
        animator3.setInterpolator(overshootInterpolator);
        animator3.addListener(animatorListenerAdapter);

        animatorSet.play(animator2).with(animator3).after(animator1);
        animatorSet.start();
    }


    public static void shake(View view) {
        // Moves 5 pixels to the left and back, along X only.
        TranslateAnimation animation = new TranslateAnimation(0, -5, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        // Three repeats in reverse mode make four 100 ms passes (left, back, left, back), 400 ms
        // in all, ending at the start position.
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

}
