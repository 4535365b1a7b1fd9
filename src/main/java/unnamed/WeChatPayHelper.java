/*
 * Turns WeChat SDK pay responses into (code, message) pairs, posts results as a PayEvent on the
 * default EventBus, and starts a pay request after checking the installed app's supported API
 * level. The codes used are 0 for success, 1 for cancel, 2 for a common error and 3 for any other
 * failure. launchWeChatPay stores the callback in the PayManager singleton before sending and
 * clears it when the send fails or the app is unsupported.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WeChatPayHelper {

    public static Pair<Integer, String> toPayResult(BaseResp resp) {
        // These defaults stay for any response whose type is not 5: code 3 with the default
        // decoded message.
        int code = 3;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 1;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 2;
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 0;
                    break;
                default:
                    // An unknown error code keeps code 3 and uses the SDK's errStr when it is
                    // non-empty, or a default message otherwise.
                    if (resp.errStr == null || "".equals(resp.errStr)) {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        message = resp.errStr;

                    }
                    break;
            }
        }
        return Pair.create(code, message);
    }

    public static void postPayResult(int code, String message) {
        // Packs code and message into a PayEvent. Subscribers registered for PayEvent receive it
        // according to their own thread mode.
        PayEvent payEvent = new PayEvent();
        payEvent.code = code;
        payEvent.message = message;
        EventBus.getDefault().post(payEvent);
    }

    public static void launchWeChatPay(Activity activity, PayParams payParams, PayCallback callback) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, payParams.appId, false);
        if (wxApi.getWXAppSupportAPI() >= 0x22000001) {
            // The callback is stored before sendReq and stays in PayManager after a successful
            // send.
            PayManager.getInstance().setCallback(callback);

            PayReq req = new PayReq();
            req.appId = payParams.appId;
            req.partnerId = payParams.partnerId;
            req.prepayId = payParams.prepayId;
            req.packageValue = payParams.packageValue;
            req.nonceStr = payParams.nonceStr;
            req.timeStamp = payParams.timeStamp;
            req.sign = payParams.sign;

            if (wxApi.sendReq(req)) {
            } else {
                // When sendReq returns false, this reports code 3 and clears the stored callback.
                PayManager.getInstance().getCallback().onResult(Pair.create(3,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                PayManager.getInstance().setCallback(null);
            }
        } else {
            // On this path the callback argument is never stored, so the result goes to whatever
            // callback PayManager already holds, and that callback is then cleared.
            PayManager.getInstance().getCallback().onResult(Pair.create(3,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayManager.getInstance().setCallback(null);
            ToastUtil.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
