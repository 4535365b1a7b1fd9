package unnamed;

/**
 * 广告加载控制器（{@link AdLoadController3}）的加载策略：是否可以开始、启动/重置、链路就绪后收尾、
 * 继续尝试下一个、可展示后停止，以及超时任务
 */
public interface AdStrategy3 {

    /** 是否可以开始加载；已另行发起加载时返回 false */
    boolean isEnabled();

    /** 加载超时后执行的任务 */
    Runnable getTimeoutRunnable();

    /** 开始（重新）加载 */
    void reset();

    /** 加载链已就绪：结束等待并派发结果 */
    void cancel();

    /** 已有可展示的广告：停止继续加载 */
    void stop();

    /** 继续尝试后续加载器/加载链 */
    void resume();
}
