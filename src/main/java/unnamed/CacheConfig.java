package unnamed;

import java.util.List;

/**
 * 广告缓存的过滤配置（随全局广告配置 {@link AdConfig6} 下发）
 */
public class CacheConfig {

    /**
     * 缓存的有效期与各广告位的价格门槛
     */
    public static class FilterConfig {

        /** 缓存有效期（分钟） */
        public int expiryMinutes = CacheLoader.DEFAULT_LIMIT;

        public List<PriceThreshold> priceThresholds;
    }

    /**
     * 一个广告位的缓存价格门槛：eCPM 不低于 price 才可使用缓存
     */
    public static class PriceThreshold {

        public int positionId;

        public double price;
    }
}
