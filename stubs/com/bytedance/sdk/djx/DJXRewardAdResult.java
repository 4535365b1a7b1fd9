// Stand-in for the CSJ short-drama (DJX) SDK: whether the unlock ad's reward was earned.
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    public final boolean verify;

    public DJXRewardAdResult(boolean verify) {
        this.verify = verify;
    }

    public boolean isVerify() { return verify; }
}
