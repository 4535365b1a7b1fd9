// Stand-in for the CSJ news and video (DP) SDK: a news or video page.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    /** Goes to page {@code page} (from 0) of a video feed. */
    void setCurrentPage(int page);
}
