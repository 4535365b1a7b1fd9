package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UserManager extends ApplicationHolder implements UserService {
    /** 用户信息仓库 */
    private UserSessionManager userRepo;

    @Override public void setApplication(Application application) {
        super.setApplication(application);
        userRepo = new UserSessionManager(application);
    }

    @Override public void setSessionExpiry(long expiry) {
        userRepo.setSyncTime(expiry);
    }

    @Override public void login(Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        userRepo.getUserAsync(listener, errorListener);
    }

    @Override public boolean isLoggedIn() {
        return userRepo.isWeixinBound();
    }

    @Override public boolean isUserVerified() {
        return userRepo.isAliBound();
    }

    @Override public long getSessionExpiry() {
        return userRepo.getCtime();
    }

    @Override public UserInfo getUserInfo() {
        return userRepo.getCurrentUser();
    }

    @Override public void logout() {
        userRepo.refreshUser();
    }

    @Override public void onForeground() {
        userRepo.refreshUser();
    }

    @Override public void updateUserInfo(Profile profile, Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        userRepo.loginWithAccount(profile, listener, errorListener);
    }

    @Override public void requestJson(String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        userRepo.fetchWithToken(url, listener, errorListener);
    }

    @Override public void postJson(String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        userRepo.postForJson(url, listener, errorListener);
    }

    @Override public void setToken(String token) {
        userRepo.bindAliUserId(token);
    }

    @Override public long getRefreshInterval() {
        return userRepo.getSyncTime();
    }

    @Override public void setSettings(SettingsInfo listener) {
        userRepo.addUserListener(listener);
    }

    @Override public void setAccount(String uid, String token, String openId, String desc) {
        userRepo.bindWeixin(uid, token, openId, desc);
    }
}
