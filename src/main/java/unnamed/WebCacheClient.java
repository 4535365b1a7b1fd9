/*
 * Serves WebView resource requests from local sources before the network. interceptRequest and
 * interceptWebRequest both lead into loadResponse, which tries the offline folder, then
 * AssetResolver when a cache key is set, then an OkHttp client with a disk cache. The constructor
 * copies the Builder settings, builds the OkHttp client and, given a cache key, initialises the
 * AssetResolver singleton. The load and update methods record the last URL, a cleaned referer and
 * the user agent, which buildExtraHeaders attaches on the header-less interception path.
 * Interception is off while the cache type is NORMAL, which setForceCache can change at run time.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.syvetor.web.webviewcache.GZCacheType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

/**
 * 拦截WebView的资源请求, 优先从离线文件夹或AssetResolver中读取, 否则通过带缓存的OkHttp加载
 */
public class WebCacheClient implements WebViewCacheHandler {
  
  /**
   * 向OkHttp传递缓存方式的请求头
   */
  public static final String CACHE_HEADER = IDecryptHandler.decrypt(new byte[]{},
          new byte[]{});
  
  /**
   * WebView缓存文件夹
   */
  private File cacheDir;
  
  /**
   * WebView离线文件夹
   */
  private File offlineCacheDir;
  
  /**
   * WebView缓存目录大小
   */
  private long cacheSize;
  
  /**
   * WebView缓存方式
   */
  private GZCacheType cacheType;
  
  /**
   * 缓存拓展配置
   */
  private CacheExtensionConfig extensionConfig;
  
  /**
   * Optional: when set, any URL it rejects is never intercepted.
   */
  private UrlFilter urlFilter;
  
  private Context context;
  private long connectTimeout;
  private long readTimeout;
  private boolean reportEnabled;
  
  /**
   * A non-null key turns on AssetResolver lookups in loadResponse and serves as the resolver's
   * base path.
   */
  private String cacheKey = null;
  
  // 针对Https的相关参数
  private boolean trustAllHosts = false;
  /**
   * The custom TLS factory and trust manager reach OkHttp only when both are non-null.
   */
  private SSLSocketFactory sslSocketFactory = null;
  private X509TrustManager trustManager = null;
  /**
   * When non-null, this replaces OkHttp's default host resolver.
   */
  private Dns dns = null;
  
  private boolean logEnabled = false;
  
  /**
   * The OkHttp client is built before anything else can use this object. The resolver is set up
   * only when a cache key exists, because hasCacheKey also gates resolver lookups in loadResponse.
   */
  public WebCacheClient(Builder builder) {
    this.extensionConfig = Builder.getExtensionConfig(builder);
    this.cacheDir = Builder.getCacheDir(builder);
    this.offlineCacheDir = Builder.getOfflineDir(builder);
    this.cacheSize = Builder.getCacheSize(builder);
    this.cacheType = Builder.getCacheType(builder);
    this.connectTimeout = Builder.getConnectTimeout(builder);
    this.readTimeout = Builder.getReadTimeout(builder);
    this.context = Builder.getContext(builder);
    this.reportEnabled = Builder.isCacheEnabled(builder);
    this.cacheKey = Builder.getCacheKey(builder);
    this.trustManager = Builder.getTrustManager(builder);
    this.sslSocketFactory = Builder.getSslSocketFactory(builder);
    this.trustAllHosts = Builder.isDebugEnabled(builder);
    this.urlFilter = Builder.getUrlFilter(builder);
    this.logEnabled = Builder.isTrustAllHosts(builder);
    this.dns = Builder.getDns(builder);
    initOkHttpClient();
    if (hasCacheKey()) {
      initCacheManager();
    }
  }
  
  /**
   * Points the shared AssetResolver at the application context and uses cacheKey as its base path.
   * Later resolveStream calls depend on this setup.
   */
  private void initCacheManager() {
    AssetResolver.getInstance()
            .initialize(this.context)
            .setBasePath(this.cacheKey)
            .setPreloadEnabled(this.logEnabled);
  }
  
  private boolean hasCacheKey() {
    return this.cacheKey != null;
  }
  
  private void initOkHttpClient() {
    // Disk cache in cacheDir capped at cacheSize bytes. With the Builder default of 100 * 1024 *
    // 1024, that is 104857600 bytes.
    Cache cache = new Cache(this.cacheDir, this.cacheSize);
    // Timeouts are in seconds, so the default of 20 gives 20-second connect and read limits. As a
    // network interceptor, CacheHeaderInterceptor sees only exchanges that actually reach the
    // network, not pure cache hits.
    OkHttpClient.Builder cb = new OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .addNetworkInterceptor(new CacheHeaderInterceptor());
    if (this.sslSocketFactory != null && this.trustManager != null) {
      cb.sslSocketFactory(this.sslSocketFactory, this.trustManager);
    }
    
    if (this.dns != null) {
      cb.dns(this.dns);
    }
    
    // Every network fetch in loadResponse goes through this one client, so all intercepted
    // requests share its cache and connection pool.
    this.okHttpClient = cb.build();
  }
  
  /**
   * 判断是否应该对这个Url进行缓存
   */
  private boolean shouldCache(final String url) {
    // Checks run in order: an empty URL, a required decrypted prefix, the optional urlFilter, then
    // a suffix that is always cached. Any other URL needs a non-empty host that extensionConfig
    // accepts.
    if (TextUtils.isEmpty(url)) {
      return false;
    }
    
    if (!url.startsWith(IDecryptHandler.decrypt(new byte[]{},
            new byte[]{}))) {
      return false;
    }
    
    if (this.urlFilter != null && !this.urlFilter.accept(url)) {
      return false;
    }
    
    // A URL with this suffix is cached whatever its host, skipping the host check below.
    if (url.endsWith(IDecryptHandler.decrypt(new byte[]{},
            new byte[]{}))) {
      return true;
    }
    
    String urlHost = UrlUtils.getHost(url);
    if (TextUtils.isEmpty(urlHost)) {
      return false;
    }
    // If extensionConfig.l1I1 rejects the host, the request is left to the WebView.
    if (!this.extensionConfig.l1I1(urlHost)) {
      return false;
    }
    
    return true;
  }
  
  private Map<String, String> buildExtraHeaders() {
    // Built from the state recorded by the load and update methods. Blank values are left out, so
    // before any URL is recorded the map is empty.
    Map<String, String> headers = new HashMap<>();
    if (!TextUtils.isEmpty(this.referer)) {
      headers.put(IDecryptHandler.decrypt(new byte[]{},
              new byte[]{}), this.referer);
    }
    if (!TextUtils.isEmpty(this.lastUrl)) {
      headers.put(IDecryptHandler.decrypt(new byte[]{},
              new byte[]{}), this.lastUrl);
    }
    if (!TextUtils.isEmpty(this.userAgent)) {
      headers.put(IDecryptHandler.decrypt(new byte[]{},
              new byte[]{}), this.userAgent);
    }
    return headers;
  }
  
  /**
   * 获取响应中URL的内容，交付WebViewCore加载
   */
  private WebResourceResponse loadResponse(String url, Map<String, String> headers) {
    // NORMAL turns interception off entirely. Returning null makes the WebView load the resource
    // itself.
    if (this.cacheType == GZCacheType.NORMAL) {
      return null;
    }
    // 只拦截可缓存的资源
    if (!shouldCache(url)) {
      return null;
    }
    // 优先从离线文件夹中读取资源
    if(hasOfflineDir()) {
      // A file that CacheLookup finds is streamed as it is. The MIME type is derived from the URL,
      // not from the file.
      File offlineFile = CacheLookup.getInstance().findCachedFile(this.offlineCacheDir, url);
      if (offlineFile != null) {
        DebugLog.logIf(String.format(IDecryptHandler.decrypt(new byte[]{}, new byte[]{}), url), this.reportEnabled);
        String mimeType = UrlUtils.getMimeType(url);
        FileInputStream input = null;
        try {
          input = new FileInputStream(offlineFile);
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        }
        return new WebResourceResponse(mimeType, "", input);
      }
    }
    
    // 存在cacheKey时, 再尝试从AssetResolver读取
    if (hasCacheKey()) {
      // Reached only when no offline file matched. A null stream falls through to the network
      // fetch.
      InputStream stream = AssetResolver.getInstance().resolveStream(url);
      if (stream != null) {
        DebugLog.logIf(String.format(IDecryptHandler.decrypt(new byte[]{}, new byte[]{}), url), this.reportEnabled);
        String mimeType = UrlUtils.getMimeType(url);
        return new WebResourceResponse(mimeType, "", stream);
      }
    }
    
    try {
      Request.Builder requestBuilder = new Request.Builder().url(url);
      String host = UrlUtils.getHost(url);
      // When extensionConfig.ll1l11l accepts the host, the current cache type's ordinal goes out
      // as a decimal string in CACHE_HEADER for the interceptor to read.
      if (this.extensionConfig.ll1l11l(host)) {
        headers.put(CACHE_HEADER, String.valueOf(this.cacheType.ordinal()));
      }
      
      // For this suffix, put replaces any earlier CACHE_HEADER value with GZ_REVIEW_FORCE.
      if (url.endsWith(IDecryptHandler.decrypt(new byte[]{},
              new byte[]{}))) {
        headers.put(CACHE_HEADER, String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()));
      }
      
      addHeaders(requestBuilder, headers);
      // Without a network, FORCE_CACHE makes OkHttp answer only from its cache. A cache miss then
      // comes back as a 504, which is handled below.
      if (!NetUtils.isNetworkAvailable(this.context)) {
        requestBuilder.cacheControl(CacheControl.FORCE_CACHE);
      }
      
      Request req = requestBuilder.build();
      // For the special suffix the cache policy is set again: cache only when offline, otherwise
      // FORCE_NETWORK always refetches and skips any cached copy.
      if (url.endsWith(IDecryptHandler.decrypt(new byte[]{},
              new byte[]{}))) {
        if (!NetUtils.isNetworkAvailable(AppUtils2.getApplication())) {
          req = req.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        } else {
          req = req.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
        }
      }
      // execute() blocks the calling thread until a response or a timeout. An IOException is
      // caught below and leads to null.
      Response response = this.okHttpClient.newCall(req).execute();
      // cacheResponse() is non-null when the cache supplied all or part of the answer. This branch
      // only chooses which message to log.
      if (response.cacheResponse() != null) {
        DebugLog.logIf(String.format(IDecryptHandler.decrypt(new byte[]{}, new byte[]{}), url), this.reportEnabled);
      } else {
        DebugLog.logIf(String.format(IDecryptHandler.decrypt(new byte[]{}, new byte[]{}), url), this.reportEnabled);
      }
      
      String mimeType = UrlUtils.getMimeType(url);
      // The WebView reads the body stream directly. The response is built before the 504 check,
      // and the same object is returned on success.
      WebResourceResponse webResourceResponse = new WebResourceResponse(mimeType, "", response.body().byteStream());
      
      // 504且无网络时不返回webResourceResponse
      boolean isResourceFromCache = response.code() == 504;
      if (isResourceFromCache && !NetUtils.isNetworkAvailable(this.context)) {
        return null;
      }
      
      // Status, reason phrase and headers can be set only from Lollipop on. An empty reason is
      // replaced with a decrypted default because setStatusCodeAndReasonPhrase rejects empty
      // phrases. If it refuses a code, such as a 3xx redirect, the catch returns null and the
      // WebView loads the URL itself.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        String msg = response.message();
        if (TextUtils.isEmpty(msg)) {
          msg = IDecryptHandler.decrypt(new byte[]{}, new byte[]{});
        }
        try {
          webResourceResponse.setStatusCodeAndReasonPhrase(response.code(), msg);
        } catch (Exception ignored) {
          return null;
        }
        // NetUtils.toHeaderMap converts OkHttp's multimap into the single-value map that
        // WebResourceResponse expects.
        webResourceResponse.setResponseHeaders(NetUtils.toHeaderMap(response.headers().toMultimap()));
      }
      return webResourceResponse;
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }
  
  private boolean hasOfflineDir() {
    return this.offlineCacheDir != null;
  }
  
  /**
   * Assigned once, in initOkHttpClient from the constructor.
   */
  private OkHttpClient okHttpClient = null;
  
  /**
   * Set by the load and update methods. Empty strings mean no header is added.
   */
  private String referer = "";
  private String lastUrl = "";
  private String userAgent = "";
  
  @Override
  public void clearCache() {
    // Calls only AssetResolver.preload(). Neither the OkHttp cache nor any files are touched here.
    AssetResolver.getInstance().preload();
  }
  
  @Override
  public void loadUrl(WebView webView, String url) {
    // An invalid URL returns at once and leaves the recorded referer and user agent as they were.
    if (!isValidUrl(url)) {
      return;
    }
    webView.loadUrl(url);
    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    // lastUrl comes from what the WebView reports right after loadUrl, not from the argument.
    this.lastUrl = webView.getUrl();
    this.referer = NetUtils.cleanUrl(this.lastUrl);
    this.userAgent = webView.getSettings().getUserAgentString();
  }
  
  @Override
  public void loadUrlWithAgent(String url, String userAgent) {
    if (!isValidUrl(url)) {
      return;
    }
    // Only records the URL, cleaned referer and user agent. Nothing is loaded here.
    this.lastUrl = url;
    this.referer = NetUtils.cleanUrl(url);
    this.userAgent = userAgent;
  }
  
  @Override
  public void updateUrl(String url, Map<String, String> headers, String setting) {
    if (!isValidUrl(url)) {
      return;
    }
    // Records the URL, a cleaned referer, and setting as the user agent for later intercepted
    // requests.
    this.lastUrl = url;
    this.referer = NetUtils.cleanUrl(this.lastUrl);
    this.userAgent = setting;
  }
  
  @Override
  public void setForceCache(boolean isForceCache) {
    // Only FORCE or NORMAL can be set here, so any other type from the Builder is replaced.
    // loadResponse reads cacheType on every call, so the change applies from the next intercepted
    // request.
    if(isForceCache) {
      this.cacheType = GZCacheType.FORCE;
    } else {
      this.cacheType = GZCacheType.NORMAL;
    }
  }
  
  @Override
  public File getCacheDir() {
    return this.cacheDir;
  }
  
  @Override
  public InputStream openCachedStream(String url) {
    // Looks up url under cacheDir through FileStreams.openStream.
    return FileStreams.openStream(this.cacheDir, url);
  }
  
  @Override
  public void loadUrlWithHeaders(WebView webView, final String url, Map<String, String> headers) {
    if (!isValidUrl(url)) {
      return;
    }
    webView.loadUrl(url, headers);
    
    SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers);
    this.lastUrl = webView.getUrl();
    this.referer = NetUtils.cleanUrl(this.lastUrl);
    this.userAgent = webView.getSettings().getUserAgentString();
  }
  
  @Override
  public void clearCacheFiles() {
    // Deletes files under the OkHttp cache directory through FileUtils3, then calls
    // AssetResolver.cancel(). offlineCacheDir is left alone.
    FileUtils3.deleteFiles(cacheDir.getAbsolutePath(), false);
    AssetResolver.getInstance().cancel();
  }
  
  public boolean isValidUrl(String url) {
    // Uses Android's URLUtil check, so a URL without a recognised scheme prefix, such as
    // example.com, is rejected.
    return URLUtil.isValidUrl(url);
  }
  
  @Override
  public WebResourceResponse interceptRequest(String url) {
    // Headers for this path are rebuilt from the recorded page state: referer, last URL and user
    // agent.
    Map<String, String> headers = buildExtraHeaders();
    return loadResponse(url, headers);
  }
  
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  public WebResourceResponse interceptWebRequest(WebResourceRequest request) {
    // The WebView's own request headers are passed, so the recorded referer and user agent are not
    // added on this path.
    return loadResponse(request.getUrl().toString(), request.getRequestHeaders());
  }
  
  public void addHeaders(Request.Builder builder, Map<String, String> header) {
    // A null map adds nothing. addHeader appends, so a name already on the builder gets a second
    // value instead of being replaced.
    if (header == null) {
      return;
    }
    Iterator<Map.Entry<String, String>> iterator = header.entrySet().iterator();
    Map.Entry<String, String> entry;
    while (iterator.hasNext()) {
      entry = iterator.next();
      builder.addHeader(entry.getKey(), entry.getValue());
    }
  }
  
  /**
   * Holds settings with defaults. Most setters ignore invalid input (negative timeouts, sizes of
   * 1024 bytes or less, null dirs, configs or keys) and keep the current value. setDns and
   * setUrlFilter return void and so cannot be chained.
   */
  public static class Builder {
    
    private Context context;
    private File cacheDir;
    private File offlineDir;
    private UrlFilter urlFilter;
    private long cacheSize = 100 * 1024 * 1024L; // 预设100MB
    private long connectTimeout = 20L; // 预设连接超时时间
    private long readTimeout = 20L; // 预设读取超时时间
    private boolean cacheEnabled = true;
    private GZCacheType cacheType = GZCacheType.FORCE;
    private boolean debugEnabled = false;
    
    private SSLSocketFactory sslSocketFactory = null;
    private X509TrustManager trustManager = null;
    private CacheExtensionConfig extensionConfig;
    private String cacheKey = null;
    private boolean trustAllHosts = false;
    private Dns dns = null;
    
    public Builder(Context context) {
      this.context = context;
      // The default cache directory is a subfolder, named by a decrypted constant, of the app's
      // cache dir. setCacheDir replaces it.
      cacheDir = new File(context.getCacheDir().toString(), IDecryptHandler.decrypt(new byte[]{},
              new byte[]{}));
      this.extensionConfig = new CacheExtensionConfig();
    }
    
    public void setDns(Dns dns) {
      this.dns = dns;
    }
    
    public Builder setConnectTimeout(long connectTimeout) {
      // Zero is accepted, and in OkHttp a zero timeout means no limit.
      if (connectTimeout >= 0L) {
        this.connectTimeout = connectTimeout;
      }
      return this;
    }
    
    public Builder setReadTimeout(long readTimeout) {
      if (readTimeout >= 0) {
        this.readTimeout = readTimeout;
      }
      return this;
    }
    
    public Builder setCacheDir(File cacheDir) {
      if (cacheDir != null) {
        this.cacheDir = cacheDir;
      }
      return this;
    }
    
    public Builder setOfflineDir(File offlineDir) {
      if (offlineDir != null) {
        this.offlineDir = offlineDir;
      }
      return this;
    }
    
    public Builder setCacheSize(long cacheSize) {
      // For example, setCacheSize(1024) is ignored and keeps 100 MB, while setCacheSize(2048) is
      // applied.
      if (cacheSize > 1024) {
        this.cacheSize = cacheSize;
      }
      return this;
    }
    
    public Builder setCacheEnabled(boolean cacheEnabled) {
      this.cacheEnabled = cacheEnabled;
      return this;
    }
    
    public Builder setCacheType(GZCacheType type) {
      this.cacheType = type;
      return this;
    }
    
    public Builder enableDebug() {
      this.debugEnabled = true;
      return this;
    }
    
    public Builder setSslSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
      // Both values must be non-null. Otherwise the call changes nothing and OkHttp keeps its
      // default TLS setup.
      if (sslSocketFactory != null && trustManager != null) {
        this.sslSocketFactory = sslSocketFactory;
        this.trustManager = trustManager;
      }
      return this;
    }
    
    public void setUrlFilter(UrlFilter urlFilter) {
      this.urlFilter = urlFilter;
    }
    
    public Builder setExtensionConfig(CacheExtensionConfig extConfig) {
      if (extConfig != null) {
        this.extensionConfig = extConfig;
      }
      return this;
    }
    
    public Builder setCacheKey(String cacheKey) {
      if (cacheKey != null) {
        this.cacheKey = cacheKey;
      }
      return this;
    }
    
    public Builder setTrustAllHosts(boolean trustAllHosts) {
      this.trustAllHosts = trustAllHosts;
      return this;
    }
    
    /**
     * Each call builds a new client, with its own OkHttp instance over the configured cache
     * directory.
     */
    public WebViewCacheHandler build4() {
      return new WebCacheClient(this);
    }
  
    /**
     * These static accessors let the outer constructor read the private builder fields.
     */
    public static Context getContext(WebCacheClient.Builder builder) {
      return builder.context;
    }
    
    public static File getCacheDir(WebCacheClient.Builder builder) {
      return builder.cacheDir;
    }
    
    public static long getCacheSize(WebCacheClient.Builder builder) {
      return builder.cacheSize;
    }
    
    public static CacheExtensionConfig getExtensionConfig(WebCacheClient.Builder builder) {
      return builder.extensionConfig;
    }
    
    public static long getReadTimeout(WebCacheClient.Builder builder) {
      return builder.readTimeout;
    }
    
    public static boolean isDebugEnabled(WebCacheClient.Builder builder) {
      return builder.debugEnabled;
    }
    
    public static SSLSocketFactory getSslSocketFactory(WebCacheClient.Builder builder) {
      return builder.sslSocketFactory;
    }
    
    public static File getOfflineDir(WebCacheClient.Builder builder) {
      return builder.offlineDir;
    }
    
    public static String getCacheKey(WebCacheClient.Builder builder) {
      return builder.cacheKey;
    }
    
    public static GZCacheType getCacheType(WebCacheClient.Builder builder) {
      return builder.cacheType;
    }
    
    public static UrlFilter getUrlFilter(WebCacheClient.Builder builder) {
      return builder.urlFilter;
    }
    
    public static boolean isTrustAllHosts(WebCacheClient.Builder builder) {
      return builder.trustAllHosts;
    }
    
    public static Dns getDns(WebCacheClient.Builder builder) {
      return builder.dns;
    }
    
    public static boolean isCacheEnabled(WebCacheClient.Builder builder) {
      return builder.cacheEnabled;
    }
    
    public static X509TrustManager getTrustManager(WebCacheClient.Builder builder) {
      return builder.trustManager;
    }
    
    public static long getConnectTimeout(WebCacheClient.Builder builder) {
      return builder.connectTimeout;
    }
  }
}
