/*
 * Keeps one process-wide event sink that wraps a ContextEventTracker. logEvent asks the AdPolicy
 * filter whether to intercept each event: allowed events go to the wrapped tracker, and
 * intercepted ones are only written to the debug log. setFilter stores the policy and registers
 * activity lifecycle callbacks that count started activities and flush the wrapped tracker when
 * the count drops to zero. setFilter must run before logEvent, because logEvent reads filter
 * without a null check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class LifecycleEventTracker implements EventSink {
    /**
     * volatile so that, with the double-checked locking in getInstance, another thread never sees
     * a partly constructed instance.
     */
    private static volatile LifecycleEventTracker instance;
    /**
     * Written by setFilter and read on every logEvent call.
     */
    private AdPolicy filter;
    /**
     * Created once in the constructor, and it receives every forwarded event and every flush.
     */
    private final EventSink tracker;

    /**
     * Only the first successful call uses its context to build the instance. Later calls return
     * the same object and ignore their argument.
     */
    public static LifecycleEventTracker getInstance(Context context) {
        long time = System.currentTimeMillis();
        if (instance == null) {
            synchronized (LifecycleEventTracker.class) {
                try {
                    if (instance == null) {
                        instance = new LifecycleEventTracker(context);
                    }
                } catch (Throwable th) {
                    long time2 = System.currentTimeMillis() - time;
                    if (time2 > 1716202012060L) {
                        System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
            }
        }
        LifecycleEventTracker lifecycleEventTracker = instance;
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1716202012060L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lifecycleEventTracker;
    }

    private LifecycleEventTracker(Context context) {
        this.tracker = new ContextEventTracker(context);
    }

    @Override
    public void flush() {
        long time = System.currentTimeMillis();
        // Called directly and also from the lifecycle callbacks once no activity is started.
        this.tracker.flush();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012061L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFilter(AdPolicy filter) {
        long time = System.currentTimeMillis();
        this.filter = filter;
        // Each call registers a new callback object with its own counter, in addition to any
        // registered by earlier calls.
        ModuleRegistry.get(AdConfig4.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Started minus stopped activities since registration, starting at 0.
            private int activeCount;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long time = System.currentTimeMillis();
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1716202012060L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long time = System.currentTimeMillis();
                // Switching from activity A to activity B starts B before A stops, so the count
                // goes 1, 2, 1 and no flush happens. Leaving the last activity takes it to 0 and
                // flushes.
                this.activeCount++;
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1716202012060L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long time = System.currentTimeMillis();
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1716202012060L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long time = System.currentTimeMillis();
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1716202012060L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long time = System.currentTimeMillis();
                this.activeCount--;
                // An activity already started before registration is not counted, so its stop can
                // drive the count to -1.
                flushIfBackground();
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1716202012060L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long time = System.currentTimeMillis();
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1716202012060L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long time = System.currentTimeMillis();
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1716202012060L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Flushes pending events once no activity is started any more.
            private void flushIfBackground() {
                long time = System.currentTimeMillis();
                // The test is > 0 rather than == 0, so a negative count also leads to a flush.
                if (this.activeCount > 0) {
                    long time2 = System.currentTimeMillis() - time;
                    if (time2 > 1716202012060L) {
                        System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LifecycleEventTracker.this.flush();
                long time3 = System.currentTimeMillis() - time;
                if (time3 > 1716202012060L) {
                    System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012060L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logEvent(String eventName, JSONObject jsonObject) {
        long time = System.currentTimeMillis();
        // When shouldIntercept returns true, the event is dropped and only a debug line naming it
        // is logged.
        if (!this.filter.shouldIntercept(eventName, jsonObject)) {
            this.tracker.logEvent(eventName, jsonObject);
        } else {
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012061L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
