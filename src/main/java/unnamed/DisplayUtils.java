/*
 * Converts between dp, px and sp, measures the screen and its system bars, and reads device state
 * such as settings, locale, network, installed packages and window flags. getScreenSizeRaw reads a
 * two-element [width, height] array from the default display, and later readings overwrite earlier
 * ones whenever they succeed. getDisplayHeight and getAdjustedHeight each take one element of that
 * array. They subtract bar heights only for particular combinations of orientation, immersion
 * flag, RomDetector brand checks and API level. Shared state is limited to displayDensity, fixed
 * at class load, and hasSystemFeatureCache, filled on the first call. Setting, resource, class and
 * service names all come from StringDecoder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * DisplayUtils 提供與「顯示資訊」相關的通用工具方法。
 *
 * 包含功能：
 * - 螢幕尺寸與密度轉換（dp ↔ px ↔ sp）
 * - 狀態列 / 導航列高度計算（含裝置修正）
 * - 系統狀態判斷（如全螢幕旗標、語言與網路狀態）
 * - 裝置特性判斷（如是否有實體選單鍵）
 */
public class DisplayUtils {

    /**
     * Read once at class load from Resources.getSystem(), so dpToPx and pxToDp follow the system
     * density and ignore any per-context resources. At density 2.0, dpToPx(10) gives 10*2.0+0.5 =
     * 20.5, which truncates to 20, and pxToDp(35) gives 17.5+0.5 = 18.
     */
    public static final float displayDensity =
            Resources.getSystem().getDisplayMetrics().density;

    // 緩存：系統功能查詢結果
    private static Boolean hasSystemFeatureCache = null;
    /**
     * Setting keys are decoded once here instead of on every call.
     */
    private static final String reservedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * secureSettingFlag is read by isSecureSettingOn, and secureSettingFlagOff by
     * isSecureSettingOff.
     */
    private static final String secureSettingFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureSettingFlagOff = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read by isGlobalSettingOff and isGlobalSettingEnabled respectively.
     */
    private static final String globalSettingFlagOff = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalSettingFlag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * heightPixels from the context's metrics is the starting point. It is raised by the resource
     * bar height only when both the manufacturer check and the global setting agree.
     */
    public static int getScreenHeightWithNav(Context context) {
        DisplayMetrics metrics = getDisplayMetrics2(context);
        int fullHeight = metrics.heightPixels;

        if (RomDetector.isManufacturerMatch() && isGlobalSettingEnabled(context)) {
            // getBarHeightFromResource returns -1 when the resource is missing, so in that case
            // this lowers the height by one pixel instead of raising it.
            fullHeight += getBarHeightFromResource(context);
        }

        return fullHeight;
    }

    public static boolean isSecureSettingOff(Context context) {
        // An absent setting falls back to 0, so a device that never wrote this key counts as "off"
        // and returns true.
        int result = Settings.Secure.getInt(context.getContentResolver(), secureSettingFlagOff, 0);
        return result == 0;
    }

    /**
     * scaledDensity includes the user's font-size preference, so sp conversions change with that
     * setting while dp conversions do not.
     */
    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 判斷 Activity 是否未進入全螢幕模式（即未隱藏狀態列）。
     *
     * @param context Activity 實例
     * @return true 表示目前未處於全螢幕狀態
     */
    public static boolean isNotFullscreen(Context context) {
        // A non-Activity context has no window whose flags could be read, so it is reported as not
        // fullscreen.
        if (!(context instanceof Activity)) {
            return true;
        }
        int flags = ((Activity) context).getWindow().getAttributes().flags;
        // Masking first isolates the fullscreen bit from every other window flag.
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }


    /**
     * 判斷當前設備的國家/地區是否為指定代碼。
     *
     * @param context 應用上下文或 Activity 上下文
     * @return 若設備語系的國家碼等於目標國家碼，回傳 true，否則 false
     */
    public static boolean isDefaultCountry(Context context) {
        Configuration config = context.getResources().getConfiguration();

        Locale locale;
        // From API 24 the configuration holds a locale list, and its first entry is the primary
        // locale; older versions expose only the single config.locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }

        String country = locale.getCountry();
        // The country is compared case-insensitively against a decoded country code.
        return country.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 根據當前方向與沉浸設定，取得修正後的螢幕寬度方向尺寸（px）。
     *
     * @param context     應用上下文或 Activity 上下文
     * @param isImmersive 是否支援透明狀態列（沉浸模式）
     * @return 對應方向與裝置修正後的尺寸（px）
     */
    public static int getDisplayHeight(Context context, boolean isImmersive) {
        int[] screenSize = getScreenSize(context);
        // Starts from element 0 of getScreenSize, which getScreenSizeRaw fills with the width.
        int displayHeight = screenSize[0];  // 寬度

        boolean isLandscape = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;

        // Without immersion, the value is reduced only in landscape, on a matching brand, below
        // API 26. That reduction is twice the navigation bar height: 2160 - 2*126 = 1908.
        if (!isImmersive) {
            // 當螢幕方向為「橫向」時，判斷是否為需要扣除虛擬鍵的裝置
            if (isLandscape && RomDetector.brandMatches() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                displayHeight -= getNavigationBarHeight(context) * 2;
            }
            return displayHeight;
        }

        // With immersion, StatusBarUtils' second nav-bar size is subtracted in landscape on the
        // vendor brand. This happens only while the secure "off" setting is nonzero.
        if (isLandscape && RomDetector.isVendorBrand() && !isSecureSettingOff(context)) {
            displayHeight -= StatusBarUtils.getNavBarSizes(context)[1];
        }
        return displayHeight;
    }

    public static boolean isLollipopOrAbove() {
        // 21 is the Lollipop API level.
        return Build.VERSION.SDK_INT >= 21;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo(); // 需 ACCESS_NETWORK_STATE 權限
        // Returns true whenever any active network is reported, without also calling
        // isConnected().
        return netInfo != null;
    }

    /**
     * 取得 Activity 修正後的螢幕高度（px）。
     *
     * @param activity 顯示內容的 Activity
     * @return 修正後的高度（px）
     */
    public static int getActivityContentHeight(Activity activity) {
        boolean isImmersive = StatusBarUtils.isTranslucentStatusBar(activity);
        // Goes through getAdjustedHeight, which uses element 1 and the portrait rule, whereas
        // getActivityDisplayHeight uses element 0 and the landscape rule.
        return getAdjustedHeight(activity, isImmersive);
    }

    public static int spToPx(Context context, int sp) {
        // Adding 0.5 before the int cast rounds half up for positive values: at scaledDensity 3.0,
        // 14sp gives 42.5, which becomes 42. Negative values truncate toward zero.
        return (int) (getScaledDensity(context) * sp + 0.5);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingOff(Context context) {
        // Settings.Global exists from API 17, hence the TargetApi annotation. A missing key
        // defaults to 0 and yields true.
        int result = Settings.Global.getInt(context.getContentResolver(), globalSettingFlagOff, 0);
        return result == 0;
    }

    public static int pxToDp(float px) {
        return (int) (px / displayDensity + 0.5f);
    }

    public static int getNavigationBarHeight(Context context) {
        // A device with a permanent menu key or a back key is treated as having no navigation bar,
        // so the result is 0.
        if (!hasNoMenuOrBackKey(context)) {
            return 0;
        }
        int barHeight = getBarHeightFromResource(context);
        // A resource height of 0 is accepted as real; only the -1 sentinel falls through to
        // measurement.
        if (barHeight >= 0) {
            return barHeight;
        }
        int screenHeight = getScreenSize(context)[1];
        int fullHeight = getScreenHeightWithNav(context);
        // Fallback: the real height minus the metrics-based height. For example, 2340 - 2214 = 126
        // px.
        return screenHeight - fullHeight;
    }

    public static int dpToPx(int dp) {
        return (int) (dp * displayDensity + 0.5f);
    }

    public static int pxToSp(Context context, int px) {
        // Inverse of spToPx with the same rounding. For example, 43 px at scaledDensity 3.0 gives
        // 14.33+0.5, which truncates to 14sp.
        return (int) (px / getScaledDensity(context) + 0.5);
    }

    public static boolean isSecureSettingOn(Context context) {
        int result = Settings.Secure.getInt(context.getContentResolver(), secureSettingFlag, 0);
        // Unlike isSecureSettingOff, an absent key counts as off here and returns false.
        return result != 0;
    }

    public static boolean isFullscreen(Activity activity) {
        // Unlike isNotFullscreen, this requires an Activity and reports the fullscreen bit
        // directly.
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }


    /**
     * 判斷當前裝置是否啟用沉浸模式。
     * 若 reflectFlag 為 true 且為特定品牌，則需進一步驗證特殊判斷條件。
     *
     * @return 若啟用沉浸模式，回傳 true
     */
    public static boolean isImmersiveEnabled(Context context) {
        // The reflected flag must be true first. If the brand check matches, the secure setting
        // must also be on.
        boolean reflectFlag = isReflectedFlagSet();
        if (!reflectFlag) return false;
        if (RomDetector.brandIsAny()) {
            return isSecureSettingOn(context);
        }
        return true;
    }

    public static boolean hasMenuKey(Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;

        // API 11 以前一律視為有選單鍵
        if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
            // Below API 11 every device is assumed to have a menu key. API 11–13 falls through to
            // false, because the API 14 check fails.
            return true;
        }

        // API 14 以上查詢 ViewConfiguration，其餘視為沒有
        return sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                && ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public static final boolean hasSystemFeatureCached(Context context) {
        // Computed on the first call only; later calls return the cached answer and ignore their
        // context argument.
        if (hasSystemFeatureCache == null) {
            PackageManager packageManager = context.getPackageManager();
            boolean hasFirstFeature = packageManager.hasSystemFeature(
                    StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            boolean hasSecondFeature = packageManager.hasSystemFeature(
                    StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            // True if either of the two decoded features is present.
            hasSystemFeatureCache = hasFirstFeature || hasSecondFeature;

        }

        return hasSystemFeatureCache;
    }

    /**
     * 判斷外部儲存狀態是否符合預期值。
     *
     * @return true 表示狀態相符，否則為 false
     */
    public static boolean isExternalStorageInExpectedState() {
        // Calling equals on the decoded constant means a null storage state simply compares false.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    public static boolean isGlobalSettingEnabled(Context context) {
        int result = Settings.Global.getInt(context.getContentResolver(), globalSettingFlag, 0);
        return result != 0;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = getDisplayMetrics2(context);
        return metrics.widthPixels;
    }

    private static boolean isReflectedFlagSet() {
        boolean flag = false;
        // The chain is: a static no-arg method on the decoded class returns an instance, then a
        // no-arg method on that instance returns a Boolean. Any failure is caught and leaves the
        // result false, including a missing class or method, a null instance or a null Boolean.
        try {
            // 透過反射取得實例並讀取其布林狀態
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            instanceMethod.setAccessible(true);
            Object instance = instanceMethod.invoke(null);
            Method flagMethod = instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagMethod.setAccessible(true);
            flag = (Boolean) flagMethod.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 取得系統預設 ActionBar 高度（單位：px）。
     * 若查詢失敗則回傳 0。
     *
     * @param context Activity 或應用上下文
     * @return 預設 ActionBar 高度（px）
     */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // Passing true resolves theme references down to the final dimension value.
        boolean value = context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        if (value) {
            // Converts the packed dimension in tv.data to pixels using this context's metrics.
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        } else {
            return 0;
        }
    }

    /**
     * 從系統尺寸資源取得高度，單位為像素（px）。
     * 若找不到資源則回傳 -1。
     *
     * @param context 應用上下文或 Activity 上下文
     * @return 高度（px），若取得失敗回傳 -1
     */
    private static int getBarHeightFromResource(Context context) {
        // -1 distinguishes "resource not found" from a resource whose height is 0. getIdentifier
        // returns 0 when nothing matches.
        int result = -1;
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int dpToPxByContext(Context context, int dp) {
        // Uses the context's density instead of the class-level system density.
        return (int) (dp * getDensity(context) + 0.5);
    }

    public static boolean hasNoMenuOrBackKey(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // True only when the device has neither a permanent menu key nor a back key.
        return (!hasMenuKey && !hasBackKey);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager(); // 使用 context.getPackageManager() 获取 PackageManager 实例
            // Flags 0 requests only basic package info. An absent package throws
            // NameNotFoundException, which leads to false.
            PackageInfo info = pm.getPackageInfo(packageName, 0); // 使用 packageManager.getPackageInfo() 获取 PackageInfo 对象，其中包含了指定应用程序的信息
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * 取得指定 View 所在 Activity 修正後的顯示尺寸。
     *
     * @param view 傳入任意 View
     * @return 修正後的尺寸（px）
     */
    public static int getViewDisplayHeight(View view) {
        Context context = view.getContext();
        // Immersion is judged from the view, and the height from the view's context.
        boolean immersive = StatusBarUtils.isViewImmersive(view);
        return getDisplayHeight(context, immersive);
    }

    public static int[] getScreenSize(Context context) {
        return getScreenSizeRaw(context);
    }

    /**
     * 取得指定 Activity 修正後的顯示尺寸。
     *
     * @param activity Activity 實例
     * @return 修正後的尺寸（px）
     */
    public static int getActivityDisplayHeight(Activity activity) {
        return getDisplayHeight(activity, StatusBarUtils.isTranslucentStatusBar(activity));
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getBarHeightCompat(Context context) {
        int heightPx = 0;
        if (RomDetector.isManufacturerMatch()) {
            // The manufacturer branch resolves a named dimension resource. If it is missing, the
            // result stays 0; unlike getBarHeightFromResource, there is no -1 here.
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                heightPx = context.getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            try {
                // Otherwise a decoded class is instantiated, and one of its public fields is read
                // and parsed as a resource id. Any exception leaves 0.
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int x = Integer.parseInt(field.get(obj).toString());
                if (x > 0) {
                    heightPx = context.getResources().getDimensionPixelSize(x);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return heightPx;
    }

    /**
     * 取得原始螢幕尺寸。
     *
     * @param context 應用上下文或 Activity 上下文
     * @return 兩元素陣列：
     * [0] 為寬度（px），
     * [1] 為高度（px）。
     */
    private static int[] getScreenSizeRaw(Context context) {
        int[] size = new int[2];

        // The window service name is decoded, and the default display's metrics give the first
        // width and height.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = wm.getDefaultDisplay();

        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // 嘗試以反射取得尺寸，忽略例外
        try {
            width = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
            height = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
        } catch (Exception ignored) {
        }

        // API 17 以上取得真實螢幕尺寸
        if (Build.VERSION.SDK_INT >= 17) {
            // On API 17+, getRealSize reports the full panel size, including system bars.
            try {
                Point realSize = new Point();
                display.getRealSize(realSize);
                // The width and height are copied only after this reflective call also succeeds;
                // if it throws, the earlier values are kept.
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception ignored) {
            }
        }

        size[0] = width;
        size[1] = height;
        return size;
    }

    /**
     * 設定 Activity 的全螢幕旗標。
     *
     * @param activity 目標 Activity
     */
    public static void setFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        // Adding the no-limits flag lets the window extend under the system bars while fullscreen
        // hides the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 取得螢幕密度倍率（dpi ratio）。
     *
     * @param context 應用上下文或 Activity 上下文
     * @return 密度倍率（例如 1.0, 1.5, 2.0）
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 清除全螢幕旗標。
     *
     * @param activity 目標 Activity
     */
    public static void clearFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        // Clears both flags in reverse order of setFullscreenFlags.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    private static int getAdjustedHeight(Context context, boolean isImmersive) {
        // Uses element 1, the height from getScreenSizeRaw.
        int shortEdge = getScreenSize(context)[1];
        boolean isPortrait = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;

        // The reduction applies only when all four conditions hold: not immersive, portrait, a
        // matching brand and API below 26. It subtracts twice the navigation bar height.
        if (!isImmersive && isPortrait && RomDetector.brandMatches() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            shortEdge -= getNavigationBarHeight(context) * 2;
        }

        return shortEdge;
    }


    public static int pxToDpByContext(Context context, int px) {
        // Uses the context's density. For example, 45 px at density 3.0 gives 15.5, which
        // truncates to 15dp.
        return (int) (px / getDensity(context) + 0.5);
    }

    public static String getLocaleTag(Context context) {
        Configuration config = context.getResources().getConfiguration();

        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }

        // Joins language and country with a decoded separator. The locale is picked the same way
        // as in isDefaultCountry.
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    /**
     * 取得指定 View 所在 Activity 修正後的螢幕高度。
     *
     * @param view 來源 View
     * @return 修正後的高度（px）
     */
    public static int getViewAdjustedHeight(View view) {
        boolean immersive = StatusBarUtils.isViewImmersive(view);
        // The view-based counterpart of getActivityContentHeight, with the immersion state taken
        // from StatusBarUtils.
        return getAdjustedHeight(view.getContext(), immersive);
    }
}
