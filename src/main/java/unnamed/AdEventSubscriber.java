package unnamed;

/**
 * EventBus 粘性事件：广告事件（主页订阅）
 */
public class AdEventSubscriber {
}
