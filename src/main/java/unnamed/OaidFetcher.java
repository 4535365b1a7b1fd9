/*
 * Obtains the device's OAID, caches it in shared preferences and passes it to
 * AppInitializer.selectAltStore and a caller callback, dispatching status 3 on success or 4 on
 * failure to UserSessionManager2. fetch picks one of three paths: a cached value is applied at
 * once and refreshed silently; a stored retry flag reports failure at once; otherwise a timed
 * lookup runs through doFetch. doFetch uses OpenIdLoader when a default URL is configured and
 * MiitHelper otherwise. reportResult measures time from pendingStartTime, logs it and sends a
 * single analytics event, after which a persisted flag suppresses further events.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidFetcher {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile OaidFetcher instance;

    private SharedPrefsHelper prefs;
    private String oaid;
    /**
     * Static and shared: -1 means no timed lookup is in flight, and reportResult resets it to -1.
     */
    public static long pendingStartTime = -1;
    private boolean reported;
    private boolean retryOnError;
    /**
     * Not persisted, so one background refresh can run per instance lifetime.
     */
    private boolean requested = false;

    /**
     * Restores the cached OAID and both flags, so a stored reported or retry flag carries over
     * between runs.
     */
    public OaidFetcher(Context context) {
        prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        oaid = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        retryOnError = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static OaidFetcher getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidFetcher.class) {
                if (instance == null) {
                    instance = new OaidFetcher(context);
                }
            }
        }
        return instance;
    }

    public void fetch(Context context, Runnable callback) {
        if (!TextUtils.isEmpty(oaid)) {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
            applyOaid(oaid, callback);
            // After a cached value is applied, a silent refresh updates the cache for later runs
            // without running the callback again.
            requestOnce(context);
        } else if (retryOnError) {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // On this path the callback is never run; only failure status 4 is dispatched.
            UserSessionManager2.getInstance().dispatchStatus(4);
            requestOnce(context);
        } else {
            // While a lookup is pending, a second call returns at once and its callback is
            // dropped.
            if (pendingStartTime != -1) return;
            pendingStartTime = SystemClock.elapsedRealtime();
            doFetch(context, false, callback);
        }
    }

    private void requestOnce(final Context context) {
        if (requested) {
            return;
        } else {
            requested = true;
        }
        doFetch(context, true, null);
    }

    /**
     * With fromSchedule true a success only updates the cache and every error is ignored; with
     * false, results are reported and the callback runs on success.
     */
    private void doFetch(final Context context, final boolean fromSchedule, final Runnable callback) {
        AppConfig4 config = AppInitializer.getConfig();
        // isSkipped always returns false, so the loader is chosen only by whether a config with a
        // non-empty default URL exists.
        if (!isSkipped() && config != null && !TextUtils.isEmpty(config.getDefaultUrl())) {
            new OpenIdLoader(new OpenIdLoader.Callback2() {
                @Override
                public void onError(int code) {
                    if (!fromSchedule) {
                        reportResult(context, code, "");
                        UserSessionManager2.getInstance().dispatchStatus(4);
                    }
                }

                @Override
                public void onSuccess(@NonNull String oaid) {
                    if (fromSchedule) {
                        AppInitializer.selectAltStore(oaid);
                        OaidFetcher.this.oaid = oaid;
                        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        applyOaid(oaid, callback);
                    }
                }
            }).start(context, config.getDefaultUrl());
        } else {
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            else manufacturer = manufacturer.trim();
            // These manufacturers are reported as failed without a lookup
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                // Code 1008611 matches one of the codes given a specific reason in reportResult.
                if (!fromSchedule) {
                    reportResult(context, 1008611, "");
                    UserSessionManager2.getInstance().dispatchStatus(4);
                }
                return;
            }
            new MiitHelper(new MiitHelper.Callback() {
                @Override
                public void onError(int code) {
                    if (!fromSchedule) {
                        reportResult(context, code, "");
                        UserSessionManager2.getInstance().dispatchStatus(4);
                    }
                }

                @Override
                public void onSuccess(@NonNull String oaid) {
                    if (fromSchedule) {
                        AppInitializer.selectAltStore(oaid);
                        OaidFetcher.this.oaid = oaid;
                        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        applyOaid(oaid, callback);
                    }
                }
            }).start(context);
        }
    }

    private void reportResult(Context context, int code, String oaid) {
        // For example, a lookup started at 10000 ms and finished at 10350 ms gives a duration of
        // 350.
        long duration = SystemClock.elapsedRealtime() - pendingStartTime;
        AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        pendingStartTime = -1;
        // The reset above runs before this check, so once an event has been sent, later results
        // are only logged.
        if (reported) return;

        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code == 200);
            if (code == 200) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            } else {
                // Codes missing from the switch keep this default reason.
                String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch (code) {
                    case 500: reason = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
                    case 1008611: reason = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
                    case 1008612: reason = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
                    case 1008613: reason = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
                    case 1008615: reason = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
                    default: break;
                }
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            }
        } catch (JSONException e) {
            // If a put fails, the event is still sent with whatever properties were added before
            // it.
            e.printStackTrace();
        }

        EventReporter4.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        // Stored before the retry check, so the event is never resent, even on a code 500.
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;

        // Only a 500 received while the network is connected sets the retry flag, which sends
        // later fetch calls down the immediate-failure path.
        if (code == 500 && DeviceInfo.isNetworkConnected(context)) {
            retryOnError = true;
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
    }

    private boolean isSkipped() {
        return false;
    }

    /**
     * Runs selectAltStore before the callback, then caches the value and dispatches success status
     * 3.
     */
    private void applyOaid(String oaid, Runnable callback) {
        AppInitializer.selectAltStore(oaid);
        if (callback != null) callback.run();
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
        UserSessionManager2.getInstance().dispatchStatus(3);
    }
}
