// Stand-in for the CSJ (Pangle) ad SDK: a blank feed ad.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {
}
