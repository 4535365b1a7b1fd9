/*
 * Records lifecycle moments as SystemClock.elapsedRealtime() timestamps and derives durations from
 * pairs of them. Each mark method overwrites one field with the current time, and each duration
 * getter subtracts a start mark from an end mark, clamped at zero. The pairs are started to ended,
 * restarted to stopped, background to foreground, initialized to ready, launched to finished,
 * loaded to saved, resumed to paused, and created to content or fallback. Since each field holds
 * one value, repeated marks replace earlier ones rather than accumulate. Nothing is synchronized,
 * and timeOffset is only stored and returned.
 */
package unnamed;

import android.os.SystemClock;

public class StageTimer {
    /**
     * Every timestamp field is in milliseconds since boot. A value of 0 means that mark has never
     * been set.
     */
    private long startedAt;
    private long resumedAt;
    private long savedAt;
    private long pausedAt;
    private long launchedAt;
    private long endedAt;
    private long createdAt;
    private long restartedAt;
    private long readyAt;
    private long foregroundAt;
    private long initializedAt;
    private long pendingAt;
    private long loadedAt;
    private long backgroundAt;
    private long finishedAt;
    /**
     * Unlike the other fields, this is not a mark; no duration calculation reads it.
     */
    private long timeOffset;
    private long contentAt;
    private long stoppedAt;
    private long fallbackAt;

    public void markCreated() {
        long startTime = System.currentTimeMillis();
        // elapsedRealtime is monotonic and keeps counting through deep sleep, so the derived
        // durations are unaffected by wall-clock changes.
        this.createdAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markStopped() {
        long startTime = System.currentTimeMillis();
        this.stoppedAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getTotalDuration() {
        long startTime = System.currentTimeMillis();
        // Example: started 1000 and ended 4500 gives 3500. If ended is still 0, max(0, 0 - 1000)
        // gives 0 instead of a negative span.
        long result = Math.max(0, endedAt - startedAt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void markStarted() {
        long startTime = System.currentTimeMillis();
        this.startedAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markPaused() {
        long startTime = System.currentTimeMillis();
        this.pausedAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markRestarted() {
        long startTime = System.currentTimeMillis();
        this.restartedAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markLoaded() {
        long startTime = System.currentTimeMillis();
        this.loadedAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markForeground() {
        long startTime = System.currentTimeMillis();
        this.foregroundAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getStoppedDuration() {
        long startTime = System.currentTimeMillis();
        // Measures from the restart mark to the stop mark. If the stop was recorded before the
        // latest restart, for example restarted 2000 and stopped 1500, the result clamps to 0.
        long result = Math.max(0, stoppedAt - restartedAt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public long getBackgroundDuration() {
        long startTime = System.currentTimeMillis();
        // Only the most recent background and foreground marks count, so several background trips
        // report just the last interval. A background mark not yet followed by a foreground mark
        // yields 0.
        long result = Math.max(0, foregroundAt - backgroundAt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void markEnded() {
        long startTime = System.currentTimeMillis();
        this.endedAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markSaved() {
        long startTime = System.currentTimeMillis();
        this.savedAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTimeOffset(long timeOffset) {
        long startTime = System.currentTimeMillis();
        this.timeOffset = timeOffset;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markFinished() {
        long startTime = System.currentTimeMillis();
        this.finishedAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getCreatedAt() {
        long startTime = System.currentTimeMillis();
        // Returns the raw timestamp, not a duration; it is 0 if markCreated was never called.
        long result = this.createdAt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public long getInitDuration() {
        long startTime = System.currentTimeMillis();
        // If only readyAt has been set, the result is its raw elapsedRealtime value, because the
        // unset start counts as 0.
        long result = Math.max(0, readyAt - initializedAt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void markFallback() {
        long startTime = System.currentTimeMillis();
        this.fallbackAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getLaunchDuration() {
        long startTime = System.currentTimeMillis();
        // Launch time runs from markLaunched to markFinished; calling markFinished again later
        // extends the reported duration.
        long result = Math.max(0, finishedAt - launchedAt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void markResumed() {
        long startTime = System.currentTimeMillis();
        this.resumedAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markContent() {
        long startTime = System.currentTimeMillis();
        this.contentAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markInitialized() {
        long startTime = System.currentTimeMillis();
        this.initializedAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getSaveDuration() {
        long startTime = System.currentTimeMillis();
        // Measures from the load mark to the save mark; a save recorded before the latest load
        // gives 0.
        long result = Math.max(0, savedAt - loadedAt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void markLaunched() {
        long startTime = System.currentTimeMillis();
        this.launchedAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getBackgroundSpan() {
        long startTime = System.currentTimeMillis();
        // Falls back to the fallback mark when no content mark lies after creation
        long result = Math.max(0, contentAt - createdAt > 0 ? contentAt - createdAt : fallbackAt - createdAt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public long getTimeOffset() {
        long startTime = System.currentTimeMillis();
        long result = this.timeOffset;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public long getContentOrFallback() {
        long startTime = System.currentTimeMillis();
        // The content mark wins whenever it is nonzero, even if it is earlier than createdAt.
        // getBackgroundSpan, by contrast, switches to the fallback in that case, so the two can
        // disagree: with content 500 and created 1000 this returns 500, while the span uses
        // fallbackAt.
        if (contentAt != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return contentAt;
        } else {
            long l = fallbackAt;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return l;
        }
    }

    public void markBackgrounded() {
        long startTime = System.currentTimeMillis();
        this.backgroundAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getPausedDuration() {
        long startTime = System.currentTimeMillis();
        // Measures from the resume mark to the pause mark, so it is the time spent resumed before
        // the latest pause; a pause recorded before the latest resume gives 0.
        long result = Math.max(0, pausedAt - resumedAt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void markReady() {
        long startTime = System.currentTimeMillis();
        this.readyAt = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
