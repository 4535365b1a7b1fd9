package com.syvetor.basis.componentprovider.push

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.PushPayload

/** Push messages: turns the data map of a received message into its payload (title, body, links, image). */
interface IPushService : IProvider {
    fun parseMessage(data: Map<String, String>?, strip: Boolean): PushPayload
}
