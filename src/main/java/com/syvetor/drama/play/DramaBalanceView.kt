/*
 * A FrameLayout that forwards every BalanceViewContract call to a delegate picked from the operate
 * mode during construction. In mode 5 it adds a DramaBalanceView2 as a child and uses it as the
 * delegate. In any other mode this init block leaves the delegate null and instead passes a
 * WithdrawHintAction to DataCenter's lottery and level-withdraw check. While attached, it
 * refreshes on each FloatWindowShowEvent.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BalanceViewContract
import unnamed.FloatWindowShowEvent
import unnamed.MovieTicketBalanceBean

class DramaBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), BalanceViewContract {

    /**
     * While null, each forwarded call does nothing and onBackPressed returns false.
     */
    internal var delegate: BalanceViewContract? = null

    init {
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                // The child is attached and also kept as the delegate, so all later contract calls
                // act on it.
                delegate = DramaBalanceView2(context).also {
                    addView(it)
                }
            } else {
                DataCenter.getInstance().checkLotteryAndLevelWithdraw(
                    WithdrawHintAction(this, context)
                )
            }
        }
    }

    /** 显示余额 / 观影券面板并重新查询数字 */
    fun showTicketPanel() {
        setVisibility(VISIBLE)
        refresh()
    }

    override fun showWithdrawHint() {
        delegate?.showWithdrawHint()
    }

    override fun setClickEnabled(enable: Boolean) {
        delegate?.setClickEnabled(enable)
    }

    override fun onBackPressed(): Boolean {
        return delegate?.onBackPressed() ?: false
    }

    override fun refresh() {
        delegate?.refresh()
    }

    override fun updateBalance(
        parentView: ViewGroup?,
        button: IntArray?,
        browse: IntArray?,
        movieTicketBalance: MovieTicketBalanceBean
    ) {
        // The container is made visible before forwarding, even when no delegate exists.
        setVisibility(VISIBLE)
        delegate?.updateBalance(parentView, button, browse, movieTicketBalance)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so events reach this view only while
        // it is attached.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so refresh can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: FloatWindowShowEvent) {
        refresh()
    }
}
