/*
 * Fills DramaInnerBuyFragment.activityPageEntry from the fragment's arguments bundle when ARouter
 * injects it.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// ARouter finds this injector by its class name.
class `DramaInnerBuyFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as DramaInnerBuyFragment
        // Arguments must be attached before inject runs. A missing key returns the current
        // non-null field value as the default, so the trailing non-null assertion holds.
        substitute.activityPageEntry = substitute.arguments!!.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            substitute.activityPageEntry)!!
    }
}
