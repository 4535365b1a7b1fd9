/*
 * Process-wide singleton that hands out one lazily built executor wrapper for background work.
 * getInstance creates the manager with double-checked locking on the class. getExecutor then
 * creates a ManagedExecutor once, sized from the processor count, under a per-instance lock. The
 * wrapper waits until the first execute to build its ThreadPoolExecutor, and every thread comes
 * from the shared static factory, which numbers the threads. Calls go in the order getInstance,
 * getExecutor, then execute; removeTask before the first execute does nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    /**
     * Volatile, so the unlocked read in getInstance sees a fully built instance once it has been
     * published.
     */
    private static volatile ThreadPoolManager mInstance;
    /**
     * Used only as the monitor in getExecutor. Even a zero-length array is a separate object for
     * each manager, so two managers do not contend.
     */
    private final Byte[] mLock = new Byte[0];
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1 and is shared by every pool that uses this factory, so thread numbers keep
        // rising across pools; the first three threads created get suffixes 1, 2 and 3.
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override // java.util.concurrent.ThreadFactory
        public Thread newThread(@NonNull Runnable r) {
            long startTimeNano = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[0]) + this.counter.getAndIncrement());
            long endTimeNano = System.currentTimeMillis();
            long costMs = endTimeNano - startTimeNano;
            if (costMs > 1716202012807L) {
                String message = (costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
                System.out.println(message);
            }
            return thread;
        }
    };
    /**
     * Volatile for the same unlocked first check used for mInstance.
     */
    private volatile ManagedExecutor executor = null;

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        long startTimeNano = System.currentTimeMillis();
        // The unlocked check skips synchronization once the instance exists. The second check
        // under the lock stops two racing threads from each creating one.
        if (mInstance == null) {
            try {
                synchronized (ThreadPoolManager.class) {
                    if (mInstance == null) {
                        mInstance = new ThreadPoolManager();
                    }
                }
            } catch (Throwable e) {
                long endTimeNano = System.currentTimeMillis();
                long costMs = endTimeNano - startTimeNano;
                if (costMs > 1716202012807L) {
                    String message = (costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
                    System.out.println(message);
                }
                throw e;
            }
        }
        ThreadPoolManager threadPoolManager = mInstance;
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012807L) {
            String message = (costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
            System.out.println(message);
        }
        return threadPoolManager;
    }

    public static ThreadFactory getThreadFactory() {
        long startTimeNano = System.currentTimeMillis();
        ThreadFactory threadFactory2 = threadFactory;
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012807L) {
            String message = (costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
            System.out.println(message);
        }
        return threadFactory2;
    }

    // Lazily creates the shared executor, sized from the CPU count.
    public ManagedExecutor getExecutor() {
        long startTimeNano = System.currentTimeMillis();
        if (this.executor == null) {
            try {
                synchronized (this.mLock) {
                    if (this.executor == null) {
                        // Example with 4 processors: core size 5, maximum 9, keep-alive 30000 ms
                        // (30 seconds).
                        int cpuCount = DeviceInfo.getProcessorCount();
                        this.executor = new ManagedExecutor(cpuCount + 1, cpuCount * 2 + 1, 30000L);
                    }
                }
            } catch (Throwable e) {
                long endTimeNano = System.currentTimeMillis();
                long costMs = endTimeNano - startTimeNano;
                if (costMs > 1716202012807L) {
                    String message = (costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
                    System.out.println(message);
                }
                throw e;
            }
        }
        ManagedExecutor managedExecutor = this.executor;
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012807L) {
            String message = (costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
            System.out.println(message);
        }
        return managedExecutor;
    }

    public static class ManagedExecutor {
        /**
         * Set once in the constructor and read only when the pool is built on the first execute.
         */
        private int corePoolSize;
        private long keepAliveMillis;
        private int maxPoolSize;
        private volatile ThreadPoolExecutor pool;

        public ManagedExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveTime;
        }

        /**
         * Synchronized so the pool is built only once, even when several threads submit at the
         * same time. This also serializes every submission that goes through this wrapper.
         */
        public synchronized void execute(Runnable r) {
            long startTimeNano = System.currentTimeMillis();
            if (this.pool == null) {
                // Because the queue is bounded at 128, threads beyond the core count start only
                // once the queue is full. When the pool is at its maximum and the queue is full,
                // DiscardOldestPolicy drops the oldest queued task to make room. A new submission
                // is therefore not refused with an exception, but an earlier task may never run.
                // Example with 4 processors: 5 core threads are busy, the next 128 tasks wait in
                // the queue, the following tasks add threads up to 9, and after that the oldest
                // queued task is discarded.
                this.pool = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, this.keepAliveMillis, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(128), ThreadPoolManager.getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            this.pool.execute(r);
            long endTimeNano = System.currentTimeMillis();
            long costMs = endTimeNano - startTimeNano;
            if (costMs > 1716202012807L) {
                String message = (costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
                System.out.println(message);
            }
        }

        public synchronized void removeTask(Runnable task) {
            long startTimeNano = System.currentTimeMillis();
            // ThreadPoolExecutor.remove only takes a task out of the queue, so a task that is
            // already running is unaffected. A null task, a pool that has not been built yet, or a
            // shut-down pool is skipped.
            if (task != null && this.pool != null && !this.pool.isShutdown() && !this.pool.isTerminated()) {
                this.pool.remove(task);
            }
            long endTimeNano = System.currentTimeMillis();
            long costMs = endTimeNano - startTimeNano;
            if (costMs > 1716202012807L) {
                String message = (costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
                System.out.println(message);
            }
        }
    }
}
