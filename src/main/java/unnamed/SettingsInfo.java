package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** Waits for the signed-in user: the user once loaded, or the error. */
public interface SettingsInfo {

    void onUserLoaded(UserInfo user);

    void onError(String message);
}
