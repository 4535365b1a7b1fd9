/*
 * Runs when the first action on the weak-network new-user red-pocket success view is taken. It
 * reports a popup click, flags the fragment to show the new-user tip, and opens the withdraw
 * guide.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.SensorsEventReporter
import unnamed.StringDecoder

class WeakNetRedPocketFirstAction(
    private val fragment: DramaMainFragment,
    private val view: NewUserRedPocketSuccessView
) : () -> Unit {
    override fun invoke() {
        SensorsEventReporter.trackPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
        fragment.needShowNewUserTip = true
        DramaRouterPath.jumpToWithDrawGuide(fragment.getActivity(), true)
        // The view removes itself first, then the fragment is told to dismiss it.
        view.hideAndRemove()
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
