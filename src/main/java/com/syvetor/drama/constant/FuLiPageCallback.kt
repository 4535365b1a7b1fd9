/*
 * Turns an operate mode into a route and passes it to the wrapped callback. As a Function1<Int,
 * Unit>, it can be handed to getOperateMode wherever a lambda over the mode is expected.
 */
package com.syvetor.drama.constant

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class FuLiPageCallback(private val callback: ((String) -> Unit)) : Function1<Int, Unit> {
    override fun invoke(operateMode: Int) {
        // Modes matched by the listed UserUtil checks get the mine route plus a suffix. Any other
        // mode gets the welfare route.
        val url = when {
            UserUtil.isUserType1102(operateMode) || UserUtil.isUserType1103(operateMode)
                    || UserUtil.isUserType1107(operateMode) || UserUtil.isUserType1106(operateMode)
                    || UserUtil.isUserType1104(operateMode) -> {
                DramaRouterPath.getMineRoute() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            UserUtil.isUserType1108(operateMode) -> {
                DramaRouterPath.getMineRoute() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            else -> {
                DramaRouterPath.getWelfareRoute()
            }
        }
        callback(url)
    }
}
