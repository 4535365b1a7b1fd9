/*
 * Opens the withdraw page for the first drama when withdrawal is allowed, and otherwise starts
 * playback of that drama. In both cases it then runs the withdraw-guide test-group check, with a
 * popup-click reporter as its callback. Both IntArray arguments are ignored.
 */
package com.syvetor.drama.main

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class StrongNetEarnWithdrawCallback(
    private val isCanWithdraw: Boolean,
    private val firstDrama: DramaItem,
    private val fragment: DramaMainFragment,
    private val typeName: String?
) : TwoArgCallback<IntArray?, IntArray?, Unit> {

    override fun invoke(params1: IntArray?, params2: IntArray?) {
        if (isCanWithdraw) {
            DramaCommonWebView.getInstance().openWithdrawPage(1, 1, firstDrama.dramaId)
        } else {
            // Playback needs a Context, so nothing starts when getContext returns null.
            fragment.getContext()?.let {
                DramaPlayActivity.startDramaPlay(firstDrama.dramaId, typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1, "", it)
            }
        }

        UserUtil.isWithdrawGuideTestGroup(StrongNetEarnDramaCallback2(firstDrama))
    }

}
