package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.Callback2;
import unnamed.ErrorCallback;
import unnamed.ErrorInfo;
import unnamed.PurchaseInfo;

/**
 * 应用内购买（会员 / 商品）：商品查询、下单支付（微信 / 支付宝）、订单查询。
 * 商品与购买形式的方法（queryCommodities、purchase ...）由支付形式的方法实现。
 */
public interface FunctionInnerBuy {


    void setUserId(String userId);

    String getUserId();

    void queryPurchaseInfo(Callback2<PurchaseInfo> callback);

    void verifySignature(String sign, Callback2<String> callback, ErrorCallback errorCallback);

    void queryProductList(Callback2<JSONArray> callback, ErrorCallback errorCallback);

    void queryProductListByCode(String code, Callback2<JSONArray> callback, ErrorCallback errorCallback);

    void queryOrderList(Callback2<JSONArray> callback, ErrorCallback errorCallback);

    void requestAliPaySession(PayRequest request, Callback2<PayResult> callback, ErrorCallback errorCallback);

    void payWithTopActivity(PayRequest request, Callback2<PayResult> callback, ErrorCallback errorCallback);

    void pay(Activity activity, int payType, PayRequest request, Callback2<PayResult> callback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderNo, Callback2<OrderStatus> callback, ErrorCallback errorCallback);

    /** 全部商品；查询失败时回调 null */
    default void queryCommodities(final Callback2<CommodityInfo> callback) {
        queryProductList(new Callback2<JSONArray>() {
            @Override
            public void onSuccess(JSONArray list) {
                callback.onSuccess(new CommodityInfo(list));
            }
        }, new ErrorCallback() {
            @Override
            public void onError(ErrorInfo info) {
                callback.onSuccess(null);
            }
        });
    }

    default void queryCommodityList(@CommodityType String codeType, Callback2<JSONArray> callback, ErrorCallback errorCallback) {
        queryProductListByCode(codeType, callback, errorCallback);
    }

    default void queryPurchasedList(Callback2<JSONArray> callback, ErrorCallback errorCallback) {
        queryOrderList(callback, errorCallback);
    }

    /** 下单：以商品 ID 发起支付，回调订单号 */
    default void createOrder(String commodityId, final Callback2<String> callback, ErrorCallback errorCallback) {
        PayRequest request = new PayRequest();
        request.setProductId(commodityId);
        payWithTopActivity(request, new Callback2<PayResult>() {
            @Override
            public void onSuccess(PayResult result) {
                callback.onSuccess(result == null ? null : result.getOrderNo());
            }
        }, errorCallback);
    }

    default void purchase(Activity activity, int payType, PurchaseParam param, Callback2<PurchaseResult> callback, ErrorCallback errorCallback) {
        pay(activity, payType, param.toPayRequest(), PurchaseResult.forward(callback), errorCallback);
    }

    default void subscribe(PurchaseParam param, Callback2<PurchaseResult> callback, ErrorCallback errorCallback) {
        payWithTopActivity(param.toPayRequest(), PurchaseResult.forward(callback), errorCallback);
    }

    /** 恢复购买：按参数中的订单号查询订单，已支付的订单作为购买结果 */
    default void restorePurchase(final PurchaseParam param, final Callback2<PurchaseResult> callback, final ErrorCallback errorCallback) {
        queryOrderStatus(param.getOrderNo(), new Callback2<OrderStatus>() {
            @Override
            public void onSuccess(OrderStatus status) {
                if (status != null && status.isPaid()) {
                    PurchaseResult result = new PurchaseResult();
                    result.setOrderNo(status.getOrderNo());
                    callback.onSuccess(result);
                } else {
                    errorCallback.onError(new ErrorInfo(-1, param.getOrderNo()));
                }
            }
        }, errorCallback);
    }

    /** 商品分类代码 */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /** 支付请求：商品与透传信息 */
    class PayRequest {
        private String productId;
        private String productName;
        private String extraInfo;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
        }
    }

    /** 支付结果：订单号 */
    class PayResult {
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }

    /** 订单状态（服务端 JSON） */
    class OrderStatus {
        public static final int STATUS_PAID = 1;

        private String orderNo;
        private int status;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isPaid() {
            return status == STATUS_PAID;
        }
    }

    /** 商品列表 */
    class CommodityInfo {
        private final JSONArray commodities;

        public CommodityInfo(JSONArray commodities) {
            this.commodities = commodities;
        }

        public JSONArray getCommodities() {
            return commodities;
        }
    }

    /** 购买参数 */
    class PurchaseParam {
        private String commodityId;
        private String commodityName;
        private String extraInfo;
        private String orderNo;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        PayRequest toPayRequest() {
            PayRequest request = new PayRequest();
            request.setProductId(commodityId);
            request.setProductName(commodityName);
            request.setExtraInfo(extraInfo);
            return request;
        }
    }

    /** 购买结果 */
    class PurchaseResult {
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        static Callback2<PayResult> forward(final Callback2<PurchaseResult> callback) {
            return new Callback2<PayResult>() {
                @Override
                public void onSuccess(PayResult payResult) {
                    PurchaseResult result = new PurchaseResult();
                    result.setOrderNo(payResult == null ? null : payResult.getOrderNo());
                    callback.onSuccess(result);
                }
            };
        }
    }
}
