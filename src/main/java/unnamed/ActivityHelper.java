package unnamed;

import android.app.Activity;

/**
 * 主页所在页面的窗口设置：透明状态栏，内容延伸到状态栏下（各 tab 页自行按状态栏高度留出顶部）
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static void setup(Activity activity) {
        if (activity == null) {
            return;
        }
        StatusBarUtil.setTransparentStatusBar(activity);
    }
}
