/*
 * Static helpers that fit an activity's window and views to the status bar. They recolor, tint or
 * clear the bar, toggle dark bar icons, and set a view's padding, height or top margin to the bar
 * height. Every height comes from getStatusBarHeight, which fills the static cachedStatusBarHeight
 * on first use through initStatusBarHeight. That value is then reused for all activities. Most
 * methods return at once on a null activity, and the window methods change nothing below KitKat.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Status bar helper methods: apply top margin, set padding, update height, etc.
 */
public class StatusBarHelper {

    // 缓存状态栏高度，避免重复计算
    private static int cachedStatusBarHeight;

    /**
     * Overwrites only the top padding with the bar height and keeps the other three sides, so any
     * earlier top padding is lost. Exceptions, such as a null view, are printed and ignored.
     */
    public static void setStatusBarPaddingTop(Activity activity, View view) {
        if (activity == null) return;

        try {
            final int statusBarHeight = getStatusBarHeight(activity);
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());

            // 触发重新布局
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStatusBarColorCompat(Activity activity, boolean isLightMode, int color, int compatColor) {
        if (activity == null) return;

        Window window = activity.getWindow();

        // From Lollipop the window stops being translucent, lets content lay out under the bar,
        // and draws the bar background itself, which setStatusBarColor needs before it takes
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Dark icons exist only from Marshmallow, so color is used there and compatColor on
            // Lollipop. A false isLightMode leaves any light flag set earlier in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(color); // 使用指定颜色

                if (isLightMode) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(compatColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                tintHelper.setStatusBarTintEnabled(true);
                tintHelper.setStatusBarTintColor(compatColor);
            } catch (Exception e) {
                // 忽略异常
            }
        }
    }

    /**
     * Unlike setStatusBarColorCompat, this sets no window flags on Lollipop and up. It only swaps
     * the color.
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(color);
            } else {
                try {
                    StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                    tintHelper.setStatusBarTintEnabled(true);
                    tintHelper.setTintColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Undoes setContentTopMargin by taking the bar height off the first child of the content
     * frame. It subtracts only when the margin is at least that height. With a height of 63, a
     * margin of 63 becomes 0, a margin of 40 stays 40, and two calls on 126 give 63 and then 0.
     */
    public static void removeStatusBarMargin(Activity activity) {
        if (activity == null) return;

        final int statusBarHeight = getStatusBarHeight(activity);

        View decorView = activity.findViewById(android.R.id.content);
        if (decorView instanceof ViewGroup) {
            View contentView = ((ViewGroup) decorView).getChildAt(0);
            if (contentView != null) {
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                if (flp != null) {
                    if (flp.topMargin >= statusBarHeight) {
                        flp.topMargin = flp.topMargin - statusBarHeight;
                        contentView.setLayoutParams(flp);
                    }
                }
            }
        }
    }

    /**
     * Sets the view's height, not its padding, to the bar height plus 0.
     */
    public static void setViewStatusBarPadding(Activity activity, View view) {
        setViewHeightWithOffset(activity, view, 0);
    }

    public static void setLightStatusBar(Activity activity) {
        if (activity == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0+
            View decorView = activity.getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    /**
     * Writes the top margin into the view's current params object without calling setLayoutParams,
     * so the change appears when the view is next laid out. Params that are not MarginLayoutParams
     * throw ClassCastException, which is printed.
     */
    public static <T extends ViewGroup.MarginLayoutParams> void applyStatusBarMargin(Activity activity, View view) {
        if (activity == null) return;

        try {
            final int statusBarHeight = getStatusBarHeight(activity);
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // Clears only the light status bar bit and keeps the other visibility flags.
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    /**
     * From Lollipop this applies the same layout flags as setStatusBarColorCompat but paints the
     * bar transparent. On KitKat it only disables the tint and leaves the translucent flag set.
     */
    public static void clearStatusBarTint(Activity activity) {
        if (activity == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();

                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                try {
                    StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                    tintHelper.setStatusBarTintEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Any positive cached value short-circuits, so later activities get the first height measured
     * in the process.
     */
    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) return;

        // 如果已缓存，直接返回
        if (cachedStatusBarHeight > 0) {
            return;
        }

        Rect frame = new Rect();
        // The top edge of the visible frame gives the bar height once the window is laid out.
        // Before that it can be 0, which falls through to the resource lookup.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        cachedStatusBarHeight = frame.top;

        // 降级：通过资源获取
        if (cachedStatusBarHeight <= 0) {
            Resources resources = activity.getResources();

            int resourceId = resources.getIdentifier(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // A resource id of 0 makes getDimensionPixelSize throw Resources.NotFoundException,
            // which reaches the caller.
            cachedStatusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
    }

    /**
     * A bar height of 63 with extraHeight 48 sets the height to 111. Exceptions, such as a view
     * without layout params, are printed and ignored.
     */
    public static void setViewHeightWithOffset(Activity activity, View view, int extraHeight) {
        if (activity == null) return;

        try {
            final int statusBarHeight = getStatusBarHeight(activity);
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            layoutParams.height = statusBarHeight + extraHeight;
            view.setLayoutParams(layoutParams);

            // 触发重新布局
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isLightStatusBarEnabled(Activity activity) {
        if (activity == null) return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0+
            int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            // Masks out the light bar bit. The result is true only when that bit is set, and
            // always false below Marshmallow.
            return (systemUiVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        return false;
    }

    /**
     * Sets the margin rather than adding to it, so repeated calls leave it at the bar height.
     * Unlike removeStatusBarMargin, it does not check the params for null.
     */
    public static void setContentTopMargin(Activity activity) {
        if (activity == null) return;

        final int statusBarHeight = getStatusBarHeight(activity);

        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View rootView = ((ViewGroup) contentView).getChildAt(0);
            if (rootView != null) {
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                flp.topMargin = statusBarHeight;
                rootView.setLayoutParams(flp);
            }
        }
    }

    /**
     * Get the status bar height (with caching mechanism)
     */
    public static int getStatusBarHeight(Activity activity) {
        // A value of 0 or below means not yet measured, so init runs again on each call until it
        // yields a positive height.
        if (cachedStatusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return cachedStatusBarHeight;
    }
}
