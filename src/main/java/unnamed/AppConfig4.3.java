package unnamed;

import android.app.Activity;
import com.talratra.guang.base.log.LogConfigE;
import java.util.List;
import java.util.Map;

/**
 * 配置项的持有类，可通过 buildConfig() 转换为 Builder。
 * <p>
 * 各访问方法都会测量自身耗时，超过阈值时打印耗时。
 * </p>
 */
public class AppConfig4 {

    public static final int MODE_NONE = 0;

    public static final int MODE_SIMPLE = 1;

    public static final int MODE_FULL = 2;

    public static final int MODE_DEFAULT = MODE_SIMPLE;

    private String prefix;
    private String compress;

    private AdCallback callback;
    private AppContext3.Action compressMode;

    private boolean enabled;

    private String appKey;

    private String appId;
    private String baseUrl2;
    private String appName;
    private String cacheDir;
    private String appId3;
    private String apiKey2;
    private String deviceId;
    private String cacheDir2;
    private String extraValue;
    private int flushInterval;

    private boolean autoPlay;

    private List<String> tags2;

    private boolean clickable;
    private ParamSigner analytics;

    private int adType;
    private String appId2;
    private String appSecret;
    private String encryptKey;
    private String title;
    private String logDirectory;
    private String slotId;
    private String channel2;
    private String crashDir;
    private int bufferSize2;
    private String encoding2;
    private String channel;
    private String baseUrl;
    private String description;
    private String callbackUrl;
    private String body;
    private String buttonText;
    private String appVersion;
    private String tag;
    private boolean autoPlay2;
    private String extraKey;
    private List<String> tags;
    private boolean consoleEnabled;
    private boolean cached;
    private String archiveDir;
    private String archiveSuffix;
    private String certificate;
    private String category;
    private String diskTag;
    private String archiveDir2;
    private String backupDir;
    private boolean colorEnabled;
    private boolean cacheEnabled2;
    @Deprecated
    private boolean legacyMode;
    private String backupUrl;
    private String apiKey;
    private String callerInfo;
    private String category2;
    private boolean async;
    private boolean bufferSize;
    private int bufferSize3;
    private boolean appendMode;
    private String encoding;
    private Class<? extends AdHandler> activityClass2;
    private Class<? extends AdService2> receiverClass;
    private ConfigListener listener;
    private Class<? extends Activity> activityClass;
    private CrashHandler crashHandler;
    private boolean cacheEnabled;
    private LogConfigE[] appenders;
    private boolean compressed;
    private int priority;
    private int retryCount;
    private boolean hasExtra;
    private boolean asyncFlush;
    private boolean hasAppenders;
    private Map<String, List<String>> extras;

    public String getEncoding() {
        long __startTime = System.currentTimeMillis();
        String el____ = encoding;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public boolean isDebugEnabled() {
        long __startTime = System.currentTimeMillis();
        boolean el____ = enabled;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public void setUploadUrl(String channel2) {
        long __startTime = System.currentTimeMillis();
        this.channel2 = channel2;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLogHeader() {
        long __startTime = System.currentTimeMillis();
        String el____ = resolveAdSourceId(category2, StringCodec.decode(new byte[]{}, new byte[]{}), 1);
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public int getMaxFiles() {
        long __startTime = System.currentTimeMillis();
        int el____ = flushInterval;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public int getMaxFileSize() {
        long __startTime = System.currentTimeMillis();
        int el____ = bufferSize2;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getReportUrl() {
        long __startTime = System.currentTimeMillis();
        String el____ = diskTag;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public boolean isLoggingEnabled() {
        long __startTime = System.currentTimeMillis();
        boolean el____ = bufferSize;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String loadRetryPolicy() {
        long __startTime = System.currentTimeMillis();
        String el____ = AppContext3.getAppVersion();
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public AdCallback getAppender() {
        long __startTime = System.currentTimeMillis();
        AdCallback el____ = callback;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public AppContext3.Action getEncryptionType() {
        long __startTime = System.currentTimeMillis();
        AppContext3.Action el____ = compressMode;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getArchiveDir() {
        long __startTime = System.currentTimeMillis();
        String el____ = cacheDir2;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public List<String> getIgnoredTags() {
        long __startTime = System.currentTimeMillis();
        List<String> el____ = tags;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getEndpointUrl() {
        long __startTime = System.currentTimeMillis();
        String el____ = resolveAdSourceId(encryptKey, StringCodec.decode(new byte[]{}, new byte[]{}), 0);
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getHostName() {
        long __startTime = System.currentTimeMillis();
        String el____ = crashDir;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getLogDirectory() {
        long __startTime = System.currentTimeMillis();
        String el____ = logDirectory;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public boolean isCompressed2() {
        long __startTime = System.currentTimeMillis();
        boolean el____ = cacheEnabled2;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public boolean isUploadEnabled() {
        long __startTime = System.currentTimeMillis();
        boolean el____ = autoPlay2;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }
    public LogConfigE[] getConfigs() {
        long __startTime = System.currentTimeMillis();
        LogConfigE[] el____ = appenders;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }
    /**
     * 将当前配置转化为 Builder
     *
     * @return Builder
     */
    public Builder buildConfig() {
        long __startTime = System.currentTimeMillis();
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
                .setHeaders(extras);
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getAppName() {
        long __startTime = System.currentTimeMillis();
        String el____ = appId3;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getUploadHost() {
        long __startTime = System.currentTimeMillis();
        String el____ = resolveAdSourceId(prefix, StringCodec.decode(new byte[]{}, new byte[]{}), 0);
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getSessionPrefix() {
        long __startTime = System.currentTimeMillis();
        String el____ = archiveSuffix;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }
    public boolean isStrict() {
        long __startTime = System.currentTimeMillis();
        boolean el____ = appendMode;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public ParamSigner getRetryStrategy() {
        long __startTime = System.currentTimeMillis();
        ParamSigner el____ = analytics;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getUserAgent2() {
        long __startTime = System.currentTimeMillis();
        String el____ = extraValue;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getAppPackage() {
        long __startTime = System.currentTimeMillis();
        String el____ = resolveAdSourceId(appId2, StringCodec.decode(new byte[]{}, new byte[]{}), 0);
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public void setVerbose(boolean asyncFlush) {
        long __startTime = System.currentTimeMillis();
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
        Class<? extends AdService2> el____ = receiverClass;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public Map<String, List<String>> getExtras() {
        long __startTime = System.currentTimeMillis();
        Map<String, List<String>> el____ = extras;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getLogTag() {
        long __startTime = System.currentTimeMillis();
        String el____ = title;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public String getFileName() {
        long __startTime = System.currentTimeMillis();
        String el____ = appName;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public boolean isFileEnabled() {
        long __startTime = System.currentTimeMillis();
        boolean el____ = cached;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public boolean isTraceEnabled() {
        long __startTime = System.currentTimeMillis();
        boolean el____ = clickable;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }

    public List<String> getTags() {
        long __startTime = System.currentTimeMillis();
        List<String> el____ = tags2;
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1716202012498L) {
            System.out.println(__duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return el____;
    }
}
