/*
 * Keeps one process-wide instance that owns a CommerceApi and decides whether to show
 * LogoutTipActivity. checkLogoutState first reads a boolean from a SharedPrefsHelper store and
 * answers true at once when it is set; otherwise it sends a GET request through CommerceApi, and
 * handleResponse reads three values from the reply, writes them with saveSettings and passes the
 * first one to the callback. showLogoutTip asks LoginStateManager for access and, only when that
 * reports failure, runs checkLogoutState and starts the activity on a true result. requestSettings
 * forwards a POST request to the caller's listeners without touching the store.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {
    private static final String TAG = StringDecoder.li1llI1ll(
            new byte[]{},
            new byte[]{

            });

    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * reference to a partly built object.
     */
    private volatile static LogoutManager instance;

    /**
     * Receives a single yes/no answer; checkLogoutState may call it on the calling thread or later
     * from the request's reply.
     */
    public interface ResultCallback {
        void onResult(boolean result);
    }

    private final CommerceApi requester;

    /**
     * Uses the application context so the singleton does not keep an Activity or other short-lived
     * context alive.
     */
    private LogoutManager(Context context) {
        requester = new CommerceApi(context.getApplicationContext());
    }

    /**
     * Runs only from the GET request's success path, so both response and callback must be
     * non-null. optBoolean yields false and optLong yields 0 when a key is missing or has the
     * wrong type.
     */
    private void handleResponse(ResultCallback callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        boolean finished = response.optBoolean(
                StringDecoder.li1llI1ll(
                        new byte[]{},
                        new byte[]{

                        }),
                false);

        boolean valid = response.optBoolean(
                StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{

                        }),
                false);

        // The cooldown is read only when finished is true. For example, a reply where finished is
        // true, valid is false and the cooldown is 12 is saved as (true, false, 12) and the
        // callback gets true; if finished is false, 0 is saved whatever the reply holds and the
        // callback gets false.
        long cooldown = finished
                ? response.optLong(
                StringDecoder.li1llI1ll(
                        new byte[]{},
                        new byte[]{

                        }),
                0)
                : 0;

        // The values are stored before the callback runs, so code inside the callback already sees
        // them in the store.
        saveSettings(finished, valid, cooldown);

        callback.onResult(finished);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012306L)
                System.out.println(elapsed +
                        StringDecoder.li1llI1ll(new byte[]{},
                                new byte[]{

                                }));
        }
    }

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists, and the
     * second one inside the lock stops two threads from both creating it. The context is used only
     * on the first successful call; later contexts are ignored.
     */
    public static LogoutManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (LogoutManager.class) {
                try {
                    if (instance == null) {
                        instance = new LogoutManager(context);
                    }
                } catch (Throwable e) {
                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202012306L)
                            System.out.println(elapsed +
                                    StringDecoder.li1llI1ll(new byte[]{},
                                            new byte[]{

                                            }));
                    }
                    // A failed construction is rethrown and instance stays null, so the next call
                    // tries again.
                    throw e;
                }
            }
        }
        LogoutManager result = instance;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012306L)
                System.out.println(elapsed +
                        StringDecoder.li1llI1ll(new byte[]{},
                                new byte[]{

                                }));
        }
        return result;
    }

    public void checkLogoutState(ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper store = new SharedPrefsHelper(
                AppInitializer.getApplication(),
                StringDecoder.li1llI1ll(
                        new byte[]{},
                        new byte[]{

                        }));

        // When this stored flag is true, no network request is made and the callback runs
        // synchronously with true.
        if (store.getBooleanOr(StringDecoder.li1llI1ll(
                new byte[]{},
                new byte[]{

                }), false)) {
            callback.onResult(true);
        } else {
            // Only a success listener is given; handleResponse parses the reply and reports back
            // through the callback.
            requester.getRequest(r -> handleResponse(callback, r), null);
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012306L)
                System.out.println(elapsed +
                        StringDecoder.li1llI1ll(new byte[]{},
                                new byte[]{

                                }));
        }
    }

    /**
     * Reads a flag from the store with no network access and returns false when the key has never
     * been written.
     */
    public boolean isLogoutTipEnabled() {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper store = new SharedPrefsHelper(
                AppInitializer.getApplication(),
                StringDecoder.li1llI1ll(
                        new byte[]{},
                        new byte[]{

                        }));

        boolean result = store.getBooleanOr(
                StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{

                        }),
                false);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012306L)
                System.out.println(elapsed +
                        StringDecoder.li1llI1ll(new byte[]{},
                                new byte[]{

                                }));
        }
        return result;
    }

    /**
     * Writes the three values under separate keys in the store. handleResponse passes its
     * finished, valid and cooldown values here in that order.
     */
    public void saveSettings(boolean enabled, boolean disableRequested, long minIntervalHours) {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper store = new SharedPrefsHelper(
                AppInitializer.getApplication(),
                StringDecoder.li1llI1ll(
                        new byte[]{},
                        new byte[]{

                        }));

        store.putBoolean(StringDecoder.li1llI1ll(new byte[]{},
                new byte[]{

                }), enabled);
        store.putBoolean(
                StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{

                        }),
                disableRequested);
        store.putLong(StringDecoder.li1llI1ll(new byte[]{},
                new byte[]{

                }), minIntervalHours);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012306L)
                System.out.println(elapsed +
                        StringDecoder.li1llI1ll(new byte[]{},
                                new byte[]{

                                }));
        }
    }

    /**
     * Returns at once; everything after it happens in callbacks. The tip is shown only when
     * requestAccess reports failure and checkLogoutState then answers true, and onError takes no
     * action.
     */
    public void showLogoutTip(Activity activity) {
        long startTime = System.currentTimeMillis();
        LoginStateManager.getInstance().requestAccess(new InterstitialRequest() {
            @Override
            public void onResult(boolean success) {
                {
                    long callbackStart = System.currentTimeMillis();
                    if (!success) {
                        checkLogoutState(result -> {
                            long lambdaStart = System.currentTimeMillis();
                            if (result) {
                                // Runs inside the checkLogoutState callback, which may come later
                                // from a network reply, so the activity passed in is used after
                                // this method has returned.
                                LogoutTipActivity
                                        .start(activity);
                            }
                            {
                                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                                if (lambdaElapsed > 1716202012305L)
                                    System.out.println(lambdaElapsed +
                                            StringDecoder.li1llI1ll(new byte[]{},
                                                    new byte[]{

                                                    }));
                            }
                        });
                    }
                    {
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1716202012305L)
                            System.out.println(callbackElapsed +
                                    StringDecoder.li1llI1ll(new byte[]{},
                                            new byte[]{

                                            }));
                    }
                }
            }

            @Override
            public void onError() {
                {
                    long callbackStart = System.currentTimeMillis();
                    {
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1716202012305L)
                            System.out.println(callbackElapsed +
                                    StringDecoder.li1llI1ll(new byte[]{},
                                            new byte[]{

                                            }));
                    }
                }
            }
        });
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012306L)
                System.out.println(elapsed +
                        StringDecoder.li1llI1ll(new byte[]{},
                                new byte[]{

                                }));
        }
    }

    /**
     * Uses CommerceApi's POST request, unlike checkLogoutState's GET, and leaves reading the reply
     * and saving any values to the caller's listeners.
     */
    public void requestSettings(Callbacks.SuccessListener<JSONObject> success,
                                Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        requester.postRequest(
                success,
                error);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012306L)
                System.out.println(elapsed +
                        StringDecoder.li1llI1ll(new byte[]{},
                                new byte[]{

                                }));
        }
    }
}
