package unnamed;

/**
 * EventBus 事件：退出应用（主页订阅）
 */
public class ExitEventSubscriber {
}
