package unnamed

import android.view.ViewGroup

/**
 * 播放页顶部余额控件（各样式共用）
 * 各样式实现的方法名不同：加券/加余额动画为 updateBalance 或 showSuccessMovieTicketAni，
 * 可点击开关为 setClickEnabled 或 setLoading；实现其中一个，另一个转给它。
 */
interface BalanceViewContract {

    /** 重新查询并显示余额 */
    fun refresh()

    /** @return true 表示返回键已被控件处理 */
    fun onBackPressed(): Boolean

    /** 播放加券 / 加余额动画并更新数字；起点为 null 时用默认位置 */
    fun updateBalance(parentView: ViewGroup?, ticketLocation: IntArray?, redPocketLocation: IntArray?, movieTicketBalance: MovieTicketBalanceBean) {
        showSuccessMovieTicketAni(parentView, ticketLocation, redPocketLocation, movieTicketBalance)
    }

    fun showSuccessMovieTicketAni(flAni: ViewGroup?, ticketLocation: IntArray?, redPocketLocation: IntArray?, dto: MovieTicketBalanceBean) {
        updateBalance(flAni, ticketLocation, redPocketLocation, dto)
    }

    fun setClickEnabled(enable: Boolean) {
        setLoading(!enable)
    }

    /** 加载中时不可点击 */
    fun setLoading(loading: Boolean) {
        setClickEnabled(!loading)
    }

    /** 显示下一档可提现金额的提示；没有该提示的样式不显示 */
    fun showWithdrawHint() {
    }

    /** 回到初始显示；没有动画状态的样式直接重新查询 */
    fun reset() {
        refresh()
    }
}
