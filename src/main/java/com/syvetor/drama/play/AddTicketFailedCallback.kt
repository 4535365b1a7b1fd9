package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BalanceRefreshEvent

/**
 * Result of adding the ticket after a failed ad: the balance views refresh to the server's state.
 */
object AddTicketFailedCallback : (Boolean) -> Unit {

    override fun invoke(added: Boolean) {
        EventBus.getDefault().post(BalanceRefreshEvent())
    }
}
