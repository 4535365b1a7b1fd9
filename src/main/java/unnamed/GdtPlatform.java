/*
 * Fits an ad network, initialized through GDTAdSdk, to the AdSlotBase contract. doLoad first
 * resolves an app id, taken from getAppPackage or else from the first header value under a decoded
 * key. Only when an id is found does it initialize the SDK and call activate. The resolved id
 * stays in appId for getAppId to read back. onActivity extends the parent hook by asking for any
 * of three runtime permissions not yet granted. Fixed answers from canShow, isReady and
 * getPriority describe which slot types this platform serves.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtPlatform extends AdSlotBase {
    /**
     * Written by doLoad and null before that call. If neither config source yields an id, it keeps
     * the empty or null value that doLoad read.
     */
    private String appId;

    /**
     * Collects each of three decoded permission names whose checkSelfPermission result is not 0
     * (PERMISSION_GRANTED), then requests them all in one call with request code 1024. If all
     * three are already granted, no request is made. These APIs exist only from API level 23,
     * which is why onActivity guards the call.
     */
    @TargetApi(23)
    private void requestRuntimePermissions(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (arrayList.size() > 0) {
            String[] strArr = new String[arrayList.size()];
            arrayList.toArray(strArr);
            activity.requestPermissions(strArr, 1024);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012216L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the SDK's privacy consent directly from z through
     * GlobalSetting.setAgreePrivacyStrategy, then logs the flag prefixed by the code id.
     */
    @Override
    public void reportEvent(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        GlobalSetting.setAgreePrivacyStrategy(z);
        AppLogger.warn(null, resolveCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012216L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent hook runs first, and the permission request follows it.
        super.onActivity(activity);
        // Below API level 23, permissions are granted at install time, so nothing is requested
        // there.
        if (Build.VERSION.SDK_INT >= 23) {
            requestRuntimePermissions(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012216L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the id stored by doLoad, or null if doLoad has not run, and logs it at info level on
     * every call.
     */
    public String getAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(null, resolveCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId);
        String str = this.appId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012216L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns a decoded constant that does not depend on instance state or config.
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012216L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override
    public void doLoad(Context context, AppConfig4 adConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // Header key, consulted only when getAppPackage yields an empty value.
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.appId = adConfig.getAppPackage();
        if (TextUtils.isEmpty(this.appId)) {
            // Fallback: only the first value listed under the key is used. A null or empty list
            // leaves appId empty.
            List<String> headerValues = adConfig.getHeaderValues(decode);
            if (headerValues != null && headerValues.size() > 0) {
                this.appId = headerValues.get(0);
            }
        }
        // Without an id, neither GDTAdSdk.init nor activate is called, and the failure is only
        // logged.
        if (TextUtils.isEmpty(this.appId)) {
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012216L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The install-status setting is applied before GDTAdSdk.init, the multi-process flag is
        // set after it, and activate comes last, only once init has returned.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, this.appId);
        MultiProcessFlag.setMultiProcess(true);
        activate();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012216L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Accepts type codes 6 and 12 only. For example, canShow(12) is true while isReady(12) is
        // false, because isReady accepts 6 alone.
        boolean z = i == 6 || i == 12;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012216L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012216L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30002;
    }

    @Override
    public String resolveCodeId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same decoded constant prefixes the log lines written by reportEvent and getAppId.
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012216L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override
    public boolean isReady(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = i == 6;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012216L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
