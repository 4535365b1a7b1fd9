/*
 * Connects the SDK host interfaces to the app's own singletons. Most methods read one value from
 * AppInitializer, its config or key-value store, PositionCacheStore or PrivacyPolicyManager, and
 * the rest pass a report or action on to ReportUploader or AdIntentHelper. The AdConfig4 members
 * add no logic; each calls one SdkHost method, so a change to that method reaches every alias that
 * routes to it. The class declares no fields and reads only the inherited application field.
 * isDebug feeds both getAppVersionCode and getServerEnv, so AppInitializer.isDebugMode decides the
 * debug override and the server environment number together.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Exposes the app's configuration, device data and reporting helpers to the SDK.
 * Every method measures its own run time and prints it only past a very large threshold.
 */
public class SdkBridge extends BaseSdkHost implements SdkHost, AdConfig4 {

    /**
     * Builds the text that getTagList logs: a decoded prefix, then each element followed by a
     * decoded separator, then a decoded suffix. For a list [a, b] the output is prefix, a,
     * separator, b, separator, suffix, so the separator also follows the last element. A null
     * element is written as "null" by StringBuilder. A null or empty list yields only the prefix
     * and suffix.
     */
    private String joinList(List<?> list) {
        // Every bridge method repeats this timing pattern. The result is computed before endTime
        // is read, so the threshold check never changes what is returned, and any output goes to
        // System.out rather than AppLogger.
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (list != null && list.size() > 0) {
            for (Object o : list) {
                sb.append(o).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isConfigReady() {
        long startTime = System.currentTimeMillis();
        AdConfig6 config = PositionCacheStore.getAdSourceConfig();
        boolean result;
        if (config == null) {
            AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String status = config.status == 1 ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        }
        result = config != null && config.status == 1;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getChannelId() {
        long startTime = System.currentTimeMillis();
        String result = AppInitializer.getKvStore().getChannelId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Class<? extends AdInstance> getActivityClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends AdInstance> result = AppInitializer.getConfig().getHandlerClass();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isTrackingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = PrivacyPolicyManager.getInstance().isEnabled();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getCountryCode() {
        long startTime = System.currentTimeMillis();
        String result = AppInitializer.getKvStore().getCountryCode();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String result = AppInitializer.getDeviceKey(AppInitializer.getApplication());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
        int result = 30042;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getConstantText() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isServiceMissing() {
        long startTime = System.currentTimeMillis();
        boolean result = AppInitializer.getConfig() == null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void storeJsonEntry(String key, JSONObject json) {
        long startTime = System.currentTimeMillis();
        ReportUploader.sendObject(key, json);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String result = AppInitializer.getAppId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = AppInitializer.getConfig().getPriority();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSessionToken() {
        long startTime = System.currentTimeMillis();
        String result = null;
        if (AppInitializer.getConfig() != null) {
            result = AppInitializer.getConfig().getToken();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isFeatureOn() {
        long startTime = System.currentTimeMillis();
        boolean result = AppInitializer.getConfig().isEnabled();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isTestMode() {
        long startTime = System.currentTimeMillis();
        boolean result = AppInitializer.isMainProcess();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getPlaceholder() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    @Override
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int result = AppInitializer.getPrivacyMode();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String result = AppInitializer.getAppVersion();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void saveToPrefs(Context context, String url) {
        long startTime = System.currentTimeMillis();
        AdIntentHelper.handleAdAction(context, url);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isInitStarted() {
        long startTime = System.currentTimeMillis();
        boolean result = AppInitializer.isInitStarted();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setApplication(Application app) {
        long startTime = System.currentTimeMillis();
        super.setApplication(app);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        boolean result = AppInitializer.isDebugMode();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAccountId() {
        long startTime = System.currentTimeMillis();
        String result = null;
        if (AppInitializer.getConfig() != null) {
            result = AppInitializer.getConfig().getSecret();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDeviceModel() {
        long startTime = System.currentTimeMillis();
        String result = AppInitializer.getConfig().getDeviceModel();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isUpdateRequired() {
        long startTime = System.currentTimeMillis();
        boolean result = AppInitializer.isPrivacyRestricted();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getLanguage() {
        long startTime = System.currentTimeMillis();
        // Returns AppInitializer.getDeviceToken(); getCustomDeviceId forwards here.
        String result = AppInitializer.getDeviceToken();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getAppVersionCode() {
        long startTime = System.currentTimeMillis();
        Context context = AppInitializer.getApplication();
        // In debug builds a positive override value takes precedence over the installed version code
        if (isDebug()) {
            String code = SdkBridge2.fetchString();
            // The override string is parsed twice. A non-numeric value throws
            // NumberFormatException out of this method instead of falling back. For example "512"
            // returns 512, while "0" or "-3" fails the test and drops to the installed version
            // code.
            if (code != null && Integer.parseInt(code) > 0) {
                int result = Integer.parseInt(code);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012566L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        // Looks up the installed version code for the app's own package through PackageUtils.
        int result = PackageUtils.getVersionCode(context, context.getPackageName());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getTagList() {
        long startTime = System.currentTimeMillis();
        List<String> tags = null;
        AdConfig6 config = PositionCacheStore.getAdSourceConfig();
        if (config == null) {
            AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            tags = config.tags;
            AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinList(tags));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    @Override
    public void sendLogEntry(JSONObject reportInfo) {
        long startTime = System.currentTimeMillis();
        EventEntry eventEntry = new EventEntry();
        eventEntry.category = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventType = reportInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String content = reportInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventEntry.eventType = eventType;
        eventEntry.content = content;
        ReportUploader.reportBean(eventEntry);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject getExtraInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject result = AppInitializer.buildDeviceInfo();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String result = AppInitializer.getConfig().getSessionPrefix();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getMarket() {
        long startTime = System.currentTimeMillis();
        String result = AppInitializer.getKvStore().getMarket();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getCarrierName() {
        long startTime = System.currentTimeMillis();
        String result = AppInitializer.getUserKey();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // AdConfig4: the same host interface under its other names; each answers through the SdkHost member of that meaning

    @Override
    public Application getApplication() {
        // getApplication and getApplicationContext return the same inherited object, which works
        // because an Application is a Context.
        return application;
    }

    @Override
    public Context getApplicationContext() {
        return application;
    }

    @Override
    public String getAppId() {
        return getRegion();
    }

    @Override
    public String getAppKey() {
        return getSessionToken();
    }

    @Override
    public String getAppSecret() {
        return getAccountId();
    }

    @Override
    public String getAppTag() {
        return getSessionId();
    }

    @Override
    public String getAppChannel() {
        return getChannelId();
    }

    @Override
    public String getChannel() {
        return getChannelId();
    }

    @Override
    public String getSubChannel() {
        return getMarket();
    }

    @Override
    public String getProductId() {
        return getConstantText();
    }

    @Override
    public String getSdkVersionName() {
        return getServerUrl();
    }

    @Override
    public String getBuildType() {
        return getPlaceholder();
    }

    @Override
    public String getApkSignature() {
        return getPlaceholder();
    }

    @Override
    public int getEnvironment() {
        return getPriority();
    }

    @Override
    public int getServerEnv() {
        // Gives 1 when isDebug is true and 0 otherwise. getServerType and getServerMode return the
        // same number, so with isDebugMode true all three give 1.
        return isDebug() ? 1 : 0;
    }

    @Override
    public int getServerType() {
        return getServerEnv();
    }

    @Override
    public int getServerMode() {
        return getServerEnv();
    }

    @Override
    public String getEncodedSecret() {
        return getAccountId();
    }

    @Override
    public String getSecretKey() {
        return getSessionToken();
    }

    @Override
    public List<String> getWhitelist() {
        return getTagList();
    }

    @Override
    public String getCustomDeviceId() {
        return getLanguage();
    }

    @Override
    public boolean useFixedDeviceId() {
        return isUpdateRequired();
    }

    @Override
    public String getIdentifierKey() {
        return getCarrierName();
    }

    @Override
    public String getOaid() {
        // Unlike the other aliases, this reads the key-value store directly instead of going
        // through a timed SdkHost method.
        return AppInitializer.getKvStore().getOaid();
    }

    @Override
    public String getDeviceName() {
        return getDeviceModel();
    }

    @Override
    public boolean isAndroidIdDisabled() {
        return isUpdateRequired();
    }

    @Override
    public boolean isImeiDisabled() {
        return isUpdateRequired();
    }

    @Override
    public boolean isEnabled() {
        return isTrackingEnabled();
    }

    @Override
    public boolean isBlocked() {
        return isServiceMissing();
    }

    @Override
    public boolean isDisabled() {
        // The opposite of isConfigReady: true when the ad source config is missing or its status
        // is anything other than 1.
        return !isConfigReady();
    }

    @Override
    public Class<? extends AdInstance> getImplClass() {
        return getActivityClass();
    }

    @Override
    public void reportEvent(String eventName, JSONObject params) {
        // Goes through storeJsonEntry, so the event name and params end up at
        // ReportUploader.sendObject.
        storeJsonEntry(eventName, params);
    }

    @Override
    public void report(JSONObject record) {
        sendLogEntry(record);
    }
}
