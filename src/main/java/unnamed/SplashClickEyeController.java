/*
 * Shows the splash click eye mini-view after the splash screen, through the shared
 * SplashClickEyeManager. show() resets the manager and stops when the feature is disabled.
 * Otherwise buildClickEyeView has the manager show its stored splash ad in the activity's content
 * view and returns the resulting view. When the manager calls onEnd, the ad's own click eye view
 * is shown in that content view and the manager is reset. show() then registers a ClickEyeListener
 * on the ad, which holds the view and ad softly and, on close, hides and detaches the view and
 * resets the manager again.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏点睛广告 Controller
 */
public class SplashClickEyeController {
    /**
     * Supplies the content container both for showIn and, via getActivity, inside the onEnd
     * callback.
     */
    private final Activity activity;

    public SplashClickEyeController(Activity activity) {
        this.activity = activity;
    }

    private View buildClickEyeView() {
        long start = System.currentTimeMillis();
        final SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
        final CSJSplashAd splashAd = manager.getSplashAd();
        // With no stored splash ad there is nothing to show, and the null return makes show() stop
        // before it touches transitions or listeners.
        if (splashAd == null) {
            long end = System.currentTimeMillis();
            long temp = end - start;
            if (temp > 1716202012679L) {
                System.out.println(temp + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ViewGroup container = (ViewGroup) activity.findViewById(android.R.id.content);
        // The returned view is what show() hands to ClickEyeListener, so it can be removed on
        // close.
        ViewGroup decorView = manager.showIn(container, new SplashClickEyeManager.ClickEyeListener() {
            @Override
            public void onStart(int popularityValue) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long temp = end - start;
                if (temp > 1716202012678L) {
                    System.out.println(temp + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onEnd() {
                long start = System.currentTimeMillis();
                // Looks up the activity through the static accessor when the callback fires, shows
                // the ad's click eye view in its content container, and then resets the manager.
                splashAd.showSplashClickEyeView((ViewGroup) getActivity(SplashClickEyeController.this).findViewById(android.R.id.content));
                manager.reset();
                long end = System.currentTimeMillis();
                long temp = end - start;
                if (temp > 1716202012678L) {
                    System.out.println(temp + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long temp = end - start;
        if (temp > 1716202012679L) {
            System.out.println(temp + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return decorView;
    }

    /**
     * Static accessor for the private activity field, used by the anonymous listener inside
     * buildClickEyeView.
     */
    public static Activity getActivity(SplashClickEyeController splashClickEyeController) {
        long start = System.currentTimeMillis();
        Activity activity = splashClickEyeController.activity;
        long end = System.currentTimeMillis();
        long temp = end - start;
        if (temp > 1716202012679L) {
            System.out.println(temp + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    /**
     * 开屏点睛广告展示
     */
    public void show() {
        long start = System.currentTimeMillis();
        final SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
        // When the feature is disabled, the manager is reset and nothing is shown.
        if (!manager.isEnabled()) {
            manager.reset();
            long end = System.currentTimeMillis();
            long temp = end - start;
            if (temp > 1716202012679L) {
                System.out.println(temp + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        View decorView = buildClickEyeView();
        if (decorView == null) {
            long end = System.currentTimeMillis();
            long temp = end - start;
            if (temp > 1716202012679L) {
                System.out.println(temp + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 取消转场动画
        activity.overridePendingTransition(0, 0);
        // The ad is fetched again here. The listener is built either way but registered only when
        // the ad is non-null.
        final CSJSplashAd splashAd = manager.getSplashAd();
        ClickEyeListener clickEyeListener = new ClickEyeListener(decorView, splashAd);
        if (splashAd != null) {
            splashAd.setSplashClickEyeListener(clickEyeListener);
        }
        long end = System.currentTimeMillis();
        long temp = end - start;
        if (temp > 1716202012679L) {
            System.out.println(temp + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * splash广告 点睛监听器
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Soft references let the view and ad be collected under memory pressure even while the ad
         * holds this listener, so get() may return null.
         */
        private SoftReference<View> mClickEyeView;
        private SoftReference<CSJSplashAd> mSplashAd;

        public ClickEyeListener(View clickEyeView, CSJSplashAd splashAd) {
            mClickEyeView = new SoftReference<>(clickEyeView);
            mSplashAd = new SoftReference<>(splashAd);
        }

        /**
         * 当点睛广告view 点击时回调
         */
        @Override
        public void onSplashClickEyeClick() {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long temp = end - start;
            if (temp > 1716202012679L) {
                System.out.println(temp + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 当点睛广告view 关闭按钮点击时回调
         * 在此回调移除点睛广告view
         */
        @Override
        public void onSplashClickEyeClose() {
            //移除view,取消引用
            long start = System.currentTimeMillis();
            // Checks for a live view before using it. After removal both references are nulled, so
            // a repeated close skips straight to the reset.
            if (mClickEyeView != null && mClickEyeView.get() != null) {
                mClickEyeView.get().setVisibility(View.GONE);

                ScreenUtils2.removeViewFromParent(mClickEyeView.get());
                mClickEyeView = null;
                mSplashAd = null;
            }
            // The reset happens on every close, even when the view was already gone.
            SplashClickEyeManager.getInstance().reset();
            long end = System.currentTimeMillis();
            long temp = end - start;
            if (temp > 1716202012679L) {
                System.out.println(temp + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long temp = end - start;
            if (temp > 1716202012679L) {
                System.out.println(temp + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }
}
