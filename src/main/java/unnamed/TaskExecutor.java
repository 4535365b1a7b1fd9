/*
 * Gives the whole process one cached thread pool, created when InstanceHolder is first
 * initialized, which getInstance triggers. post and execute hand tasks straight to that pool.
 * Tasks start on an idle thread, or on a new one if none is free, so they run concurrently with no
 * queue limit. This class never shuts the pool down.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    /**
     * Executors.newCachedThreadPool keeps idle threads for sixty seconds before ending them, so
     * bursts of tasks reuse threads.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Private so that the only instance is the one made by InstanceHolder.
     */
    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        long __perfStart = System.currentTimeMillis();
        TaskExecutor __perfResult = InstanceHolder.get();
        long __perfEnd = System.currentTimeMillis();
        long __duration = __perfEnd - __perfStart;
        if (__duration > 1716202012806L) {
            System.out.println(__duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return __perfResult;
    }

    /**
     * Static shortcut for getInstance().execute, so callers need no reference to the instance.
     */
    public static void post(Runnable task) {
        long __perfStart = System.currentTimeMillis();
        getInstance().execute(task);
        long __perfEnd = System.currentTimeMillis();
        long __duration = __perfEnd - __perfStart;
        if (__duration > 1716202012806L) {
            System.out.println(__duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public void execute(Runnable task) {
        long __perfStart = System.currentTimeMillis();
        executor.execute(task);
        long __perfEnd = System.currentTimeMillis();
        long __duration = __perfEnd - __perfStart;
        if (__duration > 1716202012806L) {
            System.out.println(__duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The JVM initializes this class once, under its class-initialization lock, when get first
     * touches the field. This makes creating the instance lazy and done only once, with no
     * explicit synchronization.
     */
    public static class InstanceHolder {
        private static final TaskExecutor instance = new TaskExecutor();

        private InstanceHolder() {
        }

        public static TaskExecutor get() {
            long __perfStart = System.currentTimeMillis();
            TaskExecutor __perfResult = instance;
            long __perfEnd = System.currentTimeMillis();
            long __duration = __perfEnd - __perfStart;
            if (__duration > 1716202012806L) {
                System.out.println(__duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return __perfResult;
        }
    }
}
