/*
 * Builds short request strings from the mobile operator name (from DeviceInfoUtils), the app key,
 * secret, tag or channel held by the AdConfig4 instance in ModuleRegistry, or an encrypted device
 * ID, and hands each string to a new EventSender. Each report method reads its inputs, joins them
 * with pieces returned by StringDecoder.decode, wraps the result in a decoded prefix and suffix,
 * sends it, and then measures its own running time. The methods share no state and can be called
 * in any order. The six methods that read AdConfig4 need it registered in ModuleRegistry before
 * they run; reportBasicInfo, reportVersionInfo and openAppDetailsSettings do not read it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

/**
 * 拼接参数并通过 EventSender 发送的工具类
 */
public class AppReporter {

    /**
     * 参数：运营商 + AppKey + AppSecret
     * 如果 AppTag 不为空，直接使用 AppTag
     */
    public static void reportAppInfo(Context ctx) {
        // The start time is taken before the registry lookup, so the measured time covers reading
        // the config, building the string and the send call.
        long startTime = System.currentTimeMillis();

        AdConfig4 adConfig = ModuleRegistry.get(AdConfig4.class);
        String operator = adConfig.getAppKey();
        String operatorType = adConfig.getAppSecret();
        // A non-empty app tag replaces the whole operator/key/secret string. With tag "abc" the
        // body is just "abc". TextUtils.isEmpty treats both null and "" as empty, so in either
        // case the joined string is sent instead.
        String operatorCode = adConfig.getAppTag();

        // This string is built even when the tag wins, so DeviceInfoUtils.getOperator is called on
        // every invocation.
        String buildSessionIdParams = DeviceInfoUtils.getOperator() + StringDecoder.decode(new byte[]{}, new byte[]{}) + operator + StringDecoder.decode(new byte[]{}, new byte[]{}) + operatorType;
        String buildSessionId = TextUtils.isEmpty(operatorCode) ? buildSessionIdParams : operatorCode;

        // A fresh EventSender is created for the given context on each call; no sender is kept
        // between reports.
        new EventSender(ctx).sendRequest(StringDecoder.decode(new byte[]{}, new byte[]{}) + buildSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this constant. Every method in the
        // class ends with the same check.
        if (elapsed > 1716202012087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 参数：运营商 + AppKey + AppSecret
     * 如果 AppChannel 不为空，直接使用 AppChannel
     */
    public static void reportSessionInfo(Context ctx) {
        long adBuildStartTime = System.currentTimeMillis();

        AdConfig4 adBuildConfig = ModuleRegistry.get(AdConfig4.class);
        String operator = adBuildConfig.getAppKey();
        String operatorType = adBuildConfig.getAppSecret();
        // Same flow as reportAppInfo, except that the app channel, not the tag, is the value that
        // overrides the joined operator/key/secret string.
        String operatorCode = adBuildConfig.getAppChannel();

        String adBuildSyncInfo = DeviceInfoUtils.getOperator() + StringDecoder.decode(new byte[]{}, new byte[]{}) + operator + StringDecoder.decode(new byte[]{}, new byte[]{}) + operatorType;
        String syncAdInfo = TextUtils.isEmpty(operatorCode) ? adBuildSyncInfo : operatorCode;

        new EventSender(ctx).sendRequest(StringDecoder.decode(new byte[]{}, new byte[]{}) + syncAdInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - adBuildStartTime;
        if (elapsed > 1716202012087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 参数：运营商
     */
    public static void reportBasicInfo(Context operatorCtx) {
        long operatorStartTime = System.currentTimeMillis();

        // Uses only the operator name plus one trailing decoded piece. No AdConfig4 is read, so
        // this method works without a registered config.
        String baseOperatorInfo = DeviceInfoUtils.getOperator() + StringDecoder.decode(new byte[]{}, new byte[]{});

        new EventSender(operatorCtx).sendRequest(StringDecoder.decode(new byte[]{}, new byte[]{}) + baseOperatorInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - operatorStartTime;
        if (elapsed > 1716202012087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 参数：运营商 + AppKey + 加密后的设备ID（设备ID为空时为空串）
     */
    public static void reportHashedDeviceId(Context buildAdContext) {
        long adBuildStartTime = System.currentTimeMillis();

        AdConfig4 adConfigInfo = ModuleRegistry.get(AdConfig4.class);
        String operatorName = adConfigInfo.getAppKey();

        // Defaults to empty, so a missing device ID still yields operator, separator, key,
        // separator, with an empty last field rather than a skipped report.
        String operatorCodeEncrypted = "";
        // getDeviceId is read twice: once for the emptiness check and once as the value passed to
        // encrypt.
        if (!TextUtils.isEmpty(adConfigInfo.getDeviceId())) {
            try {
                operatorCodeEncrypted = CryptoUtil.encrypt(adConfigInfo.getDeviceId());
            } catch (Exception e) {
                // Any failure from CryptoUtil.encrypt is rethrown as an unchecked
                // RuntimeException. The timing check runs before the rethrow, and nothing is sent
                // on this path.
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - adBuildStartTime;
                if (elapsed > 1716202012087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw wrapped;
            }
        }

        // The encrypted ID takes the place that AppSecret holds in the other reports, so the
        // secret is never included in this payload.
        String adBuildSessionId = DeviceInfoUtils.getOperator() + StringDecoder.decode(new byte[]{}, new byte[]{}) + operatorName + StringDecoder.decode(new byte[]{}, new byte[]{}) + operatorCodeEncrypted;

        new EventSender(buildAdContext).sendRequest(StringDecoder.decode(new byte[]{}, new byte[]{}) + adBuildSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - adBuildStartTime;
        if (elapsed > 1716202012087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 参数：运营商 + AppKey + AppSecret
     */
    public static void reportDeviceInfo(Context ctx) {
        long startTime = System.currentTimeMillis();

        AdConfig4 adConfigInfo = ModuleRegistry.get(AdConfig4.class);
        String operator = adConfigInfo.getAppKey();
        String operatorType = adConfigInfo.getAppSecret();
        // Unlike reportAppInfo, this method has no tag or channel override: the
        // operator/key/secret string is always the one sent.
        String operatorName = DeviceInfoUtils.getOperator();

        String deviceInfoParams = operatorName + StringDecoder.decode(new byte[]{}, new byte[]{}) + operator + StringDecoder.decode(new byte[]{}, new byte[]{}) + operatorType;

        new EventSender(ctx).sendRequest(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceInfoParams + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 打开应用详情设置
     */
    public static void openAppDetailsSettings() {
        long startTime = System.currentTimeMillis();

        // Takes no Context. AppUtils opens the system app-details settings screen for the current
        // app itself, and no request is sent.
        AppUtils.launchAppDetailsSettings();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 参数：运营商
     */
    public static void reportVersionInfo(Context operatorCtx) {
        long startTime = System.currentTimeMillis();

        // The operator name goes straight between the prefix and suffix, with no separator piece
        // after it, unlike the layout in reportBasicInfo.
        new EventSender(operatorCtx).sendRequest(StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoUtils.getOperator() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 参数：运营商 + AppKey + AppSecret
     */
    public static void reportFullInfo(Context ctx) {
        long startTime = System.currentTimeMillis();

        AdConfig4 adConfigInfo = ModuleRegistry.get(AdConfig4.class);
        String operator = adConfigInfo.getAppKey();
        String operatorType = adConfigInfo.getAppSecret();
        String operatorCode = DeviceInfoUtils.getOperator();

        // The payload has the same operator/key/secret layout as reportDeviceInfo. Whatever
        // distinguishes the two reports lies in the decoded prefix, separators and suffix.
        String buildInfo = operatorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + operator + StringDecoder.decode(new byte[]{}, new byte[]{}) + operatorType;

        new EventSender(ctx).sendRequest(StringDecoder.decode(new byte[]{}, new byte[]{}) + buildInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 参数：运营商 + AppKey + AppSecret
     */
    public static void reportExtendedInfo(Context ctx) {
        long adStartTime = System.currentTimeMillis();

        AdConfig4 adConfigInstance = ModuleRegistry.get(AdConfig4.class);
        String operator = adConfigInstance.getAppKey();
        String operatorType = adConfigInstance.getAppSecret();
        String operatorCode = DeviceInfoUtils.getOperator();

        // Same structure as reportFullInfo: operator, key and secret joined and wrapped. The only
        // differences are the decoded pieces passed to StringDecoder.
        String operatorInfo = operatorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + operator + StringDecoder.decode(new byte[]{}, new byte[]{}) + operatorType;

        new EventSender(ctx).sendRequest(StringDecoder.decode(new byte[]{}, new byte[]{}) + operatorInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - adStartTime;
        if (elapsed > 1716202012087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
