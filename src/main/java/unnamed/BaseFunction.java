package unnamed;

import android.app.Application;
import android.content.Context;

/** A module of the app that the module registry creates and hands the application to at start. */
public interface BaseFunction {

    void setApplication(Application application);

    Application getApplication();

    Context getApplicationContext();

    /** Called once by the module registry with the application. */
    default void init(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        if (app instanceof Application) {
            setApplication((Application) app);
        }
    }
}
