package unnamed;

import android.app.Application;
import android.content.Context;

/** Base of the app's modules that keep the application they are handed at start. */
public abstract class ApplicationHolder implements BaseFunction {

    protected Application application;

    @Override
    public void setApplication(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplication() {
        return application != null ? application : AppContextHolder.getApplication();
    }

    @Override
    public Context getApplicationContext() {
        return getApplication();
    }
}
