// Stand-in for the Baidu ad SDK: the SDK's landing-page activity.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    private static boolean showWhenLocked;

    public static void canLpShowWhenLocked(boolean v) { showWhenLocked = v; }
}
