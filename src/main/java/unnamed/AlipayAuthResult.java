package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 AuthTask.authV2 的结果：resultStatus，以及 result 里的用户 id、open id 与 result_code
 */
public class AlipayAuthResult {

    private String resultStatus;
    private String result;
    private String userId;
    private String alipayOpenId;
    private String resultCode;

    /**
     * @param rawResult      authV2 返回的结果
     * @param removeBrackets 是否去掉字段值两端的引号
     */
    public AlipayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            }
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if (key.equals("user_id")) {
                userId = value;
            } else if (key.equals("alipay_open_id")) {
                alipayOpenId = value;
            } else if (key.equals("result_code")) {
                resultCode = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    /** resultStatus：9000 成功，6001 取消，6002 网络错误 */
    public String getAppId() {
        return resultStatus;
    }

    /** 支付宝用户 id */
    public String getFirstValue() {
        return userId;
    }

    /** 支付宝 open id */
    public String getSecondValue() {
        return alipayOpenId;
    }

    /** result_code：200 为授权成功 */
    public String getFourthValue() {
        return resultCode;
    }
}
