/*
 * Static entry points that pass a Runnable straight to ThreadUtils2. postDelayed goes to the
 * background delayed method, postAtTime and post go to the main-thread methods, and
 * removeCallbacks hands the task to execute. No state is kept here, so the methods need no setup
 * and can be called in any order.
 */
package unnamed;

/**
 * 任务调度的静态封装类
 * 将任务转交给 ThreadUtils2 执行
 */
public final class MainHandler {

    /**
     * 延迟执行任务，交给 ThreadUtils2.postBackgroundDelayed
     *
     * @param runnable    要执行的任务
     * @param delayMillis 任务延迟执行的时间(毫秒)
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        long start = System.currentTimeMillis();
        // The delay is passed through unchanged; this method checks neither zero nor negative
        // values.
        ThreadUtils2.postBackgroundDelayed(runnable, delayMillis);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 延迟执行任务，交给 ThreadUtils2.postMainDelayed
     *
     * @param runnable     要执行的任务
     * @param uptimeMillis 原样传给 ThreadUtils2.postMainDelayed 的时间(毫秒)
     */
    public static void postAtTime(Runnable runnable, long uptimeMillis) {
        long start = System.currentTimeMillis();
        // The uptimeMillis value reaches postMainDelayed unchanged, so ThreadUtils2 reads it as
        // that method's own time argument.
        ThreadUtils2.postMainDelayed(runnable, uptimeMillis);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将任务投递到主线程执行
     *
     * @param runnable 要执行的任务
     */
    public static void post(Runnable runnable) {
        long start = System.currentTimeMillis();
        // There is no delay argument; the task is queued to the main thread as soon as
        // ThreadUtils2 accepts it.
        ThreadUtils2.postToMainThread(runnable);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将任务交给 ThreadUtils2.execute
     *
     * @param runnable 要处理的任务
     */
    public static void removeCallbacks(Runnable runnable) {
        long start = System.currentTimeMillis();
        ThreadUtils2.execute(runnable);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
