package com.syvetor.basis.componentprovider.impl;

import android.app.Activity;
import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callback2;
import unnamed.ErrorCallback;
import unnamed.ErrorInfo;
import unnamed.InnerBuyImpl;
import unnamed.ValueCallback2;

/**
 * The SDK cashier behind ISyhInnerBuyService: requestPay places the order for the commodity (eventId) with the
 * purchase service (InnerBuyImpl.pay: order from the SDK backend, then WeChat Pay or Alipay) and hands the
 * result or the error on as JSON.
 */
public class SyhInnerBuyProxy implements ISyhInnerBuyService {

    private final InnerBuyImpl innerBuy;

    public SyhInnerBuyProxy(Application application) {
        this.innerBuy = new InnerBuyImpl(application);
    }

    @Override
    public void requestPay(Activity activity, CashierExtraParam extraParam, int payMode,
                           ValueCallback2<? super JSONObject> onSuccess, ValueCallback2<? super JSONObject> onFail) {
        String commodity = extraParam.getEventId();
        FunctionInnerBuy.PayRequest request = new FunctionInnerBuy.PayRequest();
        request.setProductId(commodity);
        request.setProductName(commodity);
        request.setExtraInfo(String.valueOf(extraParam.getType()));
        innerBuy.pay(activity, payMode, request, new Callback2<FunctionInnerBuy.PayResult>() {
            @Override
            public void onSuccess(FunctionInnerBuy.PayResult result) {
                if (onSuccess != null) {
                    onSuccess.onReceiveValue(toJson(result));
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(ErrorInfo info) {
                if (onFail != null) {
                    JSONObject error = new JSONObject();
                    try {
                        error.put("code", info.getCode());
                        error.put("msg", info.getMessage());
                    } catch (JSONException ignored) {
                    }
                    onFail.onReceiveValue(error);
                }
            }
        });
    }

    private static JSONObject toJson(Object result) {
        try {
            return new JSONObject(JSON.toJSONString(result));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
