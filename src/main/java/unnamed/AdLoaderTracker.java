package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建一个广告位的加载链时登记其中的加载器：记下它们所属的广告位，
 * 链建好后把广告位与控制器的超时交给尚未设置超时的加载器，用于加载统计
 */
public class AdLoaderTracker {

    private final String positionKey;
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdLoaderTracker(String positionKey) {
        this.positionKey = positionKey;
    }

    /** 登记加载器，并把本广告位写进它的统计 */
    public void applyCachedState(AdLoader loader) {
        if (loader == null) {
            return;
        }
        loader.getStatistics().setPositionId(positionKey);
        loaders.add(loader);
    }

    /** 链建好后：把最终广告位与控制器的超时交给登记过的加载器 */
    public void propagateState(LoaderChain controller, String positionKey) {
        for (AdLoader loader : loaders) {
            StatBean statistics = loader.getStatistics();
            statistics.setPositionId(positionKey);
            if (controller != null && statistics.getLoadTimeout() <= 0) {
                statistics.setLoadTimeout(controller.getTimeout());
            }
        }
    }
}
