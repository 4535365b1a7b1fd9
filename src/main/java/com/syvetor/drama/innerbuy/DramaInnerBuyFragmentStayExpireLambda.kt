/*
 * Passes each expire-time string to DramaInnerBuyFragment's stayDialog, doing nothing while that
 * dialog is null.
 */
package com.syvetor.drama.innerbuy

import kotlin.Function1

class DramaInnerBuyFragmentStayExpireLambda(
    private val fragment: DramaInnerBuyFragment,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        fragment.stayDialog?.setExpireTime(it)
    }
}
