package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 按层级调度候选加载器的加载：谁先加载、何时加载下一个、加载器移除与事件
 */
public interface AdLoadListener {
    void setAdSlotId(String adSlotId);

    void destroy();

    void onLoadEvent(AdLoader adLoader, int i);

    String describeLoader(AdLoader loader);

    void setLoaders(List<AdCandidate> loaders);

    void start();

    boolean checkAndLoad(AdLoader aAd);

    void requestLoadNow(AdLoader candidate, boolean isForced);

    boolean isHigherPriority(AdLoader a, AdLoader b);

    void onLoaderRemoved(AdLoader adLoader, boolean isTimeout);

    void setLogTags(String parentTag, String prefix, String verboseTagSuffix);

    boolean isRunning();

    void markRunning();

    void clearPending();
}
