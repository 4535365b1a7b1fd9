/*
 * Base for an SDK provider that initialises lazily. init only stores the Application and the
 * AdConfig5 parameters. A later checkInit passes those stored values to nativeInit and caches a
 * true result in mInit. A false result is not cached, so each later checkInit tries nativeInit
 * again. The base nativeInit returns false, so checkInit keeps returning false unless a subclass
 * overrides nativeInit or mInit is set directly.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class ContentInitializer implements SdkProvider {
    public Application mApplication;
    public AdConfig5 mContentParams;
    /**
     * Once true, checkInit returns at once and never calls nativeInit again.
     */
    public boolean mInit;

    public boolean checkInit() {
        long l = System.currentTimeMillis();
        if (this.mInit) {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1716202018039L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        this.mInit = nativeInit(this.mApplication, this.mContentParams);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716202018039L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.mInit;
    }

    /**
     * Receives the fields stored by init, so both arguments are null if checkInit runs before
     * init.
     */
    public boolean nativeInit(Application application, AdConfig5 contentParams) {
        long l = System.currentTimeMillis();
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202018039L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public Context getApplicationContent() {
        long l = System.currentTimeMillis();
        Application application = this.mApplication;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202018039L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Overrides must call super, or mApplication and mContentParams stay unset for checkInit and
     * getApplicationContent.
     */
    @Override
    @CallSuper
    public void init(Application application, AdConfig5 contentParams) {
        long l = System.currentTimeMillis();
        this.mApplication = application;
        this.mContentParams = contentParams;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202018039L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
