/*
 * Forwards every in-app purchase call to an InnerBuyImpl that setApplication creates, so
 * setApplication has to run before any other method; until then purchaseService is null and each
 * call throws a NullPointerException. Results and failures reach the caller only through the
 * Callback2 and ErrorCallback objects, which are passed on unchanged. The first twelve methods
 * wrap the forwarded call in a millisecond timer, and the six from queryPurchaseInfo on forward
 * with no timing. The timer stops when the delegate call returns, so any work finished later
 * through the callbacks is not counted.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * Delegates the in-app purchase functions to {@link InnerBuyImpl}, timing each call.
 */
public final class InnerBuyServiceImpl extends ApplicationHolder implements InnerBuyFunction {

    /**
     * Set only in setApplication, which replaces it with a new InnerBuyImpl bound to the given
     * Application on each call; every other method reads it without a null check.
     */
    private InnerBuyImpl purchaseService;


    @Override
    public void setUserId(String userId) {
        // The timing pattern repeated below: take the wall-clock time, make the call, then
        // subtract to get the elapsed milliseconds.
        long start = System.currentTimeMillis();
        purchaseService.setUserId(userId);
        long elapsed = System.currentTimeMillis() - start;
        // The print runs only when elapsed exceeds this constant, so an ordinary call that returns
        // in, say, 5 ms prints nothing. Each timed method uses the same constant.
        if (elapsed > 1716202012082L) {
            // The output is the elapsed count followed by the decoded suffix, written to standard
            // output rather than to a logger.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The commodity details arrive only through the callback; this method returns nothing itself.
     */
    @Override
    public void queryCommodities(Callback2<FunctionInnerBuy.CommodityInfo> callback) {
        long start = System.currentTimeMillis();
        purchaseService.queryCommodities(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void createOrder(String commodityId, Callback2<String> successCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        purchaseService.createOrder(commodityId, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        // The user id is held until the timing check is done, then returned exactly as the
        // delegate gave it.
        String userId = purchaseService.getUserId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void queryOrderList(Callback2<JSONArray> successCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        purchaseService.queryOrderList(successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodityList(@FunctionInnerBuy.CommodityType String codeType, Callback2<JSONArray> successCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        purchaseService.queryCommodityList(codeType, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(Activity activity, int payType, FunctionInnerBuy.PurchaseParam param, Callback2<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        purchaseService.purchase(activity, payType, param, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void subscribe(FunctionInnerBuy.PurchaseParam param, Callback2<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        purchaseService.subscribe(param, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryPurchasedList(Callback2<JSONArray> successCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        purchaseService.queryPurchasedList(successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        // The holder's copy of the application is stored first, then the delegate is built from
        // the same instance, so both refer to one Application.
        super.setApplication(application);
        // Calling setApplication again throws away the old delegate along with any state it held.
        purchaseService = new InnerBuyImpl(application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void restorePurchase(FunctionInnerBuy.PurchaseParam param, Callback2<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        purchaseService.restorePurchase(param, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, Callback2<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        purchaseService.queryOrderStatus(orderId, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * From here to the end the methods forward directly with no timer, so their cost does not pass
     * through the print check.
     */
    @Override
    public void queryPurchaseInfo(Callback2<PurchaseInfo> callback) {
        purchaseService.queryPurchaseInfo(callback);
    }

    @Override
    public void verifySignature(String sign, Callback2<String> callback, ErrorCallback errorCallback) {
        purchaseService.verifySignature(sign, callback, errorCallback);
    }

    @Override
    public void queryProductList(Callback2<JSONArray> callback, ErrorCallback errorCallback) {
        purchaseService.queryProductList(callback, errorCallback);
    }

    @Override
    public void queryProductListByCode(String code, Callback2<JSONArray> callback, ErrorCallback errorCallback) {
        purchaseService.queryProductListByCode(code, callback, errorCallback);
    }

    /**
     * The request, callback and error callback pass through unchanged; this wrapper does not check
     * them.
     */
    @Override
    public void requestAliPaySession(FunctionInnerBuy.PayRequest request, Callback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        purchaseService.requestAliPaySession(request, callback, errorCallback);
    }

    @Override
    public void payWithTopActivity(FunctionInnerBuy.PayRequest request, Callback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        purchaseService.payWithTopActivity(request, callback, errorCallback);
    }

    @Override
    public void pay(Activity activity, int payType, FunctionInnerBuy.PayRequest request, Callback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        purchaseService.pay(activity, payType, request, callback, errorCallback);
    }
}
