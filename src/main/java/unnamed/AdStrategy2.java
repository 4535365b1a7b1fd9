package unnamed;

/**
 * 一项子配置的开关与间隔
 */
public class AdStrategy2 {

    public boolean enabled;

    /** 间隔（毫秒） */
    public long interval;
}
