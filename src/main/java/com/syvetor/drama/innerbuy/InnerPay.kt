/*
 * Wraps the member goods query and the payment request behind one lazily created shared instance.
 * queryCommodityList passes the goods list from DataCenter straight to the caller. startPay hands
 * a commodity to the module proxy's requestPay and turns its JSON replies into string callbacks.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter

import org.json.JSONObject

import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.ValueCallback2

class InnerPay private constructor() {
    /**
     * Scans the list in order and returns the first goods item whose commodityId equals the given
     * string. It returns null for an empty list or when nothing matches.
     */
    private fun findCommodityByName(commodityName: String,list:List<UserProfile.MemberInfo.MemberGoods>):UserProfile.MemberInfo.MemberGoods?{
        for (commodity in list){
            if(commodity.commodityId==commodityName){
                return commodity
            }
        }
        return null
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * instance.
         */
        val innerPay:InnerPay by lazy {
            InnerPay()
        }

        @JvmStatic
        fun getInstance(): InnerPay = innerPay
    }


    fun queryCommodityList(callback: ValueCallback2<in MutableList<UserProfile.MemberInfo.MemberGoods>>){
       DataCenter.instance.getMemberGoodsConfigs(object : ValueCallback2<MutableList<UserProfile.MemberInfo.MemberGoods>>() {
           // Forwards the value unchanged, including null.
           override fun onReceiveValue(value: MutableList<UserProfile.MemberInfo.MemberGoods>?) {
               callback.onReceiveValue(value)
           }
       })
    }

    /**
     * 启动支付
     */
    fun startPay(activity: Activity,commodityName:String,@ISyhInnerBuyService.PayMode payMode:Int,onSuccess:ValueCallback2<in String>,onError:ValueCallback2<in String>) {
        val proxy = ComponentManager.instance.syhModuleProxy
        val extraParam = ISyhInnerBuyService.CashierExtraParam()
        // The commodity name is sent as the cashier's eventId.
        extraParam.eventId = commodityName
        extraParam.type = 1
        proxy.requestPay(activity,extraParam,payMode,object:ValueCallback2<JSONObject>(){
            override fun onReceiveValue(value: JSONObject?) {
               // A success reply with a JSON body passes one of its fields to onSuccess, or an
               // empty string if that field is missing. A null body is treated as a failure.
               if(value!=null){
                   val result = value.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                   onSuccess.onReceiveValue(result)
               }else{
                   onError.onReceiveValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
               }
            }
        },object :ValueCallback2<JSONObject>(){
            // onError can fire from both callbacks. It gets the reply's field when a body exists
            // and a fixed message when the body is null.
            override fun onReceiveValue(value: JSONObject?) {
                if (value!=null){
                    onError.onReceiveValue(value.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                }else{
                    onError.onReceiveValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }

        })
    }

}
