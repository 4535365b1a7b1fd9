package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 把加载好的广告放进某一个缓存池，并在请求参数里记下该池
 */
public interface AdLoadStrategy {

    void execute(AdRequestParams param, AdLoader request);
}
