package com.syvetor.drama.play

import unnamed.DramaItem.Episode

/** 非会员不能用券解锁: 按运营模式弹出解锁弹窗 (DramaPlayActivity.canNotUserMovieTicket 中的 unlockDramaDialogShow(episode)) */
class CanNotUserMovieTicketOperateAction(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: Episode
) : (Int) -> Unit {
    override fun invoke(operateMode: Int) {
        activity.unlockDramaDialogShow(unLockEpisode)
    }
}
