package unnamed;

/**
 * EventBus 事件：雷达红包结果（code -1 失败，msg 为提示）
 */
public class RedPacketEvent {

    public int code;
    public String msg;
}
