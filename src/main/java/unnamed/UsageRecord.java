package unnamed;

/**
 * 会员购买页的延时任务：到时打开会员购买页
 */
public interface UsageRecord extends Runnable {
}
