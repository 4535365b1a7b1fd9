package unnamed;

/**
 * 由广告组件创建的一次广告：设置监听、加载、取信息、释放
 */
public interface AdComponent {

    void setAdListener(AdListener listener);

    /** 开始加载 */
    void load();

    /** 已加载广告的信息，未加载时为 null */
    AdInfo2 getAdInfo();

    void destroy();
}
