/*
 * Holds one ad position's configuration and runtime state as a large set of mutable fields layered
 * on AdConfig. The fields are filled mainly by fromConfigBean, which copies a PositionConfigBean
 * through setters, and by individual setters called afterwards. Nearly every accessor reads or
 * writes one field between two System.currentTimeMillis readings, and prints the gap with a
 * decoded suffix only when it exceeds 1,716,202,012,480 ms. A group of elapsed-time helpers
 * subtract stored start marks from SystemClock.uptimeMillis or from other stored times, and return
 * 0 when the start is not positive. equals, hashCode and toString walk long chains of getters,
 * many of which read a field other than the one their name suggests, so moving a getter to another
 * field changes equality, hashing and the printed form. No method is synchronized, so writers on
 * several threads need outside coordination.
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import org.json.JSONObject;
import java.util.Map;

/**
 * 广告后台位配置
 */
public class AdPositionConfig extends AdConfig {
    /**
     * These public int codes are grouped by prefix, and numbers repeat across groups:
     * STATUS_SUCCESS, CACHE_TYPE_PRESET, BIDDING_TYPE_C2S, STRATEGY_TYPE_AUTO and
     * SHOW_TYPE_DELAYED all equal 2. A stored int only has meaning together with the field it came
     * from. In this block, STRATEGY_TYPE_INVALID is the only negative code.
     */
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

    /**
     * Each keyText constant is computed once, during class initialization, by passing a pair of
     * byte arrays to StringDecoder.decode. An exception thrown inside decode would surface as an
     * initialization error the first time AdPositionConfig is used.
     */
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
    /**
     * cacheTime is a boxed Long, so unlike the primitive time fields, which start at 0, it can
     * hold null.
     */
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
    /**
     * strategyFlag is a Boolean. fromConfigBean fills it through setAlgStrategy, which boxes a
     * primitive boolean, so it is not null after that call.
     */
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
    /**
     * startUptime is compared against SystemClock.uptimeMillis by getElapsedMillis. A value of 0
     * or below counts as not started and makes that method return 0.
     */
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
    private double weight;
    private String configVersion;
    private String extraInfo;
    private int sortIndex;
    private String abTestId;
    private String deviceId;
    private int loadStatus;
    /**
     * sourceAdPosId receives the bean's cpAdPosId through setCpAdPosId. The setter name and the
     * field name differ, so trace this value by the setter.
     */
    private String sourceAdPosId;
    private String bidToken;
    /**
     * usePresetCache is copied from the bean by fromConfigBean through setUsePresetCache.
     */
    private boolean usePresetCache;
    private int showLimit;
    private boolean cached;
    @Deprecated
    private String legacyPositionId;
    private String mediationName;
    private int autoStrategyType;
    /**
     * strategyType and autoStrategyType both receive the bean's getAutoStrategyType in
     * fromConfigBean, so they hold the same number right after construction.
     */
    private int strategyType;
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
    /**
     * expireTime starts at -1 as a not-assigned marker. setExpireTime accepts any long, including
     * negative values, without checking.
     */
    private long expireTime = -1L;
    /**
     * floorPrice, minPrice, maxPrice and avgPrice start at -1.0 as a not-set marker. equals
     * compares floorPrice with Double.compare, so two fresh instances match on -1.0.
     */
    private double floorPrice = -1.0;
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    private double avgPrice = -1.0;
    private int requestCount = 0;
    /**
     * ecpmLimit starts at Integer.MAX_VALUE. fromConfigBean replaces it with the bean's value
     * through setEcpmLimit.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    private int maxCount = -1;
    private int minCount = -1;
    /**
     * adCacheValid is a three-state Boolean: it is null until assigned, then true or false.
     */
    private Boolean adCacheValid = null;
    /**
     * debugMode is read from AppInitializer.isDebugMode() once per instance, when the field
     * initializers run. A later change to that setting does not reach an existing instance.
     */
    private boolean debugMode = AppInitializer.isDebugMode();

    /**
     * Returns showLimit, which fromConfigBean fills through setShowLimit. equals compares it right
     * after super.equals, and hashCode mixes it in first after the superclass hash.
     */
    public int getShowLimit() {
        // The two wall-clock readings bracket only the field read. The print branch needs a gap
        // above 1,716,202,012,480 ms, about 54 years, so a normal call just returns the field. The
        // same bracket wraps nearly every accessor in this class, with limits that differ by at
        // most one millisecond.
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

    /**
     * Writes retryCount, the field that getAttempts returns. The value therefore takes part in
     * equals, hashCode and toString through getAttempts, not through a getter named after
     * retryCount.
     */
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

    /**
     * Returns floorPrice unchanged, including the -1.0 start value. hashCode folds
     * doubleToLongBits of this value. For -1.0 the bits are 0xBFF0000000000000, and folding gives
     * -1074790400 before the next multiply by 59.
     */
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

    /**
     * Returns adType. equals compares it with a null-safe equals, and hashCode adds 43 in its
     * place when it is null.
     */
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

    /**
     * Stores into enabled, the Boolean that getEnabled returns. The setEnabled(boolean) overload
     * writes the same field after boxing. A literal null argument can only bind to this Boolean
     * version, because a primitive boolean cannot take null.
     */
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

    /**
     * Writes bidType. equals, hashCode and toString do not read it, so changing it leaves equality
     * and the hash as they were.
     */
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

    /**
     * Returns displayName, which equals compares null-safely and toString prints.
     */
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

    /**
     * Writes positionName, the field getPositionName returns. equals, hashCode and toString all
     * read it through that getter.
     */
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

    /**
     * Writes priority, the field that getPriority returns and hashCode mixes in.
     */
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

    /**
     * Returns autoStrategyType. fromConfigBean copies the bean's auto strategy type both here and
     * into strategyType.
     */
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

    /**
     * Returns bucketId. equals compares it as a plain int, and toString prints it.
     */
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

    /**
     * Returns retryLimit. equals compares it with != and hashCode adds it directly after
     * multiplying by 59.
     */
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

    /**
     * Writes groupName, read back by getGroupName. Neither equals nor hashCode reads it.
     */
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

    /**
     * Returns the Boolean presetEnabled, which can be null. equals treats two nulls as equal and a
     * null against a non-null value as different.
     */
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

    /**
     * Returns the stored JSONObject reference itself. A caller that mutates it changes this
     * object's state, including what equals and toString see.
     */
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
        // A start of 0 or below counts as unset, and the method returns before the uptime clock is
        // read.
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

        // For example, startUptime 1000 with uptimeMillis 1500 gives 500. Uptime restarts from
        // zero after a reboot, so it can be below startUptime; the difference is then negative and
        // Math.max returns 0.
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

    /**
     * Writes expireTime with no range check, replacing the -1 start value.
     */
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

    /**
     * Returns maxCount, which stays -1 until setMaxCount assigns it. hashCode mixes it in and
     * toString prints it.
     */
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

    /**
     * Writes predictId. fromConfigBean forwards the bean's predictId here.
     */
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

    /**
     * Writes requestId, which getRequestId returns and hashCode mixes in with 43 standing for
     * null.
     */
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

    /**
     * Builds a new instance, copies the bean's position, strategy, module and cache settings
     * through setters, then returns it. posConfig must not be null, since the first getter call on
     * it would throw NullPointerException. Fields the bean does not supply keep their declared
     * defaults, such as floorPrice -1.0 and maxRetries Integer.MAX_VALUE.
     */
    public static AdPositionConfig fromConfigBean(PositionConfigBean posConfig) {
        long startTime = System.currentTimeMillis();

        AdPositionConfig adConfig = new AdPositionConfig();
        // Several of these setters store under other field names: cpAdPosId goes to sourceAdPosId,
        // vAdPosId to virtualPositionId, and vadPosName to virtualPositionName. adPosName goes to
        // adPosName.
        adConfig.setCpAdPosId(posConfig.getCpAdPosId());
        adConfig.setVAdPosId(posConfig.getVAdPosId());
        adConfig.setVadPosName(posConfig.getVadPosName());
        adConfig.setAdPosName(posConfig.getAdPosName());

        // Type and strategy data land in positionKind, positionKindName, strategyCode and stgName.
        // Crowd and module data land in userGroup, sceneId and sceneName. strategyCode, userGroup
        // and sceneName later feed hashCode.
        adConfig.setAdPositionType(posConfig.getAdPositionType());
        adConfig.setAdPositionTypeName(posConfig.getAdPositionTypeName());
        adConfig.setStgId(posConfig.getStgId());
        adConfig.setStgName(posConfig.getStgName());
        adConfig.setCrowdId(posConfig.getCrowdId());
        adConfig.setModuleId(posConfig.getModuleId());
        adConfig.setModuleName(posConfig.getModuleName());
        // Replaces the Integer.MAX_VALUE default of ecpmLimit with the bean's limit.
        adConfig.setEcpmLimit(posConfig.getEcpmLimit());

        // setUseLocalStgReason stores into fallbackReason, and setAlgStrategy boxes its flag into
        // strategyFlag.
        adConfig.setShowLimit(posConfig.getShowLimit());
        adConfig.setConfigFromCache(posConfig.isConfigFromCache());
        adConfig.setUsePresetCache(posConfig.isUsePresetCache());
        adConfig.setUseLocalStgReason(posConfig.getUseLocalStgReason());
        adConfig.setAlgStrategy(posConfig.isAlgStrategy());
        // serializeMap flattens the bean's predicted eCPM map into the fax string that getKey4
        // returns. A null map leaves fax holding the empty result of a fresh StringBuilder.
        adConfig.serializeMap(posConfig.getPredictEcpmMap());
        adConfig.setPredictId(posConfig.getPredictId());

        // Both setters receive getAutoStrategyType, so here strategyType mirrors autoStrategyType;
        // this method never passes a separate strategy value to setStrategyType.
        adConfig.setAutoStrategyType(posConfig.getAutoStrategyType());
        adConfig.setStrategyType(posConfig.getAutoStrategyType());
        // This bracket measures the whole copy rather than a single field access, with a limit of
        // 1,716,202,012,479 ms.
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
    /**
     * LEVEL_THREE here and LEVEL_THREE2 further down both equal 3, so either name yields the same
     * stored value.
     */
    public static final int LEVEL_THREE = 3;

    public static final int LEVEL_FOUR = 4;
    public static final int FORMAT_JSON = 2;

    /**
     * DEFAULT_TEXT is computed once at class initialization through StringDecoder.decode.
     */
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String contentId;
    private String backgroundImage;
    private String value;
    private String state;
    private String title;
    private double percent;
    /**
     * show backs isVisible and setVisible. It is a different field from visible, which setVerified
     * and setVisible3 write.
     */
    private boolean show;
    private String latitude;
    private String longitude;
    private String link;
    private Boolean clickable;
    private Double price;
    private String addr1;
    private String contentType;
    private boolean hidden;
    private Double floatProbability;
    /**
     * adPosTypeName is written by both setAdPosTypeName and setTag, and read by getAdPosTypeName.
     */
    private String adPosTypeName;
    private int layer;
    // Uptime (SystemClock.uptimeMillis) at which the interval starts
    private long startTime;
    private String backgroundUrl;
    private String cover;
    private String backgroundType;
    private long createTime;
    private String adPosTypeCode;
    private String location;
    private int backgroundHeight;
    private String coverUrl;
    private Boolean skippable;
    private String description;
    private String brand;
    private String host;
    private long endTime;
    private String adPosType;
    private int autoPauseInterval;
    private String adPosName;
    private boolean autoClose;
    private String label;
    private boolean canClosed;
    private String adPosId;
    private String endUrl;
    private Boolean muted;

    /**
     * latency starts at -1.0 and getLatency returns it. setLatency stores its argument into
     * weight, so no method in this class moves latency off -1.0.
     */
    private double latency = -1.0;

    /**
     * flag is a three-state Boolean, null until setOverrideFlag runs. getSticky returns it, and
     * equals and toString read it through that getter.
     */
    private Boolean flag = null;

    /**
     * The isEnabled field takes AdConfigManager.isAdEnabled() at construction, and setCanInsert
     * overwrites it. The isEnabled() method reads cacheEnabled instead of this field.
     */
    private boolean isEnabled = AdConfigManager.isAdEnabled();

    // Milliseconds since startTime on the uptime clock, or 0 when no start is set
    public long getStartTimeInterval() {
        long methodStartTime = System.currentTimeMillis();
        // The unset test runs before any uptime read, so a start of 0 or a negative value goes
        // straight to the 0 result.
        if (startTime <= 0L) {
            long methodDuration = System.currentTimeMillis() - methodStartTime;
            if (methodDuration > 1716202012480L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // For example, startTime 20000 with uptime 26500 gives 6500. startTime is also the field
        // that setOffset writes and getOffset returns, so setOffset moves the base of this
        // interval.
        long result = Math.max(0L, SystemClock.uptimeMillis() - startTime);
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes adPosName. setAdPosName and setSessionId write the same field, so whichever of the
     * three runs last decides what getAdPosName returns.
     */
    public void setPos(String adPosName) {
        long methodStartTime = System.currentTimeMillis();
        this.adPosName = adPosName;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the Boolean muted, which may be null. isMuted returns the same field without the
     * timing bracket.
     */
    public Boolean getMuted() {
        long methodStartTime = System.currentTimeMillis();
        Boolean result = muted;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes contentType. setHost also writes contentType, so the later of the two calls wins.
     */
    public void setContentType(String type) {
        long methodStartTime = System.currentTimeMillis();
        this.contentType = type;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012479L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPosTypeCode. No equality, hash or toString logic reads it.
     */
    public String getAdPosTypeCode() {
        long methodStartTime = System.currentTimeMillis();
        String result = adPosTypeCode;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the argument into contentId. equals and hashCode do not read it.
     */
    public void setContentId(String id) {
        long methodStartTime = System.currentTimeMillis();
        this.contentId = id;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the boxed price, and null is accepted.
     */
    public void setPrice(Double bid) {
        long methodStartTime = System.currentTimeMillis();
        this.price = bid;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012481L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description. getLabel4 reads the same field, so equals compares description twice,
     * once under each getter.
     */
    public String getDescription() {
        long start = System.currentTimeMillis();
        String result = this.description;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns coverUrl, the field setSourceTag writes.
     */
    public String getCoverUrl() {
        long methodStartTime = System.currentTimeMillis();
        String result = coverUrl;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes label, the field getLabel2 returns. getLabel returns adSlotId instead.
     */
    public void setLabel(String title) {
        long methodStartTime = System.currentTimeMillis();
        this.label = title;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the argument into canClosed unchanged.
     */
    public void setCanClosed(boolean closed) {
        long methodStartTime = System.currentTimeMillis();
        this.canClosed = closed;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the argument into location unchanged.
     */
    public void setLocation(String address) {
        long methodStartTime = System.currentTimeMillis();
        this.location = address;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012481L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adPosType. It is separate from adPosTypeCode and adPosTypeName.
     */
    public void setAdPosType(String type) {
        long methodStartTime = System.currentTimeMillis();
        this.adPosType = type;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns createTime. The time helpers use created and createdAt instead of this field.
     */
    public long getCreateTime() {
        long methodStartTime = System.currentTimeMillis();
        long result = createTime;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes layer with no range check.
     */
    public void setLayer(int layer) {
        long methodStartTime = System.currentTimeMillis();
        this.layer = layer;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012481L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the argument into autoPauseInterval unchanged. No conversion is applied.
     */
    public void setAutoPauseInterval(int seconds) {
        long methodStartTime = System.currentTimeMillis();
        this.autoPauseInterval = seconds;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns autoClose.
     */
    public boolean isAutoClose() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = autoClose;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes backgroundHeight as given, with no range check.
     */
    public void setBackgroundHeight(int height) {
        long methodStartTime = System.currentTimeMillis();
        this.backgroundHeight = height;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns show, which setVisible writes. hashCode mixes it in as 79 when true and 97 when
     * false.
     */
    public boolean isVisible() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = show;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns endUrl.
     */
    public String getEndUrl() {
        long methodStartTime = System.currentTimeMillis();
        String result = endUrl;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012479L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the boxed floatProbability, and null is accepted.
     */
    public void setFloatProbability(Double probability) {
        long methodStartTime = System.currentTimeMillis();
        this.floatProbability = probability;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns latency. Within this class this stays -1.0, because setLatency writes weight.
     */
    public double getLatency() {
        long methodStartTime = System.currentTimeMillis();
        double result = latency;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the isEnabled field. The isEnabled() method reads cacheEnabled, so this call does not
     * change what isEnabled() returns.
     */
    public void setCanInsert(boolean finished) {
        long methodStartTime = System.currentTimeMillis();
        this.isEnabled = finished;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012481L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the argument into state.
     */
    public void setState(String state) {
        long methodStartTime = System.currentTimeMillis();
        this.state = state;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the argument into endTime. No helper in this class subtracts with it.
     */
    public void setEndTime(long time) {
        long methodStartTime = System.currentTimeMillis();
        this.endTime = time;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes startTime, the uptime mark read by getStartTimeInterval and getRemainingTime and
     * returned by getOffset. getStartTime returns birthday, not this field.
     */
    public void setStartTime(long time) {
        long methodStartTime = System.currentTimeMillis();
        this.startTime = time;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the argument into backgroundType.
     */
    public void setBackgroundType(String publisherId) {
        long methodStartTime = System.currentTimeMillis();
        this.backgroundType = publisherId;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes backgroundImage. getBackgroundUrl reads the separate backgroundUrl field.
     */
    public void setBackgroundImage(String url) {
        long methodStartTime = System.currentTimeMillis();
        this.backgroundImage = url;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns host. getHost2 returns the same field, while setHost writes contentType and setHost2
     * writes host2.
     */
    public String getHost() {
        long start = System.currentTimeMillis();
        String result = this.host;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns brand, which setBrand writes and hashCode mixes in with 43 standing for null.
     */
    public String getBrand() {
        long start = System.currentTimeMillis();
        String result = this.brand;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes adPosTypeName. setTag writes the same field, so the later call decides what
     * getAdPosTypeName returns.
     */
    public void setAdPosTypeName(String title) {
        long methodStartTime = System.currentTimeMillis();
        this.adPosTypeName = title;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPosId.
     */
    public String getAdPosId() {
        long methodStartTime = System.currentTimeMillis();
        String result = adPosId;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores skippable. hashCode reads it through getSkippable and uses 43 when it is null.
     */
    public void setSkippable(Boolean skippable) {
        long methodStartTime = System.currentTimeMillis();
        this.skippable = skippable;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012481L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes show, which isVisible reads.
     */
    public void setVisible(boolean isVisible) {
        long methodStartTime = System.currentTimeMillis();
        this.show = isVisible;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns backgroundUrl.
     */
    public String getBackgroundUrl() {
        long methodStartTime = System.currentTimeMillis();
        String result = backgroundUrl;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns cover. coverUrl is a separate field.
     */
    public String getCover() {
        long methodStartTime = System.currentTimeMillis();
        String result = cover;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1716202012480L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * More public int codes. MODE_NONE shares 0 with STATUS_NONE and FLAG_NONE, so these values
     * too depend on the field that holds them.
     */
    public static final int MODE_NONE = 0;
    public static final int LEVEL_ERROR = 2;
    public static final int PHASE_DONE = 3;
    /**
     * cacheEnabled captures AdConfigManager.isAdEnabled() at construction. isEnabled() returns it
     * directly, and isCacheEnabled returns it only while ads are enabled at the time of the call.
     */
    private boolean cacheEnabled = AdConfigManager.isAdEnabled();
    private String carrier;
    private String bundleId;
    private String alias3;
    private String origin;
    /**
     * debug is captured from AppInitializer.isDebugMode() once per instance at construction.
     */
    private boolean debug = AppInitializer.isDebugMode();
    private int level = 0;
    private String bio;
    private String code;
    private int retries = 0;
    /**
     * maxRetries starts at Integer.MAX_VALUE. setMaxSize replaces it, and getMaxRetries returns it
     * to equals and toString.
     */
    private int maxRetries = Integer.MAX_VALUE;
    /**
     * enterDelay starts at -1.0. hashCode folds its doubleToLongBits directly from the field.
     */
    private double enterDelay = -1.0;
    /**
     * loadDelay backs getDelay and setDelay and holds -1.0 until set.
     */
    private double loadDelay = -1.0;
    private double ecpmFloor;
    private String cpId;
    private double deadline2 = -1.0;
    private int priority3;
    private String title3;
    private boolean active2;
    private boolean active5;
    /**
     * birthday is returned by getStartTime, and getRemaining and getRemaining2 subtract with it.
     */
    private long birthday;
    /**
     * startTime2 is compared against uptimeMillis by getElapsedMillis2 and getElapsedUptime2.
     * getRemaining and getTimeToDeadline use it as the end point of a difference.
     */
    private long startTime2;
    private Boolean verified;
    /**
     * beginTime is returned by getTimestamp2. getSpan and getRemaining2 require it to be above 0
     * before subtracting.
     */
    private long beginTime;
    private String summary;
    private String badge;
    private JSONObject extras;
    private List<String> items;
    private Double score;
    private int count;

    /**
     * Returns the list reference stored by setItems, not a copy. Changes made through it show up
     * in equals and toString.
     */
    public List<String> getItems() {
        long startMillis = System.currentTimeMillis();
        final List<String> result = this.items;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
        return result;
    }

    /**
     * Stores the argument into bio.
     */
    public void setDescription2(String description2) {
        long startMillis = System.currentTimeMillis();
        this.bio = description2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }

    }

    /**
     * Writes code, which getCode returns and equals compares null-safely.
     */
    public void setOwner(String owner2) {
        long startMillis = System.currentTimeMillis();
        this.code = owner2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }

    }


    /**
     * Returns summary, the same field that getSummary returns and setSummary writes.
     */
    public String getTitle4() {
        long startMillis = (System.currentTimeMillis());
        final String result = this.summary;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * Writes adPosName, not sessionId. getSessionId keeps returning the sessionId field.
     */
    public void setSessionId(String sessionId) {
        long startMillis = System.currentTimeMillis();
        this.adPosName = sessionId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }

    }

    /**
     * Returns active5. equals compares it as a boolean, and toString prints it.
     */
    public boolean isActive2() {
        long startMillis = System.currentTimeMillis();
        final boolean result = this.active5;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
        return result;
    }


    /**
     * Returns birthday. equals compares it as a long, and toString prints it.
     */
    public long getStartTime() {
        long startMillis = System.currentTimeMillis();
        final long result = this.birthday;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
        return result;
    }

    /**
     * Returns verified, which setFlag writes. It may be null.
     */
    public Boolean getEnabled2() {
        long startMillis = System.currentTimeMillis();
        final Boolean result = this.verified;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
        return result;
    }



    /**
     * Returns bundleId, the same field getBundleId returns and setDescription3 writes. equals
     * compares it and hashCode mixes it in.
     */
    public String getMode() {
        long startMillis = System.currentTimeMillis();
        final String result = this.bundleId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
        return result;
    }



    /**
     * Returns score, the boxed Double that getScore also returns. Neither setWeight overload
     * touches score: one writes weight and the other writes ecpmFloor.
     */
    public Double getWeight() {
        long startMillis = System.currentTimeMillis();
        final Double result = this.score;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
        return result;
    }

    /**
     * Writes level, which getLevel returns.
     */
    public void setLevel(int level) {
        long startMillis = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }

    }

    /**
     * Returns true only when ads are enabled now and cacheEnabled holds true; this class assigns
     * cacheEnabled only at construction. For example, enabled at construction and disabled later
     * gives false, and disabled at construction and enabled later also gives false.
     */
    public boolean isCacheEnabled() {
        long startMillis = System.currentTimeMillis();
        if (AdConfigManager.isAdEnabled()) {
            final boolean result = this.cacheEnabled;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012480L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                    {}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
        return false;
    }

    /**
     * Writes priority3.
     */
    public void setPriority2(int status) {
        long startMillis = System.currentTimeMillis();
        this.priority3 = status;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }

    }

    /**
     * Returns badge.
     */
    public String getRegion() {
        long startMillis = System.currentTimeMillis();
        final String result = this.badge;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
        return result;
    }

    /**
     * Returns loadDelay, which stays -1.0 until setDelay runs. equals compares it with
     * Double.compare.
     */
    public double getDelay() {
        long startMillis = System.currentTimeMillis();
        final double result = this.loadDelay;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
        return result;
    }

    /**
     * Writes weight, the field getBaseRate returns and getEffectiveRate prefers when it is not
     * zero.
     */
    public void setLatency(double weight2) {
        long startMillis = System.currentTimeMillis();
        this.weight = weight2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }

    }

    /**
     * Writes contentType, not host, so getHost and getHost2 do not see this value.
     */
    public void setHost(String url) {
        long startMillis = System.currentTimeMillis();
        this.contentType = url;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }

    }

    /**
     * Writes deadline2. getTimeToDeadline reads the separate Long deadline, which setExpiry
     * writes.
     */
    public void setDeadline(double timeout) {
        long startMillis = System.currentTimeMillis();
        this.deadline2 = timeout;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }

    }

    /**
     * Unlike its neighbours, this setter writes alias3 without the timing bracket.
     */
    public void setAlias3(String alias3) {
        this.alias3 = alias3;
    }

    /**
     * Returns alias3, which equals compares null-safely.
     */
    public String getAlias() {
        long startMillis = System.currentTimeMillis();
        final String result = this.alias3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
        return result;
    }

    /**
     * Writes origin, the field getAddress returns.
     */
    public void setAddress(String action) {
        long startMillis = System.currentTimeMillis();
        this.origin = action;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }

    }

    /**
     * Stores the caller's list reference as it is. Later changes the caller makes to that list
     * show through getItems, equals and toString.
     */
    public void setItems(List<String> items) {
        long startMillis = System.currentTimeMillis();
        this.items = items;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }

    }

    /**
     * Returns carrier. setSource3 writes carrier2, so it does not change this result.
     */
    public String getName2() {
        long startMillis = System.currentTimeMillis();
        final String result = this.carrier;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
        return result;
    }


    /**
     * Writes maxRetries, replacing its Integer.MAX_VALUE default.
     */
    public void setMaxSize(int maxCnt) {
        long startMillis = System.currentTimeMillis();
        this.maxRetries = maxCnt;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }

    }


    /**
     * Writes adPosTypeName, the same field setAdPosTypeName writes.
     */
    public void setTag(String adKeyUrl) {
        long startMillis = System.currentTimeMillis();
        this.adPosTypeName = adKeyUrl;
        final long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
    }


    /**
     * Writes loadDelay, which getDelay returns.
     */
    public void setDelay(double loadDelay2) {
        long startMillis = System.currentTimeMillis();
        this.loadDelay = loadDelay2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }

    }

    /**
     * Returns origin, the field setAddress writes.
     */
    public String getAddress() {
        long startMillis = System.currentTimeMillis();
        final String result = this.origin;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
        return result;
    }

    /**
     * Returns beginTime, which equals compares and toString prints.
     */
    public long getTimestamp2() {
        long startMillis = System.currentTimeMillis();
        final long result = beginTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
        return result;
    }

    // Time from birthday to startTime2, never negative; 0 while birthday is unset.
    public long getRemaining() {
        long startMillis = System.currentTimeMillis();
        // The guard looks only at birthday. If startTime2 is 0 while birthday is positive, the
        // difference is negative and Math.max turns it into 0.
        if (birthday <= 0L) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716202012479L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                    {}));
            }
            return 0L;
        }

        // For example, birthday 2000 and startTime2 2600 give 600. Neither value is read from a
        // clock here; both are stored fields.
        final long result = Math.max(0L, startTime2 - birthday);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
        return result;
    }




    /**
     * Returns flag, which may be null.
     */
    public Boolean getSticky() {
        long startMillis = (System.currentTimeMillis());
        final Boolean result = this.flag;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]
                {}));
        }
        return result;
    }
    /**
     * The STATUS_ codes here share numbers with the earlier STATUS_ block: STATUS_EXPIRED and
     * STATUS_TIMEOUT are both 4, and STATUS_IDLE and STATUS_NONE are both 0.
     */
    public static final int STYLE_VIDEO = 4;
    public static final int STATUS_CLOSED = 2;
    public static final int STYLE_NONE = 0;
    public static final int STYLE_NATIVE = 2;
    public static final int STYLE_INTERSTITIAL = 3;
    public static final int TRIGGER_RESUME = 2;
    public static final int STATUS_EXPIRED = 4;
    public static final int STYLE_BANNER = 1;
    public static final int INDEX_UNSET = -1;
    public static final int ORIENTATION_LANDSCAPE = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_OPEN = 1;
    public static final int TRIGGER_EXIT = 4;
    public static final int ORIENTATION_PORTRAIT = 1;
    /**
     * The KEY_ strings are computed once at class initialization through StringCipher.decode.
     */
    public static final String KEY_POSITION = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CONFIG = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_STATE = StringCipher.decode(new byte[]{},
            new byte[]{});
    private double baseRate;
    private String name;
    private String category;
    /**
     * deadline is a boxed Long that starts at -1. getTimeToDeadline only uses it when it is
     * non-null and above 0.
     */
    private Long deadline = -1L;
    private long createdAt;
    private String body;
    private boolean active;
    private String imageUrl;
    private String deepLink;
    private String source;
    private String version;
    private long cacheTtl;
    private String region;
    private String language;
    private int adCount;
    private int index;
    private String model;
    private String abTest;
    private String note;
    private int batch;
    private String token;
    private int duration;
    private int interval;
    private Boolean approved;
    private String hash;
    private int color;
    private int size;
    private String font;
    private String status;
    private String kind;
    private String text;
    private String detail;
    private long lastShownAt;
    private String avatar;
    private List<String> tags;
    /**
     * attemptCount starts at -1 and is used only by getAttemptCount and setAttemptCount.
     */
    private int attemptCount = -1;
    private String alias;
    private String build;
    private String address;
    private boolean ready;
    private int clickCount;
    private boolean visible;
    @Deprecated
    private String legacyCode;
    private String owner;
    private String message;
    private boolean preloaded;
    private String prefix;
    private double discount;
    private String suffix;
    private Boolean flagged;
    private long updatedAt;
    private String header;
    private long expiresAt;
    /**
     * cursor starts at -1 and is what getLastSeen returns. setLastSeen writes cacheTtl, so it does
     * not change cursor.
     */
    private long cursor = -1L;
    /**
     * bidPrice is a primitive double starting at -1.0. hashCode boxes getBidPrice into a Double,
     * so that term is never the null value 43.
     */
    private double bidPrice = -1.0;
    private double minScore = -1.0;
    private double maxScore = -1.0;
    /**
     * selectedIndex starts at -1 and is returned by getIndex2.
     */
    private int selectedIndex = -1;

    /**
     * Compares in a fixed order: identity, then type, then canEqual on the other object, then
     * super.equals. After that come ints and longs, doubles through Double.compare, and nullable
     * objects through null-safe equals. The first mismatch returns false, so later getters run
     * only while every earlier check has matched.
     */
    @Override
    public boolean equals(Object object) {
        // The elapsed time is only printed past a threshold of decades, so each check below returns silently.
        long startTime = System.currentTimeMillis();

        if (object == this) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }

        // instanceof is false for null, so equals(null) returns false here.
        if (!(object instanceof AdPositionConfig)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        AdPositionConfig other = (AdPositionConfig) object;

        // Asking the other object whether it accepts this one keeps the result symmetric when a
        // subclass overrides canEqual to narrow what it matches.
        if (!other.canEqual(this)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // super.equals receives the original argument, so the AdConfig part must also match before
        // any field of this class is checked.
        if (!super.equals(object)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // Plain int and long values are compared with !=. Several getters read fields other than
        // their names suggest: getSize2 reads count3, getRetries reads count4, and getLevel2 reads
        // batch.
        if (getShowLimit() != other.getShowLimit()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getLastSeen() != other.getLastSeen()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getBucketId() != other.getBucketId()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getSize2() != other.getSize2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getRetries() != other.getRetries()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getColor() != other.getColor()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getLevel2() != other.getLevel2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. A baseRate of
        // 0.0 against -0.0 therefore fails this check, although 0.0 == -0.0 is true.
        if (Double.compare(getBaseRate(), other.getBaseRate()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(getRatio2(), other.getRatio2()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getTimestamp2() != other.getTimestamp2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getStartTime returns birthday and getOffset returns startTime, so these checks compare
        // those fields rather than what the names suggest.
        if (getStartTime() != other.getStartTime()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getTimestamp() != other.getTimestamp()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getOffset() != other.getOffset()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getCreated() != other.getCreated()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getStartTime2() != other.getStartTime2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(getFloorPrice(), other.getFloorPrice()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(getScore3(), other.getScore3()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getAttempts() != other.getAttempts()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getIndex2() != other.getIndex2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getIndex3() != other.getIndex3()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getDuration() != other.getDuration()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(getDelay(), other.getDelay()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getScore returns the boxed score, which getWeight also returns, so score is checked both
        // here and in the null-safe comparison further down.
        if (Double.compare(getScore(), other.getScore()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getIndex() != other.getIndex()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getMaxRetries() != other.getMaxRetries()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (isReady() != other.isReady()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (isActive() != other.isActive()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (isReady2() != other.isReady2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // labelId is read directly from both objects, which is allowed because both are
        // AdPositionConfig instances.
        if (labelId != other.labelId) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getErrorCode() != other.getErrorCode()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getRetryLimit() != other.getRetryLimit()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (isActive3() != other.isActive3()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (isReady3() != other.isReady3()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getCount() != other.getCount()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // Both sides consult AdConfigManager at the same moment, so any difference comes from
        // cacheEnabled as captured at each construction. While ads are disabled, both return false
        // and this check passes.
        if (isCacheEnabled() != other.isCacheEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (isEnabled2() != other.isEnabled2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (isActive2() != other.isActive2()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getPages() != other.getPages()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(getRatio(), other.getRatio()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(getRatio3(), other.getRatio3()) != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getRank() != other.getRank()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getLevel() != other.getLevel()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getSortOrder() != other.getSortOrder()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getPosition() != other.getPosition()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (getTotal() != other.getTotal()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getSize returns an int that is boxed into an Integer here, so the null branch cannot be
        // taken. The same holds for getCode2 and getKey3 below.
        Integer size1 = getSize();
        Integer size2 = other.getSize();
        if (size1 == null ? size2 != null : !size1.equals(size2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getWeight reads score, the same field that getScore supplied to the Double.compare check
        // above.
        Double weight1 = getWeight();
        Double weight2 = other.getWeight();
        if (weight1 == null ? weight2 != null : !weight1.equals(weight2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Boolean enabled1 = getEnabled();
        Boolean enabled2 = other.getEnabled();
        if (enabled1 == null ? enabled2 != null : !enabled1.equals(enabled2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Boolean enabled3 = getEnabled2();
        Boolean enabled4 = other.getEnabled2();
        if (enabled3 == null ? enabled4 != null : !enabled3.equals(enabled4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Boolean level1 = getPresetEnabled();
        Boolean level2 = other.getPresetEnabled();
        if (level1 == null ? level2 != null : !level1.equals(level2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Double score1 = getScore2();
        Double score2 = other.getScore2();
        if (score1 == null ? score2 != null : !score1.equals(score2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Boolean sticky1 = getSticky();
        Boolean sticky2 = other.getSticky();
        if (sticky1 == null ? sticky2 != null : !sticky1.equals(sticky2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String code1 = getCode3();
        String code2 = other.getCode3();
        if (code1 == null ? code2 != null : !code1.equals(code2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Integer code3 = getCode2();
        Integer code4 = other.getCode2();
        if (code3 == null ? code4 != null : !code3.equals(code4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String hash1 = getHash();
        String hash2 = other.getHash();
        if (hash1 == null ? hash2 != null : !hash1.equals(hash2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String name1 = getName4();
        String name2 = other.getName4();
        if (name1 == null ? name2 != null : !name1.equals(name2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String region1 = getRegion();
        String region2 = other.getRegion();
        if (region1 == null ? region2 != null : !region1.equals(region2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String label1 = getLabel2();
        String label2 = other.getLabel2();
        if (label1 == null ? label2 != null : !label1.equals(label2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getLabel4 reads description, which is compared again through getDescription further
        // down.
        String label3 = getLabel4();
        String label4 = other.getLabel4();
        if (label3 == null ? label4 != null : !label3.equals(label4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String prefix1 = getPrefix();
        String prefix2 = other.getPrefix();
        if (prefix1 == null ? prefix2 != null : !prefix1.equals(prefix2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String heading1 = getHeading();
        String heading2 = other.getHeading();
        if (heading1 == null ? heading2 != null : !heading1.equals(heading2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String kind1 = getKind();
        String kind2 = other.getKind();
        if (kind1 == null ? kind2 != null : !kind1.equals(kind2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String content1 = getContent();
        String content2 = other.getContent();
        if (content1 == null ? content2 != null : !content1.equals(content2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String address1 = getAddress();
        String address2 = other.getAddress();
        if (address1 == null ? address2 != null : !address1.equals(address2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Integer key3 = getKey3();
        Integer key4 = other.getKey3();
        if (key3 == null ? key4 != null : !key3.equals(key4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String name3 = getName5();
        String name4 = other.getName5();
        if (name3 == null ? name4 != null : !name3.equals(name4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String category1 = getCategory();
        String category2 = other.getCategory();
        if (category1 == null ? category2 != null : !category1.equals(category2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String url1 = getUrl2();
        String url2 = other.getUrl2();
        if (url1 == null ? url2 != null : !url1.equals(url2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String path1 = getPath();
        String path2 = other.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String adType1 = getAdType();
        String adType2 = other.getAdType();
        if (adType1 == null ? adType2 != null : !adType1.equals(adType2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String name5 = getName();
        String name6 = other.getName();
        if (name5 == null ? name6 != null : !name5.equals(name6)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String body1 = getBody();
        String body2 = other.getBody();
        if (body1 == null ? body2 != null : !body1.equals(body2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String header1 = getHeader();
        String header2 = other.getHeader();
        if (header1 == null ? header2 != null : !header1.equals(header2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String code5 = getCode();
        String code6 = other.getCode();
        if (code5 == null ? code6 != null : !code5.equals(code6)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String suffix1 = getSuffix();
        String suffix2 = other.getSuffix();
        if (suffix1 == null ? suffix2 != null : !suffix1.equals(suffix2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String token1 = getToken();
        String token2 = other.getToken();
        if (token1 == null ? token2 != null : !token1.equals(token2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getTitle4 and getSummary both read summary, so that field is compared twice.
        String title1 = getTitle4();
        String title2 = other.getTitle4();
        if (title1 == null ? title2 != null : !title1.equals(title2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String hint1 = getHint();
        String hint2 = other.getHint();
        if (hint1 == null ? hint2 != null : !hint1.equals(hint2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String title3 = getName3();
        String title4 = other.getName3();
        if (title3 == null ? title4 != null : !title3.equals(title4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String version1 = getSource2();
        String version2 = other.getSource2();
        if (version1 == null ? version2 != null : !version1.equals(version2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String version3 = getVersion();
        String version4 = other.getVersion();
        if (version3 == null ? version4 != null : !version3.equals(version4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String key1 = getKey();
        String key2 = other.getKey();
        if (key1 == null ? key2 != null : !key1.equals(key2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String title5 = getTitle2();
        String title6 = other.getTitle2();
        if (title5 == null ? title6 != null : !title5.equals(title6)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String mode1 = getMode();
        String mode2 = other.getMode();
        if (mode1 == null ? mode2 != null : !mode1.equals(mode2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String key5 = getKey2();
        String key6 = other.getKey2();
        if (key5 == null ? key6 != null : !key5.equals(key6)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String text1 = getText();
        String text2 = other.getText();
        if (text1 == null ? text2 != null : !text1.equals(text2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getHost and getHost2 both read host, while host2 is not compared at all.
        String host1 = getHost();
        String host2 = other.getHost();
        if (host1 == null ? host2 != null : !host1.equals(host2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String summary1 = getSummary();
        String summary2 = other.getSummary();
        if (summary1 == null ? summary2 != null : !summary1.equals(summary2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String category3 = getCategory2();
        String category4 = other.getCategory2();
        if (category3 == null ? category4 != null : !category3.equals(category4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String label5 = getLabel3();
        String label6 = other.getLabel3();
        if (label5 == null ? label6 != null : !label5.equals(label6)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String legacyCode1 = getLegacyValue();
        String legacyCode2 = other.getLegacyValue();
        if (legacyCode1 == null ? legacyCode2 != null : !legacyCode1.equals(legacyCode2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String legacyName = getPositionName();
        String legacyName2 = other.getPositionName();
        if (legacyName == null ? legacyName2 != null : !legacyName.equals(legacyName2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        JSONObject json1 = getExtraJson();
        JSONObject json2 = other.getExtraJson();
        if (json1 == null ? json2 != null : !json1.equals(json2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String endpoint1 = getEndpoint();
        String endpoint2 = other.getEndpoint();
        if (endpoint1 == null ? endpoint2 != null : !endpoint1.equals(endpoint2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String alias1 = getAlias();
        String alias2 = other.getAlias();
        if (alias1 == null ? alias2 != null : !alias1.equals(alias2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String title7 = getTitle3();
        String title8 = other.getTitle3();
        if (title7 == null ? title8 != null : !title7.equals(title8)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String displayName1 = getDisplayName();
        String displayName2 = other.getDisplayName();
        if (displayName1 == null ? displayName2 != null : !displayName1.equals(displayName2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        List<String> tags1 = getTags();
        List<String> tags2 = other.getTags();
        if (tags1 == null ? tags2 != null : !tags1.equals(tags2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        List<String> items1 = getItems();
        List<String> items2 = other.getItems();
        if (items1 == null ? items2 != null : !items1.equals(items2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String detail1 = getDetail();
        String detail2 = other.getDetail();
        if (detail1 == null ? detail2 != null : !detail1.equals(detail2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String alias3 = getAlias4();
        String alias4 = other.getAlias4();
        if (alias3 == null ? alias4 != null : !alias3.equals(alias4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String owner1 = getOwner();
        String owner2 = other.getOwner();
        if (owner1 == null ? owner2 != null : !owner1.equals(owner2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String description1 = getDescription();
        String description2 = other.getDescription();
        if (description1 == null ? description2 != null : !description1.equals(description2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String host3 = getHost2();
        String host4 = other.getHost2();
        if (host3 == null ? host4 != null : !host3.equals(host4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String name8 = getName2();
        String name9 = other.getName2();
        if (name8 == null ? name9 != null : !name8.equals(name9)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String message1 = getMessage();
        String message2 = other.getMessage();
        if (message1 == null ? message2 != null : !message1.equals(message2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String author1 = getAuthor();
        String author2 = other.getAuthor();
        if (author1 == null ? author2 != null : !author1.equals(author2)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getLabel returns adSlotId. The label field is compared earlier, through getLabel2.
        String label7 = getLabel();
        String label8 = other.getLabel();
        if (label7 == null ? label8 != null : !label7.equals(label8)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String prefix3 = getPrefix2();
        String prefix4 = other.getPrefix2();
        if (prefix3 == null ? prefix4 != null : !prefix3.equals(prefix4)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012480L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // Reached only when every preceding check matched.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716202012480L) {
            System.out.println(elapsedTime
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    public static final int SOURCE_FALLBACK = 4;
    public static final int SOURCE_NETWORK = 2;
    public static final int SOURCE_DEFAULT = 0;
    public static final int PRIORITY_MEDIUM = 2;
    public static final int SOURCE_CACHE = 1;
    public static final int SOURCE_PRELOAD = 3;
    public static final int STATE_LOADED = 2;
    public static final int PRIORITY_HIGH = 4;
    public static final int PRIORITY_LOW = 1;
    public static final int STATE_FAILED = -1;
    public static final int STATE_SHOWN = 3;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_CLOSED = 4;
    public static final String LABEL_PRIMARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_SECONDARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_TERTIARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    private double bidRatio;
    private String regionCode;
    private String localeTag;
    private String title2;
    private String appName;
    private Long lastShowTime;
    private long loadTime;
    private String adFormat;
    private String mediaUrl;
    private String coverImage;
    private String reportKey;
    private String materialId;
    private Boolean autoRefresh;
    private String slotKey;
    private String unitName;
    private boolean ready2;
    private String osVersion;
    private String deviceModel;
    private String endpoint;
    private JSONObject payload;
    private String label2;
    private String prefix2;
    private String buildTag;
    private int failCount;
    private String publisher;
    private int slotIndex;
    private Boolean visibility;
    private String aliasName;
    private String backupHost;
    private int adWidth;
    private int adHeight;
    private String clickAction;
    private String interactionType;
    private String renderType;
    private String sdkName;
    private String rewardName;
    private double offset;
    private String adSlotId;
    private String rewardType;
    private long timestamp;
    private String currency;
    private List<String> imageUrls;
    private int maxImpressions;
    private String placementName;
    private int minInterval;
    private String vendor;
    private String adUnitName;
    private int rewardAmount;
    private String appVersion;
    private int frequency;
    private String templateId;
    private List<String> aliases;
    private String pageId;
    private String targetUrl;
    private double scaleRatio;
    private Boolean soundEnabled;
    private String buildVersion;
    private long lastClickTime;
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;
    private double reservePrice = -1.0;
    private double targetPrice = -1.0;
    private int retryTimes = 0;
    private int limit = -1;

    /**
     * Starts from super.hashCode() and runs a multiply-by-59 chain. ints are added directly, and
     * longs and double bits are folded to 32 bits. Booleans add 79 or 97, and null objects add 43.
     * Some terms read fields directly, others go through getters, and those getters follow the
     * same field mappings equals uses.
     */
    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, a super hash of 1 and a showLimit of 2 give 1 * 59 + 2 = 61.
        int result = super.hashCode() * 59 + getShowLimit();
        long lastSeen = getLastSeen();
        // A long folds as its high word XOR its low word. 4294967297, that is 2^32 + 1, folds to 1
        // ^ 1 = 0. The default cursor of -1 also folds to 0, so with the example above the chain
        // reaches 61 * 59 + 0 = 3599 before maxImpressions.
        int result1 = ((((result * 59 + (int) (lastSeen ^ lastSeen >>> 32)) * 59 + maxImpressions) * 59 + getColor()) * 59
                + getAttempts()) * 59 + getRetries();
        // Doubles go through doubleToLongBits before folding, which maps every NaN to one bit
        // pattern. The -1.0 default of enterDelay contributes -1074790400 at its step.
        long baseRateBits = Double.doubleToLongBits(getBaseRate());
        long delayBits = Double.doubleToLongBits(enterDelay);
        long expireAt = expiresAt;
        long updatedAt = getUpdatedAt();
        long createdAt = getCreatedAt();
        long serverTime = responseTime;
        // getBidFloor returns the boxed bidFloor, and a null contributes 43.
        Double bidFloor = getBidFloor();
        long floorPriceBits = Double.doubleToLongBits(getFloorPrice());
        int result2 = (((((((((result1 * 59 + (int) (baseRateBits ^ baseRateBits >>> 32)) * 59
                + (int) (delayBits ^ delayBits >>> 32)) * 59 + (int) (expireAt ^ expireAt >>> 32)) * 59
                + (int) (updatedAt ^ updatedAt >>> 32)) * 59 + (int) (createdAt ^ createdAt >>> 32)) * 59 + (int) (serverTime ^ serverTime >>> 32)) * 59
                + (bidFloor == null ? 43 : bidFloor.hashCode())) * 59
                + (int) (floorPriceBits ^ floorPriceBits >>> 32)) * 59 + adWidth) * 59 + getIndex();
        // getDuration returns an int, which is widened to long before folding. 30 folds to 30, and
        // -1 folds to 0.
        long duration = getDuration();
        Double weight = getWeight();
        Double score = getScore();
        // Booleans add 79 for true and 97 for false. The cached term writes its test reversed but
        // gives the same mapping. int multiplication overflows and wraps here, which only changes
        // the hash value.
        int result3 = (((((((((((((((result2 * 59 + (int) (duration ^ duration >>> 32)) * 59
                + (weight == null ? 43 : weight.hashCode())) * 59
                + (score == null ? 43 : score.hashCode())) * 59 + getLevel()) * 59 + getPriority()) * 59
                + (isEnabled() ? 79 : 97)) * 59 + (isVisible() ? 79 : 97)) * 59 + (isReady2() ? 79 : 97)) * 59 + getMaxCount())
                * 59 + getErrorCode()) * 59 + interval) * 59 + (isMuted() ? 79 : 97)) * 59
                + getCount()) * 59 + (preloaded ? 79 : 97)) * 59
                + (!cached ? 97 : 79)) * 59 + adHeight;
        long ratioBits = Double.doubleToLongBits(getRatio());
        long thresholdBits = Double.doubleToLongBits(getThreshold());
        // getThreshold returns threshold, -1.0 by default. getPosition, getSortOrder, getTotal and
        // getRank are added as plain ints.
        int result4 = ((((((result3 * 59 + (int) (ratioBits ^ ratioBits >>> 32)) * 59
                + (int) (thresholdBits ^ thresholdBits >>> 32)) * 59 + getPosition()) * 59 + getSortOrder()) * 59
                + getRetryLimit()) * 59 + getTotal()) * 59 + getRank();
        int nullHash = 43;
        Double discount = getDiscount();
        int result7 = result4 * 59 + (discount == null ? 43 : discount.hashCode());
        Boolean skippable = getSkippable();
        int result8 = result7 * 59 + (skippable == null ? 43 : skippable.hashCode());
        Boolean clickable = getClickable();
        int result9 = result8 * 59 + (clickable == null ? 43 : clickable.hashCode());
        // getBidPrice returns a primitive double that is boxed here, so this term is never 43.
        Double bidPrice = getBidPrice();
        int result11 = result9 * 59 + (bidPrice == null ? 43 : bidPrice.hashCode());
        String appId = getAppId();
        int result13 = result11 * 59 + (appId == null ? 43 : appId.hashCode());
        String placementId = getPlacementId();
        int result14 = result13 * 59 + (placementId == null ? 43 : placementId.hashCode());
        String positionName = getPositionName();
        int result15 = result14 * 59 + (positionName == null ? 43 : positionName.hashCode());
        String adType = getAdType();
        int result16 = result15 * 59 + (adType == null ? 43 : adType.hashCode());
        String platform = getAdPlatform();
        int result17 = result16 * 59 + (platform == null ? 43 : platform.hashCode());
        String unitId = getUnitId();
        int result18 = result17 * 59 + (unitId == null ? 43 : unitId.hashCode());
        String requestId = getRequestId();
        int result19 = result18 * 59 + (requestId == null ? 43 : requestId.hashCode());
        String channel = getChannel();
        int result20 = result19 * 59 + (channel == null ? 43 : channel.hashCode());
        String category = getCategory();
        int result21 = result20 * 59 + (category == null ? 43 : category.hashCode());
        String source = getSource();
        int result23 = result21 * 59 + (source == null ? 43 : source.hashCode());
        // appVersion, adStyle, templateId and renderType are read straight from their fields,
        // without any timing bracket.
        String versionName = appVersion;
        int result24 = result23 * 59 + (versionName == null ? 43 : versionName.hashCode());
        String packageName = getPackageName();
        int result25 = result24 * 59 + (packageName == null ? 43 : packageName.hashCode());
        String style = adStyle;
        int result26 = result25 * 59 + (style == null ? 43 : style.hashCode());
        String template = templateId;
        int result27 = result26 * 59 + (template == null ? 43 : template.hashCode());
        String layout = renderType;
        int result28 = result27 * 59 + (layout == null ? 43 : layout.hashCode());
        String title = getTitle();
        int result29 = result28 * 59 + (title == null ? 43 : title.hashCode());
        String description = getDescription();
        int result30 = result29 * 59 + (description == null ? 43 : description.hashCode());
        String iconUrl = getIconUrl();
        int result31 = result30 * 59 + (iconUrl == null ? 43 : iconUrl.hashCode());
        String imageUrl = getImageUrl();
        int result32 = result31 * 59 + (imageUrl == null ? 43 : imageUrl.hashCode());
        String videoUrl = getVideoUrl();
        int result33 = result32 * 59 + (videoUrl == null ? 43 : videoUrl.hashCode());
        String clickUrl = getClickUrl();
        int result34 = result33 * 59 + (clickUrl == null ? 43 : clickUrl.hashCode());
        String deepLink = getDeepLink();
        int result35 = result34 * 59 + (deepLink == null ? 43 : deepLink.hashCode());
        String landingPage = getLandingPage();
        int result36 = result35 * 59 + (landingPage == null ? 43 : landingPage.hashCode());
        String brand = getBrand();
        int result38 = result36 * 59 + (brand == null ? 43 : brand.hashCode());
        String advertiser = publisher;
        int result39 = result38 * 59 + (advertiser == null ? 43 : advertiser.hashCode());
        String creativeId = materialId;
        int result41 = result39 * 59 + (creativeId == null ? 43 : creativeId.hashCode());
        String slotName = placementName;
        int result42 = result41 * 59 + (slotName == null ? 43 : slotName.hashCode());
        String secondTitle = getTitle2();
        int result43 = result42 * 59 + (secondTitle == null ? 43 : secondTitle.hashCode());
        String groupId = getGroupId();
        int result44 = result43 * 59 + (groupId == null ? 43 : groupId.hashCode());
        // tracking and extra are read directly from the fields declared beside the LEVEL_TWO
        // constants. A null value contributes 43.
        String trackingUrl = tracking;
        int result45 = result44 * 59 + (trackingUrl == null ? 43 : trackingUrl.hashCode());
        String extraData = extra;
        int result49 = result45 * 59 + (extraData == null ? 43 : extraData.hashCode());
        String sdkVersion = getSdkVersion();
        int result50 = result49 * 59 + (sdkVersion == null ? 43 : sdkVersion.hashCode());
        String language = getLanguage();
        int result51 = result50 * 59 + (language == null ? 43 : language.hashCode());
        String country = regionCode;
        int result52 = result51 * 59 + (country == null ? 43 : country.hashCode());
        // jsonData is a separate field from extraJson and extras, and only this hash reads it.
        JSONObject extraParams = jsonData;
        int result53 = result52 * 59 + (extraParams == null ? 43 : extraParams.hashCode());
        String scene = sceneName;
        int result54 = result53 * 59 + (scene == null ? 43 : scene.hashCode());
        String mode = getMode();
        int result55 = result54 * 59 + (mode == null ? 43 : mode.hashCode());
        String strategy = strategyCode;
        int result57 = result55 * 59 + (strategy == null ? 43 : strategy.hashCode());
        List<String> materialUrls = imageUrls;
        int result59 = result57 * 59 + (materialUrls == null ? 43 : materialUrls.hashCode());
        String experimentId = abTestId;
        int result61 = result59 * 59 + (experimentId == null ? 43 : experimentId.hashCode());
        String sessionId = getSessionId();
        int result62 = result61 * 59 + (sessionId == null ? 43 : sessionId.hashCode());
        String userSegment = userGroup;
        int result63 = result62 * 59 + (userSegment == null ? 43 : userSegment.hashCode());
        String pageName = getPageName();
        int result66 = result63 * 59 + (pageName == null ? 43 : pageName.hashCode());
        String label = getLabel();
        // getLabel returns adSlotId, so the last term hashes adSlotId, not label.
        int result68 = result66 * 59 + (label == null ? 43 : label.hashCode());
        // Prints a message only when the call took implausibly long.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result68;
    }

    /**
     * Writes flag, which getSticky returns. Passing null restores the unset state.
     */
    public void setOverrideFlag(Boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.flag = flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012481L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes coverUrl, the field getCoverUrl returns.
     */
    public void setSourceTag(String coverUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.coverUrl = coverUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012479L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ready2. equals compares it, and hashCode adds 79 or 97 for it.
     */
    public boolean isReady2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = ready2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    // Milliseconds since startTime2, or 0 when it has not been set.
    public long getElapsedMillis2() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startTime2 <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012480L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0L;
        }
        // For example, startTime2 3000 with uptime 3400 gives 400. getElapsedUptime2 computes the
        // same value from the same field.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startTime2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Returns adSlotId, the same field getAdSlotId returns. The label that setLabel stores comes
     * back through getLabel2 instead.
     */
    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String adSlotId = this.adSlotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotId;
    }

    /**
     * Returns title2. equals and hashCode both read it through this getter.
     */
    public String getTitle2() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = title2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * More public int codes. STATUS_RETRY shares 2 with STATUS_SUCCESS and STATUS_CLOSED.
     */
    public static final int MODE_BASIC = 1;
    public static final int KIND_SECOND = 2;

    public static final int STATUS_RETRY = 2;
    public static final int CODE_FOUR = 4;
    public static final int CODE_UNSET = -1;
    public static final int FLAG_NONE = 0;

    private String department;
    private String alias2;

    private String host2;
    private int priority2;
    private int count3;
    private int count5;

    private String locale;
    private String description2;
    private String build2;
    private boolean flowId;
    private String category2;
    private long created;
    private String author;
    private String author2;

    /**
     * bidFloor is a boxed Double returned by both getScore2 and getBidFloor.
     */
    private Double bidFloor;
    private String category3;

    private int offset2;
    private int depth;

    /**
     * Writes title3, which getTitle3 returns.
     */
    public void setTitle3(String title3) {
        long start = System.currentTimeMillis();
        this.title3 = title3;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012481L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns count5, not errorCode. setPriority4 writes errorCode, so it does not change this
     * result.
     */
    public int getErrorCode() {
        long l = System.currentTimeMillis();
        int nTemp = this.count5;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nTemp;
    }

    /**
     * Returns cacheEnabled without the live AdConfigManager check that isCacheEnabled adds.
     */
    public boolean isEnabled() {
        long l = System.currentTimeMillis();
        boolean b = this.cacheEnabled;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Writes depth, which getPages returns. The String field named pages is separate.
     */
    public void setPages(int n) {
        long l = System.currentTimeMillis();
        this.depth = n;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012481L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bidFloor, the same field getBidFloor returns.
     */
    public Double getScore2() {
        long l = System.currentTimeMillis();
        Double result = this.bidFloor;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns maxRetries, which is Integer.MAX_VALUE until setMaxSize runs.
     */
    public int getMaxRetries() {
        long l = System.currentTimeMillis();
        int nTemp = this.maxRetries;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nTemp;
    }

    /**
     * Returns ecpmFloor, which setWeight(double) writes.
     */
    public double getRatio() {
        long l = System.currentTimeMillis();
        double result = this.ecpmFloor;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns retryCount, written by setRetryCount. setAttempts writes the separate attempts
     * field.
     */
    public int getAttempts() {
        long l = System.currentTimeMillis();
        int i = retryCount;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Writes host2. getHost2 returns host, so this value does not come back through it.
     */
    public void setHost2(String host2) {
        long l = System.currentTimeMillis();
        this.host2 = host2;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns author, the same field getAuthor returns.
     */
    public String getName3() {
        long l = System.currentTimeMillis();
        String result = this.author;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012479L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Time from the recorded deadline mark to startTime2, or 0 when either is unset.
    public long getTimeToDeadline() {
        long l = System.currentTimeMillis();
        // The null check comes first, so deadline > 0 never unboxes a null Long. The -1 default
        // fails the test, and all three conditions must hold or the method returns 0.
        if (deadline != null && deadline > 0 && startTime2 > 0) {
            // For example, deadline 5000 and startTime2 5750 give 750. startTime2 4000 gives
            // -1000, which Math.max turns into 0.
            long diff = Math.max(0, startTime2 - deadline.longValue());
            // The debug message is built only on this branch. It joins decoded text with deadline,
            // startTime2 and the difference, and passes the result to AppLogger.debugLong with a
            // null first argument.
            AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + deadline + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long x = System.currentTimeMillis() - l;
            if (x > 1716202012479L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return diff;
        }
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012479L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns category3, which setOwner3 writes. setCategory writes the separate category field.
     */
    public String getCategory() {
        long l = System.currentTimeMillis();
        String result = this.category3;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Falls back to getRatio2() when no base rate is set.
    public double getEffectiveRate() {
        long l = System.currentTimeMillis();
        double bRate = this.getBaseRate();
        // The exact test with == also accepts -0.0, because 0.0 == -0.0 is true, while a NaN base
        // rate is returned as NaN. For example, weight 0.0 and ratio 1.5 return 1.5, and weight
        // 2.0 returns 2.0.
        if (bRate == 0.0d) {
            double r = getRatio2();
            long x = System.currentTimeMillis() - l;
            if (x > 1716202012480L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bRate;
    }

    /**
     * Gives the same result as getElapsedMillis2, since both subtract startTime2 from uptimeMillis
     * and clamp at 0.
     */
    public long getElapsedUptime2() {
        long l = System.currentTimeMillis();
        if (startTime2 <= 0) {
            long x = System.currentTimeMillis() - l;
            if (x > 1716202012480L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long x = Math.max(0L, SystemClock.uptimeMillis() - startTime2);
        long z = System.currentTimeMillis() - l;
        if (z > 1716202012480L) {
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    /**
     * Returns depth, which setPages writes.
     */
    public int getPages() {
        long l = System.currentTimeMillis();
        int result = this.depth;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes department.
     */
    public void setToken2(String department2) {
        long l = System.currentTimeMillis();
        this.department = department2;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes priority2, which is separate from priority and priority3.
     */
    public void setPriority3(int priority) {
        long l = System.currentTimeMillis();
        this.priority2 = priority;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012481L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingTime() {
        long l = System.currentTimeMillis();
        // startTime must be above 0. created and startTime are subtracted as stored, so the span
        // only makes sense when created uses the uptime clock of startTime. For example, created
        // 9000 and startTime 8000 give 1000, while created 0 gives 0.
        if (startTime <= 0) {
            long x = System.currentTimeMillis() - l;
            if (x > 1716202012479L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long time = Math.max(0, created - startTime);
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012479L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * author2 becomes low, a decoded separator, then high, so low 1 and high 5 give "1", the
     * separator, then "5". setAuthor2 overwrites the same field.
     */
    public void setRange(int low, int high) {
        long l = System.currentTimeMillis();
        author2 = low + StringDecoder.decode(new byte[]{}, new byte[]{}) + high;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes extras. The separate payload field is left unchanged.
     */
    public void setPayload(JSONObject payload) {
        long l = System.currentTimeMillis();
        this.extras = payload;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getSpan() {
        long l = System.currentTimeMillis();
        // Requires beginTime above 0. It then subtracts beginTime from createdAt, which
        // setInterval writes; for example, beginTime 100 and createdAt 350 give 250.
        if (beginTime <= 0) {
            long x = System.currentTimeMillis() - l;
            if (x > 1716202012479L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long time = Math.max(0, createdAt - beginTime);
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012479L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Writes category2, which getCategory2 returns. getUrl2 returns the separate url2 field.
     */
    public void setUrl2(String url2) {
        long l = System.currentTimeMillis();
        this.category2 = url2;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012481L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns locale, which setLocale writes.
     */
    public String getMessage() {
        long l = System.currentTimeMillis();
        String result = this.locale;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns label, the field setLabel writes. setLabel2 writes label2, which this does not read.
     */
    public String getLabel2() {
        long l = System.currentTimeMillis();
        String result = this.label;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns cursor, -1 until assigned. hashCode folds -1 to 0.
     */
    public long getLastSeen() {
        long l = System.currentTimeMillis();
        long j = cursor;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Returns weight, which setLatency and setWeight(int) write.
     */
    public double getBaseRate() {
        long l = System.currentTimeMillis();
        double result = this.weight;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes visible. isVisible reads show, so this does not change what isVisible returns.
     */
    public void setVerified(boolean isVisible) {
        long l = System.currentTimeMillis();
        this.visible = isVisible;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012481L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ready, the same field isReady returns.
     */
    public boolean isReady3() {
        long l = System.currentTimeMillis();
        boolean b = ready;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Writes alias2, which getToken returns. setToken writes the same field.
     */
    public void setAlias2(String alias) {
        long l = System.currentTimeMillis();
        this.alias2 = alias;
        long x = System.currentTimeMillis() - l;
        if (x > 1716202012480L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * LEVEL_TWO and LEVEL_THREE2 are public codes. LEVEL_THREE2 holds the same 3 as LEVEL_THREE.
     */
    public static final int LEVEL_TWO = 2;

    public static final int LEVEL_THREE2 = 3;

    /**
     * The DECODED_TEXT constants are computed once at class initialization through
     * StringDecoder.decode.
     */
    public static final String DECODED_TEXT_FIRST = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String DECODED_TEXT_SECOND = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String DECODED_TEXT_THIRD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String adTagName;
    /**
     * tracking and extra are read directly by hashCode.
     */
    private String tracking;
    private String extra;
    private String remark;
    /**
     * pairText holds the joined result of setPair.
     */
    private String pairText;
    private boolean requireActive;
    private long updateTime;
    /**
     * bidFloorLimit starts at -1.0. setScore3 and setCap both write it, and getScore3 returns it.
     * threshold also starts at -1.0 and reaches hashCode through getThreshold.
     */
    private double bidFloorLimit = -1.0;
    private double threshold = -1.0;

    /**
     * Returns the tags list reference stored by setTags, not a copy.
     */
    public List<String> getTags()
    {
        long startTime = System.currentTimeMillis();
        List<String> tags = this.tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    /**
     * Returns groupName, which setGroupName writes.
     */
    public String getGroupName()
    {
        long startTime = System.currentTimeMillis();
        String groupName = this.groupName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groupName;
    }

    /**
     * Returns channel, which hashCode mixes in with 43 standing for null.
     */
    public String getChannel()
    {
        long startTime = System.currentTimeMillis();
        String channel = this.channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * Returns updateTime. hashCode uses the separate updatedAt field through getUpdatedAt.
     */
    public long getUpdateTime()
    {
        long startTime = System.currentTimeMillis();
        long updateTime = this.updateTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012479L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    /**
     * Returns priority, which setPriority writes and hashCode adds directly.
     */
    public int getPriority()
    {
        long startTime = System.currentTimeMillis();
        int value = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Stores both values joined by a separator
    public void setPair(int first, int second)
    {
        long startTime = System.currentTimeMillis();
        // For example, first 3 and second 7 produce "3", the decoded separator, then "7". Each
        // call replaces the whole of pairText.
        pairText = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes size, which getSize returns and equals and hashCode read.
     */
    public void setSize(int size)
    {
        long startTime = System.currentTimeMillis();
        this.size = size;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes retries. getRetries returns count4, so this value does not come back through
     * getRetries.
     */
    public void setRetries(int value)
    {
        long startTime = System.currentTimeMillis();
        retries = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes bidFloorLimit, the same field setCap writes and getScore3 returns.
     */
    public void setScore3(double value)
    {
        long startTime = System.currentTimeMillis();
        bidFloorLimit = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012479L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed deadline. It starts at -1, and setExpiry boxes a long into it.
     */
    public Long getDeadline()
    {
        long startTime = System.currentTimeMillis();
        Long value = deadline;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns code, which setOwner writes.
     */
    public String getCode()
    {
        long startTime = System.currentTimeMillis();
        String value = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Accepts any AdPositionConfig, including subclasses. equals calls it on the other object, so
     * a subclass that overrides it can make equality fail in both directions.
     */
    public boolean canEqual(Object other)
    {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof AdPositionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes count. getCount returns count2, so this value does not come back through getCount.
     */
    public void setCount(int count)
    {
        long startTime = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active. equals compares it, and toString prints it.
     */
    public boolean isActive()
    {
        long startTime = System.currentTimeMillis();
        boolean value = active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adCount, which setAdCount writes.
     */
    public int getAdCount()
    {
        long startTime = System.currentTimeMillis();
        int value = adCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes note, which getNote returns and toString prints.
     */
    public void setNote(String note)
    {
        long startTime = System.currentTimeMillis();
        this.note = note;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes batch, which getLevel2 returns. setLevel3 writes the same field.
     */
    public void setBatch(int value)
    {
        long startTime = System.currentTimeMillis();
        batch = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPosTypeName, which setAdPosTypeName and setTag write.
     */
    public String getAdPosTypeName()
    {
        long startTime = System.currentTimeMillis();
        String value = adPosTypeName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns title, which hashCode mixes in with 43 standing for null.
     */
    public String getTitle()
    {
        long startTime = System.currentTimeMillis();
        String title = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Writes limit, replacing its -1 start value.
     */
    public void setLimit(int limit)
    {
        long startTime = System.currentTimeMillis();
        this.limit = limit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adSlotId, the same field getLabel returns.
     */
    public String getAdSlotId()
    {
        long startTime = System.currentTimeMillis();
        String value = adSlotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns abTest. hashCode uses the separate abTestId field.
     */
    public String getAbTest() {
        long start = System.currentTimeMillis();
        String result = this.abTest;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adTagName.
     */
    public String getAdTagName() {
        long start = System.currentTimeMillis();
        String result = this.adTagName;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the argument into requireActive.
     */
    public void setRequireActive(boolean requireActive)
    {
        long startTime = System.currentTimeMillis();
        this.requireActive = requireActive;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取方法
    public int getRetries() {
        // Reads count4. setRetries writes retries, so it does not change this result.
        long startTime = System.currentTimeMillis();
        int result = this.count4;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns legacyCode, which setLegacyCode writes. equals compares getLegacyValue instead.
     */
    @Deprecated
    public String getLegacyCode()
    {
        long startTime = System.currentTimeMillis();
        String legacyCode = this.legacyCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyCode;
    }

    /**
     * Returns adPosName, which setPos, setSessionId and setAdPosName all write.
     */
    public String getAdPosName()
    {
        long startTime = System.currentTimeMillis();
        String value = adPosName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012479L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes source.
     */
    public void setSource(String source)
    {
        long startTime = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the int duration. hashCode widens it to long before folding, so 30 contributes 30
     * and -1 contributes 0.
     */
    public int getDuration()
    {
        long startTime = System.currentTimeMillis();
        int duration = this.duration;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012480L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }
    public static final int FLAG_SET = 1;

    private String address2;
    private String summary3;
    private boolean active3;
    private String tag2;
    private String fax;
    /**
     * position backs setPosition and getPosition. hashCode adds it directly, and equals compares
     * it.
     */
    private int position;
    private String bucket;

    /**
     * Writes position with no range check.
     */
    public void setPosition(int position) {
        long start = System.currentTimeMillis();
        this.position = position;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes kind, which getKind returns.
     */
    public void setKind(String kind) {
        long start = System.currentTimeMillis();
        this.kind = kind;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes locale, which getMessage returns.
     */
    public void setLocale(String locale) {
        long start = System.currentTimeMillis();
        this.locale = locale;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012481L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns attemptCount, -1 until setAttemptCount runs.
     */
    public int getAttemptCount() {
        long start = System.currentTimeMillis();
        int result = this.attemptCount;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes brand, which getBrand returns and hashCode mixes in.
     */
    public void setBrand(String brand) {
        long start = System.currentTimeMillis();
        this.brand = brand;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes address2. getAddress returns origin, not this field.
     */
    public void setAddress2(String address2) {
        long start = System.currentTimeMillis();
        this.address2 = address2;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cacheKey, which setRequestKey writes.
     */
    public String getParam() {
        long start = System.currentTimeMillis();
        String result = this.cacheKey;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes category. getCategory returns category3, so this value does not come back through it.
     */
    public void setCategory(String category) {
        long start = System.currentTimeMillis();
        this.category = category;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the argument into tag2.
     */
    public void setTag2(String tag2) {
        long start = System.currentTimeMillis();
        this.tag2 = tag2;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias2, which setToken and setAlias2 both write.
     */
    public String getToken() {
        long start = System.currentTimeMillis();
        String result = this.alias2;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Flattens the map into one delimited string of key/value pairs
    public void serializeMap(Map<String, Double> map) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        // A null map leaves the builder empty. Otherwise entries follow the map's own iteration
        // order, so a HashMap can give a different order than a LinkedHashMap holding the same
        // pairs.
        if (map != null) {
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                builder.append(entry.getKey());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // StringBuilder.append writes a null key or value as the text null. Each entry
                // ends with the closing decoded text, so the last entry is followed by it as well.
                builder.append(entry.getValue());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Replaces fax completely, so no entries from an earlier call remain. getKey4 returns the
        // result.
        this.fax = builder.toString();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes attemptCount, replacing its -1 start value.
     */
    public void setAttemptCount(int attemptCount) {
        long start = System.currentTimeMillis();
        this.attemptCount = attemptCount;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012481L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns discount. hashCode boxes it into a Double, so its term is never 43.
     */
    public double getDiscount() {
        long start = System.currentTimeMillis();
        double result = this.discount;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes appId, which getAppId returns and hashCode mixes in.
     */
    public void setAppId(String appId) {
        long start = System.currentTimeMillis();
        this.appId = appId;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the caller's list reference. Later changes to that list show through getTags, equals
     * and toString.
     */
    public void setTags(List<String> tags) {
        long start = System.currentTimeMillis();
        this.tags = tags;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012481L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns summary3.
     */
    public String getDetail() {
        long start = System.currentTimeMillis();
        String result = this.summary3;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012479L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes alias2, the same field setAlias2 writes and getToken returns.
     */
    public void setToken(String alias2) {
        long start = System.currentTimeMillis();
        this.alias2 = alias2;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes label2. getLabel2 returns label, so this value does not come back through it.
     */
    public void setLabel2(String label2) {
        long start = System.currentTimeMillis();
        this.label2 = label2;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes created, which getCreated returns and getRemainingTime subtracts from.
     */
    public void setCreated(long created) {
        long start = System.currentTimeMillis();
        this.created = created;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bundleId, the same field getMode returns.
     */
    public String getBundleId() {
        long start = System.currentTimeMillis();
        String result = this.bundleId;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes owner, which both getOwner and getPrefix2 return, so equals compares it twice.
     */
    public void setOwner2(String owner) {
        long start = System.currentTimeMillis();
        this.owner = owner;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012481L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes discount, which getDiscount returns.
     */
    public void setDiscount(double discount) {
        long start = System.currentTimeMillis();
        this.discount = discount;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adCount, which getAdCount returns.
     */
    public void setAdCount(int adCount) {
        long start = System.currentTimeMillis();
        this.adCount = adCount;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes author2, which setRange also writes. The later call wins.
     */
    public void setAuthor2(String author2) {
        long start = System.currentTimeMillis();
        this.author2 = author2;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Widens the int into weight, which getBaseRate returns. setWeight(3) picks this overload,
     * while setWeight(2.5) and setWeight(3L) pick the double overload, which writes ecpmFloor.
     */
    public void setWeight(int weight) {
        long start = System.currentTimeMillis();
        this.weight = weight;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes verified, which getEnabled2 returns. null is accepted.
     */
    public void setFlag(Boolean verified) {
        long start = System.currentTimeMillis();
        this.verified = verified;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012481L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes legacyCode, which getLegacyCode returns.
     */
    @Deprecated
    public void setLegacyCode(String legacyCode) {
        long start = System.currentTimeMillis();
        this.legacyCode = legacyCode;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012480L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes active3, the same field setActive3 writes and isActive3 returns.
     */
    public void setVisible2(boolean active3) {
        long start = System.currentTimeMillis();
        this.active3 = active3;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012481L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private String description3;
    /**
     * count2 backs getCount and count4 backs getRetries. Neither setCount nor setRetries writes
     * them.
     */
    private int count2;
    private int count4;
    private String address3;
    private String alias4;
    private String carrier2;
    private boolean active4;
    private Boolean enabledOverride;
    public static final int NUM_FIVE = 4;

    // 获取方法
    public int getLevel() {
        // Returns level, which setLevel writes.
        long startTime = System.currentTimeMillis();
        int result = this.level;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 获取方法
    public int getLevel2() {
        // Returns batch, which setBatch and setLevel3 write.
        long startTime = System.currentTimeMillis();
        int result = this.batch;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns startTime, the uptime mark used by getStartTimeInterval and getRemainingTime.
     */
    public long getOffset() {
        long startTime = System.currentTimeMillis();
        long result = this.startTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 设置方法
    public void setOffset(long startTime) {
        long startTime1 = System.currentTimeMillis();
        // Overwrites the startTime mark, which moves the base of getStartTimeInterval and
        // getRemainingTime.
        this.startTime = startTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime1 > 1716202012480L) {
            System.out.println(endTime - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置方法
    public void setExpiry(long deadline) {
        long startTime = System.currentTimeMillis();
        // Boxes the long into deadline, which getTimeToDeadline uses only when it is above 0.
        this.deadline = deadline;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns created, which setCreated writes.
     */
    public long getCreated() {
        long startTime = System.currentTimeMillis();
        long result = this.created;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 获取方法
    public String getKey4() {
        // Returns fax, the flattened map text written by serializeMap.
        long startTime = System.currentTimeMillis();
        String result = this.fax;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 设置方法
    public void setAddress3(String address3) {
        // Stores the argument into address3.
        long startTime = System.currentTimeMillis();
        this.address3 = address3;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置方法
    public void setOwner3(String category3) {
        // Writes category3, which getCategory returns.
        long startTime = System.currentTimeMillis();
        this.category3 = category3;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取方法
    public int getIndex3() {
        // Returns index, the same field getIndex returns.
        long startTime = System.currentTimeMillis();
        int result = this.index;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns alias.
     */
    public String getPath() {
        long startTime = System.currentTimeMillis();
        String result = this.alias;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns count3.
     */
    public int getSize2() {
        long startTime = System.currentTimeMillis();
        int result = this.count3;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes cpId.
     */
    public void setFormat(String cpId) {
        long startTime = System.currentTimeMillis();
        this.cpId = cpId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012479L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes ecpmFloor, which getRatio returns. The int overload writes weight instead.
     */
    public void setWeight(double ecpmFloor) {
        long startTime = System.currentTimeMillis();
        this.ecpmFloor = ecpmFloor;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012481L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取方法
    public double getRatio3() {
        // Returns offset, the double that setRatio3 writes.
        long startTime = System.currentTimeMillis();
        double result = this.offset;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes cacheTtl. getLastSeen returns cursor, so it does not change.
     */
    public void setLastSeen(long cacheTtl) {
        long startTime = System.currentTimeMillis();
        this.cacheTtl = cacheTtl;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012479L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active3, which setActive3 and setVisible2 write.
     */
    public boolean isActive3() {
        long startTime = System.currentTimeMillis();
        boolean result = this.active3;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes createdAt, the end point of getSpan, which hashCode also reads through getCreatedAt.
     */
    public void setInterval(long createdAt) {
        long startTime = System.currentTimeMillis();
        this.createdAt = createdAt;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns owner, the same field getOwner returns.
     */
    public String getPrefix2() {
        long startTime = System.currentTimeMillis();
        String result = this.owner;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns description, the same field getDescription returns.
     */
    public String getLabel4() {
        long startTime = System.currentTimeMillis();
        String result = this.description;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes bidFloorLimit, the same field setScore3 writes.
     */
    public void setCap(double bidFloorLimit) {
        long startTime = System.currentTimeMillis();
        this.bidFloorLimit = bidFloorLimit;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012479L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes offset, which getRatio3 returns.
     */
    public void setRatio3(double offset) {
        long startTime = System.currentTimeMillis();
        this.offset = offset;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012481L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemaining2() {
        long startTime = System.currentTimeMillis();
        // Only beginTime is tested. For example, beginTime 100 and birthday 400 give 300, and a
        // birthday below beginTime gives 0.
        if (beginTime > 0) {
            long result = Math.max(0, birthday - beginTime);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012479L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTime > 1716202012479L) {
            System.out.println(endTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Writes visible, the same field setVerified writes.
     */
    public void setVisible3(boolean visible) {
        long startTime = System.currentTimeMillis();
        this.visible = visible;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012481L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置方法
    public void setRegion2(String build) {
        long startTime = System.currentTimeMillis();
        this.build = build;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012479L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置方法
    public void setSource3(String carrier2) {
        long startTime = System.currentTimeMillis();
        this.carrier2 = carrier2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description2.
     */
    public String getSuffix() {
        long startTime = System.currentTimeMillis();
        String result = this.description2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Boxes the primitive into enabled, the field the Boolean overload also writes.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置方法
    public void setDescription3(String bundleId) {
        long startTime = System.currentTimeMillis();
        this.bundleId = bundleId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns host, not host2.
     */
    public String getHost2() {
        long startTime = System.currentTimeMillis();
        String result = this.host;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns kind, which setKind writes.
     */
    public String getKind() {
        long startTime = System.currentTimeMillis();
        String result = this.kind;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 设置方法
    public void setToken3(String body) {
        long startTime = System.currentTimeMillis();
        this.body = body;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置方法
    public void setMaxCount(int maxCount) {
        long startTime = System.currentTimeMillis();
        this.maxCount = maxCount;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置方法
    public void setLevel3(int batch) {
        long startTime = System.currentTimeMillis();
        this.batch = batch;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取方法
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = this.count2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012480L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * More public codes. CODE_FIVE, LIMIT_FOUR and CODE_FOUR all equal 4.
     */
    public static final int CODE_FIVE = 4;
    public static final int CODE_ONE = 1;
    public static final int KIND_THIRD = 3;
    public static final int KIND_TEXT = 1;
    public static final int LIMIT_FOUR = 4;

    /**
     * These String constants are computed once at class initialization through
     * StringDecoder.decode.
     */
    public static final String CONSTANT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHARED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FIXED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private int sortOrder;
    private long extraJsonTime;
    private String enabledText;
    private String key;
    private boolean timestampEnabled;
    private String statusText;
    private String hint;
    private String heading;
    private boolean hasContent;
    private Double itemScore;
    private String title4;
    private String activeState;
    private String enabledText2;
    private String mode;
    private boolean cacheFlag;
    private long aliasId;
    private String name2;
    private JSONObject jsonData;
    /**
     * labelId is read directly by equals, not through a getter.
     */
    private int labelId;
    private String score2;
    private double ratio;
    private String name3;
    private String pages;
    /**
     * lastSeen is an int field and is separate from the cursor value that getLastSeen returns.
     */
    private int lastSeen;
    private int readyState;
    private int authorId;
    private Boolean levelFlag;
    private String score3;
    private String enabledState;
    private int rank;
    private int code2;
    private String url2;
    private String name4;
    private String indexKey;
    private long sourceTime;
    private List<String> indexList;
    private int key3;
    private int tokenCount;
    private String name5;
    private String code3;
    private int detailLevel;
    private int total;
    @Deprecated
    private String legacyValue;
    private String key4;
    private List<String> secondaryIndexList;
    private String ratioText;
    private boolean activeFlag;
    private double labelValue;
    private String retryText;
    private Boolean levelEnabled;
    private long hostTime;
    /**
     * delay starts at -1 and is separate from loadDelay, which backs getDelay.
     */
    private double delay = -1;
    /**
     * attempts starts at -1 and is written by setAttempts. getAttempts returns retryCount instead.
     */
    private int attempts = -1;

/**
 * 方法：将对象转换为字符串形式。
 *
 * @return 字符串形式的对象
 */
    @Override
    public String toString() {
        // Builds the text by concatenating decoded labels with a long chain of getter results. A
        // null reference prints as null. isCacheEnabled is consulted live, so the text can change
        // when AdConfigManager's setting changes even if no field does.
        long currentTimeInMillis = System.currentTimeMillis();

        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCode3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCode2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHash() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getName4() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRegion() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLabel2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getShowLimit() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLabel4() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHeading() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLastSeen() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getBucketId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getKind() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRetries() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getContent() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAddress() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getKey3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getName5() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getColor() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getUrl2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLevel2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getBaseRate() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRatio2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getBody() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHeader() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSuffix() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTimestamp2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getStartTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLegacyValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCreated() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getStartTime2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getToken() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTitle4() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getFloorPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHint() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getName3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSource2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getScore3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTitle2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAttempts() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getIndex2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getIndex3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getKey2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHost() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCategory2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDuration() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDelay() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getMaxRetries() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLabel3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getStatusText() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getNote() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRemark() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isReady2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getMaxCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getExtraJson() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getEndpoint() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAlias() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTitle3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRetryLimit() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDisplayName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTags() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getItems() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isActive3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isReady3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDetail() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getEnabled2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPresetEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isCacheEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isEnabled2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getKey4() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHost2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isActive2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPages() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getName2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRatio() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRatio3() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAuthor() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPrefix2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSortOrder() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getScore2() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTotal() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSticky() + StringDecoder.decode(new byte[]{}, new byte[]{});

        // This bracket covers the whole string build, not a single field access.
        final long duration = System.currentTimeMillis() - currentTimeInMillis;
        if (duration > 1716202012481L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 其他文件按这些名字读写的字段

    public String getAlias4() {
        // From here on, accessors read or write their field directly, without the timing bracket.
        return alias4;
    }

    public String getAppId() {
        return appId;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Returns bidFloor, the same field getScore2 returns.
     */
    public Double getBidFloor() {
        return bidFloor;
    }

    /**
     * Returns the primitive bidPrice, -1.0 until assigned.
     */
    public double getBidPrice() {
        return bidPrice;
    }

    public String getBody() {
        return body;
    }

    public String getCategory2() {
        return category2;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public Boolean getClickable() {
        return clickable;
    }

    public int getCode2() {
        return code2;
    }

    public String getCode3() {
        return code3;
    }

    public int getColor() {
        return color;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDeepLink() {
        return deepLink;
    }

    /**
     * Returns ecpm.
     */
    public double getEcpm() {
        return ecpm;
    }

    /**
     * Returns enabled, which either setEnabled overload can set.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHash() {
        return hash;
    }

    public String getHeader() {
        return header;
    }

    public String getHeading() {
        return heading;
    }

    public String getHint() {
        return hint;
    }

    /**
     * Returns index, the same field getIndex3 returns.
     */
    public int getIndex() {
        return index;
    }

    public String getKey() {
        return key;
    }

    public int getKey3() {
        return key3;
    }

    public String getLanguage() {
        return language;
    }

    public String getLegacyValue() {
        return legacyValue;
    }

    public String getName() {
        return name;
    }

    public String getName4() {
        return name4;
    }

    public String getName5() {
        return name5;
    }

    public String getNote() {
        return note;
    }

    public String getOwner() {
        return owner;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getPosition() {
        return position;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getRank() {
        return rank;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Returns score, the same field getWeight returns.
     */
    public Double getScore() {
        return score;
    }

    /**
     * Returns bidFloorLimit, written by setScore3 and setCap.
     */
    public double getScore3() {
        return bidFloorLimit;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Returns size, which setSize writes.
     */
    public int getSize() {
        return size;
    }

    public Boolean getSkippable() {
        return skippable;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getSourceName() {
        return sourceName;
    }

    public long getStartTime2() {
        return startTime2;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getSummary() {
        return summary;
    }

    public String getText() {
        return text;
    }

    public double getThreshold() {
        return threshold;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle3() {
        return title3;
    }

    public int getTotal() {
        return total;
    }

    public String getUnitId() {
        return unitId;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUrl2() {
        return url2;
    }

    public String getVersion() {
        return version;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Returns the Boolean muted, the same field getMuted returns.
     */
    public Boolean isMuted() {
        return muted;
    }

    /**
     * Returns ready, the same field isReady3 returns.
     */
    public boolean isReady() {
        return ready;
    }

    public void setActive3(boolean active3) {
        // Writes active3, the same field setVisible2 writes.
        this.active3 = active3;
    }

    public void setAdPosName(String adPosName) {
        // Writes adPosName, which setPos and setSessionId also write.
        this.adPosName = adPosName;
    }

    public void setAttempts(int attempts) {
        // Writes attempts. getAttempts returns retryCount, so this does not change what it
        // returns.
        this.attempts = attempts;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        // fromConfigBean calls this with the bean's auto strategy type.
        this.autoStrategyType = autoStrategyType;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setFlagged(boolean flagged) {
        // Boxes the primitive into the Boolean flagged.
        this.flagged = flagged;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public void setStgName(String stgName) {
        // fromConfigBean calls this with the bean's stgName.
        this.stgName = stgName;
    }

    public void setSummary(String summary) {
        // Writes summary, which getSummary and getTitle4 both return.
        this.summary = summary;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public double getRatio2() {
        // Returns ratio, which getEffectiveRate falls back to when the base rate is 0.0.
        return ratio;
    }

    public void setRatio2(double ratio2) {
        this.ratio = ratio2;
    }

    public int getIndex2() {
        // Returns selectedIndex, -1 until assigned.
        return selectedIndex;
    }

    public boolean isEnabled2() {
        // Returns timestampEnabled.
        return timestampEnabled;
    }

    public String getContent() {
        // Returns detail.
        return detail;
    }

    public String getSource2() {
        // Returns sourceId.
        return sourceId;
    }

    public String getKey2() {
        // Returns indexKey.
        return indexKey;
    }

    public String getLabel3() {
        // Returns positionLabel.
        return positionLabel;
    }

    public void setCpAdPosId(String cpAdPosId) {
        // Stores the bean's cpAdPosId into sourceAdPosId.
        this.sourceAdPosId = cpAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.virtualPositionId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.virtualPositionName = vadPosName;
    }

    public void setAdPositionType(int adPositionType) {
        // Stores the int position type into positionKind.
        this.positionKind = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.positionKindName = adPositionTypeName;
    }

    public void setStgId(String stgId) {
        // Stores the strategy id into strategyCode, which hashCode mixes in.
        this.strategyCode = stgId;
    }

    public void setCrowdId(String crowdId) {
        // Stores the crowd id into userGroup, which hashCode mixes in.
        this.userGroup = crowdId;
    }

    public void setModuleId(String moduleId) {
        this.sceneId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.sceneName = moduleName;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        // Stores the local-strategy reason into fallbackReason.
        this.fallbackReason = useLocalStgReason;
    }

    public void setAlgStrategy(boolean algStrategy) {
        // Boxes the flag into strategyFlag.
        this.strategyFlag = algStrategy;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public void setRequestKey(String requestKey) {
        // Writes cacheKey, which getParam returns.
        this.cacheKey = requestKey;
    }

    public void setDuration(long requestTime) {
        // Writes requestTime, not duration, so getDuration does not change.
        this.requestTime = requestTime;
    }

    public void setPriority4(int errorCode) {
        // Writes errorCode. getErrorCode returns count5, so this does not change what it returns.
        this.errorCode = errorCode;
    }

    public void setDetails(String details) {
        // Writes failReason.
        this.failReason = details;
    }

    public void setExtraInfo(String extraInfo) {
        // Writes extraInfo.
        this.extraInfo = extraInfo;
    }
}
