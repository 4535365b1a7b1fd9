/*
 * Starts withdrawal tracking only when the received string equals the sensors-track router path;
 * any other string is ignored.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.WithdrawalTracker

object CheckSensorsTrackCallback : (String) -> Unit {

    override fun invoke(result: String) {
        if (result.equals(DramaRouterPath.sensorsTrackPath())) {
            WithdrawalTracker.trackStart()
        }
    }
}
