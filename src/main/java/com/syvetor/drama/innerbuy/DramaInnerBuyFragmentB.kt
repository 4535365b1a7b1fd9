package com.syvetor.drama.innerbuy

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.UserProfile.MemberInfo.MemberGoods

/**
 * Purchase page of test group B: a new user who leaves without paying is offered the play stay dialog
 * (open now, or go on watching with ads) before the page closes.
 */
@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : DramaInnerBuyFragment() {

    @JvmField
    var isNewUser: Boolean = false

    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null

    override fun onBackPressed(): Boolean {
        if (isNewUser && !isPaySuccess && dramaInnerPlayStayDialog == null) {
            showPlayStayDialog()
            return true
        }
        return super.onBackPressed()
    }

    private fun showPlayStayDialog() {
        val activity = activity ?: return
        val goods: MemberGoods? = mGoodsList.find { item -> item.memberType == 1 } ?: mGoodsList.firstOrNull()
        val dialog = DramaInnerPlayStayDialog(activity)
        goods?.let {
            dialog.setOpenNowPrice((if (TextUtils.isEmpty(it.firstPrice)) it.unitPrice else it.firstPrice) ?: "")
        }
        dialog.onPayCallback = Runnable {
            dialog.dismiss()
            if (goods != null) {
                onConfirmClick(MemberGoods.PAY_TYPE_TWO, goods)
            }
        }
        dialog.onLookGGUseCallback = Runnable { onCloseCallback(false) }
        dramaInnerPlayStayDialog = dialog
        dialog.show()
    }
}
