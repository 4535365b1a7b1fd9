/*
 * Queues statistics work onto one Handler and does it when the message is delivered: saving Stat
 * rows, flushing stored rows to a StatJsonSender, initialising the table, and deleting rows whose
 * ids come back in a JSON object. The public enqueue and schedule methods only post messages, and
 * processMessage does the database work. A flush passes this object as the Callable to
 * runInTransaction, so call and takeStats read and mark rows inside one Room transaction. A locked
 * database is retried through retryLater with a TaskMessage wrapper, and before each message the
 * Room invalidation tracker's runnable is wrapped once by reflection.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatTaskHandler
        implements Handler.Callback, Callable {
    /**
     * Message codes for the four kinds of work; any other what value reaches the default case and
     * does nothing.
     */
    private static final int
    MSG_INIT = 101, MSG_UPLOAD_JSON = 102, MSG_SAVE_STAT = 104, MSG_FLUSH = 103;
    private final Handler handler;
    private final StatJsonSender storage;
    private final FlushListener listener;
    /**
     * Volatile, so a value written on the handler thread is visible to any thread; it turns true
     * only after the wrap succeeds, so a failed or null lookup is tried again on the next message.
     */
    private volatile boolean trackerHooked = false;
    /**
     * storage wraps the given JsonHandler, and StatHelper builds the handler with this object as
     * callback, which every enqueue method posts to; flushListener may be null, which the flush
     * case checks.
     */
    public StatTaskHandler(JsonHandler jsonHandler, FlushListener flushListener)
        { storage = new StatJsonSender(jsonHandler); listener = flushListener;
        handler = StatHelper.createHandlerThread(
        StringDecoder.decode(new byte[]{}, new byte[]{}), this); }

    /**
     * Every case accepts its payload either bare or inside a TaskMessage, because retryLater
     * replaces message.obj with a wrapper before reposting the same what code.
     */
    private void processMessage(Message message) {
        long startTime = System.currentTimeMillis();
        Object obj = message.obj;
        switch (message.what) {
            case MSG_SAVE_STAT: {
                Stat stat = (obj instanceof TaskMessage) ?
                        (Stat) ((TaskMessage) obj).payload : (Stat) obj;
                // A full disk loses this stat: the exception is printed and the log line still
                // runs.
                try {
                    StatDatabaseHolder.getDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatHelper.logError(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            }
            case MSG_FLUSH: {
                StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The flush threshold: flush() sends 0, so any stored row triggers an upload,
                // while scheduleFlush(50) with 30 rows only reports state 2 to the listener and
                // uploads nothing.
                int value = (obj instanceof TaskMessage) ?
                        (Integer) ((TaskMessage) obj).payload : ((Integer) obj);
                int count = 0;
                // A failed count is logged and leaves count at 0, which skips both the listener
                // call and the upload.
                try {
                    count = StatDatabaseHolder.getDao().count();
                } catch (Exception e) {
                    AppLogger.errorFromThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                if (listener != null && count != 0) {
                    listener.onFlushState(2);
                }
                if (count != 0 && count >= value) {
                    // When the registry's AdConfig4 reports blocked, the case ends after logging
                    // and the rows stay in the table.
                    if (ModuleRegistry.get(AdConfig4.class).isBlocked()) {
                        StatHelper.logError(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }
                    try {
                        // runInTransaction calls call(), so clearing, reading and marking rows
                        // happen in one transaction before send gets the list; if getAll failed
                        // inside, an empty list is still sent.
                        List result =
                                (List) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        storage.send(result);
                        StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case MSG_INIT: {
                // resetStatus runs before clearOld; neither is guarded here, so a locked database
                // reaches the retry path in handleMessage.
                StatDatabaseHolder.getDao().resetStatus();
                StatDatabaseHolder.getDao().clearOld();
                StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case MSG_UPLOAD_JSON: {
                JSONObject originalJson = (obj instanceof TaskMessage) ?
                        (JSONObject) ((TaskMessage) obj).payload : (JSONObject) obj;
                // Nothing is uploaded in this case: the strings parsed from the JSON are used as
                // ids of rows to delete, and a null or empty result deletes nothing.
                List<String> stats = StatHelper.parseStrings(originalJson);
                if (stats != null && !stats.isEmpty()) {
                    StatDatabaseHolder.getDao().deleteByIds(stats);
                    StatHelper.logError(
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + stats);
                }
                break;
            }
            default: {
                break;
            }
        }
        // The elapsed time is printed only above the fixed threshold; the same check closes the
        // methods below.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716202012063L) {
            System.out.println(elapsedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Database locked: the first retry comes after 3 s, later ones end the transaction and retry after 5 s.
    private void retryLater(Message message, SQLiteDatabaseLockedException e) {
        long startTime = System.currentTimeMillis();
        Object obj = message.obj;
        // A wrapped message whose retryCount is not 1 rethrows the exception out of handleMessage;
        // every wrapper built here has retryCount 1 and it is not changed afterwards, so a wrapped
        // message takes the 5-second branch.
        if (obj instanceof TaskMessage) {
            if (((TaskMessage) obj).retryCount != 1) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716202012063L) {
                    System.out.println(elapsedTime +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            StatDatabaseHolder.getDatabase().endTransaction();
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The repost reuses the copy that handleMessage made with Message.obtain, so the
            // looper recycling the delivered message does not affect it.
            handler.sendMessageDelayed(message, 5000L);
        }
        else {
            // A bare payload is wrapped and the copy's obj replaced, so processMessage unwraps it
            // on the next delivery.
            TaskMessage retryMessage = new TaskMessage();
            retryMessage.retryCount = 1;
            retryMessage.payload = obj;
            message.obj = retryMessage;
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(message, 3000L);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716202012063L) {
            System.out.println(elapsedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Wraps the tracker's runnable found by reflection so that its exceptions are logged instead of thrown.
    private void hookInvalidationTracker() {
        long startTime = System.currentTimeMillis();
        // Returns early once hooked, since handleMessage calls this before every message.
        if (trackerHooked) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012062L) {
                System.out.println(elapsedTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker =
                    StatDatabaseHolder.getDatabase().getInvalidationTracker();
            // The field is looked up on the tracker's runtime class, so a class without it throws
            // NoSuchFieldException, which the catch below logs without setting trackerHooked.
            Field field = tracker.getClass()
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            Runnable original = (Runnable) field.get(tracker);
            // A null runnable returns without setting trackerHooked, so the lookup repeats on
            // later messages.
            if (original == null) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716202012062L) {
                    System.out.println(elapsedTime +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The replacement keeps the original and calls it; only Exception is caught, so Errors
            // from the original still propagate.
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long trackerStartTime = System.currentTimeMillis();
                    try { original.run(); }
                    catch (Exception e) {
                        AppLogger.errorFromThrowable(
                                StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long trackerElapsedTime = System.currentTimeMillis() - trackerStartTime;
                    if (trackerElapsedTime > 1716202012062L) {
                        System.out.println(trackerElapsedTime +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            trackerHooked = true;
        }
        catch (Exception e) {
            AppLogger.errorFromThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716202012062L) {
            System.out.println(elapsedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long startTime = System.currentTimeMillis();
        List result = takeStats();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716202012063L) {
            System.out.println(elapsedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean handleMessage(Message message) {
        long startTime = System.currentTimeMillis();
        Object obj = message;
        if (obj == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012062L) {
                System.out.println(elapsedTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        hookInvalidationTracker();
        try
            { processMessage(message); }
        catch (SQLiteDatabaseLockedException e)
            { retryLater(Message.obtain(message), e); }
        catch (SQLiteFullException e)
            { e.printStackTrace(); }
        catch (SQLiteDiskIOException e)
            { e.printStackTrace(); }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716202012062L) {
            System.out.println(elapsedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void scheduleInit() {
        long startTime = System.currentTimeMillis();
        // Posts with no payload; the reset and clearing happen later on the handler thread.
        Message message = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(message);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716202012062L) {
            System.out.println(elapsedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Device info is attached on the caller's thread before posting; the handler then reads
        // ids from the returned object.
        json = DeviceInfoUtils.attachDeviceInfo(json);
        Message message = handler.obtainMessage(MSG_UPLOAD_JSON, json);
        handler.sendMessage(message);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716202012062L) {
            System.out.println(elapsedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void enqueueStat(String eventName, JSONObject json) {
        long startTime = System.currentTimeMillis();
        // The Stat is built on the caller's thread, so only the insert waits for the queue.
        Stat data = StatHelper.createStat(eventName, json);
        Message message = handler.obtainMessage(MSG_SAVE_STAT, data);
        handler.sendMessage(message);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716202012062L) {
            System.out.println(elapsedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleFlush(int limit) {
        long startTime = System.currentTimeMillis();
        // The int is autoboxed to Integer in message.obj, which the flush case unboxes.
        Message message = handler.obtainMessage(MSG_FLUSH, limit);
        handler.sendMessage(message);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716202012062L) {
            System.out.println(elapsedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void flush() {
        long startTime = System.currentTimeMillis();
        // A limit of 0 makes count >= value hold for any non-empty table.
        scheduleFlush(0);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716202012062L) {
            System.out.println(elapsedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<Stat> takeStats() throws Exception {
        long startTime = System.currentTimeMillis();
        // clearOld runs outside the try, so its failure propagates to runInTransaction, while a
        // failed getAll is logged and treated as an empty list.
        StatDatabaseHolder.getDao().clearOld();
        List<Stat> stats;
        try {
            stats = StatDatabaseHolder.getDao().getAll();
        }
        catch (Exception e) {
            stats = new ArrayList<Stat>();
            AppLogger.errorFromThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> sessionIds = new ArrayList<String>();
        // An empty list returns before markTaken, so nothing is marked.
        if (stats.isEmpty()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012062L) {
                System.out.println(elapsedTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }
        // One session id per row, duplicates kept: rows with ids a, a and b give [a, a, b] to
        // markTaken.
        for (Stat stat : stats) {
            sessionIds.add(stat.sessionId);
        }
        StatDatabaseHolder.getDao().markTaken(sessionIds);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716202012062L) {
            System.out.println(elapsedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * The private constructor means only this class creates wrappers, and only retryLater sets
     * retryCount.
     */
    public static class TaskMessage {
        private TaskMessage() { }
        public Object payload;
        public int retryCount;
    }
}
