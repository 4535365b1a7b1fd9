package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A12: the ad layer's start installs the stat queue (LifecycleEventTracker -> EventUploader -> StatTaskHandler),
 * whose first task opens the Room store of the stat events; an event the program reports (EventReporter3.sendEvent,
 * as EventLogger sends it, before consent) is handed to that queue. Storing, reading and deleting the rows run on
 * the stat store's own SQL, which is hidden (empty) here, so the test goes as far as the store and its table.
 * Own sandbox: the queue and its store are singletons opened at the first start, in that start's data directory.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talratra.guang.statistics")
public class StatTaskHandlerTest {

    /** The columns of the table "stat" in the app's databases, or null while no database holds it. */
    private static List<String> statColumns(Application app) {
        for (String name : app.databaseList()) {
            if (name.contains("-")) {
                continue;
            }
            SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(name).getPath(), null,
                    SQLiteDatabase.OPEN_READONLY);
            try (Cursor info = db.rawQuery("PRAGMA table_info(`stat`)", null)) {
                List<String> columns = new ArrayList<>();
                while (info.moveToNext()) {
                    columns.add(info.getString(info.getColumnIndexOrThrow("name")));
                }
                if (!columns.isEmpty()) {
                    return columns;
                }
            } finally {
                db.close();
            }
        }
        return null;
    }

    @Test
    public void reportedEventGoesToTheStatStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the event is reported the way EventLogger reports it; the queue's policy filter is in place
        EventReporter3.getInstance(app).sendEvent("a12_event", new JSONObject().put("k", "v"));

        List<String> columns = null;
        for (int i = 0; i < 100 && columns == null; i++) {
            columns = statColumns(app);
            if (columns == null) {
                Thread.sleep(50);
            }
        }
        assertTrue("the stat queue opened no Room store", columns != null);
        assertEquals(Arrays.asList("id", "sessionId", "eventName", "content", "statCacheTime", "uploadEnable",
                "uploadSuccess"), columns);
    }
}
