package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** App log front: hands each line to the registered adapters (AppBootstrap registers one at start). */
public final class LogPrinter {

    private static final List<LogPrinterAdapter> ADAPTERS = new CopyOnWriteArrayList<>();

    private LogPrinter() {
    }

    public static void addAdapter(LogPrinterAdapter adapter) {
        if (adapter != null) {
            ADAPTERS.add(adapter);
        }
    }

    public static void clearAdapters() {
        ADAPTERS.clear();
    }

    public static void debug(String message) {
        print(Log.DEBUG, message);
    }

    public static void info(String message) {
        print(Log.INFO, message);
    }

    public static void warn(String message) {
        print(Log.WARN, message);
    }

    private static void print(int priority, String message) {
        for (LogPrinterAdapter adapter : ADAPTERS) {
            if (adapter.isLoggable(priority, message)) {
                adapter.log(priority, null, message);
            }
        }
    }
}
