package unnamed;

/**
 * EventBus 事件：主页刷新（主页订阅）
 */
public class RefreshEventSubscriber {
}
