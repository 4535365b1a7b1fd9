package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/** Device and ad-environment values that the analytics reports carry. */
public interface DeviceInfo3 extends BaseFunction {

    String getCurrentCity();

    int getAdDisplayMode(Context context);

    int getAdRequestMode(Context context);

    void checkAdAvailability(Context context, ResultCallback2<Boolean> callback);

    default int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    default int getOsVersionCode(Context context) {
        return Build.VERSION.SDK_INT;
    }

    /** The Android version of the device, as text. */
    default String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
