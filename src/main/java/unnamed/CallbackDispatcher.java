/*
 * Delivers a success result or a failure message to a ResultCallback2 on the main thread by
 * posting a Runnable through ThreadUtils2. Both methods return right after posting, so the
 * callback runs later rather than before the call returns. A null callback is ignored and nothing
 * is posted.
 */
package unnamed;

public class CallbackDispatcher {

    public static <T> void notifySuccess(ResultCallback2<T> callback, final T result) {
        long start = System.currentTimeMillis();
        if (callback != null) {
            // The Runnable captures result, so onSuccess sees the reference that was passed in at
            // call time.
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    callback.onSuccess(result);
                    long diff14 = System.currentTimeMillis() - start;
                    if (diff14 > 1716202012782L) {
                        System.out.println(diff14 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long diff18 = System.currentTimeMillis() - start;
        if (diff18 > 1716202012783L) {
            System.out.println(diff18 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * It takes a raw ResultCallback2, so it accepts a callback of any result type; only onFailure
     * is invoked.
     */
    public static void notifyFailure(ResultCallback2 callback, final String message) {
        long start = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    callback.onFailure(message);
                    long diff29 = System.currentTimeMillis() - start;
                    if (diff29 > 1716202012782L) {
                        System.out.println(diff29 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long diff33 = System.currentTimeMillis() - start;
        if (diff33 > 1716202012783L) {
            System.out.println(diff33 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
