package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import androidx.annotation.IntDef
import org.json.JSONObject
import unnamed.ValueCallback2

/** Membership purchase through the SDK cashier: requestPay places an order and pays it by the given way. */
interface ISyhInnerBuyService {

    /** Ways to pay: WeChat Pay or Alipay. */
    @IntDef(PAY_WECHAT, PAY_ALIPAY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PayMode

    /** What is bought (eventId: the commodity) and the kind of order (type). */
    class CashierExtraParam {
        var eventId: String? = null
        var type: Int = 0
    }

    fun requestPay(
        activity: Activity, extraParam: CashierExtraParam, @PayMode payMode: Int,
        onSuccess: ValueCallback2<JSONObject>?, onFail: ValueCallback2<JSONObject>?
    )

    companion object {
        const val PAY_WECHAT = 1
        const val PAY_ALIPAY = 2
    }
}
