package unnamed;

/**
 * EventBus 事件：会员购买页已关闭
 */
public class InnerBuyDestroyEvent {
}
