package unnamed;

import android.content.Context;

/** Starts the third-party sign-in that answers with the user's profile (ResultData). */
public interface QqLoginLauncher {

    void launchQqLogin(Context context, ResultCallback3 callback);
}
