/*
 * Static helpers that schedule Runnables on the main thread, on a single lazily started background
 * HandlerThread, or through TaskExecutor. The main and background Handlers are created on first
 * use and then shared by all later calls. removeMainCallbacks and removeBackgroundCallbacks act
 * only once the matching Handler exists and do nothing before that. Every public method returns at
 * once on a null Runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils2 {
    /**
     * Bound to backgroundThread's Looper; it stays null until initBackgroundThread succeeds, and
     * the null checks treat it as the sign that the thread has started.
     */
    private static Handler backgroundHandler;
    private static HandlerThread backgroundThread;
    private static Handler mainHandler;

    /**
     * The whole method is synchronized, so first calls that race create only one main Handler;
     * every call takes the class lock, even after the Handler exists.
     */
    private static synchronized void initMainHandler() {
        long l = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716202012806L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked: the unlocked null test skips the lock once the Handler exists, and the
     * second test inside the lock stops two racing callers from each starting a thread. start must
     * come before getLooper, which blocks until the new thread has prepared its Looper.
     */
    private static void initBackgroundThread() {
        long l = System.currentTimeMillis();
        if (backgroundHandler == null) {
            synchronized (ThreadUtils2.class) {
                try {
                    if (backgroundHandler == null) {
                        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        backgroundThread = handlerThread;
                        handlerThread.start();
                        backgroundHandler = new Handler(backgroundThread.getLooper());
                    }
                } catch (Throwable e) {
                    long l3 = System.currentTimeMillis() - l;
                    if (l3 > 1716202012806L) {
                        System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716202012806L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * force decides whether to run inline or to post. On the main thread with force false, the
     * Runnable runs at once, before this method returns. With force true, or from any other
     * thread, it is queued and runs later on the main Looper.
     */
    public static void runOnMainThread(Runnable runnable, boolean force) {
        long l = System.currentTimeMillis();
        if (runnable == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716202012806L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Same lazy, one-time creation as initMainHandler, done inline with double-checked locking
        // instead of the synchronized method.
        if (mainHandler == null) {
            synchronized (ThreadUtils2.class) {
                try {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                } catch (Throwable e) {
                    long l4 = System.currentTimeMillis() - l;
                    if (l4 > 1716202012806L) {
                        System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        // Example: a main-thread call with force=false runs the Runnable now, while the same call
        // with force=true queues it behind the main-thread messages already waiting.
        if (Looper.myLooper() == Looper.getMainLooper() && !force) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202012806L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always posts, even from the main thread, so the Runnable never runs inside the caller's own
     * call.
     */
    public static void postToMainThread(Runnable runnable) {
        long l = System.currentTimeMillis();
        runOnMainThread(runnable, true);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716202012806L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * j is the delay in milliseconds for Handler.postDelayed. All work posted here shares the one
     * background thread, so tasks run one at a time in order of their due time.
     */
    public static void postBackgroundDelayed(Runnable runnable, long j) {
        long l = System.currentTimeMillis();
        if (runnable == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716202012806L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initBackgroundThread();
        backgroundHandler.postDelayed(runnable, j);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202012806L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as postBackgroundDelayed but on the main Looper, creating the main Handler first if
     * needed.
     */
    public static void postMainDelayed(Runnable runnable, long j) {
        long l = System.currentTimeMillis();
        if (runnable == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716202012806L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initMainHandler();
        mainHandler.postDelayed(runnable, j);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202012806L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes to TaskExecutor.post without touching either Handler, so the remove methods here cannot
     * cancel these tasks.
     */
    public static void execute(Runnable runnable) {
        long l = System.currentTimeMillis();
        if (runnable == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716202012806L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor.post(runnable);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202012806L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes only pending posts of this exact Runnable instance. A null mainHandler means nothing
     * was ever posted through it, so there is nothing to remove.
     */
    public static void removeMainCallbacks(Runnable runnable) {
        long l = System.currentTimeMillis();
        if (runnable == null || mainHandler == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716202012806L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        mainHandler.removeCallbacks(runnable);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202012806L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same rule for the background queue: a null handler means the thread never started and
     * nothing is pending there.
     */
    public static void removeBackgroundCallbacks(Runnable runnable) {
        long l = System.currentTimeMillis();
        if (runnable == null || backgroundHandler == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716202012806L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        backgroundHandler.removeCallbacks(runnable);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202012806L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
