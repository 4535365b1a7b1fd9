/*
 * Measures how long the app stays in use after a configured target Activity has been seen, counts
 * that Activity's launches per day, and periodically reports both. Host lifecycle callbacks feed
 * onActivityStopped, onActivityStarted and onActivityLaunched. The first stopped event for the
 * target creates a PeriodicRunner, and session tracking does nothing before that. Each DelayedTask
 * run flushes the current session duration and daily count to TaskExecutor as a ReportTask, then
 * posts onTick to the main thread, which restarts or clears the session start. Counters persist
 * through SharedPrefsHelper and are tied to a day-of-year value.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * 應用使用時間追蹤和上報器。
 * 該類用於追蹤目標 Activity 的使用時長和每日次數，並由定時任務上報數據。
 * 上報任務由TaskExecutor來執行。
 */
public class ActivitySessionTracker {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SESSION_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STATS_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The first report runs one minute (60,000 ms) after the timer is created.
     */
    private static final int INITIAL_DELAY_MS = 60 * 1000;
    /**
     * Later reports repeat every three minutes: 60 × 1000 × 3 = 180,000 ms.
     */
    private static final int PERIOD_MS = 60 * 1000 * 3;
    /**
     * Entries are matched by substring in isIgnoredActivity, so each entry excludes every Activity
     * whose simple name contains it; an empty-string entry would match every name.
     */
    public static final String[] IGNORED_ACTIVITY_NAMES = {
    };
    private final String activityClassName;
    /**
     * Stays null until the target Activity first passes through onActivityStopped; nothing in this
     * class sets it back to null, so isTimerRunning effectively means tracking has begun.
     */
    private PeriodicRunner timer;
    private final Runnable tickTask;
    private SharedPrefsHelper prefs;
    /**
     * Launches of the target counted for the day held in lastDay.
     */
    private int dailyCount;
    /**
     * Calendar.DAY_OF_YEAR value (1 to 366) that dailyCount belongs to.
     */
    private int lastDay;
    /**
     * Wall-clock start of the current session; 0 means no session is running, and computeElapsedMs
     * then yields 0.
     */
    private long sessionStartMs;
    private long sessionDurationMs;
    /**
     * Set by onActivityStarted when activityCount is 0 and consumed by the next markSessionStart,
     * which then clears sessionStartMs instead of restarting it.
     */
    private boolean pendingStart;

    /**
     * track 的构造函数
     *
     * @param sessionClassName 针对的 Activity 类名
     */
    public ActivitySessionTracker(String sessionClassName) {
        // Created once so that getTickTask hands out the same Runnable on every timer run.
        this.tickTask = this::onTick;
        this.sessionStartMs = 0L;
        this.sessionDurationMs = 0L;
        this.pendingStart = false;
        this.activityClassName = sessionClassName;
        initDailyState();
    }

    /**
     * Loads the stored count and day; if the stored day differs from today, the count starts at 0.
     * Example: stored day 40 with count 5, today 41, gives count 0 and lastDay 41. The reset is
     * not written back until saveCounters runs.
     */
    private void initDailyState() {
        long startTime = System.currentTimeMillis();
        prefs = new SharedPrefsHelper(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDay = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // 跨天後重置當日計數
        if (lastDay != currentDay) {
            dailyCount = 0;
            lastDay = currentDay;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012295L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true at the first entry whose text occurs anywhere inside activityName.
     */
    private boolean isIgnoredActivity(String activityName) {
        long startTime = System.currentTimeMillis();
        for (String ignored : IGNORED_ACTIVITY_NAMES) {
            if (activityName.contains(ignored)) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1716202012296L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Compares the exact canonical name with the constructor argument, so the argument must be
     * fully qualified. The Activity class must have a canonical name (not anonymous or local),
     * because equals is called on it.
     */
    private boolean isTargetActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean result = activity.getClass().getCanonicalName().equals(activityClassName);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes count and day together, so initDailyState later reads a matching pair.
     */
    private void saveCounters() {
        long startTime = System.currentTimeMillis();
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), lastDay);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isTimerRunning() {
        long startTime = System.currentTimeMillis();
        boolean result = timer != null;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * On the same day, the count grows by one only when shouldIncrement is true. On a new day, the
     * count becomes 1 whatever the flag says. Example: lastDay 40, count 7, today 41, flag false
     * gives count 1 and lastDay 41.
     */
    private void updateDailyCount(boolean shouldIncrement) {
        long startTime = System.currentTimeMillis();
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (lastDay == currentDay) {
            if (shouldIncrement) dailyCount++;
        } else {
            dailyCount = 1;
            lastDay = currentDay;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: a start of 1,000,000 and now 1,090,000 gives 90,000 ms.
     */
    private long computeElapsedMs() {
        long startTime = System.currentTimeMillis();
        long result = sessionStartMs == 0 ? 0 : System.currentTimeMillis() - sessionStartMs;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private int getElapsedSeconds() {
        long startTime = System.currentTimeMillis();
        // Integer division truncates: 89,999 ms reports as 89 seconds.
        int result = (int) (sessionDurationMs / 1000);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs only through onTick, after a flush. When a start is pending, it zeroes the start time,
     * so the next onActivityStopped opens a new session. Otherwise it restarts the clock now, so
     * the next report covers only time since this tick. The duration is zeroed either way.
     */
    private void markSessionStart() {
        long startTime = System.currentTimeMillis();
        if (pendingStart) {
            pendingStart = false;
            sessionStartMs = 0;
        } else {
            sessionStartMs = System.currentTimeMillis();
        }
        sessionDurationMs = 0;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the elapsed time before anything resets sessionStartMs. updateDailyCount(false) rolls
     * the day over without counting a launch. Saving before posting keeps the stored counters
     * equal to the reported ones.
     */
    private void flushSession() {
        long startTime = System.currentTimeMillis();
        sessionDurationMs = computeElapsedMs();
        updateDailyCount(false);
        saveCounters();
        TaskExecutor.post(new ReportTask(sessionDurationMs, dailyCount));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point DelayedTask uses to flush the tracker.
     */
    public static void handleTimeout(ActivitySessionTracker tracker) {
        long startTime = System.currentTimeMillis();
        tracker.flushSession();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reaches the main thread via DelayedTask, so the session reset happens there.
     */
    private void onTick() {
        long startTime = System.currentTimeMillis();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        markSessionStart();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Runnable getTickTask(ActivitySessionTracker tracker) {
        long startTime = System.currentTimeMillis();
        Runnable result = tracker.tickTask;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 更新會話時長；activityCount 為 0 時標記待重新開始並觸發計時器
    public void onActivityStarted(Activity activity, int activityCount) {
        long startTime = System.currentTimeMillis();

        // Until the target Activity has stopped once, this callback ignores everything.
        if (!isTimerRunning()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012296L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Refreshes the duration from the running start time, or sets it to 0 when no session is
        // running.
        sessionDurationMs = computeElapsedMs();
        // At count 0, an ignored Activity returns early and skips the duration log. Any other
        // Activity sets pendingStart and calls timer.execute(), so the following tick clears the
        // session rather than restarting it.
        if (activityCount == 0) {
            String activityName = activity.getClass().getSimpleName();
            if (isIgnoredActivity(activityName)) {
                AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1716202012296L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            pendingStart = true;
            timer.execute();
        }
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 目標 Activity 首次出現時建立計時器，之後開始或更新會話計時
    public void onActivityStopped(Activity activity, int activityCount) {
        long startTime = System.currentTimeMillis();
        // Only the target creates the timer, and only once; later calls find timer non-null.
        if (timer == null && isTargetActivity(activity)) {
            timer = new PeriodicRunner();
            timer.schedule(new DelayedTask(), INITIAL_DELAY_MS, PERIOD_MS);
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (isTimerRunning()) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A running session only has its duration refreshed. With no session, a non-ignored
            // Activity starts one at the current time and calls timer.post(). An ignored one is
            // only logged.
            if (sessionStartMs != 0) {
                sessionDurationMs = computeElapsedMs();
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String activityName = activity.getClass().getSimpleName();
                if (!isIgnoredActivity(activityName)) {
                    sessionStartMs = System.currentTimeMillis();
                    if (timer != null) {
                        timer.post();
                    }
                    AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activityName);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts only the target. It increments today's count or starts a new day at 1, then persists
     * at once so a restart keeps the value. Example: lastDay 41, count 2, today 41 gives 3.
     */
    public void onActivityLaunched(Activity launchingActivity) {
        long startTime = System.currentTimeMillis();
        if (!isTargetActivity(launchingActivity)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012296L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        updateDailyCount(true);
        saveCounters();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scheduled on the timer. It flushes first and only then posts the tick to the main thread.
     * The report therefore uses the session start before markSessionStart resets it; the reverse
     * order would report a fresh or zero duration.
     */
    public class DelayedTask implements Runnable {
        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            handleTimeout(ActivitySessionTracker.this);
            ThreadUtils2.postToMainThread(ActivitySessionTracker.getTickTask(ActivitySessionTracker.this));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716202012295L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
