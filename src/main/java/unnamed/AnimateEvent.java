package unnamed;

import android.view.View;

/**
 * EventBus 事件：新用户引导蒙层要高亮的目标 View 及其圆角
 */
public class AnimateEvent {

    public final View targetView;
    /** 高亮区域圆角，像素 */
    public final int radius;

    public AnimateEvent(View targetView, int radius) {
        this.targetView = targetView;
        this.radius = radius;
    }
}
