/*
 * Lazily creates one shared OkHttpClient with 15-second write, read and connect timeouts and a
 * LoggingInterceptor. Every caller of getClient gets that same instance.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    /**
     * Null until the first getClient call builds it; nothing resets it afterwards.
     */
    private static OkHttpClient client; // 常规 OkHttpClient

    /**
     * Uses double-checked locking. The unlocked null test skips the lock once the client exists,
     * and the second test inside the lock stops two threads that both saw null from building two
     * clients. A Throwable from the builder is rethrown after the timing check and leaves client
     * null, so a later call tries again.
     */
    public static OkHttpClient getClient() {
        
                    long startTime = System.currentTimeMillis();
                    if (client == null) {
                        try {
                            synchronized (HttpClientHolder.class) {
                                if (client == null) {
                                    client = new OkHttpClient.Builder()
                                            .writeTimeout(15000L, TimeUnit.MILLISECONDS)
                                            .readTimeout(15000L, TimeUnit.MILLISECONDS)
                                            .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                                            .addInterceptor(new LoggingInterceptor())
                                            .build();
                                }
                            }
                        } catch (Throwable e) {
                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if (elapsed > 1716202018044L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            throw e;
                        }
                    }
                    OkHttpClient ret = client;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202018044L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                
    }

}
