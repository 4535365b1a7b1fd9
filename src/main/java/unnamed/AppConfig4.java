package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;
import java.util.List;
import java.util.Map;

public class AppConfig4 {

    public static final int MODE_DEFAULT = 1;
    public static final int MODE_NONE = 0;
    public static final int MODE_SIMPLE = 1;
    public static final int MODE_FULL = 2;

    private int adType;
    private boolean enabled;
    private String appId3;
    private String appId2;
    private String appSecret;
    private String appId;
    private String encryptKey;
    private String title;
    private String logDirectory;
    private String appName;
    private String sourceName;
    private String channel2;
    private String cacheDir;
    private String crashDir;
    private String cacheDir2;
    private int flushInterval2;
    private int flushInterval;
    private String encoding2;
    private String appKey;
    private AppInitializer.Action compressMode2;
    private String channel;
    private String baseUrl;
    private String button;
    private String button2;
    private String prefix;
    private String callbackUrl;
    private String body;
    private String title2;
    private String baseUrl2;
    private String deviceId;
    private boolean category3;
    private String clientId2;
    private String marker2;
    private List<String> tags2;
    private boolean cond5;
    private boolean cond2;
    private String certificate;
    private String logDirectory2;
    private String attr6;
    private String certificate3;
    private String attr10;
    private String key;
    private String cert2;
    private boolean cached4;
    private boolean cond6;
    @Deprecated
    private boolean bool17;
    private String backupUrl2;
    private String backupSuffix;
    private String environment;
    private String domain2;
    private String appId5;
    private boolean key2;
    private boolean bool10;
    private int retryLimit;
    private boolean bool18;
    private boolean cached3;
    private String appSecret2;
    private boolean region;
    private Class<? extends AdInstance> activityClass2;
    private Class<? extends AdService2> receiverClass;
    private AdListener listener;
    private AdCallback callback;
    private Class<? extends Activity> activityClass;
    private Loader crashHandler;
    private String certificate7;
    private String certificate6;
    private boolean legacyMode2;
    private LogConfigE[] logConfigs;
    private boolean cond7;
    private int flushInterval3;
    private List<String> tags;
    private int retryCount;
    private ParamSigner analytics;
    private boolean bool14;
    private boolean async;
    private boolean asyncFlush;
    private Map<String, List<String>> extras;

    public AppConfig4(int adType, boolean enabled, String appId3, String appId2, String appSecret, String appId,
            String encryptKey, String title, String logDirectory, String appName, String sourceName, String channel2,
            String cacheDir, String crashDir, String cacheDir2, int flushInterval2, int flushInterval,
            String encoding2, String appKey, AppInitializer.Action compressMode2, String channel, String baseUrl,
            String button, String button2, String prefix, String callbackUrl, String body, String title2,
            String baseUrl2, String deviceId, boolean category3, String clientId2, String marker2,
            List<String> tags2, boolean cond5, boolean cond2, String certificate, String logDirectory2,
            String attr6, String certificate3, String attr10, String key, String cert2, boolean cached4,
            boolean cond6, boolean bool17, String backupUrl2, String backupSuffix, String environment,
            String domain2, String appId5, boolean key2, boolean bool10, int retryLimit, boolean bool18,
            boolean cached3, String appSecret2, boolean region, Class<? extends AdInstance> activityClass2,
            Class<? extends AdService2> receiverClass, AdListener listener, AdCallback callback,
            Class<? extends Activity> activityClass, Loader crashHandler, String certificate7,
            String certificate6, boolean legacyMode2, LogConfigE[] logConfigs, boolean cond7, int flushInterval3,
            List<String> tags, int retryCount, ParamSigner analytics, boolean bool14, boolean async,
            boolean asyncFlush, Map<String, List<String>> extras) {
        this.adType = adType;
        this.enabled = enabled;
        this.appId3 = appId3;
        this.appId2 = appId2;
        this.appSecret = appSecret;
        this.appId = appId;
        this.encryptKey = encryptKey;
        this.title = title;
        this.logDirectory = logDirectory;
        this.appName = appName;
        this.sourceName = sourceName;
        this.channel2 = channel2;
        this.cacheDir = cacheDir;
        this.crashDir = crashDir;
        this.cacheDir2 = cacheDir2;
        this.flushInterval2 = flushInterval2;
        this.flushInterval = flushInterval;
        this.encoding2 = encoding2;
        this.appKey = appKey;
        this.compressMode2 = compressMode2;
        this.channel = channel;
        this.baseUrl = baseUrl;
        this.button = button;
        this.button2 = button2;
        this.prefix = prefix;
        this.callbackUrl = callbackUrl;
        this.body = body;
        this.title2 = title2;
        this.baseUrl2 = baseUrl2;
        this.deviceId = deviceId;
        this.category3 = category3;
        this.clientId2 = clientId2;
        this.marker2 = marker2;
        this.tags2 = tags2;
        this.cond5 = cond5;
        this.cond2 = cond2;
        this.certificate = certificate;
        this.logDirectory2 = logDirectory2;
        this.attr6 = attr6;
        this.certificate3 = certificate3;
        this.attr10 = attr10;
        this.key = key;
        this.cert2 = cert2;
        this.cached4 = cached4;
        this.cond6 = cond6;
        this.bool17 = bool17;
        this.backupUrl2 = backupUrl2;
        this.backupSuffix = backupSuffix;
        this.environment = environment;
        this.domain2 = domain2;
        this.appId5 = appId5;
        this.key2 = key2;
        this.bool10 = bool10;
        this.retryLimit = retryLimit;
        this.bool18 = bool18;
        this.cached3 = cached3;
        this.appSecret2 = appSecret2;
        this.region = region;
        this.activityClass2 = activityClass2;
        this.receiverClass = receiverClass;
        this.listener = listener;
        this.callback = callback;
        this.activityClass = activityClass;
        this.crashHandler = crashHandler;
        this.certificate7 = certificate7;
        this.certificate6 = certificate6;
        this.legacyMode2 = legacyMode2;
        this.logConfigs = logConfigs;
        this.cond7 = cond7;
        this.flushInterval3 = flushInterval3;
        this.tags = tags;
        this.retryCount = retryCount;
        this.analytics = analytics;
        this.bool14 = bool14;
        this.async = async;
        this.asyncFlush = asyncFlush;
        this.extras = extras;
    }

    private static boolean isDisabledCheck() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private static boolean isActive() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static boolean isAdEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = isNotSet();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static boolean isPrefetchReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static boolean isEnabledState() {
        long startTime = System.currentTimeMillis();
        boolean result = isActive();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isSplashShown() {
        long startTime = System.currentTimeMillis();
        boolean result = isIdleState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isBannerShown() {
        long startTime = System.currentTimeMillis();
        boolean result = isPrefetchReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isVideoReady() {
        long startTime = System.currentTimeMillis();
        boolean result = isDisabledCheck();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int result = getRetryInterval();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static boolean isIdleState() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static Builder createConfigBuilder() {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public static boolean isInterstitialReady() {
        long startTime = System.currentTimeMillis();
        boolean result = isDisabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static int getDefaultSlot() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return MODE_DEFAULT;
    }

    public static int getAdCount() {
        long startTime = System.currentTimeMillis();
        int result = getNoneCode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Resolves ad source app ID/key/secret from loaded config. Falls back to provided default. */
    private String resolveAdSourceId(String defaultId, String platformName, int fieldType) {
        long startTime = System.currentTimeMillis();
        if (fieldType == -1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return defaultId;
        }

        Map<String, AdSourceIDConfig> configMap = AdSourceConfigManager.getInstance().getConfigMap();
        String upperName = platformName.toUpperCase();

        if (configMap.containsKey(upperName)) {
            AdSourceIDConfig config = configMap.get(upperName);
            if (config != null) {
                String resolved = null;
                switch (fieldType) {
                    case 0: // APP_ID
                        resolved = config.appId;
                        break;
                    case 1: // APP_KEY
                        resolved = config.appKey;
                        break;
                    case 2: // APP_SECRET
                        resolved = config.appSecret;
                        break;
                }
                if (!TextUtils.isEmpty(resolved)) {
                    AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (fieldType == 2 ? "***" : resolved));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716202012498L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return resolved;
                }
            }
        }

        AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (fieldType == 2 ? "***" : defaultId));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultId;
    }

    public static Map getAdSourceMap() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> result = createEmptyMap();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getLoadTimeout() {
        long startTime = System.currentTimeMillis();
        int result = getZeroCode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] result = getLogConfigs2();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isDebugMode() {
        long startTime = System.currentTimeMillis();
        boolean result = isSourceEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isTestMode() {
        long startTime = System.currentTimeMillis();
        boolean result = isClickEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static boolean isSourceEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private static boolean isLoadFailed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private static boolean isClickEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private static int getRetryInterval() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return MODE_NONE;
    }

    private static boolean isVideoMuted() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static String getPlacementName() {
        long startTime = System.currentTimeMillis();
        String result = getSuffix();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPageUrl() {
        long startTime = System.currentTimeMillis();
        String result = getLabel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
