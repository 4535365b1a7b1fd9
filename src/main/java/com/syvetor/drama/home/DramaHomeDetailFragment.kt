/*
 * Shows one drama category as a two-column grid whose background fades in while scrolling, filled
 * either from paged recommendations with load-more or from heat-ranked groups matching the
 * fragment's type name. onViewCreated reads the type name from the arguments, builds the list,
 * then calls requestData, which picks the source from userByRecommend. The presenter answers
 * through allDramaListByHeatTypeCallback or fillDramaByRecommend, and both feed the adapter. The
 * fragment shares pageItemViewHolder with the adapter so it can tell the holders when scrolling
 * stops and when the screen resumes.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaListGroup
import unnamed.DramaLoadMoreView
import unnamed.DramaTracker
import unnamed.MediaLoader
import unnamed.StringDecoder

class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {
    /**
     * Looked up from the fragment's view on every access, so it is null before the view exists,
     * and every use goes through a safe call.
     */
    private val mRecyclerView: RecyclerView? get() = view?.findViewById(R.id.recycler_view)
    private var mAdapter: DramaHomeDetailAdapter? = null
    private var mTypeName: String = ""
    /**
     * The adapter receives this same list object in initRecyclerView. The fragment never adds to
     * it itself; it only reads it to forward scroll-stop and resume events.
     */
    private val pageItemViewHolder = ArrayList<DramaHolderDrama>()

    /**
     * Running sum of the dy values from onScrolled, never reset, so it stands for the distance
     * from the top while the listener lives.
     */
    private var recyclerViewScrollY = 0
    /**
     * Starts at -1, so the first change to idle counts as a real stop.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    private val gradientHeight = DimenUtil.getPixel(R.dimen.gz_dp_584)
    /**
     * Read only inside requestData, so it must be set before onViewCreated runs for it to pick the
     * data source.
     */
    var userByRecommend = false
    private var currentPage = 1
    /**
     * Groups stored here are used by requestData in the non-recommend path instead of a presenter
     * request.
     */
    fun setDramaList(value: List<DramaListGroup>?) {
        dramaList = value
    }

    /**
     * Renames the generated setter, which would otherwise have the same JVM signature as
     * setDramaList above.
     */
    @set:JvmName("dramaListAssign")
    var dramaList: List<DramaListGroup>? = null

    /**
     * Does nothing if the view is not yet created, because mRecyclerView is then null.
     */
    private fun initRecyclerView() {
        mRecyclerView?.let {
            mAdapter = DramaHomeDetailAdapter().apply {
                val loadMoreView = DramaLoadMoreView()
                loadMoreView.setNoMoreDataText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setLoadMoreView(loadMoreView)
                setPageItemViewHolder(this@DramaHomeDetailFragment.pageItemViewHolder)
                setTypeName(mTypeName)
            }
            // Two columns, matching the span count given to the spacing decoration.
            it.layoutManager = getGridLayoutManager(2)
            val decoration = GridSpaceItemDecoration(
                2,
                DimenUtil.getPixel(R.dimen.gz_dp_10),
                DimenUtil.getPixel(R.dimen.gz_dp_4),
                DimenUtil.getPixel(R.dimen.gz_dp_12),
                DimenUtil.getPixel(R.dimen.gz_dp_12)
            )
            it.addItemDecoration(decoration)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Notifies holders once per stop: only a change into idle from another state
                    // counts, so repeated idle callbacks do not notify them again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach { item ->
                            item.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    // 滑动距离在渐变高度内时按比例计算背景透明度
                    val alpha =
                        if (recyclerViewScrollY <= gradientHeight) (recyclerViewScrollY * 255 / gradientHeight) else 255
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val scrollInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        recyclerViewScrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        gradientHeight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha
                    // With integer math, a gradientHeight of 1000 px and 250 px scrolled give
                    // 250*255/1000 = 63. From 1000 px onward the value stays 255.
                    recyclerView.background?.alpha = alpha
                }
            })
            // Starts fully transparent to match the scroll position of zero.
            mRecyclerView?.background?.alpha = 0
            mAdapter?.bindToRecyclerView(mRecyclerView)
            it.adapter = mAdapter
        }
    }

    /**
     * Recommend path: turns load-more on, and each load-more call bumps the page before requesting
     * it. Otherwise load-more is off, and preloaded groups are used directly when set; when none
     * are set, the presenter is asked and the answer arrives in allDramaListByHeatTypeCallback.
     */
    private fun requestData() {
        if (userByRecommend) {
            mAdapter?.setEnableLoadMore(true)
            mAdapter?.setOnLoadMoreListener({
                currentPage += 1
                presenter.requestAllDramaByRecommend(currentPage)
            }, mRecyclerView)
            // Resets the page so repeated calls start again. The first request asks for page 1,
            // and later load-more calls ask for pages 2, 3 and so on.
            currentPage = 1
            presenter.requestAllDramaByRecommend(currentPage)
        } else {
            mAdapter?.setEnableLoadMore(false)
            dramaList?.let {
                allDramaListByHeatTypeCallback(it)
                return
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val requestInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            presenter.requestAllDramaListByHeatType()
        }
    }

    /**
     * Only groups whose typeName equals mTypeName are used. A group with null or empty dramas is
     * skipped, which keeps the current adapter data. If several groups match, the last non-empty
     * one wins, because setNewData replaces the list.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaListGroup>) {
        dramaList.forEach {
            if (it.typeName == mTypeName) {
                if (it.dramas.isNullOrEmpty()) {
                    return@forEach
                }
                mAdapter?.setNewData(it.dramas)
            }
        }
    }

    /**
     * An appended page ends the load-more state: an empty page is reported as a failure, and any
     * other page as complete. A non-append call replaces the whole list.
     */
    override fun fillDramaByRecommend(dramaItem: List<DramaItem>, currentPageAdd: Boolean) {
        if (currentPageAdd) {
            mAdapter?.addData(dramaItem)
            if (dramaItem.isEmpty()) {
                mAdapter?.loadMoreFail()
            } else {
                mAdapter?.loadMoreComplete()
            }
        } else {
            mAdapter?.setNewData(dramaItem)
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun onResume() {
        super.onResume()
        val typeKey = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * Grid cell. Each view is looked up once per holder and stays null if the layout lacks that
     * id.
     */
    class DramaHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {

        private val coverRiv: ImageView? by lazy {
            itemView.findViewById(R.id.iv_cover)
        }

        private val hotTv: TextView? by lazy {
            itemView.findViewById(R.id.tv_hot)
        }

        private val noV: View? by lazy {
            itemView.findViewById(R.id.v_no_bg)
        }

        private val tipTv: TextView? by lazy {
            itemView.findViewById(R.id.tv_tip)
        }

        private val titleTv: TextView? by lazy {
            itemView.findViewById(R.id.tv_title)
        }

        private val descTv: TextView? by lazy {
            itemView.findViewById(R.id.tv_desc)
        }

        /**
         * position is zero-based, while module order, tracking and the play screen all get
         * position + 1, so the first cell reports 1. The rank background is chosen from the
         * zero-based position.
         */
        @SuppressLint("")
        fun onBind(item: DramaItem, moduleName: String, position: Int) {
            super.onBind(item, position)
            setModuleName(moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setModuleOrder(position + 1)
            if (position < 3) {
                noV?.background
            }
            noV?.let {
                DramaUtil.setRankBackground(it, position)
            }
            tipTv?.let {
                DramaUtil.bindTypeTip(it, item.gzType, item.coverUrl)
            }
            MediaLoader.loadImageSimple(itemView.context, coverRiv, item.bannerUrl)
            hotTv?.text = DecimalUtils.formatCount(item.heatNum)
            titleTv?.text = item.name
            // Falls back to the item name when displayTitle contains the decoded text.
            descTv?.text = if (item.displayTitle.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) item.name else item.displayTitle
            // The click is tracked first, then the play screen opens with the same module name and
            // 1-based position.
            itemView.setOnClickListener { v ->
                DramaTracker.trackItemClick(item, moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                v?.let {
                    DramaPlayActivity.startDramaPlay(
                        item.dramaId,
                        moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1,
                        "",
                        itemView.context
                    )
                }
            }
        }
    }

    /**
     * Stores the presenter in the inherited field and links this view to it, so requestData's
     * calls and the callbacks reach each other.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        presenter.setView(this)
        return presenter
    }

    companion object {
        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * The type name is stored under this decoded key, and onViewCreated reads it back under
         * TYPE_NAME, so both keys must decode to the same text for the name to arrive.
         */
        fun newFragment(typeName: String): DramaHomeDetailFragment {
            val fragment = DramaHomeDetailFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            val typeName = bundle.getString(TYPE_NAME)
            // If the arguments lack the key, the type name stays empty, and the heat-type callback
            // then matches only groups with an empty typeName.
            mTypeName = typeName ?: ""
        }
        initRecyclerView()
        requestData()
    }
}
