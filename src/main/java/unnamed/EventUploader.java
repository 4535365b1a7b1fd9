/*
 * Collects analytics events in a StatTaskHandler queue and drains that queue on a timer posted to
 * an Android Handler. The constructor and track both arm the timer through scheduleFlush.
 * scheduleFlush posts this object as a Runnable 15 seconds ahead unless a post is already pending.
 * run then clears the pending flag and flushes the queue. The volatile flushScheduled flag is the
 * state these methods share, and cancelFlush removes a pending post and drops the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventUploader implements EventSink, Runnable, FlushListener {
    private static final int batchSize = 20;
    /**
     * 15 seconds converted to 15000 ms; each delayed flush is posted this far ahead.
     */
    private static final long flushDelayMillis = TimeUnit.SECONDS.toMillis(15L);
    /**
     * Set when a delayed flush is posted and cleared at the start of run; volatile so a write from
     * one thread is seen by others.
     */
    private volatile boolean flushScheduled;
    private final StatTaskHandler queue;
    private Handler handler;

    public EventUploader(JsonHandler store) {
        // The queue also receives this object, and it must exist before the scheduling calls below
        // use it.
        this.queue = new StatTaskHandler(store, this);
        this.handler = StatHelper.createHandler(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Queue initialisation is requested before its first flush, then this class's 15-second
        // timer is armed; the argument 1 only ends up in log text.
        this.queue.scheduleInit();
        this.queue.scheduleFlush(1);
        scheduleFlush(1);
    }

    @Override
    public void flush() {
        long l = System.currentTimeMillis();
        // Flushes the queue at once without touching flushScheduled, so a pending delayed post
        // still runs later.
        this.queue.flush();
        long l2 = System.currentTimeMillis();
        long ll = l2 - l;
        if (ll > 1716202012062L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleFlush(int n) {
        long l = System.currentTimeMillis();
        // n is used only in the logged text and does not change the delay.
        StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + n);
        // Only one delayed flush is pending at a time
        if (this.flushScheduled) {
            long l2 = System.currentTimeMillis();
            long ll = l2 - l;
            if (ll > 1716202012062L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            this.flushScheduled = true;
            StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + n);
            // The handler calls run after 15000 ms. This branch cannot meet a handler nulled by
            // cancelFlush, because cancelFlush leaves the flag true, unless run is called
            // directly.
            this.handler.postDelayed(this, flushDelayMillis);
            long l3 = System.currentTimeMillis();
            long ll2 = l3 - l;
            if (ll2 > 1716202012062L) {
                System.out.println(ll2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    public void enqueue(JSONObject jSONObject) {
        long l = System.currentTimeMillis();
        this.queue.enqueueJson(jSONObject);
        long l2 = System.currentTimeMillis();
        long ll = l2 - l;
        if (ll > 1716202012062L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelFlush() {
        long l = System.currentTimeMillis();
        // Only a pending post is removed, and the handler is dropped with it. flushScheduled stays
        // true, so later scheduleFlush calls return early instead of posting to a null handler.
        if (this.flushScheduled) {
            if (this.handler != null) {
                this.handler.removeCallbacks(this);
                this.handler = null;
            }
        }
        long l2 = System.currentTimeMillis();
        long ll = l2 - l;
        if (ll > 1716202012062L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void track(String string, JSONObject jSONObject) {
        long l = System.currentTimeMillis();
        // The event is queued first and the queue's own schedule is asked with 20; an already
        // pending timer absorbs the request from scheduleFlush(3).
        this.queue.enqueueStat(string, jSONObject);
        this.queue.scheduleFlush(20);
        this.scheduleFlush(3);
        long l2 = System.currentTimeMillis();
        long ll = l2 - l;
        if (ll > 1716202012062L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long l = System.currentTimeMillis();
        // Clearing the flag before flushing lets a track call made during or after this flush arm
        // a new timer.
        this.flushScheduled = false;
        this.queue.flush();
        long l2 = System.currentTimeMillis();
        long ll = l2 - l;
        if (ll > 1716202012062L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
