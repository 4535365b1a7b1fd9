/*
 * Runs background tasks one at a time, in submission order, on the single thread of a lazily
 * created shared instance reached through execute or getInstance.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务调用器
 *
 * 使用默认任务队列管理,默认使用单线程任务队列调度
 */
public class TaskExecutor2 {

    /**
     * One worker thread means a slow task delays every task queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 内部类实现的单例
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, on the first get call, and JVM class
         * initialization makes that creation thread-safe.
         */
        private static final TaskExecutor2 INSTANCE = new TaskExecutor2();

        private InstanceHolder() {}

        public static TaskExecutor2 get() {
            long t0 = System.currentTimeMillis();
            TaskExecutor2 res = INSTANCE;
            long ms = System.currentTimeMillis() - t0;
            if (ms > 1716202012806L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return res;
        }
    }

    public static TaskExecutor2 getInstance(){
        long t0 = System.currentTimeMillis();
        TaskExecutor2 res = InstanceHolder.get();
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012806L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * 执行任务
     * @param task 执行的任务,会在后台线程执行
     */
    public static void execute(Runnable task){
        long t0 = System.currentTimeMillis();
        getInstance().runTask(task);
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012806L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public void runTask(Runnable task){
        long t0 = System.currentTimeMillis();
        // A task that throws ends its worker thread and the executor starts a new one for later
        // tasks; a null task throws NullPointerException here.
        executor.execute(task);
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012806L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

}
