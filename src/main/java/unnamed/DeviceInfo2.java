/*
 * Static helpers that read device, display, locale, network and clipboard state through Android
 * system services, looking up service names, class names and format strings through StringDecoder.
 * The device ID and status bar height are cached in static fields, so the first successful read
 * fixes the value while the class stays loaded, and a failed read leaves the cache unset so the
 * next call tries again. Most getters swallow exceptions and return an empty, null, false or
 * default value. The screen size, navigation bar and clipboard-writing methods have no catch, so
 * their failures reach the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo2 {

    /**
     * Type codes 1 to 6. getNetworkTypeCode in this class returns only STATE_1, STATE_2 or
     * STATE_3.
     */
    public static final int STATE_1 = 0x001;
    public static final int STATE_2 = 0x002;
    public static final int STATE_3 = 0x003;
    public static final int STATE_4 = 0x004;
    public static final int STATE_5 = 0x005;
    public static final int STATE_6 = 0x006;

    /**
     * 获取GSM网络供应商Code
     */
    public static String getSimOperator3(Context context) {
        // This is the value returned when context is null or the lookup throws, because the empty
        // catch leaves it in place.
        String getSimOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager manager = (TelephonyManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Any Throwable here, including one from a null manager, keeps the default.
                getSimOperator = manager.getSimOperator();
            } catch (Throwable th) {
            }
        }

        return getSimOperator;
    }

    /**
     * Cache shared by all callers. It stays null until a permitted read succeeds, so a denied call
     * is tried again next time.
     */
    private static String deviceId;

    /**
     * 获得设备ID
     */
    public static String getDeviceId(Context c) {
        // This runs before the cache check, so on Q and above, or when the stored flag is set, the
        // result is "" even if an ID was cached earlier.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || AppStatePrefs.getInstance().hasStoredFlag()) {
            return "";
        }

        if (deviceId != null)
            return deviceId;

        TelephonyManager TelephonyMgr = (TelephonyManager) c
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Without the permission the cache stays null and null is returned, not "".
        if (TelephonyMgr != null && ContextCompat.checkSelfPermission(c, StringDecoder.decode(new byte[]{},
                new byte[]{})) == PackageManager.PERMISSION_GRANTED) { //权限检查, 并获取DeviceId
            // A null result from the telephony call is cached as null, so it is also retried on
            // the next call.
            deviceId = TelephonyMgr.getDeviceId();
        }

        return deviceId;
    }

    private static String cachedTag = "";

    /**
     * Reflectively calls a method that takes two Strings on a class resolved by decoded name,
     * passing key and defaultValue. Any Exception from the lookup or the call returns
     * defaultValue.
     */
    private static String invokeStringMethod(String key,
                                             String defaultValue) {
        try {
            Class<?> systemProperties = Class
                    .forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getMethod = systemProperties.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Class[]{String.class, String.class});
            return (String) getMethod.invoke(systemProperties, new Object[]{key,
                    defaultValue});
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * -1 means not yet resolved. A failed lookup leaves it at -1, which is returned and then
     * retried on the next call.
     */
    private static int statusBarHeight = -1;

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight != -1) {
            return statusBarHeight;
        }
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0;
        try {
            // Instantiates a class by name, reads a public field as an int resource ID, then
            // converts that dimension to pixels for this context. For example, an ID whose size is
            // 24dp gives 72 at density 3.0.
            c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            obj = c.newInstance();
            field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // With no catch, a null WindowManager throws NullPointerException to the caller. The width
        // comes from the default display in pixels.
        WindowManager wm = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    /**
     * 获取屏幕大小
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getMetrics fills dm with the default display's pixel size. A 1080 by 2340 screen gives
        // "1080", then the decoded separator, then "2340".
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return screenWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenHeight;
    }

    public static String getChannelId(Context context) {
        // Delegates to the component manager singleton's business component, and nothing is cached
        // here.
        String channelId = ComponentManager.Companion.getInstance().getComponentSapiBusiness().getChannelId();
        return channelId;
    }

    /**
     * 判断手机是否已连接网络
     */
    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                // Uses the application context for the lookup. Only NoSuchFieldError is caught, so
                // other exceptions reach the caller. The result is true only when an active
                // network exists and reports connected.
                ConnectivityManager cm = (ConnectivityManager) context
                        .getApplicationContext().getSystemService(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkinfo = cm.getActiveNetworkInfo();
                    if (networkinfo != null && networkinfo.isConnected()) {
                        result = true;
                    }
                }
            } catch (NoSuchFieldError e2) {
                e2.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 根据机型判断返回类型码
     */
    public static int getNetworkTypeCode() {
        // Order matters: a device matching both checks gets STATE_2 because the manufacturer check
        // runs first. A device matching neither gets STATE_1.
        if (RomDetector.isManufacturerMatch()) {
            return STATE_2;
        }
        if (RomDetector.isVendorBrand()) {
            return STATE_3;
        }
        return STATE_1;
    }

    public static boolean isRiskyEnvironment() {
        // A short-circuit OR, so it stops at the first RomDetector check that returns true and the
        // later checks do not run.
        return RomDetector.brandContains() || RomDetector.brandIsAny() ||
                RomDetector.isSupportedBoard() || RomDetector.isVendorBrand() ||
                RomDetector.modelContains() || RomDetector.modelMatches() ||
                RomDetector.isManufacturerMatch();
    }

    public static String getNetworkType(Context context) {
        String netType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo activeNetInfo = connectivityManager
                    .getActiveNetworkInfo();
            // With no active network this returns "" directly. An exception before any assignment
            // also leaves "".
            if (activeNetInfo == null) {
                return "";
            }
            // Wi-Fi gets one label and mobile gets one of three by subtype. Any other connection
            // type, such as Ethernet or Bluetooth, gets a fourth.
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (activeNetInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // The second group covers the UMTS, EVDO and HSPA variants. Subtypes outside
                    // both lists, such as LTE or unknown, fall to the default label.
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * 获取当前时区Code
     */
    public static String getTimeZoneId() {
        // Returns the default zone ID, for example "Europe/Berlin", and follows any
        // TimeZone.setDefault made in the process.
        String tzID = TimeZone.getDefault().getID();
        return tzID;
    }

    /**
     * 获取当前时区名称
     */
    public static String getTimeZoneName() {
        // Gives the short standard-time name (false turns daylight saving off), for example "CET",
        // even while daylight time is in effect.
        String tzName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        return tzName;
    }

    /**
     * 获取当前语言环境信息
     * 由系统语言码和SIM卡国家码（取不到时用系统国家码）组成
     *
     * @param context 上下文
     */
    public static String getLocaleTag(Context context) {
        Locale locale = Locale.getDefault();
        String country = null;
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null != tm) {
                // The SIM country is preferred. Both parts are lowercased before the decoded
                // format pattern is applied, so language "en" with SIM ISO "GB" passes "en" and
                // "gb".
                country = tm.getSimCountryIso();
                if (null != country && !country.equals("")) {
                    country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            locale.getLanguage().toLowerCase(),
                            country.toLowerCase());
                }
            }
        } catch (Throwable throwable) {
        }
        // Reached when there is no SIM country or the telephony lookup failed. It uses the
        // locale's own country, so "zh" and "CN" pass "zh" and "cn".
        if (null == country || country.equals("")) {
            country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase());
        }
        return null == country ? StringDecoder.decode(new byte[]{}, new byte[]{}) : country;
    }

    /**
     * 获取SIM卡国际标准符号
     *
     * @param context 上下文
     * @return 获取到的国际标准符号
     */
    public static String getSimCountryCode(Context context) {
        String country = null;
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null != tm) {
                // A null ISO makes toLowerCase throw. The catch swallows it, and the locale
                // country below is used instead.
                country = tm.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable throwable) {
        }
        if (null == country || country.equals("")) {
            // This can still give "" when the default locale has no country.
            country = Locale.getDefault().getCountry().toLowerCase();
        }
        return country;
    }

    /**
     * 将视图高度设置为状态栏高度
     */
    public static void setViewHeight(Context context, View view) {
        // Runs only from KITKAT upward, and views without layout params are left unchanged. The
        // height is whatever getStatusBarHeight returns, including its cached value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusHeight = getStatusBarHeight(context);
            if (layoutParams != null) {
                layoutParams.height = statusHeight;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 获取navigationBar的高度
     */
    public static int getNavigationBarHeight(Context context) {
        // getIdentifier returns 0 when no such resource exists, and then the method returns 0.
        // Otherwise the same lookup is repeated for the ID, which is converted to pixels.
        if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            int resourceId = context.getResources().getIdentifier(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context.getResources().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    /**
     * Android 6.0 及以上且未授权时申请权限
     */
    public static void requestPermission(Activity activity) {

        // A null activity, or a runtime below M where permissions are granted at install, returns
        // without doing anything.
        if (null == activity)
            return;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;

        // The check uses the application context. requestPermissions is called only when the
        // permission is not granted, with request code 0, which the activity's permission result
        // callback receives.
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) { //没有权限

            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{},
                    0);
        }
    }

    public static void setClipboardText(Context context, String text) {
        // There is no null check, so a missing service throws. setText is the plain-text clipboard
        // API.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        clipboard.setText(text);
    }

    public static CharSequence getClipboardText(Context context) {
        // Returns null on any exception, and otherwise whatever text the clipboard holds, which
        // may itself be null.
        CharSequence getClipboardText = null;
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            getClipboardText = clipboard.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getClipboardText;
    }

    public static boolean isWifiConnected(Context mContext) {
        boolean flag = false;
        try {
            if (mContext != null) {
                ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkinfo = cm.getActiveNetworkInfo();
                    if (networkinfo != null && networkinfo.isConnected()) {
                        // True only for a connected active network of type WIFI. A connected
                        // mobile network gives false, and so do a null context and any caught
                        // exception.
                        if (networkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            flag = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
}
