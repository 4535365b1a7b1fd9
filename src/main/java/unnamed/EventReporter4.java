package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Analytics events of the app: sent to the analytics SDK once the user has agreed to the privacy policy;
 * events tracked before that are held and sent by flushPendingEvents when reporting is no longer paused.
 */
public final class EventReporter4 {

    private final List<Object[]> pending = new ArrayList<>();

    private EventReporter4() {
    }

    public static EventReporter4 getInstance() {
        return Holder.INSTANCE;
    }

    public void trackEventWithData(String eventName, JSONObject data) {
        synchronized (pending) {
            if (!AppStatePrefs.getInstance().getFlag()) {
                pending.add(new Object[]{eventName, data});
                return;
            }
        }
        AnalyticsReporter.trackEvent(eventName, data);
    }

    /** Sends the held events unless reporting stays paused. */
    public void flushPendingEvents(boolean paused) {
        if (paused) {
            return;
        }
        List<Object[]> events;
        synchronized (pending) {
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (Object[] event : events) {
            AnalyticsReporter.trackEvent((String) event[0], (JSONObject) event[1]);
        }
    }

    private static final class Holder {
        private static final EventReporter4 INSTANCE = new EventReporter4();
    }
}
