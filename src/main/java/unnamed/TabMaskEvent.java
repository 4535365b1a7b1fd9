package unnamed;

/**
 * EventBus 事件：H5 请求显示 / 隐藏主页底部 tab 蒙层
 */
public class TabMaskEvent {

    /** true 显示蒙层，false 隐藏 */
    public final boolean show;
    /** 蒙层颜色 / 提示 */
    public final String bgColor;
    /** 动画时长，毫秒 */
    public final long duration;
    /** 发出请求的页面地址 */
    public final String routePath;

    public TabMaskEvent(boolean show, String bgColor, long duration, String routePath) {
        this.show = show;
        this.bgColor = bgColor;
        this.duration = duration;
        this.routePath = routePath;
    }
}
