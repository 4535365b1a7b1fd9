/*
 * Runs a task repeatedly on an Android Handler, with a flag saved in SharedPrefsHelper that
 * records whether the first interval-based run has happened. schedule stores the task, interval
 * and delay and calls post, which queues a first tick after interval when the flag is unset or
 * after delay when it is set. Each tick runs the task and queues the next one after delay. For
 * example, with interval 60000 and delay 30000 on a fresh install, runs happen at 60 s, 90 s, 120
 * s and so on. cancel drops queued ticks and re-arms post; execute cancels, runs the task at once
 * and sets the flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class PeriodicRunner {

    private static final int MSG_RESET    = 0;
    private static final int MSG_SCHEDULE = 1;
    private static final int MSG_RESUME   = 2;
    private static final int MSG_TICK     = 3;

    private Runnable task;
    private long interval;
    private long delay;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * object, so that thread needs a Looper.
     */
    private Handler handler = new TickHandler();
    private SharedPrefsHelper store = new SharedPrefsHelper(
            AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Loaded at construction, so the flag survives process restarts.
     */
    private boolean started = store.getBooleanOr(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            false);
    /**
     * post queues work only while this is true and then clears it, so repeated post calls without
     * cancel do not start a second tick chain.
     */
    private boolean pending = true;

    /**
     * Sets the flag both in memory and in storage.
     */
    private void startTimer() {
        started = true;
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public class TickHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_RESET:
                    this.removeMessages(MSG_TICK);
                    this.sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
                case MSG_SCHEDULE:
                    Message msg = Message.obtain();
                    msg.what = MSG_TICK;
                    msg.arg1 = (int) interval;
                    this.sendMessageDelayed(msg, interval);
                    break;
                case MSG_RESUME:
                    this.sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
                case MSG_TICK:
                    task.run();
                    // Only the first tick scheduled by MSG_SCHEDULE carries the interval in arg1
                    if (message.arg1 == interval) {
                        tick();
                    }
                    // Every tick, the first included, queues the next after delay, so after the
                    // first run the period is delay.
                    this.sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
            }
        }
    }

    public void schedule(Runnable task, long interval, long delay) {
        this.task = task;
        this.interval = interval;
        this.delay = delay;
        post();
    }

    /**
     * Cancelling first stops a queued tick from firing just after this immediate run; pending
     * becomes true, so a later post restarts the chain via MSG_RESUME.
     */
    public void execute() {
        this.cancel();
        task.run();
        if (!started) {
            startTimer();
        }
    }

    public void post() {
        if (pending) {
            if (!started) {
                handler.sendEmptyMessage(MSG_SCHEDULE);
            } else {
                handler.sendEmptyMessage(MSG_RESUME);
            }
        }
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pending = false;
    }

    /**
     * Removes only MSG_TICK, so an MSG_SCHEDULE or MSG_RESUME still queued will still queue a
     * tick.
     */
    public void cancel() {
        handler.removeMessages(MSG_TICK);
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pending = true;
    }

    private void tick() {
        this.startTimer();
    }
}
