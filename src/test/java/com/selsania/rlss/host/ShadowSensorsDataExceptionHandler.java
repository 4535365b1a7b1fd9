package com.selsania.rlss.host;

import com.sensorsdata.analytics.android.sdk.SensorsDataExceptionHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part of the analytics SDK's crash handler under Robolectric: on a device an uncaught exception ends the app's
 * process; on the JVM the "process" is every test class of the run, so ending it here would stop the whole suite
 * (surefire: "The forked VM terminated"). The crash is still reported by the SDK and the thread that threw is still
 * gone; only the process kill is left out. (Seen with the first commit's data: the stat store's hidden statements
 * are empty, and the stat thread's first task throws SQLiteException as soon as an ad event is recorded.)
 */
@Implements(SensorsDataExceptionHandler.class)
public class ShadowSensorsDataExceptionHandler {

    @Implementation
    protected void killProcessAndExit() {
        System.err.println("[test host] the app process would end here (uncaught exception on a background thread)");
    }
}
