/*
 * Posted by StatusCallback to the main thread, it forwards the callback's profile and the captured
 * enabled flag to handleLoginResult.
 */
package unnamed;

public class StatusUpdateRunnable implements Runnable {
    public final StatusCallback callback;
    public final boolean enabled;

    public StatusUpdateRunnable(StatusCallback callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // Uses the value captured at posting time, not a later read of adConfig.enabled.
        callback.privacyManager2.handleLoginResult(callback.adConfig, enabled);
    }
}
