// Stand-in for the CSJ news and video (DP) SDK: the personal recommendation switch.
package com.bytedance.sdk.dp;

public class DPUpdate {
    private static boolean personalRec = true;

    public static void setPersonalRec(boolean enable) { personalRec = enable; }

    public static boolean getPersonRec() { return personalRec; }
}
