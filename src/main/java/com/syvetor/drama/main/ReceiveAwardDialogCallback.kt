package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.AwardResult
import unnamed.StringDecoder

class ReceiveAwardDialogCallback(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: AwardResult
) : (Int) -> Unit {

    override fun invoke(userType: Int) {
        when {
            UserUtil.isUserType1001(userType)
                    || UserUtil.isUserType1002(userType)
                    || UserUtil.isUserType1107(userType)
                    || UserUtil.isUserType1105(userType)
                    || UserUtil.isUserType1003(userType)
                    || UserUtil.isUserType1005(userType) -> {
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            UserUtil.isUserType5(userType)
                    || UserUtil.isUserType6(userType)
                    || UserUtil.isUserType8(userType) -> {
                if (success) {
                    fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            UserUtil.isUserType1101(userType)
                    || UserUtil.isUserType1102(userType)
                    || UserUtil.isUserType1103(userType)
                    || UserUtil.isUserType1104(userType) -> {
                if (success) {
                    fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            else -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                fragment.pageChangeForFloatWindow()

                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
            }
        }
    }

}
