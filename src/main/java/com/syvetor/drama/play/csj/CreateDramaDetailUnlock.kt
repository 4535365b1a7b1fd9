package com.syvetor.drama.play.csj

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import unnamed.DramaDetailConfig
import unnamed.DramaItem

/**
 * Creates the CSJ drama widget once the unlock config is there: unlock button above the bottom margin,
 * the page's event listener and close button; the widget goes to the page.
 */
class CreateDramaDetailUnlock(
    private val context: Context,
    private val dramaItem: DramaItem,
    private val presenter: CSJDramaPlayPresenter,
    private val unlockMarginBottom: Int
) : (Int) -> Unit {

    override fun invoke(globalUnlockEpisode: Int) {
        val script = dramaItem.gzdpDrama ?: return
        val service = ARouter.getInstance().navigation(IThirdGGSdkService::class.java) as? IThirdGGSdkService.DramaService ?: return
        val config = DramaDetailConfig()
        config.bottomOffset = unlockMarginBottom
        config.eventTracker = presenter.callback?.requestDramaDetailOnIGZDPDramaListener(dramaItem)
        config.backClickListener = View.OnClickListener { presenter.callback?.closeOnClick() }
        service.loadDramaDetail(context, script, config, CreateDramaDetailResultCallback(presenter))
    }
}
