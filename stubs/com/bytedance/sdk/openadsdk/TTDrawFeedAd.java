// Stand-in for the CSJ (Pangle) ad SDK: a blank draw (full-screen feed) ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTDrawFeedAd extends TTFeedAd {
    public void setCanInterruptVideoPlay(boolean can) { }

    public void setActivityForDownloadApp(Activity activity) { }
}
