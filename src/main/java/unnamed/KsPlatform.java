/*
 * Fits a second ad network, initialized through KsAdSDK, to the AdSlotBase contract. doLoad reads
 * an app id from getUploadHost, falling back to the first header value under a decoded key, and
 * stops with an error log when neither gives one. Otherwise it builds an SdkConfig from further
 * config fields. The config includes a KsCustomController that answers the SDK's device-data
 * questions from local helpers. activate is called only after that. reportEvent keeps the SDK's
 * personal-recommendation switch in step with the flag given to the parent, while canShow and
 * isReady return fixed answers.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsPlatform extends AdSlotBase {
    @Override
    public void reportEvent(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent handles the flag first, and the same value then switches KsAdSDK personal
        // recommendations on or off.
        super.reportEvent(z);
        KsAdSDK.setPersonalRecommend(z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012017L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, AppConfig4 adConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // Header key, consulted only when getUploadHost yields an empty value.
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uploadHost = adConfig.getUploadHost();
        // fallbackUrl becomes the SDK appKey and body becomes the appWebKey. Either may be null
        // and is then replaced with an empty string at init.
        String fallbackUrl = adConfig.getFallbackUrl();
        String body = adConfig.getBody();
        if (TextUtils.isEmpty(uploadHost)) {
            // Only the first listed value is used. A null or empty list leaves uploadHost empty.
            List<String> headerValues = adConfig.getHeaderValues(decode);
            if (headerValues != null && headerValues.size() > 0) {
                uploadHost = headerValues.get(0);
            }
        }
        // With no id, neither KsAdSDK.init nor activate runs, and only an error is logged.
        if (TextUtils.isEmpty(uploadHost)) {
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012017L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // uploadHost serves as the SDK appId and getCookie2 as the app name. Notifications are
        // always enabled, and debug mode follows isDebugEnabled.
        KsAdSDK.init(context, new SdkConfig.Builder().appId(uploadHost).appName(adConfig.getCookie2()).showNotification(true).debug(adConfig.isDebugEnabled()).appKey(fallbackUrl != null ? fallbackUrl : "").appWebKey(body != null ? body : "").customController(new KsCustomController() {

            // Returning false declines the SDK's request to read the installed-package list.
            @Override
            public boolean canReadInstalledPackages() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716202012016L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public boolean canUsePhoneState() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716202012016L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public String getImei() {
                long currentTimeMillis = System.currentTimeMillis();
                // Uses the context captured from doLoad, so the lookup runs each time the SDK asks
                // rather than once at init.
                String imei = DeviceInfo.getImei(context);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716202012016L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return imei;
            }

            @Override
            public boolean canUseOaid() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716202012016L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public String getAndroidId() {
                long currentTimeMillis = System.currentTimeMillis();
                // Read through DeviceInfo with the same captured context on every call.
                String androidId = DeviceInfo.getAndroidId(context);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716202012016L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return androidId;
            }

            @Override
            public String getOaid() {
                long currentTimeMillis = System.currentTimeMillis();
                // Returns whatever AppInitializer's key-value store holds at the moment of the
                // call, even though canUseOaid above returns false.
                String str = AppInitializer.getKvStore().get();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716202012016L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return str;
            }
        }).build());
        // activate runs only after KsAdSDK.init has returned.
        activate();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012017L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Accepts type codes 1 and 2 only. Any other code, for example 6, yields false.
        boolean z = i == 1 || i == 2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012017L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public String resolveCodeId() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012017L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override
    public boolean isReady(int i) {
        // Returns false for every type code, including 1 and 2 that canShow accepts.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012017L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
