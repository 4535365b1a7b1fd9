package unnamed;

import android.app.Activity;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AppConfig4 {
    public static final int MODE_NONE = 0;
    public static final int MODE_SIMPLE = 1;
    public static final int MODE_FULL = 2;
    public static final int MODE_DEFAULT = MODE_SIMPLE;

    private int logLevel;
    private boolean basicMode;
    private String locale;
    private String entryPoint;
    private String region;
    private String filePath;
    private String fileName;
    private String appId;
    private String encryptKey;
    private String logFileName;
    private String build;
    private String appName;
    private String apiUrl;
    private String dateFormat;
    private String timeZone;
    private int cookieVersion;
    private int maxFileCount;
    private String cacheDir;
    private String storagePath;
    private AppInitializer.Action compressMode;
    private String label;
    private String channel;
    private String compressType;
    private String body;
    private String baseUrl;
    private String description;
    private String host;
    private String callbackUrl;
    private boolean cacheEnabled;
    private String subCategory;
    private List<String> tags;
    private boolean enabled;
    private boolean cached;
    private String encoding;
    private String header;
    private String footer;
    private String category;
    private String charset;
    private String content;
    private String language;
    private boolean colorEnabled;
    @Deprecated
    private boolean legacyMode;
    private String cookie;
    private String callerInfo;
    private String subChannel;
    private String asyncLabel;
    private boolean allowRetry;
    private boolean appendMode;
    private int batchSize;
    private boolean cacheable;
    private boolean rotateDaily;
    private Class<? extends AdService2> loaderClass;
    private AdCallback adCallback;
    private Class<? extends Activity> activityClass;
    private String pageTag;
    private String analyticsId;
    private boolean closeFlag;
    private LogConfigE[] appenders;
    private boolean prefetch;
    private int queueSize;
    private List<String> excludedTags;
    private int delay;
    private ParamSigner analytics;
    private boolean ready;
    private Map<String, List<String>> headers;

    public static class Builder {
        private int logLevel;
        private boolean basicMode;
        private String locale;
        private String entryPoint;
        private String region;
        private String filePath;
        private String fileName;
        private String appId;
        private String encryptKey;
        private String logFileName;
        private String build;
        private String appName;
        private String apiUrl;
        private String dateFormat;
        private String timeZone;
        private int cookieVersion;
        private int maxFileCount;
        private String cacheDir;
        private String storagePath;
        private AppInitializer.Action compressMode;
        private String label;
        private String channel;
        private String compressType;
        private String body;
        private String baseUrl;
        private String description;
        private String host;
        private String callbackUrl;
        private String requestBody;
        private String deviceModel;
        private boolean cacheEnabled;
        private String subCategory;
        private String extra;
        private List<String> tags;
        private boolean enabled;
        private boolean cached;
        private String encoding;
        private String header;
        private String footer;
        private String category;
        private String charset;
        private String content;
        private String language;
        private boolean colorEnabled;
        private boolean legacyMode;
        private boolean proxyEnabled;
        private String cookie;
        private String callerInfo;
        private String subChannel;
        private String asyncLabel;
        private String protocol;
        private boolean allowRetry;
        private boolean appendMode;
        private int batchSize;
        private boolean cacheable;
        private boolean rotateDaily;
        private String activityName;
        private boolean apiEnabled;
        private Class<? extends AdInstance> handlerClass;
        private Class<? extends AdService2> loaderClass;
        private AdListener adConfig;
        private AdCallback adCallback;
        private Class<? extends Activity> activityClass;
        private Loader filter;
        private String pageTag;
        private String analyticsId;
        private boolean closeFlag;
        private LogConfigE[] appenders;
        private boolean prefetch;
        private int queueSize;
        private List<String> excludedTags;
        private int delay;
        private ParamSigner analytics;
        private boolean blocking;
        private boolean ready;
        private boolean flushOnExit;
        private Map<String, List<String>> headers;
        private boolean consoleEnabled;

        @Override
        public String toString() {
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
}
