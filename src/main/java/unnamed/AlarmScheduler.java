/*
 * Schedules one-shot and repeating broadcasts through AlarmManager and sends each firing back to
 * the callback stored for its request code. Each schedule call puts the request code into an
 * Intent with this scheduler's action, wraps it in a broadcast PendingIntent, sets the alarm and
 * records a ScheduledAlarm in a SparseArray keyed by that code. The constructor registers an
 * AlarmReceiver for the action, so alarms can only be delivered after construction. The receiver
 * looks up the code, drops one-shot entries, re-arms repeating ones on API 23 and later, then
 * calls the callback.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 用于进行 闹铃 调度的实用程序类
 */
public class AlarmScheduler {

    /**
     * Extra key under which each scheduled Intent carries its request code.
     */
    private static final String EXTRA_REQUEST_CODE
        = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 用于指定无效的 alarmId
     */
    public static final int INVALID_ID = -1;
    private Context context;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * Intent action shared by every alarm of this instance; both the receiver's filter and each
     * PendingIntent use it.
     */
    private String action;
    /**
     * Live alarms keyed by request code; scheduling a code again replaces its entry, and
     * FLAG_UPDATE_CURRENT makes getBroadcast reuse the same PendingIntent with the new extras.
     */
    private SparseArray<ScheduledAlarm> alarms = new SparseArray<>();

    /**
     * 创建一个新的.AlarmScheduler实例
     *
     * @param context
     * @param intentAction 该操作用于捕获闹铃
     */
    public AlarmScheduler(Context context, String intentAction) {
        this.context = context;
        this.alarmManager = (AlarmManager) context
            .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = intentAction;

        // Registered here so the receiver already exists when the first alarm fires.
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(receiver, filter);
    }

    /**
     * 安排一个简单的闹铃，只触发一次。
     *
     * @param requestCode 此闹铃的请求代码
     * @param delay       闹铃在触发回调之前需要等待的毫秒数。应该是正数。
     * @param isTickWake  如果为真，闹铃将唤醒设备
     * @param callback    当闹铃被触发时调用这个回调。
     */
    public void scheduleAlarm(
            int requestCode,
            long delay,
            boolean isTickWake,
            AlarmCallback callback
    ) {
        // A null callback is rejected before anything is scheduled, because the receiver calls the
        // callback without checking it.
        if (callback == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        try {
            Intent i = new Intent(action);
            // The request code also selects the PendingIntent, so distinct codes give independent
            // alarms while a reused code overwrites the earlier one.
            i.putExtra(EXTRA_REQUEST_CODE, requestCode);
            // Tracking hooks bracket getBroadcast with identical arguments; the PendingIntent
            // returned by getBroadcast is the one scheduled.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);


            // Wall-clock trigger time: with delay 5000 at now 1,000,000 it is 1,005,000 ms, and
            // RTC alarms follow the device clock if it is changed.
            long triggerAt = System.currentTimeMillis() + delay;
            // RTC_WAKEUP wakes a sleeping device; RTC waits until the device is awake anyway.
            int alarmType = isTickWake ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(alarmType, triggerAt, pendingIntent);

            // Stored only when set succeeded; any exception skips this line and is just printed,
            // so the caller gets no signal and hasAlarm stays false.
            alarms.put(requestCode, new ScheduledAlarm(pendingIntent, callback, false, 0, 0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安排一个闹铃，第一次触发后按重复时间间隔不断触发。
     *
     * @param requestCode      此闹铃的请求代码
     * @param delay            闹铃第一次触发前等待的毫秒数。应该是正数。
     * @param repeatingInherval 闹铃应该重复的毫秒数。应该是正数。
     * @param isTickWake       记录在闹铃信息中, 实际总以唤醒方式设置
     * @param callback         当闹铃被触发时调用此回调。
     */
    public void scheduleRepeatingAlarm(
            int requestCode,
            long delay,
            long repeatingInherval,
            boolean isTickWake,
            AlarmCallback callback
    ) {
        // Same rule as in scheduleAlarm: the receiver needs a callback to call.
        if (callback == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        try {
            Intent i = new Intent(action);
            i.putExtra(EXTRA_REQUEST_CODE, requestCode);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);

            long triggerAt = System.currentTimeMillis() + delay;
            int alarmType = isTickWake ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // On API 23+ a single exact alarm that may fire in Doze is set; the receiver re-arms
            // it after each firing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On API 19–22 the interval is passed as the window length, so an interval of
                // 60000 lets the firing land anywhere up to 60 s after triggerAt.
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAt, repeatingInherval, pendingIntent);
            } else {
                // Below API 19 the system repeats the alarm itself at the given interval.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt, repeatingInherval, pendingIntent);
            }

            // repeating and interval are kept so the receiver can schedule the next firing.
            alarms.put(requestCode, new ScheduledAlarm(pendingIntent, callback, true, alarmType, repeatingInherval));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计时闹铃.
     */
    public class ScheduledAlarm {
        public PendingIntent pendingIntent;
        public AlarmCallback callback;
        public boolean repeating;
        /**
         * Alarm type for repeating alarms, 0 for one-shot ones.
         */
        public int flags;
        /**
         * Repeat interval in milliseconds used when re-arming; 0 for one-shot alarms.
         */
        public long interval;

        public ScheduledAlarm(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int flags, long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.flags = flags;
            this.interval = interval;
        }
    }

    /**
     * 由 AlarmScheduler 使用的回调，用来通知一个计划的闹铃正在触发。
     */
    public interface AlarmCallback {

        /**
         * 由 AlarmScheduler 调用，当安排的闹铃被触发时。
         *
         * @param alarmId 触发的闹铃的请求代码。
         */
        void onAlarm(int alarmId);
    }

    /**
     * 内部实现的类，用来捕获闹铃广播
     *
     */
    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Broadcasts with any other action are ignored.
            if (AlarmScheduler.this.action.equals(action)) {
                // A missing extra yields INVALID_ID, which finds no entry unless an alarm was
                // scheduled with request code -1.
                int alarmID = intent.getIntExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), INVALID_ID);

                // Codes with no entry, such as cancelled alarms, are ignored; the map lives only
                // in this instance.
                ScheduledAlarm scheduledAlarm = alarms.get(alarmID);
                if (scheduledAlarm != null) {
                    // One-shot entries are removed before the callback, so hasAlarm already
                    // reports false inside onAlarm.
                    if (!scheduledAlarm.repeating) {
                        // 这个 alarm 不会再被使用.
                        alarms.remove(alarmID);

                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The next firing counts from now, not from the last trigger: with a 60000
                        // ms interval a firing 2 s late moves every later one by 2 s. A failure to
                        // re-arm is swallowed and the callback still runs.
                        try {
                            // 精确闹铃只触发一次, 需要重新设置下一次
                            alarmManager.setExactAndAllowWhileIdle(
                                    AlarmManager.RTC_WAKEUP,
                                    System.currentTimeMillis() + scheduledAlarm.interval,
                                    scheduledAlarm.pendingIntent);
                        } catch (Throwable t) {
                        }
                    }


                    // The callback runs only after the bookkeeping above, with the same request
                    // code the alarm was scheduled with.
                    scheduledAlarm.callback.onAlarm(alarmID);
                    return;
                }
            }
        }
    }

    /**
     * Cancels the system alarm and drops the entry; an unknown ID does nothing.
     */
    public void cancel(int alarmId) {
        ScheduledAlarm scheduledAlarm = alarms.get(alarmId);
        if (null != scheduledAlarm) {
            alarmManager.cancel(scheduledAlarm.pendingIntent);
            alarms.remove(alarmId);
        }
    }

    /**
     * True from a successful schedule until a one-shot alarm fires or cancel is called.
     */
    public boolean hasAlarm(int alarmId) {
        return null != alarms.get(alarmId);
    }

    public void cancelAll() {
        // Walks the map by index and cancels the system alarm of each entry.
        for (int i = 0; i < alarms.size(); ++i) {
            ScheduledAlarm scheduledAlarm = alarms.valueAt(i);

            alarmManager.cancel(scheduledAlarm.pendingIntent);
        }
    }
}
