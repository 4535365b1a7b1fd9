/*
 * Animates a bound splash ad view from its place on screen into a small corner window and then
 * hosts it there. A process-wide instance from getInstance keeps one ad under a soft reference
 * plus its view; bind records them, measures the image view and computes the window size. showIn
 * then hands the view to attachClickEye, which moves it into the given root, scales and translates
 * it with a ViewPropertyAnimator and, when the animation ends, rehosts it in a FrameLayout at the
 * target size. bind must run before showIn, which returns null while no view is bound, for example
 * after reset.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告点睛管理类
 */
public class SplashClickEyeManager {
    /**
     * Values for alignment: left places the window edgeMargin from the left edge, right places it
     * edgeMargin from the right edge.
     */
    private static final int GRAVITY_LEFT = 0;
    private static final int GRAVITY_RIGHT = 1;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile SplashClickEyeManager instance;
    /**
     * Only stored and returned by setEnabled and isEnabled; nothing else in this class reads it.
     */
    private boolean enabled;
    /**
     * Width and height of the image view passed to bind, used as the target size when the root
     * reports zero width or height.
     */
    private int viewWidth;
    private int viewHeight;
    private int[] viewLocation = new int[2];
    /**
     * Target window size in pixels, set by computeSize and read both when the animation starts and
     * at its end.
     */
    private int clickEyeWidth;
    private int clickEyeHeight;
    /**
     * Horizontal gap in pixels, 16 dp.
     */
    private int edgeMargin;
    /**
     * Subtracted from the root height together with the window height, so it is the gap between
     * the window and the bottom of the root.
     */
    private int topMargin;
    private int alignment;
    /**
     * Animation length in milliseconds, passed to setDuration and reported to listeners in
     * onStart.
     */
    private int animDuration;
    /**
     * Soft reference, so the ad can be cleared under memory pressure and getSplashAd can return
     * null even after bind.
     */
    private SoftReference<CSJSplashAd> splashAdRef;
    private View clickEyeView;

    /**
     * Margins are converted from dp with the application context once, at creation; the defaults
     * are right alignment and 300 ms.
     */
    private SplashClickEyeManager() {
        enabled = false;
        Application context = AppContextHolder.getApplication();
        edgeMargin = ScreenUtils2.dpToPx(context, 16.0F);
        topMargin = ScreenUtils2.dpToPx(context, 100.0F);
        alignment = GRAVITY_RIGHT;
        animDuration = 300;
    }

    /**
     * Static accessors taking the instance, used by the animation listener; they read the field
     * when called, so a bind between start and end changes the size used at the end.
     */
    public static int getClickEyeWidth(SplashClickEyeManager manager) {
        long startTime = System.currentTimeMillis();
        int result = manager.clickEyeWidth;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012679L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getClickEyeHeight(SplashClickEyeManager manager) {
        long startTime = System.currentTimeMillis();
        int result = manager.clickEyeHeight;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012679L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getAnimDuration(SplashClickEyeManager manager) {
        long startTime = System.currentTimeMillis();
        int result = manager.animDuration;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012679L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Double-checked locking on a volatile field: concurrent first calls create only one instance,
     * and later calls skip the lock.
     */
    public static SplashClickEyeManager getInstance() {
        long startTime = System.currentTimeMillis();
        SplashClickEyeManager result;
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (instance == null) {
                    instance = new SplashClickEyeManager();
                }
            }
        }
        result = instance;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012679L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null when bind was never called, after reset, or when the soft reference was cleared.
     */
    public CSJSplashAd getSplashAd() {
        long startTime = System.currentTimeMillis();
        CSJSplashAd result = null;
        if (splashAdRef != null) {
            result = splashAdRef.get();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012679L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEnabled(boolean param) {
        long startTime = System.currentTimeMillis();
        enabled = param;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012679L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012679L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Clears the ad and the view, so showIn returns null until the next bind; sizes, margins and
     * the enabled flag are kept.
     */
    public void reset() {
        long startTime = System.currentTimeMillis();
        splashAdRef = null;
        clickEyeView = null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012679L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adSloganView and imageView must be non-null, since both are read at once. The reference is
     * stored before computeSize so the ad's own window size can be used.
     */
    public void bind(CSJSplashAd param, View adSloganView, View imageView) {
        long startTime = System.currentTimeMillis();
        splashAdRef = new SoftReference<>(param);
        clickEyeView = adSloganView;
        adSloganView.getLocationOnScreen(viewLocation);
        viewWidth = imageView.getWidth();
        viewHeight = imageView.getHeight();
        computeSize(AppContextHolder.getApplication());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012679L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no ad size, a 1080 x 2340 display gives shortestSide 1080, width round(0.3 * 1080) =
     * 324 and height round(16 * 324 / 9) = 576. With an ad size, index 0 is the width and index 1
     * the height in dp, converted to pixels.
     */
    private void computeSize(Context context) {
        long startTime = System.currentTimeMillis();
        int displayHeight = ScreenUtils2.getAppScreenHeight(context);
        int displayWidth = ScreenUtils2.getScreenWidth(context);
        int shortestSide = Math.min(displayHeight, displayWidth);
        if (splashAdRef != null && splashAdRef.get() != null && splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
            int[] eyeSize = splashAdRef.get().getSplashClickEyeSizeToDp();
            clickEyeWidth = ScreenUtils2.dpToPx(context, eyeSize[0]);
            clickEyeHeight = ScreenUtils2.dpToPx(context, eyeSize[1]);
        } else {
            // 默认取短边的 30%，按 9:16 比例计算高度
            clickEyeWidth = Math.round(0.3f * shortestSide);
            clickEyeHeight = Math.round(16 * clickEyeWidth / 9f);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012679L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no view is bound or group is null; otherwise returns the container created
     * by attachClickEye.
     */
    public ViewGroup showIn(ViewGroup group, ClickEyeListener listener) {
        long startTime = System.currentTimeMillis();
        ViewGroup result;
        if (group == null || clickEyeView == null) {
            result = null;
        } else {
            result = attachClickEye(clickEyeView, group, listener);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012679L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the FrameLayout right away and fills it only when the animation ends; returns null
     * if either view is null. The window is scaled by target over origin size: a 1080 x 1920 view
     * shrinking to 324 x 576 uses 0.3 on both axes.
     */
    public ViewGroup attachClickEye(View adSloganView, ViewGroup rootView, ClickEyeListener listener) {
        long startTime = System.currentTimeMillis();
        if (adSloganView == null || rootView == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012679L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        int[] clickEyeOriginLocation = new int[2];
        adSloganView.getLocationOnScreen(clickEyeOriginLocation);
        Context context = rootView.getContext();
        int clickEyeOriginWidth = adSloganView.getWidth();
        int clickEyeOriginHeight = adSloganView.getHeight();
        int goalViewWidth = rootView.getWidth();
        int goalViewHeight = rootView.getHeight();
        // A root that is not laid out yet reports 0, so the sizes saved by bind take its place.
        goalViewWidth = goalViewWidth == 0 ? this.viewWidth : goalViewWidth;
        goalViewHeight = goalViewHeight == 0 ? this.viewHeight : goalViewHeight;
        float scaleWidth = 1f * clickEyeWidth / clickEyeOriginWidth;
        float scaleHeight = 1f * clickEyeHeight / clickEyeOriginHeight;
        // With right alignment, a 1080 px wide root, a 48 px margin and a 324 px window, the end x
        // is 1080 - 48 - 324 = 708.
        float horizontalTranslateX = alignment == GRAVITY_LEFT ? edgeMargin : goalViewWidth - edgeMargin - clickEyeWidth;
        float endTranslateX = horizontalTranslateX;
        float endTranslateY = goalViewHeight - topMargin - clickEyeHeight;
        // Moving the view into rootView at its original size lets the animator's x and y be in
        // rootView's coordinates.
        ScreenUtils2.removeViewFromParent(adSloganView);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(clickEyeOriginWidth, clickEyeOriginHeight);
        rootView.addView(adSloganView, lp);

        FrameLayout animLayout = new FrameLayout(context);
        // A top-left pivot keeps the scaled view's corner at the x and y it animates to, so the
        // end values mark the window's top-left corner.
        adSloganView.setPivotX(0f);
        adSloganView.setPivotY(0f);
        // Tension 0 makes the interpolator decelerate into the end values without going past them.
        adSloganView.animate()
                .scaleX(scaleWidth).scaleY(scaleHeight)
                .x(endTranslateX).y(endTranslateY)
                .setInterpolator(new OvershootInterpolator(0f))
                .setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        long startTime = System.currentTimeMillis();
                        if (listener != null) {
                            listener.onStart(getAnimDuration(SplashClickEyeManager.this));
                        }
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1716202012679L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        long startTime = System.currentTimeMillis();

                        // Undoes the scale and position, then puts the view into animLayout at
                        // match-parent size, so it is laid out at the window size instead of being
                        // scaled.
                        ScreenUtils2.removeViewFromParent(adSloganView);
                        adSloganView.setScaleX(1f);
                        adSloganView.setScaleY(1f);
                        adSloganView.setX(0f);
                        adSloganView.setY(0f);

                        int[] rootLocation = new int[2];
                        rootView.getLocationOnScreen(rootLocation);
                        // Shifts the end point by the origin's screen position minus the root's;
                        // with both at (0, 0) the translation is just (708, end y).
                        float translationX = endTranslateX - rootLocation[0] + clickEyeOriginLocation[0];
                        float translationY = endTranslateY - rootLocation[1] + clickEyeOriginLocation[1];

                        animLayout.addView(adSloganView, -1, -1);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(getClickEyeWidth(SplashClickEyeManager.this), getClickEyeHeight(SplashClickEyeManager.this));
                        // animLayout gets the window size read now through the static accessors,
                        // then is moved to the computed spot.
                        rootView.addView(animLayout, lp);
                        animLayout.setTranslationX(translationX);
                        animLayout.setTranslationY(translationY);

                        // Called only after the view sits in animLayout, so the listener sees the
                        // final layout.
                        if (listener != null) {
                            listener.onEnd();
                        }
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1716202012679L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Nothing happens on cancel: the view stays in rootView with its current scale
                    // and animLayout stays empty.
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        long startTime = System.currentTimeMillis();
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1716202012679L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        long startTime = System.currentTimeMillis();
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1716202012679L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012679L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animLayout;
    }

    /**
     * onStart receives the animation length in milliseconds; onEnd fires once the view has been
     * moved into the returned container.
     */
    public interface ClickEyeListener {
        void onEnd();

        void onStart(int duration);
    }
}
