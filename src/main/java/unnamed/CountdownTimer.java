/*
 * Runs a countdown repeatedly on top of PausableCountDownTimer, and each finished run either
 * restarts it or stops for good, depending on how many runs are left. A running flag is changed
 * only by markStopped and the synchronized overrides here. It makes start a no-op while a run is
 * active, so reset has to clear it before a restart can happen. Pause, resume and stop map onto
 * the parent's pause, start and stopTicking.
 */
package unnamed;

public class CountdownTimer extends PausableCountDownTimer {

    /**
     * Value of remaining that means endless repeats. It equals Integer.MAX_VALUE, so passing that
     * number explicitly also gives endless repeats.
     */
    public static final int INFINITE = Integer.MAX_VALUE;

    /**
     * True from a successful start until reset, pause, stopTicking or markStopped runs; start
     * checks it so the parent is not started twice.
     */
    private boolean running = false;

    /**
     * Runs still allowed, counting the current one, or INFINITE. Example: 3 gives three full runs,
     * because the finishes drop it to 2 and then 1 (restarting each time), then to 0, where it
     * stops. A value of 1, 0 or a negative number allows only the first run.
     */
    private int remaining;

    /**
     * Builds a timer that restarts after every finish until it is stopped; both long arguments go
     * unchanged to the parent.
     */
    public CountdownTimer(long countDownInt, long countDown) {
        this(countDownInt, countDown, INFINITE);
    }

    public CountdownTimer(long countDownInt, long countDown, int remaining) {
        super(countDownInt, countDown);
        this.remaining = remaining;
    }

    /**
     * INFINITE is never decremented, so that branch restarts forever. Otherwise the count drops by
     * one and the timer restarts while the count is still positive. At zero it reports 0 and
     * clears the running flag without restarting.
     */
    @Override
    public final void onFinish(long config) {
        long startTime = System.currentTimeMillis();
        if (remaining == INFINITE) {
            restart();
            updateRemaining(INFINITE);
        } else {
            remaining--;
            if (remaining > 0) {
                restart();
                updateRemaining(remaining);
            } else {
                updateRemaining(0);
                markStopped();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012304L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reset must come first, because it clears running; with the flag still set, start would
     * return early and no new run would begin.
     */
    private void restart() {
        long startTime = System.currentTimeMillis();
        reset();
        start();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012305L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the runs left from onFinish (INFINITE, a positive count, or 0); it is public and
     * not final, so a subclass can override it to react to that count.
     */
    public void updateRemaining(int config) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012305L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTick(long config) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012304L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears running before the parent stops ticking, so a later start is not blocked.
     */
    @Override
    public final synchronized PausableCountDownTimer stopTicking() {
        long startTime = System.currentTimeMillis();
        running = false;
        PausableCountDownTimer timer = super.stopTicking();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012304L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    /**
     * Only clears the flag and does not call the parent; onFinish uses it once the last run has
     * ended.
     */
    public void markStopped() {
        long startTime = System.currentTimeMillis();
        running = false;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012305L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns this without touching the parent when a run is already active; otherwise it sets the
     * flag first and returns whatever the parent's start returns.
     */
    @Override
    public final synchronized PausableCountDownTimer start() {
        long startTime = System.currentTimeMillis();
        if (running) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012305L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        running = true;
        PausableCountDownTimer timer = super.start();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012305L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    /**
     * The parent is reset first and the flag is cleared afterwards, which leaves start free to
     * begin a fresh run.
     */
    @Override
    public final synchronized void reset() {
        long startTime = System.currentTimeMillis();
        super.reset();
        running = false;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012304L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clearing the flag after pausing lets resume, which only calls start, reach the parent again.
     */
    @Override
    public final synchronized void pause() {
        long startTime = System.currentTimeMillis();
        super.pause();
        running = false;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012304L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through start, so it does nothing while running is still true.
     */
    public void resume() {
        long startTime = System.currentTimeMillis();
        start();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012305L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stops through stopTicking, which also clears running; the run count in remaining stays as it
     * is.
     */
    public void stop() {
        long startTime = System.currentTimeMillis();
        stopTicking();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012305L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
