/*
 * Tints the status bar and switches its light or dark mode by reflection. The static initializer
 * looks up, by decoded names, a public Activity method taking int, one taking boolean, a public
 * WindowManager.LayoutParams field and a public static int flag on View. Any lookup that fails
 * stays null or 0 after printing its stack trace. The public methods then choose a path by which
 * lookups succeeded: call the Activity method directly, or fall back to writing the LayoutParams
 * field and toggling a bit in the decor view's system UI visibility. calculateLuminance and
 * isLightColor turn a color into the light/dark choice.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过反射设置状态栏颜色及状态栏亮暗模式。
 */
public class StatusBarTinter {
    /**
     * Stays 0 if its lookup fails; OR-ing or clearing 0 then leaves the visibility unchanged.
     */
    private static int lightStatusBarFlag;
    private static Field extraFlagsField;
    private static Method statusBarColorMethod;
    private static Method lightStatusBarMethod;

    static {
        try {
            statusBarColorMethod = Activity.class.getMethod(
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}
                    ),
                    int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            lightStatusBarMethod = Activity.class.getMethod(
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}
                    ),
                    boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            extraFlagsField = WindowManager.LayoutParams.class.getField(
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}
                    ));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            // A null receiver is passed because the value is read from a static field.
            lightStatusBarFlag = View.class.getField(
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}
                    )).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏的亮暗模式
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        // Passes true so the window-based fallback is allowed when the Activity method is missing.
        applyLightStatusBar(activity, dark, true);
    }

    /**
     * 设置状态栏颜色，不支持时根据颜色亮度切换状态栏模式
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (statusBarColorMethod != null) {
            try {
                // Exceptions from the call are only printed; no fallback is tried once the method
                // exists.
                statusBarColorMethod.invoke(activity, statusColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // Example: black gives luminance 0, which is below 50, so dark is true; white gives
            // 255, so dark is false.
            boolean dark = isLightColor(statusColor, 50);
            if (extraFlagsField != null) {
                // Because dark is also passed as setAndroidM, the window fallback runs only for
                // dark colors.
                applyLightStatusBar(activity, dark, dark);
                Window window = activity.getWindow();
                setWindowStatusBarColor(window, statusColor);
            } else {
                // Without the extra field, only the mode changes; the color itself is not applied.
                setLightStatusBar(activity, dark);
            }
        }
    }

    public static boolean isLightColor(int color, int ref) {
        // Returns true when luminance is strictly below ref, so with ref 50 a luminance of 49
        // gives true and 50 gives false.
        if (calculateLuminance(color) < ref) {
            return true;
        }
        return false;
    }

    private static void applyLightStatusBar(Activity activity, boolean dark, boolean setAndroidM) {
        // Prefers the reflected Activity method; otherwise it uses the window only when
        // setAndroidM is true, and does nothing when it is false.
        if (lightStatusBarMethod != null) {
            try {
                lightStatusBarMethod.invoke(activity, dark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (setAndroidM) {
            Window window = activity.getWindow();
            setWindowLightStatusBar(window, dark);
        }
    }

    private static void setWindowExtraFlags(Window window, int bits) {
        WindowManager.LayoutParams lp = window.getAttributes();
        if (extraFlagsField != null) {
            try {
                int curValue = extraFlagsField.getInt(lp);
                // Skipping equal values means an unchanged field causes no setAttributes call.
                if (curValue != bits) {
                    extraFlagsField.set(lp, bits);
                    // Required because changing the LayoutParams copy alone does not update the
                    // window.
                    window.setAttributes(lp);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setWindowLightStatusBar(Window window, boolean dark) {
        // Below API 23, a mask named by the decoded string is applied to LayoutParams through
        // modifyFlagField instead of the view flag.
        if (Build.VERSION.SDK_INT < 23) {
            WindowManager.LayoutParams lp = window.getAttributes();
            modifyFlagField(lp, StringDecoder.decode(new byte[]{},
            new byte[]{}
            ), dark);
            return;
        }

        View v = window.getDecorView();
        if (v != null) {
            setViewLightStatusBar(v, dark);
            // After setting the view flag, the extra field is reset to 0.
            setWindowExtraFlags(window, 0);
        }

    }

    public static void setWindowStatusBarColor(Window window, int color) {
        try {
            // The color value itself is written into the reflected LayoutParams field.
            setWindowExtraFlags(window, color);
            if (Build.VERSION.SDK_INT > 22) {
                // Above API 22, the light flag is always turned on here, whatever the color.
                setViewLightStatusBar(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with visibility V and flag F, dark gives V|F and otherwise V&~F;
     * setSystemUiVisibility is called only if the result differs from V.
     */
    private static void setViewLightStatusBar(View view, boolean dark) {
        int systemUiVisibility = view.getSystemUiVisibility();
        int flag = systemUiVisibility;
        if (dark) {
            flag = flag | lightStatusBarFlag;
        } else {
            flag = flag & ~lightStatusBarFlag;
        }
        if (flag != systemUiVisibility) {
            view.setSystemUiVisibility(flag);
        }
    }

    private static boolean modifyFlagField(WindowManager.LayoutParams lp, String fieldName, boolean value) {
        try {
            // getDeclaredField searches only lp's own runtime class, not its superclasses;
            // setAccessible allows reading non-public fields.
            Field f = lp.getClass().getDeclaredField(fieldName);
            f.setAccessible(true);
            // The named field's int value serves as the bit mask.
            int bits = f.getInt(lp);
            Field f2 = lp.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},
            new byte[]{}
            ));
            f2.setAccessible(true);
            int oldFlags = f2.getInt(lp);
            // Example: mask 0b100 and old flags 0b001 give 0b101 when value is true; with false
            // they stay 0b001, nothing is written and false is returned.
            int newFlags = value ? oldFlags | bits : oldFlags & ~bits;
            if (oldFlags != newFlags) {
                f2.setInt(lp, newFlags);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached on any exception or when no bits changed, so true means a write actually
        // happened.
        return false;
    }

    /**
     * 按加权系数计算颜色亮度
     */
    public static int calculateLuminance(int color) {
        // The masks drop the alpha byte, so transparency does not affect the result.
        int red = (color & 0xFF0000) >> 16;
        int green = (color & 0x00FF00) >> 8;
        int blue = (color & 0x0000FF);
        // The weights 38+75+15 sum to 128, so >>7 divides by 128 and keeps the result in 0..255;
        // example: 0xFF0000 gives 255*38=9690, >>7 = 75.
        int base = (red * 38 + green * 75 + blue * 15) >> 7;
        return base;
    }
}
