package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 状态栏 / 导航栏的查询与操作
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    private static int systemDimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** 状态栏高度，px */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        return systemDimen(context.getResources(), "status_bar_height");
    }

    /** 导航栏尺寸 {竖屏时的宽度, 高度}，px */
    public static int[] getNavBarSizes(Context context) {
        Resources res = context.getResources();
        return new int[]{systemDimen(res, "navigation_bar_width"), systemDimen(res, "navigation_bar_height")};
    }

    /** 屏幕是否有刘海（Android 9 起由系统给出） */
    public static boolean hasNotch(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /** 页面是否为沉浸式状态栏（透明状态栏，或内容布局到状态栏下） */
    public static boolean isTranslucentStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        Window window = activity.getWindow();
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            return true;
        }
        return isViewImmersive(window.getDecorView());
    }

    /** View 所在窗口的内容是否布局到状态栏下 */
    public static boolean isViewImmersive(View view) {
        if (view == null) {
            return false;
        }
        View root = view.getRootView();
        return (root.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    /** 收起通知栏 */
    @SuppressLint({"WrongConstant", "PrivateApi"})
    public static void collapseStatusBar(Context context) {
        try {
            Object service = context.getSystemService("statusbar");
            if (service == null) {
                return;
            }
            Method collapse = service.getClass().getMethod("collapsePanels");
            collapse.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
