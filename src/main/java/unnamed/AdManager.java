/*
 * Wraps one ad loader, taken from the component manager's ad provider, behind a small facade for
 * loading, showing, lifecycle control and preloading. Constructors that take a listener wrap it in
 * the inner AdListenerProxy and register that proxy on the loader, so loader callbacks pass
 * through the proxy before reaching the caller. The show methods store a tip text and/or dialog
 * config in fields that the proxy consumes once when the ad is presented. loadWithTimeout starts a
 * load and posts handleTimeout on the shared handler; the proxy cancels that post when a load or
 * failure result arrives, and drops one late result after a timeout has fired.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdManager {
    /**
     * Set by the show methods and read once in onAdPresent, then cleared, so it applies to a
     * single presentation.
     */
    private String tipText; // 广告展示后的提示文本
    /**
     * Made with the no-arg constructor, so it posts to the looper of the thread that builds this
     * manager; the only task posted on it is handleTimeout, which is why
     * removeCallbacksAndMessages(null) is enough to cancel a pending timeout.
     */
    private Handler handler = new Handler(); // 主线程发送消息
    /**
     * True between a fired timeout and the next load or failure result; that result is swallowed
     * and the flag is reset to false.
     */
    private boolean timeout = false;
    /**
     * Shown as a Dialog2 on the top activity when the ad is presented, then cleared.
     */
    private Dialog2.Params dialogConfig = null;

    private final AdLoader3 loader; // 加载器
    /**
     * Stays null when the AdRequestBuilder-only constructor is used, which is why the private
     * notify helpers check for null before calling it.
     */
    private AdListenerProxy listener; // 回调代理


    /**
     * Builds a loader with no listener; call setAdListener afterwards to receive callbacks.
     */
    public AdManager(AdRequestBuilder params) {
        loader = ComponentManager.Companion.getInstance().getAdProvider().createLoader(params);
    }

    public AdManager(Context context, String positionId, AdListener3 adListener) {
        AdRequestBuilder params = new AdRequestBuilder();
        params.setContext(context);
        params.setPositionId(positionId);
        loader = ComponentManager.Companion.getInstance().getAdProvider().createLoader(params);
        // The proxy, not adListener itself, is given to the loader so timeout filtering and the
        // post-presentation tip and dialog apply.
        listener = new AdListenerProxy(loader, adListener);
        loader.setListener(listener);
    }

    public AdManager(Context context, String positionId, ViewGroup container, AdListener3 adListener) {
        AdRequestBuilder params = new AdRequestBuilder();
        params.setContext(context);
        params.setPositionId(positionId);
        params.setBannerContainer(container);
        loader = ComponentManager.Companion.getInstance().getAdProvider().createLoader(params);
        listener = new AdListenerProxy(loader, adListener);
        loader.setListener(listener);
    }

    public AdManager(AdRequestBuilder params, AdListener3 adListener) {
        loader = ComponentManager.Companion.getInstance().getAdProvider().createLoader(params);
        listener = new AdListenerProxy(loader, adListener);
        loader.setListener(listener);
    }


    // 预加载，delayTime 大于0时延迟执行
    public static void preloadWithDelay(AdRequestBuilder params, int delayTime) {
        if (delayTime > 0) {
            MainThreadPoster.postDelayed(() -> {
                ComponentManager.Companion.getInstance().getAdProvider().createLoader(params).preload();
            }, delayTime);
        } else {
            ComponentManager.Companion.getInstance().getAdProvider().createLoader(params).preload();
        }
    }

    /**
     * 回调委托类，超时后拦截加载结果回调。
     */
    public class AdListenerProxy extends AdListener3 {

        private final AdListener3 delegate;
        private final AdLoader3 adLoader;

        public AdListenerProxy(AdLoader3 adLoader, AdListener3 l) {
            this.adLoader = adLoader;
            this.delegate = l;
        }


        @Override
        public void onAdReady() {
            super.onAdReady();
            delegate.onAdReady();
        }

        @Override
        public void onAdShow() {
            super.onAdShow();
            delegate.onAdShow();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // A real result cancels the pending timeout. If the timeout already fired, timeout is
            // true, so this late load is dropped and the flag reset; e.g. with a 5000 ms limit and
            // a load finishing at 6000 ms, the caller got onAdFailed at 5000 ms and never sees
            // onAdLoaded.
            handler.removeCallbacksAndMessages(null);
            if (timeout) {
                timeout = false;
                return;
            }
            delegate.onAdLoaded();
        }

        @Override
        public void onAdClick() {
            super.onAdClick();
            delegate.onAdClick();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            delegate.onAdClosed();
        }

        @Override
        public void onAdFailed(String s) {
            super.onAdFailed(s);
            handler.removeCallbacksAndMessages(null);/* 防止超时回调 */
            if (timeout) {
                timeout = false;
                return;
            }
            delegate.onAdFailed(s);
        }

        @Override
        public void onAdReward() {
            super.onAdReward();
            delegate.onAdReward();
        }

        @Override
        public void onAdSkip() {
            super.onAdSkip();
            delegate.onAdSkip();
        }

        @Override
        public void onAdComplete() {
            super.onAdComplete();
            delegate.onAdComplete();
        }

        @Override
        public void onAdPresent() {
            super.onAdPresent();
            // 曝光成功
            if (adLoader.getAdRequest() != null && adLoader.getAdRequest().getContext() != null) {
                AppStatusStore.INSTANCE.incrementPair(adLoader.getAdRequest().getPlacementId());
            }

            // The tip view is created on the top activity but given the request's context for
            // setTip and show; tipText is cleared even when no activity is on top, so the tip is
            // not retried later.
            if (!TextUtils.isEmpty(tipText)) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    AdTipView adTipView = new AdTipView(topActivity);
                    adTipView.setTip(getAdParams().getContext(), tipText, null);
                    adTipView.show(getAdParams().getContext());
                }
                tipText = null;
            }
            if (dialogConfig != null) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    Dialog2 dialog = new Dialog2(topActivity);
                    dialog.show(dialogConfig);
                }
                dialogConfig = null;
            }
            // The delegate is told about the presentation only after the tip and dialog have been
            // shown.
            delegate.onAdPresent();

        }

        @Override
        public void onAdCached() {
            super.onAdCached();
            delegate.onAdCached();
        }

        @Override
        public void onAdError(CodeMessage codeMessage) {
            super.onAdError(codeMessage);
            delegate.onAdError(codeMessage);
        }
    }

    /* 发送超时回调 */
    private void handleTimeout() {
        // Reports failure through the proxy while timeout is still false, so the proxy clears the
        // handler and the delegate receives onAdFailed; setting the flag only afterwards makes the
        // proxy drop the loader's eventual real result.
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timeout = true;
    }

    /**
     * Drives onAdPresent and then onAdClick through the proxy with no real ad; the debug path of
     * showWithConfig uses it, and the two helpers below do the same for showWithTipDialog and
     * showWithTip.
     */
    private void resetAdLoader() {
        if (listener != null) {
            listener.onAdPresent();
            listener.onAdClick();
        }
    }

    /**
     * Reports onAdLoaded through the proxy without a real load, for the debug path of
     * loadWithTimeout.
     */
    private void notifyAdExposed() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    private void restartAdLoader() {
        if (listener != null) {
            listener.onAdPresent();
            listener.onAdClick();
        }
    }

    private void reloadAdLoader() {
        if (listener != null) {
            listener.onAdPresent();
            listener.onAdClick();
        }
    }

    /**
     * Reports a failure through the proxy without a real load, for the debug-switch path of
     * loadWithTimeout.
     */
    private void notifyFailed() {
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param tipText 广告展示后弹窗的提示文本
     */
    public void showWithTipDialog(Activity act, String tipText) {
        // Cancels any pending load timeout first, so a timeout left by an earlier loadWithTimeout
        // cannot fire as a failure while the ad is showing.
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebugEnabled()) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
            // When the debug build's stored property matches the expected value, the real show is
            // skipped and the proxy callbacks are driven 1 ms later instead.
            if (MediaStoreProperties.getInstance().get(key, fallback).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 调试配置命中时跳过真实展示，直接回调
                MainThreadPoster.postDelayed(() -> {
                    restartAdLoader();
                }, 1);
                return;
            }
        }
        // The tip goes into the dialog config with duration -1 rather than into tipText, so
        // onAdPresent shows a Dialog2 instead of an AdTipView.
        Dialog2.Params params = new Dialog2.Params();
        this.dialogConfig = params;
        params.duration = -1;
        params.tip = tipText;
        loader.show(act);
    }


    /**
     * @param tipText 广告展示后的提示文本
     * @param config  广告展示后弹窗的配置
     */
    public void showWithConfig(Activity act, String tipText, Dialog2.Params config) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebugEnabled()) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (MediaStoreProperties.getInstance().get(key, fallback).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 调试配置命中时跳过真实展示，直接回调
                MainThreadPoster.postDelayed(() -> {
                    resetAdLoader();
                }, 1);
                return;
            }
        }
        // Both are stored before loader.show so they are in place when the proxy's onAdPresent
        // runs.
        this.tipText = tipText;
        this.dialogConfig = config;
        loader.show(act);
    }


    /**
     * @param tipText 广告渲染成功后提示文本。不传则不提示
     */
    public void showWithTip(Activity act, String tipText) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebugEnabled()) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (MediaStoreProperties.getInstance().get(key, fallback).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 调试配置命中时跳过真实展示，直接回调
                MainThreadPoster.postDelayed(() -> {
                    reloadAdLoader();
                }, 1);
                return;
            }
        }
        // Only the tip is set; a null tipText, as passed by show, means no tip view appears.
        this.tipText = tipText;
        loader.show(act);
    }


    public void show(Activity act) {
        showWithTip(act, null);
    }

    public void requestAd() {
        loader.request();
    }


    /**
     * 获取当前加载的广告内容体
     */
    public AdInfo2 getAdInfo() {
        return loader.getAdInfo();
    }


    public boolean isReady() {
        return loader.isReady();
    }

    public void startAd() {
        loader.start();
    }

    public void stopAd() {
        loader.stop();
    }

    public void releaseAd() {
        loader.destroy();
    }

    /**
     * Preloads this manager's own loader only when AdConfigManager reports preloading enabled;
     * otherwise it does nothing.
     */
    public void preloadIfEnabled() {
        if (AdConfigManager.getInstance().isPreloadEnabled()) {
            loader.preload();
        }
    }

    public AdRequestBuilder getAdParams() {
        return loader.getAdRequest();
    }

    public AdListener3 getAdListener() {
        return listener;
    }

    /**
     * Builds a new proxy around adListener and attaches it through the loader's request with
     * setAdListener rather than loader.setListener; getAdListener then returns this proxy.
     */
    public void setAdListener(AdListener3 adListener) {
        listener = new AdListenerProxy(loader, adListener);
        loader.getAdRequest().setAdListener(listener);
    }

    /**
     * 带超时监控的广告加载
     * 超时毫秒
     */
    public void loadWithTimeout(long timeOut) {
        // Clears any earlier timeout so at most one is pending per load.
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebugEnabled()) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The debug short-circuits post their result after 2000 ms and return before any
            // timeout is scheduled.
            if (MediaStoreProperties.getInstance().get(key, fallback).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 调试配置命中时跳过真实加载，直接回调
                MainThreadPoster.postDelayed(() -> {
                    notifyAdExposed();
                }, 2000);
                return;
            }
        }
        if (DebugConfig.isDebugEnabled() && DramaDebug.isDebugSwitchOn()) {
            MainThreadPoster.postDelayed(() -> {
                notifyFailed();
            }, 2000);
            return;
        }
        // timeout is reset after the load starts and before the new timeout is posted; timeOut is
        // in milliseconds, e.g. 5000 from loadWithDefaultTimeout.
        loader.load();
        timeout = false;
        handler.postDelayed(this::handleTimeout, timeOut);
    }

    /**
     * 默认超时时间5s
     */
    public void loadWithDefaultTimeout() {
        loadWithTimeout(5000);
    }
}
