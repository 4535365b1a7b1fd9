package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告后台位配置
 */
public class AdPositionConfig extends AdConfig {
    public static final int STATUS_REQUESTING = 1;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_TIMEOUT = 4;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_NONE = 0;
    public static final int CACHE_TYPE_PRESET = 2;
    public static final int CACHE_TYPE_HIGH_ECPM = 3;
    public static final int CACHE_TYPE_MEMORY = 1;
    public static final int BIDDING_TYPE_S2S = 3;
    public static final int BIDDING_TYPE_C2S = 2;
    public static final int STRATEGY_TYPE_AUTO = 2;
    public static final int CACHE_TYPE_SHARED = 4;
    public static final int CACHE_TYPE_NONE = 0;
    public static final int BIDDING_TYPE_NORMAL = 1;
    public static final int STRATEGY_TYPE_INVALID = -1;
    public static final int SHOW_TYPE_DELAYED = 2;
    public static final int STRATEGY_TYPE_ALGORITHM = 3;
    public static final int BIDDING_TYPE_NONE = 0;
    public static final int STRATEGY_TYPE_MANUAL = 1;
    public static final int BIDDING_TYPE_PRICE = 4;
    public static final int STRATEGY_TYPE_MIXED = 4;
    public static final int SHOW_TYPE_IMMEDIATE = 1;

    public static final String keyText01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String keyText02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String keyText03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String keyText04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String keyText05 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String keyText06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String keyText07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String keyText08 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String keyText09 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String keyText10 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String keyText11 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String keyText12 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String keyText13 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String keyText14 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String keyText15 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private double ecpm;
    private String sessionId;
    private String sourceId;
    private String sourceName;
    private String placementId;
    private Long cacheTime;
    private int loadOrder;
    private long loadStartTime;
    private String displayName;
    private String appId;
    private String sdkVersion;
    private String adStyle;
    private double biddingPrice;
    private boolean bidding;
    private String audienceTag;
    private String groupId;
    private String groupLabel;
    private Boolean strategyFlag;
    private Double estimatedEcpm;
    private String fallbackReason;
    private String codeId;
    private boolean loaded;
    private Double secondPrice;
    private int showCount;
    private String adType;
    private String predictId;
    private String virtualPositionId;
    private String virtualPositionName;
    private String positionLabel;
    private boolean timeout;
    private int positionKind;
    private double ecpmThreshold;
    private long startUptime;
    private String positionKindName;
    private String strategyCode;
    private JSONObject extraJson;
    private int retryCount;
    private String errorMessage;
    private String failReason;
    private String adTitle;
    private long loadCostTime;
    private int errorCode;
    private String adSource;
    private String groupName;
    private boolean configFromCache;
    private String sceneId;
    private String sceneName;
    private String pageName;
    private String channel;
    private int retryLimit;
    private int cacheCount;
    private String unitId;
    private int adStatus;
    private int biddingType;
    private Boolean presetEnabled;
    private String traceId;
    private String userGroup;
    private int bucketId;
    private int priority;
    private String packageName;
    private String adAppName;
    private String adDescription;
    private String adImageUrl;
    private String positionName;
    private String landingUrl;
    private long showTime;
    private String clickUrl;
    private String stgName;
    private long clickTime;
    private String iconUrl;
    private List<String> showTrackUrls;
    private String videoUrl;
    private int weight;
    private String configVersion;
    private String extraInfo;
    private int sortIndex;
    private String abTestId;
    private String deviceId;
    private int loadStatus;
    private String sourceAdPosId;
    private String bidToken;
    private boolean usePresetCache;
    private int showLimit;
    private boolean cached;
    @Deprecated
    private String legacyPositionId;
    private String mediationName;
    private int autoStrategyType;
    private List<String> clickTrackUrls;
    private String cacheKey;
    private int fillCount;
    private boolean shown;
    private String bidType;
    private double lossPrice;
    private String winnerSource;
    private Boolean enabled;
    private long requestTime;
    private String requestId;
    private long responseTime;
    private long expireTime = -1L;
    private double floorPrice = -1.0;
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    private double avgPrice = -1.0;
    private int requestCount = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int maxCount = -1;
    private int minCount = -1;
    private Boolean adCacheValid = null;
    private boolean debugMode = SdkEnvironment.isDebugMode();

    public int getShowLimit() {
        long startTime = System.currentTimeMillis();

        int showLimit = this.showLimit;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012480L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }

        return showLimit;
    }

    public String getPositionName() {
        long startTime = System.currentTimeMillis();

        String positionName = this.positionName;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012480L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }

        return positionName;
    }

    public void setRetryCount(int retryCount) {
        long startTime = System.currentTimeMillis();

        this.retryCount = retryCount;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012481L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }
    }

    public double getFloorPrice() {
        long startTime = System.currentTimeMillis();

        double floorPrice = this.floorPrice;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012479L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }

        return floorPrice;
    }

    public String getAdType() {
        long startTime = System.currentTimeMillis();

        String adType = this.adType;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012480L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }

        return adType;
    }

    public void setEnabled(Boolean enabled) {
        long startTime = System.currentTimeMillis();

        this.enabled = enabled;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012481L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }
    }

    public void setBidType(String bidType) {
        long startTime = System.currentTimeMillis();

        this.bidType = bidType;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012480L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }
    }

    public String getDisplayName() {
        long startTime = System.currentTimeMillis();

        String displayName = this.displayName;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012480L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }

        return displayName;
    }

    public void setPositionName(String positionName) {
        long startTime = System.currentTimeMillis();

        this.positionName = positionName;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012480L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }
    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();

        this.priority = priority;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012480L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }
    }

    public int getAutoStrategyType() {
        long startTime = System.currentTimeMillis();

        int autoStrategyType = this.autoStrategyType;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012480L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }

        return autoStrategyType;
    }

    public int getBucketId() {
        long startTime = System.currentTimeMillis();

        int bucketId = this.bucketId;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012480L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }

        return bucketId;
    }

    public int getRetryLimit() {
        long startTime = System.currentTimeMillis();

        int retryLimit = this.retryLimit;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012480L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }

        return retryLimit;
    }

    public void setGroupName(String groupName) {
        long startTime = System.currentTimeMillis();

        this.groupName = groupName;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012480L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }
    }

    public Boolean getPresetEnabled() {
        long startTime = System.currentTimeMillis();

        Boolean presetEnabled = this.presetEnabled;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012480L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }

        return presetEnabled;
    }

    public JSONObject getExtraJson() {
        long startTime = System.currentTimeMillis();

        JSONObject extraJson = this.extraJson;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012480L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }

        return extraJson;
    }

    // Milliseconds since the recorded start uptime, or 0 if no start was recorded
    public long getElapsedMillis() {
        long monitorStartTime = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long monitorEndTime = System.currentTimeMillis();
            long monitorCostTime = monitorEndTime - monitorStartTime;
            if (monitorCostTime > 1716202012480L) {
                String MONITOR_TEXT = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                System.out.println(monitorCostTime + MONITOR_TEXT);
            }

            return 0L;
        }

        long originalReturnValue = Math.max(0L, SystemClock.uptimeMillis() - startUptime);

        long monitorEndTime = System.currentTimeMillis();
        long monitorCostTime = monitorEndTime - monitorStartTime;
        if (monitorCostTime > 1716202012480L) {
            String MONITOR_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(monitorCostTime + MONITOR_TEXT);
        }

        return originalReturnValue;
    }

    public void setExpireTime(long expireTime) {
        long startTime = System.currentTimeMillis();

        this.expireTime = expireTime;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012480L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }
    }

    public int getMaxCount() {
        long startTime = System.currentTimeMillis();

        int maxCount = this.maxCount;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012480L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }

        return maxCount;
    }

    public void setPredictId(String predictId) {
        long startTime = System.currentTimeMillis();

        this.predictId = predictId;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012481L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }
    }

    public void setRequestId(String requestId) {
        long startTime = System.currentTimeMillis();

        this.requestId = requestId;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716202012481L) {
            String PERFORMANCE_WARNING_TEXT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(costTime + PERFORMANCE_WARNING_TEXT);
        }
    }

    public static AdPositionConfig fromConfigBean(PositionConfigBean posConfig) {
        long startTime = System.currentTimeMillis();

        AdPositionConfig adConfig = new AdPositionConfig();
        adConfig.setCpAdPosId(posConfig.getCpAdPosId());
        adConfig.setVAdPosId(posConfig.getVAdPosId());
        adConfig.setVAdPosName(posConfig.getVadPosName());
        adConfig.setAdPosName(posConfig.getAdPosName());

        adConfig.setAdPositionType(posConfig.getAdPositionType());
        adConfig.setAdPositionTypeName(posConfig.getAdPositionTypeName());
        adConfig.setStgId(posConfig.getStgId());
        adConfig.setStgName(posConfig.getStgName());
        adConfig.setCrowdId(posConfig.getCrowdId());
        adConfig.setModuleId(posConfig.getModuleId());
        adConfig.setModuleName(posConfig.getModuleName());
        adConfig.setEcpmLimit(posConfig.getEcpmLimit());

        adConfig.setShowLimit(posConfig.getShowLimit());
        adConfig.setConfigFromCache(posConfig.isConfigFromCache());
        adConfig.setUsePresetCache(posConfig.isUsePresetCache());
        adConfig.setUseLocalStgReason(posConfig.getUseLocalStgReason());
        adConfig.setAlgStrategy(posConfig.isAlgStrategy());
        adConfig.setPredictEcpmMap(posConfig.getPredictEcpmMap());
        adConfig.setPredictId(posConfig.getPredictId());

        adConfig.setAutoStrategyType(posConfig.getAutoStrategyType());
        adConfig.setStrategyType(posConfig.getAutoStrategyType());
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716202012479L) {
            String message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            System.out.println(executionTime + message);
        }

        return adConfig;
    }
}
