/*
 * Handles the server's answer to an order request made by InnerBuyImpl.pay and launches the
 * matching payment. It reads an order id, an encrypted payload and an expiry, persists the expiry
 * through InnerBuyImpl and decrypts the payload. It then starts either AdService.startWxPay for
 * type 1 or AliPayService.pay for type 2, handing each a result listener that holds this object.
 * Those listeners use its public fields to reach the caller's callbacks, the InnerBuyImpl and the
 * pay type.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class PayOrderCallback implements Callbacks.SuccessListener1 {

    public final InnerBuyImpl innerBuy;
    public final ErrorCallback errorCallback;
    public final int payType;
    public final Callback2 successCallback;
    public final Activity activity;

    public PayOrderCallback(InnerBuyImpl innerBuy, ErrorCallback errorCallback, int innerPayType, Callback2 successCallback, Activity activity) {
        this.innerBuy = innerBuy;
        this.errorCallback = errorCallback;
        this.payType = innerPayType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    /**
     * A null response fails with -1 before anything is persisted.
     */
    public void handleResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (response == null) {
            errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String data = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The expiry is saved before decryption, so it stays stored even if the payment cannot be
        // started.
        InnerBuyImpl.persistStateFrom(innerBuy, expireTime);
        try {
            String payloadData = CryptoUtil.decrypt(data);
            // Any other pay type starts nothing and calls neither callback, and InnerBuyImpl.pay
            // only passes 1 or 2.
            if (payType == 1) {
                AdService adService = ModuleRegistry.get(AdService.class);
                adService.startWxPay(InnerBuyImpl.getApplication(innerBuy), payloadData, new WxPayResultListener(this, orderId));
            } else if (payType == 2) {
                AliPayService aliPayService = ModuleRegistry.get(AliPayService.class);
                aliPayService.pay(activity, payloadData, orderId, new AliPayResultListener(this, orderId));
            }
        } catch (Exception e) {
            // Decryption or launch failures are logged and reported as -1. Once a payment starts,
            // its outcome arrives through the listener instead.
            AdLogHelper.logErrorCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        handleResponse(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
