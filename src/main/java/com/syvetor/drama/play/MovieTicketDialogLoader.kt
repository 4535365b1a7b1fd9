/*
 * Acts as a function over an AnimationDialog3: when invoked, it wraps the balance bean, the given
 * dialog and the activity in a MovieTicketDialogCheck and hands that to
 * UserUtil.needShowNewUserRedPocket.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3
import unnamed.MovieTicketBalanceBean

class MovieTicketDialogLoader(
    private val movieTicketBalanceBean:MovieTicketBalanceBean,
    private val activity : DramaPlayActivity
) : (AnimationDialog3) -> Unit{
    override fun invoke(dialog: AnimationDialog3) {
        UserUtil.needShowNewUserRedPocket(
            MovieTicketDialogCheck(
                movieTicketBalanceBean,
                dialog,
                activity
            )
        )

    }
}
