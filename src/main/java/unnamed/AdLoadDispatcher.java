package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 加载器的统一调度：登记加载器、一起执行
 */
public interface AdLoadDispatcher {

    void loadAll(AdLoader adLoader);

    void runAll();
}
