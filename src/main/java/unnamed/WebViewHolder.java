/*
 * Holds a WebView and its WebCallback through weak references, plus a strong Context, so the
 * holder does not keep the view or the callback alive. The getters return null once a referent has
 * been collected or after release. release marks the holder destroyed and drops all three
 * references. Callers can check the public destroyed flag, which only release sets and nothing in
 * this class resets.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * 持有WebView及其回调的弱引用
 */
public class WebViewHolder {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public boolean destroyed = false;
    /**
     * Strong reference, kept until release.
     */
    public Context context;
    public WeakReference<WebView> webViewRef;
    public WeakReference<WebCallback> callbackRef;

    public WebViewHolder(Context context, WebView webView, WebCallback callback) {
        this.context = context;
        webViewRef = new WeakReference<>(webView);
        callbackRef = new WeakReference<>(callback);
    }

    /**
     * Returns null after release has nulled callbackRef or once the callback has been collected,
     * so callers must null-check the result.
     */
    public WebCallback getCallback() {
        long start = System.currentTimeMillis();
        WebCallback callback = null;
        if (callbackRef != null) {
            callback = callbackRef.get();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012769L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns null in the same two cases as getCallback.
     */
    public WebView getWebView() {
        long start = System.currentTimeMillis();
        WebView webView = null;
        if (webViewRef != null) {
            webView = webViewRef.get();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012769L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return webView;
    }

    /**
     * The references are cleared before the fields are nulled, so any other code still holding
     * these WeakReference objects also sees null. A second call finds both fields null and only
     * sets destroyed and context again.
     */
    public void release() {
        long start = System.currentTimeMillis();
        destroyed = true;
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;
        }
        context = null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012769L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
