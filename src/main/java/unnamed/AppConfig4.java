/*
 * Carries the settings of an ad and logging component. A nested Builder collects values through
 * fluent setters. Its build() method fills each of nineteen flagged values that was never set from
 * a private static default provider of this class, then passes seventy-seven arguments
 * positionally to the constructor, which stores each one in a field, often under a different name.
 * Getters either return a stored field directly or pass it through resolveAdSourceId, which
 * prefers an app ID or app key that AdSourceConfigManager holds for a platform and otherwise falls
 * back to the stored value. buildConfig maps every field back onto a Builder, so calling build()
 * on the result reproduces the same values. setUploadUrl, setVerbose, setListener and setCallback
 * change values after construction that getters and buildConfig read, and most methods wrap their
 * work in two clock reads and a print that never affects what they return.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;
import java.util.List;
import java.util.Map;
import java.util.HashMap;
import java.util.Arrays;

/**
 * The constructor stores parameters under field names that differ from the parameter names: for
 * example, sourceName lands in slotId, button in description and clientId2 in deviceId. Trace the
 * assignment before relying on a name to tell which getter exposes a value.
 */
public class AppConfig4 {

    /**
     * Holds 1, the same as MODE_SIMPLE. Through getBaseCode, build() uses it as the priority
     * default. getBaseUrl passes it as the fieldType that selects appKey. getZeroCode subtracts it
     * from itself to produce 0. Changing it therefore moves both the priority default and the
     * field getBaseUrl resolves.
     */
    public static final int MODE_DEFAULT = 1;
    /**
     * getRetryInterval returns this value, so 0 is the maxRetries value build() uses when
     * setMaxRetries was never called.
     */
    public static final int MODE_NONE = 0;
    /**
     * getNoneCode negates this value, giving -1 as the default retry count in build(). Changing
     * this constant also changes that default and what getRetryCount2 reports for an untouched
     * builder.
     */
    public static final int MODE_SIMPLE = 1;
    public static final int MODE_FULL = 2;

    /**
     * Holds the resolved priority from the Builder: 1 unless setPriority was called. Only
     * buildConfig reads it, passing it back to setPriority.
     */
    private int adType;
    /**
     * Comes from Builder.setLandscape and is returned by isDebugEnabled. It is false when
     * setLandscape was never called.
     */
    private boolean enabled;
    /**
     * Comes from Builder.setFilter and is returned by getAppName.
     */
    private String appId3;
    /**
     * Comes from Builder.setDeviceModel. getDeviceModel returns it unchanged, while getAppPackage
     * passes it through resolveAdSourceId with field type 0, so the two getters can disagree.
     */
    private String appId2;
    /**
     * Comes from Builder.setUserId. getPrefixedKey resolves it as an app ID (field type 0), not as
     * a secret, so its value appears unmasked in the debug log.
     */
    private String appSecret;
    /**
     * Comes from Builder.setBufferLabel. getAppId returns it unchanged, and getUrl returns the
     * resolved app ID. Once AdSourceConfigManager holds a non-empty ID for the platform, the two
     * differ.
     */
    private String appId;
    /**
     * Comes from Builder.setFileName2 and is read only through resolveAdSourceId, by
     * getEndpointUrl.
     */
    private String encryptKey;
    /**
     * Comes from Builder.setRegionLocked and is returned by getLogTag.
     */
    private String title;
    /**
     * Comes from Builder.setAppId, not from setBufferLabel, and is returned by getLogDirectory.
     */
    private String logDirectory;
    /**
     * Comes from Builder.setBasicMode or Builder.setAppName. Both write the same Builder field, so
     * whichever was called last wins. getFileName returns it.
     */
    private String appName;
    private String sourceName;
    /**
     * Comes from Builder.setLogLevel. setUploadUrl can replace it after construction, and getToken
     * returns whichever was written last.
     */
    private String channel2;
    /**
     * Comes from Builder.setLocale and is returned by getCookie2.
     */
    private String cacheDir;
    /**
     * Comes from Builder.setPlacement and is returned by getHostName.
     */
    private String crashDir;
    /**
     * Comes from Builder.setRegion and is returned by getArchiveDir.
     */
    private String cacheDir2;
    private int flushInterval2;
    /**
     * Comes from the int overload Builder.setEnabled. It stays 0 when that overload was never
     * called, and getMaxFiles returns it.
     */
    private int flushInterval;
    /**
     * Comes from Builder.setSource and is returned by getUserAgent.
     */
    private String encoding2;
    /**
     * Comes from Builder.setLabel. getAppKey returns it unchanged, without consulting
     * AdSourceConfigManager.
     */
    private String appKey;
    private AppInitializer.Action compressMode2;
    /**
     * Comes from Builder.setLabel2 or Builder.setChannel, which share one Builder field.
     * getChannel resolves it with field type 0.
     */
    private String channel;
    /**
     * Comes from Builder.setFooterText or Builder.setBaseUrl, which share one Builder field.
     * getBaseUrl2 resolves it with field type 1.
     */
    private String baseUrl;
    private String button;
    private String button2;
    /**
     * Comes from Builder.setTitle. getUploadHost resolves it with field type 0.
     */
    private String prefix;
    /**
     * Comes from Builder.setCategory2. getFallbackUrl resolves it with field type 1.
     */
    private String callbackUrl;
    /**
     * Comes from Builder.setDescription and is returned by getBody.
     */
    private String body;
    private String title2;
    /**
     * Comes from Builder.setCallbackUrl. getBaseUrl resolves it with MODE_DEFAULT, which is 1 and
     * so selects appKey.
     */
    private String baseUrl2;
    /**
     * Comes from Builder.setReferrer, or from getPlacementName's decoded string when setReferrer
     * was never called. getDeviceId returns it.
     */
    private String deviceId;
    private boolean category3;
    private String clientId2;
    private String marker2;
    /**
     * Holds the list passed to Builder.setTags2, by reference. getTags returns that same list.
     */
    private List<String> tags2;
    private boolean cond5;
    private boolean cond2;
    /**
     * Comes from Builder.setFooter. getScheme resolves it with field type 0.
     */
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
    /**
     * Holds the class passed to Builder.setHandlerClass and is returned by getHandlerClass. It is
     * null when never set.
     */
    private Class<? extends AdInstance> activityClass2;
    /**
     * Holds the class passed to Builder.setLoaderClass and is returned by getReceiverClass.
     */
    private Class<? extends AdService2> receiverClass;
    /**
     * Starts as the listener given to Builder.setAdConfig. setListener can replace it later, and
     * buildConfig hands the current one back to setAdConfig.
     */
    private AdListener listener;
    /**
     * Starts as the callback given to Builder.setProtocol. setCallback can replace it, and
     * getAppender returns the current one.
     */
    private AdCallback callback;
    /**
     * Holds the class passed to Builder.setActivityClass and is returned by getActivityClass.
     */
    private Class<? extends Activity> activityClass;
    /**
     * Holds the Loader given to Builder.setViewBinder and is returned by getLoader.
     */
    private Loader crashHandler;
    private String certificate7;
    private String certificate6;
    private boolean legacyMode2;
    private LogConfigE[] logConfigs;
    private boolean cond7;
    private int flushInterval3;
    /**
     * Holds the list passed to Builder.setTags, by reference, and is returned by getIgnoredTags.
     */
    private List<String> tags;
    /**
     * Comes from Builder.setRetryCount, or is -1 from getAdCount when that setter was never
     * called. getRetryCount2 returns it.
     */
    private int retryCount;
    /**
     * Holds the ParamSigner passed to Builder.setNetworkConfig and is returned by
     * getRetryStrategy.
     */
    private ParamSigner analytics;
    private boolean bool14;
    /**
     * Comes from Builder.setAsync and is returned by isVerbose. Despite the name match, setVerbose
     * does not touch this field.
     */
    private boolean async;
    /**
     * Comes from Builder.setStrictMode, or is false when that setter was never called. isTrusted
     * returns it, and setVerbose overwrites it.
     */
    private boolean asyncFlush;
    /**
     * Holds the map given to Builder.setHeaders, or a new empty HashMap per config when setHeaders
     * was never called. It is stored by reference, so entries added through getExtras are visible
     * to getHeaderValues.
     */
    private Map<String, List<String>> extras;

    /**
     * Stores every argument by reference with no checks, so null strings, lists, maps and arrays
     * pass straight through. skipUserRequest, flushPending and supportGroupPackages are not
     * parameters: build() assigns them after this returns, and any other caller leaves them false,
     * false and null.
     */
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
        // From this point several parameters land in differently named fields: sourceName goes to
        // slotId, button to description, button2 to prefix, and so on. buildConfig depends on this
        // exact mapping to hand each field back to the Builder setter that feeds it.
        this.slotId = sourceName;
        this.channel2 = channel2;
        this.cacheDir = cacheDir;
        this.crashDir = crashDir;
        this.cacheDir2 = cacheDir2;
        this.bufferSize2 = flushInterval2;
        this.flushInterval = flushInterval;
        this.encoding2 = encoding2;
        this.appKey = appKey;
        this.compressMode = compressMode2;
        this.channel = channel;
        this.baseUrl = baseUrl;
        this.description = button;
        this.prefix = button2;
        this.callbackUrl = prefix;
        this.body = callbackUrl;
        this.buttonText = body;
        this.baseUrl2 = title2;
        this.appVersion = baseUrl2;
        this.tag = deviceId;
        this.autoPlay2 = category3;
        this.deviceId = clientId2;
        this.extraKey = marker2;
        this.tags = tags2;
        this.consoleEnabled = cond5;
        this.cached = cond2;
        this.archiveDir = certificate;
        this.archiveSuffix = logDirectory2;
        this.certificate = attr6;
        this.category = certificate3;
        this.diskTag = attr10;
        this.archiveDir2 = key;
        this.backupDir = cert2;
        this.colorEnabled = cached4;
        this.cacheEnabled2 = cond6;
        this.legacyMode = bool17;
        this.backupUrl = backupUrl2;
        this.compress = backupSuffix;
        this.apiKey = environment;
        this.callerInfo = domain2;
        this.category2 = appId5;
        this.async = key2;
        this.bufferSize = bool10;
        this.bufferSize3 = retryLimit;
        this.clickable = bool18;
        this.appendMode = cached3;
        this.encoding = appSecret2;
        this.autoPlay = region;
        this.activityClass2 = activityClass2;
        this.receiverClass = receiverClass;
        this.listener = listener;
        this.callback = callback;
        this.activityClass = activityClass;
        this.crashHandler = crashHandler;
        this.apiKey2 = certificate7;
        this.extraValue = certificate6;
        this.cacheEnabled = legacyMode2;
        this.appenders = logConfigs;
        this.compressed = cond7;
        this.priority = flushInterval3;
        this.tags2 = tags;
        this.retryCount = retryCount;
        this.analytics = analytics;
        this.hasExtra = bool14;
        this.asyncFlush = async;
        this.hasAppenders = asyncFlush;
        this.extras = extras;
    }

    /**
     * Serves as a default provider and always returns false. Through isVideoReady it becomes
     * build()'s blocking value, which ends up in hasExtra and is reported by isSecure.
     */
    private static boolean isDisabledCheck() {
        long startTime = System.currentTimeMillis();
        // This clock read directly follows the one in startTime, so elapsed measures only the gap
        // between two readings. The guarded print cannot change the fixed result returned below.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Always returns true. Through isEnabledState it is the cacheEnabled default, so a built
     * config reports isUploadEnabled as true unless Builder.setContent(false) was called.
     */
    private static boolean isActive() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Public wrapper over isNotSet, which always returns false. build() uses it as the receiver
     * default, which reaches clickable and isTraceEnabled.
     */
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

    /**
     * Always returns true. Through isBannerShown it is the preload default, so isLoggingEnabled
     * reports true unless Builder.setPreload(false) was called.
     */
    private static boolean isPrefetchReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Public wrapper returning isActive's constant true. This is the value build() substitutes
     * when cacheEnabledSet is false.
     */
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

    /**
     * Returns isIdleState's false. build() uses it as the autoClose default, which lands in the
     * autoPlay field read by isAutoPlay.
     */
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

    /**
     * Returns isPrefetchReady's true, used by build() as the preload default.
     */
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

    /**
     * Returns isDisabledCheck's false, used by build() as the blocking default.
     */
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

    /**
     * Returns 0 (MODE_NONE) through getRetryInterval, used as the maxRetries default that ends up
     * in bufferSize3. This is not the -1 default that getRetryCount2 reports, which comes from
     * getAdCount.
     */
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

    /**
     * Always returns false. It is the source of the autoClose default through isSplashShown.
     */
    private static boolean isIdleState() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns a fresh Builder on each call, with every Set flag false. Calling build() on it
     * untouched therefore applies all nineteen defaults. String fields start null except
     * supportGroupPackages.
     */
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

    /**
     * Returns isDisabled's false. build() uses it as the closeOnTap default, which lands in
     * cacheEnabled and is read by isForceRefresh.
     */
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

    /**
     * Returns MODE_DEFAULT (1), which getBaseCode exposes as build()'s priority default.
     */
    private static int getDefaultSlot() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return MODE_DEFAULT;
    }

    /**
     * Returns getNoneCode's -1, which build() uses when Builder.setRetryCount was never called.
     */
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
        // A fieldType of -1 returns the default before the manager is touched, and nothing is
        // logged. No caller in this class passes -1 or 2: every resolving getter uses 0 or 1.
        long startTime = System.currentTimeMillis();
        if (fieldType == -1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return defaultId;
        }

        // The map is fetched on every call, so each resolving getter reflects whatever
        // AdSourceConfigManager holds at that moment. Results are not cached in this config.
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigManager.getInstance().getConfigMap();
        // The lookup key is the platform name upper-cased with the default locale. platformName
        // must be non-null, or toUpperCase throws a NullPointerException before any fallback.
        String upperName = platformName.toUpperCase();

        // Checks containsKey and then applies a null check to get. A key mapped to null falls
        // through to the default path exactly like a missing key.
        if (configMap.containsKey(upperName)) {
            AdSourceIDConfig config = configMap.get(upperName);
            if (config != null) {
                String resolved = null;
                // fieldType chooses the config field: 0 reads appId, 1 appKey and 2 appSecret. Any
                // other value leaves resolved null, which TextUtils.isEmpty treats as empty, so
                // the default is returned.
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
                // An empty or null value from the config counts as absent. For example, a platform
                // entry whose appKey is empty makes a type-1 lookup fall back to the stored
                // default.
                if (!TextUtils.isEmpty(resolved)) {
                    // The value is masked as *** only for fieldType 2. IDs and keys resolved with
                    // types 0 and 1 are written to the debug log in clear text.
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

        // Reached on a missing platform, a null config or an empty resolved value. The default,
        // which may itself be null or empty, is logged and returned unchanged.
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

    /**
     * Returns a new empty HashMap on each call, as a raw Map. This is the headers default in
     * build(), so every config built without setHeaders owns a separate mutable map.
     */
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

    /**
     * Returns getZeroCode's 0. build() uses it as the timeout default, which lands in the priority
     * field read by getLevel and getPriority.
     */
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

    /**
     * Returns getLogConfigs2's null. The appenders field, and therefore getConfigs, is null unless
     * Builder.setAppenders was called with an array.
     */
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

    /**
     * Returns isSourceEnabled's false. build() uses it as the strictMode default, which becomes
     * asyncFlush and is read by isTrusted.
     */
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

    /**
     * Returns isClickEnabled's false. build() uses it as the testMode default, which becomes the
     * legacyMode field read by isLegacyMode.
     */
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

    /**
     * Always returns false. It is the strictMode default through isDebugMode.
     */
    private static boolean isSourceEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Always returns false. Through isDebugEnabled2 it is the trackingEnabled default, which
     * becomes appendMode and is read by isStrict.
     */
    private static boolean isLoadFailed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Always returns false. It is the testMode default through isTestMode.
     */
    private static boolean isClickEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns MODE_NONE, so it yields 0 for as long as that constant stays 0.
     */
    private static int getRetryInterval() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return MODE_NONE;
    }

    /**
     * Always returns false. Through isLegacyMode2 it is the legacyMode default, which becomes
     * cacheEnabled2 and is read by isCompressed2.
     */
    private static boolean isVideoMuted() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012498L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the string decoded by getSuffix. build() stores it as deviceId when
     * Builder.setReferrer was never called.
     */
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

    /**
     * Returns the string decoded by getLabel. build() stores it as extraKey when neither
     * setExtraKey nor setPageUrl was called.
     */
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
    private String appVersion;
    private String deviceType;
    private String backupUrl;
    private boolean autoPlay2;
    private String buttonText;
    private String callerInfo;
    private String category;
    private String compress;
    private boolean cached;
    private String host;
    private String apiKey;
    private String apiKey2;
    private boolean compressed;
    private LogConfigE[] appenders;
    private String extraKey;
    private boolean hasAppenders;
    private boolean hasExtra;
    private String archiveDir;
    private String archiveDir2;
    private String tag;
    private int bufferSize2;
    private int priority;

    @Deprecated
    private boolean legacyMode;

    /** 宿主自己管理用户时为 true：不向服务端请求用户资料 */
    private boolean skipUserRequest;

    /** 为 true 时不上报数据（ApiRequest2.reportData） */
    private boolean flushPending;

    /** 全局配置请求里带上的、宿主支持的分组包 */
    private String supportGroupPackages;

    // ========== Getter 方法实现逻辑 ==========
    public boolean skipUserRequest() {
        // Not a constructor parameter. build() copies it from the Builder and buildConfig copies
        // it back, so it survives a round trip. It is false for instances made any other way.
        return skipUserRequest;
    }

    public boolean flushPending() {
        // Set only by build() from Builder.setFlushPending. It defaults to false because the
        // Builder field has no initializer and no Set flag.
        return flushPending;
    }

    public String getSupportGroupPackages() {
        // Non-null for configs from build() unless setSupportGroupPackages(null) was called,
        // because the Builder field starts with a non-null value.
        return supportGroupPackages;
    }

    public boolean isSecure() {
    long startTime1716202012498 = System.currentTimeMillis();
    // hasExtra holds Builder.setBlocking's value, or false from isVideoReady when setBlocking was
    // never called.
    boolean hasExtra = this.hasExtra;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;
    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return hasExtra;
    }

    public String getLanguage() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Resolves tag, which holds the value from Builder.setNamespace, with field type 1. A
    // non-empty appKey configured for the decoded platform name therefore replaces the namespace
    // value.
    String language = resolveAdSourceId(tag, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;
    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return language;
    }

    public String getToken() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Returns the value from Builder.setLogLevel, or the last string given to setUploadUrl,
    // whichever was written most recently.
    String token = this.channel2;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;
    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return token;
    }

    public boolean isPremium() {
    long startTime1716202012498 = System.currentTimeMillis();
    // hasAppenders holds Builder.setAllowRetry's value, or false from isActive2 when that setter
    // was never called.
    boolean hasAppenders = this.hasAppenders;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;
    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return hasAppenders;
    }

    /**
     * Public wrapper over isLoadFailed's false. build() uses it when setTrackingEnabled was never
     * called.
     */
    public static boolean isDebugEnabled2() {
    long startTime1716202012498 = System.currentTimeMillis();
    boolean loadFailed = isLoadFailed();
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return loadFailed;
    }

    /**
     * Public wrapper over isVideoMuted's false. build() uses it when setLegacyMode was never
     * called.
     */
    public static boolean isLegacyMode2() {
    long startTime1716202012498 = System.currentTimeMillis();
    boolean videoMuted = isVideoMuted();
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return videoMuted;
    }

    /**
     * Public wrapper over isFlagOff's false. build() uses it when setAllowRetry was never called.
     */
    public static boolean isActive2() {
    long startTime1716202012498 = System.currentTimeMillis();
    boolean flagOff = isFlagOff();
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return flagOff;
    }

    public int getLevel() {
    long startTime1716202012498 = System.currentTimeMillis();
    // The priority field holds Builder.setTimeout's value, or 0 from getLoadTimeout. getPriority
    // returns the same field.
    int priority = this.priority;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return priority;
    }

    public boolean isCompressed() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Holds Builder.setLabelText's value. That setter has no Set flag, so the default is Java's
    // false rather than a provider method.
    boolean compressed = this.compressed;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return compressed;
    }

    public Class<? extends Activity> getActivityClass() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Returns the class given to Builder.setActivityClass, or null when it was never set.
    Class<? extends Activity> activityClass = this.activityClass;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return activityClass;
    }

    public String getPackageName() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Holds the value from setExtraKey, from the supplier given to setPageUrl, or from
    // getPageUrl's decoded default, in that order of precedence.
    String extraKey = this.extraKey;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return extraKey;
    }

    public String getFilePath() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Holds the value from Builder.setCacheDir, stored through the constructor's environment
    // parameter. It is null when never set.
    String apiKey = this.apiKey;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return apiKey;
    }

    public String getChannelName() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Holds the value from Builder.setDateFormat, stored through the constructor's certificate7
    // parameter.
    String apiKey2 = this.apiKey2;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return apiKey2;
    }

    public boolean isVerbose() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Reads async, which Builder.setAsync fills. setVerbose writes a different field, so calling
    // it does not change this result.
    boolean async = this.async;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return async;
    }

    public String getBaseUrl() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Resolves baseUrl2, which holds Builder.setCallbackUrl's value. MODE_DEFAULT is 1, so the
    // appKey of the decoded platform takes precedence when it is non-empty.
    String baseUrl = resolveAdSourceId(this.baseUrl2, StringDecoder.decode(new byte[]{}, new byte[]{}), MODE_DEFAULT);
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return baseUrl;
    }

    public String getPrefixedKey() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Resolves the value from Builder.setUserId as an app ID (type 0). Because the type is not 2,
    // the log shows the value unmasked.
    String appSecret = resolveAdSourceId(this.appSecret, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return appSecret;
    }

    public String getSecret() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Resolves appVersion, which holds Builder.setTag's value, as an app ID (type 0).
    String appVersion = resolveAdSourceId(this.appVersion, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return appVersion;
    }

    public String getAppKey() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Unlike the resolving getters, this returns the Builder.setLabel value as stored, even when
    // AdSourceConfigManager holds a key.
    String appKey = this.appKey;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return appKey;
    }

    public String getAppId() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Returns the Builder.setBufferLabel value as stored. getUrl returns the resolved form of the
    // same field.
    String appId = this.appId;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return appId;
    }

    public String getChannel() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Resolves the value from setLabel2 or setChannel as an app ID (type 0).
    String channel = resolveAdSourceId(this.channel, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return channel;
    }

    public String getCookie() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Resolves category, which holds Builder.setCategory's value, as an app ID (type 0).
    String category = resolveAdSourceId(this.category, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return category;
    }

    public String getDeviceId() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Holds Builder.setReferrer's value, or getPlacementName's decoded string when setReferrer was
    // never called.
    String deviceId = this.deviceId;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return deviceId;
    }

    public String getVersion() {
    long startTime1716202012498 = System.currentTimeMillis();
    // archiveDir holds the value from Builder.setSubtitle.
    String archiveDir = this.archiveDir;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return archiveDir;
    }

    public String getDeviceType() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Resolves archiveDir2, which holds Builder.setContentId's value, as an app ID (type 0).
    String deviceType = resolveAdSourceId(this.archiveDir2, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return deviceType;
    }

    public String getUserAgent() {
    long startTime1716202012498 = System.currentTimeMillis();
    // encoding2 holds the value from Builder.setSource.
    String encoding = this.encoding2;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return encoding;
    }

    public String getDefaultUrl() {
    long startTime1716202012498 = System.currentTimeMillis();
    // backupUrl holds Builder.setCookie's value. When that value is null or empty, a decoded
    // fallback string is produced fresh on each call.
    String url = TextUtils.isEmpty(this.backupUrl) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : this.backupUrl;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return url;
    }

    public String getHost() {
    long startTime1716202012498 = System.currentTimeMillis();
    String host = this.host;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return host;
    }

    public String getPrefix() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Resolves callerInfo, which holds Builder.setTitle2's value, as an app ID (type 0).
    String callerInfo = resolveAdSourceId(this.callerInfo, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return callerInfo;
    }

    public String getProxyHost() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Resolves buttonText, which holds Builder.setBatchSize's value, as an app ID (type 0).
    String buttonText = resolveAdSourceId(this.buttonText, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return buttonText;
    }

    public boolean isTrusted() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Reflects Builder.setStrictMode's value, or false by default, unless setVerbose has since
    // overwritten the field.
    boolean asyncFlush = this.asyncFlush;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return asyncFlush;
    }

    private static int getZeroCode() {
    long startTime1716202012498 = System.currentTimeMillis();
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Derived from MODE_DEFAULT minus itself, so it stays 0 whatever that constant is set to.
    return MODE_DEFAULT - MODE_DEFAULT;
    }

    public static int getBaseCode() {
    long startTime1716202012498 = System.currentTimeMillis();
    // The public entry point build() uses for the priority default. It returns 1 as long as
    // MODE_DEFAULT is 1.
    int defaultSlot = getDefaultSlot();
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return defaultSlot;
    }

    private static int getNoneCode() {
    long startTime1716202012498 = System.currentTimeMillis();
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // With MODE_SIMPLE at 1 this yields -1, which becomes the retry count of an untouched builder.
    return -MODE_SIMPLE;
    }

    private static boolean isDisabled() {
    long startTime1716202012498 = System.currentTimeMillis();
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Always returns false. It is the closeOnTap default through isInterstitialReady.
    return false;
    }

    private static boolean isNotSet() {
    long startTime1716202012498 = System.currentTimeMillis();
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Always returns false. It is the receiver default through isAdEnabled.
    return false;
    }

    private static Map<String, List<String>> createEmptyMap() {
    long startTime1716202012498 = System.currentTimeMillis();
    // A new mutable map is created on each call, so configs never share a default headers map.
    HashMap<String, List<String>> map = new HashMap<>();
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return map;
    }

    private static boolean isFlagOff() {
    long startTime1716202012498 = System.currentTimeMillis();
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Always returns false. It is the flagOption17 default through isActive2.
    return false;
    }

    private static String getLabel() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Decodes a new string on each call, the extraKey default used by build().
    String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return label;
    }

    private static LogConfigE[] getLogConfigs2() {
    long startTime1716202012498 = System.currentTimeMillis();

    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Returns null, so callers of getLogConfigs and getConfigs must handle a null array.
    return null;
    }

    private static String getSuffix() {
    long startTime1716202012498 = System.currentTimeMillis();
    // Decodes a new string on each call, the referrer default used by build().
    String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return suffix;
    }
    /**
     * Holds the AppInitializer.Action given to Builder.setSafe and is returned by
     * getEncryptionType.
     */
    private AppInitializer.Action compressMode;
    /**
     * Comes from Builder.setAnalyticsId and is returned by getUserAgent2.
     */
    private String extraValue;

    /**
     * Comes from Builder.setAutoClose, or is false from isSplashShown. isAutoPlay returns it.
     */
    private boolean autoPlay;

    /**
     * Comes from the boolean setter Builder.setReceiverClass, or is false from isAdEnabled.
     * isTraceEnabled returns it.
     */
    private boolean clickable;
    /**
     * Comes from Builder.setSlot. Only buildConfig reads it, passing it back to setSlot.
     */
    private String slotId;
    /**
     * Comes from Builder.setFileName. getPath resolves it with field type 0.
     */
    private String description;
    /**
     * Comes from Builder.setSilent and is returned by isEnabled.
     */
    private boolean consoleEnabled;
    /**
     * Comes from Builder.setHeader and is returned by getSessionPrefix.
     */
    private String archiveSuffix;
    /**
     * Comes from Builder.setActive and is returned by getReportUrl.
     */
    private String diskTag;
    /**
     * Comes from Builder.setKeepAlive. getLanguage2 resolves it with field type 0.
     */
    private String backupDir;
    /**
     * Comes from Builder.setPreload2, which has no Set flag, and is returned by isVerbose2.
     */
    private boolean colorEnabled;
    /**
     * Comes from Builder.setLegacyMode, or is false from isLegacyMode2. isCompressed2 returns it.
     */
    private boolean cacheEnabled2;
    /**
     * Comes from Builder.setRotateDaily. getLogHeader resolves it with field type 1.
     */
    private String category2;
    /**
     * A boolean despite its name. It comes from Builder.setPreload, or is true from isBannerShown,
     * and isLoggingEnabled returns it.
     */
    private boolean bufferSize;
    /**
     * Comes from Builder.setMaxRetries, or is 0 from getRetryCount. Only buildConfig reads it.
     */
    private int bufferSize3;
    /**
     * Comes from Builder.setTrackingEnabled, or is false from isDebugEnabled2. isStrict returns
     * it.
     */
    private boolean appendMode;
    /**
     * Comes from Builder.setDeeplink and is returned by getEncoding.
     */
    private String encoding;
    /**
     * Comes from Builder.setCloseOnTap or Builder.setCacheEnabled, which share one Builder field,
     * or is false from isInterstitialReady. isForceRefresh returns it.
     */
    private boolean cacheEnabled;

    public String getEncoding() {
        long __startTime = System.currentTimeMillis();
        // Null unless Builder.setDeeplink was called, because build() applies no default to this
        // value.
        String el____ = encoding;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public boolean isDebugEnabled() {
        long __startTime = System.currentTimeMillis();
        // Reads enabled, which Builder.setLandscape fills. isEnabled reads a different field.
        boolean el____ = enabled;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public void setUploadUrl(String channel2) {
        long __startTime = System.currentTimeMillis();
        // Replaces the value getToken returns. A later buildConfig carries the new value into
        // Builder.setLogLevel.
        this.channel2 = channel2;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLogHeader() {
        long __startTime = System.currentTimeMillis();
        // Resolves category2, which holds Builder.setRotateDaily's value, with field type 1, so a
        // configured appKey overrides it.
        String el____ = resolveAdSourceId(category2, StringCodec.decode(new byte[]{}, new byte[]{}), 1);
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public int getMaxFiles() {
        long __startTime = System.currentTimeMillis();
        // 0 unless the int overload Builder.setEnabled was called.
        int el____ = flushInterval;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public int getMaxFileSize() {
        long __startTime = System.currentTimeMillis();
        // bufferSize2 holds the int from Builder.setFilePath, 0 by default.
        int el____ = bufferSize2;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getReportUrl() {
        long __startTime = System.currentTimeMillis();
        // diskTag holds the value from Builder.setActive.
        String el____ = diskTag;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public boolean isLoggingEnabled() {
        long __startTime = System.currentTimeMillis();
        // True by default through isBannerShown. Only an explicit Builder.setPreload(false) makes
        // it false.
        boolean el____ = bufferSize;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String loadRetryPolicy() {
        long __startTime = System.currentTimeMillis();
        // Reads no field of this config and asks AppInitializer on each call, so the result does
        // not depend on which instance is used.
        String el____ = AppInitializer.getAppVersion();
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public AdCallback getAppender() {
        long __startTime = System.currentTimeMillis();
        // Returns the callback from Builder.setProtocol, or the one set later through setCallback.
        AdCallback el____ = callback;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public AppInitializer.Action getEncryptionType() {
        long __startTime = System.currentTimeMillis();
        // Returns the AppInitializer.Action from Builder.setSafe. It is null when never set.
        AppInitializer.Action el____ = compressMode;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getArchiveDir() {
        long __startTime = System.currentTimeMillis();
        // cacheDir2 holds the value from Builder.setRegion.
        String el____ = cacheDir2;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public List<String> getIgnoredTags() {
        long __startTime = System.currentTimeMillis();
        // Returns the list given to Builder.setTags itself, so edits through it are seen by every
        // holder of that list.
        List<String> el____ = tags;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getEndpointUrl() {
        long __startTime = System.currentTimeMillis();
        // Resolves encryptKey, which holds Builder.setFileName2's value, as an app ID (type 0).
        String el____ = resolveAdSourceId(encryptKey, StringCodec.decode(new byte[]{}, new byte[]{}), 0);
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getHostName() {
        long __startTime = System.currentTimeMillis();
        // crashDir holds the value from Builder.setPlacement.
        String el____ = crashDir;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getLogDirectory() {
        long __startTime = System.currentTimeMillis();
        // logDirectory holds the value from Builder.setAppId.
        String el____ = logDirectory;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public boolean isCompressed2() {
        long __startTime = System.currentTimeMillis();
        // False by default through isLegacyMode2. Only Builder.setLegacyMode(true) makes it true.
        boolean el____ = cacheEnabled2;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public boolean isUploadEnabled() {
        long __startTime = System.currentTimeMillis();
        // True by default through isEnabledState. Builder.setContent decides it, not
        // setCacheEnabled.
        boolean el____ = autoPlay2;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }
    public LogConfigE[] getConfigs() {
        long __startTime = System.currentTimeMillis();
        // Null unless Builder.setAppenders supplied an array. The array is returned by reference,
        // not copied.
        LogConfigE[] el____ = appenders;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    /** 设备型号（Builder.setDeviceModel 设下的值） */
    public String getDeviceModel() {
        // The stored value. getAppPackage returns the same field after resolution.
        return appId2;
    }

    /**
     * 将当前配置转化为 Builder
     *
     * @return Builder
     */
    public Builder buildConfig() {
        // Every flagged field gets its setter called here, so build() on the returned Builder
        // reapplies no default: values changed by setUploadUrl, setVerbose, setListener or
        // setCallback come back unchanged. Raw fields are copied, not resolveAdSourceId results,
        // so resolution happens again in the new config's getters. Lists, the map, the array and
        // class references are shared.
        long __startTime = System.currentTimeMillis();
        // Each setter is the one whose Builder field build() routes into this field. For example,
        // setSlot writes version, build() passes it as sourceName, and the constructor stores it
        // in slotId. Changing either side alone breaks the round trip.
        Builder el____ = new Builder()
                .setPriority(adType)
                .setLandscape(enabled)
                .setFilter(appId3)
                .setDeviceModel(appId2)
                .setUserId(appSecret)
                .setBufferLabel(appId)
                .setFileName2(encryptKey)
                .setRegionLocked(title)
                .setAppId(logDirectory)
                .setBasicMode(appName)
                .setSlot(slotId)
                .setLogLevel(channel2)
                .setLocale(cacheDir)
                .setPlacement(crashDir)
                .setRegion(cacheDir2)
                .setFilePath(bufferSize2)
                .setEnabled(flushInterval)
                .setSource(encoding2)
                .setLabel(appKey)
                .setSafe(compressMode)
                .setLabel2(channel)
                .setFooterText(baseUrl)
                .setFileName(description)
                .setTitle(prefix)
                .setCategory2(callbackUrl)
                .setDescription(body)
                .setBatchSize(buttonText)
                .setCallbackUrl(baseUrl2)
                .setTag(appVersion)
                .setNamespace(tag)
                .setContent(autoPlay2)
                .setReferrer(deviceId)
                .setExtraKey(extraKey)
                .setTags(tags)
                .setSilent(consoleEnabled)
                .setShowCloseButton(cached)
                .setSubtitle(archiveDir)
                .setHeader(archiveSuffix)
                .setFooter(certificate)
                .setCategory(category)
                .setActive(diskTag)
                .setContentId(archiveDir2)
                .setKeepAlive(backupDir)
                .setPreload2(colorEnabled)
                .setLegacyMode(cacheEnabled2)
                .setTestMode(legacyMode)
                .setCookie(backupUrl)
                .setMaxFileCount(compress)
                .setCacheDir(apiKey)
                .setTitle2(callerInfo)
                .setRotateDaily(category2)
                .setAsync(async)
                .setPreload(bufferSize)
                .setMaxRetries(bufferSize3)
                .setReceiverClass(clickable)
                .setTrackingEnabled(appendMode)
                .setDeeplink(encoding)
                .setAutoClose(autoPlay)
                .setHandlerClass(activityClass2)
                .setLoaderClass(receiverClass)
                .setAdConfig(listener)
                .setProtocol(callback)
                .setActivityClass(activityClass)
                .setViewBinder(crashHandler)
                .setDateFormat(apiKey2)
                .setAnalyticsId(extraValue)
                .setCloseOnTap(cacheEnabled)
                .setAppenders(appenders)
                .setLabelText(compressed)
                .setTimeout(priority)
                .setTags2(tags2)
                .setRetryCount(retryCount)
                .setNetworkConfig(analytics)
                .setBlocking(hasExtra)
                .setStrictMode(asyncFlush)
                .setAllowRetry(hasAppenders)
                .setSkipUserRequest(skipUserRequest)
                .setFlushPending(flushPending)
                .setSupportGroupPackages(supportGroupPackages)
                .setHeaders(extras);
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getAppName() {
        long __startTime = System.currentTimeMillis();
        // appId3 holds the value from Builder.setFilter.
        String el____ = appId3;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getUploadHost() {
        long __startTime = System.currentTimeMillis();
        // Resolves prefix, which holds Builder.setTitle's value, as an app ID (type 0).
        String el____ = resolveAdSourceId(prefix, StringCodec.decode(new byte[]{}, new byte[]{}), 0);
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getSessionPrefix() {
        long __startTime = System.currentTimeMillis();
        // archiveSuffix holds the value from Builder.setHeader.
        String el____ = archiveSuffix;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }
    public boolean isStrict() {
        long __startTime = System.currentTimeMillis();
        // False by default through isDebugEnabled2. Only Builder.setTrackingEnabled(true) makes it
        // true.
        boolean el____ = appendMode;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public ParamSigner getRetryStrategy() {
        long __startTime = System.currentTimeMillis();
        // Returns the ParamSigner from Builder.setNetworkConfig, or null.
        ParamSigner el____ = analytics;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getUserAgent2() {
        long __startTime = System.currentTimeMillis();
        // extraValue holds the value from Builder.setAnalyticsId.
        String el____ = extraValue;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getAppPackage() {
        long __startTime = System.currentTimeMillis();
        // Resolves the same field getDeviceModel returns unchanged, so the two differ once a
        // non-empty app ID is configured for the platform.
        String el____ = resolveAdSourceId(appId2, StringCodec.decode(new byte[]{}, new byte[]{}), 0);
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public void setVerbose(boolean asyncFlush) {
        long __startTime = System.currentTimeMillis();
        // Writes asyncFlush, the field isTrusted returns, not the async field isVerbose returns.
        this.asyncFlush = asyncFlush;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return Class<? extends AdService2>
     */
    public Class<? extends AdService2> getReceiverClass() {
        long __startTime = System.currentTimeMillis();
        // The class passed to Builder.setLoaderClass, or null when it was never set.
        Class<? extends AdService2> el____ = receiverClass;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public Map<String, List<String>> getExtras() {
        long __startTime = System.currentTimeMillis();
        // For a config built without setHeaders this is a private empty HashMap, and entries added
        // to it become visible to getHeaderValues.
        Map<String, List<String>> el____ = extras;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getLogTag() {
        long __startTime = System.currentTimeMillis();
        // title holds the value from Builder.setRegionLocked.
        String el____ = title;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getFileName() {
        long __startTime = System.currentTimeMillis();
        // appName holds the value from Builder.setBasicMode or Builder.setAppName.
        String el____ = appName;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public boolean isFileEnabled() {
        long __startTime = System.currentTimeMillis();
        // cached holds the value from Builder.setShowCloseButton, false by default.
        boolean el____ = cached;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public boolean isTraceEnabled() {
        long __startTime = System.currentTimeMillis();
        // clickable holds the value from the boolean setter Builder.setReceiverClass, or false
        // from isAdEnabled.
        boolean el____ = clickable;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public List<String> getTags() {
        long __startTime = System.currentTimeMillis();
        // Returns the list given to Builder.setTags2, by reference.
        List<String> el____ = tags2;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    private String deviceModel;

    private String referrer;

    private int batchSize;

    private String build;

    private String packageName;

    private String bufferLabel;

    private String timeZone;

    private boolean prefetch;

    private int maxRetries;

    private boolean ttsEnabled;

    private String locale;

    private List<String> excludedTags;

    public int getRetryCount2() {
        long timeout = System.currentTimeMillis();
        // -1 by default through getAdCount, unlike the static getRetryCount, which yields 0.
        // Builder.setRetryCount replaces it.
        int retryCount = this.retryCount;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }


    public String getPath() {
        long timeout = System.currentTimeMillis();
        // Resolves description, which holds Builder.setFileName's value, as an app ID (type 0).
        String path = resolveAdSourceId(description, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }


    public int getPriority() {
        long timeout = System.currentTimeMillis();
        // Reads the same priority field as getLevel: setTimeout's value or 0.
        int priority = this.priority;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;

    }
    public String getUrl() {
        long timeout = System.currentTimeMillis();
        // Resolved form of the field getAppId returns unchanged.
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
        // Resolves callbackUrl, which holds Builder.setCategory2's value, with field type 1.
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
        // Resolves baseUrl, from setFooterText or setBaseUrl, with field type 1. getBaseUrl
        // resolves a different field, the one from setCallbackUrl.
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
        // body holds the value from Builder.setDescription.
        String body = this.body;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    public void setListener(AdListener listener) {
        long timeout = System.currentTimeMillis();
        // Replaces the listener getListener returns and that buildConfig passes to setAdConfig.
        this.listener = listener;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLanguage2() {
        long timeout = System.currentTimeMillis();
        // Resolves backupDir, which holds Builder.setKeepAlive's value, as an app ID (type 0).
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
        // Replaces the callback getAppender returns and that buildConfig passes to setProtocol.
        this.callback = callback;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public boolean isLegacyMode() {
        long timeout = System.currentTimeMillis();
        // legacyMode holds Builder.setTestMode's value, or false from isTestMode.
        boolean legacyMode = this.legacyMode;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyMode;
    }


    public String getProxy() {
        long timeout = System.currentTimeMillis();
        // compress holds the value from Builder.setMaxFileCount.
        String proxy = compress;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return proxy;
    }

    public boolean isEnabled() {
        long timeout = System.currentTimeMillis();
        // consoleEnabled holds the value from Builder.setSilent. It is unrelated to the enabled
        // field read by isDebugEnabled.
        boolean enabled = consoleEnabled;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }


    public boolean isForceRefresh() {
        long timeout = System.currentTimeMillis();
        // Reflects setCloseOnTap or setCacheEnabled on the Builder, whichever ran last, and is
        // false by default.
        boolean cacheEnabled = this.cacheEnabled;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEnabled;
    }

    public boolean isAutoPlay() {
        long timeout = System.currentTimeMillis();
        // autoPlay holds Builder.setAutoClose's value, or false from isSplashShown.
        boolean autoPlay = this.autoPlay;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoPlay;
    }

    public List<String> getHeaderValues(String header) {
        long timeout = System.currentTimeMillis();
        // Returns null for a header with no entry, and throws a NullPointerException if extras is
        // null, which happens only after Builder.setHeaders(null). The stored list is returned by
        // reference.
        List<String> values = extras.get(header);
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    public Loader getLoader() {
        long timeout = System.currentTimeMillis();
        // Returns the Loader from Builder.setViewBinder, or null.
        Loader crashHandler = this.crashHandler;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return crashHandler;
    }

    public String getScheme() {
        long timeout = System.currentTimeMillis();
        // Resolves certificate, which holds Builder.setFooter's value, as an app ID (type 0).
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
        // cacheDir holds the value from Builder.setLocale.
        String cookie = cacheDir;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cookie;
    }

    public Class<? extends AdInstance> getHandlerClass() {
        long timeout = System.currentTimeMillis();
        // Returns the class from Builder.setHandlerClass, or null.
        Class<? extends AdInstance> activityClass2 = this.activityClass2;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityClass2;
    }

    public AdListener getListener() {
        long timeout = System.currentTimeMillis();
        // Returns the listener from Builder.setAdConfig, or the one set later with setListener.
        AdListener listener = this.listener;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public boolean isVerbose2() {
        long timeout = System.currentTimeMillis();
        // colorEnabled holds the value from Builder.setPreload2, false by default.
        boolean colorEnabled = this.colorEnabled;
        long duration = System.currentTimeMillis() - timeout;
        if(duration > 1716202012498L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return colorEnabled;
    }

    /**
     * Fluent builder; every setter returns this builder.
     * Boolean fields ending in "Set" record that the matching setter was called.
     * The elapsed-time check in each setter compares against a threshold that is never reached.
     */
    public static class Builder {
        /**
         * Has no Set flag and is not a constructor argument: build() copies it onto the config
         * after construction.
         */
        private boolean skipUserRequest;
        private boolean flushPending;
        /**
         * Starts non-null, so getSupportGroupPackages returns non-null unless
         * setSupportGroupPackages(null) is called.
         */
        private String supportGroupPackages = "";
        private String textOption4;
        private String textOption5;
        private String textOption13;
        /**
         * Written by both setLabel2 and setChannel. The last call wins, and build() passes the
         * value as the constructor's channel parameter.
         */
        private String label2;
        private boolean preload2;
        private String textOption37;
        private String title2;
        private boolean flagOption8;
        private List<String> tags2;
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

        /**
         * Written by setContent, not by setCacheEnabled. build() uses it as category3, which the
         * constructor stores in autoPlay2.
         */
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

        /**
         * Written by both setCloseOnTap and setCacheEnabled, which also share closeOnTapSet. It
         * becomes the config's cacheEnabled field.
         */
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
            // The label becomes the config's appKey, returned unchanged by getAppKey.
            return this;
        }

        public Builder setHandlerClass(Class<? extends AdInstance> handlerClass) {
            long timeout = System.currentTimeMillis();
            this.handlerClass = handlerClass;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Stored as activityClass2 and returned by getHandlerClass.
            return this;
        }

        public Builder setPreload(boolean preload) {
            long timeout = System.currentTimeMillis();
            this.preload = preload;
            // Marking the flag lets an explicit false override the true default supplied by
            // isBannerShown.
            this.preloadSet = true;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTimeout(int timeout) {
            long timeout2 = System.currentTimeMillis();
            // The local above is named timeout2 because this parameter already uses timeout. The
            // value reaches the config's priority field, read by getLevel and getPriority.
            this.timeout = timeout;
            this.timeoutSet = true;
            long duration = System.currentTimeMillis() - timeout2;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        public Builder setSkipUserRequest(boolean skipUserRequest) {
            // No Set flag is needed because false is also the value build() uses when this setter
            // is never called.
            this.skipUserRequest = skipUserRequest;
            return this;
        }

        public Builder setFlushPending(boolean flushPending) {
            this.flushPending = flushPending;
            return this;
        }

        public Builder setSupportGroupPackages(String supportGroupPackages) {
            // A null argument replaces the non-null initial value and is copied to the config as
            // is.
            this.supportGroupPackages = supportGroupPackages;
            return this;
        }

        public Builder setBlocking(boolean blocking) {
            long timeout = System.currentTimeMillis();
            this.blocking = blocking;
            // With the flag set, build() keeps this value instead of isVideoReady's false. It ends
            // up in hasExtra and is read by isSecure.
            this.blockingSet = true;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLoaderClass(Class<? extends AdService2> adService2Class) {
            long timeout = System.currentTimeMillis();
            // Stored on the config as receiverClass and returned by getReceiverClass.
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
            // The flag makes build() keep this value over isDebugEnabled2's false. It ends up in
            // appendMode and is read by isStrict.
            this.trackingEnabledSet = true;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        public Builder setTags(List<String> stringList) {
            long timeout = System.currentTimeMillis();
            // The list is kept by reference, through build(), as the config field read by
            // getIgnoredTags.
            this.tags = stringList;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        public Builder setTitle(String title) {
            long timeout = System.currentTimeMillis();
            // Becomes the config's prefix field, resolved as an app ID by getUploadHost.
            this.title = title;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        public Builder setAnalyticsId(String analyticsId) {
            long timeout = System.currentTimeMillis();
            // Becomes the config's extraValue, returned by getUserAgent2.
            this.analyticsId = analyticsId;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        public Builder setNamespace(String namespace) {
            long timeout = System.currentTimeMillis();
            // Becomes the config's tag field, resolved with type 1 by getLanguage.
            this.namespace = namespace;
            long duration = System.currentTimeMillis() - timeout;
            if(duration > 1716202012497L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }
        private String deeplink;
        private boolean headersSet;
        private boolean referrerSet;
        private boolean autoClose;
        private boolean strictMode;
        private String appKey;
        private AdListener adListener;
        private int retryCount;
        private boolean testMode;
        private boolean silent;
        private String subtitle;
        private boolean receiver;
        private String extraKey;
        private ParamSigner paramSigner;
        private String appVersion;
        private Class<? extends HostProvider> hostProviderClass;
        private boolean maxRetriesSet;
        private String contentId;
        private boolean extraKeySet;
        private String packageName;
        private boolean asyncFlush;
        private boolean showCloseButton;
        private boolean receiverSet;
        private AdService adService;
        private String backupUrl;
        private boolean appendMode;
        private boolean legacyModeSet;
        private boolean compressed;
        private String placement;
        private int priority;
        private boolean closeOnTapSet;
        private boolean testModeSet;
        private String userId;
        private String version;
        private boolean cacheEnabledSet;
        private boolean autoCloseSet;
        private String archiveDir;
        private boolean landscape;
        private boolean prioritySet;
        private int maxRetries;
        private boolean strictModeSet;
        private String source;

        public Builder setViewBinder(Loader loader) {
            long t0 = System.currentTimeMillis();
            // Becomes the config's crashHandler, returned by getLoader.
            this.loader = loader;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setNetworkConfig(ParamSigner paramSigner) {
            long t0 = System.currentTimeMillis();
            // Becomes the config's analytics field, returned by getRetryStrategy.
            this.paramSigner = paramSigner;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setAppId(String appId) {
            long t0 = System.currentTimeMillis();
            // Becomes the config's logDirectory, not its appId; getLogDirectory returns it.
            this.appId = appId;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012496L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setPreload2(boolean preload) {
            long t0 = System.currentTimeMillis();
            // Unlike setPreload, this sets no flag and feeds colorEnabled, read by isVerbose2.
            this.preload2 = preload;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setCategory(String category) {
            long t0 = System.currentTimeMillis();
            // Becomes the config's category field, resolved by getCookie.
            this.category = category;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setUserId(String userId) {
            long t0 = System.currentTimeMillis();
            // Becomes the config's appSecret, which getPrefixedKey resolves as an app ID.
            this.userId = userId;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012496L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setTags2(List<String> tags) {
            long t0 = System.currentTimeMillis();
            // Becomes the config field returned by getTags, kept by reference.
            this.tags2 = tags;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setHeaders(Map<String, List<String>> headers) {
            long t0 = System.currentTimeMillis();
            this.headers = headers;
            // Once flagged, even a null map is kept instead of a new empty map, and
            // getHeaderValues on the resulting config then throws a NullPointerException.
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
            // Overrides getRetryCount's 0. The value lands in bufferSize3, which only buildConfig
            // reads back.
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
            // Despite the name this takes a boolean. It lands in clickable, read by
            // isTraceEnabled, and overrides isAdEnabled's false.
            this.receiverSet = true;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setDeeplink(String deeplink) {
            long t0 = System.currentTimeMillis();
            // Becomes the config's encoding field, returned by getEncoding.
            this.deeplink = deeplink;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setContentId(String contentId) {
            long t0 = System.currentTimeMillis();
            // Becomes archiveDir2, which getDeviceType resolves as an app ID.
            this.contentId = contentId;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setHeader(String header) {
            long t0 = System.currentTimeMillis();
            // Becomes archiveSuffix, returned by getSessionPrefix.
            this.header = header;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setSilent(boolean silent) {
            long t0 = System.currentTimeMillis();
            // Becomes consoleEnabled, returned by isEnabled. No flag is used because the default
            // is Java's false.
            this.silent = silent;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setPlacement(String placement) {
            long t0 = System.currentTimeMillis();
            // Becomes crashDir, returned by getHostName.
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
            // Overrides isTestMode's false. The value lands in the config's legacyMode field, read
            // by isLegacyMode.
            this.testModeSet = true;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setAdConfig(AdListener adListener) {
            long t0 = System.currentTimeMillis();
            // Becomes the config's listener, returned by getListener until setListener replaces
            // it.
            this.adListener = adListener;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setContent(boolean cacheEnabled) {
            long t0 = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            // Overrides the true default from isEnabledState. The value becomes autoPlay2, read by
            // isUploadEnabled. setCacheEnabled does not affect it.
            this.cacheEnabledSet = true;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setDescription(String description) {
            long t0 = System.currentTimeMillis();
            // Becomes the config's body, returned by getBody.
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
            // Overrides getBaseCode's 1. The value becomes adType, read back only by buildConfig.
            this.prioritySet = true;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012496L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setSubtitle(String subtitle) {
            long t0 = System.currentTimeMillis();
            // Becomes archiveDir, returned by getVersion.
            this.subtitle = subtitle;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /** 宿主的当前页面地址：作为 extraKey 的默认值（之后 setExtraKey 设下的值优先） */
        public Builder setPageUrl(java.util.function.Supplier<String> pageUrl) {
            // The supplier runs here, not at build time, and only when no extra key is recorded
            // yet. A second setPageUrl, or one after setExtraKey, is ignored without calling the
            // supplier. A supplier returning null still marks the key as set, so build() keeps
            // null rather than getPageUrl's default.
            if (!extraKeySet) {
                this.extraKey = pageUrl.get();
                this.extraKeySet = true;
            }
            return this;
        }

        public Builder setExtraKey(String extraKey) {
            long t0 = System.currentTimeMillis();
            this.extraKey = extraKey;
            // Setting the flag makes this value win over any earlier setPageUrl and blocks later
            // ones.
            this.extraKeySet = true;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setTitle2(String title) {
            long t0 = System.currentTimeMillis();
            // Becomes callerInfo, which getPrefix resolves as an app ID.
            this.title2 = title;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setActivityClass(Class<? extends Activity> activityClass) {
            long t0 = System.currentTimeMillis();
            // Passed through build() unchanged and returned by getActivityClass.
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
            // Overrides isLegacyMode2's false. The value lands in cacheEnabled2, read by
            // isCompressed2.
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
            // Overrides isDebugMode's false. The value lands in asyncFlush, read by isTrusted.
            this.strictModeSet = true;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setCallbackUrl(String callbackUrl) {
            long t0 = System.currentTimeMillis();
            // Becomes baseUrl2, which getBaseUrl resolves with field type 1.
            this.callbackUrl = callbackUrl;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setSource(String source) {
            long t0 = System.currentTimeMillis();
            // Becomes encoding2, returned by getUserAgent.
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
            // Overrides isInterstitialReady's false. The value lands in the config's cacheEnabled,
            // read by isForceRefresh. setCacheEnabled writes the same pair of fields.
            this.closeOnTapSet = true;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setShowCloseButton(boolean showCloseButton) {
            long t0 = System.currentTimeMillis();
            // Becomes the config's cached field, returned by isFileEnabled.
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
            // Overrides isSplashShown's false. The value lands in autoPlay, read by isAutoPlay.
            this.autoCloseSet = true;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setCookie(String cookie) {
            long t0 = System.currentTimeMillis();
            // Becomes backupUrl. When that value is empty, getDefaultUrl substitutes its decoded
            // fallback.
            this.cookie = cookie;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setLandscape(boolean landscape) {
            long t0 = System.currentTimeMillis();
            // Becomes the config's enabled field, returned by isDebugEnabled.
            this.landscape = landscape;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012496L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setFooter(String footer) {
            long t0 = System.currentTimeMillis();
            // Becomes the config's certificate field, resolved by getScheme.
            this.footer = footer;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setSlot(String version) {
            long t0 = System.currentTimeMillis();
            // Stored in the Builder's version field, which build() passes as sourceName and which
            // ends up in slotId.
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
            // Overrides getPlacementName's decoded default. The value becomes the config's
            // deviceId.
            this.referrerSet = true;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012497L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setLabel2(String label) {
            long t0 = System.currentTimeMillis();
            // Shares its field with setChannel. The value becomes the config's channel, resolved
            // by getChannel.
            this.label2 = label;
            long v0 = System.currentTimeMillis() - t0;
      
            if(v0 > 1716202012497L) { 
                System.out.println(v0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setFileName(String fileName) {
            long t0 = System.currentTimeMillis();
            // Becomes the config's description field, resolved by getPath.
            this.fileName = fileName;
            long v1 = System.currentTimeMillis() - t0;
      
            if(v1 > 1716202012496L) { 
                System.out.println(v1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }
        private Class<? extends Activity> dependency;
        private String textOption40;
        private String textOption11;
        private String textOption38;
        private int numberOption6;
        private boolean flagOption17;
        private int numberOption5;
        private String textOption22;
        private String textOption7;
        private String textOption21;
        private boolean subUrlsSet;
        private String textOption36;
        private boolean textOption26Set;
        private String textOption35;
        private boolean flagOption12;
        private String textOption23;
        private boolean flagOption6;
        private boolean flagOption16;
        private String textOption19;
        private Map<String, List<String>> subUrls;
        private boolean flagOption15Set;
        private int numberOption2;
        private boolean flagOption17Set;
        private boolean flagOption7;
        private boolean flagOption3;
        private String textOption28;
        private boolean numberOption6Set;
        private boolean flagOption10;
        private String textOption27;
        private boolean flagOption15;
        private String textOption8;
        private String textOption32;
        private String textOption34;
        private String textOption2;
        private Class<? extends AdService2> isMode;
        private boolean numberOption5Set;
        private boolean numberOption4Set;
        private String textOption33;
        private boolean uniqueIdSet;
        private boolean textOption27Set;
        private boolean flagOption5;
        private String textOption31;
        private String textOption41;
        private boolean flagOption11Set;
        private boolean flagOption4;
        private String textOption24;
        private String textOption20;
        private boolean flagOption10Set;
        private AdCallback adCallback;
        private boolean flagOption9Set;
        private String textOption18;
        private String textOption17;
        private boolean flagOption13;
        private boolean flagOption9;
        private boolean flagOption2;
        private boolean flagOption6Set;
        private boolean flagOption11;
        private String textOption42;
        private String textOption29;
        private String textOption12;
        private int numberOption1;
        private boolean flagOption13Set;
        private LogConfigE[] uniqueId;
        private boolean flagOption7Set;
        private boolean flagOption14;
        private String textOption3;
        private String textOption10;
        private String textOption39;
        private String textOption1;
        private Class<? extends AdInstance> adSource;
        private String textOption25;
        private boolean flagOption2Set;
        private String textOption6;
        private boolean numberOption1Set;
        private int numberOption3;

        public Builder setLogLevel(String textOption10) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's channel2, returned by getToken until setUploadUrl replaces it.
            this.textOption10 = textOption10;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setKeepAlive(String textOption34) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes backupDir, which getLanguage2 resolves as an app ID.
            this.textOption34 = textOption34;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setRegionLocked(String textOption6) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's title, returned by getLogTag.
            this.textOption6 = textOption6;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setEnabled(int numberOption3) {
            long currentTimeMillis = System.currentTimeMillis();
            // This int overload feeds flushInterval, returned by getMaxFiles.
            this.numberOption3 = numberOption3;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAppName(String appName) {
            // Writes the same field as setBasicMode, so the later of the two calls decides
            // getFileName.
            this.textOption8 = appName;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            // Writes the same field as setFooterText, so the later call decides getBaseUrl2.
            this.textOption17 = baseUrl;
            return this;
        }

        public Builder setChannel(String channel) {
            // Writes the same field as setLabel2, so the later call decides getChannel.
            this.label2 = channel;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            // Writes the closeOnTap pair, so it decides isForceRefresh, not isUploadEnabled, and
            // competes with setCloseOnTap.
            this.closeOnTap = cacheEnabled;
            this.closeOnTapSet = true;
            return this;
        }

        public AppConfig4 build() {
            // build() only reads Builder state and never resets it, so calling it repeatedly
            // yields configs that share the same list, map, array and listener references.
            long currentTimeMillis = System.currentTimeMillis();
            // Each line takes the explicit value when its flag is set, and otherwise the static
            // default: priority 1, cacheEnabled true, preload true, maxRetries 0, retry count -1,
            // timeout 0, appenders null, headers a new empty map, referrer and extraKey decoded
            // strings, and false for the other nine.
            int resolvedPriority = !prioritySet ? AppConfig4.getBaseCode() : this.priority;
            boolean resolvedCacheEnabled = !cacheEnabledSet ? AppConfig4.isEnabledState() : this.cacheEnabled;
            String resolvedReferrer = !referrerSet ? AppConfig4.getPlacementName() : this.referrer;
            String resolvedExtraKey = !extraKeySet ? AppConfig4.getPageUrl() : this.extraKey;
            boolean resolvedLegacyMode = !legacyModeSet ? AppConfig4.isLegacyMode2() : this.legacyMode;
            boolean resolvedTestMode = !testModeSet ? AppConfig4.isTestMode() : this.testMode;
            boolean resolvedPreload = !preloadSet ? AppConfig4.isBannerShown() : this.preload;
            int resolvedMaxRetries = !maxRetriesSet ? AppConfig4.getRetryCount() : this.maxRetries;
            boolean resolvedReceiver = !receiverSet ? AppConfig4.isAdEnabled() : this.receiver;
            boolean resolvedTrackingEnabled = !trackingEnabledSet ? AppConfig4.isDebugEnabled2() : this.trackingEnabled;
            boolean resolvedAutoClose = !autoCloseSet ? AppConfig4.isSplashShown() : this.autoClose;
            boolean resolvedCloseOnTap = !closeOnTapSet ? AppConfig4.isInterstitialReady() : this.closeOnTap;
            LogConfigE[] resolvedUniqueId = !uniqueIdSet ? AppConfig4.getLogConfigs() : this.uniqueId;
            int resolvedTimeout = !timeoutSet ? AppConfig4.getLoadTimeout() : this.timeout;
            int resolvedNumberOption6 = !numberOption6Set ? AppConfig4.getAdCount() : this.numberOption6;
            boolean resolvedBlocking = !blockingSet ? AppConfig4.isVideoReady() : this.blocking;
            boolean resolvedStrictMode = !strictModeSet ? AppConfig4.isDebugMode() : this.strictMode;
            boolean resolvedFlagOption17 = !flagOption17Set ? AppConfig4.isActive2() : this.flagOption17;
            Map<String, List<String>> resolvedHeaders = !headersSet ? AppConfig4.getAdSourceMap() : this.headers;
            // The arguments are matched by position against the constructor's 77 parameters.
            // Inserting or reordering one shifts every later value into the wrong field, and
            // adjacent parameters of the same type give no compile error.
            AppConfig4 config = new AppConfig4(resolvedPriority, this.landscape, this.textOption1, this.textOption2,
                    this.userId, this.textOption4, this.textOption5, this.textOption6, this.appId, this.textOption8,
                    this.version, this.textOption10, this.textOption11, this.placement, this.textOption13,
                    this.numberOption2, this.numberOption3, this.source, this.label, this.action, this.label2,
                    this.textOption17, this.fileName, this.title, this.textOption20, this.description,
                    this.textOption22, this.callbackUrl, this.textOption24, this.namespace, resolvedCacheEnabled,
                    resolvedReferrer, resolvedExtraKey, this.tags, this.silent, this.showCloseButton, this.subtitle,
                    this.header, this.footer, this.category, this.textOption32, this.contentId, this.textOption34,
                    this.preload2, resolvedLegacyMode, resolvedTestMode, this.cookie, this.textOption36,
                    this.textOption37, this.title2, this.textOption18, this.flagOption8, resolvedPreload,
                    resolvedMaxRetries, resolvedReceiver, resolvedTrackingEnabled, this.deeplink, resolvedAutoClose,
                    this.handlerClass, this.loaderClass, this.adListener, this.adCallback, this.activityClass,
                    this.loader, this.textOption41, this.analyticsId, resolvedCloseOnTap, resolvedUniqueId,
                    this.flagOption14, resolvedTimeout, this.tags2, resolvedNumberOption6, this.paramSigner,
                    resolvedBlocking, resolvedStrictMode, resolvedFlagOption17, resolvedHeaders);
            // These three are not constructor parameters, so build() sets them on the new instance
            // directly, which a nested class may do with the outer class's private fields.
            config.skipUserRequest = this.skipUserRequest;
            config.flushPending = this.flushPending;
            config.supportGroupPackages = this.supportGroupPackages;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return config;
        }

        public Builder setProtocol(AdCallback adCallback) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's callback, returned by getAppender until setCallback replaces
            // it.
            this.adCallback = adCallback;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setLocale(String s) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's cacheDir, returned by getCookie2.
            textOption11 = s;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAsync(boolean flagOption8) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's async field, returned by isVerbose.
            this.flagOption8 = flagOption8;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setDeviceModel(String textOption2) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes appId2, read directly by getDeviceModel and resolved by getAppPackage.
            this.textOption2 = textOption2;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setSafe(AppInitializer.Action value) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes compressMode, returned by getEncryptionType.
            action = value;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTag(String textOption24) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes appVersion, which getSecret resolves as an app ID.
            this.textOption24 = textOption24;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setLabelText(boolean flagOption14) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes compressed, returned by isCompressed, with false as the default.
            this.flagOption14 = flagOption14;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setRotateDaily(String textOption18) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes category2, which getLogHeader resolves with field type 1.
            this.textOption18 = textOption18;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setBufferLabel(String textOption4) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's appId, read directly by getAppId and resolved by getUrl.
            this.textOption4 = textOption4;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setFileName2(String textOption5) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes encryptKey, which getEndpointUrl resolves as an app ID.
            this.textOption5 = textOption5;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setDateFormat(String textOption41) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes apiKey2, returned by getChannelName.
            this.textOption41 = textOption41;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setBasicMode(String textOption8) {
            long currentTimeMillis = System.currentTimeMillis();
            // Shares its field with setAppName. The value becomes the config's appName, returned
            // by getFileName.
            this.textOption8 = textOption8;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAppenders(LogConfigE[] uniqueId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.uniqueId = uniqueId;
            // Once flagged, the array is kept as given, including null, and getConfigs returns
            // that same array.
            uniqueIdSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setRetryCount(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            numberOption6 = i;
            // Overrides getAdCount's -1. The value becomes retryCount, returned by getRetryCount2.
            numberOption6Set = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setFilePath(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            // This int overload becomes bufferSize2, returned by getMaxFileSize.
            numberOption2 = i;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setActive(String textOption32) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes diskTag, returned by getReportUrl.
            this.textOption32 = textOption32;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setBatchSize(String s) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes buttonText, which getProxyHost resolves as an app ID.
            textOption22 = s;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAllowRetry(boolean z) {
            long currentTimeMillis = System.currentTimeMillis();
            // Overrides isActive2's false. The value becomes hasAppenders, returned by isPremium.
            flagOption17 = z;
            flagOption17Set = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setFilter(String value) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes appId3, returned by getAppName.
            textOption1 = value;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setFooterText(String textOption17) {
            long currentTimeMillis = System.currentTimeMillis();
            // Shares its field with setBaseUrl. The value becomes the config's baseUrl, resolved
            // with type 1 by getBaseUrl2.
            this.textOption17 = textOption17;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setMaxFileCount(String s) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes compress, returned by getProxy.
            textOption36 = s;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setCategory2(String textOption20) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes the config's callbackUrl, which getFallbackUrl resolves with type 1.
            this.textOption20 = textOption20;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setRegion(String textOption13) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes cacheDir2, returned by getArchiveDir.
            this.textOption13 = textOption13;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setCacheDir(String textOption37) {
            long currentTimeMillis = System.currentTimeMillis();
            // Becomes apiKey, returned by getFilePath.
            this.textOption37 = textOption37;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }
        private String locale;
        private String region;
        private String logFileName;
        private String build;
        private String apiUrl;
        private String dateFormat;
        private String timeZone;
        private int cookieVersion;
        private int maxFileCount;
        private String storagePath;
        private AppInitializer.Action compressMode;
        private String compressType;
        private String requestBody;
        private String subCategory;
        private String extra;
        private boolean enabled;
        private String subChannel;
        private String asyncLabel;
        private String protocol;
        private boolean rotateDaily;
        private String activityName;
        private AdListener adConfig;
        private Loader filter;
        private String pageTag;
        private boolean closeFlag;
        private int delay;
        private boolean ready;

        @Override
        public String toString() {
            // Joins Builder fields between separators decoded anew on each call.
            // Arrays.deepToString renders a null appenders array as the text null, and string
            // concatenation prints other null fields the same way, so this never throws on unset
            // values.
            long startTime = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + logLevel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + basicMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryPoint
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + region
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logFileName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + build
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + apiUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + dateFormat
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeZone
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cookieVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxFileCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDir
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + storagePath
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + compressMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + label
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + compressType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + body
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + description
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + host
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceModel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + subCategory
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tags
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + encoding
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + header
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + footer
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + category
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + charset
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + content
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + language
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + colorEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + legacyMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cookie
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + callerInfo
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + subChannel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + asyncLabel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + protocol
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowRetry
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appendMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + batchSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheable
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rotateDaily
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + apiEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + handlerClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCallback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + filter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + analyticsId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + closeFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(appenders)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + prefetch
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + queueSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + excludedTags
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + analytics
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + blocking
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ready
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + flushOnExit
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + headers
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Elapsed-time check whose threshold is never reached in practice
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012497L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }
    /**
     * Holds 1, like MODE_DEFAULT, MODE_SIMPLE and MODE_ENABLED, so comparing an int against any of
     * these four constants gives the same answer.
     */
    public static final int MODE_ALTERNATE = 1;
    public static final int MODE_ENABLED = 1;
    private String userId;
    private String subtitle;
    private String label;
    private String header;
    private String footer;
    private String placement;
    private String deeplink;
    private boolean silent;
    private boolean testMode;
    private String contentId;
    private String source;
    private String cookie;
    private String fileName;
    private boolean landscape;
    private boolean strictMode;
    private boolean autoClose;
    private boolean showCloseButton;
    private boolean closeOnTap;
    private boolean preload;
    private Class<? extends ServiceComponent> serviceClass;
    private Class<? extends HostProvider> hostProviderClass;
    private AdListener adListener;
    private AdService adService;
    private Loader loader;
    private ParamSigner paramSigner;
    private int numberOption1;
    private boolean flagOption1;
    private String textOption1;
    private String textOption2;
    private String textOption3;
    private String textOption4;
    private String textOption5;
    private String textOption6;
    private String textOption7;
    private String textOption8;
    private String textOption9;
    private String textOption10;
    private String textOption11;
    private String textOption12;
    private String textOption13;
    private int numberOption2;
    private int numberOption3;
    private String textOption14;
    private String textOption15;
    private AppInitializer.Action action;
    private String textOption16;
    private String textOption17;
    private String textOption18;
    private String textOption19;
    private String textOption20;
    private String textOption21;
    private String textOption22;
    private String textOption23;
    private String textOption24;
    private String textOption25;
    private boolean flagOption2;
    private String textOption26;
    private String textOption27;
    private List<String> listOption1;
    private boolean flagOption3;
    private boolean flagOption4;
    private String textOption28;
    private String textOption29;
    private String textOption30;
    private String textOption31;
    private String textOption32;
    private String textOption33;
    private String textOption34;
    private boolean flagOption5;
    private boolean flagOption6;
    @Deprecated
    private boolean flagOption7;
    private String textOption35;
    private String textOption36;
    private String textOption37;
    private String textOption38;
    private String textOption39;
    private boolean flagOption8;
    private boolean flagOption9;
    private int numberOption4;
    private boolean flagOption10;
    private boolean flagOption11;
    private String textOption40;
    private boolean flagOption12;
    private Class<? extends AdInstance> adSource;
    private Class<? extends AdService2> isMode;
    private AdCallback adCallback;
    private Class<? extends Activity> dependency;
    private String textOption41;
    private String textOption42;
    private boolean flagOption13;
    private LogConfigE[] uniqueId;
    private boolean flagOption14;
    private int numberOption5;
    private List<String> listOption2;
    private int numberOption6;
    private boolean flagOption15;
    private boolean flagOption16;
    private boolean flagOption17;
    private Map<String, List<String>> subUrls;

    private int logLevel;
    private boolean basicMode;
    private String entryPoint;
    private String filePath;
    private String logFileName;
    private String apiUrl;
    private String dateFormat;
    private int cookieVersion;
    private int maxFileCount;
    private String storagePath;
    private String compressType;
    private String subCategory;
    private String charset;
    private String content;
    private String language;
    private String subChannel;
    private String asyncLabel;
    private boolean allowRetry;
    private boolean cacheable;
    private boolean rotateDaily;
    private Class<? extends AdService2> loaderClass;
    private String pageTag;
    private String analyticsId;
    private boolean closeFlag;
    private int queueSize;
    private int delay;
    private boolean ready;
    private Map<String, List<String>> headers;
}
