package unnamed;

import android.app.Activity;

/**
 * 按路由地址打开页面（同 PageNavigator）
 */
public final class SchemeRouter {

    private SchemeRouter() {
    }

    public static void open(Activity activity, String url, boolean single) {
        PageNavigator.openPage(activity, url, single);
    }
}
