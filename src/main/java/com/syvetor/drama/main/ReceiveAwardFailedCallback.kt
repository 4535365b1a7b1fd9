/*
 * Handles a failed award request. Unless quiet, it tells the presenter's new-user view that the
 * award failed and passes no award data; the error message is not forwarded.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

/**
 * 获取奖励失败
 */
class ReceiveAwardFailedCallback(private val quiet: Boolean,
                                 private val presenter: DramaMainPresenter) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        // 解码结果未被使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            presenter.getNewUserView()?.receiveAward(false, null)
        }
    }

}
