package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** The running application, for code that has no context at hand (utilcode resolves and keeps it). */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Application getApplication() {
        return Utils.getApp();
    }
}
