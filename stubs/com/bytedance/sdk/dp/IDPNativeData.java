// Stand-in for the CSJ news and video (DP) SDK: a news item handed to the app.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
    long getGroupId();

    String getTitle();
}
