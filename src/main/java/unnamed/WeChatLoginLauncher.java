package unnamed;

import android.content.Context;

/** Starts the authorisation sign-in that answers through an AuthCallback. */
public interface WeChatLoginLauncher {

    void launchWeChatLogin(Context context, AuthCallback callback);
}
