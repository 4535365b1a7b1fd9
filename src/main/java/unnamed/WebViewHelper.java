/*
 * Configures and drives Android WebViews. Two initializers apply JavaScript, storage, zoom and
 * file-access settings, and one of them hooks page-finished and URL-override events through
 * WebViewCallback. Helper methods send URLs outward by intent, run scripts, post JSON and tear
 * views down. Scripts reach the page through evaluateScript, which uses evaluateJavascript on
 * KitKat and later and falls back to loadUrl below it. initWebViewWithDatabase registers each view
 * in a shared list of weak references guarded by the class lock, and setBlockNetworkImageAll later
 * walks that list to change image blocking on every live view.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * All members are static; the only mutable state is the webViews registry.
 */
public class WebViewHelper {
    /**
     * encodeUrl returns this when the charset name is rejected, so it never returns null.
     */
    public static final String FALLBACK_URL = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * Created lazily by addWebView and read by setBlockNetworkImageAll, both only while holding
     * the WebViewHelper class lock. Weak references let views be garbage-collected without
     * explicit removal, so each walk expects cleared entries and prunes them.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * Wraps json under a third key next to two keys set to 0, then sends the UTF-8 bytes of that
     * envelope to url as a POST body. If a put throws, the stack trace is printed and the keys
     * added so far are still posted. The tracking helper is then given the same url and body.
     */
    public static void postJson(WebView webView, String url, JSONObject json) {
        JSONObject info = new JSONObject();
        try {
            info.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 0);
            info.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 0);
            info.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postData = info.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * Null counts as special, and so does any url starting with one of four fixed prefixes.
     * openExternalUrl treats a special url as handled and launches nothing.
     */
    private static boolean isSpecialUrl(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Sets a view up for general content: JavaScript and DOM storage on, file access and database
     * off, and mixed content refused on Lollipop and later. A null view returns at once; null
     * settings return before the WebViewClient is installed. The callback may be null, and the
     * client then behaves like a plain WebViewClient.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(DWebView webView, boolean isDebug, WebViewCallback callback) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This debugging flag is static, so it applies to every WebView in the process, not
            // just this one.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings setting = webView.getSettings();
        if (setting == null) {
            return;
        }
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setAllowContentAccess(true);
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);

        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        setting.setAllowFileAccess(false);
        setting.setLoadsImagesAutomatically(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setSupportMultipleWindows(false);
        setting.setDatabaseEnabled(false);
        setting.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeLegacyJsInterfaces(webView);
        // Hands the user agent string read from these settings to DeviceInfo4.
        DeviceInfo4.setChannel(setting.getUserAgentString());
        setting.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView wv, String url) {
                if (callback != null) {
                    callback.onPageLoaded(wv, url);
                }
                super.onPageFinished(wv, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The callback decides first, and a true result stops the WebView from loading url
                // itself; otherwise the default decision applies.
                if (callback != null && callback.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }


    /**
     * Returns true when the url counts as handled outside the WebView. A url with either of two
     * prefixes is launched by intent only if it also ends with a fixed suffix; otherwise false
     * lets the caller load it. Special urls return true without a launch. Any other url gets a
     * launch attempt and returns true even when it fails, because the exception is dropped. A null
     * url throws NullPointerException at the first startsWith.
     */
    public static boolean openExternalUrl(Context context, String url) {
        if (url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                || url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                try {
                    context.startActivity(new Intent(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), Uri.parse(url)));
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            return false;
        } else if (isSpecialUrl(url)) {
            return true;
        } else {
            try {
                context.startActivity(new Intent(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception e) {
            }
            return true;
        }
    }

    /**
     * Skips a null view and a script that is null, empty or only whitespace. Any exception from
     * the call is printed rather than thrown.
     */
    public static void evaluateJs(BaseWebView webView, String js) {
        try {
            if (webView != null && js != null && !TextUtils.isEmpty(js.trim())) {
                webView.evaluateJavascript(js);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes three named JavaScript interfaces only below API 17; on newer versions the method
     * does nothing.
     */
    public static void removeLegacyJsInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hooks passed to initWebView: onPageLoaded runs from onPageFinished before the superclass
     * handler, and a true result from shouldOverrideUrl claims the navigation.
     */
    public interface WebViewCallback {
        void onPageLoaded(WebView wv, String url);

        boolean shouldOverrideUrl(WebView wv, String url);
    }

    public static void runScript(DWebView webview) {
        evaluateScript(webview, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Prepends a fixed prefix to script and runs it. On API 19 and later it goes through
     * evaluateJavascript with no result callback. Older versions load the prefixed string as a url
     * and report it to the tracking helper. Each branch uses its own prefix, and a null webview
     * throws.
     */
    private static void evaluateScript(DWebView webview, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.evaluateJavascript(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + script, null);
        } else {
            String dstUrl = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + script;
            webview.loadUrl(dstUrl);
            SensorsDataAutoTrackHelper.loadUrl2(webview, dstUrl);
        }
    }

    /**
     * True only for a non-null url containing either of two fixed substrings.
     */
    public static boolean containsKeyword(String url) {
        return url != null && (
            url.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                || url.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));
    }

    /**
     * Picks one of two fixed scripts by param and runs it through evaluateScript.
     */
    public static void evaluateBoolScript(DWebView view, boolean param) {
        evaluateScript(view, param ?
            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
        );
    }

    /**
     * Compiles the trimmed pattern on every call and requires the whole trimmed url to match, not
     * just part of it. A null url throws.
     */
    public static boolean matchesPattern(String url) {
        Matcher matcher = Pattern.compile(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).trim()).matcher(url.trim());
        return matcher.matches();
    }

    /**
     * Returns false when the history has no earlier entry, so nothing was consumed.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static void dispatchEventStart(DWebView webview) {
        evaluateScript(webview, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static void dispatchEventEnd(DWebView webview) {
        evaluateScript(webview, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Detaches the view from its parent before removeAllViews and destroy, so destroy runs on a
     * view that is no longer in the hierarchy. The cast assumes any parent is a ViewGroup.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * URL-encodes the whole url with a fixed charset name and puts a fixed string in front, so the
     * original becomes one encoded value; for example, a space becomes +. If the charset name is
     * rejected, FALLBACK_URL is returned.
     */
    public static String encodeUrl(@NonNull String url) {
        String result = FALLBACK_URL;
        try {
            String param = url;
            String urlEncoded = URLEncoder.encode(param, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            result = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + urlEncoded;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Adds webView at most once. If the walk finds the same instance, it returns early and leaves
     * that pass's cleared entries in place. Otherwise null and cleared entries are removed and a
     * new weak reference is appended.
     */
    public static void addWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            // Dead entries are gathered and removed after the loop, because removing inside the
            // for-each would throw ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> removeList = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViews) {
                if (ref == null) {
                    removeList.add(ref);
                    continue;
                }
                DWebView view = ref.get();
                if (view == null) {
                    removeList.add(ref);
                    continue;
                }
                if (view == webView) {
                    return;
                }
            }
            webViews.removeAll(removeList);
            webViews.add(new WeakReference<DWebView>(webView));
        }
    }

    /**
     * Variant of initWebView that turns on file access, a database kept in a private app
     * directory, and geolocation. It also registers the view for setBlockNetworkImageAll and
     * enables tracking through AnalyticsReporter. It installs no WebViewClient and leaves
     * over-scroll mode unchanged.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebViewWithDatabase(Context context, DWebView webView, boolean isDebug) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings setting = webView.getSettings();
        if (setting == null) {
            return;
        }
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);

        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        setting.setAllowFileAccess(true);
        setting.setAllowContentAccess(true);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setLoadsImagesAutomatically(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setSupportMultipleWindows(false);
        setting.setDatabaseEnabled(true);
        // context.getDir creates the named directory if it is missing; a null context throws here.
        setting.setDatabasePath(context.getDir(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        setting.setGeolocationEnabled(true);

        // Registering here makes views set up through this method reachable by
        // setBlockNetworkImageAll.
        WebViewHelper.addWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeLegacyJsInterfaces(webView);
        AnalyticsReporter.enableWebViewTracking(webView);
        DeviceInfo4.setChannel(setting.getUserAgentString());
        setting.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Prepends a fixed string when url starts with a fixed prefix. The url is then returned
     * unchanged if it fully matches the pattern; otherwise encodeUrl wraps it.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            url = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + url;
        }
        if (matchesPattern(url)) {
            return url;
        }
        return encodeUrl(url);
    }

    /**
     * Sets the image-blocking flag on every live registered view under the class lock and prunes
     * cleared references. Before the first addWebView call the list is still null, so nothing
     * happens.
     */
    public static void setBlockNetworkImageAll(boolean isBlock) {
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> removeList = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViews) {
                if (ref == null) {
                    removeList.add(ref);
                    continue;
                }
                DWebView view = ref.get();
                if (view == null) {
                    removeList.add(ref);
                    continue;
                }
                WebSettings setting = view.getSettings();
                if (setting != null) {
                    setting.setBlockNetworkImage(isBlock);
                }
            }
            webViews.removeAll(removeList);
        }
    }
}
