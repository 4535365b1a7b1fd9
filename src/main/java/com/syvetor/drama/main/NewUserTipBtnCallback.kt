/*
 * Calls receiveAward(true) on the fragment's presenter only when UserUtil.isUserType1004 accepts
 * the user type.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class NewUserTipBtnCallback(
    private val fragment: DramaMainFragment
) : (Int) -> Unit {

    override fun invoke(userType: Int) {
        if (UserUtil.isUserType1004(userType)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // This cast fails with ClassCastException unless the presenter is a
            // DramaMainPresenter.
            val presenter = fragment.getPresenter() as DramaMainPresenter
            presenter.receiveAward(true)
        }
    }

}
