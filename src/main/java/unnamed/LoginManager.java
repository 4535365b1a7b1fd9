/*
 * Provides one process-wide object that implements LoginLauncher, QqLoginLauncher and
 * WeChatLoginLauncher. Each launch method resolves an Activity from the given Context, falling
 * back to ActivityTracker's top activity, and returns silently when none is found. Two of the
 * launches are gated by permission checks in AppUtils2 and report a denial through the callback's
 * onError. login checks permission, signals onLoginStart with the WEIXIN style, and then runs
 * launchQqLogin, forwarding cancel or error to the LoginCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager implements LoginLauncher, QqLoginLauncher, WeChatLoginLauncher {

    private LoginManager() {}

    public static LoginManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A null context, or no resolvable activity, returns without calling callback. This path has
     * no permission check.
     */
    @Override
    public void launchLoginPage(Context context, ResultCallback3 callback) {
        if (context == null) return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null) return;
        WeChatAuthHelper.logout(activity, callback);
    }

    @Override
    public void launchWeChatLogin(Context context, AuthCallback callback) {
        if (context == null) return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null) return;
        // A denial ends the call through callback.onError, and AlipayLoginHelper is never called.
        if (!AppUtils2.isPermissionEnabled()) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})); return;
        }
        
        AlipayLoginHelper.login(activity, callback);
    }

    @Override
    public void launchQqLogin(Context context, ResultCallback3 callback) {
        if (context == null) return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null) return;
        // This gate uses the activity-specific isPermissionAllowedFor, whereas launchWeChatLogin
        // uses isPermissionEnabled.
        if (!AppUtils2.isPermissionAllowedFor(activity)) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})); return;
        }
        WeChatAuthHelper.fetchUserInfo(activity, callback);
    }

    @Override
    public void login(String s, Context context, @Nullable LoginCallback callback) {
        // When permission is denied nothing happens and callback gets no call at all, not even
        // onError.
        if(AppUtils2.isPermissionAllowedFor(context)){
            if(callback != null){
                callback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            // If launchQqLogin finds no activity it returns without calling this callback, so
            // callback may see onLoginStart with nothing after it. onResult keeps only the base
            // behaviour and does not notify callback.
            launchQqLogin(context, new WeChatResultCallback() {
                @Override
                public void onResult(ResultData resultData) {
                    super.onResult(resultData);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if(callback != null){
                        callback.onError();
                    }
                }

                @Override
                public void onError(String s) {
                    super.onError(s);
                    if(callback != null){
                        callback.onError();
                    }
                }
            });
        }
    }

    /**
     * Empty: dismissal does nothing and never calls callback.
     */
    @Override
    public void dismissLogin(Context context, AuthCallback callback) {

    }

    public static class InstanceHolder {
        private static final LoginManager INSTANCE = new LoginManager();

        private InstanceHolder() {}

        public static LoginManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
