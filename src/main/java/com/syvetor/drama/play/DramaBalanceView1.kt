/*
 * A FrameLayout that inflates a reward panel and animates its ticket, balance and experience
 * counters when a reward result arrives. showSuccessMovieTicketAni is the entry point. It gets an
 * operate mode through a callback from OperateModeUtil, decides which icon and text each of the
 * two counter slots shows, and calls showBalanceAnimation for each positive reward. It then calls
 * playTicketFlight three times, with staggered delays, to fly icons from source rectangles toward
 * target rectangles inside a caller-supplied overlay. animatorMap keeps one running AnimatorSet
 * per view, so a new run cancels the previous one, and detaching cancels them all. Every lazy view
 * lookup depends on init having inflated the layout first.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.BalanceRefreshEvent
import unnamed.ViewRectHelper
import unnamed.DecimalUtils
import unnamed.BalanceViewContract

/**
 * Also acts as a BalanceViewContract, but only showSuccessMovieTicketAni changes anything on
 * screen.
 */
class DramaBalanceView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceViewContract {

    /**
     * Keyed by the animated view: each counter layout and each "+N" tip view. A new run cancels
     * the stored set and replaces it, so each view has at most one entry. Finished sets stay in
     * the map, which is harmless because cancelling an ended set does nothing.
     */
    private val animatorMap = HashMap<View, AnimatorSet>()
    /**
     * 64dp converted to pixels with the system density; at density 3 this is 192px. It is the
     * distance the "+N" tip rises from.
     */
    private val dp64 by lazy { 64f * Resources.getSystem().displayMetrics.density }


    /**
     * These lookups resolve on first access, which must come after the inflate in init, or
     * findViewById returns null into a non-null type.
     */
    private val ticketNumLayout: ViewGroup by lazy { findViewById(R.id.ll_ticket_num) }
    private val ticketNumIcon: ImageView by lazy { findViewById(R.id.iv_ticket_num) }
    private val ticketNumText: TextView by lazy { findViewById(R.id.tv_ticket_num) }
    private val ticketNumUnitText: TextView by lazy { findViewById(R.id.tv_ticket_num_unit) }

    private val balanceNumLayout: ViewGroup by lazy { findViewById(R.id.ll_balance_num) }
    private val balanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }

    private val expAddTip: View by lazy { findViewById(R.id.ll_exp_add_tip) }
    private val expAddIcon: ImageView by lazy { findViewById(R.id.iv_exp_add) }
    private val expAddText: TextView by lazy { findViewById(R.id.tv_exp_add) }
    private val expAddUnitText: TextView by lazy { findViewById(R.id.tv_exp_add_unit) }

    // 余额动画
    private val balanceAddUnitText: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }
    private val balanceAddIcon: ImageView by lazy { findViewById(R.id.iv_balance_add) }
    private val balanceNumIcon: ImageView by lazy { findViewById(R.id.iv_balance_num) }
    private val balanceNumText: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val balanceNumUnitText: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val balanceAddText: TextView by lazy { findViewById(R.id.tv_balance_add) }

    //动画
    private val aniLeftView: View by lazy {
        findViewById(R.id.iv_ani_left)
    }
    private val aniRightView: View by lazy {
        findViewById(R.id.iv_ani_right)
    }
    /**
     * Its window rectangle replaces the red pocket start point when the reward says
     * hasRedPocketLocation.
     */
    private val aniCenterView: View by lazy {
        findViewById(R.id.iv_ani_center)
    }

    /**
     * Does nothing here; this view's state changes only through showSuccessMovieTicketAni.
     */
    override fun reset() {
    }

    override fun setLoading(loading: Boolean) {
    }

    init {
        // Attaches the layout as children of this view. It must run before any lazy view field is
        // read, including the unit-label assignments below.
        View.inflate(context, R.layout.gz_drama_balance_1, this)

        // The unit labels come from StringDecoder at construction. showSuccessMovieTicketAni
        // overwrites them per mode, and modes 4 and 5 clear the balance-slot units.
        ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    /**
     * Going by the call sites, addNum is the value before the reward and totalNum is the
     * increment, and the counter runs from addNum to their sum. On its own timeline, targetView
     * fades in over 0-150ms, sourceView pulses over 500-700ms, numView counts over 0-200ms, and
     * targetView fades out over 1800-1950ms. txtView1 is a suffix appended to every counter frame.
     */
    private fun showBalanceAnimation(
        targetView: View,
        sourceView: View,
        numView: TextView,
        addNum: String,
        totalNum: String,
        txtView: View?,
        txtView1: String,
    ) {
        // 展示动画
        animatorMap[targetView]?.cancel()
        // The set previously stored for targetView was cancelled just above, so two runs never
        // fight over the same alpha or text. This set takes its place in animatorMap.
        val numAniSet = AnimatorSet().apply {
            // The view is made visible before start; the first alpha frame then takes it from 0
            // upward.
            targetView.visibility = VISIBLE

            playTogether(
                // 给目标角标 加一个透明度的动画
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    addUpdateListener { updateAlphaIn(targetView, it) }
                },

                // 目标视图放大缩小动画
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    // repeatCount 1 makes the 1→1.2→1 pulse play twice, 100ms each, after the
                    // 500ms delay.
                    repeatCount = 1
                    startDelay = 500
                    duration = 100
                    addUpdateListener { updateScale(sourceView, it) }
                },

                // 数字动画
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    // Start shows the base value. End writes the exact sum, so the final text
                    // never depends on frame rounding. Android also calls onAnimationEnd after a
                    // cancel, so a cancelled run still lands on the sum.
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) = Unit
                        override fun onAnimationCancel(animation: Animator) = Unit
                        override fun onAnimationStart(animation: Animator) {
                            numView.text = addNum
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            numView.text = DecimalUtils.addAndFormat(addNum, totalNum) + txtView1
                        }
                    })
                    // Intermediate frames scale the increment by the animated fraction; see
                    // updateCounterText.
                    addUpdateListener { updateCounterText(addNum, totalNum, numView, txtView1, it) }
                },

                // 目标角标消失
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    // Starting at 1800ms leaves the finished counter readable for 1.6s. The layout
                    // stays VISIBLE at alpha 0 afterwards.
                    startDelay = 1800
                    duration = 150
                    addUpdateListener { updateAlphaOut(targetView, it) }
                },
            )
            animatorMap[targetView] = this
            start()
        }
        // 资源数量相关动画
        if (txtView != null) {
            // The tip is reset to transparent and 64dp below its rest position before each run, so
            // a restart always begins from the same pose.
            txtView.alpha = 0f
            txtView.visibility = VISIBLE
            txtView.translationY = dp64
            // As with targetView, any earlier tip set is cancelled before this one is stored.
            animatorMap[txtView]?.cancel()
            AnimatorSet().apply {
                playSequentially(
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener { updateAlphaBounce(txtView, it) }
                    },
                    ValueAnimator.ofFloat(dp64, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        addUpdateListener { updateTranslationY(txtView, it) }

                    },
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener { updateAlphaFade(txtView, it) }
                    },
                )
                // With the 400ms delay, the tip fades in over 400-500ms, rises over 500-1500ms and
                // fades out over 1500-1600ms. This ends before the counter layout fades at 1800ms.
                startDelay = 400
                animatorMap[txtView] = this
                start()

            }

        }
    }

    /**
     * Each update helper copies the animator's current value onto one view property. The Float
     * cast holds because every animator here is built with ofFloat.
     */
    private fun updateAlphaIn(view: View, animator: ValueAnimator) {
        view.alpha = animator.animatedValue as Float
    }

    private fun updateScale(view: View, animator: ValueAnimator) {
        view.scaleX = animator.animatedValue as Float
        view.scaleY = animator.animatedValue as Float
    }

    private fun updateAlphaBounce(view: View, animator: ValueAnimator) {
        view.alpha = animator.animatedValue as Float
    }


    private fun updateAlphaOut(view: View, animator: ValueAnimator) {
        view.alpha = animator.animatedValue as Float
    }

    private fun updateAlphaFade(view: View, animator: ValueAnimator) {
        view.alpha = animator.animatedValue as Float
    }

    private fun updateTranslationY(view: View, animator: ValueAnimator) {
        view.translationY = animator.animatedValue as Float
    }


    /**
     * Computes one counter frame as currentType appended to addNum plus totalNum times the
     * animated fraction. The result is padded or truncated to the same number of decimal
     * characters as addNum, so the text width does not jitter between frames.
     */
    private fun updateCounterText(
        addNum: String,
        totalNum: String,
        numText: TextView,
        currentType: String,
        animator: ValueAnimator
    ) {
        // The fraction goes through its string form into multiplyToBigDecimal, so the product is
        // computed from decimal strings rather than by Float arithmetic.
        var result = DecimalUtils.addAndFormat(
            addNum,
            DecimalUtils.multiplyToBigDecimal(totalNum, animator.animatedValue.toString()).toString()
        ) // 当前帧显示的数值
        // Counts the dot plus the digits after it in addNum, minus the same count in result.
        // Example: addNum "12.50" gives 3. A result of "12.6" gives 2, so needAddZero is 1; a
        // result of "12" gives 0, so it is 3; a result of "12.655" gives 4, so it is -1.
        val needAddZero = addNum.length - addNum.substringBefore('.').length - result.length + result.substringBefore('.').length // 小数部分长度之差需要补零
        if (needAddZero > 0) {
            // The first appended character is "." when result has no dot, which is why the count
            // includes the dot. Example: "12" becomes "12.00", and "12.6" becomes "12.60".
            repeat(needAddZero) { result += if (it == 0 && !result.contains('.')) "." else "0" }
        } else {
            // 截取回原值的小数位数
            result = result.substring(0, result.length + needAddZero)
        }
        // When needAddZero is negative, the substring above cuts extra characters rather than
        // rounding. "12.655" becomes "12.65", and with addNum "120" a result of "120.5" (−2)
        // becomes "120".
        numText.text = result + currentType
    }

    /**
     * Does nothing here.
     */
    override fun refresh() {

    }

    /**
     * Returns false, so the back press is left to the caller.
     */
    override fun onBackPressed(): Boolean {
        return false
    }


    /**
     * Location arrays are indexed as x, y, width and height by playTicketFlight. flAni receives
     * the flying icons; when it is null, only the counters animate.
     */
    override fun showSuccessMovieTicketAni(
        flAni: ViewGroup?,
        ivMoveTickectLocation: IntArray?,
        ivRedPocketLocation: IntArray?,
        dto: MovieTicketBalanceBean
    ) {
        val showAnimation = dto.showAnimation
        if (showAnimation) {
            // The refresh event is posted before any view update. The rest of the method runs
            // whether or not showAnimation is set.
            EventBus.getDefault().post(BalanceRefreshEvent())
        }

        // This is a var because some user types replace the red pocket start point with
        // aniCenterView's rectangle.
        var red_pocket = ivRedPocketLocation
        val move_tickect = ivMoveTickectLocation

        // Every branch below runs inside the mode callback, and so does the flight start at the
        // end.
        OperateModeUtil.instance.getOperateMode {
            // 飞行动画的终点位置
            var ticketTargetRect: IntArray?
            var redPocketTargetRect: IntArray?
            when (it) {
                // In modes 4 and 5, the ticket slot shows the balance with the red pocket icon,
                // and the balance slot shows experience. The flight targets are chosen to match:
                // the red pocket flies to ticketNumIcon, and the second flight, drawn with the exp
                // icon in these modes, flies to balanceNumIcon.
                5, 4 -> {
                    redPocketTargetRect = ViewRectHelper.getRectInWindow(ticketNumIcon)
                    ticketTargetRect = ViewRectHelper.getRectInWindow(balanceNumIcon)

                    ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    expAddIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                    //余额
                    ticketNumText.text = dto.balanceTotal.toString()
                    ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    expAddText.text = "+${dto.balanceAddAmount}"
                    expAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    //经验
                    balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                    balanceAddIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                    balanceAddText.text = "+${dto.expAddCount}"

                    balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    // Shows the pre-reward experience so the animation can count up. For example,
                    // expTotal 120 with expAddCount 20 starts at 100 and ends at 120.
                    balanceNumText.text = (dto.expTotal - dto.expAddCount).toString()
                    balanceNumUnitText.text = ""
                    balanceAddUnitText.text = ""

                    if (dto.expAddCount > 0L) {
                        showBalanceAnimation(
                            balanceNumLayout,
                            balanceNumIcon,
                            balanceNumText,
                            (dto.expTotal - dto.expAddCount).toString(),
                            dto.expAddCount.toString(),
                            balanceAddTip,
                            ""
                        )
                    } else {
                        // A null target makes playTicketFlight skip that flight, so no icon flies
                        // toward a counter that did not change.
                        ticketTargetRect = null
                    }

                    // The gate checks redPocketAmount, while the counter animates
                    // balanceAddAmount. The start value is balanceTotal minus balanceAddAmount,
                    // computed through subtractToBigDecimal and formatted by formatDouble.
                    if (dto.redPocketAmount > 0.0) {
                        showBalanceAnimation(
                            ticketNumLayout,
                            ticketNumIcon,
                            ticketNumText,
                            DecimalUtils.formatDouble(
                                DecimalUtils.subtractToBigDecimal(dto.balanceTotal.toString(), dto.balanceAddAmount).toDouble()
                            ),
                            dto.balanceAddAmount,
                            expAddTip,
                            ""
                        )
                    } else {
                        redPocketTargetRect = null
                    }

                }
                else -> {

                    // Default targets for other modes. Users outside the six listed types get them
                    // swapped just below.
                    redPocketTargetRect = ViewRectHelper.getRectInWindow(ticketNumIcon)
                    ticketTargetRect = ViewRectHelper.getRectInWindow(balanceNumIcon)

                    val userType = DataCenter.userInfo().userType()
                    // Users outside all six UserUtil types see tickets in the ticket slot and the
                    // balance in the balance slot. The ticket flight therefore aims at
                    // ticketNumIcon and the red pocket flight at balanceNumIcon.
                    if (!UserUtil.isUserType1102(userType) && !UserUtil.isUserType1101(userType)
                        && !UserUtil.isUserType1107(userType) && !UserUtil.isUserType1106(userType)
                        && !UserUtil.isUserType1108(userType) && !UserUtil.isUserType1104(userType)
                    ) {
                        ticketTargetRect = ViewRectHelper.getRectInWindow(ticketNumIcon)
                        redPocketTargetRect = ViewRectHelper.getRectInWindow(balanceNumIcon)

                        //余额
                        balanceNumText.text = dto.balanceTotal.toString()
                        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        balanceAddText.text = "+${dto.balanceAddAmount}"

                        balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

                        balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)

                        // 电影票
                        expAddIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                        expAddText.text = "+${dto.ticketAddCount}"
                        // Makes the unit visible in case an earlier state hid it.
                        expAddUnitText.visibility = View.VISIBLE
                        // As with experience, the ticket counter starts at the pre-reward count
                        // and adds ticketAddCount.
                        ticketNumText.text = (dto.ticketTotal - dto.ticketAddCount).toString()
                        ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        //电影票+1
                        if (dto.ticketAddCount > 0) {
                            showBalanceAnimation(
                                ticketNumLayout,
                                ticketNumIcon,
                                ticketNumText,
                                (dto.ticketTotal - dto.ticketAddCount).toString(),
                                dto.ticketAddCount.toString(),
                                expAddTip,
                                ""
                            )
                        } else {
                            ticketTargetRect = null
                        }

                        //余额+1
                        if (dto.redPocketAmount > 0.0) {
                            showBalanceAnimation(
                                balanceNumLayout,
                                balanceNumIcon,
                                balanceNumText,
                                DecimalUtils.formatDouble(
                                    DecimalUtils.subtractToBigDecimal(dto.balanceTotal.toString(), dto.balanceAddAmount).toDouble()
                                ),
                                dto.balanceAddAmount,
                                balanceAddTip,
                                ""
                            )
                        } else {
                            redPocketTargetRect = null
                        }
                    } else {
                        // For the six listed user types, the ticket slot shows the balance with
                        // the red pocket icon, and the ticket flight is turned off by nulling its
                        // target.
                        ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        expAddIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                        //余额+1
                        ticketNumText.text = dto.balanceTotal.toString()
                        ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        expAddText.text = "+${dto.balanceAddAmount}"
                        expAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // 电影票
                        ticketTargetRect = null
                        if (dto.redPocketAmount > 0.0) {
                            showBalanceAnimation(
                                ticketNumLayout,
                                ticketNumIcon,
                                ticketNumText,
                                DecimalUtils.formatDouble(
                                    DecimalUtils.subtractToBigDecimal(dto.balanceTotal.toString(), dto.balanceAddAmount).toDouble()
                                ),
                                dto.balanceAddAmount,
                                expAddTip,
                                ""
                            )
                        } else {
                            redPocketTargetRect = null
                        }

                        // 红包余额
                        if (dto.hasRedPocketLocation) {
                            // The red pocket then starts from aniCenterView's window rectangle
                            // instead of the passed ivRedPocketLocation.
                            red_pocket = ViewRectHelper.getRectInWindow(aniCenterView)
                        }
                    }

                }
            }

            // Flight images from the previous call stay in flAni, scaled to 0, until they are
            // cleared here. The three calls start waves at 0, 100 and 200ms, and each wave adds at
            // most two images.
            if (flAni != null) {
                flAni.removeAllViews()
                playTicketFlight(flAni, move_tickect, red_pocket, ticketTargetRect, redPocketTargetRect, 0)
                playTicketFlight(flAni, move_tickect, red_pocket, ticketTargetRect, redPocketTargetRect, 100)
                playTicketFlight(flAni, move_tickect, red_pocket, ticketTargetRect, redPocketTargetRect, 200)
            }
        }

    }

    /**
     * rivRedPocketLocation is the overlay container. The ticket pair of arrays drives an 800ms
     * flight, and the red pocket pair (ivRedPocketLocation1 to tickectRects) drives a 500ms
     * flight. Each flight runs only when both its source and target are non-null.
     */
    private fun playTicketFlight(
        rivRedPocketLocation: ViewGroup,
        ivMoveTickectLocation: IntArray?,
        ivRedPocketLocation1: IntArray?,
        ticketTargetRect: IntArray?,
        tickectRects: IntArray?,
        delay: Long
    ) {
        if (ivMoveTickectLocation != null && ticketTargetRect != null) {
            // The mode is asked for again only to pick the flying icon: the exp drawable in modes
            // 4 and 5, the ticket drawable otherwise.
            OperateModeUtil.instance.getOperateMode { mode ->
                ImageView(rivRedPocketLocation.context).apply imageView@{
                    // The image has the source's size and sits at the overlay's top-left, so
                    // translationX and translationY act as its position within the overlay.
                    val layoutParams = FrameLayout.LayoutParams(ivMoveTickectLocation[2], ivMoveTickectLocation[3])
                    scaleType = ImageView.ScaleType.FIT_XY
                    if (mode != 4 && mode != 5) {
                        setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    } else {
                        setImageResource(R.drawable.hh_drama_detail_exp)
                    }
                    rivRedPocketLocation.addView(this, layoutParams)

                    val startX = ivMoveTickectLocation[0].toFloat()
                    // Offsets the end point so the centres line up. Example: target x 300 with
                    // width 60 and source width 90 gives endX = 300 - 15 = 285, so the source
                    // centre (285 + 45) meets the target centre (300 + 30).
                    val endX = ticketTargetRect[0] - (ivMoveTickectLocation[2] - ticketTargetRect[2]) / 2f
                    val startY = ivMoveTickectLocation[1].toFloat()
                    val endY = ticketTargetRect[1] - (ivMoveTickectLocation[3] - ticketTargetRect[3]) / 2f
                    this@imageView.translationX = startX
                    this@imageView.translationY = startY
                    AnimatorSet().apply {
                        playTogether(
                            ValueAnimator.ofFloat(startX, endX).apply {
                                // Only X overshoots while Y moves linearly, so the path bends past
                                // endX and settles back. Scaling to 0 about the default centre
                                // pivot makes the icon vanish at the target centre.
                                interpolator = OvershootInterpolator()
                                duration = 800
                                addUpdateListener { this@imageView.translationX = it.animatedValue as Float }
                            },
                            ValueAnimator.ofFloat(startY, endY).apply {
                                interpolator = LinearInterpolator()
                                duration = 800
                                addUpdateListener { this@imageView.translationY = it.animatedValue as Float }
                            },
                            ValueAnimator.ofFloat(1f, 0f).apply {
                                interpolator = LinearInterpolator()
                                duration = 800
                                addUpdateListener {
                                    val value = it.animatedValue as Float
                                    this@imageView.scaleX = value
                                    this@imageView.scaleY = value
                                }
                            },
                        )
                        startDelay = delay
                        start()
                    }
                }
            }
        }
        // These returns end only the red pocket part; any ticket flight above has already been
        // started.
        val targetRect = tickectRects ?: return // 目标位置
        val sourceRect = ivRedPocketLocation1 ?: return // 当前位置
        ImageView(rivRedPocketLocation.context).apply imageView@{
            val layoutParams = FrameLayout.LayoutParams(sourceRect[2], sourceRect[3])
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_red_pocket)
            rivRedPocketLocation.addView(this, layoutParams)

            val startX = sourceRect[0].toFloat()
            // The same centring offset as the ticket flight, applied to the red pocket rectangles.
            val endX = targetRect[0] - (sourceRect[2] - targetRect[2]) / 2f
            val startY = sourceRect[1].toFloat()
            val endY = targetRect[1] - (sourceRect[3] - targetRect[3]) / 2f
            this@imageView.translationX = startX
            this@imageView.translationY = startY
            AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(startX, endX).apply {
                        interpolator = OvershootInterpolator()
                        duration = 500
                        addUpdateListener { this@imageView.translationX = it.animatedValue as Float }
                    },
                    ValueAnimator.ofFloat(startY, endY).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener { this@imageView.translationY = it.animatedValue as Float }
                    },
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener {
                            val value = it.animatedValue as Float
                            this@imageView.scaleX = value
                            this@imageView.scaleY = value
                        }
                    },
                )
                startDelay = delay
                start()
            }
        }
    }

    /**
     * Cancelling also fires onAnimationEnd, so the counters settle on their final text. Sets
     * started by playTicketFlight are not stored in animatorMap and are not cancelled here.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorMap.forEach {
            it.value.cancel()
        }
    }


}
