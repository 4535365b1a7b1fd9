/*
 * Collects device, network, app and identity details through static methods and keeps several
 * results in static fields, so the first successful lookup is reused for the rest of the process.
 * getDeviceIdentifier layers its sources: a custom ID from AdConfig4, then in debug mode
 * resolveIdentifier and TokenResolver, then the Android ID from getAndroidId. initUserAgentAsync
 * fills userAgent and cachedIdentifier on a background thread, so getUserAgent and
 * getCachedIdentifier return null until that task has run or a setter is called. Each method
 * records its start time and prints its elapsed milliseconds only when they exceed a fixed large
 * constant, which never changes what it returns. None of the shared static fields are
 * synchronized.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Android ID shared by getAndroidId and getDeviceIdentifier; null means no usable value has
     * been read yet, so both methods query Settings again.
     */
    private static String androidId;
    /**
     * Install time in milliseconds; 0 means not loaded, and a failed lookup stores 0 so the next
     * call retries.
     */
    private static long firstInstallTime;
    /**
     * Filled from a system property by the background task in initUserAgentAsync or by
     * setCachedIdentifier.
     */
    private static String cachedIdentifier;
    /**
     * Set once the background task is submitted, so later calls to initUserAgentAsync do nothing.
     */
    private static boolean initScheduled;
    private static boolean isTablet;
    /**
     * Guards isTablet: once true, isTabletDevice returns the stored answer without reading the
     * configuration.
     */
    private static boolean tabletChecked;
    private static String userAgent;
    /**
     * Holds {longitude, latitude} in that order; only a successful fix is stored, so null results
     * are retried.
     */
    private static double[] cachedLocation;
    /**
     * Evaluated once when the class loads.
     */
    public static final boolean isApi19OrNewer = Build.VERSION.SDK_INT >= 19;

    /**
     * Null means the IMEI lookup must run; any non-null value, including the empty string stored
     * on API 29 and newer, short-circuits getImei.
     */
    private static String cachedImei = null;
    /**
     * Only non-null MAC results are stored, but an empty string counts and stops further lookups.
     */
    private static String cachedMacAddress = null;

    /**
     * The branch depends on the app's targetSdkVersion, not the device API level. For targets of
     * 29 or higher it only logs a warning. Below that it returns the subscriber ID when the
     * decoded permission is granted (0 is PERMISSION_GRANTED). Otherwise it returns the decoded
     * default from below.
     */
    public static String getSubscriberId2(Context context) {
        // m00 is the start time; the elapsed value is printed only above the large constant. The
        // same pattern ends every method in this class.
        long m00 = System.currentTimeMillis();
        String s;
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
                s = (((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSubscriberId());
                long m01 = System.currentTimeMillis() - m00;
                if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return s;
            }
        }
        s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long m02 = System.currentTimeMillis() - m00;
        if (m02 > 1716202012803L) System.out.println(m02 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    /**
     * Reads a decoded secure-settings integer with default 0 and reports true for any nonzero
     * value. Any Throwable, such as a null context, yields false.
     */
    public static boolean isSecureSettingOn(Context context) {
        long m00 = System.currentTimeMillis();
        try {
            boolean started = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return started;
        } catch (Throwable ignored) {
        }
        long m02 = System.currentTimeMillis() - m00;
        if (m02 > 1716202012803L) System.out.println(m02 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Builds "width, decoded separator, height" in pixels from the default display. There is no
     * try block, so a failure in the lookup propagates to the caller.
     */
    public static String getScreenResolution(Context context) {
        long m00 = System.currentTimeMillis();
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
            String resolution = (metrics.widthPixels +  StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.heightPixels);
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return resolution;
    }

    /**
     * False for a null context, a missing manager, no active network or an active but unconnected
     * one. Exceptions are printed and also give false.
     */
    public static boolean isNetworkConnected(Context context) {
        long m00 = System.currentTimeMillis();
        boolean res = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        res = true;
                    }
                }
            } catch (Exception e) { e.printStackTrace(); }
        }
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Trims Build.MANUFACTURER and compares it case-insensitively with a decoded name. A null
     * manufacturer is replaced by another decoded value before the comparison.
     */
    public static boolean isManufacturerMatched() {
        long m00 = System.currentTimeMillis();
        String os = Build.MANUFACTURER;
        if (null == os) os = StringDecoder.decode(new byte[]{}, new byte[]{});
        else os = os.trim();
        boolean matched = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(os);
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return matched;
    }

    /**
     * Number of processors the JVM reports as available at this moment; it can differ between
     * calls.
     */
    public static int getProcessorCount() {
        long m00 = System.currentTimeMillis();
        int processorCount = Runtime.getRuntime().availableProcessors();
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return processorCount;
    }

    /**
     * Same shape as isSecureSettingOn, reading its own decoded setting name: nonzero means true,
     * and any Throwable means false.
     */
    public static boolean isSecureSettingActive(Context context) {
        long m00 = System.currentTimeMillis();
        try {
            boolean res =  Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        } catch (Throwable e) {}
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Trims the manufacturer, substitutes a decoded value for null, and compares
     * case-insensitively with its own decoded name.
     */
    public static boolean isMakerMatched() {
        long m00 = System.currentTimeMillis();
        String os = Build.MANUFACTURER;
        if (null == os) os = StringDecoder.decode(new byte[]{}, new byte[]{});
        else os = os.trim();
        boolean matched =  StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(os);
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return matched;
    }

    /**
     * The source depends on the device API level: below 23 it asks WifiManager, at exactly 23 it
     * reads a shell command, and from 24 on it walks the network interfaces. Only non-null results
     * are cached. The interface path returns "" on failure, and that empty value is kept, so later
     * calls return "" without retrying.
     */
    public static String getMacAddress(Context context) {
        long m00 = System.currentTimeMillis();
        String macAddress;
        if (cachedMacAddress != null) {
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cachedMacAddress;
        }

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            macAddress = getWifiMacAddress(context);
        } else if(Build.VERSION.SDK_INT < 24){
            macAddress = getMacFromShell();
        }else{
            macAddress = getMacFromNetworkInterface();
        }
        if (macAddress !=null){
            cachedMacAddress = macAddress;
        }
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return macAddress;
    }

    /**
     * Returns false without looking at flag when there is no Application or the app ID is empty.
     * Otherwise the parity of the last character's code decides. For example, '7' is char code 55,
     * which is odd, so flag is returned unchanged. '4' is char code 52, which is even, so the
     * result is !flag.
     */
    public static boolean toggleByAppIdParity(boolean flag) {
        long m00 = System.currentTimeMillis();
        AdConfig4 helper = ModuleRegistry.get(AdConfig4.class);
        Application app = helper.getApplication();
        String appId = app == null ? "" : AppIdUtils.getAppId(app);
        if (TextUtils.isEmpty(appId)) {
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        char last = appId.charAt(appId.length() - 1);
        // the flag is inverted unless the last character of the app id is odd
        boolean res = last % 2 == 1 ? flag : !flag;
        // Logs the character that decided the result.
        AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + last + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Uses the SIM's ISO country as returned by TelephonyManager. It falls back to the default
     * locale's country, lowercased, when that is null or empty or the lookup throws. The fallback
     * can itself be "" if the locale has no country.
     */
    public static String getCountryCode(Context context) {
        long m00 = System.currentTimeMillis();
        String simCountry = null;
        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                simCountry = tm.getSimCountryIso();
            }
        }catch (Throwable ignored){}
        if (simCountry == null || simCountry.equals("")) {
            simCountry = Locale.getDefault().getCountry().toLowerCase();
        }
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simCountry;
    }


    /**
     * Physical height in pixels of the default display at the current rotation.
     */
    public static int getScreenHeight(Context context) {
        long m00 = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return height;
    }

    /**
     * Returns 0 when the package lookup fails. The exception is printed rather than rethrown.
     */
    public static int getVersionCode(Context context) {
        long m00 = System.currentTimeMillis();
        int code = 0;
        try {
            code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }

    /**
     * Combines the default-locale language with the SIM country through a decoded format string.
     * For example, language "EN" and SIM "US" are passed to the format as "en" and "us". If the
     * SIM country is missing or the lookup throws, the locale's own country is used instead.
     */
    public static String getLocaleCode(Context context) {
        long m00 = System.currentTimeMillis();
        Locale ll = Locale.getDefault();
        String simCountry = null;
        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                simCountry = tm.getSimCountryIso();
                if (simCountry != null && !simCountry.equals("")) {
                    simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ll.getLanguage().toLowerCase(), simCountry.toLowerCase());
                }
            }
        } catch (Throwable ignored) {
        }

        if (simCountry == null || simCountry.equals("")) {
            simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ll.getLanguage().toLowerCase(), ll.getCountry().toLowerCase());
        }

        if (simCountry == null)
            simCountry = StringDecoder.decode(new byte[]{}, new byte[]{});
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simCountry;
    }

    /**
     * Masks out the size bits of screenLayout and treats LARGE (3) and XLARGE (4) as tablets. For
     * example, XLARGE gives 4 ≥ 3, so the result is true, while NORMAL (2) gives false.
     */
    private static boolean isTabletScreen(Context context) {
        long m00 = System.currentTimeMillis();
        boolean large = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return large;
    }

    /**
     * True when either of the two decoded providers is enabled. There is no null check on the
     * LocationManager.
     */
    private static boolean isLocationEnabled(Context context) {
        long m00 = System.currentTimeMillis();
        LocationManager lm = (LocationManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean gps = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean network = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean m01 = gps || network;
        long m02 = System.currentTimeMillis() - m00;
        if (m02 > 1716202012803L) System.out.println(m02 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return m01;
    }

    /**
     * Fetching the WebView user agent can be slow, so it runs on ThreadUtils2 off the caller's
     * thread. initScheduled is set on the caller's thread after submission. Two concurrent first
     * calls can therefore both schedule the task.
     */
    public static void initUserAgentAsync(final Context context) {
        long m00 = System.currentTimeMillis();
        if (initScheduled) {
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A task is scheduled only when both values are still null. If either was set by a setter,
        // nothing is scheduled and initScheduled stays false.
        if (userAgent == null && cachedIdentifier == null) {
            ThreadUtils2.execute(new Runnable() {
                @Override
                public void run() {
                    long m00 = System.currentTimeMillis();
                    try {
                        // The system property is stored before the user agent is requested, so a
                        // failure in getDefaultUserAgent still leaves cachedIdentifier set.
                        setCachedIdentifier(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        setUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    long m01 = System.currentTimeMillis() - m00;
                    if (m01 > 1716202012802L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            initScheduled = true;
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Null until the background task from initUserAgentAsync finishes or setUserAgent is called.
     */
    public static String getUserAgent() {
        long m00 = System.currentTimeMillis();
        String m01 = userAgent;
        long m02 = System.currentTimeMillis() - m00;
        if (m02 > 1716202012803L) System.out.println(m02 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return m01;
    }

    /**
     * tabletChecked is set before computing, and the first answer is kept for the life of the
     * process. Later configuration changes are not seen.
     */
    public static boolean isTabletDevice(Context context) {
        long m00 = System.currentTimeMillis();
        if (tabletChecked) {
            boolean m01 = isTablet;
            long m02 = System.currentTimeMillis() - m00;
            if (m02 > 1716202012803L) System.out.println(m02 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return m01;
        }
        tabletChecked = true;
        isTablet = isTabletScreen(context);
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isTablet;
    }

    /**
     * A positive cached value is returned directly. If the package lookup throws
     * NameNotFoundException, 0 is stored and returned, so the next call queries PackageManager
     * again.
     */
    public static long getFirstInstallTime(Context context) {
        long m00 = System.currentTimeMillis();
        long m01 = firstInstallTime;
        if (m01 > 0L) {
            long m02 = System.currentTimeMillis() - m00;
            if (m02 > 1716202012803L) System.out.println(m02 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return m01;
        } else {
            PackageManager pm = context.getPackageManager();
            try {
                m01 = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                m01 = 0L;
            }
            firstInstallTime = m01;
            long m03 = System.currentTimeMillis() - m00;
            if (m03 > 1716202012803L) System.out.println(m03 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return m01;
        }
    }

    /**
     * Returns its argument so callers can store and use the value in one expression.
     */
    public static String setUserAgent(String userAgent) {
        long m00 = System.currentTimeMillis();
        DeviceInfo.userAgent = userAgent;
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return userAgent;
    }

    /**
     * Sources are tried in order, and the first non-empty one wins. The custom device ID from
     * AdConfig4 comes first. In debug mode, resolveIdentifier and then TokenResolver.resolveToken
     * are tried with the configured key. Next comes the cached Android ID. If Android ID use is
     * disabled, the result is "". Otherwise a fresh getAndroidId call is made.
     */
    public static String getDeviceIdentifier(Context context) {
        long m00 = System.currentTimeMillis();
        AdConfig4 helper = ModuleRegistry.get(AdConfig4.class);
        if (helper != null) {
            String appId = helper.getCustomDeviceId();
            if (!TextUtils.isEmpty(appId)) {
                long m01 = System.currentTimeMillis() - m00;
                if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return appId;
            }
        }
        if (helper != null && helper.isDebug()) {
            String kv = resolveIdentifier(context, helper.getIdentifierKey());
            if (!TextUtils.isEmpty(kv)) {
                long m01 = System.currentTimeMillis() - m00;
                if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return kv;
            }
            String value = TokenResolver.resolveToken(context, helper.getIdentifierKey());
            if (!TextUtils.isEmpty(value)) {
                long m01 = System.currentTimeMillis() - m00;
                if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return value;
            }
        }
        // A cached Android ID is returned even when the disabled flag is set, because this check
        // comes before the flag test below.
        if (androidId != null) {
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return androidId;
        }
        if (helper != null && helper.isAndroidIdDisabled()) {
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        // getAndroidId repeats the cache and disabled checks and may store its result itself; here
        // only a non-empty value is written back.
        String id = getAndroidId(context);
        if (!TextUtils.isEmpty(id)) {
            androidId = id;
        }
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    /**
     * The first completed lookup is cached in cachedImei. On API 29 and newer the result is "" and
     * no telephony call is made. Below 29, the IMEI (API 26+) or device ID is read only when
     * AdConfig4 has not disabled it and the decoded permission is granted. Otherwise the result is
     * null.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long m00 = System.currentTimeMillis();
        String deviceId = null;
        if (cachedImei != null) {
            // A cached empty string is returned without logging; only a real ID is logged.
            if (!TextUtils.isEmpty(cachedImei)) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedImei);
            }
            String res = cachedImei;
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        }
        AdConfig4 helper = ModuleRegistry.get(AdConfig4.class);
        String finalResult = null;
        if (Build.VERSION.SDK_INT >= 29) {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            finalResult = "";
        } else {
            // helper is dereferenced here without a null check, unlike getDeviceIdentifier.
            if (!helper.isImeiDisabled() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (Build.VERSION.SDK_INT >= 26) {
                    deviceId = tm.getImei();
                } else {
                    deviceId = tm.getDeviceId();
                }
                if (deviceId == null) {
                    cachedImei = "";
                    AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    finalResult = deviceId;
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
                }
            } else {
                AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // When no ID was obtained below API 29, finalResult is null here, so the cache is left
        // null and the next call queries again.
        cachedImei = finalResult;
        long m03 = System.currentTimeMillis() - m00;
        if (m03 > 1716202012803L) System.out.println(m03 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return finalResult;
    }

    /**
     * Returns "" when the lookup throws; a successful lookup returns versionName as PackageInfo
     * holds it.
     */
    public static String getVersionName(Context context) {
        long m00 = System.currentTimeMillis();
        String result;
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        long m02 = System.currentTimeMillis() - m00;
        if (m02 > 1716202012803L) System.out.println(m02 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * If PhoneUtils throws, the SIM is treated as ready and true is returned.
     */
    public static boolean isSimReady() {
        long m00 = System.currentTimeMillis();
        boolean simCardReady;
        try {
            simCardReady = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simCardReady;
    }

    /**
     * Below API 19 there is no AppOpsManager check, and true is returned. Otherwise the app's uid
     * and package are checked against a decoded operation. Only MODE_ALLOWED counts as allowed, so
     * ignored, errored or default modes give false, as does any exception.
     */
    public static boolean isAppOpAllowed(Context context) {
        long m00 = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                boolean res = mode == AppOpsManager.MODE_ALLOWED;
                long m01 = System.currentTimeMillis() - m00;
                if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return res;
            } catch (Exception e) {
                e.printStackTrace();
                long m01 = System.currentTimeMillis() - m00;
                if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Null until the background task or setCachedIdentifier stores a value.
     */
    public static String getCachedIdentifier() {
        long m00 = System.currentTimeMillis();
        String m01 = cachedIdentifier;
        long m02 = System.currentTimeMillis() - m00;
        if (m02 > 1716202012803L) System.out.println(m02 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return m01;
    }

    /**
     * Physical width in pixels of the default display at the current rotation.
     */
    public static int getScreenWidth(Context context) {
        long m00 = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return width;
    }


    /**
     * Walks the interfaces until one whose name matches a decoded name case-insensitively. That
     * interface's hardware bytes are formatted one by one. en never changes, so the loop ends only
     * by a return or an exception. When the enumeration runs out, nextElement throws
     * NoSuchElementException, which is caught and yields "".
     */
    private static String getMacFromNetworkInterface() {
        long m00 = System.currentTimeMillis();
        String macSerial = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en != null) {
                NetworkInterface nif = en.nextElement();
                if (nif == null) {
                    long m01 = System.currentTimeMillis() - m00;
                    if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return macSerial;
                }
                if (nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    byte[] mac = nif.getHardwareAddress();
                    // An interface without a hardware address yields "" rather than null, so
                    // getMacAddress caches it.
                    if (mac == null) {
                        long m01 = System.currentTimeMillis() - m00;
                        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return "";
                    }
                    StringBuilder builder = new StringBuilder();
                    for (Byte b : mac) {
                        builder.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
                    }
                    // The last character is removed only when something was appended; an empty
                    // byte array returns "".
                    if (!TextUtils.isEmpty(builder)) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    macSerial = (builder.toString());
                    long m01 = System.currentTimeMillis() - m00;
                    if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return macSerial;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return macSerial;
    }

    /**
     * Returns the cached value when present. If Android ID use is disabled in AdConfig4, it
     * returns "" without caching. With a null context it returns null. Otherwise it reads the
     * decoded secure setting and stores whatever it gets, including null, in which case the next
     * call reads Settings again.
     */
    public static String getAndroidId(Context context) {
        long m00 = System.currentTimeMillis();
        String anId = null;
        if (androidId != null) {
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return androidId;
        }
        AdConfig4 helper = ModuleRegistry.get(AdConfig4.class);
        if (helper != null && helper.isAndroidIdDisabled()) {
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        } else {
            if (context != null) {
                anId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DeviceInfo.androidId = anId;
            }
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return anId;
        }
    }

    /**
     * Returns the cached pair if present. Otherwise it needs at least one of two decoded
     * permissions on API 23 and newer, plus an enabled provider. It then picks the most accurate
     * last-known fix among the enabled providers. Null is returned, and nothing is cached, when
     * any step fails.
     */
    public static double[] getLocation(Context context) {
        long m00 = System.currentTimeMillis();
        if (cachedLocation != null) {
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cachedLocation;
        }

        // Both permissions must be denied to stop here; granting either one lets the lookup
        // continue.
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (!isLocationEnabled(context)) {
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        Location location = null;
        LocationManager lm = (LocationManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // true limits the list to enabled providers; getLastKnownLocation can still return null
        // for each of them.
        List<String> providers = lm.getProviders(true);
        for (String provider : providers) {
            Location l = lm.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A smaller accuracy radius is better. For example, fixes of 50 m and then 20 m leave
            // the 20 m fix chosen. A fix without accuracy reports 0.0 and therefore wins.
            if (location == null || l.getAccuracy() <  location.getAccuracy()) {
                location = l;
            }
        }

        if (location != null) {
            double[] lo = new double[] { location.getLongitude(), location.getLatitude() } ;
            cachedLocation = lo;
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return lo;
        }
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Maps the active network to a decoded label: one for Wi-Fi, four buckets for mobile subtypes,
     * and one for every other network type. With no active network, or if an exception is thrown
     * before a branch assigns a label, "" is returned.
     */
    public static String getNetworkType(Context context) {
        long m00 = System.currentTimeMillis();
        String groupType = "";
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo == null) {
                long m01 = System.currentTimeMillis() - m00;
                if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return "";
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                groupType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                // GPRS and EDGE share one label, the long list below shares a second, LTE has a
                // third, and every subtype not listed falls to the default.
                switch (networkInfo.getSubtype()){

                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        groupType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        groupType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        groupType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Covers mobile subtypes missing from the cases, such as NETWORK_TYPE_NR or
                    // NETWORK_TYPE_UNKNOWN.
                    default:
                        groupType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                // Active networks that are neither Wi-Fi nor mobile, such as Ethernet, get this
                // label.
                groupType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {}
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return groupType;
    }

    /**
     * True exactly when the app ID is non-empty and its last character code is odd. For example,
     * an ID ending in '3' gives true, and one ending in '8' gives false.
     */
    public static boolean hasValidAppIdParity() {
        long m00 = System.currentTimeMillis();
        boolean last = toggleByAppIdParity(true);
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return last;
    }

    /**
     * Starts from a decoded default. If the context is non-null and the call succeeds, the default
     * is replaced by the SIM operator string, whatever TelephonyManager returns. Any Throwable
     * keeps the default.
     */
    public static String getSimOperator2(Context context) {
        long m00 = System.currentTimeMillis();
        String carrier = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                carrier = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
            } catch (Throwable ignored) {
            }
        }
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return carrier;
    }

    /**
     * Returns its argument; the background task in initUserAgentAsync also uses this setter.
     */
    public static String setCachedIdentifier(String deviceIdentifier) {
        long m00 = System.currentTimeMillis();
        cachedIdentifier = deviceIdentifier;
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return deviceIdentifier;
    }

    /**
     * Runs a decoded shell command and returns the first line of its standard output, trimmed. It
     * returns null if there is no output or if an IOException occurs.
     */
    private static String getMacFromShell(){
        long m00 = System.currentTimeMillis();
        String macSerial = null;
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Process pp = Runtime.getRuntime().exec(str);
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // str starts as the command text, so the loop runs at least once. It stops when
            // readLine returns null at the end of the output or after the first line is taken.
            for (; null != str; ) {
                str = input.readLine();
                if (str !=null){
                    macSerial = str.trim();
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return macSerial;
    }

    /**
     * Like isNetworkConnected, but also requires the active network's type to be 1, which is
     * ConnectivityManager.TYPE_WIFI.
     */
    public static boolean isWifiConnected(Context context) {
        long m00 = System.currentTimeMillis();
        boolean res = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (info != null && info.isConnected() && info.getType() == 1) {
                        res = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Tries TokenResolver.readClipboardValue and then TokenResolver.queryProviderValue with the
     * same key, returning the first non-empty value, or "" when neither has one.
     */
    public static String resolveIdentifier(Context context, String tokenKey) {
        long m00 = System.currentTimeMillis();
        String key = TokenResolver.readClipboardValue(context, tokenKey);
        if (!TextUtils.isEmpty(key)) {
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return key;
        } else {
            key = TokenResolver.queryProviderValue(context, tokenKey);
            if (!TextUtils.isEmpty(key)) {
                long m01 = System.currentTimeMillis() - m00;
                if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return key;
            } else {
                long m01 = System.currentTimeMillis() - m00;
                if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return "";
            }
        }
    }

    /**
     * Used by getMacAddress below API 23. A null context returns "". A null WifiInfo returns null,
     * which getMacAddress does not cache, so the next call retries.
     */
    private static String getWifiMacAddress(Context context) {
        long m00 = System.currentTimeMillis();
        if (context == null) {
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        WifiInfo wifiInfo = null;

        try {
            // Exceptions here are printed and leave wifiInfo null, which the check below turns
            // into a null result.
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == wifiInfo) {
            long m01 = System.currentTimeMillis() - m00;
            if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        String adds = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(adds)) {
            // Locale.ENGLISH keeps the upper-casing the same whatever the device's default locale
            // is.
            adds = adds.toUpperCase(Locale.ENGLISH);
        }
        long m01 = System.currentTimeMillis() - m00;
        if (m01 > 1716202012803L) System.out.println(m01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adds;
    }
}
