package com.syvetor.drama.play

import unnamed.AnimationDialog3
import unnamed.MovieTicketBalanceBean
import unnamed.TwoArgCallback

/** 是否新用户红包及提现引导分组已知后, 按分组填充并展示领券弹窗 (MovieTicketDialogShowCallback) */
class MovieTicketDialogCheck(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val dialog: AnimationDialog3,
    private val activity: DramaPlayActivity
) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(show: Boolean, withdrawGuideTest: Int) {
        MovieTicketDialogShowCallback(movieTicketBalanceBean, withdrawGuideTest, dialog, activity).invoke(show)
    }
}
