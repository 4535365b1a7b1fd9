/*
 * Watches activity lifecycle callbacks and sends a tracked event when the app comes back after a
 * session gap. onActivityPaused stamps the current time into sessionTimer. onActivityStarted
 * compares the clock against that stamp, and when the gap exceeds the timer's timeout it does
 * three things: it stores a formatted date if preferenceStore holds none, it clears a startup
 * flag, and it sends an event through EventReporter4. The event carries launchReported and the
 * starting activity's class name. The remaining callbacks do nothing beyond timing themselves.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLifecycleReporter implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = StringDecoder.decode(new byte[] {},
            new byte[] {});
    /**
     * Stays false until onActivityStarted sends its first event. The value is put into the event
     * before it is flipped, so the first event carries false and every later one true.
     */
    private boolean launchReported = false;
    /**
     * Holds the date string from saveFirstOpenTime; it is only written while empty, so the first
     * value stored is kept.
     */
    private TokenStorage preferenceStore = new TokenStorage();
    private PrefsStore startupFlags = new PrefsStore();
    /**
     * Supplies the last pause time and the timeout that decides whether a start counts as a new
     * session.
     */
    private TimedLongCache sessionTimer = new TimedLongCache();

    private boolean isSessionTimedOut() {
        long methodStartTime = System.currentTimeMillis();
        // lower bound for the device clock
        long now = Math.max(System.currentTimeMillis(), 946656000000L);
        // The absolute gap means a clock moved backwards also counts. For example, a timeout of
        // 30000 ms and a last pause 45000 ms ago give 45000 > 30000, so true; a pause 10000 ms ago
        // gives false.
        boolean timedOut = Math.abs(now - sessionTimer.getLastUpdateTime()) > sessionTimer.getTimeoutMs();
        AppLogger.debugLong(TAG, StringDecoder.decode(new byte[] {},
                new byte[] {}) + timedOut);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716202012600L) {
            System.out.println((methodEndTime - methodStartTime)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return timedOut;
    }

    private void saveFirstOpenTime() {
        long methodStartTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so the date is written on the first
        // timed-out start and never overwritten here.
        if (TextUtils.isEmpty(preferenceStore.getSavedToken())) {
            // Formats the current time using the pattern returned by StringDecoder.decode.
            preferenceStore.saveToken(DateFormatUtil.formatDate(new java.util.Date(System.currentTimeMillis()),
                    StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716202012600L) {
            System.out.println((methodEndTime - methodStartTime)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle bundle) {
        long methodStartTime = System.currentTimeMillis();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716202012600L) {
            System.out.println((methodEndTime - methodStartTime)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override public void onActivityDestroyed(Activity activity) {
        long methodStartTime = System.currentTimeMillis();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716202012600L) {
            System.out.println((methodEndTime - methodStartTime)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override public void onActivityPaused(Activity activity) {
        long methodStartTime = System.currentTimeMillis();
        // Every pause refreshes the stamp, so switching between activities keeps the gap short and
        // no event fires. Only a return after more than the timeout does.
        sessionTimer.setLastUpdateTime(System.currentTimeMillis());
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716202012600L) {
            System.out.println((methodEndTime - methodStartTime)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override public void onActivityResumed(Activity activity) {
        long methodStartTime = System.currentTimeMillis();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716202012600L) {
            System.out.println((methodEndTime - methodStartTime)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long methodStartTime = System.currentTimeMillis();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716202012600L) {
            System.out.println((methodEndTime - methodStartTime)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override public void onActivityStarted(Activity activity) {
        long methodStartTime = System.currentTimeMillis();
        try {
            // The whole report runs only after a lapse longer than sessionTimer's timeout since
            // the last recorded pause.
            if (isSessionTimedOut()) {
                saveFirstOpenTime();
                // The flag is written only when it is set, so an already-false flag causes no
                // write.
                if (startupFlags.isFeatureEnabled()) {
                    startupFlags.setFeatureEnabled(false);
                }
                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(new byte[] {},
                        new byte[] {}), launchReported);
                // The inner try means a failure to add the class name does not drop the event; it
                // is still sent with the launchReported field alone.
                try {
                    params.put(StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                            activity.getClass().getName());
                } catch (Exception ignored) {
                }
                EventReporter4.getInstance()
                        .trackEventWithData(StringDecoder.decode(new byte[] {},
                                new byte[] {}), params);
                // Set only after trackEventWithData returns, so an exception before this point
                // leaves the flag unchanged.
                launchReported = true;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716202012600L) {
            System.out.println((methodEndTime - methodStartTime)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override public void onActivityStopped(Activity activity) {
        long methodStartTime = System.currentTimeMillis();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716202012600L) {
            System.out.println((methodEndTime - methodStartTime)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
