/*
 * Runs the drama home screen, which has a horizontal recent-watch strip and a tabbed ViewPager2
 * with one detail page per heat group. onViewCreated builds the views, shows the loading view and
 * asks the presenter for the heat groups. Their callback stores the groups and waits for the
 * operate mode, plus the drama source type when the search mode is 5, before it builds the tabs
 * and hides the loading view. onResume asks for the watch history again each time, and its
 * callback replaces the strip's data. A pull-to-refresh sets isRefresh, so whichever callback
 * comes next ends the refresh animation.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.DimenUtil
import unnamed.DramaDataFragment
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaListGroup
import unnamed.DramaTracker
import unnamed.EventReporter
import unnamed.MediaLoader
import unnamed.SearchTracker
import unnamed.SensorsEventReporter
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.UserProfile

class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView,
    DramaDataFragment {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each view property looks the view up on every read, so it is null whenever the fragment has
     * no view; that is why every caller uses safe calls.
     */
    private val refreshLayout
        get() = view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
    private val searchIconV
        get() = view?.findViewById<View>(R.id.search_icon_v)
    private val recentWatchTitleTv
        get() = view?.findViewById<TextView>(R.id.recent_watch_title_tv)
    private val recentWatchRecyclerView
        get() = view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view)

    private val dramaViewPager get() = view?.findViewById<ViewPager2>(R.id.drama_view_pager)
    private val tabLayout get() = view?.findViewById<TabLayout>(R.id.drama_tab_layout)
    private val pageLoadingView get() = view?.findViewById<View>(R.id.page_loading)
    private val dramaBalanceView get() = view?.findViewById<DramaBalanceView>(R.id.drama_balance_view)
    /**
     * Backs the recent-watch adapter and is changed only in dramaListHistoryCallback, where each
     * change is paired with a matching range notification.
     */
    private val recentWatchList = mutableListOf<DramaItem>()
    /**
     * One entry per tab and pager page; the tab titles, the tab spacing and the pager's item count
     * are all read from this list.
     */
    private val dramaListByHeatList = mutableListOf<DramaListGroup>()
    /**
     * getCacheFragment checks this map by page position before it creates a new detail page.
     */
    private var fragments: HashMap<Int, DramaHomeDetailFragmentB> = hashMapOf()


    /**
     * Fixed tab widths used when the tabs are not spread evenly: dp73 for the first tab and dp56
     * for the others.
     */
    private val dp73 = DimenUtil.getPixelSize(R.dimen.gz_dp_73)
    private val dp56 = DimenUtil.getPixelSize(R.dimen.gz_dp_56)
    private val dp49 = DimenUtil.getPixelSize(R.dimen.gz_dp_49)

    /**
     * Kept as a field so the history callback can send range-removed and range-inserted
     * notifications to it.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>? =
        null


    /**
     * Holders that should get onScrollStop and onResume calls. A holder is added when it is
     * created, moved to the end when it is bound, and dropped when it is recycled.
     */
    private val pageItemViewHolder = mutableListOf<DramaBaseViewHolder>()
    /**
     * Starts at -1, so the first change into the idle state also counts as a scroll stop. For
     * example, DRAGGING, SETTLING, IDLE fires onScrollStop once.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Sets up the strip as a horizontal list with its adapter, a scroll-stop listener and spacing;
     * it does nothing when the view is not there.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let {recyclerView->
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recentWatchAdapter =
                object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>() {
                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): DramaHomeFragment.RecentWatchHolderDrama {
                        val viewHolderItemView = LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                        val recentWatchHolder =
                            DramaHomeFragment.RecentWatchHolderDrama(viewHolderItemView)
                        // The holder is registered at creation, so it gets scroll-stop and resume
                        // calls even before its first bind.
                        pageItemViewHolder.add(recentWatchHolder)

                        // Gives the holder a reference to the RecyclerView that hosts it.
                        recentWatchHolder.recyclerView = recyclerView
                        return recentWatchHolder
                    }

                    override fun getItemCount(): Int {
                        return recentWatchList.size
                    }

                    override fun onBindViewHolder(
                        holder: DramaHomeFragment.RecentWatchHolderDrama,
                        position: Int
                    ) {
                        holder.onBind(recentWatchList[position], position)
                        // Removing before adding keeps one entry per holder, because a rebind
                        // would otherwise add it to the list a second time.
                        pageItemViewHolder.remove(holder)
                        pageItemViewHolder.add(holder)
                    }

                    override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolderDrama) {
                        super.onViewRecycled(holder)
                        // A recycled holder stops getting scroll-stop and resume calls until it is
                        // bound again.
                        pageItemViewHolder.remove(holder)
                    }
                }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Acts only on a change into idle, so repeated idle reports do not notify the
                    // holders again.
                    if (newState== RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE){
                        for (holder in pageItemViewHolder) {
                            holder.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            recyclerView.adapter = recentWatchAdapter
            recyclerView.setHasFixedSize(true)
            val dp8 = DimenUtil.getPixelSize(R.dimen.gz_dp_8)
            recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    dp8,
                    DimenUtil.getPixelSize(R.dimen.gz_dp_12),
                    dp8
                )
            )
        }
    }

    /**
     * Each return to the foreground asks for the watch history again, forwards onResume to the
     * tracked holders and refreshes the balance view.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestDramaListHistory()
        for (holder in pageItemViewHolder) {
            holder.onResume()
        }
        dramaBalanceView?.refresh()
    }

    /**
     * The views are wired first, then the loading view is shown; it stays visible until
     * allDramaListByHeatTypeCallback hides it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
        // The launch event is posted to the component task handler rather than run inline in
        // onViewCreated.
        ComponentManager.getInstance().getTaskHandler().post { SensorsEventReporter.trackAppLaunch() }
        EventReporter.endTracking()
    }

    /**
     * Used by the first load and by pull-to-refresh. Only the heat groups are asked for here; the
     * history request is made in onResume.
     */
    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
    }

    override fun initView() {
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // The flag is set so the next data callback calls checkRefresh and ends the refresh
        // animation.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchIconV?.setOnClickListener {
            SearchTracker.reportPageShow()
            activity?.let { act -> DramaSearchActivity.startActivity(act) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecentWatchRecyclerView()
        // Pushes the balance view below the status bar by setting its top margin to the status bar
        // height; the cast requires its parent to be a ConstraintLayout.
        dramaBalanceView?.let { view ->
            (view.layoutParams as ConstraintLayout.LayoutParams).let {
                it.topMargin = StatusBarHelper.getStatusBarHeight(activity)
            }
            view.requestLayout()
        }
    }

    /**
     * Ends any pending refresh and replaces the stored groups. The tabs are built only after the
     * operate mode arrives, and when search is 5 only after DataCenter also returns the source
     * type. Every branch hides the loading view.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaListGroup>) {
         StringDecoder.decode(byteArrayOf(), byteArrayOf())

        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        OperateModeUtil.getInstance().getAllOperateMode { all_operate, search ->
            if (search == 5) {
                DataCenter.getInstance().requestDramaSourceType {
                    initTabLayout()
                    hideLoading()
                }
            } else if (all_operate == 4) {
                initTabLayout()
                hideLoading()
            } else {
                initTabLayout()
                hideLoading()
            }
        }
    }

    /**
     * Adds tabs, installs a new pager adapter and then, when both views exist, works out the tab
     * spacing and attaches a mediator that styles each tab.
     */
    fun initTabLayout() {
        tabLayout?.let {
            // One tab per group; a long press is consumed so it does nothing, and clicks are
            // reported for tracking.
            for (i in 0 until dramaListByHeatList.size) {
                val tab = tabLayout?.newTab()
                tab?.view?.let {
                    it.setOnLongClickListener { true }
                    it.setOnClickListener { view ->
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }
                tab?.let { tabLayout?.addTab(it) }
            }
        }

        // Keeps one neighbouring page on each side alive beyond the visible one.
        dramaViewPager?.offscreenPageLimit = 1
        // Pages are tied to this fragment's lifecycle, and their count follows
        // dramaListByHeatList.
        dramaViewPager?.adapter = object : FragmentStateAdapter(this) {

            override fun createFragment(position: Int): Fragment {
                return getCacheFragment(position)
            }

            override fun getItemCount(): Int {
                return dramaListByHeatList.size
            }
        }

        // The views are looked up again here; when either is gone, no mediator or tab listener is
        // attached.
        if (tabLayout == null || dramaViewPager == null) {
            return
        }

        val dramaListSize = dramaListByHeatList.size
        var leftMargin = 0
        var dramaTabTitleTotalLength = 0F
        // For five tabs or fewer, the titles are measured at a 15dp text size and the spare width
        // is shared out as a left margin. For example, a width of 1080 with titles totalling 400
        // across 4 tabs gives 170. A layout not yet measured has width 0, giving -100, so the
        // fixed widths are used instead.
        if (dramaListSize <= 5) {
            val availableWidth: Int = tabLayout?.width ?: 0
            val paint = TextPaint()
            paint.textSize = DimenUtil.getPixelSize(R.dimen.gz_dp_15).toFloat()
            dramaListByHeatList.forEach {
                dramaTabTitleTotalLength += paint.measureText(it.typeName)
            }
            leftMargin = if (dramaListSize > 0) {
                ((availableWidth - dramaTabTitleTotalLength) / dramaListSize).toInt()
            } else {
                0
            }
        }
        TabLayoutMediator(
            tabLayout!!, dramaViewPager!!
        ) { tab, position ->
            //使用我们自定义的视图
            tab.setText(dramaListByHeatList[position].typeName)
            // Each tab gets the custom layout, and its divider line is hidden.
            tab.setCustomView(R.layout.gz_drama_home_tab)
            val tabCustomView = tab.customView
            if (tabCustomView != null) {
                val mTabContentRL = tabCustomView.findViewById<RelativeLayout>(R.id.tab_content)
                val lineView = tabCustomView.findViewById<View>(R.id.line)
                lineView.visibility = View.GONE
                // Spread mode: every tab wraps its content, and every tab after the first is
                // shifted right by the computed margin, so the first tab stays flush.
                if (dramaListSize <= 5 && leftMargin > 0 && dramaTabTitleTotalLength > 0) {
                    if (position == 0) {
                        (mTabContentRL.layoutParams as FrameLayout.LayoutParams).width =
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        (mTabContentRL.layoutParams as FrameLayout.LayoutParams)
                            .apply {
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                                this.leftMargin = leftMargin
                            }
                    }
                } else {
                    // Fixed mode: the first tab is 73dp wide with its content on the left, and the
                    // others are 56dp wide with centred content.
                    if (position == 0) {
                        (mTabContentRL.layoutParams as FrameLayout.LayoutParams).gravity =
                            Gravity.LEFT or Gravity.CENTER_VERTICAL
                        tabCustomView.layoutParams.width = dp73

                    } else {
                        (mTabContentRL.layoutParams as FrameLayout.LayoutParams).gravity =
                            Gravity.CENTER
                        tabCustomView.layoutParams.width = dp56
                    }
                }
                tabCustomView.requestLayout()
            }

            // Applies the selected style to the first tab at setup, since the pager starts on page
            // 0.
            updateTabTextView(tab, position == 0)
        }.attach()
        // Keeps the text style in step with the selection. Reselecting a tab changes nothing.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateTabTextView(it, true)
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateTabTextView(it, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

    }

    /**
     * A selected tab gets bold text and a visible underline. An unselected tab gets normal text
     * and an INVISIBLE underline, which still takes up space, so the tab height does not change.
     * The colour strings are parsed with Color.parseColor, which throws on an unparsable value.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        val customView = tab.customView
        if (null != customView) {
            if (isSelect) {
                val textView = customView.findViewById<TextView>(android.R.id.text1)
                val iconIm = customView.findViewById<View>(R.id.under_line)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(),
                    byteArrayOf())))
                iconIm.visibility = View.VISIBLE
            } else {
                val textView = customView.findViewById<TextView>(android.R.id.text1)
                val iconIm = customView.findViewById<View>(R.id.under_line)
                iconIm.visibility = View.INVISIBLE
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(),
                    byteArrayOf())))
            }
        }
    }

    /**
     * Returns the cached page for this position if there is one, or else a new detail page built
     * from the group's name and position and given the group list. userByRecommend is true only
     * for page 0, and only when an app channel is present.
     */
    private fun getCacheFragment(position: Int): Fragment {
        return fragments[position] ?: let {
            val catItem = dramaListByHeatList[position]
            val newFragment = DramaHomeDetailFragmentB.newInstance(
                catItem.typeName,
                position
            )
            newFragment.dramaList = dramaListByHeatList
            if (UserGroupTestManager.getInstance().hasAppChannel()) {
                newFragment.userByRecommend = position == 0
            } else {
                newFragment.userByRecommend = false
            }
            newFragment
        }
    }

    /**
     * True only from a pull-to-refresh until the next data callback calls checkRefresh.
     */
    private var isRefresh = false
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }


    /**
     * These view callbacks are required by the interface and have no effect on this screen.
     */
    override fun userModeCallback(userMode: String?) {
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
    }

    override fun userLevelCallback(userLevel: Int) {

    }

    override fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo) {

    }

    /**
     * Skips the update when the first item has the same dramaId and totalCount as before.
     * Otherwise the old items are removed and the new ones inserted. For example, old [A(10),B]
     * with new [A(10),C] keeps B, while new [A(11)] replaces the whole list. An empty new list
     * clears the strip and hides the section.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        checkRefresh()
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].dramaId == dramaList[0].dramaId && recentWatchList[0].totalCount == dramaList[0].totalCount) {
            return
        }
        if (recentWatchList.isNotEmpty()) {
            val itemSize = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, itemSize)
        }
        val addDramaSize = dramaList.size
        if (addDramaSize != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, addDramaSize)
        }
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Adds the refresh layout's top inside its parent to the title's top inside its own parent; a
     * missing view counts as 0.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    /**
     * Creates the presenter, attaches this fragment as its view, and both stores and returns it.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.setView(this)
        return presenter
    }

    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        /**
         * Each view lookup runs once, on first access, and is then cached for the life of the
         * holder.
         */
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(dramaItem: DramaItem, position: Int) {
            super.onBind(dramaItem, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The module order is 1-based, so position 0 is reported as 1.
            moduleOrder = position + 1
            MediaLoader.loadImageSimple(itemView.context, coverRiv, dramaItem.coverUrl)
            titleTv?.text = dramaItem.title
            // The watched text is a decoded prefix followed by the watched number.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.watchedNo + ""
            totalNoTv?.text = "${dramaItem.totalNo}"
            itemView.tag = position
            // The click handler captures the position from bind time. It tracks the click with the
            // 1-based order, then opens playback with the dramaId, the play source, the order and
            // an empty string.
            itemView.setOnClickListener { view ->
                val trackModule = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val order = position + 1
                DramaTracker.trackClick(dramaItem, trackModule, order)
                if (view != null) {
                    val playSource = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaPlayActivity.startDramaPlay(dramaItem.dramaId, playSource, order, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
