package unnamed;

import org.json.JSONObject;

/**
 * 短信验证码模块（ConfigProxy 交给 SmsCodeManager）：请求验证码、提交手机号与验证码、倒计时与已发送的号码
 */
public interface ConfigAccess extends BaseFunction {

    /** 是否已有发送过验证码的号码 */
    boolean isEnabled();

    /** 重新请求验证码前剩余的秒数 */
    long getLongValue();

    /** 请求验证码 */
    void requestValue(String id, ResultCallback callback);

    /** 提交两项参数（号码与验证码） */
    void requestValueWithDefault(String id, String defaultValue, ResultCallback callback);

    /** 已发送验证码的号码 */
    String getStringValue();

    /** 请求结果：是否成功、错误码、说明与服务端数据 */
    interface ResultCallback {
        void onResult(boolean success, String code, String msg, JSONObject data);
    }
}
