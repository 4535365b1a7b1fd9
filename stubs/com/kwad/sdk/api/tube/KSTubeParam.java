// Stand-in for the Kuaishou short-drama (tube) SDK: the settings of a tube page.
package com.kwad.sdk.api.tube;

public class KSTubeParam {
    private int freeEpisodeCount;
    private int unlockEpisodeCount;
    private boolean showTitleBar = true;
    private String userId;
    private String userName;
    private boolean disableUnlockTipDialog;
    private boolean disableAutoOpenPlayPage;

    public static KSTubeParam obtain() { return new KSTubeParam(); }

    public KSTubeParam setFreeEpisodeCount(int v) { freeEpisodeCount = v; return this; }

    public KSTubeParam setUnlockEpisodeCount(int v) { unlockEpisodeCount = v; return this; }

    public KSTubeParam setShowTitleBar(boolean v) { showTitleBar = v; return this; }

    public KSTubeParam setUserId(String v) { userId = v; return this; }

    public KSTubeParam setUserName(String v) { userName = v; return this; }

    public KSTubeParam setDisableUnLockTipDialog(boolean v) { disableUnlockTipDialog = v; return this; }

    public KSTubeParam setDisableAutoOpenPlayPage(boolean v) { disableAutoOpenPlayPage = v; return this; }

    public int getFreeEpisodeCount() { return freeEpisodeCount; }

    public int getUnlockEpisodeCount() { return unlockEpisodeCount; }
}
