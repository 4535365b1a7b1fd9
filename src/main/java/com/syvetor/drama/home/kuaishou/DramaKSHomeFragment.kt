/*
 * Shows a balance header with a withdraw button and hosts a drama feed page, supplied by a
 * component service, in a child container. On view creation it fills the static labels, shows a
 * loading view, then asks DataCenter for an unlock count and a cache refresh before building the
 * page and swapping it into container_layout. Each resume passes resume and visibility on to the
 * hosted page when it is attached, then asks the presenter for the balance, which comes back
 * through balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.UserProfile.BalanceInfo
import unnamed.DramaConfigManager
import unnamed.DramaDataFragment
import unnamed.DramaKSHomeView
import unnamed.DramaVO
import unnamed.StringDecoder

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), DramaKSHomeView, DramaDataFragment {
    /**
     * Stays null until requestData's nested callbacks build the page, so onResume forwards nothing
     * before then.
     */
    var ksTubePageFragment: Fragment? = null

    /**
     * Each of these getters looks the id up on every access and yields null once the fragment has
     * no view, so every use goes through safe calls.
     */
    private val myPocketTextTv get() = view?.findViewById<TextView>(R.id.my_pocket_text_tv)
    private val amountTv get() = view?.findViewById<TextView>(R.id.amount_tv)
    private val amountUnitTv get() = view?.findViewById<TextView>(R.id.amount_unit_tv)
    private val withdrawTv get() = view?.findViewById<TextView>(R.id.withdraw_tv)
    private val containerLayout get() = view?.findViewById<View>(R.id.container_layout)
    private val pageLoadingView get() = view?.findViewById<View>(R.id.page_loading)

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override fun layoutResID() = R.layout.gz_drama_ks_home_fragment

    override fun newBasePresenter(): DramaKSHomePresenter {
        val p = DramaKSHomePresenter()
        // Links both directions so the presenter can call back into this fragment with balance
        // results.
        presenter = p
        presenter.view = this

        return p
    }

    override fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.setOnClickListener {
            DramaRouterPath.jumpToWithDrawDefault(activity)
        }
    }

    override fun balanceInfoCallback(balanceInfo: BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = balanceInfo.showBalance
    }

    override fun onResume() {
        super.onResume()

        ksTubePageFragment?.let {
            // isAdded skips a page that exists but has not yet been committed to the child
            // fragment manager.
            if(it.isAdded) {
                it.onResume()
                it.setUserVisibleHint(true)
            }
        }

        presenter.requestBalanceInfo()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        showLoading()

        requestData()
    }

    private fun requestData() {
        //+++ 快手视频的代码
        DataCenter.getInstance().fetchUnlockCount { globalUnlockEpisode ->
            DataCenter.getInstance().refreshDramaCache { enableFallback ->
                try {
                    // With fallback enabled the threshold becomes Int.MAX_VALUE; otherwise it is
                    // the fetched count, e.g. a count of 5 gives 5.
                    val fallbackThreshold = if (enableFallback) Int.MAX_VALUE else globalUnlockEpisode
                    //创建页面
                    ksTubePageFragment = ComponentManager.getInstance().getDramaKSService()
                        .createDramaPage(
                            context,
                            DramaConfigManager.getInstance().getConfig().getContentPosId(),
                            fallbackThreshold,
                            1
                        ) {vo: DramaVO? ->
                            if (vo != null) {
                                // A null context, as after detaching, means the tap starts no play
                                // screen; a null item is ignored above.
                                context?.let {context ->
                                    DramaPlayActivity.startDramaPlayFromBean(context, vo)
                                }
                            }
                        }.getFragment()
                    // commitAllowingStateLoss lets the replace go through even when these
                    // callbacks arrive after state was saved.
                    ksTubePageFragment?.let { it ->
                        childFragmentManager.beginTransaction().replace(R.id.container_layout, it).commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                }
                // Sits outside the try, so it runs on both the normal path and the Exception path
                // once the cache refresh answers.
                hideLoading()
            }
        }
        //--- 快手视频的代码
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun getDramaDataTop(): Int{
        // Falls back to 0 when the view or container is absent.
        return containerLayout?.top ?: 0
    }

}
