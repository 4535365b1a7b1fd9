/*
 * Posted by NestedStatusCallback to the main thread, it passes the callback's profile and the
 * captured flag to handleProfile through the handler's UserSessionManager2.
 */
package unnamed;

public class NestedStatusRunnable implements Runnable {
    public final NestedStatusCallback callback;
    public final boolean enabled;

    public NestedStatusRunnable(NestedStatusCallback callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // The flag here is always non-null, unlike the path without a loader, which passes null.
        callback.handler.privacyManager2.handleProfile(callback.profile, enabled);
    }
}
