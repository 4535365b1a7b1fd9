package com.syvetor.drama.datacenter

/**
 * Ends a profile load: hands the result on to the callbacks that waited for it.
 */
internal class IndexSuccessCallback(private val center: DataCenter) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        RequestIndexNeedConfigCallback(center).invoke(success)
    }
}
