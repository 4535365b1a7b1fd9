/*
 * Builds and caches Volley request queues that send over OkHttp, keep responses in a disk cache
 * under the app cache directory, and deliver results on AsyncTask's serial executor. Two lazily
 * created queues are kept, one bound to the application and one to the first context passed in.
 * createQueue itself builds a fresh, started queue on every call.
 */
package unnamed;

import com.android.volley.ExecutorDelivery;

import com.android.volley.toolbox.BasicNetwork;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * Manager for the volley queues
 */
public class RequestQueues {

    private static RequestQueue queue;
    private static RequestQueue appQueue;
    private static RequestQueue contextQueue;

    /**
     * Shared queue bound to the application context, created on first use.
     */
    public static synchronized RequestQueue getApplicationQueue() {
        int processors = Runtime.getRuntime().availableProcessors();
        if (appQueue == null) {
            // Example: on 8 cores this gives min(4, 7) = 4 network threads.
            appQueue = RequestQueues.createQueue(AppUtils2.getApplication(), Math.min(4, processors - 1));
        }
        return appQueue;
    }

    public static synchronized RequestQueue getQueue(Context ctx) {
        int processors = Runtime.getRuntime().availableProcessors();
        if (contextQueue == null) {
            // Only the first caller's context is used; later calls ignore their context and return
            // the same queue. Example: on 8 cores max(6, 7) = 7 threads.
            contextQueue = RequestQueues.createQueue(ctx, Math.max(6, processors - 1));
        }
        return contextQueue;
    }

    public static RequestQueue createQueue(final Context ctx, int maxThreads) {
        final File cacheDir = new File(ctx.getCacheDir(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        final OkHttpClient httpClient = new OkHttpClient.Builder().build();
        OkHttpStack httpStack = new OkHttpStack(httpClient);
        BasicNetwork network = new BasicNetwork(httpStack);
        // Responses are handed to callbacks through the serial executor, so deliveries run one at
        // a time.
        final RequestQueue queue = new RequestQueue(new DiskCache(cacheDir), network, maxThreads,
                new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        // start launches the cache and network dispatcher threads; without it, queued requests
        // never run.
        queue.start();
        return queue;
    }

    private RequestQueues() {
    }

}
