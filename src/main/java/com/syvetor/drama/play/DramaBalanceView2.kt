/*
 * Top balance bar that shows the user's avatar, balance and ticket or exp count, plays count-up
 * and fly-in reward animations, and runs a withdraw guide over the balance area. updateBalance
 * sets the guide state, picks the start rectangles and hands off to playRewardAnimation. That
 * method fills the texts, starts playAddAnimation for each counter that grew, and calls
 * playTicketFlyAnimations three times to send staggered icon copies into cpViewGroup. refresh
 * loads balance, exp and user data and attaches the click listeners, and showWithdrawHint builds
 * the next-withdraw amount out of digit images. animatorMap, canNavigate, canWithdraw and the
 * visibility of guideView2 are the state these methods share.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.BalanceViewContract
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.EnvironmentChecker
import unnamed.MovieTicketBalanceBean
import unnamed.RequestManagerProvider
import unnamed.StringDecoder
import unnamed.TicketAnimationHolder
import unnamed.ViewRectHelper

/**
 * 顶部余额控件
 * 显示用户头像、余额、票数等信息
 */
class DramaBalanceView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceViewContract {
    /**
     * Maps each animated view to its running AnimatorSet, so a new animation on the same view
     * cancels the old one first; onDetachedFromWindow cancels every set stored here.
     */
    private val animatorMap = hashMapOf<View, AnimatorSet>()

    // ========== UI 组件延迟初始化 ==========

    /** 票数容器 */
    private val llTicketNum: ViewGroup by lazy { findViewById(R.id.ll_ticket_num) }
    /** 票数图标 */
    private val ivTicketNum: ImageView by lazy { findViewById(R.id.iv_ticket_num) }
    /** 票数文本 */
    private val tvTicketNum: TextView by lazy { findViewById(R.id.tv_ticket_num) }

    /** 余额容器（可点击） */
    private val llBalanceNum: ViewGroup by lazy { findViewById(R.id.ll_balance_num) }
    /** 余额增加提示 */
    private val llBalanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    /** 经验增加提示 */
    private val llExpAddTip: View by lazy { findViewById(R.id.ll_exp_add_tip) }

    private val ivExpAdd: ImageView by lazy { findViewById(R.id.iv_exp_add) }

    private val tvExpAdd: TextView by lazy { findViewById(R.id.tv_exp_add) }
    /** 余额增加单位 */
    private val tvBalanceAddUnit: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }
    /** 余额增加图标 */
    private val ivBalanceAdd: ImageView by lazy { findViewById(R.id.iv_balance_add) }

    /** 余额图标 */
    private val ivBalanceNum: ImageView by lazy { findViewById(R.id.iv_balance_num) }
    /** 余额数字 */
    private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }
    /** 余额单位 */
    private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    /** 余额增加数值 */
    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }

    /** 用户头像 */
    private val userHeadIv: ImageView by lazy { findViewById(R.id.user_head_iv) }
    /** 提现按钮 */
    private val withdrawals: TextView by lazy { findViewById(R.id.withdrawals) }

    /** 票数标题 */
    private val tvTicketTitle: TextView by lazy { findViewById(R.id.tv_ticket_title) }
    /** 下次提现提示左侧文本 */
    private val tvNextWithdrawHintLeft: TextView by lazy { findViewById(R.id.tv_next_withdraw_hint_left) }
    /** 下次提现提示右侧文本 */
    private val tvNextWithdrawHintRight: TextView by lazy { findViewById(R.id.tv_next_withdraw_hint_right) }
    /** 下次提现提示容器 */
    private val rlNextWithdrawHint: ViewGroup by lazy { findViewById(R.id.rl_next_withdraw_hint) }
    /** 下次提现提示中间区域 */
    private val llNextWithdrawHintMiddle: LinearLayout by lazy { findViewById(R.id.ll_next_withdraw_hint_middle) }

    /** 引导视图 */
    private val guideView2: GuideView2 by lazy { findViewById(R.id.guide_view2) }
    /** 余额容器背景（用于引导时切换） */
    private val vBalanceNum: View by lazy { findViewById(R.id.v_balance_num) }
    /** 手指引导动画 */
    private val fingerGuideView: LottieAnimationView by lazy { findViewById(R.id.finger_guide_view) }

    /** 飞入动画默认起点 */
    private val ivAniLeft: View by lazy { findViewById(R.id.iv_ani_left) }
    /** 飞入动画默认起点 */
    private val ivAniRight: View by lazy { findViewById(R.id.iv_ani_right) }

    /**
     * Created once on the first showWithdrawHint call and reused, so removeCallbacks can find the
     * same instance that was posted before.
     */
    private var hideRunnable: Runnable? = null

    private val dp64: Float by lazy { 0f }
    /**
     * Set by refresh from the user's weixinName; the avatar click handler does its work only while
     * this is false.
     */
    private var canWithdraw = false
    /**
     * Digit images in showWithdrawHint are dp14 wide, the decimal point is dp7 wide, and all of
     * them are dp22 tall.
     */
    private val dp7 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_7)
    private val dp14 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_14)
    private val dp22 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_22)

    /** 点击开关 - 为true时提现点击会执行 */
    private var canNavigate = true

    /**
     * The layout must be inflated before anything else here, because every view field is a lazy
     * findViewById that would return null if it were read first.
     */
    init {
        View.inflate(context, R.layout.gz_drama_balance_2, this)
        // In operate mode 5 the ticket container is made INVISIBLE, so it still keeps its space in
        // the layout; any other mode shows it.
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                llTicketNum.visibility = INVISIBLE
            } else {
                llTicketNum.visibility = VISIBLE
            }
        }

        // Label texts are filled from StringDecoder once after inflation; playRewardAnimation and
        // refresh set the two unit labels again each time they run.
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawals.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTicketTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintLeft.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintRight.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    /**
     * Undoes the guide state that updateBalance and startGuideAnimation set up: it hides both
     * guide views, stops the finger Lottie, puts back the plain balance background and turns the
     * balance container's clickability off again.
     */
    private fun hideTicketGuide() {
        guideView2.visibility = View.GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = View.GONE
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        llBalanceNum.setClickable(false)
    }

    /**
     * Built lazily on first use from llBalanceNum and four dimension sizes, and passed to
     * guideView2.playAnimationAfter when the guide starts.
     */
    private val ticketAnimHolder: TicketAnimationHolder by lazy {
        TicketAnimationHolder(
            llBalanceNum,
            intArrayOf(
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_8),
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_26),
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_8),
                DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_26)
            )
        )
    }

    /**
     * If the fetch returns null, nothing changes. Otherwise the middle area is rebuilt with one
     * image per character of amount, the hint fades in over 300 ms and fades out 3000 ms later.
     */
    override fun showWithdrawHint() {
        DataCenter.getInstance().fetchNextBalanceWithdrawInfo {
            it?.let {
                llNextWithdrawHintMiddle.removeAllViews()
                // Each character becomes its own ImageView. For "12.5" that gives three 14dp-wide
                // digit images and one 7dp-wide point, all 22dp tall.
                it.amount.toCharArray().forEach {
                    llNextWithdrawHintMiddle.addView(ImageView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            if (it == '.') dp7 else dp14,
                            dp22
                        )
                        scaleType =
                            ImageView.ScaleType.FIT_XY // 核心：图片完全填充ImageView，不保留原比例
                        setImageResource(getDrawableForChar(it))
                    })
                }

                if (hideRunnable == null) {
                    hideRunnable = Runnable {
                        rlNextWithdrawHint.animate().alpha(0f).setDuration(300).start()
                    }
                }
                // Removing the pending hide before posting it again restarts the 3-second timer,
                // so repeated calls keep the hint visible instead of hiding it early.
                llNextWithdrawHintMiddle.removeCallbacks(hideRunnable!!)
                llNextWithdrawHintMiddle.postDelayed(hideRunnable!!, 3000)
                rlNextWithdrawHint.animate().alpha(1f).setDuration(300).start()

            }
        }
    }

    /**
     * 设置点击事件开关
     */
    override fun setClickEnabled(enabled: Boolean) {
        canNavigate = enabled
    }

    /**
     * Maps one character of the amount to its image. Any character other than 0–9 falls to the
     * else branch and shows the point image, just as '.' does.
     */
    @DrawableRes
    private fun getDrawableForChar(c: Char): Int {
        return when (c) {
            '0' -> R.drawable.drama_next_withdraw_hint_0
            '1' -> R.drawable.drama_next_withdraw_hint_1
            '2' -> R.drawable.drama_next_withdraw_hint_2
            '3' -> R.drawable.drama_next_withdraw_hint_3
            '4' -> R.drawable.drama_next_withdraw_hint_4
            '5' -> R.drawable.drama_next_withdraw_hint_5
            '6' -> R.drawable.drama_next_withdraw_hint_6
            '7' -> R.drawable.drama_next_withdraw_hint_7
            '8' -> R.drawable.drama_next_withdraw_hint_8
            '9' -> R.drawable.drama_next_withdraw_hint_9
            '.' -> R.drawable.drama_next_withdraw_hint_point
            else -> R.drawable.drama_next_withdraw_hint_point
        }
    }

    /**
     * 更新余额和票数数据
     * 同时根据数据决定是否显示引导
     */
    override fun updateBalance(
        cpViewGroup: ViewGroup?,
        ticket: IntArray?,
        redPacket: IntArray?,
        bean: MovieTicketBalanceBean
    ) {
        // With the guide on, the balance container becomes clickable, the web view is preloaded,
        // and the guide animation starts 300 ms later through guideView2.postDelayed.
        if (bean.showGuide) {
            llBalanceNum.isClickable = true
            guideView2.visibility = View.VISIBLE
            fingerGuideView.visibility = View.VISIBLE

            DramaCommonWebView.getInstance().preload("")
            guideView2.postDelayed({ startGuideAnimation() }, 300)
        } else {
            vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView2.visibility = View.GONE
        }

        // Only when the caller gives no start points and asks for the default position are the two
        // anchor views measured. The right anchor's rectangle is passed as the ticket start and
        // the left one as the red-packet start.
        if (ticket == null && redPacket == null && bean.useDefaultPosition) {
            // 无起点位置时，使用默认位置
            val ticketRect = ViewRectHelper.getRectInWindow(ivAniLeft)
            val cashRect = ViewRectHelper.getRectInWindow(ivAniRight)
            playRewardAnimation(cpViewGroup, cashRect, ticketRect, bean)
        } else {
            playRewardAnimation(cpViewGroup, ticket, redPacket, bean)
        }
    }

    /**
     * 启动引导动画序列
     */
    private fun startGuideAnimation() {
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
        guideView2.playAnimationAfter(ticketAnimHolder)
        guideView2.startGuide()
        fingerGuideView.playAnimation()
    }

    /**
     * 播放奖励动画
     * 更新余额和票数显示，同时启动票图标和红包图标的飞入动画
     * @param ticket 票图标起点位置 [x, y, w, h]
     * @param redPacket 红包图标起点位置 [x, y, w, h]
     */
    private fun playRewardAnimation(
        cpViewGroup: ViewGroup?,
        ticket: IntArray?,
        redPacket: IntArray?,
        bean: MovieTicketBalanceBean
    ) {
        // Targets are the current window rectangles of the two counter icons; each one is set to
        // null below when its counter did not grow, which stops that icon's fly-in.
        var ticketTarget: IntArray? = ViewRectHelper.getRectInWindow(ivTicketNum)
        var redPacketTarget: IntArray? = ViewRectHelper.getRectInWindow(ivBalanceNum)
        // These text and icon updates run even when cpViewGroup is null; only the animations below
        // depend on it.
        tvBalanceNum.text = bean.balance.toString()
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.text = "+" + bean.balanceAdd
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        ivTicketNum.setImageResource(R.drawable.hh_drama_detail_exp)
        ivExpAdd.setImageResource(R.drawable.hh_drama_detail_exp)
        tvExpAdd.text = "+" + bean.expAdd
        tvTicketNum.text = bean.ticketNum.toString()
        if (cpViewGroup != null) {
            // The exp counter animates with no amount view and an empty start value, so
            // updateNumberText leaves its text alone and only the icon bounce and the tip run.
            if (bean.expAdd > 0L) {
                llTicketNum.visibility = View.VISIBLE
                playAddAnimation(llTicketNum, ivTicketNum, null, "", bean.expAdd.toString(), llExpAddTip, "")
            } else {
                ticketTarget = null
            }
            // The roll starts from balance minus balanceAdd. For balance 5.2 and balanceAdd "0.3",
            // the text rolls from 4.9 up to 5.2.
            if (bean.balanceAddValue > 0.0) {
                playAddAnimation(
                    llBalanceNum,
                    ivBalanceNum,
                    tvBalanceNum,
                    DecimalUtils.formatDouble(
                        DecimalUtils.subtractToBigDecimal(bean.balance.toString(), bean.balanceAdd).toDouble()
                    ),
                    bean.balanceAdd,
                    llBalanceAddTip,
                    ""
                )
            } else {
                redPacketTarget = null
            }
            // Clears copies left in cpViewGroup by an earlier call before new ones are added.
            cpViewGroup.removeAllViews()
            // Three calls 100 ms apart send three staggered copies of each icon along the same
            // path.
            playTicketFlyAnimations(ticket, redPacket, ticketTarget, cpViewGroup, cpViewGroup, redPacketTarget, 0L)
            playTicketFlyAnimations(ticket, redPacket, ticketTarget, cpViewGroup, cpViewGroup, redPacketTarget, 100L)
            playTicketFlyAnimations(ticket, redPacket, ticketTarget, cpViewGroup, cpViewGroup, redPacketTarget, 200L)
        }
    }

    /**
     * 数值增加动画：图标弹跳、数字滚动，并显示上飘的增加提示
     */
    private fun playAddAnimation(
        container: View,
        icon: View,
        amountView: TextView?,
        originalAmount: String,
        addAmount: String,
        tipView: View?,
        unit: String
    ) {
        // Cancelling the container's previous set stops two bounce and count-up runs from writing
        // to the same views at once.
        animatorMap[container]?.cancel()
        val as1 = AnimatorSet()

        // The bounce goes 1 → 1.2 → 1 in 100 ms and repeats once, so it plays twice, beginning 500
        // ms after start.
        val scale = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            interpolator = LinearInterpolator()
            repeatCount = 1
            startDelay = 500L
            duration = 100L
            addUpdateListener { animator: ValueAnimator ->
                icon.scaleX = animator.animatedValue as Float
                icon.scaleY = animator.animatedValue as Float
            }
        }

        // Drives the counter from 0 to 1 over 200 ms; at each frame updateNumberText shows
        // originalAmount plus addAmount scaled by the fraction.
        val number = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200L
            addListener(AmountAnimatorListener(originalAmount, addAmount, amountView, unit))
            addUpdateListener { animator: ValueAnimator ->
                updateNumberText(originalAmount, addAmount, amountView, unit, animator)
            }
        }
        as1.playTogether(scale, number)
        animatorMap[container] = as1
        as1.start()

        // The tip is reset to transparent and visible, then shown as fade-in (100 ms), move-up
        // (1000 ms) and fade-out (100 ms) in sequence after a 400 ms delay, so it lasts 1600 ms in
        // total.
        if (tipView != null) {
            tipView.alpha = 0f
            tipView.visibility = View.VISIBLE
            tipView.translationY = dp64
            // Keyed separately from the container, so restarting the tip does not cancel the
            // bounce set started above.
            animatorMap[tipView]?.cancel()
            val tipSet = AnimatorSet()

            val fadeIn = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100L
                addUpdateListener { animator: ValueAnimator ->
                    setViewAlphaView(tipView, animator)
                }
            }

            val moveUp = ValueAnimator.ofFloat(dp64, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000L
                addUpdateListener { animator: ValueAnimator ->
                    tipView.translationY = animator.animatedValue as Float
                }
            }

            val fadeOut = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100L
                addUpdateListener { animator: ValueAnimator ->
                    setViewAlpha(tipView, animator)
                }
            }
            tipSet.playSequentially(fadeIn, moveUp, fadeOut)
            tipSet.startDelay = 400L
            animatorMap[tipView] = tipSet
            tipSet.start()
        }
    }

    /**
     * Receives the same four values as updateNumberText; each of its callbacks has an empty body.
     */
    private class AmountAnimatorListener(
        private val s: String,
        private val textHistoric: String,
        private val finalTextView: TextView?,
        private val s1: String,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Returns true while the guide overlay is visible, and false once hideTicketGuide or
     * updateBalance has hidden it.
     */
    override fun onBackPressed(): Boolean {
        return guideView2.visibility == View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the sets stored by playAddAnimation are cancelled here; the fly-in sets from
        // playTicketFlyAnimations are not kept in the map.
        animatorMap.forEach { (t, u) -> u.cancel() }
    }

    /**
     * 刷新用户数据
     */
    override fun refresh() {
        // The balance text and its unit are set from the DataCenter callback; the exp request only
        // updates the ticket number, using the callback's second value.
        DataCenter.getInstance().getBalanceInfo {
            tvBalanceNum.text = it.showBalance

            tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        DataCenter.getInstance().getUserExpAndLevel { i, i2 ->
            tvTicketNum.text = i2.toString()
        }

        // 获取用户信息
        UserCenter.getInstance().fetchUserInfo(true) { userInfo ->
            userInfo?.let {
                // 根据昵称是否为空设置头像
                if (userInfo.weixinName.isNullOrEmpty()) {
                    // A user with no weixinName gets the default avatar and canWithdraw false.
                    // Otherwise Glide loads headImgUrl with a circle crop, or the default image if
                    // the URL is empty.
                    canWithdraw = false
                    userHeadIv.setImageResource(R.drawable.drama_user_head_default_icon)
                } else {
                    canWithdraw = true
                    val view = userHeadIv
                    val requestManager: RequestManager =
                        RequestManagerProvider.getRequestManager(view.context)
                    requestManager.load(
                        if (userInfo.headImgUrl.isNullOrEmpty()) R.drawable.drama_user_head_default_icon else userInfo.headImgUrl
                    ).apply(RequestOptions.bitmapTransform(CircleCrop())).into(view)
                }
            }
        }

        // Each refresh call replaces the earlier listener. The handler does nothing when
        // canWithdraw is true; outside the config-match case it asks UserCenter to refresh the
        // user info.
        userHeadIv.setOnClickListener {
            if (!canWithdraw) {
                val contains = ComponentManager.getInstance().getAppComponent().getAppConfig().getConfigValue()
                val isContains =
                    EnvironmentChecker.matchesPrimaryTag(context) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == contains
                if (isContains) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    UserCenter.getInstance().refreshUserInfo { }
                }
            }
        }

        //点击跳转到提现页面
        withdrawals.setOnClickListener {
            // canNavigate, set through setClickEnabled, gates the jump. If no Activity can be
            // found from the context, nothing happens.
            if (canNavigate) {
                var activity =
                    ActivityUtils.getActivityByContext(context)
                if (activity != null) {
                    // While the guide is visible, the ad withdraw route is opened and the guide is
                    // dismissed; otherwise the default withdraw page opens.
                    if (guideView2.visibility == View.VISIBLE) {
                        DramaRouterPath.jumpToWithDrawAd(activity, true)
                        hideTicketGuide()
                    } else {
                        DramaRouterPath.jumpToWithDrawDefault(activity)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Writes originalAmount + percentBig × fraction into the view and pads or trims it to keep
         * originalAmount's number of decimal places. Nothing is written when originalAmount is
         * empty.
         */
        private fun updateNumberText(
            originalAmount: String,
            percentBig: String,
            finalTextView: TextView?,
            s1: String,
            animation: ValueAnimator
        ) {
            if (!TextUtils.isEmpty(originalAmount)) {
                var afterAmount = DecimalUtils.addAndFormat(
                    originalAmount,
                    DecimalUtils.multiplyToBigDecimal(
                        percentBig,
                        animation.animatedValue.toString()
                    )
                        .toString()

                )
                // differ compares the lengths of the part from '.' onward, dot included, in the
                // original and in the sum. With original "1.50": a sum of "1.6" gives 3 − 2 = 1
                // and is padded to "1.60"; a sum of "2" gives 3 and becomes "2.00"; a sum of
                // "1.655" gives −1 and is cut to "1.65".
                val differ = originalAmount.length - originalAmount.substringBefore('.').length - afterAmount.length + afterAmount.substringBefore('.').length
                afterAmount = if (differ > 0) {
                    buildString {
                        append(afterAmount)
                        repeat(differ) {
                            // 添加 0 来补齐
                            append(if (it == 0 && !afterAmount.contains('.')) "." else "0")
                        }
                    }
                } else {
                    // 截取回原值的小数位数
                    afterAmount.substring(0, afterAmount.length + differ)
                }
                finalTextView?.text = buildString {
                    append(afterAmount)
                    append(s1)
                }
            }
        }

        /**
         * Applies the fade-in value to the tip view; setViewAlpha below does the same for the
         * fade-out.
         */
        private fun setViewAlphaView(child: View, animator: ValueAnimator) {
            child.alpha = animator.animatedValue as Float
        }

        private fun setViewAlpha(child: View, animator: ValueAnimator) {
            child.alpha = animator.animatedValue as Float
        }

        // 辅助方法：执行组合动画
        private fun playTicketFlyAnimations(
            ticket: IntArray?, redPacket: IntArray?,
            ticketTarget: IntArray?, cbRoot: ViewGroup, flAni: ViewGroup,
            redPacketTarget: IntArray?,
            delay: Long
        ) {
            // The ticket copy is built inside the operate-mode callback, because the mode chooses
            // its image: modes 4 and 5 use the exp image, all others use the moving-ticket image.
            if (ticket != null && ticketTarget != null) {
                OperateModeUtil.getInstance().getOperateMode {
                    val dummy = ImageView(cbRoot.context)
                    // Each copy keeps the start rectangle's size, [x, y, w, h] → (w, h), and is
                    // placed by translation rather than by layout margins.
                    val size = FrameLayout.LayoutParams(
                        ticket[2],
                        ticket[3]
                    )
                    dummy.scaleType = ImageView.ScaleType.FIT_XY // 核心：图片完全填充ImageView，不保留原比例
                    if (it == 4 || it == 5) {
                        dummy.setImageResource(R.drawable.hh_drama_detail_exp)
                    } else {
                        dummy.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    }
                    flAni.addView(dummy, size)

                    val fromX = ticket[0].toFloat()
                    // Shifting by half the size difference centers the copy on the target. Start
                    // width 100 and target x 200 with width 60 give toX = 200 − 20 = 180, so the
                    // copy spans 180–280 with its center at 230, the target's center.
                    val toX = ticketTarget[0] - (ticket[2] - ticketTarget[2]) / 2f
                    val fromY = ticket[1].toFloat()
                    val toY = ticketTarget[1] - (ticket[3] - ticketTarget[3]) / 2f

                    dummy.setTranslationX(fromX)
                    dummy.setTranslationY(fromY)

                    val as1 = AnimatorSet()

                    val s = ValueAnimator.ofFloat(fromX, toX).apply {
                        duration = 800L
                        // The strong overshoot tension of 20 makes the ticket swing past the
                        // target horizontally before it settles. Meanwhile Y moves linearly and
                        // the scale falls from 1 to 0 over the same 800 ms.
                        interpolator = OvershootInterpolator(20f)
                        addUpdateListener { animator: ValueAnimator ->
                            dummy.translationX = animator.animatedValue as Float
                        }
                    }

                    val s2 = ValueAnimator.ofFloat(fromY, toY).apply {
                        duration = 800L

                        interpolator = LinearInterpolator()
                        addUpdateListener { animator: ValueAnimator ->
                            dummy.translationY = animator.animatedValue as Float
                        }
                    }

                    val s3 = ValueAnimator.ofFloat(1f, 0f).apply {
                        duration = 800L
                        interpolator = LinearInterpolator()
                        addUpdateListener { animator: ValueAnimator ->
                            dummy.scaleX = animator.animatedValue as Float
                            dummy.scaleY = animator.animatedValue as Float
                        }
                    }
                    as1.playTogether(s, s2, s3)
                    as1.startDelay = delay
                    as1.start()
                }
            }
            // The red-packet copy is made directly, without the mode lookup, and uses the same
            // centering math as the ticket.
            if (redPacket != null && redPacketTarget != null) {
                val dummy = ImageView(cbRoot.context)
                val size = FrameLayout.LayoutParams(
                    redPacket[2],
                    redPacket[3]
                )

                dummy.scaleType = ImageView.ScaleType.FIT_XY // 核心：图片完全填充ImageView，不保留原比例
                dummy.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                flAni.addView(dummy, size)

                val fromX = redPacket[0].toFloat()
                val toX = redPacketTarget[0] - (redPacket[2] - redPacketTarget[2]) / 2f
                val fromY = redPacket[1].toFloat()
                val toY = redPacketTarget[1] - (redPacket[3] - redPacketTarget[3]) / 2f

                dummy.setTranslationX(fromX)
                dummy.setTranslationY(fromY)

                val as1 = AnimatorSet()

                // The red packet flies faster than the ticket: 500 ms, with a mild overshoot
                // tension of 1.
                val s = ValueAnimator.ofFloat(fromX, toX).apply {
                    duration = 500L
                    interpolator = OvershootInterpolator(1f)
                    addUpdateListener { animator: ValueAnimator ->
                        dummy.translationX = animator.animatedValue as Float
                    }
                }

                val s2 = ValueAnimator.ofFloat(fromY, toY).apply {
                    duration = 500L

                    interpolator = LinearInterpolator()
                    addUpdateListener { animator: ValueAnimator ->
                        dummy.translationY = animator.animatedValue as Float
                    }
                }

                val s3 = ValueAnimator.ofFloat(1f, 0f).apply {
                    duration = 500L
                    interpolator = LinearInterpolator()
                    addUpdateListener { animator: ValueAnimator ->
                        dummy.scaleX = animator.animatedValue as Float
                        dummy.scaleY = animator.animatedValue as Float
                    }
                }
                // X, Y and scale run together after the delay passed by the caller (0, 100 or 200
                // ms), so the three copies arrive one after another.
                as1.playTogether(s, s2, s3)
                as1.startDelay = delay
                as1.start()
            }
        }
    }
}
