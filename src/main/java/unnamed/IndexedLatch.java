/*
 * Wraps a CountDownLatch so that each index counts down at most once, which lets callers report
 * arrival repeatedly without over-counting. await and awaitAll block until the given number of
 * distinct indexes have arrived.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 自定义的带索引标记的 CountDownLatch
 */
public class IndexedLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray arrived;

    public IndexedLatch(int count) {
        latch = new CountDownLatch(count);
        arrived = new SparseBooleanArray();
    }

    public boolean await(long timeout, TimeUnit unit) throws Exception {
        return latch.await(timeout, unit);
    }

    /**
     * Synchronized so the check and the mark happen as one step, letting only one of two threads
     * with the same index count down. For example, with a count of 2, arrive(5) twice and then
     * arrive(7) releases the waiters.
     */
    public synchronized void arrive(int index) {
        if (!hasArrived(index)) {
            markArrived(index);
            latch.countDown();
        }
    }

    public void awaitAll() throws Exception {
        latch.await();
    }

    private void markArrived(int index) {
        arrived.put(index, true);
    }

    /**
     * SparseBooleanArray.get returns false for an absent key, so unseen indexes read as not
     * arrived.
     */
    private boolean hasArrived(int index) {
        return arrived.get(index);
    }
}
