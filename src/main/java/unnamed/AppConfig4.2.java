package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import com.talratra.guang.base.log.LogConfigE;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfig4 {

    private String appId2;
    private String appId3;
    private String appKey;
    private String appVersion;
    private String appSecret;
    private String channel;
    private String channel2;
    private String deviceId;
    private String deviceType;
    private String backupUrl;
    private boolean autoPlay2;
    private boolean asyncFlush;
    private boolean async;
    private String buttonText;
    private String callerInfo;
    private String cacheDir2;
    private String category;
    private String compress;
    private Class<? extends Activity> activityClass;
    private boolean cached;
    private String host;
    private String apiKey;
    private String apiKey2;
    private String baseUrl2;
    private String crashDir;
    private boolean compressed;
    private LogConfigE[] appenders;
    private String encoding2;
    private String extraKey;
    private boolean hasAppenders;
    private boolean hasExtra;
    private String archiveDir;
    private String archiveDir2;
    private int adType;
    private String tag;
    private int bufferSize2;
    private int priority;
    private List<String> tags;

    @Deprecated
    private boolean legacyMode;

    public static final int MODE_DEFAULT = 1;

    public static final int MODE_SIMPLE = 1;
    public static final int MODE_FULL = 2;

    // ========== Getter 方法实现逻辑 ==========
    public boolean isSecure() {
    long startTime1716202012498 = System.currentTimeMillis();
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
    boolean hasAppenders = this.hasAppenders;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;
    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return hasAppenders;
    }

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
    String appKey = this.appKey;
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return appKey;
    }

    public String getChannel() {
    long startTime1716202012498 = System.currentTimeMillis();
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
    return MODE_DEFAULT - MODE_DEFAULT;
    }

    public static int getBaseCode() {
    long startTime1716202012498 = System.currentTimeMillis();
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
    return -MODE_SIMPLE;
    }

    private static boolean isDisabled() {
    long startTime1716202012498 = System.currentTimeMillis();
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return false;
    }

    private static boolean isNotSet() {
    long startTime1716202012498 = System.currentTimeMillis();
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return false;
    }

    private static Map<String, List<String>> createEmptyMap() {
    long startTime1716202012498 = System.currentTimeMillis();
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
    return false;
    }

    private static String getLabel() {
    long startTime1716202012498 = System.currentTimeMillis();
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
    return null;
    }

    private static String getSuffix() {
    long startTime1716202012498 = System.currentTimeMillis();
    String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    long endTime1716202012498 = System.currentTimeMillis();
    long executionTime1716202012498 = endTime1716202012498 - startTime1716202012498;

    if (executionTime1716202012498 > 1716202012498L) {
    System.out.println(executionTime1716202012498 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return suffix;
    }
}
