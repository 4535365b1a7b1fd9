package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 播放器 / 悬浮网页视图在页面间移动时的处理
 */
public final class VideoPlayerUtil {

    private VideoPlayerUtil() {
    }

    /** 从当前父布局上移除 */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** 离开当前页面：从页面上取下，待挂到别的页面或释放 */
    public static void pause(View view) {
        removeFromParent(view);
    }
}
