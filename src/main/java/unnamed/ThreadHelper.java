package unnamed;

/**
 * 主线程任务：与 MainThreadPoster 同一套主线程 Handler，调用方在此以另一组方法名使用
 */
public final class ThreadHelper {

    private ThreadHelper() {
    }

    public static void post(Runnable runnable) {
        MainThreadPoster.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MainThreadPoster.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        MainThreadPoster.postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThread(Runnable runnable) {
        MainThreadPoster.runOnMainThread(runnable);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MainThreadPoster.postDelayed(runnable, delayMillis);
    }
}
