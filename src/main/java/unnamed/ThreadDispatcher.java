package unnamed;

/**
 * 投递到主线程执行（MainThreadPoster）
 */
public final class ThreadDispatcher {

    private ThreadDispatcher() {
    }

    public static void post(Runnable runnable) {
        MainThreadPoster.post(runnable);
    }
}
