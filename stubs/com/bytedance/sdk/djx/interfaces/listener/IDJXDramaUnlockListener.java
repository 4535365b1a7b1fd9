// Stand-in for the CSJ short-drama (DJX) SDK: the unlock flow of locked episodes, run by the app.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    /** An episode is locked: the app answers through the callback how to unlock (or cancels). */
    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> param);

    /** In MODE_SPECIFIC the app shows its own ad and reports it. */
    void showCustomAd(DJXDrama drama, CustomAdCallback callback);

    /** The flow ended: errStatus null when the episodes were unlocked. */
    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errStatus, Map<String, Object> param);

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    interface CustomAdCallback {
        void onShow(String adId);

        void onRewardVerify(DJXRewardAdResult result);
    }

    enum UnlockErrorStatus {
        USER_CANCEL, REWARD_NOT_VERIFIED
    }
}
