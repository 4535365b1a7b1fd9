/*
 * Runs a drama search screen with three panels, one shown at a time: recommendations with search
 * history, typing suggestions, and search results. Text in inputEt picks the panel. Blank text
 * returns to recommendations; other text updates mSearchKey and asks the presenter for
 * suggestions; the confirm button, a history tag or the hint starts a full search. The presenter
 * answers through the DramaSearchView callbacks, which fill the DramaSearchAdapter lists and
 * change panels through switchShow, whose curShowType also decides which lists get exposure calls
 * in onResume. isIgnoreInputChange must be set around programmatic setText calls, so the text
 * listener updates the key without fetching suggestions.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaSearchView
import unnamed.IIi1Ill
import unnamed.MainThreadPoster
import unnamed.MathUtil
import unnamed.SearchTracker
import unnamed.TitleBarOptions

class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), DramaSearchView {

    private val TAG = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

    /**
     * Panel on screen, one of the SHOW_TYPE constants. It starts at 0, which matches none of them,
     * so the first switchShow call in initView is never skipped.
     */
    private var curShowType: Int = 0

    private val backV by lazy {
        findViewById<View>(R.id.back_v)
    }

    private val inputEt by lazy {
        findViewById<EditText>(R.id.input_et)
    }

    private val clearSearchKeyV by lazy { findViewById<View>(R.id.clear_search_key_v) }

    private val searchConfirmTv by lazy {
        findViewById<TextView>(R.id.search_confirm_tv)
    }

    private val searchRecordTextTv by lazy {
        findViewById<TextView>(R.id.search_record_text_tv)
    }

    //推荐词滚动view
    private val recommendScrollView by lazy {
        findViewById<ScrollStateScrollView>(R.id.recommend_scroll_view)
    }

    private val deleteRecordV by lazy {
        findViewById<View>(R.id.delete_record_v)
    }

    private val searchRecordEmptyTextTv by lazy {
        findViewById<TextView>(R.id.search_record_empty_text_tv)
    }

    private val guestYouLikeTextTv by lazy {
        findViewById<TextView>(R.id.guest_you_like_text_tv)
    }

    private val searchResultTextTv by lazy {
        findViewById<TextView>(R.id.search_result_text_tv)
    }

    //搜索记录
    private val searchRecordCfl by lazy {
        findViewById<SearchFlowLayout>(R.id.search_record_cfl)
    }

    //猜你喜欢
    private val guestYouLikeRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.guest_you_like_recycler_view)
    }

    //搜索联想词
    private val inputtingRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.inputting_recycler_view)
    }

    //搜索结果的滚动view
    private val searchResultScrollView by lazy {
        findViewById<ScrollStateScrollView>(R.id.search_result_scrollView)
    }

    //搜索结果个数
    private val searchResultNumberTv by lazy {
        findViewById<TextView>(R.id.search_result_number_tv)
    }

    //搜索结果列表
    private val searchResultRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.search_result_recycler_view)
    }

    //全部短剧
    private val allSeeRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.all_see_recycler_view)
    }

    //无结果
    private val noResultTv by lazy {
        findViewById<TextView>(R.id.no_result_tv)
    }

    //全部短剧
    private val allSeeTextTv by lazy {
        findViewById<TextView>(R.id.all_see_text_tv)
    }

    /**
     * Key sent with every search. Only setSearchKey writes it, and onTextChanged returns before
     * calling it for blank text, so clearing the field keeps the last non-blank key.
     */
    private var mSearchKey: String = ""

    /**
     * True only while the confirm and tag handlers call setText. While it is set, onTextChanged
     * still records the key but skips tracking and the suggestion request.
     */
    private val isIgnoreInputChange = AtomicBoolean(false)

    /**
     * Built on first use and not cancelable by the user. Only hideLoading, called from
     * searchDramaResultCallback, closes it.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(
            this, ContextCompat.getColor(
                this, R.color.color_000000
            )
        ).apply {
            setCancelable(false)
        }
    }

    //加载中view
    private fun hideLoading() {
        try {
            // Exceptions from dismiss are caught and dropped, so searchDramaResultCallback still
            // goes on to fill the result list.
            loadingV2Dialog.dismiss()
        } catch (ex: Exception) {
        }
    }

    //加载中view
    private fun showLoading() {
        try {
            // Exceptions from show are caught and dropped, so the rest of the calling click
            // handler, including the search request in the typed-input path, still runs.
            loadingV2Dialog.show()
        } catch (ex: Exception) {
        }
    }

    /**
     * 设置输入框内容text监听
     */
    private fun initInputEditText() {
        // The hint also serves as a default query: the confirm button searches it when the field
        // is blank.
        inputEt.hint = DramaUtil.source
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button shows for any non-empty text, including text made only of
                // spaces.
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }
                // Blank text, such as a single space, goes back to recommendations and returns
                // before the key is updated or the ignore flag is checked.
                if (s.isBlank()) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                    return
                }
                // Runs before the ignore check so a programmatic setText still updates mSearchKey
                // at once. The confirm and tag handlers read mSearchKey right after their setText.
                setSearchKey(s.toString())
                if (isIgnoreInputChange.get()) {
                    return
                }
                if (TextUtils.isEmpty(s)) {
                    //输入为空时清空联想词数据
                    (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                    inputEt.post { switchShow(SHOW_TYPE_RECOMMEND) }
                } else {
                    //认为是有改变的操作
                    SearchTracker.reportClick()
                    // The reply arrives in searchDramaTipCallback, which fills the suggestion list
                    // and switches to the typing panel.
                    presenter.loadSearchTips(s.toString())

                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * 搜索输入词提示
     */
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        // This adapter and the search-result adapter are the two with spannable text turned on.
        // They are also the only two that setSearchKey passes the key to.
        val adapter = DramaSearchAdapter().apply {
            setRecyclerView(inputtingRecyclerView)
            setAdapterModuleName(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            setNeedSpannableString(true)
        }
        inputtingRecyclerView.adapter = adapter
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtil.getDistance(R.dimen.gz_dp_0_5),
                Color.parseColor(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            )
        )
        // The adapter stores the last scroll state, so onScrollStop fires once per change to idle.
        // For example, DRAGGING, SETTLING, then IDLE gives one call, and IDLE after IDLE gives
        // none.
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.adapter is DramaSearchAdapter) {
                    val lastState =
                        (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                        // 滚动停止了
                        (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                    }
                    (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState =
                        newState
                }
            }
        })
    }

    /**
     * 推荐词
     */
    private fun initRecommendRecyclerView() {
        // Vertical scrolling is turned off for this list and for allSeeRecyclerView. Their
        // exposure is driven by the scroll view stop listeners set in initScrollView, not by a
        // RecyclerView scroll listener.
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter = DramaSearchAdapter().apply {
            setRecyclerView(guestYouLikeRecyclerView)
            setAdapterModuleName(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
        }
        guestYouLikeRecyclerView.adapter = adapter
        guestYouLikeRecyclerView.setHasFixedSize(true)
        val devider = DimenUtil.getDistance(R.dimen.gz_dp_0_5)
        guestYouLikeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                devider,
                Color.parseColor(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            )
        )

        // Same setup for the all-drama list. This adapter has no spannable text and never receives
        // the search key.
        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter1 = DramaSearchAdapter().apply {
            setRecyclerView(allSeeRecyclerView)
            setAdapterModuleName(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
        }
        allSeeRecyclerView.adapter = adapter1
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtil.getDistance(R.dimen.gz_dp_0_5),
                Color.parseColor(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    /**
     * 滚动停止时通知对应列表处理曝光
     */
    private fun initScrollView() {
        // Only the guess-you-like list hears about stops on this scroll view; scroll starts are
        // ignored.
        recommendScrollView.setScrollStateListener(object : ScrollStateScrollView.ScrollStateListener {
            override fun onScrollStop() {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {

            }
        })
        // One stop on the results scroll view notifies both the result list and the all-drama
        // list.
        searchResultScrollView.setScrollStateListener(object : ScrollStateScrollView.ScrollStateListener {
            override fun onScrollStop() {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {

            }
        })
    }

    /**
     * 搜索结果列表
     */
    private fun initSearchResultRecyclerView() {
        // This list cannot scroll by itself, so searchDramaResultCallback sets its height to fit
        // every row.
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter = DramaSearchAdapter().apply {
            setRecyclerView(searchResultRecyclerView)
            setAdapterModuleName(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            setNeedSpannableString(true)
        }
        searchResultRecyclerView.adapter = adapter
        searchResultRecyclerView.setHasFixedSize(true)
        val devider = DimenUtil.getDistance(R.dimen.gz_dp_0_5)
        searchResultRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                devider,
                Color.parseColor(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    private fun setSearchKey(searchKey: String) {
        // The adapters are updated only when the key changes, so setting the same text again does
        // no adapter work.
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setMSearchKey(mSearchKey)
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setMSearchKey(mSearchKey)
        }
    }

    /**
     * True hides the tag layout and the delete button and shows the empty text; false does the
     * reverse.
     */
    private fun showSearchRecordNoDataView(isEmpty: Boolean) {
        if (isEmpty) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    private fun switchShow(type: Int) {
        // Asking for the panel already shown does nothing, so visibility and the history empty
        // state refresh only on a real change. An unknown type leaves every view as it is.
        if (curShowType == type) {
            return
        }
        when (type) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                //如果没有搜索记录，显示空
                if (searchRecordCfl.tags.size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = SHOW_TYPE_RECOMMEND
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }
        }

    }

    companion object {

        const val SHOW_TYPE_RECOMMEND = 1
        const val SHOW_TYPE_INPUTTING = 2
        const val SHOW_TYPE_SEARCH_RESULT = 3

        fun startActivity(context: Context) {
            val intent = Intent(context, DramaSearchActivity::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Fills the all-drama list, whose exposure is handled together with the results panel.
     */
    override fun allSeeDramaListCallback(list: List<DramaItem>) {
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    //猜你喜欢，推荐词的回调
    override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    //初始化view
    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())))
        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(Color.parseColor(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())))
        backV.setOnClickListener {
            finish()
        }
        initInputEditText()

        // Setting empty text fires onTextChanged, which already switches to recommendations. The
        // explicit call then finds that panel current and returns.
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }

        searchConfirmTv.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

        searchRecordTextTv.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        searchRecordEmptyTextTv.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        guestYouLikeTextTv.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        searchResultTextTv.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        noResultTv.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        allSeeTextTv.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

        //点击确认按钮
        searchConfirmTv.setOnClickListener {
            // Blank input falls back to the hint. The hint is put into the field with the ignore
            // flag set, which updates mSearchKey without a suggestion request, and then it is
            // searched. This path adds no history tag. If the hint is empty too, the click does
            // nothing.
            if (inputEt.text.isNullOrEmpty() || inputEt.text.isBlank()) {
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    isIgnoreInputChange.set(true)
                    inputEt.setText(inputEt.hint)
                    presenter.searchDramaResult(
                        mSearchKey,
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                    )
                    isIgnoreInputChange.set(false)
                    showLoading()
                }
            } else {
                // Typed input is searched with the key already stored while typing. The history
                // tag is added in a later main-thread post, and records are saved only when addTag
                // returns true.
                KeyboardUtils.hideSoftInput(this)
                showLoading()
                presenter.searchDramaResult(
                    mSearchKey,
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                )
                MainThreadPoster.post {
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        presenter.saveRecords(searchRecordCfl.tags)
                    }
                }
            }
        }
        // Clears the view, the stored records through the presenter, and the in-memory tags, so
        // switchShow later sees zero tags.
        deleteRecordV.setOnClickListener {
            //空
            showSearchRecordNoDataView(true)
            presenter.clearRecords()
            searchRecordCfl.tags = emptyList()
        }
        // Same steps as the hint fallback: setText with the ignore flag set makes the tapped word
        // mSearchKey before the search reads it.
        searchRecordCfl.setTagClickListener {
            //把搜索key更新为选中的词
            KeyboardUtils.hideSoftInput(this)
            isIgnoreInputChange.set(true)
            inputEt.setText(it)
            presenter.searchDramaResult(mSearchKey, IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }
        //初始化推荐词
        initRecommendRecyclerView()
        //初始化输入联想词
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()
        // Shows recommendations before any data arrives; the record load answers through
        // searchRecordListCallback.
        switchShow(SHOW_TYPE_RECOMMEND)
        //加载搜索记录
        presenter.loadRecordList()
        presenter.loadRecommendDramaList()

    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }

    override fun onResume() {
        super.onResume()
        // Re-runs exposure only for the lists on the visible panel; a curShowType of 0 matches no
        // branch.
        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                //执行推荐词曝光
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_INPUTTING -> {
                //执行输入提示词曝光
                if (inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    (inputtingRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                //执行输入搜索结果曝光
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
                //执行全部短剧曝光
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
        }
    }

    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem>) {
        hideLoading()
        // The count line is the result size placed between two fixed strings.
        searchResultNumberTv.text =
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + list.size + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        // With no results, the no-result text takes the list's place; the all-drama list is not
        // changed here.
        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
            // The height is the rows plus the dividers between them. With 3 results it is 3 ×
            // gz_dp_101 plus 2 × gz_dp_0_5. This branch runs only for a non-empty list, so size -
            // 1 is at least 0.
            val layoutParams = searchResultRecyclerView.layoutParams
            val devideLineHeight = DimenUtil.getDistance(R.dimen.gz_dp_0_5)
            val devideLineHeightCount = MathUtil.atLeast(list.size - 1, 0)
            layoutParams.height =
                list.size * DimenUtil.getDistance(R.dimen.gz_dp_101) + devideLineHeightCount * devideLineHeight
            searchResultRecyclerView.requestLayout()
        }
        // Posted so the panel switch runs after the current message, once the new height has been
        // requested.
        searchResultRecyclerView.post { switchShow(SHOW_TYPE_SEARCH_RESULT) }
    }

    override fun searchDramaTipCallback(list: List<DramaItem>) {
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
        // The switch is posted to the view's queue, so it runs after the new data has been set.
        inputtingRecyclerView.post { switchShow(SHOW_TYPE_INPUTTING) }
    }

    /**
     * An empty list only shows the empty state and leaves the flow layout's tags unchanged.
     */
    override fun searchRecordListCallback(list: List<String>) {
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.tags = list
        }
    }

    /**
     * The presenter gets this activity as its view, which is how it reaches the callbacks above.
     */
    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }
}
