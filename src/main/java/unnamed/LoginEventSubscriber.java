package unnamed;

/**
 * EventBus 粘性事件：登录状态变化（主页订阅）
 */
public class LoginEventSubscriber {
}
