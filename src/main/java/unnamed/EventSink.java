package unnamed;

import org.json.JSONObject;

/**
 * 统计事件的接收端：记录事件、立即上报
 * 实现方以 track 或 logEvent 之一接收事件，另一个转给它。
 */
public interface EventSink {

    void flush();

    default void track(String eventName, JSONObject properties) {
        logEvent(eventName, properties);
    }

    default void logEvent(String eventName, JSONObject properties) {
        track(eventName, properties);
    }
}
