package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** Starts the app's sign-in: the login page, a sign-in by name, and closing it again. */
public interface LoginLauncher {

    void launchLoginPage(Context context, ResultCallback3 callback);

    void login(String s, Context context, @Nullable LoginCallback callback);

    void dismissLogin(Context context, AuthCallback callback);
}
