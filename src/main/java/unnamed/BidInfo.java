package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 加载链的竞价结果：出价最高的加载器与其后备加载器
 */
public class BidInfo {

    public AdLoader bestLoader;

    public AdLoader defaultLoader;
}
