package unnamed;

/**
 * 主页底部 tab 的点击上报（按位置，EventTracker）
 */
public final class MainTabTracker {

    private MainTabTracker() {
    }

    public static void trackTabClick(int position) {
        EventTracker.trackPosition(position);
    }
}
