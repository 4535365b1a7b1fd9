/*
 * Receives the loader's enabled status for one profile, stores it on the profile and posts a
 * NestedStatusRunnable. Through that runnable, profile and status reach the handler's
 * UserSessionManager2 via handleProfile.
 */
package unnamed;

public class NestedStatusCallback implements Loader.Callback2 {
    public final JsonResponseHandler handler;
    public final DetailInfo profile;

    public NestedStatusCallback(JsonResponseHandler handler, DetailInfo profile) {
        this.handler = handler;
        this.profile = profile;
    }

    @Override
    public void onStatusChanged(boolean enabled) {
        // Set before posting, so the profile already carries the status when handleProfile runs.
        profile.enabled = enabled;
        ThreadUtils2.postToMainThread(new NestedStatusRunnable(this, enabled));
    }
}
