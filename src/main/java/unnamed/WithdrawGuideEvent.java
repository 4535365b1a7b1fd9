package unnamed;

/**
 * EventBus 事件：需要处理提现引导
 */
public class WithdrawGuideEvent {
}
