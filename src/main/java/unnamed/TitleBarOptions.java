package unnamed;

/**
 * 页面标题栏的设置；页面的 titleBarOptions() 返回 null 时不显示标题栏
 */
public class TitleBarOptions {
}
