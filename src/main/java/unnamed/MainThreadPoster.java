package unnamed;

/**
 * 主线程/后台任务投递的静态入口
 * 主线程任务交给 ThreadUtils2 的主线程 Handler，后台任务交给 ThreadUtils2 的后台线程或线程池
 */
public final class MainThreadPoster {

    private MainThreadPoster() {
    }

    /**
     * 投递到主线程，下一轮消息循环执行
     */
    public static void post(Runnable runnable) {
        ThreadUtils2.postToMainThread(runnable);
    }

    /**
     * 投递到主线程
     *
     * @param force true 时总是投递；false 时若已在主线程则立即执行
     */
    public static void post(Runnable runnable, boolean force) {
        ThreadUtils2.runOnMainThread(runnable, force);
    }

    public static void postWithFlag(Runnable runnable, boolean force) {
        post(runnable, force);
    }

    /**
     * 在主线程执行：已在主线程则立即执行，否则投递
     */
    public static void runOnMainThread(Runnable runnable) {
        ThreadUtils2.runOnMainThread(runnable, false);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils2.postMainDelayed(runnable, delayMillis);
    }

    public static void postLater(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void scheduleDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    /**
     * 移除尚未执行的主线程任务
     */
    public static void removeCallbacks(Runnable runnable) {
        ThreadUtils2.removeMainCallbacks(runnable);
    }

    public static void removeCallback(Runnable runnable) {
        removeCallbacks(runnable);
    }

    public static void cancel(Runnable runnable) {
        removeCallbacks(runnable);
    }

    /**
     * 交给后台线程池执行
     */
    public static void enqueue(Runnable runnable) {
        ThreadUtils2.execute(runnable);
    }

    /**
     * 在后台执行
     *
     * @param serial true 时按顺序在单一后台线程执行，false 时交给线程池
     */
    public static void runInBackground(Runnable runnable, boolean serial) {
        if (serial) {
            ThreadUtils2.postBackgroundDelayed(runnable, 0L);
        } else {
            ThreadUtils2.execute(runnable);
        }
    }
}
