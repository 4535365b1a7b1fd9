package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 按路由地址打开页面（ARouter）
 */
public final class PageNavigator {

    private static final String KEY_NEW_TASK = StringDecoder.decode(new byte[]{}, new byte[]{});

    private PageNavigator() {
    }

    /**
     * @param url    页面的路由地址
     * @param single 目标页是否单独打开（作为参数交给目标页）
     */
    public static void openPage(Activity activity, String url, boolean single) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        ARouter.getInstance().build(Uri.parse(url))
                .withBoolean(KEY_NEW_TASK, single)
                .navigation(activity);
    }
}
