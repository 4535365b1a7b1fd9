package unnamed;

import android.os.Looper;

/**
 * 在任务线程中执行：已在后台线程且不强制切换时直接执行，否则交给 TaskExecutor 的线程池
 */
public class TaskRunner {

    public static void execute(Runnable task, boolean forceNewThread) {
        long start = System.currentTimeMillis();
        if (task == null) {
            return;
        }
        if (!forceNewThread && Looper.myLooper() != Looper.getMainLooper()) {
            task.run();
        } else {
            TaskExecutor.post(task);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012806L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
