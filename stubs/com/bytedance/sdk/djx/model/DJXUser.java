// Stand-in for the CSJ short-drama (DJX) SDK: the signed-in user.
package com.bytedance.sdk.djx.model;

public class DJXUser {
    public final String userId;

    public DJXUser(String userId) {
        this.userId = userId;
    }
}
