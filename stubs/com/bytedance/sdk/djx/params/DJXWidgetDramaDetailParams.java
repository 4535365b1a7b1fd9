// Stand-in for the CSJ short-drama (DJX) SDK: which drama a page shows, from which episode.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaDetailParams {
    public final long id;
    public final int index;
    public final DJXDramaDetailConfig config;
    public DJXDramaEnterFrom from = DJXDramaEnterFrom.DEFAULT;
    public long currentDuration;

    private DJXWidgetDramaDetailParams(long id, int index, DJXDramaDetailConfig config) {
        this.id = id;
        this.index = index;
        this.config = config;
    }

    public static DJXWidgetDramaDetailParams obtain(long id, int index, DJXDramaDetailConfig config) {
        return new DJXWidgetDramaDetailParams(id, index, config);
    }

    public DJXWidgetDramaDetailParams from(DJXDramaEnterFrom v) { from = v; return this; }

    public DJXWidgetDramaDetailParams currentDuration(long ms) { currentDuration = ms; return this; }

    public enum DJXDramaEnterFrom {
        DEFAULT
    }
}
