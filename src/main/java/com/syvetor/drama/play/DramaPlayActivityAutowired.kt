/*
 * Copies route extras from the launching Intent into DramaPlayActivity fields through ARouter's
 * ISyringe injection. inject casts the target, then reads each field's extra under a decoded key.
 * Each field's current value is the default, so a missing extra leaves that field unchanged.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// ARouter finds this class by its name, so the name must stay as it is.
class `DramaPlayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // target must be a non-null DramaPlayActivity, or the cast or the !! throws before any
        // field is set.
        val substitute = target as com.syvetor.drama.play.DramaPlayActivity?
        substitute!!.dramaId = if (substitute!!.intent.getExtras() == null) substitute!!.dramaId else substitute!!.intent.getExtras().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute!!.dramaId)
        // Int fields use getIntExtra, which returns the given default when the extras or the key
        // are absent, so no null check is needed.
        substitute!!.from = substitute!!.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute!!.from)
        substitute!!.moduleName = if (substitute!!.intent.getExtras() == null) substitute!!.moduleName else substitute!!.intent.getExtras().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute!!.moduleName)
        substitute!!.moduleOrder = substitute!!.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute!!.moduleOrder)
        substitute!!.searchKeywords = if (substitute!!.intent.getExtras() == null) substitute!!.searchKeywords else substitute!!.intent.getExtras().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute!!.searchKeywords)
        substitute!!.continueEntrance = if (substitute!!.intent.getExtras() == null) substitute!!.continueEntrance else substitute!!.intent.getExtras().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute!!.continueEntrance)
        // The dramaSourceType read here is the value AddMovieTicketSuccessCallback compares with
        // 1.
        substitute!!.dramaSourceType = substitute!!.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute!!.dramaSourceType)
    }
}
