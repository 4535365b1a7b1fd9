/*
 * Static helpers that read device, SIM, network, screen and app-package details from Android
 * services through a Context and return them as plain values. Most catch failures and fall back to
 * an empty string, null, false or 0 instead of throwing; getPhoneNumber, getScreenSize and
 * getDeviceId2 catch nothing. Two static caches are kept: the large-screen result, computed on its
 * first call, and a channel string that can be written only while empty. getMacAddress depends on
 * getLocalIpAddress to pick the interface it reads.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo4 {
    private static String channel;
    /**
     * True on API level 19 (KitKat) or later.
     */
    public static final boolean isAtLeastKitKat = Build.VERSION.SDK_INT >= 19;
    private static boolean cachedLargeScreen = false;
    private static boolean largeScreenChecked = false;

    private static boolean isLargeScreen(Context context) {
        // The mask 15 is SCREENLAYOUT_SIZE_MASK; a size of 3 (LARGE) or more, such as XLARGE at 4,
        // counts as large.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    public static String getPhoneNumber(Context context) {
        String line1Number = "";
        if (context != null) {
            // Returns "" only for a null context; getLine1Number may itself return null, and
            // nothing here catches an exception from the service.
            line1Number = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getLine1Number();
        }
        return line1Number;
    }

    public static String getLocaleTag(Context context) {
        Locale locale = Locale.getDefault();
        String str = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                str = telephonyManager.getSimCountryIso();
                if (str != null && !str.equals("")) {
                    // A non-empty SIM country is joined with the lower-case default-locale
                    // language by the decoded format.
                    str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), str.toLowerCase());
                }
            }
        } catch (Throwable th) {
        }
        // With no usable SIM country, the same format is filled from the default locale's language
        // and country instead.
        String format = (str == null || str.equals("")) ? String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()) : str;
        if (format == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return format;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getSimOperatorCode(Context context) {
        // This decoded default is kept when the context is null or the service call throws.
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                simOperator = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
            } catch (Throwable th) {
            }
        }
        return simOperator;
    }

    /**
     * The first call decides the value for the rest of the process, whatever Context later calls
     * pass; the flags are plain statics with no locking.
     */
    public static boolean isLargeScreenCached(Context context) {
        if (largeScreenChecked) {
            return cachedLargeScreen;
        }
        largeScreenChecked = true;
        cachedLargeScreen = isLargeScreen(context);
        return cachedLargeScreen;
    }

    public static String getVersionName(Context context) {
        String str = "";
        try {
            str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(displayMetrics);
        // Because the first operand is int plus String, the result is text: the width, the decoded
        // separator, then the height of the default display.
        return ((displayMetrics.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}))) + displayMetrics.heightPixels;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean z = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        z = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return z;
    }

    public static String getAndroidId(Context context) {
        if (context != null) {
            return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static String getChannel(Context context) {
        // The context is not read; an unset channel gives "".
        return TextUtils.isEmpty(channel) ? "" : channel;
    }

    public static void setChannel(String channel2) {
        // Write-once: after a non-empty value is stored, later calls are ignored.
        if (TextUtils.isEmpty(channel)) {
            channel = channel2;
        }
    }

    public static String getMacAddress() {
        String str = null;
        try {
            // A null address from getLocalIpAddress or a null hardware address makes this throw,
            // and the catch below leaves the result null.
            byte[] hardwareAddress = NetworkInterface.getByInetAddress(getLocalIpAddress()).getHardwareAddress();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < hardwareAddress.length; i++) {
                if (i != 0) {
                    stringBuffer.append(':');
                }
                // Masking with 255 turns a signed byte into 0 to 255, so byte -1 becomes "ff" and
                // not a negative value.
                String hexString = Integer.toHexString(hardwareAddress[i] & 255);
                if (hexString.length() == 1) {
                    // Pads to two digits, so bytes 0x0A and 0xFF build "0A:FF" after upper-casing.
                    hexString = '0' + hexString;
                }
                stringBuffer.append(hexString);
            }
            str = stringBuffer.toString().toUpperCase();
        } catch (Exception e) {
        }
        return str;
    }

    public static boolean isWifiConnected(Context context) {
        boolean z = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // Type 1 is ConnectivityManager.TYPE_WIFI.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == 1) {
                        z = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return z;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            // 0 also stands for "unknown" when the package lookup fails.
            return 0;
        }
    }

    // Returns the first non-loopback address whose host string does not contain the filtered marker
    public static InetAddress getLocalIpAddress() {
        InetAddress inetAddress = null;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            inetAddress = null;
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress.getHostAddress()
                            .indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
                        // Leaves inetAddress on the match; the reset below runs only for rejected
                        // addresses, so a non-null value after the inner loop means a match.
                        break;
                    }
                    inetAddress = null;
                }
                if (inetAddress != null) {
                    return inetAddress;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return inetAddress;
    }

    public static String getNetworkType(Context context) {
        String mobileType;
        String str = "";
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return "";
            }
            // Type 1 is TYPE_WIFI and type 0 is TYPE_MOBILE; any other type takes the final
            // return.
            if (activeNetworkInfo.getType() == 1) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (activeNetworkInfo.getType() == 0) {
                switch (activeNetworkInfo.getSubtype()) {
                    // TelephonyManager network types GPRS, EDGE, CDMA, 1xRTT and IDEN are grouped
                    // here.
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        mobileType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // UMTS, EVDO_0, EVDO_A, HSDPA, HSUPA, HSPA, EVDO_B, EHRPD and HSPAP share this
                    // label.
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        mobileType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Subtype 13 is LTE.
                    case 13:
                        mobileType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Any subtype not listed, such as a newer network type, takes this default
                    // label.
                    default:
                        mobileType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                return mobileType;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    public static String getCountryIso(Context context) {
        String str = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                str = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable th) {
        }
        // Falls back to the default locale's country in lower case; a SIM value is returned as it
        // comes.
        if (str == null || str.equals("")) {
            return Locale.getDefault().getCountry().toLowerCase();
        }
        return str;
    }

    public static String getDeviceId2(Context context) {
        // No null check or catch, so a null context or a failure in the service reaches the
        // caller.
        return ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDeviceId();
    }
}
