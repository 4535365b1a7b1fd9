/*
 * Builds ready-made view animations and one transition-options bundle through static helpers that
 * share no mutable state except a few reusable interpolators. The create methods return an
 * AnimationSet the caller must start on a view. The animate and shake methods start their
 * animation themselves on the view passed in. Durations are fixed inside each method, except in
 * animateHeight, where the caller supplies the duration.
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

/**
 * Works only through static members; the constructor throws, so an instance is never created.
 */
public class AnimationFactory {
    /**
     * Interpolators keep no per-run state, so these single instances are reused by every call to
     * animateRotateBounce.
     */
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 makes the scale overshoot past 1.0 further than the no-argument
     * OvershootInterpolator does before it settles.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    public AnimationFactory() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Translation values are fractions of the view's own size: Y goes from 0 to 1.0, so the view
     * moves down by one full height from its laid-out place over 250 ms.
     */
    public static AnimationSet createSlideInFromTop(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        final long toTime = 250;
        TranslateAnimation move = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        move.setDuration(toTime);

        set.addAnimation(move);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Fades out in 100 ms while shrinking to 80% around the view's centre in 150 ms (100 * 3 / 2),
     * so the view is already invisible for the last third of the shrink.
     */
    public static AnimationSet createZoomOutOvershoot(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        final long toTime = 100;
        AlphaAnimation fade = new AlphaAnimation(1, 0);
        ScaleAnimation scale = new ScaleAnimation(1.0f, 0.8f,
                1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        fade.setDuration(toTime);
        scale.setDuration(toTime * 3 / 2);

        set.addAnimation(fade);
        set.addAnimation(scale);


        // Set on the set rather than on each child, so it shapes the timing of both the fade and
        // the scale.
        set.setInterpolator(new OvershootInterpolator());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }


    /**
     * Mirror of createZoomOutOvershoot: fades in over 100 ms while growing from 80% to full size
     * in 150 ms, with a bounce applied to the whole set.
     */
    public static AnimationSet createBounceScaleIn(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        final long toTime = 100;
        AlphaAnimation fade = new AlphaAnimation(0, 1);
        ScaleAnimation scale = new ScaleAnimation(0.8f, 1.0f,
                0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        fade.setDuration(toTime);
        scale.setDuration(toTime * 3 / 2);

        set.addAnimation(fade);
        set.addAnimation(scale);

        set.setInterpolator(new BounceInterpolator());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Only the scale is added to the set: it grows from half size to full size about the centre
     * over 3000 ms with its own bounce.
     */
    public static AnimationSet createScaleInHoldBounce(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation fade = new AlphaAnimation(0, 1);
        ScaleAnimation scale = new ScaleAnimation(0.5f, 1.0f,
                0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(3000);
        // Fill after keeps the view at full scale once the animation ends, and fill before is off,
        // so nothing is applied before it starts.
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());

        set.addAnimation(scale);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Starts one view height below the laid-out position (Y fraction 1.0) and moves up to rest (0)
     * over 250 ms.
     */
    public static AnimationSet createSlideInFromBottom(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        final long toTime = 250;
        TranslateAnimation move = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        move.setDuration(toTime);

        set.addAnimation(move);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Changes the layout height directly on every frame rather than scaling the drawing, so
     * surrounding views reflow as the height changes.
     */
    public static void animateHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener l) {
        long startTime = System.currentTimeMillis();
        // The start height is read once, when the call is made; a height the view gets later is
        // not seen by the running animator.
        final int startHeight = view.getHeight();
        // The animator counts from 1 to 100, so the first frame already applies 1% of the change
        // rather than 0%.
        ValueAnimator anim = ValueAnimator.ofInt(1, 100);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long updateStartTime = System.currentTimeMillis();
                // animated value runs from 1 to 100
                float fraction = ((Integer) valueAnimator.getAnimatedValue()).intValue() / 100.0f;
                IntEvaluator ie = new IntEvaluator();
                // IntEvaluator gives start + fraction * (target - start) truncated to int; for
                // example start 200, target 400 and value 50 give fraction 0.5 and height 300.
                // This needs the view to already have layout params.
                view.getLayoutParams().height = ie.evaluate(fraction, startHeight, targetHeight);

                // Without requestLayout the new height in the params would not be measured and
                // drawn.
                view.requestLayout();
                long updateElapsed = System.currentTimeMillis() - updateStartTime;
                if (updateElapsed > 1716202012766L) {
                    System.out.println(updateElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The listener is optional; a null value just skips adding it.
        if (l != null)
            anim.addListener(l);
        anim.setDuration(duration).start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null source gives an empty shared-element array, so the options carry the scene transition
     * with no shared view.
     */
    public static Bundle makeTransitionBundle(Activity context, View source, String trasitionName) {
        long startTime = System.currentTimeMillis();
        List<Pair> result = new ArrayList<>();
        if (source != null) {

            Pair<View, String> p1 = Pair.create(source, trasitionName);
            result.add(p1);
        }
        // The list is converted to a typed Pair array because makeSceneTransitionAnimation takes
        // varargs pairs.
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(context, (Pair<View, String>[]) result.toArray(new Pair[result.size()]));
        Bundle bundle = activityOptions.toBundle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }

    /**
     * Runs in two phases of 250 ms each: first a 0 to 360 accelerating animator, then two
     * animators from 0.2 to 1.0 that run together with the overshoot interpolator, about 500 ms in
     * total.
     */
    public static void animateRotateBounce(TextView view, AnimatorListenerAdapter listener) {
        long startTime = System.currentTimeMillis();
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator firstRotate = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360);
        final long toTime = 250;

        firstRotate.setDuration(toTime);
        firstRotate.setInterpolator(accelerateInterpolator);
        ObjectAnimator firstX = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.0f);
        firstX.setDuration(toTime);
        firstX.setInterpolator(overshootInterpolator);


        ObjectAnimator firstY = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.0f);
        firstY.setDuration(toTime);
        firstY.setInterpolator(overshootInterpolator);
        // The listener is attached only to the animator that runs in the second phase, not to the
        // set, so it ignores the first phase.
        firstY.addListener(listener);

        // play(...).with(...) runs the two 0.2 to 1.0 animators together, and after(...) holds
        // both until the first-phase animator finishes.
        set.play(firstX).with(firstY).after(firstRotate);

        set.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void shake(View view) {
        long startTime = System.currentTimeMillis();

        // With no type given the values are absolute pixels: X moves from 0 to -5, and Y does not
        // move.
        TranslateAnimation shake = new TranslateAnimation(0, -5, 0, 0);
        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100);
        // Three repeats in REVERSE mode give four 100 ms passes (left, back, left, back), so the
        // view ends where it started after about 400 ms.
        shake.setRepeatCount(3);
        shake.setRepeatMode(Animation.REVERSE);
        view.startAnimation(shake);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
