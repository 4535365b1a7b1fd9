/*
 * Implements FunctionInnerBuy on top of ApiClient2, an MMKV store and payment services looked up
 * in ModuleRegistry. Purchase state lives in four instance fields loaded from the store in the
 * constructor: expireTime, signature, cacheTime and savedSignature. queryPurchaseInfo,
 * verifySignature and the payment paths update these fields and write them back. queryOrderList,
 * requestAliPaySession and pay send userId as it stands, null if setUserId was never called.
 * Server results reach the caller only through the listeners handed to ApiClient2, never as return
 * values. Helper classes reach private state through the public static bridges at the end.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyImpl implements FunctionInnerBuy {

    /**
     * Store and key names are decoded once when the class loads. persistState and clearCache use
     * them, while the other methods decode their names inline at each call.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String expireKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String purchaseSignKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signatureKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Application context, used for device info, package checks and handing to payment services.
     * ApiClient2 is built from it in the constructor.
     */
    private Application application;
    private ApiClient2 api;

    private String userId;
    /**
     * Purchase expiry, either as last persisted or as returned by the server. Any positive value
     * makes queryPurchaseInfo answer from memory without a request.
     */
    private long expireTime;
    /**
     * Signature from the server's config response or from a successful verifySignature. When
     * non-empty, verifySignature compares against it locally instead of calling the server.
     */
    private String signature;
    /**
     * Loaded from the store in the constructor and never reassigned here. When non-empty,
     * queryPurchaseInfo compares it with a fresh buildSignature and wipes cached state on any
     * difference.
     */
    private String savedSignature;
    /**
     * Wall-clock millis of the last successful config response, 0 when there is none.
     * queryPurchaseInfo treats it as fresh while TimeWindow.isSameCycle puts it in the same cycle
     * as now.
     */
    private long cacheTime;

    public InnerBuyImpl(Application application) {
        this.application = application;
        this.api = new ApiClient2(application);

        // Restores state persisted by earlier runs. expireTime and signature fall back to 0 and
        // empty, and decodeLong without a default gives 0 for cacheTime. savedSignature gets no
        // default, so it may be null, which TextUtils.isEmpty in queryPurchaseInfo treats as
        // empty.
        MMKV mmkv = MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.expireTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        this.cacheTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.signature = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.savedSignature = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        // Requests copy userId as an argument when they are sent, so a change affects later calls
        // but not requests already in flight.
        this.userId = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a signature by plain string concatenation of one field from DeviceInfoUtils, the app
     * version and the init-started flag. For example, field "abc", version "2.1" and true give
     * "abc2.1true". It is recomputed on every call, so a change in any of the three inputs changes
     * the result.
     */
    private String buildSignature() {
        long startTime = System.currentTimeMillis();
        JSONObject info = DeviceInfoUtils.buildDeviceInfo(application);
        String deviceInfoValue = info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String signature = deviceInfoValue + AppInitializer.getAppVersion() + AppInitializer.isInitStarted();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    /**
     * Records a new expiry in memory and in the store named storeName, together with a freshly
     * built signature. The payment paths reach it through persistStateFrom.
     */
    private void persistState(long expire) {
        long startTime = System.currentTimeMillis();
        this.expireTime = expire;

        MMKV mmkv = MmkvFactory.openStore(storeName);
        mmkv.encode(expireKey, this.expireTime);
        mmkv.encode(signatureKey, buildSignature());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers in up to three stages. First it wipes cached state if the saved signature no longer
     * matches. Next it answers from memory if an expiry is on record or the last config fetch
     * falls in the current cycle. Otherwise it fetches config from the server. Every path ends in
     * callback.onSuccess, even a network error, so callers cannot tell a failure from an account
     * with no purchase.
     */
    @Override
    public void queryPurchaseInfo(Callback2<PurchaseInfo> callback) {
        long startTime = System.currentTimeMillis();
        // This check runs only when a saved signature exists. On a mismatch the whole store is
        // cleared and all three cached fields reset, so both memory checks below fail and a fresh
        // server request follows.
        if (!TextUtils.isEmpty(savedSignature)) {
            String currentSignature = buildSignature();
            if (!currentSignature.equals(savedSignature)) {
                clearCache();
                expireTime = 0;
                signature = "";
                cacheTime = 0;
            }
        }

        if (expireTime > 0) {
            // 已购用户，直接返回成功
            PurchaseInfo info = new PurchaseInfo();
            info.setExpireTime(expireTime);
            info.setSignature(signature);
            callback.onSuccess(info);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012092L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Reached only when expireTime is not positive, so this answer reports no purchase along
        // with the cached signature. A cacheTime of 0 means no fetch has happened yet and always
        // falls through to the request.
        if (cacheTime > 0 && TimeWindow.isSameCycle(System.currentTimeMillis(), cacheTime)) {
            // 在缓存时间范围内，使用缓存签名
            PurchaseInfo info = new PurchaseInfo();
            info.setExpireTime(expireTime);
            info.setSignature(signature);
            callback.onSuccess(info);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012092L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The config response replaces expiry, signature and cache time both in memory and in the
        // store before the caller hears back.
        api.requestConfig(
                new Callbacks.SuccessListener<JSONObject>() {
                    public void onSuccess(JSONObject response) {
                        long callbackStartTime = System.currentTimeMillis();
                        String sign = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long expire = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A response signature equal to this decoded marker is stored and returned
                        // as empty, so verifySignature later treats it as no signature held.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sign)) {
                            sign = "";
                        }
                        PurchaseInfo info = new PurchaseInfo();
                        info.setExpireTime(expire);
                        info.setSignature(sign);
                        // In-memory fields are set before the store writes and the callback, so a
                        // query made from inside the caller's callback already takes a memory
                        // branch.
                        InnerBuyImpl.setExpireTime(InnerBuyImpl.this, expire);
                        InnerBuyImpl.setSignature(InnerBuyImpl.this, sign);
                        InnerBuyImpl.setCacheTime(InnerBuyImpl.this, System.currentTimeMillis());

                        MMKV mmkv = MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expire);
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyImpl.getCacheTime(InnerBuyImpl.this));
                        // Also stores a signature built now from the current inputs rather than
                        // one taken from the response.
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyImpl.getBuiltSignature(InnerBuyImpl.this));
                        callback.onSuccess(info);
                        long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                        if (callbackElapsed > 1716202012090L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        long callbackStartTime = System.currentTimeMillis();
                        onSuccess(response);
                        long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                        if (callbackElapsed > 1716202012090L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long callbackStartTime = System.currentTimeMillis();
                        PurchaseInfo info = new PurchaseInfo();
                        info.setExpireTime(0L);
                        info.setSignature("");
                        callback.onSuccess(info);
                        long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                        if (callbackElapsed > 1716202012091L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks a signature in three steps. An empty one is rejected, one is compared locally when a
     * signature is already held, and otherwise the server is asked. Only a server status of 1
     * stores the signature, after which later calls are answered locally. Error codes are -1 for
     * empty input, 2 for a local mismatch or server status 2, 3 for server status 3, 0 for any
     * other status and 500 for a network failure.
     */
    @Override
    public void verifySignature(String sign, Callback2<String> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Empty or null input fails with -1 without touching the network.
        if (TextUtils.isEmpty(sign)) {
            if (errorCallback != null) {
                errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012092L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The local check requires exact equality with the held signature. A mismatch uses code 2,
        // the same code the server's status 2 maps to.
        if (!TextUtils.isEmpty(signature)) {
            if (this.signature.equals(sign)) {
                callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012092L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        api.sendLog(sign, new Callbacks.SuccessListener<JSONObject>() {
            public void onSuccess(JSONObject response) {
                long callbackStartTime = System.currentTimeMillis();
                int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch (status) {
                    // Status 1 accepts the signature and keeps it in memory and in the store, so
                    // the next verification takes the local branch.
                    case 1:
                        InnerBuyImpl.setSignature(InnerBuyImpl.this, sign);
                        MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
                        callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        errorCallback.onError(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorCallback.onError(new ErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    // Any other status, including a missing field that optInt reads as 0, maps to
                    // code 0.
                    default:
                        errorCallback.onError(new ErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1716202012091L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                long callbackStartTime = System.currentTimeMillis();
                onSuccess(response);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1716202012091L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callbackStartTime = System.currentTimeMillis();
                // Network failures carry code 500 and the error's own message, which may be null.
                errorCallback.onError(new ErrorInfo(500, error.getMessage()));
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1716202012091L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as queryProductListByCode with a null code.
     */
    @Override
    public void queryProductList(Callback2<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        queryProductListByCode(null, callback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the product list through api.requestLogin, and network errors are converted by
     * ErrorInfo.fromVolleyError.
     */
    @Override
    public void queryProductListByCode(String code, Callback2<JSONArray> callback,  ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        api.requestLogin(code, response -> {
            long callbackStartTime = System.currentTimeMillis();
            JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONArray yields null both when the field is missing and when it is not an array,
            // and either case is reported as code -1.
            if (array != null) {
                callback.onSuccess(array);
            } else {
                errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1716202012092L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStartTime = System.currentTimeMillis();
            errorCallback.onError(ErrorInfo.fromVolleyError(error));
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1716202012092L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the order list for the current userId through api.sendReport, handling the array the
     * same way queryProductListByCode does.
     */
    @Override
    public void queryOrderList(Callback2<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        api.sendReport(userId, response -> {
            long callbackStartTime = System.currentTimeMillis();
            JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array != null) {
                callback.onSuccess(array);
            } else {
                errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1716202012092L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStartTime = System.currentTimeMillis();
            errorCallback.onError(ErrorInfo.fromVolleyError(error));
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1716202012092L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks that a required package is installed, then asks the server for a session with pay
     * type 2. It persists the returned expiry, decrypts the session and opens it through
     * AliPayService.openBrowser. The success callback fires as soon as the browser is opened,
     * carrying the returned order number, and does not report the payment's outcome.
     */
    @Override
    public void requestAliPaySession(PayRequest request, Callback2<PayResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        boolean isInstalled = PackageUtils.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without the package, no request is sent and the error code is -1.
        if (!isInstalled) {
            errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012092L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        api.requestSession(userId, request.getProductId(), 2, new Callbacks.SuccessListener<JSONObject>() {

            public void onSuccess(JSONObject object) {
                long callbackStartTime = System.currentTimeMillis();
                // A null body is rejected before any field is read.
                if (object == null) {
                    errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1716202012090L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                String session = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String alipayOrderNo = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expire = object.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The expiry is persisted before decryption, so it is kept even when decryption or
                // opening the browser throws.
                InnerBuyImpl.persistStateFrom(InnerBuyImpl.this, expire);
                try {
                    session = CryptoUtil.decrypt(session);
                    ModuleRegistry.get(AliPayService.class).openBrowser(AppInitializer.getApplication(), session);
                    PayResult payResult = new PayResult();
                    payResult.setOrderNo(alipayOrderNo);
                    callback.onSuccess(payResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onError(new ErrorInfo(-1,StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1716202012090L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                long callbackStartTime = System.currentTimeMillis();
                onSuccess(response);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1716202012090L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, error -> {
            long callbackStartTime = System.currentTimeMillis();
            errorCallback.onError(ErrorInfo.fromVolleyError(error));
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1716202012092L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pays with type 1 using whatever activity ActivityUtils reports as topmost at call time.
     * PayOrderCallback uses that activity only on its type 2 path.
     */
    @Override
    public void payWithTopActivity(FunctionInnerBuy.PayRequest request, Callback2<PayResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        pay(ActivityUtils.getTopActivity(), 1, request, callback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts pay types 0, 1 and 2 and treats 0 as 1, so pay(activity, 0, ...) behaves exactly
     * like type 1. Any other value fails with -1 before a request is sent. The order response goes
     * to a new PayOrderCallback, which launches the payment and later routes its result to
     * callback or errorCallback.
     */
    @Override
    public void pay(Activity activity, int payType, FunctionInnerBuy.PayRequest request, Callback2<PayResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        if (payType != 0 && payType != 1 && payType != 2) {
            errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012092L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Normalising 0 here means PayOrderCallback and the reported events only ever see 1 or 2.
        if (payType == 0) {
            payType = 1;
        }

        api.requestBid(
                userId, request.getProductId(), request.getProductName(), payType, request.getExtraInfo(),
                new PayOrderCallback(this, errorCallback, payType, callback, activity),
                error -> {
                    // Order-request failures are logged with a prefixed message before the caller
                    // is told, using the converted code and message.
                    long callbackStartTime = System.currentTimeMillis();
                    ErrorInfo info = ErrorInfo.fromVolleyError(error);
                    AdLogHelper.logErrorCode(info.getCode(), StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getMessage());
                    errorCallback.onError(info);
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1716202012092L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up one order by bill number through api.sendFeedback. It binds the whole JSON body
     * onto OrderStatus with fastjson's parseObject, and a null result fails with -1.
     */
    @Override
    public void queryOrderStatus(String billNo, Callback2<OrderStatus> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        api.sendFeedback(billNo, new Callbacks.SuccessListener<JSONObject>() {
            public void onSuccess(JSONObject response) {
                long callbackStartTime = System.currentTimeMillis();
                OrderStatus orderStatus = JSON.parseObject(response.toString(), OrderStatus.class);
                if (orderStatus != null) {
                    callback.onSuccess(orderStatus);
                } else {
                    errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1716202012090L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                long callbackStartTime = System.currentTimeMillis();
                onSuccess(response);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1716202012090L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callbackStartTime = System.currentTimeMillis();
                errorCallback.onError(ErrorInfo.fromVolleyError(error));
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1716202012090L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Static accessors used by the request and payment callbacks.
    public static long setExpireTime(InnerBuyImpl innerBuy, long expireTime) {
        long startTime = System.currentTimeMillis();
        // The method returns the value it just stored, not the previous one.
        innerBuy.expireTime = expireTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    /**
     * Returns null until setUserId has been called.
     */
    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String userId = this.userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Erases every key in the store named storeName. In-memory fields are left as they are, so
     * callers reset them themselves, as queryPurchaseInfo does.
     */
    private void clearCache() {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvFactory.openStore(storeName);
        mmkv.clearAll();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a tracking event with the order number, pay type, result code and status through
     * AdConfig4 from ModuleRegistry. A JSONException is printed, and the event is still sent with
     * whatever fields were put before it.
     */
    private void reportEvent(String orderNo, int payType, int code, String status) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderNo);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdConfig4 adConfig = ModuleRegistry.get(AdConfig4.class);
        adConfig.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bridge that lets the payment result listeners reach the private reportEvent.
     */
    public static void reportEventFrom(InnerBuyImpl innerBuy, String orderNo, int payType, int code, String status) {
        long startTime = System.currentTimeMillis();
        innerBuy.reportEvent(orderNo, payType, code, status);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bridge to the private persistState, used by PayOrderCallback and by the session callback in
     * requestAliPaySession.
     */
    public static void persistStateFrom(InnerBuyImpl innerBuy, long expire) {
        long startTime = System.currentTimeMillis();
        innerBuy.persistState(expire);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes memory only. Callers that need the value persisted write the store themselves, as
     * the config and verification callbacks do.
     */
    public static String setSignature(InnerBuyImpl innerBuy, String signature) {
        long startTime = System.currentTimeMillis();
        innerBuy.signature = signature;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    public static long setCacheTime(InnerBuyImpl innerBuy, long cacheTime) {
        long startTime = System.currentTimeMillis();
        innerBuy.cacheTime = cacheTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheTime;
    }

    public static long getCacheTime(InnerBuyImpl innerBuy) {
        long startTime = System.currentTimeMillis();
        long cacheTime = innerBuy.cacheTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheTime;
    }

    /**
     * Computes a new signature on every call rather than returning a cached one.
     */
    public static String getBuiltSignature(InnerBuyImpl innerBuy) {
        long startTime = System.currentTimeMillis();
        String signature = innerBuy.buildSignature();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    /**
     * Gives PayOrderCallback the context it passes to startWxPay.
     */
    public static Application getApplication(InnerBuyImpl innerBuy) {
        long startTime = System.currentTimeMillis();
        Application application = innerBuy.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }
}
