/*
 * Wraps a ResultCallback so that only the first onResult call, even across threads, is forwarded
 * to the delegate, and later results are dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceCallback<T> implements ResultCallback<T> {
    private final ResultCallback<T> delegate;
    private final AtomicBoolean delivered;

    public OnceCallback(ResultCallback<T> delegate) {
        this.delegate = delegate;
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        long timeStart = System.currentTimeMillis();
        // compareAndSet flips the flag before the null check. With a null delegate, the first
        // result is still used up and all later ones are ignored.
        if (delivered.compareAndSet(false, true) && delegate != null) {
            delegate.onResult(result);
        }
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716202012507L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
