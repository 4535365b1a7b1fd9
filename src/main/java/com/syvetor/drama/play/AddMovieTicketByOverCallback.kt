/*
 * A message callback that ignores whatever message it gets.
 */
package com.syvetor.drama.play

/**
 * 回调: 添加观影券
 */
object AddMovieTicketByOverCallback: (String) -> Unit{
    override fun invoke(msg: String) {
    }
}
