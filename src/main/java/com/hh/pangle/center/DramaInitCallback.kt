/*
 * Records the outcome of a drama service start-up on a PangleContentADHelper: success marks it
 * initialized, error marks it uninitialized, and both paths clear its loading flag before running
 * the matching optional action.
 */
package com.hh.pangle.center

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUser
import unnamed.StringDecoder

internal class DramaInitCallback(
    private val helper: PangleContentADHelper,
    private val onSuccessAction: (() -> Unit)? = null,
    private val onErrorAction: (() -> Unit)? = null
) : IDJXService.IDJXCallback<DJXUser> {

    override fun onSuccess(user: DJXUser?, others: DJXOthers?) {
        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        // The helper is updated before onSuccessAction runs, so the action already sees an
        // initialized, non-loading helper.
        helper.setDramaInitialized(true)
        helper.setLoading(false)
        onSuccessAction?.invoke()
    }

    override fun onError(code: Int, msg: String?) {
        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + code
        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + msg
        helper.setDramaInitialized(false)
        helper.setLoading(false)
        // Neither code nor msg reaches onErrorAction, which takes no arguments.
        onErrorAction?.invoke()
    }
}
