/*
 * Sets NewUserTipView's video icon and texts from a user-type code. Types 1101–1104 get the second
 * video icon and a new unit text. The free-get label takes one of two decoded strings, depending
 * on whether the type is 1004 or 1101–1104.
 */
package com.syvetor.drama.view

import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import unnamed.StringDecoder

internal class IconUpdateLambda(
    private val tipView: NewUserTipView
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(i: Int) {
        if (UserUtil.isUserType1101(i) || UserUtil.isUserType1102(i) || UserUtil.isUserType1103(i) || UserUtil.isUserType1104(i)) {
            // The safe calls skip the change when the view returns no icon or text view.
            NewUserTipView.getVideoIconOf(tipView)?.setImageResource(R.drawable.drama_video_icon2)
            NewUserTipView.setUnitText(
                tipView,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        if (UserUtil.isUserType1004(i) || UserUtil.isUserType1101(i) || UserUtil.isUserType1102(i) || UserUtil.isUserType1103(i) || UserUtil.isUserType1104(i)) {
            NewUserTipView.getFreeGetTextOf(tipView)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            NewUserTipView.getFreeGetTextOf(tipView)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
