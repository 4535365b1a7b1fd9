// Stand-in for the Kuaishou ad SDK: kinds of extra reward.
package com.kwad.sdk.api.model;

public @interface KsExtraRewardType {
    int EXTRA_REWARD_TYPE_DEEP = 1;
    int EXTRA_REWARD_TYPE_LAUNCH_APP = 2;
}
