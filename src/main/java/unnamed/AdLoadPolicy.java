/*
 * Supplies fixed answers for an ad-loading interface. The one value it looks up is the current
 * city, which it reads from the user record held by the UserService in ModuleRegistry. The context
 * arguments are never read. The display and request modes are both the constant -1. The
 * availability check can only report failure, and setApplication just hands the application to the
 * parent holder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AdLoadPolicy extends ApplicationHolder implements DeviceInfo3 {
    @Override
    public String getCurrentCity() {
        long startTime = System.currentTimeMillis();
        String currentCity;
        // The service is looked up again on every call and never cached. The result is used
        // without a null check, so a null from the registry would throw on the next line.
        UserService userService = ModuleRegistry.get(UserService.class);
        UserInfo userInfo = userService.getUserInfo();
        // With no user record there is no city to report, so the method falls through and returns
        // null. Callers must accept null as well as a city string.
        if (userInfo != null) {
            currentCity = userInfo.getCurrentCity();
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1716202012566L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentCity;
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012566L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdDisplayMode(Context context) {
        long startTime = System.currentTimeMillis();

        // The method returns -1 whatever the context, so the display mode never changes at
        // runtime.
        final int INVALID_SCREEN_ORIENTATION = -1;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012566L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return INVALID_SCREEN_ORIENTATION;
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();

        // The application is kept by the parent holder, and this class adds no setup of its own
        // around that call.
        super.setApplication(application);

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012566L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkAdAvailability(Context activityContext, ResultCallback2<Boolean> callback) {
        long startTime = System.currentTimeMillis();

        // A null callback is skipped. Otherwise every call ends in onFailure, so a caller waiting
        // on this check always sees ads as unavailable.
        if (callback != null) {
            callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012566L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdRequestMode(Context context) {
        long startTime = System.currentTimeMillis();

        // Like the display mode, this is a fixed -1 that is the same for every context.
        final int AD_REQUEST_MODE_NONE = -1;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012566L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AD_REQUEST_MODE_NONE;
    }
}
