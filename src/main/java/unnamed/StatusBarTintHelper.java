package unnamed;

import android.app.Activity;

/**
 * 状态栏着色（SystemBarTintHelper），另可整体设置着色
 */
public class StatusBarTintHelper extends SystemBarTintHelper {

    public StatusBarTintHelper(Activity activity) {
        super(activity);
    }

    /** 状态栏着色 */
    public void setTintColor(int color) {
        setStatusBarTintColor(color);
    }
}
