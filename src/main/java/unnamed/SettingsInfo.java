package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** Waits for the signed-in user (UserSessionManager.addUserListener): the user once loaded, or the error. */
public interface SettingsInfo {

    void onUserLoaded(UserInfo user);

    void onError(String message);
}
