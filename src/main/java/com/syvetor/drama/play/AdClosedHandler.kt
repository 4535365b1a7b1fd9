package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BalanceRefreshEvent

/**
 * Result of adding the ticket after the unlock ad closed: the balance views show the new tickets.
 */
object AdClosedHandler : (Boolean) -> Unit {

    override fun invoke(added: Boolean) {
        if (added) {
            EventBus.getDefault().post(BalanceRefreshEvent())
        }
    }
}
