package com.syvetor.basis.componentprovider.main

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import unnamed.AdComponent

/**
 * Base of the business services: releases the splash ad once it is closed or skipped, and sends the
 * buffered analytics events when the app goes to the background.
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    override fun onAdClosed(p0: AdComponent?) {
        p0?.destroy()
    }

    override fun onAdSkipped(p0: AdComponent?) {
        p0?.destroy()
    }

    override fun onAppBackground() {
        SensorsDataAPI.sharedInstance().flush()
    }
}
