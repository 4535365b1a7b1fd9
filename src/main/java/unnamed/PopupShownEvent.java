package unnamed;

/**
 * EventBus 事件：主页弹窗已显示
 */
public class PopupShownEvent {
}
