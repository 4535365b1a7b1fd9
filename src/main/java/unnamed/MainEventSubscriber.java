package unnamed;

/**
 * EventBus 粘性事件：主页事件（主页订阅）
 */
public class MainEventSubscriber {
}
