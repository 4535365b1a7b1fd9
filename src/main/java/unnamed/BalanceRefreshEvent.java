package unnamed;

/**
 * EventBus 事件：余额有变化，播放页重新查询观影券与余额
 */
public class BalanceRefreshEvent {
}
