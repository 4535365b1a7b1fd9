// Stand-in for the CSJ (Pangle) ad SDK: constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int HORIZONTAL = 2;
    int VERTICAL = 1;
    /** Interaction type of an ad that downloads an app. */
    int INTERACTION_TYPE_DOWNLOAD = 4;
    /** Interaction type of an ad that opens a page. */
    int INTERACTION_TYPE_LANDING_PAGE = 3;

    enum RitScenes {
        GAME_GIFT_BONUS, CUSTOMIZE_SCENES
    }
}
