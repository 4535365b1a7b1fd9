/*
 * Adjusts activity windows for display cutouts and reads the status bar height once per process.
 * applyNotchSupport first sets the short-edges cutout mode on API 28 and above. It then runs a
 * reflective window call limited to API 26 and 27 on one brand with one system property value,
 * read through readSystemProperty.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class WindowUtils {
    public static final int flagLayoutStable = 256;
    public static final int flagLayoutHideNav = 512;
    public static final int flagLayoutFullscreen = 1024;
    /**
     * -1 marks the height as not yet measured; after the first measurement the value is reused for
     * every later call.
     */
    private static int cachedStatusBarHeight = -1;

    public static void applyTranslucentFixToWindow(Window window) {
        applyOreoTranslucentFix(window);
    }

    public static void enableShortEdgesForActivity(Activity activity) {
        enableShortEdges(activity.getWindow());
    }

    public static void applyOreoTranslucentFix(Window window) {
        String str;
        int i = Build.VERSION.SDK_INT;
        // Every condition must hold before the reflective call: API level 26 or 27, a matching
        // Build.BRAND and a matching property value; otherwise the window is left untouched.
        if (i == 26 || i == 27) {
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                str = readSystemProperty(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class).invoke(window, 768);
                    } catch (Exception e) {

                        // A missing method or failed invocation is logged and ignored, leaving the
                        // window unchanged.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void applyTranslucentFixToActivity(Activity activity) {
        applyOreoTranslucentFix(activity.getWindow());
    }

    public static int getStatusBarHeight(Activity activity) {
        // A null activity returns 0 without touching the cache, so a later call with a real
        // activity still measures.
        if (activity == null) {
            return 0;
        }
        if (cachedStatusBarHeight == -1) {
            cachedStatusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        }
        return cachedStatusBarHeight;
    }

    public static void enableShortEdges(Window window) {
        // Below API 28 the cutout mode attribute does not exist, so older devices keep their
        // default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    public static boolean hasNotch(Activity activity) {
        return StatusBarUtils.hasNotch(activity);
    }

    public static void applyNotchSupport(Activity activity) {
        enableShortEdgesForActivity(activity);
        applyTranslucentFixToActivity(activity);
    }

    private static String readSystemProperty(String key, String defaultValue) {
        String returnValue = defaultValue;
        try {
            Class sysClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getProp = sysClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            // Any reflection failure leaves returnValue at defaultValue, so the default is
            // returned whenever the lookup throws.
            returnValue = (String) getProp.invoke(sysClass, key, defaultValue);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return returnValue;
    }
}
