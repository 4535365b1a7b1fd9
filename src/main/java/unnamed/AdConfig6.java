package unnamed;

import java.util.List;

/**
 * 广告源全局配置（服务端下发，fastjson 解析，缓存在 {@link PositionCacheStore}）：
 * 开关与底价、采样率、各类广告位的加载策略、广告位可用的广告源等
 */
public class AdConfig6 {

    /** 配置状态，1 为启用 */
    public int status;

    public String configKey;

    /** 配置来源 */
    public String configSource;

    public String adSourceId;

    public Integer bidType;

    public Integer sampleRate;

    public String ecpmRate;

    public String revenueRatio;

    public int maxRetries = 3;

    /** 每次向后预加载的层数 */
    public int preloadStep = 3;

    /** 配置请求超时（毫秒） */
    public int timeout = StrategyResult.DEFAULT_TIMEOUT;

    public List<String> keys;

    public List<String> tags;

    /** 不加载的广告位 */
    public List<String> bannedPositions;

    public String extraInfo;

    public Filter filter;

    /** 广告缓存的过滤配置 */
    public CacheConfig.FilterConfig filterConfig;

    public ExtConfig extConfig;

    /** 瀑布流并行加载时各缓存池的优先级 */
    public WaterfallParallel waterfallParallel;

    /** 各广告位类型的加载策略 */
    public List<StrategyResult> strategies;

    /** 各广告位类型可用的广告源 */
    public List<PositionItem> positionItems;

    /**
     * 开关与过滤条件
     */
    public static class Filter {

        public boolean adEnabled;

        public boolean preloadEnabled;

        public boolean optionEnabled;

        public boolean forceEnabled;

        /** 竞价底价 */
        public Double floorPrice;

        public List<String> whitelist;

        public int source;

        public int mode;

        public int code;

        public List<String> count;
    }

    /**
     * 扩展配置
     */
    public static class ExtConfig {

        /** eCPM 门槛 */
        public double minEcpm;
    }

    /**
     * 一类广告位的加载策略
     */
    public static class StrategyResult {

        public static final int DEFAULT_TIMEOUT = 5000;

        /** 广告位类型 */
        public int id;

        /** 开屏从第几个开始 */
        public int index;

        /** 加载超时（毫秒） */
        public int timeout = DEFAULT_TIMEOUT;

        /** 没有下发该类型的策略时使用 */
        public static StrategyResult buildDefault() {
            return new StrategyResult();
        }
    }

    /**
     * 一类广告位可用的广告源
     */
    public static class PositionItem {

        public int adPositionType;

        public List<String> sourceIds;
    }

    /**
     * 瀑布流并行加载：各缓存池（主、备用、第三、第四、兜底）的优先级
     */
    public static class WaterfallParallel {

        public int primaryPriority;

        public int secondaryPriority;

        public int tertiaryPriority;

        public int quaternaryPriority;

        public int fallbackPriority;
    }
}
