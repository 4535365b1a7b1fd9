package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/** The user account service: login state, the user's info and the signed-in requests. */
public interface UserService extends BaseFunction {


    void login(Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener);

    void logout();

    /** The app came to the foreground: the user's info is fetched again if it came from the cache. */
    void onForeground();

    boolean isLoggedIn();

    boolean isUserVerified();

    UserInfo getUserInfo();

    void updateUserInfo(Profile profile, Callbacks.SuccessListener<UserInfo> listener,
                        Callbacks.ErrorListener errorListener);

    /** Loads the user's info for a sign-in result: the same call as updateUserInfo. */
    default void requestUserInfo(Profile profile, Callbacks.SuccessListener<UserInfo> listener,
                                 Callbacks.ErrorListener errorListener) {
        updateUserInfo(profile, listener, errorListener);
    }

    void requestJson(String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener);

    void postJson(String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener);

    void setToken(String token);

    void setAccount(String uid, String token, String openId, String desc);

    long getSessionExpiry();

    void setSessionExpiry(long expiry);

    long getRefreshInterval();

    void setSettings(SettingsInfo settings);
}
