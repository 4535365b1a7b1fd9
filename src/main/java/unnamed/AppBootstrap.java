/*
 * Sets up the application's SDKs and analytics through one shared instance. initSdks does the
 * early setup: key-value storage, Umeng pre-initialization, the log adapter and lifecycle
 * monitoring. init stores the launch configuration, configures and initializes the component SDKs,
 * and registers SDK version properties. It runs the analytics path right away only if
 * AppStatePrefs already holds the persisted flag; otherwise start sets that flag and runs the same
 * path once. init must come before start, because trackLaunch writes into launchConfig and would
 * fail while it is still null.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application bootstrap orchestrator.
 * Manages SDK initialization sequence and lifecycle tracking.
 */
public class AppBootstrap {

    /**
     * Taken from Holder's eagerly created instance, so both getInstance methods return the same
     * object.
     */
    private static final AppBootstrap INSTANCE = Holder.getInstance();
    /**
     * Static flag shared by init and start: once true, start returns at once, so start runs the
     * analytics path at most once per process.
     */
    private static boolean initialized = false;
    /**
     * Set by init, then changed by configureComponents and trackLaunch to point launchActivity at
     * MainActivity.
     */
    private AdRequest launchConfig;
    private final Application application;

    public static AppBootstrap getInstance() {
        return INSTANCE;
    }

    private AppBootstrap() {
        // The application comes from AppUtils2 when the singleton is built, so it must already be
        // available when this class is first loaded.
        this.application = AppUtils2.getApplication();
    }

    public static class Holder {
        private static final AppBootstrap INSTANCE = new AppBootstrap();

        private Holder() {
        }

        public static AppBootstrap getInstance() {
            return INSTANCE;
        }
    }

    public void init(AdRequest config) {
        this.launchConfig = config;

        // The app-open provider is opened here first; initAnalytics opens it again later on the
        // analytics path.
        ComponentManager.Companion.getInstance().getAppOpenProvider().openApp();

        DensityUtils3.init(application);

        AppContext.setApplication(application);

        AnalyticsReporter.init(application);

        // Preloading and preference clearing are handed to MainThreadPoster instead of running
        // inline in init.
        MainThreadPoster.post(() -> {
            MainThreadPoster.enqueue(() -> {
                ComponentManager.Companion.getInstance().getAppProvider().preload();
            });

            SharedPrefs.clearPreferences();
        });

        configureComponents();

        // Register SDK version with tracker
        try {
            // configureComponents has already configured and initialized the primary SDK by the
            // time its version code and name are read here.
            int v = ComponentManager.Companion.getInstance().getPrimarySdk().getSDKVersionCode();
            String name = ComponentManager.Companion.getInstance().getPrimarySdk().getSDKVersionName();
            // The properties are registered only when the version name is non-empty; the version
            // code is stored whatever its value, including 0.
            if (!TextUtils.isEmpty(name)) {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
                SensorsDataAPI.sharedInstance().registerSuperProperties(json);
            }
        } catch (JSONException e) {
        }

        // If an earlier start persisted the flag, analytics run now and initialized is set, so a
        // later start call does nothing.
        if (AppStatePrefs.getInstance().getFlag()) {
            initialized = true;
            initAnalytics();
        }

        // Resource release comes last, after every step, including the optional analytics path.
        releaseResources();
    }

    /**
     * Does not touch launchConfig, so it does not depend on init having run; storage is
     * initialized before Umeng pre-init and the log adapter.
     */
    public void initSdks() {
        MmkvProvider.getInstance().init();

        // Initialize pre-configured SDKs (Umeng)
        initUmengPreInit();

        initRouter();

        AppLifecycleMonitor.getInstance().registerLifecycle(application);
    }

    private void configureComponents() {
        // The stored debug identity is passed to the primary SDK only in debug builds and only
        // when it is non-empty.
        if (DebugConfig.isDebug()) {
            String debugId = DeviceInfoCollector.getStoredIdentity();
            if (!TextUtils.isEmpty(debugId)) {
                ComponentManager.Companion.getInstance().getPrimarySdk().setDebugId(debugId);
            }
        }

        // Both SDKs are configured with true here; trackLaunch configures them again with false
        // just before launching them.
        ComponentManager.Companion.getInstance().getPrimarySdk().configure(application, true);
        ComponentManager.Companion.getInstance().getSecondarySdk().configure(application, true);

        new FeatureFlags().apply();

        // launchActivity is set before the config reaches the SDK manager and both component SDKs,
        // so they all see MainActivity.
        launchConfig.launchActivity = MainActivity.class;
        // the ad layer takes the configuration built from the same start parameters
        AppInitializer.init(application, SdkManager.getInstance().getOrCreateSdk(launchConfig));
        ComponentManager.Companion.getInstance().getPrimarySdk().init(application, launchConfig);
        ComponentManager.Companion.getInstance().getSecondarySdk().init(application, launchConfig);

        ComponentManager.Companion.getInstance().getUserProvider().init(application);
    }

    /**
     * Initialize Umeng analytics and crash reporting
     */
    private void initUmengCrash() {
        String channel = String.valueOf(ChannelManager.getChannel(AppUtils2.getApplication()));
        String versionCode = Integer.toString(AppUtils4.getVersionCode(
                AppUtils2.getApplication(), AppUtils2.getApplication().getPackageName()));
        String versionName = AppUtils4.getVersionName(
                AppUtils2.getApplication(), AppUtils2.getApplication().getPackageName());

        // Determine debug mode flag
        String displayFlag = Integer.toString(
                DebugConfig.isDebug()
                        ? AppStatePrefs.getInstance().getDisplayFlag()
                        : AppConstants6.IS_NOT_DEBUG_MODE);

        // Initialize Umeng SDK
        String metaData = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uses the same metadata lookup and channel source as the preInit call in
        // initUmengPreInit.
        UMConfigure.init(AppUtils2.getApplication(), metaData, channel,
                UMConfigure.DEVICE_TYPE_PHONE, AppConstants6.NULL);
        UMCrash.setAppVersion(versionName, displayFlag, versionCode);

        // Register callback to add custom version info to crash reports
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // Every crash report gets this callback text, a decoded prefix followed by
                // displayFlag.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + displayFlag;
            }
        });

        DebugLogger.getInstance().uploadLog(channel, versionName, displayFlag);
    }

    /**
     * Runs the analytics path unless init or an earlier start already did; it then turns on data
     * collection and sets the analytics identity.
     */
    public void start() {
        if (initialized) {
            return;
        }
        initialized = true;
        // The flag is persisted so that on the next launch init runs analytics itself.
        AppStatePrefs.getInstance().setFlagTrue();

        initAnalytics();

        // Enable data collection
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // Set user identifier for analytics
        SensorsDataAPI.sharedInstance().identify(
                AppConstants6.ID_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + DeviceInfoCollector.getDeviceIdentifier(AppUtils2.getApplication()));
    }

    /**
     * Initialize analytics and tracking components
     */
    private void initAnalytics() {
        // trackLaunch runs first: it launches both SDKs and clears the user session before crash
        // reporting and identification begin.
        trackLaunch();

        initUmengCrash();

        String sourceId = ComponentManager.Companion.getInstance().getAppProvider()
                .getSourceId();

        // Refresh happens only when a source id exists and AppStatePrefs does not report a cold
        // start.
        if (!TextUtils.isEmpty(sourceId) && !AppStatePrefs.getInstance().isColdStart()) {
            ComponentManager.Companion.getInstance().getAppOpenProvider().refresh();
        }

        ComponentManager.Companion.getInstance().getAppOpenProvider().openApp();

        ComponentManager.Companion.getInstance().getSyncProvider().start();

        // Identify the analytics user by device identifier
        String deviceId = DeviceInfoCollector.getDeviceIdentifier(AppUtils2.getApplication());
        // The identity is the ID_PREFIX constant, a decoded separator and the device identifier;
        // start sets the same identity again after enabling collection.
        SensorsDataAPI.sharedInstance().identify(
                AppConstants6.ID_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);

        // Register user profile properties
        try {
            JSONObject json = new JSONObject();
            if (!TextUtils.isEmpty(deviceId)) {
                // Example: deviceId "abC" gives 'C', lowercased to 'c' and passed to
                // charCheckDigit, while decodeIndex takes the whole id. An empty id skips all
                // three values, so only the manufacturer is sent.
                char comparisonChar = deviceId.charAt(deviceId.length() - 1); // Get last character
                // Convert to lowercase for case-insensitive comparison
                comparisonChar = Character.toLowerCase(comparisonChar);

                int charValue = CheckCodeUtils.charCheckDigit(comparisonChar);

                int proximityScore = CheckCodeUtils.decodeIndex(
                        deviceId);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), comparisonChar);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), charValue);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), proximityScore);
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            // Any exception while building or sending the profile is caught, so the rest of
            // initAnalytics still runs.
            AnalyticsReporter.setProfile(json, true);
        } catch (Exception e) {
        }

        ComponentManager.Companion.getInstance().getReportProvider().init(application);

        new OverScroller(AppUtils2.getApplication());
    }

    /**
     * Configure the log output format and register its adapter
     */
    private void initRouter() {
        // No thread info and zero method lines are printed, with a method offset of 7, under a
        // decoded tag.
        LogFormat defaultConfig =
                LogFormat.newBuilder()
                        .showThreadInfo(false)
                        .methodCount(0)
                        .methodOffset(7)
                        .tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build();

        LogPrinter.addAdapter(new LogPrinterAdapter(defaultConfig) {
            @Override
            public boolean isLoggable(int i, @Nullable String message) {
                // Every message counts as loggable in debug builds and none in release builds,
                // whatever its priority.
                return DebugConfig.isDebug();
            }
        });
    }

    /**
     * Track the launch event and start the SDK components
     */
    private void trackLaunch() {
        // The channel comes from the app provider, falling back to ChannelManager when that is
        // empty.
        String channel =
                ComponentManager.Companion.getInstance().getAppProvider().getChannel();

        if (TextUtils.isEmpty(channel)) {
            channel = ChannelManager.getChannel(
                    AppUtils2.getApplication());
        }

        // Track application launch event
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            // A failure is printed and swallowed, so the SDK launches below still happen.
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ComponentManager.Companion.getInstance().getPrimarySdk().configure(application, false);
        ComponentManager.Companion.getInstance().getSecondarySdk().configure(application, false);

        // launchConfig must be non-null here; it is reset to MainActivity before both SDKs launch
        // with it.
        launchConfig.launchActivity = MainActivity.class;
        ComponentManager.Companion.getInstance().getPrimarySdk().launch(application, launchConfig);
        ComponentManager.Companion.getInstance().getSecondarySdk().launch(application, launchConfig);

        ComponentManager.Companion.getInstance().getLaunchProvider().handleLaunch(AppUtils2.getApplication());
        // Every launch tracked here ends by clearing the user session through onUserLogout.
        onUserLogout();
    }

    /**
     * Release temporary resources after initialization
     */
    private void releaseResources() {
        ComponentManager.Companion.getInstance().getResourceProvider().release();
    }

    /**
     * Configure third-party SDKs before the full initialization
     */
    private void initUmengPreInit() {
        // Configure logging based on debug mode
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
        String metaData = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String channel = String.valueOf(ChannelManager.getChannel(application));
        // Pre-initialize analytics SDK with application context and channel
        UMConfigure.preInit(application, metaData, channel);

        // Set page collection mode
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Clears the session held by the user provider; trackLaunch also calls it on each launch.
     */
    public void onUserLogout() {
        ComponentManager.Companion.getInstance().getUserProvider().clearSession();
    }
}
