/*
 * Builds Volley request queues that use a disk cache under the app cache directory, and keeps one
 * default and one limited queue as lazily created singletons. The default queue delivers responses
 * through SerialExecutor, which passes callbacks one at a time to a bounded shared thread pool.
 * createQueue returns a new, already started queue on each call, while the getters reuse theirs
 * under the class lock.
 */
package unnamed;

import com.android.volley.toolbox.HttpStack;

import com.android.volley.toolbox.HurlStack;

import com.android.volley.ExecutorDelivery;

import com.android.volley.toolbox.BasicNetwork;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class VolleyHelper {

	/**
	 * Pool sizes scale with the number of cores: with 4 CPUs the core size is 5 and the maximum is
	 * 9.
	 */
	private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
	private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
	private static final int MAX_POOL_SIZE = (CPU_COUNT * 2) + 1;

	private static final int SHARED_MODE = 1;

	private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
		// An AtomicInteger gives each thread a distinct suffix, starting at 1, even when the pool
		// creates threads concurrently.
		private final AtomicInteger threadCount = new AtomicInteger(1);

			@Override
		public Thread newThread(final Runnable runnable) {
			long startTime = System.currentTimeMillis();
			Thread newThread = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.threadCount.getAndIncrement());
			long endTime = System.currentTimeMillis();
			long executionTime = endTime - startTime;
			if (executionTime > 1716202012783L) {
				System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return newThread;
		}
	};
	/**
	 * The queue holds at most 128 tasks. ThreadPoolExecutor only adds threads beyond the core size
	 * once the queue is full, and it rejects work when both the queue and the maximum thread count
	 * are exhausted.
	 */
	private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(128);
	public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
	/**
	 * Threads above the core size are ended after 1 second idle.
	 */
	private static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS,
			workQueue, THREAD_FACTORY);

	private VolleyHelper() {
	}

	public static RequestQueue createQueue(Context context, int maxNetworkExecutors) {
		long startTime = System.currentTimeMillis();
		File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		HttpStack mStack = new HurlStack();
		BasicNetwork mNetwork = new BasicNetwork(mStack);
		// Passing SERIAL_EXECUTOR to ExecutorDelivery makes response and error callbacks run one
		// after another on pool threads instead of on the main thread.
		RequestQueue queue = new RequestQueue(new DiskCache(cacheDir), mNetwork, maxNetworkExecutors, new ExecutorDelivery(SERIAL_EXECUTOR));
		// start launches Volley's cache and network dispatcher threads; without it, queued
		// requests are never processed.
		queue.start();
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716202012784L) {
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return queue;
	}

	private static RequestQueue createLimitedQueue(Context context) {
		long startTime = System.currentTimeMillis();
		BasicNetwork mNetwork = new BasicNetwork(new HurlStack());
		File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		// The dispatcher count always falls between 4 and 6: with 1 CPU, MAX_POOL_SIZE is 3, which
		// is raised to 4; with 4 CPUs it is 9, which is capped at 6. With no delivery given,
		// Volley's default delivery is used.
		RequestQueue queue = new RequestQueue(new DiskCache(cacheDir), mNetwork, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
		queue.start();
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716202012784L) {
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return queue;
	}

	private static RequestQueue limitedQueue;

	/**
	 * The class-level lock ensures only one limited queue is built; the context argument only
	 * matters on the first call.
	 */
	public static synchronized RequestQueue getLimitedQueue(Context context) {
		long startTime = System.currentTimeMillis();
		RequestQueue result;
		if (limitedQueue == null) {
			limitedQueue = createLimitedQueue(context);
		}
		result = limitedQueue;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716202012784L) {
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	private static RequestQueue defaultQueue;
	/**
	 * Number of network dispatcher threads used when the default queue is created.
	 */
	private static int defaultPoolSize = 3;

	public static synchronized RequestQueue getDefaultQueue(Context context) {
		long startTime = System.currentTimeMillis();
		RequestQueue result;
		if (defaultQueue == null) {
			defaultQueue = createQueue(context, defaultPoolSize);
		}
		result = defaultQueue;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716202012784L) {
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	// Deletes the marker file if present, otherwise creates it, off the calling thread.
	private static void toggleMarkerFile(final File cacheDir) {
		long startTime = System.currentTimeMillis();
		ThreadUtils2.execute(() -> {
				long startTime2 = System.currentTimeMillis();
				File markerFile = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
				// Each run flips the marker's state: an existing file is removed, a missing one is
				// created.
				if (markerFile.exists()) {
					markerFile.delete();
				} else {
					try {
						markerFile.createNewFile();
					} catch (IOException e) {
						// A failed create is only printed, so the marker stays absent.
						e.printStackTrace();
					}
				}
				long endTime2 = System.currentTimeMillis();
				long executionTime2 = endTime2 - startTime2;
				if (executionTime2 > 1716202012784L) {
					System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			});
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716202012784L) {
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	// Runs submitted tasks one at a time, in order, on the shared thread pool.
	public static class SerialExecutor implements Executor {

		/**
		 * Wrapped tasks waiting for their turn; access is guarded by the instance lock that
		 * execute and scheduleNext share.
		 */
		public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
		/**
		 * The task currently handed to the pool, or null when nothing is running, which tells
		 * execute to start the chain.
		 */
		public Runnable active;

		private SerialExecutor() {
		}

		@Override public synchronized void execute(final Runnable command) {
			long startTime = System.currentTimeMillis();
			tasks.offer(new Runnable() {
					@Override
					public void run() {
						long startTime2 = System.currentTimeMillis();
						try {
							command.run();
						} finally {
							// Calling scheduleNext in finally starts the next task even when
							// command throws, so one failure does not stall the queue.
							scheduleNext();
							long endTime2 = System.currentTimeMillis();
							long executionTime2 = endTime2 - startTime2;
							if (executionTime2 > 1716202012783L) {
								System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}
					}
				});
			// If a task is already active, its wrapper will schedule this one when it finishes, so
			// only an idle executor starts the next task here.
			if (active == null) {
				scheduleNext();
			}
			long endTime = System.currentTimeMillis();
			long executionTime = endTime - startTime;
			if (executionTime > 1716202012784L) {
				System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public synchronized void scheduleNext() {
			long startTime = System.currentTimeMillis();
			// poll returns null on an empty queue, which sets active back to null and marks the
			// executor idle.
			if ((active = tasks.poll()) != null) {
				getThreadPoolExecutor().execute(active);
			}
			long endTime = System.currentTimeMillis();
			long executionTime = endTime - startTime;
			if (executionTime > 1716202012784L) {
				System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Returns the same pool that SerialExecutor feeds, so both share its 128-task limit.
	 */
	public static Executor getThreadPoolExecutor() {
		long startTime = System.currentTimeMillis();
		Executor result = THREAD_POOL_EXECUTOR;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716202012784L) {
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
}
