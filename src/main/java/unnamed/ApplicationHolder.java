package unnamed;

import android.app.Application;

/** Base of the app's services that are handed the application when they are registered. */
public abstract class ApplicationHolder {

    private static volatile Application sApplication;

    protected Application application;

    public void setApplication(Application application) {
        this.application = application;
        if (application != null) {
            sApplication = application;
        }
    }

    /** The application the services were given, else the running one. */
    public static Application getApplication() {
        Application app = sApplication;
        return app != null ? app : AppContextHolder.getApplication();
    }
}
