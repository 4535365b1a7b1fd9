package unnamed;

/**
 * 广告源注册信息：由各广告源的 androidx.startup 初始化器填写，交给 {@link AdSourceManager}
 */
public class AdRegistryEntry {

    /** 广告源名称（即位置配置里的 adPlatform） */
    public String displayName;

    /** 广告源平台类：{@link AdSlotBase} 的子类 */
    public Class<?> startupClass;

    /** 广告加载器工厂类：{@link AdLoaderFactory6} 的实现 */
    public Class<?> loaderClass;

    public int sourceId;

    public String tag;

    @Override
    public String toString() {
        return displayName + "/" + tag + "/" + sourceId;
    }
}
