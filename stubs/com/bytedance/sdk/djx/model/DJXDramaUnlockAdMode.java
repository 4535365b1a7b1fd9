// Stand-in for the CSJ short-drama (DJX) SDK: who shows the unlock ad (MODE_SPECIFIC: the app, through showCustomAd).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON, MODE_SPECIFIC
}
