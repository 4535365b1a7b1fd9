package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/** 看完剧领券成功弹窗确认与取消: 余额飞入后离开播放页 */
class AddMovieTicketByOverSuccessConfirmCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean
) : TwoArgCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(x: IntArray?, y: IntArray?) {
        activity.dramaBalanceView.updateBalance(
            activity.flAni, x, y, movieTicketBalanceBean
        )
        MainThreadPoster.postDelayed({
            ARouter.getInstance().build(
                StringDecoder.decode(byteArrayOf(),  byteArrayOf())
            ).withString(
                StringDecoder.decode(byteArrayOf(),  byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),  byteArrayOf())
            ).navigation()
            activity.finish()
        }, 1000)
    }
}
