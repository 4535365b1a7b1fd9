/*
 * Runs the main tabbed screen: a row of tab buttons drives a ViewPager2 whose pages are the
 * fragments carried by each MainTab, while a DramaMainPresenter supplies the tabs and the new-user
 * reward steps through the DramaMainView callbacks. Onboarding UI such as loading overlays, the
 * unlock dialog, tips, success views, a guide fragment and an in-app purchase fragment is stacked
 * on the root view group or added into fra_container. Most of it waits until DataCenter returns
 * the red-pocket amount and UserUtil sorts the user into a type. EventBus events switch tabs,
 * toggle a mask over the tab bar and trigger the guide, which is held until checkShowGuide opens a
 * gate. Back presses go through these overlays in a fixed priority order before reaching the
 * current tab's fragment.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityHelper
import unnamed.AdInfo2
import unnamed.AwardResult
import unnamed.DramaDataTopProvider
import unnamed.DramaMainView
import unnamed.EventTracker
import unnamed.FragmentStateChecker
import unnamed.GroupLabelProvider
import unnamed.GuideResultCallback
import unnamed.MainPageInfo
import unnamed.MainTab
import unnamed.MainTabTracker
import unnamed.MainTransitEvent
import unnamed.NewUserRedPocketMaskEvent
import unnamed.NewUserRedPocketSuccessDialog
import unnamed.PopupShownEvent
import unnamed.ProgressRedpackBean
import unnamed.SimpleAdListener
import unnamed.StringDecoder
import unnamed.SuccessDialogParams
import unnamed.TabMaskEvent
import unnamed.ThreadHelper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registered with ARouter under this path so it can be built by route. It implements DramaMainView
 * so the presenter from newBasePresenter can call back into it, and most of those callbacks wrap
 * their view work in ThreadHelper.runOnUiThread.
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), DramaMainView {

    /**
     * Gate for the guide. While it is false, a type-8 guide event is parked in mDramaHolderBUIDone
     * instead of being shown. checkShowGuide opens it, and both sides touch it only inside
     * synchronized(this).
     */
    private val isCanShowGuide: AtomicBoolean = AtomicBoolean(false)
    /**
     * These lazy lookups resolve against the fragment's view on first access. A lazy caches a null
     * result too, so they must not be read before onViewCreated, or they stay null for good.
     */
    private val viewPager: ViewPager2? by lazy {
        view?.findViewById(R.id.view_pager)
    }

    private val weatherTabContainer: RecyclerView? by lazy {
        view?.findViewById(R.id.weather_tab_container)
    }

    private val tabContainerMask: View? by lazy {
        view?.findViewById(R.id.tab_container_mask)
    }

    /**
     * Index of the page last reported by onPageSelected. Back handling, the floating-window
     * refresh and the tab mask use it to find the visible fragment.
     */
    private var selectedPosition: Int = 0
    private var tabAdapter: MainTabAdapter? = null
    /**
     * Three-state cache for checkShowSwitchAd. Null means TabSwitchUtil has not been asked yet.
     * After the first answer arrives it is reused for every later tab switch.
     */
    private var needShowSwitchAd: Boolean? = null
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null
    private var newUserTipView: NewUserTipView? = null
    /**
     * Built on first use with requireActivity(), so touching it while the fragment is detached
     * throws IllegalStateException. Being a single instance, it keeps whatever params and handlers
     * the last call set.
     */
    internal val newUserRedPocketSuccessDialog: NewUserRedPocketSuccessDialog by lazy {
        NewUserRedPocketSuccessDialog(requireActivity())
    }
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null
    private var newUserRedPocketDialog: UnlockDramaDialog? = null
    private var dramaAdLoadingView: DramaAdLoadingView? = null
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null

    private var guideViewFragment: GuideViewFragment? = null
    /**
     * Consumed once: onResume clears it before calling showNewUserTip(true), so each request shows
     * at most one tip per resume.
     */
    internal var needShowNewUserTip = false  // 需要在主线程的onResume中检查是否需要调用showNewUserTip

    /**
     * Set by every showNewUserTip call, whatever the argument. From then on, onResume refreshes
     * the floating window whenever no new-user tip is on screen.
     */
    private var checkTipShowFinish = false
    /**
     * Set after the guide has been committed. newUserRedPocketMaskEvent returns early once it is
     * true.
     */
    private var hasShowGuideViewFragment = false
    /**
     * Guide event received while the gate in isCanShowGuide was closed. checkShowGuide shows it
     * later.
     */
    private var mDramaHolderBUIDone: NewUserRedPocketMaskEvent? = null
    /**
     * Public and looked up directly in onViewCreated. The double-it success dialog's close and go
     * actions make it visible again.
     */
    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    /**
     * Compares the simple class name of the page at position with DramaFuliFragment's and, on a
     * match, opens the fuli page route with an empty callback. When the adapter or page is
     * missing, the name is empty and never matches.
     */
    private fun checkSensorsTrack(position: Int) {
        val fragmentStateAdapter = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
        val fragment = fragmentStateAdapter?.getFragment(position)
        val fragmentName = fragment?.javaClass?.simpleName ?: ""
        if (fragmentName == DramaFuliFragment::class.java.simpleName) {
            DramaRouterPath.openFuLiPage { }
        }
    }

    /**
     * Passes this fragment to the presenter as its view, so presenter results arrive through the
     * DramaMainView overrides below.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        return DramaMainPresenter().apply {
            setNewUserView(this@DramaMainFragment)
        }
    }

    /**
     * Registering with EventBus here delivers any pending sticky MainTransitEvent at once. The
     * matching unregister is in onDestroy.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ComponentManager.getInstance().getPageComponent()
            .setCurrentPage(MainPageInfo.create())
        EventBus.getDefault().register(this)

        ActivityHelper.setup(activity)

        // Swiping is disabled, so pages change only through tab clicks or setCurrentItem calls
        // from events.
        viewPager?.isUserInputEnabled = false
        // An empty click listener makes the mask clickable, so while it is visible it swallows
        // taps meant for the tab bar underneath.
        tabContainerMask?.setOnClickListener {  }

        // The tab list is installed by showTabPage, the DramaMainView callback that sets up both
        // the tab grid and the pager adapter.
        presenter.requestTab()

        // These steps need the host activity and are skipped while detached. The floating web view
        // is attached first, then the presenter runs its preload, float-window and main-flow
        // checks with the same activity.
        activity?.let {
            DramaCommonWebView.getInstance().attach(it)

            presenter.checkPreLoadDrama(it)

            presenter.checkShowFloatWindow()

            presenter.startMainFlow(it)
        }
        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    /**
     * Returning to the screen after the tip flow has finished refreshes the floating window when
     * no tip is on screen. A tip request deferred through needShowNewUserTip is then served.
     */
    override fun onResume() {
        super.onResume()
        if (checkTipShowFinish && newUserTipView == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }
        if (needShowNewUserTip) {
            needShowNewUserTip = false
            showNewUserTip(true)
        }
    }

    /**
     * Unregistering first means no EventBus handler runs against a fragment that is being torn
     * down. Then the floating web view is hidden and the presenter is destroyed before the base
     * class cleanup.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.getInstance().hide()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * Handles back presses in priority order: the weak-net success view, the guide, the built-in
     * browser, the in-app purchase page, the new-user tip, the unlock success tip, the current
     * tab's fragment, then the base class. The first handler that claims the press returns true.
     */
    override fun onBackPressed(): Boolean {
        // Closing the weak-net success view stops its countdown, removes it, tracks the click and
        // shows a CPOnSPage ad for the current group label. Each of the ad's outcomes (shown,
        // failed, closed) goes on to showNewUserTip(true).
        if (weakNetEarnNewUserRedPocketSuccessView != null) {
            weakNetEarnNewUserRedPocketSuccessView?.stopCountdownAndAnimation()
            dismissWeakNetEarnNewUserRedPocketSuccessView()

            EventTracker.trackClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )

            activity?.let {
                CPOnSPage.show(
                    it,
                    GroupLabelProvider.groupLabel,
                    object : SimpleAdListener() {
                        override fun onAdShowed(info: AdInfo2?) {
                            super.onAdShowed(info)
                            showNewUserTip(true)
                        }

                        override fun onAdFailed(error: String?) {
                            super.onAdFailed(error)
                            showNewUserTip(true)
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                            showNewUserTip(true)
                        }
                    }
                )
            }

            return true
        }

        // The guide claims the press only while it is added and not being removed. Its own
        // onBackPressed decides what happens, and that may be nothing when showGuideViewFragment
        // disabled back presses.
        guideViewFragment?.let {
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }
        // 优先关闭内置浏览器
        if (DramaCommonWebView.getInstance().handleBackPressed()) {
            return true
        }
        // Same rule for the in-app purchase fragment. Its callback in goToInnerBuyPage removes it
        // and clears the field.
        innerBuyFragment?.let {
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }
        // The tip closes at once with close(false). The amount request runs on its own, and for
        // back-receive users it later asks the presenter for the award with isClose true.
        if (newUserTipView != null) {
            DataCenter.getInstance().requestRedPocketAmount {
                if (UserUtil.isBackReceiveUser(it)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    presenter.receiveAward(true)
                }
            }
            EventTracker.trackClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            newUserTipView!!.close(false)
            return true
        }
        // The unlock success view's DismissListener removes it from the root and clears this
        // field.
        if (newUserTipUnlockSuccessView != null) {
            newUserTipUnlockSuccessView!!.dismiss()
            return true
        }
        // 交给当前 tab 的 fragment 处理
        val currentFragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(selectedPosition)
        // Only fragments extending LayoutBaseFragment get a chance to consume the press. Other
        // page types fall through to the base class.
        when (currentFragment) {
            is LayoutBaseFragment -> {
                if (currentFragment.onBackPressed()) {
                    return true
                }
            }
        }
        return super.onBackPressed()
    }

    /**
     * A sticky subscription, so a target posted before registration still reaches this handler.
     * The branches are checked in order and the first key found in target wins, choosing page 0, 1
     * or 2 without a scroll animation.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(illi: MainTransitEvent) {
        when {
            illi.target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(0, false)
            }

            illi.target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(1, false)
            }

            illi.target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(2, false)
            }
        }
    }

    /**
     * Decides whether the new-user guide appears. It ignores null events, a destroyed fragment and
     * a guide that is already shown, then waits for the red-pocket amount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(useRedPocketMask: NewUserRedPocketMaskEvent?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        if (useRedPocketMask == null) {
            return
        }

        if (FragmentStateChecker.isDestroyed(this)) {
            return
        }

        if (hasShowGuideViewFragment) {
            return
        }

        // Type-8 users go through the gate, and other users are shown the guide directly unless
        // they are type 15. A type-15 user who is not type 8 gets no guide.
        DataCenter.getInstance().requestRedPocketAmount {
            if (UserUtil.isUserType8(it)) {
                // Shares the lock with checkShowGuide. Without it, the gate could be read as
                // closed, checkShowGuide could then find nothing parked and open the gate, and the
                // event parked afterwards would never be shown.
                synchronized(this@DramaMainFragment) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(useRedPocketMask)
                    } else {
                        // 此时掩码未显示，暂时缓冲
                        mDramaHolderBUIDone = useRedPocketMask
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else if (!UserUtil.isUserType15(it)) {
                showGuideViewFragment(useRedPocketMask)
            }
        }

    }

    /**
     * Shows a parked event right away and leaves the gate closed. With nothing parked, it opens
     * the gate so the next type-8 event is shown directly.
     */
    internal fun checkShowGuide() {
        synchronized(this) {
            val holderDone = mDramaHolderBUIDone
            if (holderDone != null) {
                showGuideViewFragment(holderDone)
            } else {
                isCanShowGuide.set(true)
            }
        }
    }

    /**
     * Builds the guide only once and keeps it in guideViewFragment. The callback and the lock-out
     * flags are therefore fixed by the amount at the first call, and later calls only schedule
     * another show.
     */
    private fun showGuideViewFragment(useRedPocketMask: NewUserRedPocketMaskEvent) {
        if (guideViewFragment == null) {
            guideViewFragment = GuideViewFragment.newInstance(object :
                GuideResultCallback<Boolean>() {
                // In mode five, or for user types 12, 13 and 14, the floating window opens only
                // when isOpenApp is not true, so null counts like false. For every other type it
                // always opens. The amount is read when the result arrives, not when the guide is
                // built.
                override fun onResult(isOpenApp: Boolean?) {
                    if (OperateModeUtil.getInstance().isCachedModeFive()) {
                        if (isOpenApp != true) {
                            showFloatWindow()
                        }
                    } else {
                        val amount = DataCenter.getInstance().redPocketAmount
                        when {
                            UserUtil.isUserType12(amount)
                                    || UserUtil.isUserType13(amount)
                                    || UserUtil.isUserType14(amount) -> {
                                // 强制引导
                                if (isOpenApp != true) {
                                    showFloatWindow()
                                }
                            }

                            else -> {
                                // 默认类型，直接开启浮窗
                                showFloatWindow()
                            }
                        }
                    }
                }
            })
            // Mode five and user types 12 to 14 lock the guide: back presses and taps on its mask
            // no longer dismiss it.
            if (OperateModeUtil.getInstance().isCachedModeFive()) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
            val amount = DataCenter.getInstance().redPocketAmount
            when {
                UserUtil.isUserType12(amount)
                        || UserUtil.isUserType13(amount)
                        || UserUtil.isUserType14(amount) -> {
                    // 强制引导
                    guideViewFragment?.setEnableBackPressed(false)
                    guideViewFragment?.setEnableDismissByClickTheMask(false)
                }
            }
        }

        // The show is handed to the task component instead of running inline. That is why
        // showGuideViewFragmentNow checks again that the fragment still exists.
        ComponentManager.getInstance()
            .getTaskComponent()
            .runTask(Runnable {
                showGuideViewFragmentNow(useRedPocketMask)
            })
    }

    /**
     * Does nothing when the guide was never built or this fragment is destroyed. Otherwise it
     * hands over the event and commits the guide into fra_container.
     */
    private fun showGuideViewFragmentNow(useRedPocketMask: NewUserRedPocketMaskEvent) {
        val fragment = guideViewFragment
        if (fragment == null || FragmentStateChecker.isDestroyed(this)) {
            return
        }

        fragment.setDramaHolderBUIDone(useRedPocketMask)
        // Uses the fragment manager this fragment belongs to and caps the guide at RESUMED.
        // commitAllowingStateLoss avoids the exception a commit after onSaveInstanceState would
        // throw, at the cost of the add being lost if state is restored.
        requireFragmentManager().beginTransaction()
            .add(R.id.fra_container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Set only after the commit, so a guide event arriving while the task is still pending is
        // not stopped by the early return in newUserRedPocketMaskEvent.
        hasShowGuideViewFragment = true
    }

    /**
     * viewpager 切换页面时处理浮窗
     */
    internal fun pageChangeForFloatWindow() {
        // The presenter decides asynchronously whether the floating window applies. If it does,
        // the web view is told the simple class name of the visible tab's fragment. Nothing
        // happens while detached or before the pager adapter exists.
        presenter.checkNeedShowFloatWindow {
            if (it) {
                activity?.let { activity ->
                    val viewPagerAdapter = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
                    val fragment = viewPagerAdapter?.getFragment(selectedPosition)
                    if (fragment != null) {
                        DramaCommonWebView.getInstance().onPageChanged(
                            activity,
                            fragment.javaClass.simpleName
                        )
                    }
                }
            }
        }
    }

    /**
     * 添加或删除遮罩
     */
    private fun showTabMask(bgColor: String?, animatorDuration: Long) {
        // Color.parseColor throws IllegalArgumentException for a malformed non-empty color, and
        // null or empty keeps the current background. The mask is made visible before the fade so
        // the fade to full opacity can be seen, and the navigation bar turns black.
        tabContainerMask?.let {
            if (bgColor.isNullOrEmpty().not()) {
                it.setBackgroundColor(Color.parseColor(bgColor))
            }

            it.visibility = View.VISIBLE
            activity?.let { activity ->
                BarUtils.setNavBarColor(
                    activity,
                    ContextCompat.getColor(it.context, R.color.color_000000)
                )
            }

            // Cancelling first lets a new fade start from whatever alpha a running show or hide
            // left behind. The listener is cleared so the hide listener's GONE step does not fire
            // at the end of this fade.
            it.animate()?.let { animate ->
                animate.cancel()
                animate.alpha(1f)
                animate.setListener(null)
                animate.duration = animatorDuration
                animate.interpolator = LinearInterpolator()
                animate.start()
            }
        }
    }

    /**
     * Mirror of showTabMask. It fades to transparent with a decelerating curve and sets the mask
     * to GONE only when the fade ends, so the fade stays visible while the navigation bar turns
     * white.
     */
    private fun hideTabMask(bgColor: String?, animatorDuration: Long) {
        tabContainerMask?.let {
            if (bgColor.isNullOrEmpty().not()) {
                it.setBackgroundColor(Color.parseColor(bgColor))
            }

            activity?.let { activity ->
                BarUtils.setNavBarColor(
                    activity,
                    ContextCompat.getColor(it.context, R.color.color_ffffff)
                )
            }

            it.animate()?.let { animate ->
                animate.cancel()
                animate.alpha(0f)
                animate.setListener(getHideTabMaskAnimationListener {
                    it.visibility = View.GONE
                })
                animate.duration = animatorDuration
                animate.interpolator = DecelerateInterpolator(1f)
                animate.start()
            }
        }

    }

    /**
     * Creates the listener on the first call and reuses it afterwards. Only the ending lambda from
     * that first call is ever invoked.
     */
    private fun getShowTabMaskAnimationListener(ending: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    ending()
                }
            }
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * Same caching as the show listener. hideTabMask always passes a lambda hiding the same mask
     * view, so the first captured one stays valid.
     */
    private fun getHideTabMaskAnimationListener(ending: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    ending()
                }
            }
        }
        return hideTabMaskAnimationListener!!
    }

    /**
     * Backing fields for the two cached animation listeners above.
     */
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null

    /**
     * The grid gets one column per tab so all tabs fit on one row. GridLayoutManager rejects a
     * span count below 1, so tabList must not be empty.
     */
    override fun showTabPage(tabList: List<MainTab>) {
        weatherTabContainer?.let {
            it.setLayoutManager(
                GridLayoutManager(
                    it.getContext(),
                    tabList.size
                )
            )
            tabAdapter = MainTabAdapter().apply {
                // A click jumps to the page without animation and tracks the index. onPageSelected
                // then updates the tab highlight and selectedPosition.
                setOnItemClickListener { _, _, position ->
                    viewPager?.setCurrentItem(position, false)
                    MainTabTracker.trackTabClick(position)
                }
            }
            it.adapter = tabAdapter
            tabAdapter?.setNewData(tabList)
        }

        viewPager?.let {
            // A limit equal to the tab count keeps every page alive, so switching tabs never
            // recreates a page. ViewPager2 also rejects a limit of 0, which is another reason an
            // empty list fails.
            it.offscreenPageLimit = tabList.size
            // The adapter returns the fragments already held by the MainTab objects, so
            // getFragment(position) gives the live page instance.
            it.adapter = TabNewsFragmentFragmentStateAdapter(this, tabList)
            // The first onPageSelected call only updates the tab row and selectedPosition. The
            // floating-window refresh, switch-ad check and fuli tracking start from the second
            // call, so the initial page selection does not trigger them.
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                private var viewpageInitFinish = false
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    refreshTabUI(tabList, position)
                    selectedPosition = position

                    if (viewpageInitFinish) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        pageChangeForFloatWindow()

                        checkShowSwitchAd(position)

                        checkSensorsTrack(position)
                    }
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }
            })
        }
    }

    /**
     * Flips isSelected on the shared MainTab objects and redraws only rows whose state changed.
     * For example, moving from tab 0 to tab 2 among three tabs notifies rows 0 and 2 and leaves
     * row 1 alone.
     */
    private fun refreshTabUI(tabList: List<MainTab>, curPosition: Int) {
        tabList.forEachIndexed { index, tab ->
            val oldTabSelected = tab.isSelected
            tab.isSelected = index == curPosition
            if (oldTabSelected != tab.isSelected) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Adds a full-size loading overlay on top of the root and starts its Lottie animation on the
     * UI thread. Nothing happens when the root is not a ViewGroup or the context is gone.
     */
    override fun showNewUserRedPocketLoadingView() {
        ThreadHelper.runOnUiThread {
            if (view is ViewGroup) {
                context?.let {
                    newUserRedPocketLoadingView = NewUserRedPocketLoadingView(it)
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView, layoutParams)
                    newUserRedPocketLoadingView?.playLottie()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    EventTracker.trackShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                }
            }
        }
    }

    /**
     * Removes and forgets the overlay. Calling it again, or before a show, is a no-op.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        ThreadHelper.runOnUiThread {
            newUserRedPocketLoadingView?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView = null
            }
        }
    }

    /**
     * Same flow as the first loading overlay, with the second overlay type and its own animation
     * call.
     */
    override fun showNewUserRedPocketLoadingView2() {
        ThreadHelper.runOnUiThread {
            if (view is ViewGroup) {
                context?.let {
                    newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(it)
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView2, layoutParams)
                    newUserRedPocketLoadingView2?.playLottieAnimation()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    EventTracker.trackShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                }
            }
        }
    }

    /**
     * Removes and forgets the second overlay. A later call is a no-op.
     */
    override fun dismissNewUserRedPocketLoadingView2() {
        ThreadHelper.runOnUiThread {
            newUserRedPocketLoadingView2?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    /**
     * Returns true both when the dialog was never created and when it exists but is not showing.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        return newUserRedPocketDialog?.isShowing != true
    }

    /**
     * Acts only on an existing dialog. Before showNewUserRedPocketDialog has created one, this
     * does nothing.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        ThreadHelper.runOnUiThread {
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

    /**
     * Creates the unlock dialog once and wires its open, open-timeout and back actions to the
     * dialog*Action methods. Every call resets the timer flag and shows it again.
     */
    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        ThreadHelper.runOnUiThread {
            activity?.let { activity ->
                if (newUserRedPocketDialog == null) {
                    val dialog = UnlockDramaDialog(activity)
                    newUserRedPocketDialog = dialog
                    dialog.setEnableBackPressedCancel(true)
                    dialog.setOpenRunnable { dialogOpenAction() }
                    dialog.setOpenTimeOutRunnable { dialogOpenTimeoutAction() }
                    dialog.setBackPressedRunnable { dialogBackAction() }
                }
                newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val amount = DataCenter.getInstance().redPocketAmount
                // Skip-ad-loading users get 7 as the third show argument and everyone else gets 4.
                if (UserUtil.isSkipAdLoadingUser(amount)) {
                    newUserRedPocketDialog?.show(null, null, 7)
                } else {
                    newUserRedPocketDialog?.show(null, null, 4)
                }
                EventTracker.trackShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
            }
        }
    }

    override fun pauseNewUserRedPocketDialogOpenTimber() {
        ThreadHelper.runOnUiThread {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        ThreadHelper.runOnUiThread {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * Waits for the red-pocket amount, then picks one path. isClose dismisses the unlock dialog
     * and refreshes the floating window without using awardBean. Otherwise type-8 users see the
     * weak-net success view and all other users the strong-net dialog with its timer started.
     */
    override fun receiveAward(isClose: Boolean, awardBean: AwardResult?) {
        DataCenter.getInstance().requestRedPocketAmount { redPocketAmount ->
            if (isClose) {
                newUserRedPocketDialog?.dismiss()
                pageChangeForFloatWindow()
            } else if (UserUtil.isUserType8(redPocketAmount)) {
                showWeakNetEarnNewUserRedPocketSuccessView(awardBean)
            } else {
                showStrongNetEarnNewUserRedPocketSuccessDialog(awardBean, true)
            }
        }

    }

    /**
     * Shows the floating web view only while attached to an activity.
     */
    override fun showFloatWindow() {
        activity?.let {
            DramaCommonWebView.getInstance().show(it)
        }
    }

    /**
     * true builds a new tip on the UI thread when the root is a ViewGroup and a context exists.
     * false schedules a floating-window refresh one second later. Both paths set
     * checkTipShowFinish.
     */
    override fun showNewUserTip(show: Boolean) {
        if (show) {
            if (view is ViewGroup) {
                context?.let {
                    ThreadHelper.runOnUiThread {
                        showNewUserTipNow(it)
                    }
                }
            }
        } else {
            ThreadHelper.runOnUiThreadDelayed(
                Runnable {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    pageChangeForFloatWindow()
                }, 1000L
            )
        }
        checkTipShowFinish = true
    }

    /**
     * Fills the shared success dialog from the award. Each param takes the AwardResult field on
     * its own line, with 0 or 0.0 when detail or that field is null.
     */
    internal fun showStrongNetEarnNewUserRedPocketSuccessDialog(
        detail: AwardResult?,
        autoStartOpenTimber: Boolean
    ) {
        newUserRedPocketSuccessDialog.let {
            val params = SuccessDialogParams()
            params.name = detail?.awardName
            params.time = detail?.awardDesc
            params.timestamp = detail?.awardTime ?: 0L
            params.type = detail?.awardTimestamp ?: 0L
            params.cost = detail?.awardType ?: 0
            params.amount = detail?.awardAmount ?: 0.0
            params.count = detail?.awardCost ?: 0.0
            params.balance = detail?.awardBalance ?: 0.0
            params.tag = detail?.awardTag
            params.num = detail?.awardCount ?: 0
            it.setParams(params)
        }
        // The auto path shows the experience row, sets its texts and routes both confirm and
        // cancel through closeOrGoRunnable. It shows at once and posts PopupShownEvent 300 ms
        // later.
        if (autoStartOpenTimber) {
            newUserRedPocketSuccessDialog.apply {
                setShowExp(true)

                setBalanceDesc(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                setButtonText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                setOnConfirm { _: IntArray?, _: IntArray? ->
                    EventTracker.trackClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    closeOrGoRunnable(this@DramaMainFragment)
                }

                setOnCancel { _: IntArray?, _: IntArray? ->
                    EventTracker.trackClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    closeOrGoRunnable(this@DramaMainFragment)
                }

                EventTracker.trackShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )

                show()

                ThreadHelper.runDelayed({
                    EventBus.getDefault().post(PopupShownEvent())
                }, 300L)
            }
        } else {
            // The other path hides the experience row and picks the button text from the
            // force-login check. The dialog appears only once DramaUtil.whenReady calls back, and
            // only the confirm action is set here.
            newUserRedPocketSuccessDialog.setShowExp(false)

            DataCenter.getInstance().checkForceLogin { forceLogin ->
                if (forceLogin) {
                    newUserRedPocketSuccessDialog.setButtonText(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                } else {
                    newUserRedPocketSuccessDialog.setButtonText(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                DramaUtil.whenReady { _, _ ->
                    newUserRedPocketSuccessDialog
                        .setOnConfirm { _: IntArray?, _: IntArray? ->
                            closeOrGoRunnable(this@DramaMainFragment)
                        }
                    newUserRedPocketSuccessDialog.show()
                }

            }
        }
    }

    /**
     * Builds the unlock success view on the UI thread and adds it full-size to the root. The view
     * removes itself and clears its field through the DismissListener.
     */
    override fun showNewUserUnLockSuccessTip() {
        if (view is ViewGroup) {
            context?.also {
                fun showNewUserUnLockSuccess() {
                    newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(it)

                    // Aligns the view's animation with the first tab's dramaDataTop when that page
                    // implements DramaDataTopProvider and the value is positive. The cast is
                    // unchecked, so this must run after showTabPage has set the adapter.
                    viewPager?.let { pager ->
                        (pager.adapter as TabNewsFragmentFragmentStateAdapter).getFragment(
                            0
                        ).also { fragment ->
                            if (fragment is DramaDataTopProvider) {
                                val dataTop = fragment.dramaDataTop
                                if (dataTop > 0) {
                                    newUserTipUnlockSuccessView!!.setAnimatorTopMargin(dataTop)
                                }
                            }
                        }
                    }

                    newUserTipUnlockSuccessView!!.listener = (object :
                        NewUserTipUnlockSuccessView.DismissListener {
                        override fun onDismiss(selfView: View) {
                            selfView.visibility = View.GONE
                            (view as? ViewGroup)?.removeView(selfView)
                            newUserTipUnlockSuccessView = null
                        }
                    })

                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    (view as? ViewGroup)?.addView(
                        newUserTipUnlockSuccessView,
                        layoutParams
                    )

                }

                ThreadHelper.runOnUiThread {
                    showNewUserUnLockSuccess()
                }
            }
        }
    }

    /**
     * 成功弹窗关闭或点击按钮后的处理
     */
    private fun closeOrGoRunnable(mDramaMainFragment: DramaMainFragment) {
        // The argument is always this fragment. The floating window is refreshed only after the
        // amount request calls back.
        DataCenter.getInstance().requestRedPocketAmount {
            mDramaMainFragment.pageChangeForFloatWindow()
        }
    }

    /**
     * Shows the full-size weak-net success view on the UI thread, provided the root is a ViewGroup
     * and a context exists. Close leads on to the new-user tip and go leads on to the
     * floating-window refresh.
     */
    internal fun showWeakNetEarnNewUserRedPocketSuccessView(detail: AwardResult?) {
        fun showWeakNetEarnNow(context: Context) {
            dismissWeakNetEarnNewUserRedPocketSuccessView()

            if (weakNetEarnNewUserRedPocketSuccessView == null) {
                val successView = NewUserRedPocketSuccessView(context)
                successView.apply {
                    setCloseCallback {
                        dismissWeakNetEarnNewUserRedPocketSuccessView()
                        showNewUserTip(true)
                    }
                    setGoCallback {
                        dismissWeakNetEarnNewUserRedPocketSuccessView()
                        pageChangeForFloatWindow()
                    }
                }
                weakNetEarnNewUserRedPocketSuccessView = successView
            }
            // The balance text is the award amount as a string, or an empty string when detail or
            // its amount is null.
            weakNetEarnNewUserRedPocketSuccessView?.setBalanceNum(
                "${detail?.awardAmount ?: ""}"
            )
            ComponentManager.getInstance().getTaskComponent().runTask(Runnable {
                EventTracker.trackShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
            })
            (view as? ViewGroup)?.addView(
                weakNetEarnNewUserRedPocketSuccessView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // After adding the view it also shows a CPOnSPage ad for the current group label,
            // without a listener.
            activity?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + GroupLabelProvider.groupLabel
                CPOnSPage.show(it, GroupLabelProvider.groupLabel)
            }
        }

        if (view is ViewGroup) {
            context?.also { c ->
                ThreadHelper.runOnUiThread {
                    showWeakNetEarnNow(c)
                }
            }
        }

        // PopupShownEvent is posted 300 ms later even when the view could not be added.
        ThreadHelper.runDelayed({
            EventBus.getDefault().post(PopupShownEvent())
        }, 300L)
    }

    /**
     * The lambda keeps the instance seen at call time, so it removes that view even if the field
     * has changed meanwhile. The field is cleared on the UI thread.
     */
    internal fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        weakNetEarnNewUserRedPocketSuccessView?.let { finalNewUserTipSuccessView ->
            ThreadHelper.runOnUiThread {
                finalNewUserTipSuccessView.visibility = View.GONE
                (view as? ViewGroup)?.removeView(finalNewUserTipSuccessView)
                weakNetEarnNewUserRedPocketSuccessView = null
            }
        }
    }

    /**
     * Leaving tab 0 turns the switch-ad flag off and may show a switch ad for the new page, while
     * returning to tab 0 turns the flag back on. For example, the first move to tab 1 asks
     * TabSwitchUtil once; if the answer is true, tab 1's class name is checked, and a later move
     * to tab 2 reuses that cached true without asking again.
     */
    private fun checkShowSwitchAd(position: Int) {
        if (position > 0) {
            TabSwitchUtil.instance.setSwitchAdEnabled(false)
            val needShow = needShowSwitchAd
            if (needShow == null) {
                TabSwitchUtil.instance.isNeedShowSwitchAd { need ->
                    needShowSwitchAd = need
                    if (need) {
                        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)
                            ?.getFragment(position)
                        activity?.let {
                            TabSwitchUtil.instance.checkShowSwitchAd(
                                it,
                                fragment?.javaClass?.simpleName ?: ""
                            )
                        }
                    }
                }
            } else if (needShow == true) {
                val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)
                    ?.getFragment(position)
                activity?.let {
                    TabSwitchUtil.instance.checkShowSwitchAd(
                        it,
                        fragment?.javaClass?.simpleName ?: ""
                    )
                }
            }
        } else if (position == 0) {
            TabSwitchUtil.instance.setSwitchAdEnabled(true)
        }
    }

    /**
     * Hands ViewPager2 the fragment stored in each MainTab. getFragment and createFragment return
     * the same object, and an index outside tabs throws IndexOutOfBoundsException.
     */
    class TabNewsFragmentFragmentStateAdapter(
        fragment: Fragment,
        val tabs: List<MainTab>
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return tabs.size
        }

        fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }
    }

    /**
     * 显示新用户气泡
     */
    private fun showNewUserTipNow(context: Context) {
        // Stores the tip in newUserTipView as soon as it is built, so onBackPressed and onResume
        // see it. The tip puts itself on screen through onAddView, and its listener drives every
        // later step.
        this.newUserTipView = NewUserTipView(context).apply {
            setDramaListener(object : NewUserTipView.DramaListener {
                // Both the manual and the auto button close the tip with true once the amount
                // request calls back.
                override fun onBtnClick() {
                    DataCenter.getInstance().requestRedPocketAmount {
                        newUserTipView?.close(true)
                    }
                }

                override fun onAutoBtnClick() {
                    DataCenter.getInstance().requestRedPocketAmount {
                        newUserTipView?.close(true)
                    }
                }

                override fun onUnlockSuccess() {
                    showNewUserUnLockSuccessTip()
                }

                // The tip is hidden first. When realEnd is false the floating window is refreshed,
                // then the tip is removed and the field cleared, which re-enables the refresh in
                // onResume.
                override fun onDismiss(tipView: View, realEnd: Boolean) {
                    tipView.visibility = View.GONE

                    if (!realEnd) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pageChangeForFloatWindow()
                    }
                    (this@DramaMainFragment.view as? ViewGroup)?.removeView(
                        tipView
                    )
                    this@DramaMainFragment.newUserTipView = null
                }

                override fun onAddView(tipView: View) {
                    (this@DramaMainFragment.view as? ViewGroup)?.addView(
                        tipView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            })
        }

    }

    /**
     * On show, the mask is skipped when the route is the drama-detail or welfare alias and the
     * lowercased name of the visible fragment lacks that route's key. Every other show, and every
     * hide, goes through to the mask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(showIndicator: TabMaskEvent) {
        if (showIndicator.show) {
            val adapter = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
            val fragment = adapter?.getFragment(selectedPosition)
            val className = (fragment?.javaClass?.simpleName ?: "").lowercase()
            // A null routePath falls back to a decoded default before the alias comparisons.
            val routePath = showIndicator.routePath
                ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())

            if (DramaRouterPath.getDramaDetailRouteAlias() == routePath
                && !className.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                return
            }
            if (DramaRouterPath.getWelfareRouteAlias() == routePath
                && !className.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                return
            }

            showTabMask(showIndicator.bgColor, showIndicator.duration)
        } else {
            hideTabMask(showIndicator.bgColor, showIndicator.duration)
        }
    }

    /**
     * Removes and forgets the ad loading view. Calling it again is a no-op.
     */
    internal fun dismissAdLoadingAnimatorView() {
        if (dramaAdLoadingView != null) {
            (view as? ViewGroup?)?.removeView(dramaAdLoadingView)
            dramaAdLoadingView = null
        }
    }

    /**
     * Skip-ad users go straight to the presenter's new-user award. Others get a full-size ad
     * loading view that removes itself when its result callback fires.
     */
    private fun showAdLoadingAnimatorView() {
        if (view is ViewGroup) {
            context?.also { c ->
                DataCenter.getInstance().requestRedPocketAmount {
                    if (UserUtil.isSkipAdLoadingUser(it)) {
                        presenter.receiveNewUserAward()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        dramaAdLoadingView = DramaAdLoadingView(c)
                        dramaAdLoadingView!!.setResultCallback {
                            dismissAdLoadingAnimatorView()
                        }

                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        (view as ViewGroup).addView(dramaAdLoadingView, layoutParams)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
        }
    }

    /**
     * Tracks the open click and then shows the ad loading flow.
     */
    private fun dialogOpenAction() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        EventTracker.trackClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
        showAdLoadingAnimatorView()
    }

    /**
     * The timeout ends the same way as a manual open, with only different tracking keys.
     */
    private fun dialogOpenTimeoutAction() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        EventTracker.trackClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
        showAdLoadingAnimatorView()
    }

    /**
     * A back press on the unlock dialog requests the award with isClose true. The dialog is
     * dismissed after the amount request calls back.
     */
    private fun dialogBackAction() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        EventTracker.trackClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
        presenter.receiveAward(true)
        DataCenter.getInstance().requestRedPocketAmount {
            newUserRedPocketDialog?.dismiss()
        }
    }

    /**
     * 显示双倍红包成功弹窗
     */
    internal fun showDoubleItSuccessRedEnvelopeViewDialog(detail: AwardResult?) {
        // The dialog and its setup are built only once. The amount shown comes from the first
        // call's detail, and later calls reshow the same dialog.
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            // apply returns the context, so the also block runs only when a context exists. With
            // no context, the dialog stays null and the show below is skipped.
            context?.apply {
                doubleItSuccessRedEnvelopeViewDialog = DoubleItSuccessRedEnvelopeViewDialog(this)
            }?.also {
                doubleItSuccessRedEnvelopeViewDialog?.setGoTvText(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )

                val doubleItRedpack: ProgressRedpackBean = ProgressRedpackBean()
                doubleItRedpack.amount = detail?.awardAmount ?: 0.0
                doubleItSuccessRedEnvelopeViewDialog?.setProgressRedpackBean(doubleItRedpack)

                // Close and go both track a click and make doubleItRedEnvelopeView visible after
                // the double-it state check calls back.
                doubleItSuccessRedEnvelopeViewDialog?.setCloseRunnable { _: IntArray? ->
                    EventTracker.trackClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.getInstance().checkDoubleItState {
                        doubleItRedEnvelopeView?.visibility = View.VISIBLE
                    }
                }

                doubleItSuccessRedEnvelopeViewDialog?.setGoRunnable { _: IntArray? ->
                    EventTracker.trackClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.getInstance().checkDoubleItState {
                        doubleItRedEnvelopeView?.visibility = View.VISIBLE
                    }
                }
            }
        }

        // The show tracking and the PopupShownEvent 300 ms later happen even when the dialog could
        // not be built.
        EventTracker.trackShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)

        doubleItSuccessRedEnvelopeViewDialog?.show()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ThreadHelper.runDelayed(
            {
                EventBus.getDefault().post(PopupShownEvent())
            },
            300L
        )
    }

    /**
     * Builds the purchase fragment through ARouter only when none is cached. A cached instance
     * keeps the extra values from the call that built it.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            val extraValue = if (isNewUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // Users in any test group get DramaInnerBuyFragmentB and others DramaInnerBuyFragment.
            // The unchecked cast throws if navigation returns null or another type.
            innerBuyFragment = if (UserGroupTestManager.getInstance().hasAnyTestGroup()) {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extraValue)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragmentB
            } else {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extraValue)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragment
            }
        }
        return innerBuyFragment!!
    }

    /**
     * Adds the purchase fragment into fra_container through the manager captured at call time,
     * capped at RESUMED.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        val fragmentManager = requireFragmentManager()
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val fragment = innerBuyFragment(isNewUser)
        innerBuyFragment = fragment
        // On finish, only a non-close finish tells the presenter. In both cases the fragment is
        // removed and the field cleared, so the next call builds a fresh one with the current
        // isNewUser.
        fragment.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onInnerBuyFinish(fragment: Fragment, fromClose: Boolean) {
                if (!fromClose) {
                    presenter.onInnerBuyFinished()
                }

                fragmentManager.beginTransaction().remove(fragment)
                    .commitAllowingStateLoss()
                innerBuyFragment = null
            }
        })
        fragmentManager.beginTransaction()
            .add(R.id.fra_container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()

    }

}
