/*
 * Static status bar helpers with a height cache of their own, separate from StatusBarHelper's.
 * getCachedStatusBarHeight fills the static statusBarHeight on first use. It tries a reflected
 * resource id, then a named dimension resource, then a 36 dp default, and the sizing methods read
 * the result. The window methods set translucency, transparency, color and dark icons by API
 * level. setStatusBarTint turns a dark-mode switch into the colors passed to setStatusBarColor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtil {

    /**
     * Shared cache in pixels, where 0 means not yet resolved. Once it is positive it is never
     * recomputed, even when a different Resources is passed.
     */
    private static int statusBarHeight = 0;
    /**
     * Dp value used as the last fallback for the status bar height.
     */
    private static final int ACTION_BAR_HEIGHT_DP = 36;

    /**
     * Below KitKat there is no translucent bar flag, so the window goes fullscreen instead. From
     * KitKat on, the bar turns translucent over content.
     */
    public static void setTranslucentFlag(Window window) {
        final long startTime = System.currentTimeMillis();
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } finally {
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012761L) {
                System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports 0 below KitKat and the cached height from KitKat on.
     */
    public static int getStatusBarHeight(Resources res) {
        final long startTime = System.currentTimeMillis();
        final int statusBarSize =
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                        ? getCachedStatusBarHeight(res)
                        : 0;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012761L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return statusBarSize;
    }

    /**
     * Converts 36 dp to pixels through DensityUtils.dpToPx. The result is not cached here.
     */
    private static int getDefaultStatusBarHeight() {
        final long startTime = System.currentTimeMillis();
        final int fallbackHeight = DensityUtils.dpToPx(ACTION_BAR_HEIGHT_DP);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012761L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return fallbackHeight;
    }

    /**
     * Reads the cached height directly, so the KitKat check here is the only version gate. A view
     * without layout params is left unchanged.
     */
    public static void setViewHeightToStatusBar(Context context, View topView) {
        final long startTime = System.currentTimeMillis();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            final ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
            final int statusBarHeight = getCachedStatusBarHeight(context.getResources());

            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                topView.setLayoutParams(layoutParams);
            }
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012761L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1 when the resource is not found. getCachedStatusBarHeight treats that as a miss
     * because it is not positive.
     */
    private static int getResourceStatusBarHeight(Resources res) {
        final long startTime = System.currentTimeMillis();
        int resultDimen = -1;
        final int resourceId = res.getIdentifier(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            resultDimen = res.getDimensionPixelSize(resourceId);
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012761L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return resultDimen;
    }

    /**
     * Light mode is the inverse of isDarkMode. In light mode the bar color is 0, fully
     * transparent, with dark icons from Marshmallow. The Lollipop and KitKat fallback is
     * 0x33000000, black at alpha 0x33 of 0xFF. In dark mode both colors are 0.
     */
    public static void setStatusBarTint(Activity activity, boolean isDarkMode) {
        final long startTime = System.currentTimeMillis();
        try {
            if (null == activity) {
                return;
            }

            final boolean isLightMode = !isDarkMode;
            setStatusBarColor(activity, isLightMode, 0, isLightMode ? 0x33000000 : 0);
        } finally {
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012761L) {
                System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Resolves the height in three steps and stops at the first positive pixel value: the
     * reflected id, the named resource, then the dp default. Whichever step wins is cached,
     * including the default, so an earlier step is never retried. A null res returns the default
     * without touching the cache.
     */
    public static int getCachedStatusBarHeight(Resources res) {
        final long startTime = System.currentTimeMillis();
        try {
            if (null == res) {
                return getDefaultStatusBarHeight();
            }

            if (statusBarHeight > 0) {
                return statusBarHeight;
            }

            try {
                // Loads a class by name, creates an instance with its no-argument constructor, and
                // parses the text of a public field as a resource id. Any failure here, such as a
                // missing class or a non-numeric value, is printed and the next step runs.
                final Class<?> c = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                final Object obj = c.newInstance();
                final Field field = c.getField(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                final int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = res.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (statusBarHeight <= 0) {
                statusBarHeight = getResourceStatusBarHeight(res);
            }

            if (statusBarHeight <= 0) {
                statusBarHeight = getDefaultStatusBarHeight();
            }

            return statusBarHeight;
        } finally {
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012761L) {
                System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * From Lollipop the window draws its own transparent bar over full-screen content. On KitKat
     * it falls back to the translucent flag. A null activity or window changes nothing.
     */
    public static void setTransparentStatusBar(Activity activity) {
        final long startTime = System.currentTimeMillis();
        try {
            if (null == activity) {
                return;
            }
            Window window = activity.getWindow();
            if (null == window) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //4.4
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } finally {
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012761L) {
                System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adds the light bar bit and keeps the other flags. There is no null check here, so on
     * Marshmallow and up the activity must be non-null.
     */
    public static void setLightStatusBar(Activity activity) {
        final long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0+
            View decorView = activity.getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012761L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same steps as StatusBarHelper.setStatusBarColorCompat, except that KitKat
     * tinting goes through SystemBarTintHelper. color is used from Marshmallow, compatColor on
     * Lollipop and KitKat, and nothing happens below KitKat.
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean isLightMode, int color, int compatColor) {
        final long startTime = System.currentTimeMillis();
        Window window = activity.getWindow();

        // Clearing translucency and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // setStatusBarColor take effect. The stable and fullscreen layout flags keep content drawn
        // under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.0+
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android 6.0+
                window.setStatusBarColor(color); // 设置状态栏颜色
                if (isLightMode) { // 如果设置浅色模式
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(compatColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // Android 4.4 - 5.0
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTintHelper tintHelper = new SystemBarTintHelper(activity);
                tintHelper.setStatusBarTintEnabled(true);
                tintHelper.setStatusBarTintColor(compatColor); // 设置兼容颜色
            } catch (Exception e) {
                // 忽略异常
            }
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012761L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
