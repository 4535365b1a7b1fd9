/*
 * Base for an ad slot whose subclasses supply the code id through resolveCodeId and do the real
 * loading in doLoad. The class itself keeps only a volatile active flag that activate and
 * deactivate toggle and isActive reads. loadAd runs doLoad and then reports to an optional
 * callback, while getCodeId and reportEvent both go through resolveCodeId. getSlotId, canShow,
 * getPriority, isExpired and isReady return fixed results whatever the subclass does. Each method
 * reads the clock at its start and prints the elapsed milliseconds only when they pass a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdSlotBase {

    /**
     * Defaults to true and is not read anywhere in this class; inside reportEvent the same name
     * refers to that method's parameter.
     */
    public boolean enabled = true;

    /**
     * volatile, so a value written by activate or deactivate on one thread is seen by isActive on
     * another without locking.
     */
    private volatile boolean active;

    /**
     * Called again on every getCodeId and reportEvent call, because nothing here caches the
     * result.
     */
    public abstract String resolveCodeId();

    public void onEvent(String id) {
        long startMs = System.currentTimeMillis();
        // Only the time between two clock reads is measured here, so the method has no effect
        // apart from the print, which runs once that gap exceeds the threshold.
        long currentTime = System.currentTimeMillis() - startMs;
        if (currentTime > 1716202012474L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * The boolean argument is never read; the method only logs the resolved code id with a suffix
     * as a warning.
     */
    public void reportEvent(boolean enabled) {
        long startMs = System.currentTimeMillis();

        String codeId = resolveCodeId();
        AppLogger.warn(null, codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationMs = System.currentTimeMillis() - startMs;
        if (durationMs > 1716202012474L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivity(Activity activity) {
        long time = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() - time;
        if (currentTime > 1716202012474L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        // The volatile field is read once into a local, so the value returned is the one seen at
        // that moment.
        boolean isActive = this.active;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716202012474L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isActive;
    }

    public String getSlotId() {
        long startMs = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() - startMs;
        if (currentTime > 1716202012474L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null for every subclass, because this method is not tied to any field.
        return null;
    }

    public String getCodeId() {
        long startMs = System.currentTimeMillis();
        String codeId = resolveCodeId();
        long currentTime = System.currentTimeMillis() - startMs;
        if (currentTime > 1716202012474L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    @Deprecated
    public boolean canShow(int supportedOrientations) {
        long startMs = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() - startMs;
        if (currentTime > 1716202012474L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public int getPriority() {
        long startMs = System.currentTimeMillis();
        // The priority is fixed at zero, so every slot ranks the same unless a subclass overrides
        // this method.
        int priority = 0;
        long currentTime = System.currentTimeMillis() - startMs;
        if (currentTime > 1716202012474L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716202012474L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void activate() {
        long startTime = System.currentTimeMillis();
        // The volatile write makes the slot report active from isActive on any thread.
        this.active = true;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716202012474L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void deactivate() {
        long startTime = System.currentTimeMillis();
        // After this call isActive returns false until activate runs again.
        this.active = false;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716202012474L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public boolean isReady(int supportedOrientations) {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716202012474L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void loadAd(Context context, AppConfig4 adConfig, LoadCallback onLoadCallback) {
        long currentTime = System.currentTimeMillis();
        // doLoad runs synchronously first; if it throws, the exception propagates and the callback
        // is never invoked.
        doLoad(context, adConfig);
        if (onLoadCallback != null) {
            // Success is reported as true with a null message whenever doLoad returns normally,
            // whatever it actually loaded; a null callback is simply skipped.
            onLoadCallback.onResult(true, null);
        }
        long nextCurrentTime = System.currentTimeMillis() - currentTime;
        if (nextCurrentTime > 1716202012474L) {
            System.out.println(nextCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does the real loading for a slot and is called only from loadAd, before the callback fires.
     */
    public abstract void doLoad(Context context, AppConfig4 adConfig);
    public interface LoadCallback {
        void onResult(boolean success, String message);
    }
}
