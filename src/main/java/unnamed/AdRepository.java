/*
 * Holds one lazily created, process-wide instance that wraps a GlobalConfigRequest built on the
 * application context, and turns its two config calls into ResultCallback2<AdConfig6> results.
 * getInstance must run first, and requestAd and fetchAd then share that one requester. requestAd
 * passes successes through unchanged. fetchAd parses the response text with fastjson into
 * AdConfig6. Both report failures as the error's message, and every method times itself, printing
 * the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class AdRepository {
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AdRepository instance;
    private static final String EMPTY_TAG = "";

    private final GlobalConfigRequest requester;

    private AdRepository(Context context) {
        // Keeping only the application context means the singleton never holds on to a
        // shorter-lived context passed in by the caller.
        Context ctx = context.getApplicationContext();
        this.requester = new GlobalConfigRequest(ctx);
    }

    public static AdRepository getInstance(Context context) {
        long start = System.currentTimeMillis();
        // The unlocked test skips the lock once the instance exists, and the second test inside
        // the lock stops two racing threads from both constructing. Only the first caller's
        // context is used; contexts passed later are ignored.
        if (instance == null) {
            try {
                synchronized (AdRepository.class) {
                    if (instance == null) {
                        instance = new AdRepository(context);
                    }
                }
            } catch (Throwable e) {
                // After the elapsed-time check the same throwable is rethrown, so a failed
                // construction still reaches the caller and instance stays null for the next
                // attempt.
                long end = System.currentTimeMillis();
                if (end - start > 1716202012312L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        AdRepository result = instance;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012312L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void requestAd(ResultCallback2<AdConfig6> callback) {
        long start = System.currentTimeMillis();
        // Success is forwarded by method reference; failure is reduced to getMessage(), which can
        // be null for errors built without a message.
        requester.fetchGlobalConfig(callback::onSuccess, error -> {
            long start2 = System.currentTimeMillis();
            callback.onFailure(error.getMessage());
            long end2 = System.currentTimeMillis();
            if (end2 - start2 > 1716202012312L) {
                System.out.println((end2 - start2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1716202012312L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchAd(ResultCallback2<AdConfig6> callback) {
        long start = System.currentTimeMillis();
        requester.postGlobalConfig(response -> {
            long start2 = System.currentTimeMillis();
            // The response is turned into a String and parsed into AdConfig6 inside this success
            // callback, so a parse exception surfaces here rather than through onFailure.
            callback.onSuccess(JSON.parseObject(response.toString(), AdConfig6.class));
            long end2 = System.currentTimeMillis();
            if (end2 - start2 > 1716202012312L) {
                System.out.println((end2 - start2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long start2 = System.currentTimeMillis();
            callback.onFailure(error.getMessage());
            long end2 = System.currentTimeMillis();
            if (end2 - start2 > 1716202012312L) {
                System.out.println((end2 - start2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1716202012312L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
