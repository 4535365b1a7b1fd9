/*
 * Shows one drama category as a two-column grid and fills it either from a list the caller already
 * has or from the presenter. There are two data paths. In recommend mode, pages come back through
 * fillDramaByRecommend. Otherwise the heat-type groups are filtered by category name. The fragment
 * keeps the list of bound item holders and forwards resume and scroll-stop events to them.
 * Scrolling fades the list background in. Arguments must be read before the adapter is built,
 * because the adapter takes the category name and order when it is created.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimateEvent
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaListGroup
import unnamed.DramaTracker
import unnamed.MediaLoader
import unnamed.SensorsEventReporter
import unnamed.SimpleLoadMoreView
import unnamed.StringDecoder

class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {

    /**
     * Looked up on every access, so this is null before the view exists or after it is destroyed,
     * and every use goes through a safe call.
     */
    private val mRecyclerView get() = view?.findViewById<RecyclerView>(R.id.recycler_view)
    private var mAdapter: DramaHomeDetailAdapterB? = null
    private var mTypeName = ""
    private var mTypeOrder = 0
    /**
     * The same list object is handed to the adapter, so the holders it registers receive the
     * resume and scroll-stop calls from this fragment.
     */
    private val pageItemViewHolder: MutableList<DramaHolderBDrama> = ArrayList()
    /**
     * Running total of vertical scroll deltas, used only to work out the background alpha.
     */
    private var recyclerViewScrollY = 0
    /**
     * Starts at -1, so the first change to idle also counts as a transition and notifies the
     * holders.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    private val gradientHeight = DimenUtil.getDimenPixel(R.dimen.gz_dp_584)
    /**
     * Page number of the recommend feed, starting at 1. It is pre-incremented on each load-more
     * request, so the first load-more asks for page 2.
     */
    private var currentPage = 1
    /**
     * When true, requestData uses the paged recommend feed instead of the heat-type groups.
     */
    var userByRecommend = false
    fun setDramaList(value: List<DramaListGroup>?) {
        dramaList = value
    }

    /**
     * Renaming the generated setter avoids a JVM signature clash with the explicit setDramaList
     * above.
     */
    @set:JvmName("dramaListAssign")
    var dramaList: List<DramaListGroup>? = null

    /**
     * 加载动画
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(activity!!, activity!!.let {
            ContextCompat.getColor(it, R.color.color_ffffff)
        }).apply {
            setCancelable(false)
        }
    }

    private val loadingV2DialogHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Keeps the presenter in the base field and attaches this fragment as its view, so presenter
     * results arrive in the callback overrides below.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        return DramaHomeDetailPresenter().also {
            presenter = it
            it.setView(this)
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun onResume() {
        // Forwards resume to every holder currently registered by the adapter.
        super.onResume()
        pageItemViewHolder.forEach { mHolder ->
            mHolder.onResume()
        }
    }

    class DramaHolderBDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }

        val noV: View? by lazy {
            itemView.findViewById<View>(R.id.no_v)
        }

        val getMoneyDescTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.get_money_desc_tv)
        }

        val tipTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.tip_tv)
        }

        val titleTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }

        val descTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.desc_tv)
        }

        @SuppressLint("")
        fun onBind(item: DramaItem, typeName: String, typeOrder: Int, position: Int) {
            // Bound items report their category and their 1-based position in it as module order;
            // the same name and position go to click tracking and playback.
            super.onBind(item, position)

            // 缓存首个分类的第一项
            if (typeOrder == 0 && position == 0) {
                DramaUtil.instance.setCachedPair(Pair(item, typeName))
            }

            setModuleName(typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setModuleOrder(position + 1)

            if (position < 3) {
                noV?.background
            }

            // Every position gets a rank background from the utility, which is given the raw
            // 0-based position.
            noV?.let {
                DramaUtil.instance.setRankBackground(it, position)
            }

            tipTv?.let {
                DramaUtil.instance.bindTypeTip(it, item.gzType, item.coverUrl)
            }

            MediaLoader.loadImageSimple(itemView.context, coverRiv, item.bannerUrl)
            titleTv?.text = item.name
            // Falls back to the drama name when the display title contains the decoded marker
            // text.
            descTv?.text = item.displayTitle.takeIf { !it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
                ?: item.name

            itemView.setOnClickListener {
                // Tracking and playback both use the 1-based position. The play screen is opened
                // with the same source name and an empty fourth argument.
                DramaTracker.reportClick(item, typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                SensorsEventReporter.trackDramaPlay(item)

                if (it != null) {
                    DramaPlayActivity.startDramaPlay(
                        item.dramaId,
                        typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1,
                        "",
                        itemView.context
                    )
                }
            }

            // The award arrives asynchronously and is multiplied by the episode count, then
            // truncated with toInt. For example, 30 episodes at 1.5 gives 45.
            DataCenter.instance.getEpisodeBalanceAward {
                getMoneyDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (item.getEpisodeCount() * it).toInt() + ""
            }

            checkNewUserAnimator(typeOrder, position)
        }

        private fun checkNewUserAnimator(
            typeOrder: Int,
            position: Int
        ) {
            // 是否检测过，一次给到 B首个item 显示新手引导
            if (isCheckNewUserAnimator) {
                return
            }
            // The flag lives in the companion object, so it is shared by all fragments and holders
            // in the process. It is set before the async check so that rebinding the first item
            // does not query again.
            if (typeOrder == 0 && position == 0) {
                isCheckNewUserAnimator = true
                UserUtil.instance.needShowNewUserGuide { ret, code ->
                    if (ret && code == 2) {
                        EventBus.getDefault()
                            .post(
                                AnimateEvent(
                                    itemView,
                                    DimenUtil.getDimenPixelFloat(R.dimen.gz_dp_8).toInt()
                                )
                            )
                    }
                }
            }
        }
    }


    private fun initRecyclerView() {
        // Does nothing if the view has not been created, leaving mAdapter null so later adapter
        // calls are skipped.
        mRecyclerView?.let { mRecyclerview ->
            // Adapter初始化
            mAdapter = DramaHomeDetailAdapterB().apply {
                setLoadMoreView(SimpleLoadMoreView().apply {
                    setNoMoreDataText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                })
                // The adapter receives the name and order read from the arguments, so
                // onViewCreated must fill them first.
                setPageItemViewHolder(this@DramaHomeDetailFragmentB.pageItemViewHolder)
                setTypeName(mTypeName)
                setTypeOrder(mTypeOrder)
            }

            // 网格布局
            mRecyclerview.layoutManager = getGridLayoutManager(2)

            // 间距
            mRecyclerview.addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenUtil.getDimenPixel(R.dimen.gz_dp_10),
                    DimenUtil.getDimenPixel(R.dimen.gz_dp_4),
                    DimenUtil.getDimenPixel(R.dimen.gz_dp_12),
                    DimenUtil.getDimenPixel(R.dimen.gz_dp_12)
                )
            )

            // 滚动监听
            mRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Holders are notified once per transition into idle, not on every repeated
                    // idle report.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE
                    ) {// 滚动停止时通知各 item
                        pageItemViewHolder.forEach { mHolder ->
                            mHolder.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    // Alpha grows linearly with scroll, up to 255 once gradientHeight is passed.
                    // For example, if gradientHeight is 1000 px, a scroll of 500 gives 500 * 255 /
                    // 1000 = 127 under integer division.
                    val alpha =
                        if (recyclerViewScrollY > gradientHeight) {
                            0xff
                        } else {
                            recyclerViewScrollY * 0xff / gradientHeight
                        }
                    recyclerView.background?.alpha = alpha
                }
            })
            // The background starts fully transparent, so it only appears as the user scrolls.
            mRecyclerview.background?.alpha = 0x00

            // Adapter绑定
            mAdapter?.bindToRecyclerView(mRecyclerView)
            mRecyclerview.adapter = mAdapter
        }
    }

    private fun requestData() {
        // The load-more listener is installed before the first request. currentPage is reset to 1
        // so that a repeated call restarts the feed from the first page.
        if (userByRecommend) {
            mAdapter?.setEnableLoadMore(true)
            mAdapter?.setOnLoadMoreListener({
                presenter.requestAllDramaByRecommend(++currentPage)
            }, mRecyclerView)
            currentPage = 1
            presenter.requestAllDramaByRecommend(currentPage)
        } else {
            // A list supplied through setDramaList is filtered locally, and the network request is
            // skipped.
            dramaList?.let {
                allDramaListByHeatTypeCallback(it)
                return
            }
            presenter.requestAllDramaListByHeatType()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments leave the defaults of an empty name and order 0.
        arguments?.also {
            mTypeName = it.getString(TYPE_NAME) ?: ""
            mTypeOrder = it.getInt(TYPE_ORDER, 0)
        }
        initRecyclerView()
        requestData()
    }

    /**
     * 通过热门 dramaList 筛选, 筛选出其中 typeName 等于 mTypeName 的数据
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaListGroup>) {
        // Each matching group with items replaces the adapter data, so if several groups share the
        // name, the last non-empty one wins. A null or empty group leaves the current data
        // untouched.
        dramaList.forEach { group ->
            if (group.typeName == mTypeName) {
                if (!group.items.isNullOrEmpty()) {
                    mAdapter?.setNewData(group.items)
                }
            }
        }
    }

    companion object {
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            return DramaHomeDetailFragmentB().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
                    putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeOrder)
                }
            }
        }

        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TYPE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Process-wide flag that limits the new-user guide check to one run, across all instances.
         */
        var isCheckNewUserAnimator = false
    }

    override fun fillDramaByRecommend(dramaItem: List<DramaItem?>, currentPageAdd: Boolean) {
        // Load-more pages are appended. An empty page is reported as a load-more failure rather
        // than as the end of the data; otherwise the load-more state is marked complete.
        if (currentPageAdd) {
            mAdapter?.addData(dramaItem)
            if (dramaItem.isEmpty()) {
                mAdapter?.loadMoreFail()
            } else {
                mAdapter?.loadMoreComplete()
            }
        } else {
            // The first page replaces whatever the adapter showed before.
            mAdapter?.setNewData(dramaItem)
        }
    }

    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed(
                {
                    loadingV2Dialog.apply {
                        setHint(hint)
                        show()
                    }
                },
                300
            )
        } catch (e: Exception) {
        }
    }

    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }
}
