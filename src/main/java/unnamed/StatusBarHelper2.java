/*
 * Static wrappers that each forward one status-bar or window styling call to a single
 * StatusBarUtil method. Every wrapper reads System.currentTimeMillis before and after the delegate
 * call. It prints the difference only when that exceeds a fixed threshold and otherwise just
 * forwards. There is no shared state, so the methods can be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarHelper2 {


    /**
     * @param activity 待设置控制器的活动
     * @param status   状态栏图标颜色是否为浅色
     * @param alpha    状态栏透明度
     * @description 设置状态栏图标颜色和状态栏透明度
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean status, int color, int alpha) {
        long a = System.currentTimeMillis();

        // status, color and alpha are passed through unchanged. Their accepted ranges are whatever
        // StatusBarUtil.setStatusBarColor takes.
        StatusBarUtil.setStatusBarColor(activity,status,color,alpha);

        long b = System.currentTimeMillis();
        if (b - a > 1716202012521L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param res 提供资源配置信息的资源对象
     * @return 状态栏高度值
     * @description 获取状态栏高度值
     */
    public static int getStatusBarHeight(Resources res) {
        long a = System.currentTimeMillis();

        // The height comes from StatusBarUtil's cached-height getter, not from a direct resource
        // lookup here.
        int height = StatusBarUtil.getCachedStatusBarHeight(res);

        long b = System.currentTimeMillis();
        if (b - a > 1716202012521L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * @param activity 待透明化状态栏视觉效果的活动
     * @description 将状态栏的视觉效果透明化
     */
    public static void setTranslucentStatusBar(Activity activity) {
        long a1 = System.currentTimeMillis();

        // Delegates to StatusBarUtil.setTransparentStatusBar with the activity. Nothing else about
        // the activity is touched here.
        StatusBarUtil.setTransparentStatusBar(activity);

        long b1 = System.currentTimeMillis();
        if (b1 - a1 > 1716202012521L) {
            System.out.println(b1 - a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param context      参考的上下文环境
     * @param statusBarView 待设置内间距的视窗对象
     * @description 将视窗的内间距设置为状态栏的视觉尺寸
     */
    public static void setViewPaddingForBar(Context context, View statusBarView) {
        long a3 = System.currentTimeMillis();

        // Delegates to StatusBarUtil.setViewHeightToStatusBar with the same context and view.
        // Whatever that method sets on the view is the whole effect.
        StatusBarUtil.setViewHeightToStatusBar(context, statusBarView);

        long b3 = System.currentTimeMillis();
        if (b3 - a3 > 1716202012521L) {
            System.out.println(b3 - a3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param resources 提供资源信息的资源对象
     * @return 导航栏高度值
     * @description 获取导航栏高度值
     */
    public static int getNavigationBarHeight(Resources resources) {
        long a4 = System.currentTimeMillis();

        // The value returned is exactly what StatusBarUtil.getStatusBarHeight gives for these
        // resources, without the cached getter used by getStatusBarHeight above.
        int height = StatusBarUtil.getStatusBarHeight(resources);

        long b4 = System.currentTimeMillis();
        if (b4 - a4 > 1716202012521L) {
            System.out.println(b4 - a4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * @param window 待设置视觉的窗口
     * @description 通过window flags 设置将窗口的视觉设置为全屏
     */
    public static void setWindowFullscreen(Window window) {
        long a5 = System.currentTimeMillis();

        // Acts on a Window rather than an Activity, so it can be called for any window. It applies
        // StatusBarUtil.setTranslucentFlag.
        StatusBarUtil.setTranslucentFlag(window);

        long b5 = System.currentTimeMillis();
        if (b5 - a5 > 1716202012521L) {
            System.out.println(b5 - a5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param activity 禁用状态栏操作栏的活动
     * @description 尽力让当前屏幕进入类似全面屏的使用体验
     */
    public static void hideStatusBar(Activity activity) {
        long a2 = System.currentTimeMillis();

        // The whole effect is whatever StatusBarUtil.setLightStatusBar applies to the activity.
        StatusBarUtil.setLightStatusBar(activity);

        long b2 = System.currentTimeMillis();
        if (b2 - a2 > 1716202012521L) {
            System.out.println(b2 - a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param activity  设置状态栏的活动
     * @param lightMode 是否为浅色模式
     * @description 设置状态栏的浅色模式
     */
    public static void setLightStatusBarMode(Activity activity, boolean lightMode) {
        long a3 = System.currentTimeMillis();

        // lightMode goes straight to StatusBarUtil.setStatusBarTint. Its true and false meanings
        // are defined there.
        StatusBarUtil.setStatusBarTint(activity, lightMode);

        long b3 = System.currentTimeMillis();
        if (b3 - a3 > 1716202012521L) {
            System.out.println(b3 - a3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
