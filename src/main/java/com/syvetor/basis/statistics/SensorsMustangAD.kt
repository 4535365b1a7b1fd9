package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdLoader3

/**
 * Analytics of the ads an H5 page showed: which ad was shown, from which source, at which position.
 */
class SensorsMustangAD private constructor() {

    companion object {
        private const val EVENT_AD_SHOWN = "ad_shown"
        private const val EVENT_AD_SOURCE = "ad_source"
        private const val EVENT_AD_POSITION = "ad_position"
        private const val KEY_AD_ID = "ad_id"
        private const val KEY_SOURCE_TYPE = "source_type"
        private const val KEY_POSITION = "position"

        private val shared by lazy { SensorsMustangAD() }

        @JvmStatic
        fun getInstance(): SensorsMustangAD = shared
    }

    private fun baseProperties(loader: AdLoader3?): JSONObject {
        val props = JSONObject()
        val info = loader?.getAdInfo() ?: return props
        props.put(KEY_AD_ID, info.getAdId())
        props.put(KEY_SOURCE_TYPE, info.getSourceType().toString())
        return props
    }

    fun trackAdEvent(loader: AdLoader3?) {
        loader ?: return
        SensorsDataAPI.sharedInstance().track(EVENT_AD_SHOWN, baseProperties(loader))
    }

    fun trackAdSource(loader: AdLoader3?) {
        loader ?: return
        SensorsDataAPI.sharedInstance().track(EVENT_AD_SOURCE, baseProperties(loader))
    }

    fun trackAdPosition(loader: AdLoader3?, position: String?) {
        loader ?: return
        val props = baseProperties(loader)
        props.put(KEY_POSITION, position ?: "")
        SensorsDataAPI.sharedInstance().track(EVENT_AD_POSITION, props)
    }
}
