package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayLoginHelper {
    private static final String authResultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String successResultCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cancelResultCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String networkErrorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultTypeAuth = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultTypeExpected = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultTypeFailed = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String bizTypeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void notifySuccess(AuthCallback callback, AlipayAuthBean result) {
        if (null != callback) {
            callback.onSuccess(result);
        }
    }

    private static void notifyError(AuthCallback callback, String errMsg) {
        if (null != callback) {
            callback.onError(errMsg);
        }
    }

    private static void notifyCancel(AuthCallback callback) {
        if (null != callback) {
            callback.onCancel();
        }
    }

    public static void login(final Activity activity, final AuthCallback callback) {
        try {
            AccountApi.getInstance().queryAccountStatus(genOrderInfoResp -> {
                JSONObject orderIner = genOrderInfoResp.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null == orderIner) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                String orderStr = orderIner.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                orderIner.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(orderStr)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                byte[] bytes = AuthInfoCipher.decrypt(Base64.decode(orderStr, 0));
                String payInfo = new String(bytes, StandardCharsets.UTF_8);
                Map<String, String> res = new AuthTask(activity).authV2(payInfo, true);
                AlipayAuthResult payResult = new AlipayAuthResult(res, true);
                String resultStatus = payResult.getAppId();
                if (TextUtils.equals(resultStatus, successResultCode) && TextUtils.equals(payResult.getFourthValue(), resultTypeExpected)) {
                    if (!TextUtils.isEmpty(payResult.getFirstValue()) && !TextUtils.isEmpty(payResult.getSecondValue())) {
                        notifySuccess(callback, new AlipayAuthBean(payResult.getFirstValue(), payResult.getSecondValue()));
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, cancelResultCode)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, networkErrorCode)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(payResult.getFourthValue(), resultTypeFailed)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> notifyError(callback, error.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
