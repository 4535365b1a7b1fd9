// Stand-in for the CSJ short-drama (DJX) SDK: the settings of a drama page: the first freeSet episodes are free, the
// others are unlocked through the unlock listener.
package com.bytedance.sdk.djx.model;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {
    public final DJXDramaUnlockAdMode adMode;
    public final int freeSet;
    public final IDJXDramaUnlockListener unlockListener;
    public IDJXDramaListener listener;
    public View.OnClickListener backListener;
    public boolean hideBack;
    public int bottomOffset;
    public int scriptTipsTopMargin;
    public boolean infiniteScroll = true;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode adMode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.adMode = adMode;
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode adMode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(adMode, freeSet, unlockListener);
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener l) { listener = l; return this; }

    public DJXDramaDetailConfig setBottomOffset(int v) { bottomOffset = v; return this; }

    public DJXDramaDetailConfig setScriptTipsTopMargin(int v) { scriptTipsTopMargin = v; return this; }

    public DJXDramaDetailConfig infiniteScrollEnabled(boolean v) { infiniteScroll = v; return this; }

    public DJXDramaDetailConfig hideBack(boolean hide, View.OnClickListener l) { hideBack = hide; backListener = l; return this; }

    public DJXDramaDetailConfig hideTopInfo(boolean v) { return this; }

    public DJXDramaDetailConfig hideMore(boolean v) { return this; }

    public DJXDramaDetailConfig hideCellularToast(boolean v) { return this; }

    public DJXDramaDetailConfig hideRewardDialog(boolean v) { return this; }

    public DJXDramaDetailConfig hideBottomInfo(boolean v) { return this; }

    public DJXDramaDetailConfig hideLikeButton(boolean v) { return this; }

    public DJXDramaDetailConfig hideFavorButton(boolean v) { return this; }
}
