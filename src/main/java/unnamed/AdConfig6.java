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

    /** 各平台广告源 ID 的配置（加密下发，{@link PositionCacheStore#saveAdSourceId} 解密保存） */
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

    public boolean userMustang;

    public String projectId;

    public String wiPrice;

    public String faPrice;

    public double uploadRate;

    public List<String> uploadMissPositionList;

    /** 不上报的事件 */
    public List<String> filterEventList;

    public long bidCacheTime;

    public int bidCacheLimit;

    /** 各广告类型的缓存过期时间与加载超时 */
    public List<PositionAdType> positionAdTypeConfigs;

    /** 各广告位类型下各平台的请求间隔限制（{@link AdLoaderCache3}） */
    public List<ImpressionLimit> impressionLimits;

    public ReqFreqConfig reqFreqConfig;

    public List<PoolConfig> basePoolConfigs;

    /** 高价缓存池 */
    public List<PoolConfig> highPoolConfigs;

    public String ip;

    public String ksMediaId;

    public RiskShow riskShow;

    public int waterfallDropNum;

    public long presetStrategyTimeout;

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
     * 瀑布流并行加载：各缓存池（主、备用、第三、第四、兜底）的并行数，
     * 服务端按平台下发（穿山甲、广点通、百度、快手、其他平台）
     */
    public static class WaterfallParallel {

        public int primaryPriority;

        public int secondaryPriority;

        public int tertiaryPriority;

        public int quaternaryPriority;

        public int fallbackPriority;
    }

    /**
     * 一个缓存池收哪类广告、哪些广告位
     */
    public static class PoolConfig {

        public int adType;

        public String poolId;

        public List<String> positionIds;
    }

    /**
     * 风险展示的 eCPM 门槛
     */
    public static class RiskShow {

        public double riskEcpm;
    }

    /**
     * 请求频次、共享池与高价回收的配置
     */
    public static class ReqFreqConfig {

        public double fillSkipRate;

        public List<String> fillAudienceList;

        public long freqTime;

        public int freqAdIdCeil;

        public double shareEcpm;

        public int shareStatus;

        public int mergeStatus;

        public int firstUnshowRecycleStatus;

        public List<HighPriceRecycleField> highPriceUnShowRecycleFields;

        public long highPriceCacheTime;

        public int highPriceBackendNotify;

        public int highPriceUnshowRecycleStatus;

        public int bidCacheStatus;

        public List<String> unusedSharePoolPositionList;

        public int clientBid;
    }

    /**
     * 高价未展示广告的回收条件：广告位类型与 eCPM
     */
    public static class HighPriceRecycleField {

        public double ecpm;

        public int positionType;
    }

    /**
     * 一类广告的缓存过期时间与加载超时
     */
    public static class PositionAdType {

        public int adType;

        public long expireTime;

        public long overTime;

        public static PositionAdType create() {
            return new PositionAdType();
        }
    }

    /**
     * 一个广告位类型下各平台的限制
     */
    public static class ImpressionLimit {

        public int adPositionType;

        public List<PlatformLimit> platformLimits;
    }

    /**
     * 一个平台的限制：限制时长（秒）内不再请求；limitedBidding 为 1 时竞价加载也受限
     */
    public static class PlatformLimit {

        public int limitedBidding;

        public String limitedPlatform;

        public int limitedTime;
    }
}
