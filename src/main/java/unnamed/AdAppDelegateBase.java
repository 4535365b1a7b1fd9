/*
 * Stores the Application a delegate works with and returns it both as the Application and as its
 * Context. setApplication has to run before either getter, because the field starts null and both
 * getters return whatever was last stored, with no null check.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class AdAppDelegateBase implements BaseFunction {
    /**
     * Public and not final, so code outside setApplication can also replace it, and the getters
     * return the new value.
     */
    public Application application;

    @Override
    public final Application getApplication() {
        long l = System.currentTimeMillis();
        Application application2 = this.application;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202012795L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application2;
    }

    @Override
    public final Context getApplicationContext() {
        long l = System.currentTimeMillis();
        Application application2 = this.application;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202012795L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application2;
    }

    @Override
    @CallSuper
    public void setApplication(Application application2) {
        long l = System.currentTimeMillis();
        this.application = application2;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202012795L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
