/*
 * Accumulates usage time in one persisted total, driven by lifecycle callbacks. start records an
 * uptime mark and schedules a one-minute tick on a background HandlerThread. Each tick saves a
 * full minute and restarts, while stop saves a running span shorter than a minute and cancels the
 * tick. getTotalDuration adds the unsaved running span to the stored total, and a single instance
 * is created lazily through the holder class.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer implements LifecycleListener, Runnable {
    private LooperHandler handler;
    /**
     * In-memory copy of the total, which saveElapsed adds to and writes back whole.
     */
    private long savedDuration;
    /**
     * Uptime mark of the current span, or 0 when none is running.
     */
    private long startTime;
    private final static String KEY_DURATION = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * One minute: the tick period and the limit below which stop saves a span.
     */
    private final static int LIMIT_MS = 60000;

    public static UsageTimer getInstance() {
        return InstanceHolder.getInstance();
    }

    private UsageTimer() {
        SharedPrefs cache = SharedPrefs.openCache(AppUtils2.getApplication());
        // The starting total is loaded from a key decoded here, while later saves and reads use
        // KEY_DURATION.
        savedDuration = cache.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // Ticks run on this thread's looper, so run and saveElapsed execute there rather than on
        // the main thread.
        HandlerThread handlerThread = new HandlerThread(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();
        handler = new LooperHandler(handlerThread.getLooper());
    }

    public static class LooperHandler extends Handler {
        public LooperHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * Reads the stored total from preferences rather than savedDuration and adds the running span;
     * e.g. 30000 ms stored plus 15000 ms since start gives 45000.
     */
    public long getTotalDuration() {
        long shortages = 0;
        if (startTime != 0) {
            shortages = SystemClock.uptimeMillis() - startTime;
        }
        long saved = SharedPrefs.openCache(AppUtils2.getApplication()).getLong(KEY_DURATION, 0L);
        return shortages + saved;
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        // Each call posts another tick, so stop must run before start is called again.
        handler.postDelayed(this, LIMIT_MS);
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public void stop() {
        // A startTime of zero means no span is running, so a repeated stop saves nothing.
        if (startTime != 0) {
            long duration = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            if (duration < LIMIT_MS) {
                saveElapsed(duration);
            }
        }
        // Cancels the pending tick so that no minute is added after stopping.
        handler.removeCallbacks(this);
    }

    @Override
    public void resume() {
        start();
    }

    // Fires once per full minute: stores that minute and starts the next one
    @Override
    public void run() {
        startTime = 0;
        // Adds exactly LIMIT_MS whatever the actual delay was, and start then sets a new mark and
        // posts the next tick.
        saveElapsed(LIMIT_MS);
        start();
    }

    private void saveElapsed(long duration) {
        SharedPrefs cache = SharedPrefs.openCache(AppUtils2.getApplication());
        savedDuration += duration;
        cache.putLong(KEY_DURATION, savedDuration);
        cache.commit2();
    }

    /**
     * INSTANCE is built when InstanceHolder is first accessed, so the constructor and its
     * HandlerThread run once, on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private InstanceHolder() {
        }

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }
}
