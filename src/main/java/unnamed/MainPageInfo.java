package unnamed;

/**
 * 当前页面的标记：主页（tab 容器）显示时设为当前页面
 */
public final class MainPageInfo {

    private MainPageInfo() {
    }

    public static MainPageInfo create() {
        return new MainPageInfo();
    }
}
