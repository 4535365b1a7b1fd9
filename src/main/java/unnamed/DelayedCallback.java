/*
 * Forwards one result to a delegate, either when onResult is called directly or, failing that,
 * with a fallback value after a delay on the main thread. The delayed task is posted in the
 * constructor, so the timer starts as soon as the object is built.
 */
package unnamed;

public class DelayedCallback<T> implements ResultCallback<T> {
    private final Runnable postTask;
    private final ResultCallback<T> delegate;
    private Runnable onDone;

    public DelayedCallback(ResultCallback<T> delegate, int delay, T v) {
        this.delegate = delegate;
        // The fallback value is captured now; if the delay passes without an earlier result,
        // deliver passes it on.
        this.postTask = () -> deliver(v);
        ThreadUtils2.postMainDelayed(postTask, delay);
    }

    private void deliver(Object v) {
        long bT1001 = System.currentTimeMillis();
        // Going through onResult removes the task and forwards to the delegate in one place;
        // onDone then runs, but only on this delayed path.
        onResult((T) v);
        if (onDone != null) {
            onDone.run();
        }
        long bT1002 = System.currentTimeMillis() - bT1001;
        if (bT1002 > 1716202012508L)
            System.out.println(bT1002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setOnDone(Runnable onDone) {
        long bT1003 = System.currentTimeMillis();
        this.onDone = onDone;
        long bT1004 = System.currentTimeMillis() - bT1003;
        if (bT1004 > 1716202012508L)
            System.out.println(bT1004 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResult(T t) {
        long bT1005 = System.currentTimeMillis();
        // Asks ThreadUtils2 to remove the pending delayed task, so an early result stops the
        // fallback from being delivered later; a null delegate is skipped.
        ThreadUtils2.removeMainCallbacks(postTask);
        if (delegate != null) {
            delegate.onResult(t);
        }
        long bT1006 = System.currentTimeMillis() - bT1005;
        if (bT1006 > 1716202012508L)
            System.out.println(bT1006 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
