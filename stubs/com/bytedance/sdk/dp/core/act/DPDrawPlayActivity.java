// Stand-in for the CSJ news and video (DP) SDK: the video play activity (the stand-in plays videos inside its feed fragment).
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPDrawPlayActivity extends Activity {
}
