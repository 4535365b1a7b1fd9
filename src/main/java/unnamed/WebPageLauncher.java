package unnamed;

import android.app.Activity;

/**
 * 按路由地址打开页面（同 PageNavigator）
 */
public final class WebPageLauncher {

    private WebPageLauncher() {
    }

    public static void openPage(Activity activity, String url, boolean single) {
        PageNavigator.openPage(activity, url, single);
    }
}
