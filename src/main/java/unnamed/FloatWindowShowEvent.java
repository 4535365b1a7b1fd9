package unnamed;

/**
 * EventBus 事件：悬浮 H5 窗口显示，余额控件刷新余额
 */
public class FloatWindowShowEvent {
}
