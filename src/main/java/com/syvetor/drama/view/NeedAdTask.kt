package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter

/**
 * Whether the new user's first drama comes after an ad: members watch without one.
 */
class NeedAdTask(private val function: (Boolean) -> Unit) : (Int) -> Unit {

    override fun invoke(withdrawGuideTest: Int) {
        DataCenter.getInstance().isMemberUser { isMember -> function(!isMember) }
    }
}
