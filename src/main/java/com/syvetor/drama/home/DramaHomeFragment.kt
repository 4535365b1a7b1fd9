/*
 * Runs the home screen. It shows a balance and level header, a horizontal "recent watch" strip,
 * and a tab bar paired with a ViewPager2 of per-category detail pages. View lifecycle hooks and
 * click handlers ask DramaHomePresenter for data, and the presenter answers through the
 * DramaHomeView callbacks below, which fill the shared lists and update views. The category list
 * in dramaListByHeatList feeds the tabs, the pager adapter and each detail page. Recent-watch view
 * holders are tracked in pageItemViewHolder so that resume and scroll-stop events can be forwarded
 * to whichever ones are on screen.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DimenUtil
import unnamed.DramaDataFragment
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaListGroup
import unnamed.DramaTracker
import unnamed.EnvironmentChecker
import unnamed.EventReporter
import unnamed.FloatWindowShowEvent
import unnamed.MediaLoader
import unnamed.RequestManagerProvider
import unnamed.SearchTracker
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.UserProfile

class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, DramaDataFragment {

    private val TAG =StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each of these getters runs findViewById on every access, so it returns null before the view
     * is created or after it is destroyed; callers use safe calls for that reason.
     */
    private val refreshLayout: SmartRefreshLayout? get() = view?.findViewById(R.id.refresh_layout)
    private val searchLl: LinearLayout? get() = view?.findViewById(R.id.search_ll)
    private val searchTv: TextView? get() = view?.findViewById(R.id.search_tv)
    private val amountTv: TextView? get() = view?.findViewById(R.id.amount_tv)
    private val recentWatchTitleTv: TextView? get() = view?.findViewById(R.id.recent_watch_title_tv)
    private val recentWatchRecyclerView: RecyclerView? get() = view?.findViewById(R.id.recent_watch_recycler_view)
    private val dramaViewPager: ViewPager2? get() = view?.findViewById(R.id.drama_view_pager)
    private val tabLayout: TabLayout? get() = view?.findViewById(R.id.drama_tab_layout)
    private val withdrawTv: TextView? get() = view?.findViewById(R.id.withdraw_tv)
    private val pageLoadingView: View? get() = view?.findViewById(R.id.page_loading)
    private val userLevelCl: ViewGroup? get() = view?.findViewById(R.id.user_level_cl)
    private val userHeadIv: ImageView? get() = view?.findViewById(R.id.user_head_iv)
    private val userLevelNumTv: TextView? get() = view?.findViewById(R.id.user_level_num_tv)
    private val userLevelTextTv: TextView? get() = view?.findViewById(R.id.user_level_text_tv)
    private val myPocketTextTv: TextView? get() = view?.findViewById(R.id.my_pocket_text_tv)
    private val amountUnitTv: TextView? get() = view?.findViewById(R.id.amount_unit_tv)

    /**
     * Backing data for the recent-watch adapter; it is replaced wholesale in
     * dramaListHistoryCallback.
     */
    private val recentWatchList = mutableListOf<DramaItem>()
    /**
     * Category groups from the last list callback; the tab count, pager item count and tab titles
     * are all read by index from this list.
     */
    private val dramaListByHeatList = mutableListOf<DramaListGroup>()
    /**
     * Looked up by pager position in getCacheFragment before a new detail page is built.
     */
    private var fragments: HashMap<Int, DramaHomeDetailFragment> = hashMapOf()
    /**
     * Tab widths used in the tab configuration strategy: dp80 for the first tab, dp69 for middle
     * tabs and dp49 for the last one.
     */
    private val dp80 = DimenUtil.getDimen(R.dimen.gz_dp_80)
    private val dp69 = DimenUtil.getDimen(R.dimen.gz_dp_69)
    private val dp49 = DimenUtil.getDimen(R.dimen.gz_dp_49)

    override fun newBasePresenter(): DramaHomePresenter {
        // Creates the presenter, assigns it to presenter inside apply, and attaches this fragment
        // as its view so the callbacks below receive results.
        return DramaHomePresenter().apply {
            presenter = this
            setView(this@DramaHomeFragment)
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    /**
     * Set by the pull-to-refresh listener; while it is true, the next list, balance or history
     * callback stops the refresh header.
     */
    private var isRefresh = false
    /**
     * Clearing the flag after finishRefresh means that, of several callbacks arriving after one
     * refresh, only the first one calls finishRefresh.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Runs on every resume rather than once, so the balance, watch history, user info and level
     * are fetched again each time the user comes back to this screen.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestBalanceInfo()
        presenter.requestDramaListHistory()
        presenter.fetchUserInfo(true)
        presenter.checkAndRefreshUserLevel()
        // Forwards resume to the recent-watch holders that are currently bound.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    private fun getCacheFragment(position: Int): Fragment {
        // Returns a cached page for this position if there is one; otherwise it builds a page
        // titled with that group's typeName and hands it the whole group list, not only its own
        // group.
        return fragments[position] ?: DramaHomeDetailFragment.newFragment(dramaListByHeatList[position].typeName).apply {
            setDramaList(dramaListByHeatList)
            // The recommend flag is true only for position 0, and only when UserGroupTestManager
            // reports an app channel; every other page gets false.
            userByRecommend = (if (UserGroupTestManager.instance.hasAppChannel()) {
                position == 0
            } else {
                false
            })
        }
    }

    /**
     * Holder for one recent-watch card showing the cover, name, last watched episode and episode
     * count.
     */
    class RecentWatchHolderDrama(itemView: View): DramaBaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(item: DramaItem, i: Int) {
            super.onBind(item, i)
            setModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The module order is 1-based, so the card at adapter position 0 is reported as order
            // 1.
            setModuleOrder(i + 1)

            MediaLoader.loadImageSimple(itemView.context, coverRiv, item.bannerUrl)
            titleTv?.text = item.name

            var watchedNoText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            watchedNoTv?.text = watchedNoText

            totalNoTv?.text = "" + item.episodeCount() + ""

            // Stores the adapter position on the item view, where other code can read it back from
            // the view.
            itemView.tag = i
            itemView.setOnClickListener { view ->
                val num = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Tracks the click with the 1-based position and then opens playback for this
                // drama at that same position.
                DramaTracker.trackDramaClick(item, num, i + 1)

                if (view != null) {
                    DramaPlayActivity.startDramaPlay(
                        item.dramaId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        i + 1,
                        "",
                        itemView.context
                    )
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

    }

    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolderDrama>? = null
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolderDrama>() {

                // Counts are read live from recentWatchList, so every change to that list has to
                // be followed by a notify call, as dramaListHistoryCallback does.
                override fun getItemCount(): Int = recentWatchList.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentWatchHolderDrama {
                    val viewHolder = RecentWatchHolderDrama(
                        LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    )
                    // A holder joins pageItemViewHolder when it is created, so it receives resume
                    // and scroll-stop calls.
                    pageItemViewHolder.add(viewHolder)
                    viewHolder.setRecyclerView(recyclerView)
                    return viewHolder
                }

                override fun onBindViewHolder(holder: RecentWatchHolderDrama, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing the holder before adding it again keeps one entry per holder and
                    // moves it to the end of the list.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onViewRecycled(holder: RecentWatchHolderDrama) {
                    super.onViewRecycled(holder)
                    // Recycled holders are dropped so they stop receiving resume and scroll-stop
                    // calls.
                    pageItemViewHolder.remove(holder)
                }
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Fires only on a change into IDLE. The stored last state starts at -1, so the
                    // first settle after any drag or fling notifies the holders once, and repeated
                    // IDLE reports do not.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        for (mutableEntry in pageItemViewHolder) {
                            mutableEntry.onScrollStop()
                        }
                    }

                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })

            recyclerView.adapter = recentWatchAdapter
            // Fixed size lets item inserts and removals skip remeasuring the RecyclerView itself.
            recyclerView.setHasFixedSize(true)
            val spaceSize1 = DimenUtil.getDimen(R.dimen.gz_dp_8)
            val spaceSize2 = DimenUtil.getDimen(R.dimen.gz_dp_12)
            recyclerView.addItemDecoration(SpaceItemDecoration(spaceSize1, spaceSize2, spaceSize1))
        }
    }

    private fun initTabLayout() {
        tabLayout?.let {
            // Adds one tab per category group; the long-click handler returns true, which consumes
            // long presses on the tab.
            for (i in dramaListByHeatList.indices) {
                val tab = it.newTab()
                tab.view.setOnLongClickListener {
                    true
                }
                tab.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                it.addTab(tab)
            }
        }

        dramaViewPager?.let {
            // Keeps one page on each side of the current page alive.
            it.offscreenPageLimit = 1
            it.adapter = object : FragmentStateAdapter(this@DramaHomeFragment) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }

        // Called by TabLayoutMediator for each pager position to set that tab's title and custom
        // layout.
        val tabStrategyCallback = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = dramaListByHeatList[position].typeName

            tab.setCustomView(R.layout.gz_drama_home_tab)
            tab.customView?.let {
                val tabContent = it.findViewById<RelativeLayout>(R.id.tab_content)
                val line = it.findViewById<View>(R.id.line)

                // Position 0 is checked first, so with a single category that tab gets the
                // first-tab layout: 80dp wide, left-aligned, with the line shown. Only the last
                // tab of two or more hides its line.
                if (position == 0) {
                    (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                    it.layoutParams.width = dp80
                    line.visibility = View.VISIBLE
                } else if (position == dramaListByHeatList.size - 1) {
                    (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                    it.layoutParams.width = dp49
                    line.visibility = View.INVISIBLE
                } else {
                    (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                    it.layoutParams.width = dp69
                    line.visibility = View.VISIBLE
                }
                it.requestLayout()
            }

            // Styles the tab as selected only at position 0, which matches the pager's starting
            // page.
            updateTabTextView(tab, position == 0)
        }


        if (tabLayout != null && dramaViewPager != null) {
            // The mediator and the selection listener are attached only when both views exist; the
            // listener restyles the tabs as the selection changes.
            TabLayoutMediator(tabLayout!!, dramaViewPager!!, tabStrategyCallback).attach()
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(p0: TabLayout.Tab?) {

                    p0?.let {
                        updateTabTextView(p0, true)
                    }

                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, p0)
                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {
                    p0?.let {
                        updateTabTextView(p0, false)
                    }
                }

                override fun onTabReselected(p0: TabLayout.Tab?) {

                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers for EventBus so that refreshBalanceEvent receives FloatWindowShowEvent posts.
        EventBus.getDefault().register(this)

        initView()

        // The loading view stays visible until allDramaListByHeatTypeCallback hides it.
        showLoading()

        requestData()

        EventReporter.endTracking()

        // The launch event is tracked from the app provider's init callback, not directly here.
        ComponentManager.instance.getAppProvider().addInitCallback {
            SensorsEventReporter.trackAppLaunch()
        }
    }

    override fun initView() {
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull-to-refresh reloads the user mode and the category lists, then marks the refresh
        // as pending so a later callback can close the header.
        refreshLayout?.setOnRefreshListener {
            requestData()

            isRefresh = true
        }

        searchLl?.setOnClickListener {
            SearchTracker.reportPageShow()

            activity?.let {
                DramaSearchActivity.startActivity(
                    it
                )
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Login is skipped only when the activity matches EnvironmentChecker's primary tag and the
        // cached user mode equals the decoded value; in every other case, including a missing
        // activity or no cached info, presenter.login() runs.
        userLevelCl?.setOnClickListener {
            var needLogin = true

            activity?.let {
                val userMode = DataCenter.instance.cachedDramaInfo?.userMode
                if (EnvironmentChecker.matchesPrimaryTag(it) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == userMode) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    needLogin = false
                }
            }

            if (needLogin) {
                presenter.login()
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        withdrawTv?.setOnClickListener {
            // The withdraw action is decided by WithdrawClickCallback once DataCenter supplies the
            // user mode; the fragment is passed to that callback.
            DataCenter.instance.getUserMode(WithdrawClickCallback(this))

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        initRecentWatchRecyclerView()
    }

    /**
     * Adds the title's top to the refresh layout's top, for example 100 + 40 = 140 px; a missing
     * view counts as 0.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    private fun requestData() {
        presenter.requestUserMode()
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Replaces the category list and then rebuilds the tabs and pager from it, so the list must be
     * filled before initTabLayout runs.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaListGroup>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()

        setNumOneDramaName(dramaTypeList)
    }

    /**
     * Uses the name of the first drama in the first group as the search box text and as
     * DramaUtil's source. Empty groups and a null or empty name leave both unchanged.
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaListGroup>) {
        if (!dramaTypeList.isNullOrEmpty() && !dramaTypeList[0].dramaList.isNullOrEmpty()) {
            val name = dramaTypeList[0].dramaList[0].name
            if (name != null && name.isNotEmpty()) {
                DramaUtil.setSource(name)
                searchTv?.text = name
            }
        }
    }

    override fun balanceInfoCallback(info: UserProfile.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        amountTv?.text = info.showBalance
    }

    /**
     * The selected style uses bold text and a visible underline, and the unselected style uses
     * normal text. INVISIBLE keeps the underline's space, so the tab height does not change as the
     * selection moves.
     */
    private fun updateTabTextView(tab: TabLayout.Tab?, isSelect: Boolean) {
        tab?.customView?.let {
            if (isSelect) {
                val textView = it.findViewById<TextView>(android.R.id.text1)
                val underLineView = it.findViewById<View>(R.id.under_line)
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLineView.visibility = View.VISIBLE
            } else {
                val textView = it.findViewById<TextView>(android.R.id.text1)
                val underLineView = it.findViewById<View>(R.id.under_line)
                underLineView.visibility = View.INVISIBLE
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Delivered on the main thread; each event triggers a fresh balance request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: FloatWindowShowEvent) {
        presenter?.requestBalanceInfo()
    }

    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.text = userLevel.toString()
    }

    /**
     * The level panel is shown only for user modes that DataCenter treats as the lottery-and-level
     * withdraw version; any other mode, including null as far as DataCenter allows, hides it.
     */
    override fun userModeCallback(userMode: String?) {
        if (DataCenter.instance.isLotteryAndLevelWithdrawVersion(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
        // A null or empty URL shows the default head icon; any other URL is loaded through Glide
        // with a circle crop.
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.let {
                RequestManagerProvider.getRequestManager(it.context)
                    .load(userIconUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(it)
            }
        }
    }


    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        // Skips the update when the first drama's id and totalCount both match the current first
        // item. Changes further down the list are then ignored until the head item changes.
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 &&
            recentWatchList[0].dramaId == dramaList[0].dramaId &&
            recentWatchList[0].totalCount == dramaList[0].totalCount) {
            return
        }

        // Old rows are reported as removed before new ones are inserted. For example, 3 old items
        // and 5 new ones give notifyItemRangeRemoved(0, 3) followed by notifyItemRangeInserted(0,
        // 5).
        if (recentWatchList.isNotEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }

        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }

        // An empty history hides both the title and the strip, which also changes the value
        // returned by getDramaDataTop.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Last scroll state seen by the recent-watch scroll listener; -1 means no state has been seen
     * yet.
     */
    private var recyclerViewOnScrollStateChangedLastState: Int = -1
    /**
     * Recent-watch holders that are currently bound; kept up to date by the adapter's create, bind
     * and recycle callbacks.
     */
    private val pageItemViewHolder = mutableListOf<DramaBaseViewHolder>()
}
