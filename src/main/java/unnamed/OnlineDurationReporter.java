/*
 * Measures elapsed time in seconds and reports the running total through
 * ApiClient.reportOnlineState. start, stop and a Handler tick every 60 seconds each add the
 * seconds since the last mark to totalSeconds and move the mark. A total is sent only if
 * AppStatePrefs holds its stored flag, and, unless stopping, only once it reaches 59 seconds. A
 * successful report subtracts exactly the seconds it sent, so time added while the request was in
 * flight is kept.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class OnlineDurationReporter {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int REPORT_INTERVAL_SECONDS = 60;
    /**
     * A value of 0 means no interval is open.
     */
    private long sessionStartMillis = 0L;
    /**
     * Seconds counted but not yet confirmed by a successful report.
     */
    private long totalSeconds = 0L;
    private final Runnable tickRunnable = () -> onTick();
    /**
     * The no-argument Handler binds to the Looper of the thread that first creates the singleton.
     */
    private final Handler handler = new Handler();


    /**
     * The JVM creates INSTANCE the first time this holder class is used, so creation is lazy and
     * happens only once.
     */
    public static class InstanceHolder {
        private static final OnlineDurationReporter INSTANCE = new OnlineDurationReporter();

        private InstanceHolder() {
        }

        public static OnlineDurationReporter getInstance() {
            return INSTANCE;
        }
    }

    public static OnlineDurationReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * When an interval is already open, start counts it up to now and begins a new one.
     */
    public void start() {
        handler.removeCallbacksAndMessages(null);
        updateElapsed(false);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        updateElapsed(true);
    }

    private void updateElapsed(boolean isStop) {
        if (sessionStartMillis == 0L) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            sessionStartMillis = SystemClock.elapsedRealtime();
            scheduleTick();
        } else {
            // For example, a mark 90 seconds old adds 90 to the total, while one 400 seconds old
            // is dropped.
            int elapsed = (int) (SystemClock.elapsedRealtime() - sessionStartMillis) / 1000;
            // Intervals outside 0..300 seconds are discarded and the session restarts (ends on stop)
            if (elapsed < 0 || elapsed > 300) {
                sessionStartMillis = isStop ? 0L : SystemClock.elapsedRealtime();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (!isStop) {
                    scheduleTick();
                }
                return;
            }
            totalSeconds += elapsed;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
            if (isStop) {
                sessionStartMillis = 0L;
            } else {
                sessionStartMillis = SystemClock.elapsedRealtime();
                scheduleTick();
            }
            // Without the flag, the seconds stay in totalSeconds and go out with a later report.
            if (!AppStatePrefs.getInstance().hasStoredFlag()) {
                return;
            }
            reportDuration(isStop);
        }
    }

    /**
     * True only when user info exists and its timestamp falls on the current day.
     */
    private boolean hasReportedToday() {
        UserInfo3 userInfo = ComponentManager.Companion.getInstance().getUserComponent().getUserInfo();
        if (userInfo != null) {
            return DateUtils.isToday(userInfo.timestamp);
        }
        return false;
    }

    private void reportDuration(boolean isStop) {
        if (!isStop) {
            // Outside stop, a total of 58 or less waits; 59 or more is sent. On stop, the total is
            // sent whatever its size, even zero.
            if (totalSeconds < REPORT_INTERVAL_SECONDS - 1) {
                return;
            }
        }
        try {
            // Capturing the amount lets the callbacks work on exactly what was sent, even if
            // totalSeconds grows before the answer. If the call throws, the total is untouched and
            // goes out next time.
            int seconds = (int) totalSeconds;
            ApiClient.getInstance().reportOnlineState(
                    hasReportedToday(),
                    seconds,
                    response -> onReportSuccess(seconds, response),
                    error -> onReportError(seconds, error)
            );
        } catch (Exception ignored) {
        }
    }

    private void onTick() {
        updateElapsed(false);
    }

    private void onReportSuccess(int seconds, JSONObject response) {
        // Subtracting rather than zeroing keeps seconds added while the request was pending.
        totalSeconds -= seconds;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    private void onReportError(int seconds, VolleyError error) {
        // totalSeconds is left unchanged, so these seconds are included in the next report.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    private void scheduleTick() {
        // Removing first keeps at most one tick queued, 60 × 1000 ms ahead.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable, (long) REPORT_INTERVAL_SECONDS * 1000);
    }

    private OnlineDurationReporter() {
    }
}
