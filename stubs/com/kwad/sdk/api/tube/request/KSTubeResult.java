// Stand-in for the Kuaishou short-drama (tube) SDK: a page of dramas.
package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.List;

public class KSTubeResult {
    public final List<KSTubeChannelData> tubeList;
    public final boolean hasMore;

    public KSTubeResult(List<KSTubeChannelData> tubeList, boolean hasMore) {
        this.tubeList = tubeList;
        this.hasMore = hasMore;
    }

    public List<KSTubeChannelData> getTubeList() { return tubeList; }
}
