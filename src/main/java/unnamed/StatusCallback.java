/*
 * Receives the loader's enabled status for a login profile, stores it on adConfig and posts a
 * StatusUpdateRunnable. That runnable passes both to handleLoginResult on UserSessionManager2.
 */
package unnamed;

public class StatusCallback implements Loader.Callback2 {
    public final UserSessionManager2 privacyManager2;
    public final DetailInfo adConfig;

    public StatusCallback(UserSessionManager2 privacyManager2, DetailInfo adConfig) {
        this.privacyManager2 = privacyManager2;
        this.adConfig = adConfig;
    }

    @Override
    public void onStatusChanged(boolean enabled) {
        // 更新状态后在主线程上继续处理
        adConfig.enabled = enabled;
        // The flag is captured in the runnable and also written to adConfig, so both carry the
        // same value.
        ThreadUtils2.postToMainThread(new StatusUpdateRunnable(this, enabled));
    }
}
