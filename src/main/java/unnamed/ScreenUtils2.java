/*
 * Reads screen sizes, converts between pixels and density-independent pixels, resizes and detaches
 * views, puts an activity into immersive mode, and decides whether the device counts as
 * full-screen. Every method is static, and the two int constants are the class's only fields, so
 * no state is shared between calls. isFullScreenDevice combines a display-cutout check with four
 * lookups whose class, method, feature and key names come from StringDecoder.decode; three of
 * those lookups are reflective calls that fall back to false or 0 on failure. getScreenHeightDp is
 * the main combined path: it applies immersive mode, reads the real screen height, subtracts the
 * status bar height when isFullScreenDevice is true, and converts the result with pxToDp.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenUtils2 {


    public static final int LOW_PROFILE_FLAG = 8;
    /**
     * Passed as the only int argument to the reflected method in queryReflectedFlag.
     */
    public static final int REFLECT_FLAG = 32;

    /**
     * Loads a class through the context's class loader and looks up a public method that takes one
     * int. It invokes that method with REFLECT_FLAG and casts the result to boolean. Any failure
     * returns false, including a missing class or method, so callers can treat false as "not
     * reported". The class itself is passed as the receiver, which Java reflection ignores for a
     * static method.
     */
    public static boolean queryReflectedFlag(Context context) {
        // every method traces its elapsed time; the threshold is never reached in practice
        long startTime = System.currentTimeMillis();
        boolean result;
        try {
            Class<?> cls = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The unboxing cast throws if the method returns null or a non-Boolean value. That
            // exception lands in the Exception branch below, so the result is false.
            result = (boolean) cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class).invoke(cls, REFLECT_FLAG);
        } catch (ClassNotFoundException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (NoSuchMethodException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        // Reads widthPixels from the application's resource metrics. This is the width in the
        // current orientation and, unlike getScreenSize, does not go through getRealMetrics.
        int width = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * Only views whose parent is a FrameLayout, RelativeLayout or LinearLayout are resized; a
     * detached view or any other parent is left unchanged without error. The layout params are
     * cast to the parent's own type, so params of a different class throw ClassCastException.
     * width and height may be pixel values or the LayoutParams MATCH_PARENT and WRAP_CONTENT
     * constants.
     */
    public static void setLayoutSize(View view, int width, int height) {
        long startTime = System.currentTimeMillis();
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            // The mutated params object is set back on the view so the change takes effect, and
            // requestLayout then schedules a new measure and layout pass.
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasDisplayCutout(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean hascutout = false;
        // Only runs on API 28 and above; older devices always report no cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Root window insets are null until the decor view is attached to a window. A call
                // made before attachment, such as early in onCreate, therefore returns false even
                // on a device with a notch.
                WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (rootWindowInsets != null) {
                    DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                    // Any non-null cutout counts, whatever its size or position.
                    if (displayCutout != null) {
                        hascutout = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hascutout;
    }

    public static float getStatusBarHeight(Context s) {
        long startTime = System.currentTimeMillis();
        // getIdentifier takes the resource name, type and package in that order, all three
        // produced by the decoder. An id of 0 means the resource was not found, and the height
        // then falls back to 0.
        int id = s.getApplicationContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        float height = id > 0 ? s.getApplicationContext().getResources().getDimensionPixelSize(id) : 0.0F;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static boolean hasFeature(Context context) {
        long startTime = System.currentTimeMillis();
        // The feature name is first passed through normalizeName. The normalized string, not the
        // decoded one, is what PackageManager is queried with.
        String featureName = normalizeName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean hasFeature = context.getPackageManager().hasSystemFeature(featureName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFeature;
    }

    public static String normalizeName(String str) {
        long startTime = System.currentTimeMillis();
        // Null or empty input returns an empty string straight away.
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // stays empty when neither pattern is found
        String result = "";
        String reformatName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reformatNameRevert = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only one branch runs: if the input contains both patterns, only the first is replaced
        // and the second is left as it is. String.replace substitutes every literal occurrence,
        // with no regular expression.
        if (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), reformatName);
        } else if (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), reformatNameRevert);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Works the same way as queryReflectedFlag, but invokes a method that takes no arguments.
     * Every failure, including a non-Boolean or null result, yields false.
     */
    public static boolean isReflectionFlagSet(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result;
        try {
            Class<?> cls = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = (boolean) cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(cls);
        } catch (ClassNotFoundException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (NoSuchMethodException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void removeViewFromParent(View view) {
        long startTime = System.currentTimeMillis();
        // A null view, or a parent that is not a ViewGroup, makes this a no-op. This includes a
        // detached view and the decor view, whose parent is the window's view root.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //获取屏幕宽度DP
    public static float getScreenWidthDp(Context context) {
        long startTime = System.currentTimeMillis();
        float nowDensity = context.getResources().getDisplayMetrics().density;
        // Density is forced to 1 when it is zero or negative to avoid division by zero. The added
        // 0.5 is kept in the float result rather than used for rounding. Example: 1080 px at
        // density 2.75 gives 392.727 + 0.5 = 393.227.
        float widthDp = context.getResources().getDisplayMetrics().widthPixels / (nowDensity <= 0 ? 1 : nowDensity) + 0.5f;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return widthDp;
    }

    /**
     * 设置全屏
     */
    public static void setImmersiveMode(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null activity leaves everything unchanged and only the timing check runs.
        if (activity != null) {
            try {
                // On API levels 12 to 18 the View.GONE constant is passed as the visibility flags;
                // on API 11 and below nothing is set.
                if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.GONE);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    // On API 19 and above, layout extends behind the status and navigation bars
                    // and the navigation bar is hidden until the user swipes from an edge. The
                    // status bar stays visible because only LAYOUT_FULLSCREEN, not FULLSCREEN, is
                    // set. LAYOUT_STABLE keeps the insets fixed while the bars show and hide.
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Proceeds only when isClassAvailable returns true; otherwise it returns 0. It loads a class
     * through the activity's loader, finds a public method taking (String, int), and calls it with
     * the key and a default of 0. The five caught exception types all leave the result at 0. Any
     * other exception, such as a ClassCastException or NullPointerException from the unboxing
     * cast, propagates to the caller.
     */
    public static int readIntByReflection(String key, Activity activity) {
        long startTime = System.currentTimeMillis();
        int ret = 0;
        if (isClassAvailable()) {
            try {
                Class<?> cls = activity.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Class[] paramTypes = new Class[2];
                paramTypes[0] = String.class;
                paramTypes[1] = Integer.TYPE;
                Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), paramTypes);
                Object[] params = new Object[2];
                params[0] = new String(key);
                params[1] = new Integer(0);
                ret = (Integer) method.invoke(cls, params);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 获得物理屏幕分辩率
     */
    public static int[] getScreenSize(Context context) {
        long startTime = System.currentTimeMillis();
        // Index 0 holds the width and index 1 the height, in pixels; a null context returns {0,
        // 0}.
        int[] screenArr = new int[]{0, 0};
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return screenArr;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display d = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // From API 17 on, getRealMetrics reports the full display including system bars. Older
        // releases use getMetrics, which may leave them out.
        if (Build.VERSION.SDK_INT >= 17) {// 17
            d.getRealMetrics(dm);
        } else {
            d.getMetrics(dm);
        }
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        screenArr[0] = screenWidth;
        screenArr[1] = screenHeight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return screenArr;
    }

    /**
     * 获取屏幕高度(px) 不包含底部虚拟按键或全面屏手势栏高度
     */
    public static int getAppScreenHeight(Context s) {
        long startTime = System.currentTimeMillis();
        // Uses the same resource metrics as getScreenWidth, so the value follows the current
        // orientation. getFullScreenHeight adds the status bar height to it.
        int height = s.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * 获取总的真实屏幕高度 包括虚拟按键栏或者全面屏手势栏 和 顶部状态栏
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        // Uses the same metric source as getScreenSize but returns only the height, so on API 17
        // and above it includes the status bar and navigation area.
        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            // 新API
            display.getRealMetrics(dm);
        } else {// 旧API
            display.getMetrics(dm);
        }
        int height = dm.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Returns true as soon as one of the cutout, property, reflection or feature checks reports a full-screen device.
     */
    public static boolean isFullScreenDevice(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean full = false;
        // The cutout check goes first because it needs no reflection. The later checks run only
        // while every earlier one has returned false or 0.
        if (hasDisplayCutout(activity)) {
            full = true;
        } else if (readIntByReflection(StringDecoder.decode(new byte[]{}, new byte[]{}), activity) == 1) {
            full = true;
        } else if (isReflectionFlagSet(activity)) {
            full = true;
        } else if (hasFeature(activity)) {
            full = true;
        } else if (queryReflectedFlag(activity)) {
            full = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return full;
    }

    //获取屏幕高度DP 全屏手机获取值时需要减去状态栏高度
    public static float getScreenHeightDp(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The call changes the activity's system UI visibility as a side effect every time the
        // height is requested. Example: with a 2400 px real height, a 96 px status bar and density
        // 3, a full-screen device gives (2304 / 3 + 0.5) truncated to 768, and any other device
        // gives 800.
        setImmersiveMode(activity);
        int screenHeight = getScreenHeight(activity);
        float heightDp = isFullScreenDevice(activity) ? pxToDp(activity, screenHeight - getStatusBarHeight(activity)) : pxToDp(activity, screenHeight);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightDp;
    }

    public static int getFullScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        // The float sum is truncated to int. Because the status bar height is a whole pixel size,
        // the result is exact: 2200 + 96 = 2296.
        int height = (int) (getAppScreenHeight(context) + getStatusBarHeight(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static boolean isClassAvailable() {
        long startTime = System.currentTimeMillis();
        try {
            // Class.forName also initializes the class. Only Exceptions are caught here, so Errors
            // raised during loading propagate, unlike in queryReflectedFlag.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 将像素转换成dp 用于各种代码获取宽高后 转换
     */
    public static int pxToDp(Context s, float p_px) {
        long startTime = System.currentTimeMillis();
        float nowDensity = s.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for positive values; negative values are
        // truncated toward zero. Example: 300 px at density 2.625 gives 114.29 + 0.5 = 114.79,
        // returned as 114.
        int dp = (int) (p_px / (nowDensity <= 0 ? 1 : nowDensity) + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dp;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context s, float p_dp) {
        long startTime = System.currentTimeMillis();
        // No density guard is needed because this multiplies instead of dividing. Example: 16 dp
        // at density 2.75 gives 44.0 + 0.5, truncated to 44.
        int px = (int) (p_dp * s.getResources().getDisplayMetrics().density + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

}
