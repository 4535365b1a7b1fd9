package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * WebView 资源缓存：拦截页面请求，从离线目录 / 资源包 / 磁盘缓存给出响应
 */
public interface WebViewCacheHandler {

    /** 拦截一个资源请求；不缓存的资源返回 null，交给 WebView 自己加载 */
    WebResourceResponse interceptRequest(String url);

    WebResourceResponse interceptWebRequest(WebResourceRequest request);

    void loadUrl(WebView webView, String url);

    void loadUrlWithHeaders(WebView webView, String url, Map<String, String> headers);

    /** 记下页面地址与 UA（作为资源请求的来源与 UA） */
    void loadUrlWithAgent(String url, String userAgent);

    void updateUrl(String url, Map<String, String> headers, String userAgent);

    void setForceCache(boolean isForceCache);

    File getCacheDir();

    /** 磁盘缓存中该地址的内容，没有时为 null */
    InputStream openCachedStream(String url);

    void clearCache();

    void clearCacheFiles();
}
