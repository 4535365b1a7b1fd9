/*
 * Asks a platform class, found by reflection, whether a feature is supported, and returns false
 * whenever it cannot get a Boolean answer.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class SystemFeatureChecker {

    public static boolean isFeatureEnabled() {
        boolean isSlideSupport = false;
        try {
            // Devices below API 21 are reported as unsupported without any reflection.
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            }
            Class<?> mWrapManagerClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method mGetInstanceFun = mWrapManagerClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mGetInstanceFun == null) {
                return false;
            }
            // The getter is invoked with a null receiver, so it must be static; its result is the
            // instance that is queried next.
            Object mWrapManagerInstance = mGetInstanceFun.invoke(null);
            if (mWrapManagerInstance == null) {
                return false;
            }
            Method mIsSlideSupportFun = mWrapManagerClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mIsSlideSupportFun == null) {
                return false;
            }
            Object rlt = mIsSlideSupportFun.invoke(mWrapManagerInstance);
            // A result that is not a Boolean, including null, leaves the answer false.
            if (rlt instanceof Boolean) {
                isSlideSupport = (Boolean) rlt;
            }

        } catch (Throwable e) {
            // Any Throwable, such as a missing class or method, also yields false; the stack trace
            // is printed only when DebugConfig reports that debugging is enabled.
            if (DebugConfig.isDebugEnabled()) {
                e.printStackTrace();
            }
        }
        return isSlideSupport;
    }

}
