package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ProcessUtils;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Entry of the ad layer: holds the application, the ad configuration (AppConfig4) that the primary SDK's init
 * hands in, and the device values (OAID, channel, user key) that the ad requests carry.
 */
public final class AppInitializer {

    /** How the ad layer's log files are packed. */
    public enum Action {
        NONE,
        GZIP,
        ENCRYPT
    }

    private static final AppInitializer INSTANCE = new AppInitializer();
    private static volatile Application application;
    private static volatile AppConfig4 config;
    private static volatile boolean initStarted;
    private static volatile boolean ready;
    private static final Params PARAMS = new Params();
    private static final KvStore KV_STORE = new KvStore();

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    /** Starts the ad layer with its configuration and creates its modules; ready once the ad sources have reported in. */
    public static synchronized void init(Application app, AppConfig4 appConfig) {
        application = app;
        AppContext.setApplication(app);
        config = appConfig;
        initStarted = true;
        app.registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(appConfig));
        // the ad layer's modules (user, WeChat, Alipay, SMS, purchase, status ...) are registered and created
        ClassMapRegistry.registerAll();
        ClassMappingRegistrar.registerMappings();
        ModuleRegistry.initAll(app);
        EventReporter3.getInstance(app).reportDevice();
        AdSourceConfigManager.init(app);
    }

    public static void markReady() {
        ready = true;
    }

    public static boolean isInitStarted() {
        return initStarted;
    }

    public static boolean isReady() {
        return ready;
    }

    public static Application getApplication() {
        Application app = application;
        return app != null ? app : AppContextHolder.getApplication();
    }

    public static AppConfig4 getConfig() {
        return config;
    }

    public static Params getParams() {
        return PARAMS;
    }

    public static KvStore getKvStore() {
        return KV_STORE;
    }

    /** The activity the SDKs return to: the launch activity of the configuration. */
    public Class<? extends Activity> getEntryActivityClass() {
        AppConfig4 appConfig = config;
        return appConfig == null ? null : appConfig.getActivityClass();
    }

    public static Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static boolean isDebugMode() {
        return DebugConfig.isDebug();
    }

    public static String getAppId() {
        return KV_STORE.prefs().getString(KvStore.KEY_APP_ID, "");
    }

    public static String getAppVersion() {
        Application app = getApplication();
        return AppUtils4.getVersionName(app, app.getPackageName());
    }

    public static String getDeviceKey(Context context) {
        return DeviceInfoCollector.getDeviceIdentifier(context);
    }

    public static String getDeviceToken() {
        return getDeviceKey(getApplication());
    }

    public static JSONObject buildDeviceInfo() {
        return DeviceInfoCollector.buildDeviceInfoBasic(getApplication());
    }

    /** Whether the user has agreed to the privacy policy (then the ad SDKs may collect device data). */
    public static boolean isAdPolicyAccepted() {
        return AppStatePrefs.getInstance().getFlag();
    }

    public static boolean isPrivacyRestricted() {
        return !isAdPolicyAccepted();
    }

    /** 0: full mode (policy accepted), 1: restricted mode. */
    public static int getPrivacyMode() {
        return isAdPolicyAccepted() ? 0 : 1;
    }

    public static String getUserKey() {
        return KV_STORE.prefs().getString(KvStore.KEY_USER_KEY, "");
    }

    public static void setUserKeyValue(String value) {
        KV_STORE.prefs().edit().putString(KvStore.KEY_USER_KEY, value).apply();
    }

    /** Stores the OAID that the device service gave, for the ad requests. */
    public static void selectAltStore(String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            KV_STORE.prefs().edit().putString(KvStore.KEY_OAID, oaid).apply();
        }
    }

    public static boolean isMainProcess() {
        return ProcessUtils.isMainProcess();
    }

    public static boolean isCurrentProcess(Context context) {
        return context != null && context.getPackageName().equals(ProcessUtils.getCurrentProcessName());
    }

    public static void reportEvent(String eventName, JSONObject properties) {
        AnalyticsReporter.trackEvent(eventName, properties);
    }

    /** Switches of the ad-position configuration. */
    public static final class Params {
        private volatile boolean remotePositionEnabled = true;
        private volatile boolean delayLoad;

        public boolean isRemotePositionEnabled() {
            return remotePositionEnabled;
        }

        public void setRemotePositionEnabled(boolean value) {
            remotePositionEnabled = value;
        }

        public boolean isDelayLoad() {
            return delayLoad;
        }

        public void setDelayLoad(boolean value) {
            delayLoad = value;
        }
    }

    /** Device values of the ad requests, kept in the ad layer's preferences. */
    public static final class KvStore {
        static final String KEY_OAID = "oaid";
        static final String KEY_APP_ID = "app_id";
        static final String KEY_USER_KEY = "user_key";
        private static final String STORE = "ad_device_store";

        SharedPreferences prefs() {
            return getApplication().getSharedPreferences(STORE, Context.MODE_PRIVATE);
        }

        public String getOaid() {
            return prefs().getString(KEY_OAID, "");
        }

        public String get() {
            return getOaid();
        }

        public String getId() {
            return getDeviceToken();
        }

        public String getChannelId() {
            return ChannelManager.getChannel(getApplication());
        }

        public String getCountryCode() {
            return Locale.getDefault().getCountry();
        }

        /** The app store the app was installed from. */
        public String getMarket() {
            Application app = getApplication();
            String installer = app.getPackageManager().getInstallerPackageName(app.getPackageName());
            return installer == null ? "" : installer;
        }
    }
}
