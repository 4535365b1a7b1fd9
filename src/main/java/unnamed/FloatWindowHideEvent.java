package unnamed;

/**
 * EventBus 事件：悬浮 H5 窗口隐藏
 */
public class FloatWindowHideEvent {
}
