/*
 * Builds analytics events and forwards them either to a lazily obtained AnalyticsTracker or to
 * EventReporter3. Callers start with createEvent, chain withScene, withContent and put to fill a
 * JSONObject of parameters, then finish with send or sendNow. The ReportBuilder constructor hands
 * the builder to DeviceInfoReporter before any caller data is added. send goes through report and
 * dispatch to the shared tracker, while sendNow skips that path and hands the event to the
 * EventReporter3 instance for the application. In debug mode, both first log an encrypted copy of
 * the event name and parameters.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventLogger {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared tracker, assigned once on the first dispatch under the class lock and reused by every
     * later call.
     */
    private static AnalyticsTracker reporter;

    public static ReportBuilder createEvent(String eventName) {
        long startTime = System.currentTimeMillis();
        ReportBuilder builder = new ReportBuilder(eventName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * Double-checked lazy initialization: the outer null test avoids taking the lock after the
     * first call, and the inner test stops two threads that both saw null from each fetching the
     * instance.
     */
    private static void dispatch(String name, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Lazily obtain the shared tracker instance
        if (reporter == null) {
            synchronized (EventLogger.class) {
                if (reporter == null) {
                    reporter = AnalyticsTracker.getInstance();
                }
            }
        }
        reporter.trackEventWithData(name, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Entry point for callers that already hold a JSONObject. It passes the object straight to
     * dispatch, with no device info added and no debug logging.
     */
    public static void report(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        dispatch(eventName, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202018049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builder for a single event. Every chaining method returns this, and params accumulates the
     * data until send or sendNow delivers it together with eventName.
     */
    public static class ReportBuilder {
        private final JSONObject params;
        private final String eventName;

        public ReportBuilder(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();
            DeviceInfoReporter.collectDeviceInfo(this);
        }

        /**
         * A null scene leaves the builder unchanged. Otherwise the scene and this builder go to
         * DeviceInfoReporter.reportSceneConfig.
         */
        public ReportBuilder withScene(@Nullable SceneConfig scene) {
            long startTime = System.currentTimeMillis();
            if (scene == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202018048L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            DeviceInfoReporter.reportSceneConfig(this, scene);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202018048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Same null handling as withScene, delegating to DeviceInfoReporter.reportContentConfig.
         */
        public ReportBuilder withContent(@Nullable ContentConfig content) {
            long startTime = System.currentTimeMillis();
            if (content == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202018048L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            DeviceInfoReporter.reportContentConfig(this, content);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202018048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Entries with a null or empty key, or with a null value, are dropped silently; for
         * example, put("a", null) leaves params unchanged. A JSONException from JSONObject.put,
         * such as for a NaN double, is logged quietly and the builder is still returned, so
         * chaining never breaks.
         */
        public ReportBuilder put(@NonNull String key, @Nullable Object value) {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(key) && value != null) {
                try {
                    params.put(key, value);
                } catch (JSONException e) {
                    DebugLog2.logThrowableQuiet(e);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202018048L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202018048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The debug text passes through Encryptor2.encrypt before it is logged. The event is then
         * reported through the shared tracker path whether or not debug is on.
         */
        public void send() {
            long startTime = System.currentTimeMillis();
            if (DebugLog2.isDebugEnabled()) {
                String debugData = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                DebugLog2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), Encryptor2.encrypt(debugData));
            }
            report(eventName, params);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202018048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        /**
         * Logs debug output the same way as send, but delivers the event to the EventReporter3
         * instance for the application instead of the AnalyticsTracker.
         */
        public void sendNow() {
            long startTime = System.currentTimeMillis();
            if (DebugLog2.isDebugEnabled()) {
                String debugData = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                DebugLog2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), Encryptor2.encrypt(debugData));
            }
            EventReporter3.getInstance(AppInitializer.getApplication()).sendEvent(eventName, params);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202018048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
