/*
 * Static time helpers. isSameCycle compares two epoch-millisecond timestamps by daily cycle.
 * getServerTime estimates server time as the last value given to setServerTime plus the monotonic
 * time elapsed since that call. Until setServerTime is called, getServerTime falls back to the
 * device wall clock. The base values are static and shared across the process.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class TimeWindow {

    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    /**
     * Integer.MIN_VALUE is the "not yet set" marker that getServerTime checks on both fields.
     */
    private static long serverTimeBase = Integer.MIN_VALUE;
    private static long elapsedRealtimeBase = Integer.MIN_VALUE;

    // A cycle starts at hour 16 of the day; both timestamps are compared by the cycle they fall in.
    public static boolean isSameCycle(long ts1, long ts2) {
        long __lmw_start__ = System.currentTimeMillis();
        long d1 = (ts1 / ONE_DAY_MILLIS) * ONE_DAY_MILLIS;
        long d2 = (ts2 / ONE_DAY_MILLIS) * ONE_DAY_MILLIS;
        // Days are floored in UTC, so the boundary is 16:00 UTC. For example, 17:00 on day N maps
        // to the start of day N+1, and 15:00 on day N+1 also maps there, so they match; 15:59 on
        // day N maps to day N and does not.
        ts1 = (ts1 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16 ? d1 + ONE_DAY_MILLIS : d1;
        ts2 = (ts2 % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16 ? d2 + ONE_DAY_MILLIS : d2;
        boolean result = ts1 == ts2;
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202012801L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setServerTime(long time) {
        long __lmw_start__ = System.currentTimeMillis();
        serverTimeBase = time;
        // elapsedRealtime is monotonic and keeps counting through sleep, so later estimates are
        // not shifted by wall-clock changes.
        elapsedRealtimeBase = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202012801L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getServerTime() {
        long __lmw_start__ = System.currentTimeMillis();
        if (serverTimeBase == Integer.MIN_VALUE || elapsedRealtimeBase == Integer.MIN_VALUE) {
            long result = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - __lmw_start__;
            if (elapsed > 1716202012801L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long timeDiff = SystemClock.elapsedRealtime() - elapsedRealtimeBase;
        // For example, base 1,000,000 recorded at elapsedRealtime 500, read again at 2,500, gives
        // 1,002,000.
        long result = serverTimeBase + timeDiff;
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202012801L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
