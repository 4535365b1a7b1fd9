package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * The host app's side of the ad SDK: app key and secret, channel, build and server environment,
 * device identifiers and the switches for collecting them, and where SDK events are reported.
 * Registered in the module registry (ClassMapRegistry pairs it with SdkBridge); callers take it
 * through {@code ModuleRegistry.get(AdConfig4.class)}.
 */
public interface AdConfig4 extends BaseFunction {

    String getAppId();

    String getAppKey();

    String getAppSecret();

    String getAppTag();

    String getAppChannel();

    String getChannel();

    String getSubChannel();

    String getProductId();

    int getAppVersionCode();

    int getSDKVersionCode();

    String getSdkVersionName();

    String getBuildType();

    String getApkSignature();

    boolean isDebug();

    /** Server environment of the SDK's requests; DeviceInfoUtils picks its hosts by it. */
    int getEnvironment();

    /** 0 when the config server is the production one. */
    int getServerEnv();

    /** 0 when ad requests go to the production host. */
    int getServerType();

    /** 0 when reports go to the production host. */
    int getServerMode();

    String getEncodedSecret();

    String getSecretKey();

    /** Request paths that are sent without the common interceptor's signature. */
    List<String> getWhitelist();

    String getDeviceId();

    String getCustomDeviceId();

    /** Whether the device id sent to the server is the fixed one of a test build. */
    boolean useFixedDeviceId();

    String getIdentifierKey();

    String getOaid();

    String getDeviceName();

    boolean isAndroidIdDisabled();

    boolean isImeiDisabled();

    /** Whether SDK events are reported at all. */
    boolean isEnabled();

    /** Whether statistics uploads are held back. */
    boolean isBlocked();

    /** Whether the SDK's own ad activity is switched off. */
    boolean isDisabled();

    /** The activity that shows the SDK's ads in this host. */
    Class<? extends AdInstance> getImplClass();

    /** Sends one SDK event with its parameters to the host's analytics. */
    void reportEvent(String eventName, JSONObject params);

    default void trackEvent(String eventName, JSONObject params) {
        reportEvent(eventName, params);
    }

    /** Sends an error record of the SDK to the host. */
    void report(JSONObject record);
}
