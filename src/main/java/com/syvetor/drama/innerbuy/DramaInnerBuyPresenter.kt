/*
 * Drives the in-app purchase screen: it loads the goods list, loads the carousel dramas and starts
 * payments, and reports each result to the nullable view in callback. After destroy clears
 * callback, later results are dropped by the safe calls. A payment that succeeds starts a 500 ms
 * polling timer on the IO scheduler. The timer checks membership until the user is a member or
 * maxRetries status results have arrived, then posts the outcome on the main thread.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.InnerBuyView
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.ValueCallback2

class DramaInnerBuyPresenter(var callback: InnerBuyView?) : BasePresenter {

    val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Counts membership-status results across all timers. startRefreshTimer does not reset it.
     */
    private var refreshCount = 0

    private val maxRetries = 3

    private var refreshDisposable: Disposable? = null

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        callback = null
    }

    fun attachView(view: InnerBuyView?) {
        callback = view
    }

    fun loadGoodsList() {
        InnerPay.getInstance().queryCommodityList(object : ValueCallback2<List<UserProfile.MemberInfo.MemberGoods?>?>() {
            // A null result is replaced by an empty list, so the view always gets a non-null list.
            override fun onResult(value: List<UserProfile.MemberInfo.MemberGoods?>?) {
                if (value == null) {
                    callback?.goodsListCallback(emptyList())
                } else {
                    callback?.goodsListCallback(value)
                }
            }
        })
    }

    fun requestCarouselDramas() {
        DataCenter.getInstance().getCarouselDramas { recommendDramas ->
            if (recommendDramas == null || recommendDramas!!.isEmpty()) {
                // No recommended dramas: the view gets an empty carousel with centre index 0.
                callback?.carouselDramasCallback(emptyList(), 0)
            } else {
                // Only non-empty ids are collected. Entries without an id are still passed on
                // whole in recommendDramas.
                val ids = ArrayList<String>()
                for (drama in recommendDramas!!) {
                    if (!TextUtils.isEmpty(drama.id)) {
                        ids.add(drama.id)
                    }
                }
                DataCenter.getInstance().getDramaSourceType(
                        SourceTypeCallback(ids, recommendDramas, this)
                )
            }
        }
    }

    /**
     * 找到居中短剧在轮播列表中的位置，轮播列表首尾追加的数据不参与匹配
     */
    fun findMatchIndex(recommendDramas: List<UserProfile.ConfigInfo.RecommendDrama>, dpDramas: List<DramaItem?>): Int {
        // The first entry with center == 1 supplies the id and name to look for. If no entry has
        // it, both stay empty.
        var centerId = ""
        var centerName = ""
        for (drama in recommendDramas) {
            if (drama.center == 1) {
                centerId = drama.id ?: ""
                centerName = drama.dramaName ?: ""
                break
            }
        }

        val dpSize = dpDramas.size
        for (i in dpDramas.indices) {
            val dpDrama = dpDramas[i]
            // Lists of six or more are taken to carry the two padding items on each side from
            // buildCarouselList. For a padded three-item list of size 7, indices 0, 1, 5 and 6 are
            // skipped and 2 to 4 are checked.
            val isReplaced = dpSize >= 6 && (i <= 1 || i >= dpSize - 2)
            if (isReplaced) continue
            // A match on either id or name is enough. A null element's dramaId becomes the text
            // "null" here.
            if (dpDrama?.dramaId.toString() == centerId || dpDrama?.name == centerName) {
                return i
            }
        }
        // Falls back to the first position when nothing matches.
        return 0
    }

    /**
     * 首尾各追加两条数据，用于轮播无限循环
     */
    fun buildCarouselList(dpDramas: List<DramaItem?>): List<DramaItem?> {
        val clipIfGreater = ArrayList<DramaItem?>()
        val size = dpDramas.size
        // The last two items are put in front and the first two at the end, so [A,B,C] becomes
        // [B,C,A,B,C,A,B]. Lists with fewer than two items are copied unchanged.
        if (size >= 2) {
            clipIfGreater.add(dpDramas.get(size - 2))
            clipIfGreater.add(dpDramas.get(size - 1))
            clipIfGreater.addAll(dpDramas)
            clipIfGreater.add(dpDramas.get(0))
            clipIfGreater.add(dpDramas.get(1))
        } else {
            clipIfGreater.addAll(dpDramas)
        }
        return clipIfGreater
    }

    fun payOrder(activity: Activity, commodityId: String, @ISyhInnerBuyService.PayMode payType: Int) {
        InnerPay.getInstance().startPay(activity, commodityId, payType, object : ValueCallback2<String?>() {
            override fun onResult(orderId: String?) {
                // The order id from a successful payment is passed through the timer and reported
                // to the view when polling ends.
                startRefreshTimer(orderId)
            }
        }, object : ValueCallback2<String?>() {
            override fun onResult(msg: String?) {
                // Payment failure is reported at once as false, with the failure message.
                MainThreadPoster.runOnMainThread(Runnable { callback?.orderWithCommodityCallback(false, msg) })
            }
        })
    }

    fun startRefreshTimer(s: String?) {
        // Any running timer is stopped first, so only one timer polls at a time.
        if (refreshDisposable != null) {
            refreshDisposable?.dispose()
        }
        // Ticks keep coming every 500 ms whether or not the previous status check has answered.
        // refreshCount goes up once per answer, not once per tick.
        refreshDisposable = Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(Consumer<Long?> { tick: Long? ->
                    DataCenter.getInstance().checkMemberStatus { isMember: Boolean ->
                        refreshCount++
                        if (isMember || refreshCount >= maxRetries) {
                            // Stops the timer after the first membership result or after the third
                            // result overall, then posts isMember and the order id to the main
                            // thread.
                            refreshDisposable?.dispose()
                            MainThreadPoster.runOnMainThread(Runnable { callback?.orderWithCommodityCallback(isMember, s) })
                        }
                    }
                })
    }

}
