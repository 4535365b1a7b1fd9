/*
 * Handles the show side of the award dialog for an Int code, using the same shared withdraw-guide
 * flags. For code 5, Test2 or Test4, it records a popup-show event and refreshes the balance view
 * with the stored movie ticket balance; the Test4 path updates before it tracks. Otherwise, only
 * Test123 can cause tracking, and the balance is not updated.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.MovieTicketBalanceBean
import unnamed.SensorsEventReporter
import unnamed.StringDecoder

class DramaPlayActivityAwardClick3(
    val activity: DramaPlayActivity,
    val movieTicketBalanceBean: MovieTicketBalanceBean,
    val isWithdrawGuideTest2: Ref.BooleanRef,
    val isWithdrawGuideTest4: Ref.BooleanRef,
    val isWithdrawGuideTest123: Ref.BooleanRef
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        if(p1 == 5){
            SensorsEventReporter.trackPopupShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // updateBalance gets the flAni container and the stored bean. The two middle arguments
            // are always null here.
            activity.dramaBalanceView.updateBalance(activity.flAni, null, null, movieTicketBalanceBean)
        }else{
            if(isWithdrawGuideTest2.element){
                SensorsEventReporter.trackPopupShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
                activity.dramaBalanceView.updateBalance(activity.flAni, null, null, movieTicketBalanceBean)
            }else if(isWithdrawGuideTest4.element){
                activity.dramaBalanceView.updateBalance(activity.flAni, null, null, movieTicketBalanceBean)
                SensorsEventReporter.trackPopupShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
            }else{
                // When p1 is not 5 and all flags are false, the call does nothing.
                if(isWithdrawGuideTest123.element){
                    SensorsEventReporter.trackPopupShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        activity.dramaItem
                    )
                }
            }
        }
    }
}
