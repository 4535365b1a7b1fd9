package unnamed;

/**
 * 统计队列的上报调度：队列里还有待上报的事件时，安排一次延时上报
 */
public interface FlushListener {

    /** @param n 触发原因（日志用） */
    void scheduleFlush(int n);

    /** 队列报告其状态；仍有事件待上报时安排上报 */
    default void onFlushState(int state) {
        scheduleFlush(state);
    }
}
