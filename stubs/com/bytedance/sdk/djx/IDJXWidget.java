// Stand-in for the CSJ short-drama (DJX) SDK: a drama page.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    void seekTo(long ms);

    boolean canBackPress();

    void backRefresh();

    void refresh();

    void scrollToTop();

    void destroy();
}
