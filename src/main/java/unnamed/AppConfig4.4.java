package unnamed;

import android.app.Activity;
import com.talratra.guang.base.log.LogConfigE;
import java.util.List;
import java.util.Map;

public class AppConfig4 {

    public static final int MODE_DEFAULT = 1;

    private String appId;

    private String deviceModel;

    private String referrer;

    private String cacheDir;

    private int batchSize;

    private String appName;

    private String baseUrl;

    private String description;

    private String apiKey;

    private String callbackUrl;

    private String body;

    private String channel;

    private String build;

    private List<String> tags;

    private boolean consoleEnabled;

    private boolean cached;

    private String certificate;

    private String backupDir;

    private boolean colorEnabled;

    @Deprecated
    private boolean legacyMode;

    private String prefix;

    private String compress;

    private String packageName;

    private String bufferLabel;

    private String timeZone;

    private boolean appendMode;

    private boolean prefetch;

    private int maxRetries;

    private boolean async;

    private boolean ttsEnabled;

    private boolean autoPlay;

    private Class<? extends AdInstance> activityClass2;

    private AdListener listener;

    private AdCallback callback;

    private Class<? extends Activity> activityClass;

    private Loader crashHandler;

    private String locale;

    private String tag;

    private boolean cacheEnabled;

    private int priority;

    private List<String> excludedTags;

    private int retryCount;

    private ParamSigner analytics;

    private Map<String, List<String>> extras;

    public int getRetryCount2() {
        long timeout = System.currentTimeMillis();
        int retryCount = this.retryCount;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }


    public String getPath() {
        long timeout = System.currentTimeMillis();
        String path = resolveAdSourceId(description, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }


    public int getPriority() {
        long timeout = System.currentTimeMillis();
        int priority = this.priority;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;

    }
    public String getUrl() {
        long timeout = System.currentTimeMillis();
        String url = resolveAdSourceId(appId,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0);
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }



    public String getFallbackUrl() {
        long timeout = System.currentTimeMillis();
        String fallbackUrl = resolveAdSourceId(callbackUrl,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                1);
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackUrl;
    }


    public void setReferrer(String referrer) {
        long timeout = System.currentTimeMillis();
        this.referrer = referrer;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getBaseUrl2() {
        long timeout = System.currentTimeMillis();
        String url = resolveAdSourceId(baseUrl,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                1);
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public int getMaxRetries() {
        long timeout = System.currentTimeMillis();
        int maxRetries = this.maxRetries;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxRetries;
    }

    public String getBody() {
        long timeout = System.currentTimeMillis();
        String body = this.body;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    public void setListener(AdListener listener) {
        long timeout = System.currentTimeMillis();
        this.listener = listener;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLanguage2() {
        long timeout = System.currentTimeMillis();
        String language = resolveAdSourceId(backupDir,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return language;
    }



    public void setCallback(AdCallback callback) {
        long timeout = System.currentTimeMillis();
        this.callback = callback;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public boolean isLegacyMode() {
        long timeout = System.currentTimeMillis();
        boolean legacyMode = this.legacyMode;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyMode;
    }


    public String getProxy() {
        long timeout = System.currentTimeMillis();
        String proxy = compress;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return proxy;
    }

    public boolean isEnabled() {
        long timeout = System.currentTimeMillis();
        boolean enabled = consoleEnabled;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }


    public boolean isForceRefresh() {
        long timeout = System.currentTimeMillis();
        boolean cacheEnabled = this.cacheEnabled;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEnabled;
    }

    public boolean isAutoPlay() {
        long timeout = System.currentTimeMillis();
        boolean autoPlay = this.autoPlay;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoPlay;
    }

    public List<String> getHeaderValues(String header) {
        long timeout = System.currentTimeMillis();
        List<String> values = extras.get(header);
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    public Loader getLoader() {
        long timeout = System.currentTimeMillis();
        Loader crashHandler = this.crashHandler;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return crashHandler;
    }

    public String getScheme() {
        long timeout = System.currentTimeMillis();
        String scheme = resolveAdSourceId(certificate,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0);
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scheme;
    }



    public String getCookie2() {
        long timeout = System.currentTimeMillis();
        String cookie = cacheDir;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cookie;
    }

    public Class<? extends AdInstance> getHandlerClass() {
        long timeout = System.currentTimeMillis();
        Class<? extends AdInstance> activityClass2 = this.activityClass2;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityClass2;
    }

    public AdListener getListener() {
        long timeout = System.currentTimeMillis();
        AdListener listener = this.listener;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public boolean isVerbose2() {
        long timeout = System.currentTimeMillis();
        boolean colorEnabled = this.colorEnabled;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return colorEnabled;
    }


    public static class Builder {
        private Class<? extends Activity> activityClass;

        private String appId;

        private String appName;

        private String apiKey;

        private int batchSize;

        private boolean allowNotification;

        private int timeout;

        private String apiKey2;

        private String baseUrl;

        private String backupDir;

        private boolean allowRetry;

        private String body;

        private boolean apiEnabled;

        private String bufferLabel;

        private boolean async;

        private AppInitializer.Action action;

        private String buttonText;

        @Deprecated
        private boolean legacyMode;

        private boolean autoPlay;

        private String title;

        private Map<String, List<String>> headers;

        private AdListener listener;

        private boolean blockingSet;

        private int bufferSize;

        private boolean autoRefresh;

        private boolean autoScroll;

        private boolean basicMode;

        private String cacheDir;

        private boolean cacheEnabled;

        private boolean cacheable;

        private String callbackUrl;

        private boolean blocking;

        private String callerInfo;

        private String category;

        private String certificate;

        private ParamSigner analytics;

        private String channel;

        private Class<? extends AdService2> loaderClass;

        private boolean timeoutSet;

        private boolean cached;

        private String channel2;

        private boolean closeOnTap;

        private boolean colorEnabled;

        private boolean compressEnabled;

        private String charset;

        private String clickUrl;

        private boolean trackingEnabledSet;

        private boolean consoleEnabled;

        private String compress;

        private String content;

        private boolean debugMode;

        private AdCallback callback;

        private boolean preloadSet;

        private String cookie;

        private String customFont;

        private boolean dynamicMode;

        private boolean preload;

        private boolean exposed;

        private boolean flushOnExit;

        private boolean trackingEnabled;

        private String analyticsId;

        private String defaultValue;

        private String referrer;

        private int cacheSize;

        private boolean handlerEnabled;

        private LogConfigE[] appenders;

        private boolean keepAlive;

        private boolean loadImages;

        private String description;

        private String deviceId;

        private String deviceModel;

        private String encoding;

        private Class<? extends AdInstance> handlerClass;

        private String namespace;

        private boolean logTimestamps;

        private boolean logging;

        private String encryptKey;

        private String entryPoint;

        private String label;

        private String extraInfo;

        private String extraValue;

        private boolean persistent;

        private List<String> tags;

        private String fileName;

        private String filePath;

        private boolean prefetch;

        private int logLevel;

        private boolean proxyEnabled;

        private Loader loader;

        private String footer;

        private boolean regionLocked;

        private int queueSize;

        private String header;

        private String host;

        private List<String> excludedTags;

        private String language;

        public Builder setLabel(String label) {
            long timeout = System.currentTimeMillis();
            this.label = label;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setHandlerClass(Class<? extends AdInstance> handlerClass) {
            long timeout = System.currentTimeMillis();
            this.handlerClass = handlerClass;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPreload(boolean preload) {
            long timeout = System.currentTimeMillis();
            this.preload = preload;
            this.preloadSet = true;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTimeout(int timeout) {
            long timeout2 = System.currentTimeMillis();
            this.timeout = timeout;
            this.timeoutSet = true;
            long duration = System.currentTimeMillis() - timeout2;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        public Builder setBlocking(boolean blocking) {
            long timeout = System.currentTimeMillis();
            this.blocking = blocking;
            this.blockingSet = true;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLoaderClass(Class<? extends AdService2> adService2Class) {
            long timeout = System.currentTimeMillis();
            this.loaderClass = adService2Class;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        public Builder setTrackingEnabled(boolean trackingEnabled) {
            long timeout = System.currentTimeMillis();
            this.trackingEnabled = trackingEnabled;
            this.trackingEnabledSet = true;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        public Builder setTags(List<String> stringList) {
            long timeout = System.currentTimeMillis();
            this.tags = stringList;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        public Builder setTitle(String title) {
            long timeout = System.currentTimeMillis();
            this.title = title;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        public Builder setAnalyticsId(String analyticsId) {
            long timeout = System.currentTimeMillis();
            this.analyticsId = analyticsId;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        public Builder setNamespace(String namespace) {
            long timeout = System.currentTimeMillis();
            this.namespace = namespace;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }


    }

}
