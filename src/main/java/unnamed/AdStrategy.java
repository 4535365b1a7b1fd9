package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 并行加载通道：限制同时加载的加载器个数
 */
public interface AdStrategy {

    String getChannelName();

    /** 占用一个加载名额；已满时返回 false */
    boolean addLoader(AdLoader loader);

    /** 释放加载器占用的名额 */
    void removeLoader(AdLoader loader, boolean force);

    void setMaxSize(int maxSize);

    int getSize();
}
