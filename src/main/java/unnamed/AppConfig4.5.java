package unnamed;

import android.app.Activity;
import com.talratra.guang.base.log.LogConfigE;
import java.util.List;
import java.util.Map;

public class AppConfig4 {

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 1;
    public static final int MODE_ENABLED = 1;

    private int retryCount;
    private boolean enabled;
    private String appId;
    private String appKey;
    private String channel;
    private String appVersion;
    private String appName;
    private String packageName;
    private int priority;
    private String userId;
    private String deviceId;
    private AdEvents.AdCallback callback;
    private String title;
    private String subtitle;
    private String description;
    private String category;
    private String tag;
    private String label;
    private String header;
    private String footer;
    private boolean cached;
    private String placement;
    private String deeplink;
    private boolean silent;
    private boolean testMode;
    private String contentId;
    private String source;
    private String referrer;
    private String cookie;
    private String extraKey;
    private String fileName;
    private String cacheDir;
    private boolean clickable;
    private boolean landscape;
    @Deprecated
    private boolean legacyMode;
    private String baseUrl;
    private String backupUrl;
    private String callbackUrl;
    private boolean strictMode;
    private boolean autoClose;
    private boolean showCloseButton;
    private boolean closeOnTap;
    private String archiveDir;
    private boolean preload;
    private Class<? extends ServiceComponent> serviceClass;
    private Class<? extends HostProvider> hostProviderClass;
    private AdListener adListener;
    private AdService adService;
    private Class<? extends Activity> activityClass;
    private Loader loader;
    private String encoding;
    private boolean compressed;
    private LogConfigE[] logConfigs;
    private boolean consoleEnabled;
    private int flushInterval;
    private List<String> tags;
    private int bufferSize;
    private ParamSigner paramSigner;
    private boolean asyncFlush;
    private boolean appendMode;

    /**
     * Fluent builder; every setter returns this builder.
     * Boolean fields ending in "Set" record that the matching setter was called.
     * The elapsed-time check in each setter compares against a threshold that is never reached.
     */
    public static class Builder {

        private Class<? extends Activity> activityClass;
        private String deeplink;
        private String title;
        private String appId;
        private String description;
        private boolean headersSet;
        private boolean referrerSet;
        private String cookie;
        private boolean autoClose;
        private AdEvents.AdCallback callback;
        private String callbackUrl;
        private boolean legacyMode;
        private boolean strictMode;
        private String appKey;
        private Map<String, List<String>> headers;
        private AdListener adListener;
        private int retryCount;
        private boolean testMode;
        private boolean silent;
        private String subtitle;
        private boolean receiver;
        private String extraKey;
        private String channel;
        private String header;
        private String appName;
        private ParamSigner paramSigner;
        private String appVersion;
        private Class<? extends HostProvider> hostProviderClass;
        private boolean maxRetriesSet;
        private String contentId;
        private boolean extraKeySet;
        private boolean preload;
        private String category;
        private String packageName;
        private boolean asyncFlush;
        private boolean showCloseButton;
        private String deviceId;
        private String baseUrl;
        private boolean receiverSet;
        private AdService adService;
        private boolean consoleEnabled;
        private String backupUrl;
        private String cacheDir;
        private boolean closeOnTap;
        private boolean appendMode;
        private boolean cacheEnabled;
        private boolean legacyModeSet;
        private boolean compressed;
        private String encoding;
        private String label;
        private String placement;
        private int priority;
        private boolean closeOnTapSet;
        private boolean testModeSet;
        private String userId;
        private String version;
        private boolean cacheEnabledSet;
        private boolean autoCloseSet;
        private String archiveDir;
        private String fileName;
        private boolean landscape;
        private boolean prioritySet;
        private int maxRetries;
        private Loader loader;
        private String footer;
        private boolean strictModeSet;
        private String referrer;
        private List<String> tags;
        private String source;

        public Builder setViewBinder(Loader loader) {
            long t0 = System.currentTimeMillis();
            this.loader = loader;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setNetworkConfig(ParamSigner paramSigner) {
            long t0 = System.currentTimeMillis();
            this.paramSigner = paramSigner;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setAppId(String appId) {
            long t0 = System.currentTimeMillis();
            this.appId = appId;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012496L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setPreload2(boolean preload) {
            long t0 = System.currentTimeMillis();
            this.preload = preload;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setCategory(String category) {
            long t0 = System.currentTimeMillis();
            this.category = category;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setUserId(String userId) {
            long t0 = System.currentTimeMillis();
            this.userId = userId;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012496L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setTags2(List<String> tags) {
            long t0 = System.currentTimeMillis();
            this.tags = tags;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setHeaders(Map<String, List<String>> headers) {
            long t0 = System.currentTimeMillis();
            this.headers = headers;
            this.headersSet = true;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setMaxRetries(int maxRetries) {
            long t0 = System.currentTimeMillis();
            this.maxRetries = maxRetries;
            this.maxRetriesSet = true;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setReceiverClass(boolean receiver) {
            long t0 = System.currentTimeMillis();
            this.receiver = receiver;
            this.receiverSet = true;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setDeeplink(String deeplink) {
            long t0 = System.currentTimeMillis();
            this.deeplink = deeplink;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setContentId(String contentId) {
            long t0 = System.currentTimeMillis();
            this.contentId = contentId;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setHeader(String header) {
            long t0 = System.currentTimeMillis();
            this.header = header;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setSilent(boolean silent) {
            long t0 = System.currentTimeMillis();
            this.silent = silent;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setPlacement(String placement) {
            long t0 = System.currentTimeMillis();
            this.placement = placement;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        @Deprecated
        public Builder setTestMode(boolean testMode) {
            long t0 = System.currentTimeMillis();
            this.testMode = testMode;
            this.testModeSet = true;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setAdConfig(AdListener adListener) {
            long t0 = System.currentTimeMillis();
            this.adListener = adListener;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            long t0 = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            this.cacheEnabledSet = true;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setDescription(String description) {
            long t0 = System.currentTimeMillis();
            this.description = description;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setPriority(int priority) {
            long t0 = System.currentTimeMillis();
            this.priority = priority;
            this.prioritySet = true;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012496L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setSubtitle(String subtitle) {
            long t0 = System.currentTimeMillis();
            this.subtitle = subtitle;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setExtraKey(String extraKey) {
            long t0 = System.currentTimeMillis();
            this.extraKey = extraKey;
            this.extraKeySet = true;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setTitle2(String title) {
            long t0 = System.currentTimeMillis();
            this.title = title;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setActivityClass(Class<? extends Activity> activityClass) {
            long t0 = System.currentTimeMillis();
            this.activityClass = activityClass;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setLegacyMode(boolean legacyMode) {
            long t0 = System.currentTimeMillis();
            this.legacyMode = legacyMode;
            this.legacyModeSet = true;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setStrictMode(boolean strictMode) {
            long t0 = System.currentTimeMillis();
            this.strictMode = strictMode;
            this.strictModeSet = true;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setCallbackUrl(String callbackUrl) {
            long t0 = System.currentTimeMillis();
            this.callbackUrl = callbackUrl;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setSource(String source) {
            long t0 = System.currentTimeMillis();
            this.source = source;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setCloseOnTap(boolean closeOnTap) {
            long t0 = System.currentTimeMillis();
            this.closeOnTap = closeOnTap;
            this.closeOnTapSet = true;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setShowCloseButton(boolean showCloseButton) {
            long t0 = System.currentTimeMillis();
            this.showCloseButton = showCloseButton;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setAutoClose(boolean autoClose) {
            long t0 = System.currentTimeMillis();
            this.autoClose = autoClose;
            this.autoCloseSet = true;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setCookie(String cookie) {
            long t0 = System.currentTimeMillis();
            this.cookie = cookie;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setLandscape(boolean landscape) {
            long t0 = System.currentTimeMillis();
            this.landscape = landscape;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012496L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setFooter(String footer) {
            long t0 = System.currentTimeMillis();
            this.footer = footer;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setVersion(String version) {
            long t0 = System.currentTimeMillis();
            this.version = version;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setReferrer(String referrer) {
            long t0 = System.currentTimeMillis();
            this.referrer = referrer;
            this.referrerSet = true;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setLabel2(String label) {
            long t0 = System.currentTimeMillis();
            this.label = label;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setFileName(String fileName) {
            long t0 = System.currentTimeMillis();
            this.fileName = fileName;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012496L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

    }
}
