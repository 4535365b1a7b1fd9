package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The drama detail widget of the content SDK as the player pages hold it: its page, the episode shown and the
 * playback controls the pages call.
 */
public interface DpWidgetDetail {

    Fragment getFragment();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    void seekTo2(int index, long position);

    boolean canBackPress();

    void backRefresh();

    void refresh();

    void scrollToTop();

    void destroy();
}
