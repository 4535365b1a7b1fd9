/*
 * Keeps one process-wide SdkManager, created by the nested SingletonHolder, which builds and
 * caches an AppConfig4 on its first request. getOrCreateSdk fills an AppConfig4.Builder from the
 * AdRequest, static AppConstants6 values, environment and device checks, the channel, the app name
 * and a page-URL lambda. It then maps the request's FeatureFlags to LogConfigE appenders through
 * buildLogConfigs. Later calls return the cached instance whatever request they pass.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class SdkManager {

    /**
     * Reading SingletonHolder here starts its initialization, which calls the public constructor.
     * Both INSTANCE fields therefore refer to the same object.
     */
    private static final SdkManager INSTANCE = SingletonHolder.getInstance();

    /**
     * Set once by getOrCreateSdk after a successful build and never cleared.
     */
    private AppConfig4 sdkInstance;

    private SdkManager() {
    }

    /**
     * The argument is ignored. This constructor only delegates to the private one, and
     * SingletonHolder calls it with null.
     */
    public SdkManager(Object constructorMarker) {
        this();
    }

    /**
     * 将 FeatureFlags 映射为 LogConfigE 数组，flags 为空时只输出广告加载与广告源日志
     */
    private LogConfigE[] buildLogConfigs(FeatureFlags flags) {
        // Null flags give a fixed default of two appenders, AD_LOAD and AD_SOURCE.
        if (flags == null) {
            return new LogConfigE[]{
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE
            };
        }

        // Appenders follow flag order 1 to 13. Flags that are all false give an empty array,
        // unlike the null case.
        List<LogConfigE> configList = new ArrayList<>();

        if (flags.getFlag1()) configList.add(LogConfigE.USER_TAG);
        if (flags.getFlag2()) configList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        if (flags.getFlag3()) configList.add(LogConfigE.AD_STATIST_LOG);
        if (flags.getFlag4()) configList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        if (flags.getFlag5()) configList.add(LogConfigE.AD_LOAD);
        if (flags.getFlag6()) configList.add(LogConfigE.HIGH_ECPM);
        if (flags.getFlag7()) configList.add(LogConfigE.NET_REQUEST);
        if (flags.getFlag8()) configList.add(LogConfigE.INNER_SENSORS_DATA);
        if (flags.getFlag9()) configList.add(LogConfigE.WIND_CONTROL);
        if (flags.getFlag10()) configList.add(LogConfigE.BEHAVIOR);
        if (flags.getFlag11()) configList.add(LogConfigE.AD_SOURCE);
        if (flags.getFlag12()) configList.add(LogConfigE.PUSH);
        if (flags.getFlag13()) configList.add(LogConfigE.AD_LOADER_INTERCEPT);

        return configList.toArray(new LogConfigE[0]);
    }


    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * 创建 AppConfig4 实例，只在第一次调用时构建
     *
     * @param request 构建配置所需参数的对象
     * @return 配置后的 AppConfig4 实例
     */
    public AppConfig4 getOrCreateSdk(@NonNull AdRequest request) {
        // Returns the first built config. Slot, activity class, blocking and flags of any later
        // request are never applied.
        if (sdkInstance != null) {
            return sdkInstance;
        }
        AppConfig4.Builder builder = AppConfig4.createConfigBuilder()
                .setSlot(request.slot)
                .setPriority(DeviceInfoCollector.isIdentityUnknown() ? 0 : DeviceInfoCollector.isIdentityEmpty() ? 2 : 1)
                .setFilter(AppConstants6.constant22)
                .setDeviceModel(AppConstants6.constant27)
                .setUserId(AppConstants6.baseUrl)
                .setBaseUrl(AppConstants6.baseUrl)
                .setCookie(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setSubtitle(AppConstants6.certificate)
                // 设置渠道
                .setChannel(ChannelManager.getChannel(AppUtils2.getApplication()))
                .setRegion(AppConstants6.constant68)
                .setFilePath(AppConstants6.constant69)
                .setEnabled(AppConstants6.constant10)
                // 应用名称
                .setAppName(AppUtils2.getApplication().getResources().getString(R.string.app_name))
                .setPageUrl(() -> ComponentManager.Companion.getInstance().getComponent().getPageUrl())
                .setSource(AppConstants6.constant11)
                .setLabel2(AppConstants6.constant50)
                .setFooter(AppConstants6.constant51)
                .setTitle(AppConstants6.constant52)
                .setBatchSize(AppConstants6.constant57)
                .setCallbackUrl(AppConstants6.constant58)
                .setFileName(AppConstants6.callbackFileName)
                .setFileName2(AppConstants6.tagsValue)
                .setTag(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setNamespace(AppConstants6.constant62)
                .setPlacement(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setActivityClass(request.activityClass)
                // 是否是调试模式
                .setStrictMode(DebugConfig.isDebug())
                // 是否使用缓存
                .setCacheEnabled(true)
                .setHandlerClass(EventReporter5.class)
                .setReceiverClass(EnvironmentCheck.checkChannel())
                .setTimeout(EnvironmentCheck.isAllowed() ? 1 : 0)
                .setLogLevel(String.valueOf(0))
                .setTags2(EnvironmentCheck.getPresetList())
                .setViewBinder(new PageSettingLoader())
                .setBlocking(request.blocking)
                .setExtraKey(EnvironmentChecker.resolveTag(AppUtils2.getApplication()))
                .setReferrer(EnvironmentChecker.resolveFallbackTag())
                // 日志输出类型
                .setAppenders(buildLogConfigs(request.flags));

        // An appIdOverride that is null or empty falls back to the certificate. Any Throwable here
        // is ignored, and the build goes ahead without an app id set by this block.
        try {
            // 未单独配置 appId 时使用 certificate
            String appId = AppConstants6.appIdOverride;
            if (!TextUtils.isEmpty(appId)) {
                builder.setAppId(appId);
            } else {
                builder.setAppId(AppConstants6.certificate);
            }
        } catch (Throwable ignored) {
        }

        // The instance is cached only after build returns. If build throws, nothing is stored and
        // the next call builds again.
        AppConfig4 server = builder.build();
        sdkInstance = server;
        return server;
    }

    /**
     * Holds the single SdkManager in a static final field, built when this class is first
     * initialized. The private constructor prevents creating further holders.
     */
    public static class SingletonHolder {
        private static final SdkManager INSTANCE = new SdkManager(null);

        private SingletonHolder() {
            // 防止外部实例化
        }

        public static SdkManager getInstance() {
            return INSTANCE;
        }
    }

}
