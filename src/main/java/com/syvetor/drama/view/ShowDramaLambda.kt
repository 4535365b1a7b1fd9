/*
 * Starts a comparison ad load for NewUserTipView and reacts to its outcome. It builds a
 * CompareLoadConfig whose states map holds a base item valued 1.0 and a discount item parsed from
 * the fast-ad config's rewardVideoEcpmDiscount. It attaches the host activity and a listener, then
 * hands the config to ACompareLoadCenter.startLoad. On success the listener opens the page and
 * drops the request. On error, close or failure it resets loading and falls back to goToWatch.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.CompareLoadConfig
import com.syvetor.drama.a.ACompareLoadCenter.CompareLoadConfig.CompareLoadItem
import com.syvetor.drama.util.UserUtil
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import unnamed.AdListener3
import unnamed.CodeMessage
import unnamed.UserProfile.FastAdConfig
import unnamed.SplitDoubleParser
import unnamed.StringDecoder

internal class ShowDramaLambda(
    private val tipView: NewUserTipView,
    private val withdrawGuideTest: Int
) : Lambda<Unit>(1), Function1<FastAdConfig?, Unit> {
    override fun invoke(i: FastAdConfig?) {
        val config = CompareLoadConfig()
        // A LinkedHashMap keeps insertion order, so the base item stays ahead of the discount
        // item.
        val _accessTokenTest = LinkedHashMap<String, CompareLoadItem>()
        // Only types 1002, 1107 and 1004 fill the map. For any other value, states is left empty
        // but the load still starts.
        when {
            UserUtil.isUserType1002(withdrawGuideTest) || UserUtil.isUserType1107(withdrawGuideTest) -> {
                val baseItem = CompareLoadItem()
                baseItem.value = 1.0
                _accessTokenTest.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), baseItem)
                val discountItem = CompareLoadItem()
                val decode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Types 1002 and 1107 read the discount with segment argument 1 and type 1004 with
                // 0; the entries are otherwise built the same way.
                discountItem.value = SplitDoubleParser.parseSegment(i?.rewardVideoEcpmDiscount, 1)
                _accessTokenTest.put(decode, discountItem)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(SplitDoubleParser.parseSegment(i?.rewardVideoEcpmDiscount, 1)
                    ).toString()
            }
            UserUtil.isUserType1004(withdrawGuideTest) -> {
                val baseItem = CompareLoadItem()
                baseItem.value = 1.0
                _accessTokenTest.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), baseItem)
                val discountItem = CompareLoadItem()
                val decode2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                discountItem.value = SplitDoubleParser.parseSegment(i?.rewardVideoEcpmDiscount, 0)
                _accessTokenTest.put(decode2, discountItem)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(
                        SplitDoubleParser.parseSegment(
                            i?.rewardVideoEcpmDiscount,
                            0
                        )
                    ).toString()
            }
        }
        config.states = _accessTokenTest
        config.activity = NewUserTipView.getHostActivity(tipView)
        // The listener captures config, so the success branch opens and removes exactly the
        // request that was started.
        config.listener = object : AdListener3() {
            override fun onAdSuccess() {
                super.onAdSuccess()
                NewUserTipView.resetLoadingOf(tipView)
                // openPage comes before removeRequest, so the config is still registered when the
                // page is opened.
                ACompareLoadCenter.getInstance().openPage(config)
                ACompareLoadCenter.getInstance().removeRequest(config)
            }
            override fun onAdError(s: String?) {
                super.onAdError(s)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(s).toString()
                NewUserTipView.resetLoadingOf(tipView)
                // Error and close both end the loading state and send the user on to watching
                // instead.
                tipView.goToWatch()
            }
            override fun onAdClosed() {
                super.onAdClosed()
                NewUserTipView.resetLoadingOf(tipView)
                tipView.goToWatch()
            }
            // the failure with its code: handled here, not handed on to onAdError as well
            override fun onFailed(codeMessage: CodeMessage?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(codeMessage?.message).toString()
                NewUserTipView.resetLoadingOf(tipView)
                tipView.goToWatch()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // onAdLoaded only shows the toast, and loading stays active until success, error,
                // close or failure.
                NewUserTipView.showCheckToastOf(tipView)
            }
        }
        ACompareLoadCenter.getInstance().startLoad(config)
    }
}
