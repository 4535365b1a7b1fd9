/*
 * Records named events with JSON properties through the LifecycleEventTracker obtained for the
 * inherited context, and sends URL requests through the request builder inherited from
 * ApiRequester2. saveAsync posts a task to TaskExecutor, and that task runs doSave, which calls
 * saveEvent, which calls logEvent on the tracker. Each method times its own body and prints the
 * elapsed time only when it exceeds a fixed constant; that check never changes what the method
 * does or returns.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventSender extends ApiRequester2 {
    public EventSender(Context context) {
        super(context);
    }

    /**
     * Runs on whatever thread TaskExecutor uses for the posted task from saveAsync, and only hands
     * off to saveEvent.
     */
    private void doSave(String event, JSONObject properties) {
        long currentTimeMillis = System.currentTimeMillis();
        saveEvent(event, properties);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives ApiRequester2 the name produced by StringDecoder.decode; the value is fixed before the
     * timing check, so the check cannot change it.
     */
    @Override // unnamed.ApiRequester2
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Returns as soon as the task is posted, so the caller does not wait for logging; the lambda
     * holds the same properties reference, so changes made to it before the task runs can reach
     * the log.
     */
    public void saveAsync(final String event, final JSONObject properties) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.post(() -> {
            doSave(event, properties);
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the caller's thread and uses mContext from ApiRequester2 to look up the tracker.
     */
    public void saveEvent(String event, JSONObject properties) {
        long currentTimeMillis = System.currentTimeMillis();
        LifecycleEventTracker.getInstance(this.mContext).logEvent(event, properties);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The request uses mode 0 and null params; the response handler ignores the response body and
     * only writes one info log with a null first argument.
     */
    public void sendRequest(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        requestBuilder().url(url).mode(0).params(null).onResponse(response -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed2 = System.currentTimeMillis() - currentTimeMillis2;
            if (elapsed2 > 1716202012060L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build().execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
