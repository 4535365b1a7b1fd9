/*
 * Passes each expire-time string to the fragment's dramaInnerPlayStayDialog, doing nothing while
 * that dialog is null.
 */
package com.syvetor.drama.innerbuy

import kotlin.Function1

class DramaInnerBuyFragmentBPlayExpireLambda(
    private val fragment: DramaInnerBuyFragmentB,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        fragment.dramaInnerPlayStayDialog?.setExpireTime(it)
    }
}
