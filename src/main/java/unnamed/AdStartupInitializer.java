/*
 * Sets up the Baidu mobile ads SDK and the MdidSdkHelper device-ID SDK for one ad slot, and
 * adjusts Baidu permission flags on the first activity it sees. doLoad stops with an error log
 * when the endpoint URL is empty. Otherwise it gives WebView a per-process data directory on
 * Android P and later, initializes Baidu and calls activate() only in processes whose name starts
 * with the package name, then starts MdidSdkHelper. onActivity runs the permission pass only while
 * the inherited enabled flag is true and then clears it, so later calls do nothing more unless
 * enabled is set again. canShow accepts states 5 and 6, and isReady accepts every state.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class AdStartupInitializer extends AdSlotBase {
    /**
     * Key in the SharedPreferences file opened by requestPermissions; once it is stored as true,
     * the app-list permission flag is not set again.
     */
    private static final String permissionFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Constant that resolveCodeId returns as this slot's code id.
     */
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Finds the running-process entry whose pid equals Process.myPid() and returns its name;
     * returns null for a null context or when no entry matches.
     */
    private String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012003L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getRunningAppProcesses()) {
            if (info.pid == android.os.Process.myPid()) {
                String processName = info.processName;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012003L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return processName;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012003L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Requires API 23 for checkSelfPermission, and onActivity only calls it on Android M or later.
     * Each check that is not granted sets the matching MobadsPermissionSettings flag to true, and
     * the location flag is set when either of its two checks fails.
     */
    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED ||
                activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED
        ) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The stored flag defaults to false, so only the first call per preferences file writes
        // true and enables the app-list setting; later calls find true and skip it.
        if (!sharedPrefsHelper.getBooleanOr(permissionFlagKey, false)) {
            sharedPrefsHelper.putBoolean(permissionFlagKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012003L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onActivity(activity);
        // Clearing enabled after the check means the permission pass runs on the first activity
        // only; below Android M it is skipped and enabled is still cleared.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        enabled = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012003L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the Baidu config against the application context, with the app name from getCookie2()
     * and the app sid from getEndpointUrl(). It then calls init() and sets the read-device-ID flag
     * to true whatever requestPermissions chose.
     */
    private void initBaiduAd(Context context, AppConfig4 appConfig4) {
        long startTime = System.currentTimeMillis();
        BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                .setAppName(appConfig4.getCookie2())
                .setAppsid(appConfig4.getEndpointUrl()).build(context.getApplicationContext());
        bdAdConfig.init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012003L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void doLoad(Context context, AppConfig4 env) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so either one skips all SDK setup, including
        // MdidSdkHelper.
        if (TextUtils.isEmpty(env.getEndpointUrl())) {
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012003L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String processName = PackageUtils.getCurrentProcessName(context);
        // Android P and later do not let several processes share one WebView data directory, so
        // any process other than the main one, whose name equals the package name, gets its own
        // suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Matches the main process and named sub-processes: for package "com.example", both
        // "com.example" and "com.example:push" pass, while a null name skips Baidu setup.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initBaiduAd(context, env);
            activate();
        }
        try {
            // Catching Throwable keeps doLoad from failing when the SDK throws an Error. The
            // callback logs the OAID only when a supplier is given, and the returned code is
            // logged either way.
            int result = MdidSdkHelper.InitSdk(AppInitializer.getApplication(), true, (boolean isSupport, IdSupplier supplier) -> {
                long callbackStart = System.currentTimeMillis();
                if (supplier != null) {
                    //获取Oaid
                    String oaid = supplier.getOAID();
                    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716202012003L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012003L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean canShow(int state) {
        long startTime = System.currentTimeMillis();
        // Any other state value hides the slot.
        boolean show = state == 6
                || state == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012003L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return show;
    }

    @Override
    public String resolveCodeId() {
        long startTime = System.currentTimeMillis();
        String codeId = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012003L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return codeId;
    }

    @Override
    public boolean isReady(int state) {
        // The state argument is ignored and the slot always reports ready.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012003L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }
}
