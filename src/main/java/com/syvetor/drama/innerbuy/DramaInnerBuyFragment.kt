/*
 * Shows a membership purchase page: a looping ViewPager2 carousel of drama covers, a three-column
 * grid of goods, pay-type selectors and a pulsing confirm button. Data arrives through
 * InnerBuyView callbacks from DramaInnerBuyPresenter. carouselDramasCallback builds the pager and
 * starts a 3-second auto-advance. goodsListCallback builds the grid and clicks its first item,
 * which runs goodsSelectedCallback and then checkPayTypeViewShow to fill selectedGoodsConfig and
 * selectedPayType. Confirming goes through onConfirmClick, where the isPaying flag lets one
 * presenter.payOrder run at a time until orderWithCommodityCallback clears it and shows the
 * success dialog or a toast. Back presses may show a one-time stay dialog before closing through
 * mInnerBuyCallback.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmField
import unnamed.AppStatusStore
import unnamed.AppUtils2
import unnamed.BlurredImageCache
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.InnerBuyView
import unnamed.MainThreadPoster
import unnamed.PopTracker
import unnamed.RouteNavigator
import unnamed.StringDecoder
import unnamed.ToastUtil
import unnamed.UserProfile.MemberInfo.MemberGoods

@Suppress("LocalVariableName", "SpellCheckingInspection", "PropertyName", "NAME_SHADOWING", "kotlin:S6300", "unused")
@Route(path = "/Drama/DramaInnerBuyFragment")
open class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    //返回键
    private val backView: View? by lazy { view?.findViewById(R.id.back_view) }

    /**
     * Like every lazy view field here, the lookup runs once on first access and its result is
     * kept. If the field is first read while view is still null, null is cached for the fragment's
     * lifetime, so these fields must first be read after the view exists.
     */
    private val customerServiceView: View? by lazy { view?.findViewById(R.id.customer_service_view) }

    //内容背景
    private val dramaCoverBgIv: ImageView? by lazy { view?.findViewById(R.id.drama_cover_bg_iv) }

    //剧集切换
    private val viewPager: ViewPager2? by lazy { view?.findViewById(R.id.view_pager) }

    //剧集名
    private val dramaNameTv: TextView? by lazy { view?.findViewById(R.id.drama_name_tv) }

    //剧集配文
    private val dramaDescTv: TextView? by lazy { view?.findViewById(R.id.drama_desc_tv) }

    //商品列表
    private val goodsRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.goods_recycler_view) }

    //只有支付宝
    private val payWayOneAlipayCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_one_alipay_cl) }


    //只有微信
    private val payWayOneWechatCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_one_wechat_cl) }

    //微信支付宝都有
    private val payWayTwoLl: LinearLayout? by lazy { view?.findViewById(R.id.pay_way_two_ll) }


    //微信支付宝都有--支付宝
    private val payWayTwoAlipayCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_two_alipay_cl) }

    //微信支付宝都有--微信
    private val payWayTwoWechatCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_two_wechat_cl) }

    //微信支付宝都有--支付宝
    private val payWayTwoAlipaySelectV: View? by lazy { view?.findViewById(R.id.pay_way_two_alipay_select_v) }

    //微信支付宝都有--微信
    private val payWayTwoWechatSelectV: View? by lazy { view?.findViewById(R.id.pay_way_two_wechat_select_v) }

    //确认按钮
    private val confirmTv: TextView? by lazy { view?.findViewById(R.id.confirm_tv) }

    //协议文本
    private val protocolTextTv: TextView? by lazy { view?.findViewById(R.id.protocol_text_tv) }

    //支付文案
    private val productDescTv: TextView? by lazy { view?.findViewById(R.id.product_desc_tv) }

    /**
     * These four labels get their text in onViewCreated and are not changed anywhere else.
     */
    private val tvZfb1: TextView? by lazy { view?.findViewById(R.id.tv_zfb1) }

    private val tvZfb2: TextView? by lazy { view?.findViewById(R.id.tv_zfb2) }

    private val tvWx1: TextView? by lazy { view?.findViewById(R.id.tv_wx1) }

    private val tvWx2: TextView? by lazy { view?.findViewById(R.id.tv_wx2) }

    /**
     * Found in the layout as a view, not created as a dialog. onBackPressed calls its hide()
     * first. The confirm button hands memberType 1 goods to it through bindData, and onViewCreated
     * gives it a runnable that places the order.
     */
    private val dramaCustomer1Dialog: DramaCustomer1Dialog? by lazy { view?.findViewById(R.id.drama_customer_dialog) }

    //短剧资源
    private val mDramaItemList: MutableList<DramaItem> = ArrayList()

    //默认选中的短剧
    private var isInitSelected: Boolean = true
    /**
     * Starting page for the carousel. carouselDramasCallback overwrites it with centerPosition
     * before setUpViewPager reads it.
     */
    private var dramaDefaultSelectedPosition: Int = 1

    //商品资源
    protected val mGoodsList: MutableList<MemberGoods> = ArrayList()

    //选中的商品
    private var mGoodsSelectedPosition: Int = -1

    //当前选中的商品配置信息
    private var selectedGoodsConfig: MemberGoods? = null

    //默认选中的支付类型
    private var selectedPayType: Int = 0

    //是否显示过挽留pop
    private var isHadShowStayDialog: Boolean = false

    //是否支付成功
    protected var isPaySuccess: Boolean = false

    //触摸时间
    private var touchTimeMillis: Long = 0L

    //短剧是否处于滑动状态
    private var isDramaDragging: Boolean = false

    //短剧要展示的当前的position
    private var dramaCurPosition: Int = 0

    //封面模糊背景
    private var blurHelper: BlurredImageCache? = null
    /**
     * Both carousel adapter callbacks and startDramaLoop read the page count through this field;
     * it is null until the first non-empty drama list arrives.
     */
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null

    //商品的adapter
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null

    //剧集列表的RecyclerView
    private var viewPagerRecyclerView: RecyclerView? = null

    //剧集自动切换定时器
    private var dramaLooper: Disposable? = null

    //支付结果弹窗
    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /**
     * Created on the first showStayDialog call and reused afterwards, so the goods and price it
     * was built with stay fixed.
     */
    var stayDialog: DramaInnerBuyStayDialog? = null

    /**
     * Posted by onResume to re-check a pending payment. onConfirmClick and
     * orderWithCommodityCallback remove it so a stale check cannot run.
     */
    private var onResumesCheckPayRunnable: Runnable? = null


    //来源渠道
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    /**
     * Chooses which pay containers are visible and then calls performClick on one of them. The
     * click listeners set in onViewCreated store selectedPayType, so those listeners must be in
     * place before goods arrive. If the goods support neither type, nothing changes: visibility
     * and selectedPayType keep their previous values.
     */
    private fun checkPayTypeViewShow(goodsConfig: MemberGoods) {
        if (goodsConfig.hasPayTypeTwo() && goodsConfig.hasPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE

            // Reads the field rather than the parameter. goodsSelectedCallback assigns the field
            // just before calling here, so both refer to the same goods.
            selectedGoodsConfig?.apply {
                if (defaultPayType != 0) {
                    //忽略 payTypes ，使用 defaultPayType 作为默认支付类型
                    selectedPayType = resolvePayType()
                    // If pay type one was resolved but AppUtils2.isPermissionAllowedFor(context)
                    // returns false, the code switches to pay type two only when payTypes contains
                    // it; otherwise pay type one stays.
                    if (selectedPayType == MemberGoods.PAY_TYPE_ONE) {
                        //微信支付不可用时，改用支付宝支付
                        if (!AppUtils2.isPermissionAllowedFor(context)) {
                            if (selectedGoodsConfig!!.payTypes.contains(MemberGoods.PAY_TYPE_TWO)) {
                                selectedPayType = MemberGoods.PAY_TYPE_TWO
                            }

                        }
                    }
                }
            }

            // When defaultPayType is 0 the previous selection is carried over. For example, goods
            // A leaves PAY_TYPE_TWO selected, and goods B with defaultPayType 0 keeps it. Any
            // value matching neither constant ends as PAY_TYPE_ONE.
            if (selectedPayType != MemberGoods.PAY_TYPE_TWO && selectedPayType != MemberGoods.PAY_TYPE_ONE) {
                selectedPayType = MemberGoods.PAY_TYPE_ONE
            }

            // This click runs the two-way listener from onViewCreated. That listener stores the
            // type and swaps the two selector backgrounds, so the highlight always matches
            // selectedPayType.
            if (selectedPayType == MemberGoods.PAY_TYPE_ONE) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (goodsConfig.hasPayTypeTwo()) {
            // With only one pay type, only the matching single container is shown and clicked. Its
            // listener stores selectedPayType and changes no background.
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()

            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE

        } else if (goodsConfig.hasPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()

            payWayTwoLl?.visibility = View.GONE
        }

    }

    /**
     * 设置商品列表
     */
    private fun setUpGoodsRecyclerView() {
        // Runs again on every non-empty goodsListCallback, and each run installs a new adapter
        // over the current mGoodsList.
        goodsRecyclerView?.also { goodsRecyclerView ->
            goodsRecyclerView.layoutManager = object : GridLayoutManager(goodsRecyclerView.context, 3) {
                override fun canScrollVertically(): Boolean = false
            }

            // The same pixel gap, converted from 12dp, is used between columns and between rows of
            // the 3-span grid.
            val itemSpace = DimenUtil.dimenToPx(R.dimen.gz_dp_12)
            goodsRecyclerView.addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    itemSpace,
                    itemSpace
                )
            )

            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_goods_holder, parent, false
                        )
                    )
                }

                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // A tap selects this holder, reports the goods, then clears the previous
                    // holder's highlight and records the new position. Item data comes from the
                    // captured position, while the stored index uses bindingAdapterPosition.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        // Tapping the item that is already selected does nothing here, and the
                        // starting value -1 means there is nothing to clear. Example: select 0,
                        // then 2; holder 2 turns selected, holder 0 is set unselected and the
                        // index becomes 2. findViewHolderForAdapterPosition returns null for an
                        // item that is not laid out, and the `is` check then skips it.
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            goodsRecyclerView.findViewHolderForAdapterPosition(
                                mGoodsSelectedPosition
                            )
                                .let {
                                    if (it is InnerBuyGoodsHolder) {
                                        it.setSelected(false)
                                    }
                                }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition


                    }
                    holder.onBind(mGoodsList[position])

                    // In the test group only item 0 gets a callback, and it is empty, so countdown
                    // ticks call it and nothing happens. Other items keep null, so `?.invoke`
                    // skips them.
                    if (UserGroupTestManager.getInstance().isInTestGroup && position == 0) {
                        holder.expireTimeCallback = { }
                    }
                }

                // Forwards attach and detach to the holder, so each item's countdown starts when
                // it appears on screen and is stopped when it leaves.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }

            }
            goodsRecyclerView.adapter = goodsAdapter
        }

    }

    /**
     * A nested class, not an inner one, so it cannot reach fragment state. The fragment drives it
     * through onBind, setSelected and expireTimeCallback.
     */
    class InnerBuyGoodsHolder : RecyclerView.ViewHolder {

        /**
         * In the test group this is called once per countdown tick with the HH:MM:SS text, and
         * once more with a decoded string when time runs out.
         */
        var expireTimeCallback: ((time: String) -> Unit)? = null
        private var mBean: MemberGoods? = null

        private val goodsPriceSignTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_sign_tv) }

        private val goodsTagTv: TextView? by lazy { itemView.findViewById(R.id.goods_tag_tv) }

        private val itemBgCl: ConstraintLayout? by lazy { itemView.findViewById(R.id.item_bg_cl) }

        private val goodsNameTv: TextView? by lazy { itemView.findViewById(R.id.goods_name_tv) }
        private val goodsPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_tv) }

        private val goodsOriginPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_origin_price_tv) }

        /**
         * Parsed once per holder when it is built. Color.parseColor throws
         * IllegalArgumentException for text it cannot parse, which would fail onCreateViewHolder.
         */
        private val originPriceSelectedColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        /**
         * Holds the running per-second countdown. It is disposed by stopTimber on detach or by the
         * countdown itself when it reaches zero.
         */
        private var timberDisposable: Disposable? = null

        constructor(itemView: View) : super(itemView)

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: MemberGoods) {
            this.goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            this.mBean = mBean
            // The hot drawable is placed on the left of the tag only when icon equals a decoded
            // constant; any other icon, including null, clears the drawables.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) != mBean.icon) goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            ) else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                    null,
                    null,
                    null
                )
            }
            if (TextUtils.isEmpty(mBean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = mBean.tips
                goodsTagTv?.visibility = View.VISIBLE
            }
            // Uses showCommodityName when it is non-empty, otherwise commodityName.
            goodsNameTv?.text = if (TextUtils.isEmpty(mBean.showCommodityName)) {
                mBean.commodityName
            } else {
                mBean.showCommodityName
            }
            // firstPrice wins when non-empty. Example: firstPrice "" and unitPrice "19.9" show
            // "19.9". If both are null, the `?: ""` shows empty text.
            val str: String? = if (TextUtils.isEmpty(mBean.firstPrice)) {
                mBean.unitPrice
            } else {
                mBean.firstPrice
            }

            goodsPriceTv?.text = str ?: ""
        }

        /**
         * The test group counts down to a shared expiry kept in AppStatusStore. Everyone else
         * counts down to each goods' own expireTime.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getInstance().isInTestGroup) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }

        }

        /**
         * Only memberType 1 goods get a countdown. Other goods show their original price instead,
         * struck through when there is one.
         */
        private fun checkExpireTimber2() {
            if (mBean != null && mBean?.memberType == 1) {
                var expireTime: Long = AppStatusStore.getExpiryTime()
                val disDuration = expireTime - System.currentTimeMillis()
                // 10 * 60 * 1000 = 600000 ms. Example: an expiry 5 minutes away gives 300000,
                // which is ≤ 600000, so the stored expiry is reset and read again before counting.
                // A past expiry, giving a negative gap, is reset the same way.
                if (disDuration <= 10 * 60 * 1000) {
                    // 剩余不足10分钟时刷新缓存时间
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AppStatusStore.resetExpiryTime()
                    expireTime = AppStatusStore.getExpiryTime()
                }
                startTimber(expireTime)
            } else {
                stopTimber()
                // Setting paint.flags to 0 clears every Paint flag, not only strike-through. Only
                // the non-empty originalPrice branch turns STRIKE_THRU_TEXT_FLAG on.
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.also { originPriceTv ->
                        originPriceTv.paint.flags = 0
                        originPriceTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.also { originPriceTv ->
                        originPriceTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        originPriceTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }

            }
        }

        private fun checkExpireTimber() {
            // A null bean or a null expireTime counts as 0, so it takes the expired branch and
            // shows the original-price text.
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.also { originPriceTv ->
                        originPriceTv.paint.flags = 0
                        originPriceTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.also { originPriceTv ->
                        originPriceTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        originPriceTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            // interval emits its first tick after one second, so the text keeps its earlier value
            // until then. Each tick is handled on the main thread because of observeOn.
            timberDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // surplusTime is in milliseconds. Example: 3723500 gives second=3723, day=0,
                    // hours=1, min=62-60=2, sec=3723-3600-120=3, shown as "01:02:03". Whole days
                    // are dropped from the text: 90000 s gives day=1 and hours=1, shown as
                    // "01:00:00".
                    when (val surplusTime = expireTime - System.currentTimeMillis()) {
                        in 1..Long.MAX_VALUE -> {
                            val second = surplusTime / 1000
                            val allDay: Long = 24 * 60 * 60
                            val allHours: Long = 60 * 60
                            val allMin: Long = 60
                            val day: Long = second / (allDay)
                            val hours: Long = second / allHours - day * 24
                            val min: Long = second / allMin - day * 24 * 60 - hours * 60
                            val sec: Long = second - day * 24 * 60 * 60 - hours * 60 * 60 - min * 60
                            // Each part below 10 gets a leading "0", so the text is always two
                            // digits per part.
                            val time = "${if (hours >= 10) hours else "0$hours"}:${if (min >= 10) min else "0$min"}:${if (sec >= 10) sec else "0$sec"}"
                            goodsOriginPriceTv?.also { originPriceTv ->
                                originPriceTv.paint.flags = 0
                                originPriceTv.text = time
                            }
                            if (UserGroupTestManager.getInstance().isInTestGroup) {
                                expireTimeCallback?.invoke(time)
                            }


                        }

                        else -> {
                            // At zero or below, the text is reset, the test-group callback gets a
                            // decoded string, and the subscription disposes itself, so the
                            // countdown stops after this tick.
                            goodsOriginPriceTv?.also { originPriceTv ->
                                originPriceTv.paint.flags = 0
                                originPriceTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                            if (UserGroupTestManager.getInstance().isInTestGroup) {
                                expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }

                            //倒计时结束
                            timberDisposable?.dispose()
                        }
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Switches the card background and the original-price text color. onBind never calls this,
         * so a holder keeps whatever highlight it was last given.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }

    }

    /**
     * 设置封面
     */
    private fun setUpViewPager() {
        // Called from carouselDramasCallback after mDramaItemList is filled, so the adapter below
        // counts the new items.
        viewPager?.also { viewPager ->
            viewPager.offscreenPageLimit = 1
            // Child 0 of ViewPager2 is its internal RecyclerView; the cast throws if the layout
            // differs. 85dp of padding on each side, with clipToPadding off, lets neighbouring
            // covers show beside the centred one.
            viewPagerRecyclerView = (viewPager.getChildAt(0) as RecyclerView).also {
                val paddingKeep = DimenUtil.dimenToPx(R.dimen.gz_dp_85)
                it.setPadding(paddingKeep, 0, paddingKeep, 0)
                it.clipToPadding = false
            }
            viewPager.setPageTransformer(
                InnerBuyViewPagerTransformer()
            )
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                //短剧图片滚动位置回调
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // startDramaLoop reads isDramaDragging and touchTimeMillis to pause
                    // auto-advance while a finger is down and for 3000 ms after the last drag
                    // start.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }
                    val itemCount = viewPagerAdapter?.itemCount ?: 0
                    // 无限轮播
                    if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount >= 6) {
                        // The jump runs only once scrolling settles and there are at least 6
                        // pages. Example with 10 pages: 0 jumps to 6, 1 to 7, 8 to 2 and 9 to 3.
                        // setCurrentItem with false moves without animation and still calls
                        // onPageSelected, which updates dramaCurPosition.
                        if (dramaCurPosition == 0) {
                            viewPager.setCurrentItem(itemCount - 4, false)
                        } else if (dramaCurPosition == 1) {
                            viewPager.setCurrentItem(itemCount - 3, false)
                        } else if (dramaCurPosition == itemCount - 2) {
                            viewPager.setCurrentItem(2, false)
                        } else if (dramaCurPosition == itemCount - 1) {
                            viewPager.setCurrentItem(3, false)
                        }
                    }
                }

                // Hides the cover background on the page being left and shows it on the new page,
                // then fills the title, description and blurred backdrop from mDramaItemList.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val lastPosition = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.also {
                        (it.findViewHolderForAdapterPosition(lastPosition) as? InnerBuyDramaHolder)?.hideCoverBg()
                        // On the first selection, which comes from setCurrentItem in
                        // setUpViewPager, the holders may not be laid out yet. The lookup is
                        // therefore posted to run after layout; later selections look it up
                        // directly.
                        if (isInitSelected) {
                            it.post {
                                (it.findViewHolderForAdapterPosition(dramaCurPosition) as? InnerBuyDramaHolder)?.showCoverBg()
                            }
                        } else {
                            (it.findViewHolderForAdapterPosition(dramaCurPosition) as? InnerBuyDramaHolder)?.showCoverBg()
                        }
                    }
                    // Guards against a position past the list; in that case the text and backdrop
                    // keep their previous content.
                    if (dramaCurPosition < mDramaItemList.size) {
                        mDramaItemList[dramaCurPosition].let {
                            dramaNameTv?.text = it.name ?: ""
                            dramaDescTv?.text = it.displayTitle ?: ""
                            dramaCoverBgIv?.also { ivCoverBg ->
                                if (!TextUtils.isEmpty(it.bannerUrl)) {
                                    // isEmpty just above returned false for this URL, so it is
                                    // neither null nor empty when the !! runs.
                                    blurHelper?.showCached(ivCoverBg, it.bannerUrl!!)
                                }
                            }
                        }
                    }
                    // Cleared after the first call, so every later page change shows the
                    // background without posting.
                    isInitSelected = false
                }
            })
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_drama_holder, parent, false
                        )
                    )
                }

                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    // Positions past the list bind null, and onBind then leaves the holder
                    // unchanged.
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }

            }
            viewPager.adapter = viewPagerAdapter
            // Moves to the start page without animation, which triggers the first onPageSelected
            // while isInitSelected is still true.
            viewPager.setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * An inner class, so onBind can use the fragment's blurHelper.
     */
    inner class InnerBuyDramaHolder : RecyclerView.ViewHolder {

        //播放次数
        private val playCountTv: TextView? by lazy { itemView.findViewById(R.id.play_count_tv) }

        //封面
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById(R.id.cover_riv) }

        private val coverBgV: View? by lazy { itemView.findViewById(R.id.cover_bg_v) }

        constructor(itemView: View) : super(itemView)

        fun onBind(dramaItem: DramaItem?) {
            dramaItem?.also {
                // Loads a blurred cover only when the URL is non-empty and blurHelper exists.
                // onViewCreated creates blurHelper before requesting dramas, so it is set by the
                // time data arrives.
                if (!TextUtils.isEmpty(it.bannerUrl) && coverRiv != null && blurHelper != null) {
                    blurHelper?.loadBlurred(itemView.context, coverRiv!!, it.bannerUrl!!)
                }
                playCountTv?.text = DecimalUtils.formatCount(it.heatNum)
            }
        }

        /**
         * The centred page shows this overlay; other pages use INVISIBLE, which hides it but keeps
         * its layout space.
         */
        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }
    }

    private fun showLoading() {
        showLoadingWithAni()
    }

    /**
     * The text currently shown in the loading dialog. It gains one dot per 300 ms tick.
     */
    private var loadingV2DialogTitleNew = ""

    /**
     * loadingV2dialog
     */
    private val loadingV2Dialog by lazy {
        // Built on first use. context!! throws if the fragment is detached at that moment;
        // showLoadingWithAni catches that.
        CoverPageLoadingDialog(
            context!!,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            false,
            false
        )
    }

    /**
     * Runs the title ticks on the main thread. hideLoading and onDestroy remove every pending
     * tick.
     */
    private val loadingV2DialogHandler: Handler by lazy { Handler(Looper.getMainLooper()) }


    /**
     * Any exception is caught and ignored, so onConfirmClick returns normally. If the exception
     * happens before the last line, no tick gets scheduled.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    private fun loadingV2DialogTitle() {
        // Every 300 ms the text either resets to a decoded base, when it already contains a
        // decoded marker, or gets one more dot. The tick then shows the dialog and schedules
        // itself again, so it repeats until removeCallbacksAndMessages stops it.
        loadingV2DialogHandler.postDelayed({
            loadingV2DialogTitleNew = if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                "$loadingV2DialogTitleNew."
            }
            (loadingV2Dialog.showDesc(loadingV2DialogTitleNew))
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    /**
     * Pending ticks are removed before dismissing; otherwise a queued tick could call show() again
     * right after dismiss.
     */
    private fun hideLoading() {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * The flag is inverted when passed on: onInnerBuyFinish gets false after a successful payment
     * and true otherwise. Example: closing the success dialog calls onCloseCallback(true), which
     * passes false.
     */
    protected fun onCloseCallback(isPaySuccess: Boolean) {
        PopTracker.trackPageOnly(activityPageEntry)
        mInnerBuyCallback?.onInnerBuyFinish(this@DramaInnerBuyFragment, !isPaySuccess)
    }

    /**
     * Cancels any pending resume check first. Without the permission, pay type one only shows a
     * toast. payMode keeps its old value when payType matches neither constant, so a first tap
     * with an unknown type leaves -1 and nothing is sent. Null goods or a detached activity also
     * send nothing.
     */
    protected fun onConfirmClick(payType: Int, goods: MemberGoods?) {
        onResumesCheckPayRunnable?.also { MainThreadPoster.removeCallback(it) }
        if (payType == MemberGoods.PAY_TYPE_ONE && !AppUtils2.isPermissionAllowedFor(context)) {
            ToastUtil.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        val activity = activity
        if (null != activity && null != goods) {
            if (payType == MemberGoods.PAY_TYPE_TWO) {
                payMode = 2 //支付宝
            } else if (payType == MemberGoods.PAY_TYPE_ONE) {
                payMode = 1 //微信
            }
            // compareAndSet fails while an order is still pending, so repeated taps send one
            // payOrder. The flag is cleared only in orderWithCommodityCallback.
            if (payMode != -1 && isPaying.compareAndSet(false, true)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The order result comes back through orderWithCommodityCallback, which also hides
                // the loading dialog shown next.
                presenter.payOrder(activity, goods.commodityId, payMode)
                showLoading()
            }
        }
    }

    //是否正在支付中
    private val isPaying: AtomicBoolean = AtomicBoolean(false)

    /**
     * The dialog is built once per activity and reused. Its close runnable reports a successful
     * close, and onDestroy dismisses it and sets it to null.
     */
    private fun showPaySuccessDialog() {
        if (null == paySuccessDialog) {
            activity?.let {
                paySuccessDialog = DramaPaySuccessDialog(it)
                paySuccessDialog?.setCloseRunnable { onCloseCallback(true) }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * The dialog is configured only on first creation. If activity is null then, nothing is
     * created and `stayDialog?.show()` does nothing.
     */
    private fun showStayDialog() {
        if (null == stayDialog) {
            activity?.let {
                stayDialog = DramaInnerBuyStayDialog(it)

                //找到一个可用的商品
                val goods: MemberGoods? =
                    mGoodsList.find { item -> item.memberType == 1 }
                        ?: (if (mGoodsList.isNotEmpty()) mGoodsList[0] else null)

                // Prefers the first memberType 1 goods, otherwise the first item. Example: [A(type
                // 2), B(type 1)] picks B. The price shown follows the same
                // firstPrice-then-unitPrice rule as the grid.
                goods?.also {
                    stayDialog?.setOpenNowPrice(
                        (if (TextUtils.isEmpty(
                                it.firstPrice
                            )
                        ) it.unitPrice else it.firstPrice) ?: ""
                    )
                }

                stayDialog?.run {
                    // Always orders with PAY_TYPE_TWO and the goods chosen when the dialog was
                    // created, whatever is currently selected on the page.
                    setOnPayCallback {
                        PopTracker.trackPopClick(
                            activityPageEntry,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        if (goods != null) {
                            onConfirmClick(
                                MemberGoods.PAY_TYPE_TWO,
                                goods
                            )
                        }
                    }

                    //离开页面
                    setOnLeaveCallback {
                        PopTracker.trackPopClick(
                            activityPageEntry,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        // Leaving closes the page and reports that payment did not succeed.
                        onCloseCallback(false)
                    }

                    //关闭
                    setOnCloseCallback {
                        // Closing only records the click; the page stays open.
                        PopTracker.trackPopClick(
                            activityPageEntry,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                    // Records an exposure each time the dialog is shown.
                    setOnShowCallback {
                        PopTracker.trackPopExposure(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }


            }
        }
        stayDialog?.show()
    }

    /**
     * 商品选中回调
     */
    fun goodsSelectedCallback(selectedGoodsConfig: MemberGoods) {
        // Must be assigned before checkPayTypeViewShow, which reads defaultPayType and payTypes
        // from this field.
        this.selectedGoodsConfig = selectedGoodsConfig
        //判断(商品：payTypes)是否显示支付方式
        checkPayTypeViewShow(selectedGoodsConfig)
        val str: String? = if (TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) {
            selectedGoodsConfig.unitPrice
        } else {
            selectedGoodsConfig.firstPrice
        }
        // The button text is the same firstPrice-or-unitPrice value as the grid, followed by a
        // decoded suffix.
        confirmTv?.text = "${str ?: ""}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        // memberType 1 goods get the two-link protocol text, hidden when isSupported is true but
        // still assigned. Other goods always show the one-link text. LinkMovementMethod makes the
        // link spans respond to taps, and highlightColor 0 makes the tap highlight transparent.
        if (selectedGoodsConfig.memberType == 1) {
            if (UserGroupTestManager.getInstance().isSupported) {
                protocolTextTv?.visibility = View.GONE
            } else {
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.also {
                it.text = DramaStringUtil.buildFixedDualLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = 0
            }


        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.also {
                it.text = DramaStringUtil.buildSingleLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = 0
            }


        }
        // The description line is hidden when subDesc is null or empty.
        if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
            productDescTv?.text = selectedGoodsConfig.subDesc
            productDescTv?.visibility = View.VISIBLE
        } else {
            productDescTv?.visibility = View.GONE
        }

        // Runs the tracking call on the shared executor, off the main thread.
        ComponentManager.getInstance().getExecutor().execute {
            PopTracker.trackGoodView(activityPageEntry, selectedGoodsConfig)
        }

    }

    /**
     * 创建支付按钮的呼吸灯动画
     */
    private fun startConfirmBtnAnimator() {
        // The animation is created once: it scales from 1 to 1.05 around the centre for 300 ms,
        // then reverses, repeating forever, so one pulse lasts 600 ms. If it has already started
        // it is cancelled first, so calling this again restarts the pulse.
        confirmTv?.also {
            if (it.animation == null) {
                it.animation = ScaleAnimation(
                    1F, 1.05F, 1F, 1.05F,
                    Animation.RELATIVE_TO_SELF, .5F, Animation.RELATIVE_TO_SELF, .5F
                ).apply {
                    duration = 300
                    repeatMode = Animation.REVERSE
                    repeatCount = Animation.INFINITE
                }
            }
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }
            it.animation.start()
        }
    }

    /**
     * 开启滑动列表循环
     */
    private fun startDramaLoop() {
        // Disposes any earlier loop so only one timer advances the pager. Ticks come every 3000 ms
        // on the main thread.
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A touchTimeMillis of 0 means the pager has never been dragged. Example: a drag
                // starts 1000 ms before a tick, so that tick is skipped, and the next tick, 4000
                // ms after the drag, advances. The `item < itemCount` check stops it at the last
                // page; the jump in onPageScrollStateChanged handles wrap-around.
                if (!isDramaDragging && (touchTimeMillis <= 0 || System.currentTimeMillis() - touchTimeMillis >= 3000)) {
                    // 展示下一个短剧
                    val item: Int = dramaCurPosition + 1
                    if (item < (viewPagerAdapter?.itemCount ?: 0)) {
                        viewPager?.setCurrentItem(item, true)
                    }
                    return@subscribe
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - touchTimeMillis)
            }
    }

    /**
     * 短剧数据回调
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        // An empty list is ignored, so the current carousel and any running loop stay as they are.
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)

            setUpViewPager()
            // The loop is started from the executor, but observeOn still delivers its ticks on the
            // main thread.
            ComponentManager.getInstance().getExecutor().execute {
                startDramaLoop()
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * 商品数据回调
     */
    override fun goodsListCallback(goodsList: List<MemberGoods>) {
        // An empty list is ignored and the current grid stays.
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.also {
                // The click is posted because item 0's holder exists only after layout. The click
                // runs the item listener, which selects the first goods and sets the pay type,
                // button text and protocol text.
                it.post {
                    it.findViewHolderForAdapterPosition(0).let { holder ->
                        if (holder is InnerBuyGoodsHolder) {
                            holder.itemView.performClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * 下单回调
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        // Cancels any pending resume check and hides loading whatever the outcome. def becomes the
        // result text sent to tracking: a decoded value on success, otherwise the server message
        // or a decoded default.
        onResumesCheckPayRunnable?.also { MainThreadPoster.removeCallback(it) }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hideLoading()
        val def = if (success) {
            isPaySuccess = true
            hideStayDialog()
            showPaySuccessDialog()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (TextUtils.isEmpty(value)) {
            ToastUtil.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            ToastUtil.showToast(context, value)
            // This branch runs only when value is non-empty.
            value.orEmpty()
        }
        // Cleared after every result, success or not, so the next confirm can place a new order.
        isPaying.set(false)
        PopTracker.trackGoodWithDetail(
            activityPageEntry,
            selectedGoodsConfig,
            def
        )
    }

    /**
     * Stays -1 until a confirm with a known pay type, then holds 1 or 2. onResume checks for 1.
     */
    private var payMode: Int = -1
    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment
    }

    /**
     * Always returns true, so this fragment handles every back press. Order: hide the customer
     * dialog if it is showing, then the one-time stay dialog for the test group, otherwise close.
     * Example: a test-group user who has not paid sees the stay dialog on the first press and
     * closes on the second.
     */
    override fun onBackPressed(): Boolean {
        if (dramaCustomer1Dialog?.hide() == true) {
            return true
        } else if (UserGroupTestManager.getInstance().isInTestGroup && !isHadShowStayDialog) {
            if (!isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
            } else {
                onCloseCallback(false)
            }
            return true
        } else {
            onCloseCallback(false)
            return true
        }
    }

    /**
     * Releases the blur cache, the button animation, the carousel timer, pending loading ticks and
     * the success dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * Runs only after a pay-type-one order is still pending. 2000 ms after resuming it asks the
     * presenter to refresh, unless the order result arrives first and removes the runnable. The
     * old runnable is removed beforehand, so at most one check is pending.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            onResumesCheckPayRunnable?.also { MainThreadPoster.removeCallback(it) }
            if (isPaying.get()) {
                onResumesCheckPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshTimer("")
                    }
                }
                MainThreadPoster.postDelayed(onResumesCheckPayRunnable!!, 2000L)
            }
        }

    }

    /**
     * All click listeners are set before the presenter requests data. Goods arriving later trigger
     * performClick on the pay containers, and the first goods item needs these listeners already
     * in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppStatusStore.incrementStats()
        // 消费点击事件
        view.setOnClickListener { }
        // Sets the navigation bar to the color_000000 resource while this page is shown.
        activity?.also {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(
                    it,
                    R.color.color_000000
                )
            )
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry
        // Records page entry on the shared executor, off the main thread.
        ComponentManager.getInstance().getExecutor().execute {
            PopTracker.trackPageEntry(activityPageEntry)
        }

        tvZfb1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvZfb2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Follows onBackPressed without the customer-dialog step. isHadShowStayDialog is shared,
        // so the stay dialog appears at most once across both back paths.
        backView?.setOnClickListener {
            if (UserGroupTestManager.getInstance().isInTestGroup && !isHadShowStayDialog) {
                if (!isPaySuccess) {
                    isHadShowStayDialog = true
                    showStayDialog()
                } else {
                    onCloseCallback(false)
                }
            } else {
                onCloseCallback(false)
            }

        }

        customerServiceView?.setOnClickListener {
            RouteNavigator.navigateWithArgs(DramaRouterPath.getCustomerServicePath(), null)
        }

        // The single-option containers only store the type. The two-option ones below also swap
        // the selector backgrounds.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_TWO
        }


        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_TWO
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }

        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_ONE
        }

        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_ONE
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }


        // Tracks the tap first. With no selected goods nothing else happens. memberType 1 goods
        // with isSupported go to the customer dialog instead of ordering directly.
        confirmTv?.setOnClickListener {
            PopTracker.trackGoodExposure(activityPageEntry, selectedGoodsConfig)
            selectedGoodsConfig?.also {
                if (it.memberType == 1 && UserGroupTestManager.getInstance().isSupported) {
                    dramaCustomer1Dialog?.bindData(it, activityPageEntry)
                } else {
                    onConfirmClick(selectedPayType, it)
                }
            }

        }

        // This uses the same view id as customerServiceView, and a View holds only one click
        // listener, so this listener replaces the one set above.
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.openDramaDetail(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        //封面模糊处理
        blurHelper = BlurredImageCache(8F, 0.8F)
        //加载短剧和商品列表
        presenter.requestCarouselDramas()
        // The results come back through carouselDramasCallback and goodsListCallback.
        presenter.loadGoodsList()
        startConfirmBtnAnimator()
        activity?.also {
            // The runnable reads selectedPayType and selectedGoodsConfig when it runs, so it
            // orders the selection current at that moment.
            dramaCustomer1Dialog?.showWebPage(it, Runnable {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            })

        }

        AppStatusStore.recordToday()
    }

    /**
     * The presenter is built with this view and attached right away. InnerBuyView callbacks such
     * as goodsListCallback reach this fragment through that attachment.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this).also {
            it.attachView(this)
        }
    }

    interface InnerBuyCloseCallback {
        fun onClose(fragment: Fragment, isPaySuccess: Boolean)
    }

}
