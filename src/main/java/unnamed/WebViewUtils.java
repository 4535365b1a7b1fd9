/*
 * Static helpers for Android WebViews: setting them up, keeping a shared registry of them, tearing
 * them down, running script in a page, posting JSON, inserting values into strings and handing
 * links to other apps. initWebView applies the settings and then adds the view to the registry.
 * setBlockNetworkImageForAll later walks that registry. Both registerWebView and
 * setBlockNetworkImageForAll hold the WebViewUtils class lock while touching the list.
 * openExternalUrl asks isSpecialScheme which links to leave alone before it launches an Intent,
 * and postMessageEvent forwards page data through the default EventBus.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Views reached by setBlockNetworkImageForAll. The list is created on the first
     * registerWebView call and is read or changed only under the WebViewUtils class lock. It holds
     * weak references, so a registered view can still be garbage collected; cleared entries are
     * pruned whenever the list is walked.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * 设置是否屏蔽所有已注册webview的网络图片，并清理已回收的webview引用
     *
     * @param block 是否屏蔽网络图片
     */
    public static void setBlockNetworkImageForAll(boolean block) {
        long startTime = System.currentTimeMillis();
        try {
            // Uses the same lock as registerWebView, so the list cannot change while it is
            // iterated. A null list means nothing has been registered yet, and the call then does
            // nothing.
            synchronized (WebViewUtils.class) {
                if (webViews != null) {
                    // Dead entries are gathered here and removed after the loop, because removing
                    // from an ArrayList inside a for-each loop would throw
                    // ConcurrentModificationException.
                    ArrayList<WeakReference<WebView>> destroyedWebViews = new ArrayList<WeakReference<WebView>>();
                    for (WeakReference<WebView> web : webViews) {
                        if (web == null) {
                            destroyedWebViews.add(web);
                            continue;
                        }
                        WebView webView = web.get();
                        if (webView == null) {
                            destroyedWebViews.add(web);
                            continue;
                        }
                        WebSettings webSettings = webView.getSettings();
                        // A view whose settings are null is skipped but stays in the list, since
                        // it is still reachable.
                        if (webSettings == null) {
                            continue;
                        }
                        webSettings.setBlockNetworkImage(block);
                    }
                    webViews.removeAll(destroyedWebViews);
                }
            }
        } finally {
            long timeCost=System.currentTimeMillis()-startTime;
            if (timeCost > 1716202012524L) {
                System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 利用 WebView 以 POST 方式提交 JSON 数据，jsonContent 作为外层 JSON 的一个字段。
     *
     * @param webView
     * @param url
     * @param jsonContent
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject jsonContent) {
        long startTime = System.currentTimeMillis();
        // The outer object gets two int fields set to 0, and jsonContent is nested under a third
        // key; all three keys are constants.
        JSONObject json = new JSONObject();
        try {
            json.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 0);
            json.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 0);
            json.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), jsonContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonString = json.toString();
        // No charset is given, so the platform default is used, which is UTF-8 on Android.
        byte[] postData = jsonString.getBytes();
        webView.postUrl(url, postData);
        // The same url and bytes are passed on to the analytics helper after the WebView call.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
        long timeCost=System.currentTimeMillis()-startTime;
        if (timeCost > 1716202012524L) {
            System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除webview的JavaScript接口，仅对 API < 17 生效。
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        // Nothing happens for a null view or on API 17 and above; otherwise three constant
        // interface names are removed in turn.
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long timeCost=System.currentTimeMillis()-startTime;
        if (timeCost > 1716202012524L) {
            System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 销毁WebView：先从父布局中移除，再移除子View并销毁。
     */
    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            // The view is detached from its parent only on API 15 and above. The cast assumes the
            // parent is a ViewGroup; any other parent type would throw ClassCastException.
            if (Build.VERSION.SDK_INT >= 15) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            // Child views are cleared and destroy runs only after the view has left its parent.
            // Android allows no further calls on a WebView after destroy, so callers must drop the
            // instance.
            webView.removeAllViews();
            webView.destroy();
        }
        long timeCost=System.currentTimeMillis()-startTime;
        if (timeCost > 1716202012524L) {
            System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在标记位置之后依次插入非空参数，字符串参数会被包裹，参数之间以分隔符连接。
     * 找不到标记时原样返回。
     *
     * @param original
     * @param parameters
     * @return
     */
    public static String fillPlaceholders(String original, Object... parameters) {
        long startTime = System.currentTimeMillis();
        String result = original;
        // A null or blank original, or a null parameter array, returns the original unchanged.
        if (original != null && !TextUtils.isEmpty(original.trim()) && parameters != null) {
            // Only the first occurrence of the marker is used.
            int pos = original.indexOf(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            if (pos != -1) {
                StringBuffer resultBuffer = new StringBuffer();
                resultBuffer.append(original.substring(0, pos + 1));
                int index = 0;
                for (Object p : parameters) {
                    // Null parameters are skipped and do not advance index, so they never produce
                    // an empty slot or a doubled separator.
                    if (p == null) {
                        continue;
                    }
                    // Only String values are wrapped in the constant prefix and suffix; other
                    // objects are appended through their toString.
                    if(p instanceof String) {
                        p = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + p
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                    }
                    // The separator goes before every value except the first non-null one. Three
                    // non-null values a, b and c become a, separator, b, separator, c.
                    if (index == 0) {
                        resultBuffer.append(p);
                    } else {
                        resultBuffer.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(p);
                    }
                    index++;
                }
                resultBuffer.append(original.substring(pos + 1, original.length()));
                result = resultBuffer.toString();
            }
        }
        long timeCost=System.currentTimeMillis()-startTime;
        if (timeCost > 1716202012524L) {
            System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result ;
    }

    public static void evaluateScript(DWebView webView, String script) {
        long startTime = System.currentTimeMillis();
        // A null view or a null script returns without doing anything.
        if (webView == null || script == null) {
            long timeCost=System.currentTimeMillis()-startTime;
            if (timeCost > 1716202012524L) {
                System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // Scripts that are empty after trimming are skipped. The script runs through
            // DWebView's one-argument evaluateJavascript, and any exception is printed rather than
            // thrown.
            if (!TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long timeCost=System.currentTimeMillis()-startTime;
        if (timeCost > 1716202012524L) {
            System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化WebView
     *
     * @param context
     * @param webView
     * @param isDebug 是否开启WebView调试
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    @TargetApi(19)
    public static void initWebView(Context context, WebView webView, boolean isDebug) {
        long startTime = System.currentTimeMillis();
        // A null view or context returns before any setting is touched.
        if (webView == null || context == null) {
            long timeCost=System.currentTimeMillis()-startTime;
            if (timeCost > 1716202012524L) {
                System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The application context is used only by getDir below.
        context = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 19) {
            // This flag is static, so it affects every WebView in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        // A plain WebChromeClient replaces any chrome client set earlier.
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // With null settings the method returns early, so the view is neither registered nor
        // stripped of interfaces.
        if (settings == null) {
            long timeCost=System.currentTimeMillis()-startTime;
            if (timeCost > 1716202012524L) {
                System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        settings.setJavaScriptEnabled(true);
        //通过 JS 开启窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启应用程序缓存
        settings.setAppCacheEnabled(true);
        //它允许使用js本地存储对象，设置它为true，页面可以使用window.localstorage 存储对象
        settings.setDomStorageEnabled(true);
        //使用宽视口
        settings.setUseWideViewPort(true);
        //它用来缩放或者拖动画面至屏幕的宽度
        settings.setLoadWithOverviewMode(true);
        //定义是否支持缩放操作
        settings.setSupportZoom(true);
        //启动缩放工具
        settings.setBuiltInZoomControls(true);
        //隐藏默认的缩放图标
        settings.setDisplayZoomControls(false);
        //允许访问文件
        settings.setAllowFileAccess(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //使用默认缓存策略
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //禁止弹出新窗口
        settings.setSupportMultipleWindows(false);
        //开启数据库存储
        settings.setDatabaseEnabled(true);
        // The database path is a private app directory with a constant name; getDir creates the
        // directory if it is missing.
        settings.setDatabasePath(context.getDir(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        // Text zoom is fixed at 100 percent.
        settings.setTextZoom(100);
        // Script in file URLs may not read content from other origins or from other files.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // Registration happens after the settings are applied, so later setBlockNetworkImageForAll
        // calls reach this view as well.
        WebViewUtils.registerWebView(webView);
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode for mixed HTTP and HTTPS content exists only on API 21 and above.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Runs last and has an effect only below API 17.
        WebViewUtils.removeJavascriptInterfaces(webView);
        long timeCost=System.currentTimeMillis()-startTime;
        if (timeCost > 1716202012524L) {
            System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    //判断webview中是否存在参数中的js方法
    public static void hasJavascriptFunction(WebView webView, final String function, final ValueCallback<Boolean> resultCallback) {
        long startTime = System.currentTimeMillis();
        // An empty name with a callback reports false at once. If the callback is null, execution
        // falls through to the checks below.
        if (TextUtils.isEmpty(function) && resultCallback != null) {
            resultCallback.onReceiveValue(false);
            long timeCost=System.currentTimeMillis()-startTime;
            if (timeCost > 1716202012524L) {
                System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // Two constant regex patterns are stripped from the name, and the cleaned name is
                // substituted twice into a constant format template.
                String type = function.replaceAll(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), "").replaceAll(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), "");
                // The answer arrives asynchronously. It is true only when the string the page
                // returns equals a constant.
                webView.evaluateJavascript(String.format(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), type, type), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        long callbackStartTime = System.currentTimeMillis();
                        if (resultCallback != null) {
                            resultCallback.onReceiveValue(TextUtils.equals(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), value));
                        }
                        long timeCost=System.currentTimeMillis()-callbackStartTime;
                        if (timeCost > 1716202012524L) {
                            System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } catch (Exception e) {
                if (resultCallback != null) {
                    resultCallback.onReceiveValue(true);
                }
            }
        } else {
            if (resultCallback != null) {
                resultCallback.onReceiveValue(true);
            }
        }
        long timeCost=System.currentTimeMillis()-startTime;
        if (timeCost > 1716202012524L) {
            System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

    }

    public static void postMessageEvent(int type, String data) {
        long startTime = System.currentTimeMillis();
        // Only a null payload is dropped; an empty string is still posted.
        if (data == null) {
            long timeCost=System.currentTimeMillis()-startTime;
            if (timeCost > 1716202012524L) {
                System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WebMessageEvent msgEvent = new WebMessageEvent(type, data);
        // The event reaches subscribers registered on the default EventBus instance; the thread
        // they run on depends on each subscriber's thread mode.
        EventBus.getDefault().post(msgEvent);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716202012524L) {
            System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 注册webview，以便全局修改其属性，例如是否屏蔽网络图片。
     * 已注册的webview不会重复添加，同时清理已回收的引用。
     *
     * @param webView
     */
    public static void registerWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            long timeCost=System.currentTimeMillis()-startTime;
            if (timeCost > 1716202012524L) {
                System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            synchronized (WebViewUtils.class) {
                // The list is created on the first registration.
                if (webViews == null) {
                    webViews = new ArrayList<WeakReference<WebView>>();
                }
                ArrayList<WeakReference<WebView>> destroyedWebViews = new ArrayList<WeakReference<WebView>>();
                for (WeakReference<WebView> existedWeb : webViews) {
                    if (existedWeb == null) {
                        destroyedWebViews.add(existedWeb);
                        continue;
                    }
                    if (existedWeb.get() == null) {
                        destroyedWebViews.add(existedWeb);
                        continue;
                    }
                    // Comparison is by identity. A match returns at once, still inside the lock,
                    // so stale entries gathered so far are left for a later walk. The finally
                    // block still runs.
                    if (existedWeb.get() == webView) {
                        return;
                    }
                }
                webViews.removeAll(destroyedWebViews);
                // The new view is appended only after stale entries are pruned and no duplicate
                // has been found.
                webViews.add(new WeakReference<WebView>(webView));
            }
        } finally {
            long timeCost=System.currentTimeMillis()-startTime;
            if (timeCost > 1716202012524L) {
                System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 打开外部链接
     *
     * @param context
     * @param link
     * @return 链接以两种特定前缀之一开头时返回false，否则返回true
     */
    public static boolean openExternalUrl(Context context, String link) {
        long startTime = System.currentTimeMillis();
        // Links starting with either of two constant prefixes return false and open nothing. The
        // link must not be null, because startsWith dereferences it.
        if (link.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})) || link.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            long timeCost=System.currentTimeMillis()-startTime;
            if (timeCost > 1716202012524L) {
                System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Links matched by isSpecialScheme return true without launching anything.
        if (isSpecialScheme(link)) {
            long timeCost=System.currentTimeMillis()-startTime;
            if (timeCost > 1716202012524L) {
                System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        try {
            // The Intent uses a constant action and the parsed Uri. Any exception from
            // startActivity, such as ActivityNotFoundException, is swallowed, and the method still
            // returns true.
            Intent intent = new Intent(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), Uri.parse(link));
            context.startActivity(intent);
        } catch (Exception e) {

        }
        long timeCost=System.currentTimeMillis()-startTime;
        if (timeCost > 1716202012524L) {
            System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static String insertAfterMarker(String original, Object p) {
        long startTime = System.currentTimeMillis();
        String result = original;
        // A null or blank original, or a null value, returns the original unchanged.
        if (original != null && !TextUtils.isEmpty(original.trim()) && p != null) {
            int pos = original.indexOf(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            if (pos != -1) {
                if (p instanceof String) {
                    p = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + p
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                }
                // Uses the same split as fillPlaceholders, with a single value and no separator.
                // For example, in a six-character string with the marker at index 2, the result is
                // characters 0 to 2, then the value, then characters 3 to 5.
                result = original.substring(0, pos + 1) + p + original.substring(pos + 1, original.length());
            }
        }
        long timeCost=System.currentTimeMillis()-startTime;
        if (timeCost > 1716202012524L) {
            System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断链接是否以若干特定前缀之一开头，null 视为是
     *
     * @param url
     * @return
     */
    private static boolean isSpecialScheme(String url) {
        long startTime = System.currentTimeMillis();
        // A null url counts as a match.
        if (url == null) {
            long timeCost=System.currentTimeMillis()-startTime;
            if (timeCost > 1716202012524L) {
                System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Four constant prefixes are tested in order, and the first match returns true. The last
        // test's result is returned directly, so only a url matching none of the four gives false.
        if (url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            long timeCost=System.currentTimeMillis()-startTime;
            if (timeCost > 1716202012524L) {
                System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            long timeCost=System.currentTimeMillis()-startTime;
            if (timeCost > 1716202012524L) {
                System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            long timeCost=System.currentTimeMillis()-startTime;
            if (timeCost > 1716202012524L) {
                System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean startsWith = url.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        long timeCost=System.currentTimeMillis()-startTime;
        if (timeCost > 1716202012524L) {
            System.out.println(timeCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return startsWith;
    }
}
