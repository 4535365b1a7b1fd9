package unnamed;

/**
 * 主线程任务调度：与 MainThreadPoster 同一套主线程 Handler，调用方在此以另一组方法名使用
 */
public final class MainThreadScheduler {

    private MainThreadScheduler() {
    }

    public static void post(Runnable runnable) {
        MainThreadPoster.post(runnable);
    }

    /**
     * @param force true 时总是投递；false 时若已在主线程则立即执行
     */
    public static void delay(Runnable runnable, boolean force) {
        MainThreadPoster.post(runnable, force);
    }

    public static void execute(Runnable runnable, boolean force) {
        MainThreadPoster.post(runnable, force);
    }

    public static void runOnUiThread(Runnable runnable) {
        MainThreadPoster.runOnMainThread(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MainThreadPoster.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        MainThreadPoster.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        MainThreadPoster.removeCallbacks(runnable);
    }
}
