package unnamed;

import android.text.TextUtils;

/**
 * 广告素材信息与竞价结果的上报：下载类广告的应用名、开发者、包名、描述等字段逐项上报，
 * 竞价输赢与加载事件交给 {@link ReportUploader}
 */
public class ErrorReporter {

    private static void send(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            ReportUploader.sendKeyValue(key, value);
        }
    }

    public static void setAppName(String appName) {
        send("appName", appName);
    }

    public static void setCorporationName(String corporationName) {
        send("corporationName", corporationName);
    }

    public static void setPackageName(String packageName) {
        send("packageName", packageName);
    }

    public static void setDescription(String description) {
        send("description", description);
    }

    public static void setExtraData(String extraData) {
        send("extraData", extraData);
    }

    public static void reportParams(String params) {
        send("params", params);
    }

    public static void reportFieldOne(String value) {
        send("field1", value);
    }

    public static void reportFieldTwo(String value) {
        send("field2", value);
    }

    public static void reportFieldThree(String value) {
        send("field3", value);
    }

    public static void reportFieldFour(String value) {
        send("field4", value);
    }

    public static void reportFieldFive(String value) {
        send("field5", value);
    }

    /** 竞价结果：是否胜出与出价 */
    public static void reportBidResult(Object stat, boolean win, double price) {
        ReportUploader.reportEvent(stat, win ? 1 : 0, String.valueOf(price));
    }

    public static void reportEvent(Object stat, int code, String msg) {
        ReportUploader.reportEvent(stat, code, msg);
    }
}
