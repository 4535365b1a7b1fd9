package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告 SDK 的宿主接口：SDK 通过它取得应用配置、设备数据，并交回日志与上报数据
 */
public interface SdkHost {

    boolean isConfigReady();

    String getChannelId();

    Class<? extends AdInstance> getActivityClass();

    boolean isTrackingEnabled();

    String getCountryCode();

    String getDeviceId();

    int getSDKVersionCode();

    String getConstantText();

    boolean isServiceMissing();

    void storeJsonEntry(String key, JSONObject json);

    String getRegion();

    int getPriority();

    String getSessionToken();

    boolean isFeatureOn();

    boolean isTestMode();

    String getPlaceholder();

    int getRetryCount();

    String getServerUrl();

    void saveToPrefs(Context context, String url);

    boolean isInitStarted();

    void setApplication(Application app);

    boolean isDebug();

    String getAccountId();

    String getDeviceModel();

    boolean isUpdateRequired();

    String getLanguage();

    int getAppVersionCode();

    List<String> getTagList();

    void sendLogEntry(JSONObject reportInfo);

    JSONObject getExtraInfo();

    String getSessionId();

    String getMarket();

    String getCarrierName();
}
