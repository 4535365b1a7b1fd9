/*
 * Wraps a single ad loader from the shared provider and relays its events to a caller's listener
 * through the inner ListenerWrapper. Loading arms a timer on the handler that reports an error if
 * no load result arrives in time. A load success or a hidden or error event cancels that timer.
 * After a timeout the ignoreCallback flag swallows the next hidden or error event, so the caller
 * does not get a second failure. In debug builds a stored property can skip the real loader and
 * post a synthetic closed or loaded event.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;

public class ComponentLoader {
    /**
     * The loader is created once in every constructor and is the target of all later calls.
     */
    private final AdLoader3 component;
    /**
     * Stays null with the request-only constructor until setListener runs, which is why the notify
     * helpers check for null.
     */
    private ListenerWrapper componentListener;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so construct on a
     * thread that has one; the timeout runs on that thread.
     */
    private Handler handler = new Handler();

    // 超时已回调错误后，忽略随后到达的一次回调
    private boolean ignoreCallback = false;

    public ComponentLoader(AdRequestBuilder request) {
        component = ComponentManager.Companion.getInstance().getAdProvider().createLoader(request);
    }

    private void notifyLoaded() {
        if (componentListener != null) {
            componentListener.onAdReady();
            componentListener.onAdShown();
        }
    }

    /**
     * The error is sent before the flag is set, so the wrapper forwards this timeout error itself
     * and swallows only the next hidden or error event.
     */
    private void notifyError() {
        if (componentListener != null) {
            componentListener.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        ignoreCallback = true;
    }

    private void notifyClosed() {
        if (componentListener != null) {
            componentListener.onAdHidden();
        }
    }


    //尽快加载
    public static void preloadWithDelay(final AdRequestBuilder request, int delayMillis) {
        // Each call builds a new loader from the request, separate from any instance. A delay of
        // zero or less preloads at once on the calling thread.
        if (delayMillis > 0)
            MainThreadPoster.postDelayed(() -> ComponentManager.Companion.getInstance().getAdProvider().createLoader(request).preload(), delayMillis);
        else
            ComponentManager.Companion.getInstance().getAdProvider().createLoader(request).preload();
    }


    //尝试显示广告
    public void show(Activity activity) {
        // adContainerId is not read by load, so passing null changes nothing.
        load(activity, null);
    }

    //广告加载并显示，超时没加载出来广告则回调错误
    public void loadAfterDelay(long timeout) {
        // Clears any timeout still pending from an earlier call before a new one is armed.
        handler.removeCallbacksAndMessages(null);

        if (DebugConfig.isDebug()) {
            String forceExp = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (forceExp.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The debug path never calls the real loader and never arms the timeout; it only
                // reports a close after 2000 ms.
                MainThreadPoster.postDelayed(ComponentLoader.this::notifyClosed, 2000L);
                return;
            }
        }

        component.load();

        // Reset before the timer is armed, so a swallow left over from an earlier timeout cannot
        // eat this round's events.
        ignoreCallback = false;
        // Runs unless onAdLoaded, onAdHidden or onAdError removes it first.
        handler.postDelayed(this::notifyError, timeout);
    }

    //广告加载并显示
    public void load(Activity activity, String adContainerId) {
        handler.removeCallbacksAndMessages(null);

        if (DebugConfig.isDebug()) {
            String forceExp = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (forceExp.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                MainThreadPoster.postDelayed(this::notifyLoaded, 1L);
                return;
            }
        }

        component.show(activity);
    }


    //设置监听
    public void setListener(AdListener3 listener) {

        // The wrapper is set on the request's listener, while the constructors that take a
        // listener set it with component.setListener.
        componentListener = new ListenerWrapper(component, listener);
        component.getRequest().setListener(componentListener);
    }

    //默认5秒超时的加载逻辑
    public void loadDefault() {
        loadAfterDelay(5000L);
    }


    public boolean isReady() {
        return component.isReady();
    }

    public void retryIfOnline() {
        // Preloads only when the preference flag is enabled; otherwise it does nothing.
        if (AppStatePrefs.getInstance().isFeatureEnabled()) {

            component.preload();
        }
    }

    public void refresh() {

        component.refresh();
    }

    public void pauseAd() {

        component.pause();
    }

    public void reloadAd() {

        component.refresh();
    }

    public void hideAd() {

        component.dismiss();
    }

    public AdInfo2 getAdInfo() {
        return component.getAdInfo();
    }

    public AdRequestBuilder getRequest() {
        return component.getRequest();
    }

    /**
     * An inner class, so it shares the outer handler and ignoreCallback; each event goes to the
     * superclass and then to the caller's listener.
     */
    public class ListenerWrapper extends AdListener3 {
        private final AdLoader3 loader;
        private final AdListener3 listener;

        public ListenerWrapper(AdLoader3 loader, AdListener3 listener) {
            this.loader = loader;
            this.listener = listener;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // A successful load cancels the pending timeout, so no late error follows.
            handler.removeCallbacksAndMessages(null);
            listener.onAdLoaded();
        }

        @Override
        public void onAdFailed(String message) {
            super.onAdFailed(message);
            // Forwards directly, without cancelling the timeout or checking ignoreCallback.
            listener.onAdFailed(message);
        }

        @Override
        public void onAdHidden() {
            super.onAdHidden();
            handler.removeCallbacksAndMessages(null);
            //<----- 重复点回调控制
            if (ignoreCallback) {
                // The flag clears after a single swallowed event, so later events go through
                // again.
                ignoreCallback = false;
            } else {
                listener.onAdHidden();
            }
            //----->
        }

        @Override
        public void onAdShown() {
            super.onAdShown();

            listener.onAdShown();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            listener.onAdClicked();
        }

        @Override
        public void onAdError(String code) {
            super.onAdError(code);

            handler.removeCallbacksAndMessages(null);
            //<----- 重复点回调控制
            if (ignoreCallback) {
                ignoreCallback = false;
            } else {
                listener.onAdError(code);
            }
            //----->
        }

        @Override
        public void onAdDismissed() {
            super.onAdDismissed();
            listener.onAdDismissed();
        }

        @Override
        public void onAdStarted() {
            super.onAdStarted();
            listener.onAdStarted();
        }

        @Override
        public void onAdCompleted() {
            super.onAdCompleted();
            listener.onAdCompleted();
        }

        @Override
        public void onAdReady() {
            super.onAdReady();
            listener.onAdReady();
        }

        @Override
        public void onAdResumed() {
            super.onAdResumed();
            listener.onAdResumed();
        }

        @Override
        public void onAdEvent(CodeMessage codeMessage) {
            super.onAdEvent(codeMessage);
            listener.onAdEvent(codeMessage);
        }
    }

    /**
     * Builds the request from a context and ad id, then attaches the wrapper straight to the
     * loader.
     */
    public ComponentLoader(Context context, String adId, AdListener3 listener) {
        AdRequestBuilder request = new AdRequestBuilder();
        request.setContext(context);
        request.setAdId(adId);

        component = ComponentManager.Companion.getInstance().getAdProvider().createLoader(request);

        componentListener = new ListenerWrapper(component, listener);

        component.setListener(componentListener);
    }

    public ComponentLoader(Context context, String adId, ViewGroup viewGroup, AdListener3 listener) {

        AdRequestBuilder request = new AdRequestBuilder();
        request.setContext(context);
        request.setAdId(adId);
        request.setContainer(viewGroup);

        component = ComponentManager.Companion.getInstance().getAdProvider().createLoader(request);
        componentListener = new ListenerWrapper(component, listener);

        component.setListener(componentListener);
    }

    public ComponentLoader(AdRequestBuilder request, AdListener3 listener) {
        component = ComponentManager.Companion.getInstance().getAdProvider().createLoader(request);
        componentListener = new ListenerWrapper(component, listener);

        component.setListener(componentListener);
    }

}
