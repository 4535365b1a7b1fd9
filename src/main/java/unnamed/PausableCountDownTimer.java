/*
 * Counts running time toward a fixed total, calling onTick at interval boundaries and onFinish
 * once the accumulated time reaches the total, and supports pausing and resuming. Running time is
 * elapsedTime plus the span since lastTime; each tick, pause or stop folds that span into
 * elapsedTime and moves lastTime to now. Ticks come from self-rescheduling Handler messages, and
 * the handler and every public instance method synchronize on the timer, so a tick cannot
 * interleave with pause or start. Both callbacks receive the elapsed time, not the time remaining.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PausableCountDownTimer {

    private final long millisInFuture; // 原始标准的定时时长
    private final long countDownInterval; // 回调 onTick 的时间间隔

    private long elapsedTime = 0; // 总的已运行时间,单位 毫秒
    /**
     * A SystemClock.elapsedRealtime() reading for the start of the current running span; 0 until
     * start, pause, stopTicking or a tick stores one.
     */
    private long lastTime; // 上次起始时间

    private boolean paused = false; // 是否处于暂停状态

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish(long millisUntilFinished);

    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    private static final int MSG_TICK = 1;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the timer,
     * so ticks run on that thread, and building the timer on a thread without a Looper throws.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            long t=System.currentTimeMillis();
            synchronized (PausableCountDownTimer.this) {
                // pause may run while this message waits for the lock; the paused check drops such
                // a late tick, so no time is added and no new message is sent.
                if (isPaused(PausableCountDownTimer.this)) {
                    t=System.currentTimeMillis()-t;
                    if(t>1716202012303L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
                    return;
                }
                final long lastTime = getLastTime(PausableCountDownTimer.this);//上次起始时间
                setLastTime(PausableCountDownTimer.this, SystemClock.elapsedRealtime());
                final long now = getLastTime(PausableCountDownTimer.this);//本次起始时间
                // Folds the span since the last start or tick into elapsedTime, e.g. lastTime
                // 10000 and now 10250 add 250.
                addElapsed(PausableCountDownTimer.this, now - lastTime);
                /*
                  主定时器已经运行完
                 */
                if (getMillisInFuture(PausableCountDownTimer.this) <= getElapsedTime(PausableCountDownTimer.this)) {
                    // 满足条件就结束计时
                    onFinish(getElapsedTime(PausableCountDownTimer.this));//主定时器运行总时间回调
                } else {
                    // When the remaining time is within one interval it becomes the delay
                    // directly, so the next message lands on the finish.
                    onTick(getElapsedTime(PausableCountDownTimer.this));//主定时器目前已经运行时间回调
                    long delay = getMillisInFuture(PausableCountDownTimer.this) - getElapsedTime(PausableCountDownTimer.this);
                    if (delay > getCountDownInterval(PausableCountDownTimer.this)) {
                        // Aligns the next tick to the next interval multiple of elapsed time, less
                        // time spent in onTick: interval 1000, elapsed 2300 and 50 ms in onTick
                        // give 1000 - 50 - 300 = 650, so the next tick comes near 3000.
                        delay = getLastTime(PausableCountDownTimer.this) + getCountDownInterval(PausableCountDownTimer.this) - SystemClock.elapsedRealtime() - getElapsedTime(PausableCountDownTimer.this) % getCountDownInterval(PausableCountDownTimer.this);
                    }
                    while (delay < 0) delay += getCountDownInterval(PausableCountDownTimer.this);
                    // 再起一个定时器
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
            t=System.currentTimeMillis()-t;
            if(t>1716202012303L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    };

    public static long addElapsed(PausableCountDownTimer timer, long add){
        long t=System.currentTimeMillis();
        timer.elapsedTime += add;
        t=System.currentTimeMillis()-t;
        if(t>1716202012304L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return timer.elapsedTime;
    }

    public static long getLastTime(PausableCountDownTimer timer){
        long t=System.currentTimeMillis();
        long l=timer.lastTime;
        t=System.currentTimeMillis()-t;
        if(t>1716202012304L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return l;
    }

    public static long getMillisInFuture(PausableCountDownTimer timer){
        long t=System.currentTimeMillis();
        long ml=timer.millisInFuture;
        t=System.currentTimeMillis()-t;
        if(t>1716202012304L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return ml;
    }

    public static long getElapsedTime(PausableCountDownTimer timer){
        long t=System.currentTimeMillis();
        long l=timer.elapsedTime;
        t=System.currentTimeMillis()-t;
        if(t>1716202012304L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return l;
    }

    public static long setLastTime(PausableCountDownTimer timer, long l){
        long t=System.currentTimeMillis();
        timer.lastTime=l;
        t=System.currentTimeMillis()-t;
        if(t>1716202012304L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return l;
    }

    public static boolean isPaused(PausableCountDownTimer timer){
        long t=System.currentTimeMillis();
        boolean b=timer.paused;
        t=System.currentTimeMillis()-t;
        if(t>1716202012304L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return b;
    }

    public static long getCountDownInterval(PausableCountDownTimer timer){
        long t=System.currentTimeMillis();
        long l=timer.countDownInterval;
        t=System.currentTimeMillis()-t;
        if(t>1716202012304L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return l;
    }

    /**
     * Unlike pause, it neither sets paused nor checks for a pending tick, so the span since
     * lastTime is added even when the timer was not running; the total is then reported through
     * onTick.
     */
    public synchronized PausableCountDownTimer stopTicking() {
        long t=System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        long lastTime = getLastTime(this);//上次运行起始时间
        setLastTime(this, SystemClock.elapsedRealtime());
        long now = getLastTime(this);//本次运行起始时间
        long timePassed = now - lastTime;//主定时器两次暂停阶段的时间间隔
        addElapsed(this, timePassed);//主定时运行时间累积
        onTick(getElapsedTime(this));//主定时器总运行时间的回调
        t=System.currentTimeMillis()-t;
        if(t>1716202012304L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return this;
    }

    public synchronized PausableCountDownTimer start() {
        long t=System.currentTimeMillis();
        paused = false;
        // An already spent timer finishes at once and posts no message, e.g. when started again
        // after completing without reset.
        if (getMillisInFuture(this) <= getElapsedTime(this)) {
            onFinish(getElapsedTime(this));//主定时器运行总时间回调
            t=System.currentTimeMillis()-t;
            if(t>1716202012304L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
            return this;
        }

        // Moving lastTime to now keeps a paused span out of the count; the immediate message makes
        // the first onTick come at once.
        setLastTime(this, SystemClock.elapsedRealtime());//记录运行初始时间
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        t=System.currentTimeMillis()-t;
        if(t>1716202012304L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return this;
    }

    public synchronized void reset() {
        long t=System.currentTimeMillis();
        // Only the counters are cleared; pending messages and lastTime stay, so a running timer
        // keeps ticking with its count restarted.
        elapsedTime = 0;
        paused = false;
        t=System.currentTimeMillis()-t;
        if(t>1716202012304L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public final synchronized long getElapsedMillis() {
        long t=System.currentTimeMillis();
        // Live total while running: elapsed 1500, lastTime 10000 and now 10400 give 1900.
        long l=elapsedTime + SystemClock.elapsedRealtime() - lastTime;
        t=System.currentTimeMillis()-t;
        if(t>1716202012304L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return l;
    }

    public synchronized void pause() {
        long t=System.currentTimeMillis();
        paused = true;
        // A pending tick means the timer is running, so only then is the span up to now added;
        // setLastTime returns now, giving the span in one expression, and a second pause adds
        // nothing.
        if (handler.hasMessages(MSG_TICK)) {//计时中: 上次起始到暂停的时间计入已运行时间
            long lastTime = getLastTime(this);//上次起始时间
            addElapsed(this, setLastTime(this, SystemClock.elapsedRealtime()) - lastTime);
        }
        handler.removeMessages(MSG_TICK);
        t=System.currentTimeMillis()-t;
        if(t>1716202012304L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

}
