/*
 * Turns the outcome of one payment started through AliPayService.pay into calls on the
 * PayOrderCallback that started it. A failure forwards its code and message to that callback's
 * error handler, and a success hands back a PayResult carrying the order id. Both outcomes then
 * report an event through InnerBuyImpl, tagged with the order's pay type.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class AliPayResultListener implements PayCallback2 {

    public final PayOrderCallback payOrderCallback;
    public final String orderId;

    public AliPayResultListener(PayOrderCallback payOrderCallback, String orderId) {
        this.payOrderCallback = payOrderCallback;
        this.orderId = orderId;
    }

    @Override
    public void onFailure(int code, String msg) {
        long startTime = System.currentTimeMillis();
        AdLogHelper.logErrorCode(code, msg);
        payOrderCallback.errorCallback.onError(new ErrorInfo(code, msg));
        // The caller hears about the failure first, and the tracking event follows with the
        // provider's own code and message.
        InnerBuyImpl.reportEventFrom(payOrderCallback.innerBuy, orderId, payOrderCallback.payType, code, msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();
        AdLogHelper.logDebug(orderId);
        FunctionInnerBuy.PayResult payResult = new FunctionInnerBuy.PayResult();
        payResult.setOrderNo(orderId);
        payOrderCallback.successCallback.onSuccess(payResult);
        // Success is reported with code 200 and an empty status string, the same values
        // WxPayResultListener sends.
        InnerBuyImpl.reportEventFrom(payOrderCallback.innerBuy, orderId, payOrderCallback.payType, 200, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
