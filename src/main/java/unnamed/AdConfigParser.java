/*
 * Converts protobuf ad-configuration responses into the app's own config objects. toAdConfig turns
 * a global response into an AdConfig6 and hands each nested message or list to a private helper;
 * toImpressionLimitList goes two levels deep through toPlatformLimitList. toPositionConfigBean
 * turns a per-position response into a PositionConfigBean and converts both of its rule lists item
 * by item with toPositionConfigItem. All methods are static and keep no shared state, so they can
 * be called in any order; every converter returns null for a null input, and a malformed ad type
 * string aborts the whole global conversion with a RuntimeException.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only static conversion methods and no fields, so nothing here needs an instance or
 * synchronisation.
 */
public class AdConfigParser {

    /**
     * Builds one AdConfig6.PoolConfig per input element, in input order, copying ad type, pool id
     * and position ids; an empty input list gives an empty list, while null gives null.
     */
    private static List<AdConfig6.PoolConfig> toPoolConfigList(List<GlobalConfigBeanPb.PoolConfig> poolConfigList) {
        long startTime = System.currentTimeMillis();
        if (poolConfigList == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012311L) {
                System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        List<AdConfig6.PoolConfig> poolConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : poolConfigList) {
            AdConfig6.PoolConfig poolConfigBean = new AdConfig6.PoolConfig();
            poolConfigBean.adType = poolConfig.getAdType();
            poolConfigBean.poolId = poolConfig.getPoolId();
            // The position-id list from the getter is assigned directly, unlike fillAudienceList
            // in toReqFreqConfig, which is wrapped in a new ArrayList.
            poolConfigBean.positionIds = poolConfig.getPositionIdList();
            poolConfigs.add(poolConfigBean);
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012311L) {
            System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return poolConfigs;
    }

    /**
     * Wraps the single risk eCPM value in a new AdConfig6.RiskShow; no other field of the message
     * is read.
     */
    private static AdConfig6.RiskShow toRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowVo) {
        long startTime = System.currentTimeMillis();
        if (riskShowVo == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012311L) {
                System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        AdConfig6.RiskShow result = new AdConfig6.RiskShow();
        result.riskEcpm = riskShowVo.getRiskEcpm();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012311L) {
            System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Flattens the request-frequency message into an AdConfig6.ReqFreqConfig: scalar fields are
     * copied one to one, the high-price recycle entries are converted by toHighPriceRecycleFields,
     * and the two list fields are copied into new ArrayLists, so later changes to the result do
     * not touch the message's lists.
     */
    private static AdConfig6.ReqFreqConfig toReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto) {
        long startTime = System.currentTimeMillis();
        if (adReqFreqConfigDto == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012311L) {
                System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        AdConfig6.ReqFreqConfig result = new AdConfig6.ReqFreqConfig();
        result.fillSkipRate = adReqFreqConfigDto.getFillSkipRate();
        // Unlike the unused share-pool list below, this copy is made even when the source list is
        // empty, so fillAudienceList ends as an empty list rather than staying at its default.
        result.fillAudienceList = new ArrayList<>(adReqFreqConfigDto.getFillAudienceList());
        result.freqTime = adReqFreqConfigDto.getFreqTime();
        result.freqAdIdCeil = adReqFreqConfigDto.getFreqAdIdCeil();
        result.shareEcpm = adReqFreqConfigDto.getShareEcpm();
        result.shareStatus = adReqFreqConfigDto.getShareStatus();
        result.mergeStatus = adReqFreqConfigDto.getMergeStatus();
        result.firstUnshowRecycleStatus = adReqFreqConfigDto.getFirstUnshowRecycleStatus();
        // Each recycle entry keeps only its eCPM and position type; see toHighPriceRecycleFields.
        result.highPriceUnShowRecycleFields = toHighPriceRecycleFields(adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList());
        result.highPriceCacheTime = adReqFreqConfigDto.getHighPriceCacheTime();
        result.highPriceBackendNotify = adReqFreqConfigDto.getHighPriceBackendNotify();
        result.highPriceUnshowRecycleStatus = adReqFreqConfigDto.getHighPriceUnshowRecycleStatus();

        result.bidCacheStatus = adReqFreqConfigDto.getBidCacheStatus();
        // The list is copied only when it has at least one entry; with zero entries the field
        // keeps whatever default AdConfig6.ReqFreqConfig gives it.
        if (adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0) {
            result.unusedSharePoolPositionList = new ArrayList<>(adReqFreqConfigDto.getUnusedSharePoolPositionListList());
        }
        result.clientBid = adReqFreqConfigDto.getClientBid();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012311L) {
            System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Builds the per-position config. String fields are set only when TextUtils.isEmpty is false,
     * which means neither null nor "", so an empty value leaves the bean's default in place. Lists
     * and the eCPM map are copied only when non-empty. moduleId treats 0 as absent.
     * fillAdTargetNum is clamped to at least 1. Boolean and numeric flags are copied
     * unconditionally.
     */
    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp adConfigResp) {
        long startTime = System.currentTimeMillis();
        if (adConfigResp == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012311L) {
                System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        PositionConfigBean positionConfigBean = new PositionConfigBean();
        // With no rule configs the adConfig list is never set, so callers see the bean's default
        // instead of an empty list.
        if (adConfigResp.getConfigsList() != null && adConfigResp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> configs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : adConfigResp.getConfigsList()) {
                // toPositionConfigItem returns null only for a null element, so each entry here is
                // a populated item in response order.
                configs.add(toPositionConfigItem(config));
            }
            positionConfigBean.setAdConfig(configs);
        }

        positionConfigBean.setAdPositionType(adConfigResp.getAdPositionType());

        if (!TextUtils.isEmpty(adConfigResp.getAdPositionTypeName())) {
            positionConfigBean.setAdPositionTypeName(adConfigResp.getAdPositionTypeName());
        }

        if (!TextUtils.isEmpty(adConfigResp.getAdPosName())) {
            positionConfigBean.setAdPosName(adConfigResp.getAdPosName());
        }

        // The crowd id is written into audienceId here and into crowdId again further down, so
        // both bean fields carry the same value.
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setAudienceId(adConfigResp.getCrowdId());
        }

        // Bid configs take the same path as the normal configs above but end up in a separate
        // bidConfigs list.
        if (adConfigResp.getBidConfigsList() != null && adConfigResp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigsList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : adConfigResp.getBidConfigsList()) {
                bidConfigsList.add(toPositionConfigItem(config));
            }
            positionConfigBean.setBidConfigs(bidConfigsList);
        }

        // Proto and bean names differ here: cacheAfterShow feeds cacheEmptyAutoPush and
        // priceRatioStatus feeds cacheNotEmptyAutoBidding, so a search by one name will not find
        // the other.
        positionConfigBean.setCacheEmptyAutoPush(adConfigResp.getCacheAfterShow());
        positionConfigBean.setCacheNotEmptyAutoBidding(adConfigResp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(adConfigResp.getCpAdPosId())) {
            positionConfigBean.setCpAdPosId(adConfigResp.getCpAdPosId());
        }

        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setCrowdId(adConfigResp.getCrowdId());
        }

        // supportCacheStatus maps to enableCache and highStatus maps to enableCacheHighEcpmAdPool.
        positionConfigBean.setEnableCache(adConfigResp.getSupportCacheStatus());
        positionConfigBean.setEnableCacheHighEcpmAdPool(adConfigResp.getHighStatus());
        // The explicit cast narrows the interval to int, so a value outside the int range does not
        // arrive unchanged.
        positionConfigBean.setIntervalTime((int) adConfigResp.getIntervalTime());
        // The limit ad-id and limit-platform lists are copied into new ArrayLists only when they
        // have entries, so an empty list leaves the bean default.
        if (adConfigResp.getLimitAdIdList() != null && adConfigResp.getLimitAdIdList().size() > 0) {
            positionConfigBean.setLimitAdId(new ArrayList<>(adConfigResp.getLimitAdIdList()));
        }

        if (adConfigResp.getLimitPlatformList() != null && adConfigResp.getLimitPlatformList().size() > 0) {
            positionConfigBean.setLimitPlatform(new ArrayList<>(adConfigResp.getLimitPlatformList()));
        }

        if (!TextUtils.isEmpty(adConfigResp.getLimitStg())) {
            positionConfigBean.setLimitStg(adConfigResp.getLimitStg());
        }

        // A module id of 0 counts as unset; any other value is stored as its decimal string, for
        // example 42 becomes "42".
        if (adConfigResp.getModuleId() != 0) {
            positionConfigBean.setModuleId(String.valueOf(adConfigResp.getModuleId()));
        }

        if (!TextUtils.isEmpty(adConfigResp.getModuleName())) {
            positionConfigBean.setModuleName(adConfigResp.getModuleName());
        }

        positionConfigBean.setMuted(adConfigResp.getMuted());

        if (!TextUtils.isEmpty(adConfigResp.getStgId())) {
            positionConfigBean.setStgId(adConfigResp.getStgId());
        }

        if (!TextUtils.isEmpty(adConfigResp.getStgName())) {
            positionConfigBean.setStgName(adConfigResp.getStgName());
        }

        positionConfigBean.setUsePreStg(adConfigResp.getUsePreStg());
        // The vr-prefixed proto fields map to the bean's VAdPosId and VadPosName setters.
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosId())) {
            positionConfigBean.setVAdPosId(adConfigResp.getVrAdPosId());
        }

        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosName())) {
            positionConfigBean.setVadPosName(adConfigResp.getVrAdPosName());
        }

        positionConfigBean.setAlgStrategy(adConfigResp.getAlgStrategy());
        // The prediction map is copied into a new HashMap only when it has at least one entry, so
        // an empty map leaves the bean's map untouched.
        if (adConfigResp.getPredictEcpmMapMap() != null && adConfigResp.getPredictEcpmMapCount() > 0) {
            positionConfigBean.setPredictEcpmMap(new HashMap<>(adConfigResp.getPredictEcpmMapMap()));
        }

        positionConfigBean.setPredictId(adConfigResp.getPredictId());
        // Clamps the fill target to at least one: a response value of 0 or -2 becomes 1, while 3
        // stays 3.
        positionConfigBean.setFillAdTargetNum(Math.max(1, adConfigResp.getFillAdTargetNum()));
        // More renames: bidShowTargetEcpm becomes bidEcpmLimit, strategyAudienceType becomes
        // autoStrategyType, and below realTimeBidType becomes bidStrategyType.
        positionConfigBean.setBidEcpmLimit(adConfigResp.getBidShowTargetEcpm());
        positionConfigBean.setAutoStrategyType(adConfigResp.getStrategyAudienceType());
        positionConfigBean.setAutoStrategyId(adConfigResp.getAutoStrategyId());

        positionConfigBean.setIp(adConfigResp.getIp());
        positionConfigBean.setBidStrategyType(adConfigResp.getRealTimeBidType());

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012311L) {
            System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return positionConfigBean;
    }

    /**
     * Converts per-position ad-type settings. The ad type arrives as a string and is parsed to an
     * int, so "3" becomes 3. A value such as "" or "abc" throws NumberFormatException, which is
     * rethrown wrapped in a RuntimeException and propagates out of toAdConfig, so no partial
     * config is returned. Expire and over times are copied only when positive.
     */
    private static List<AdConfig6.PositionAdType> toPositionAdTypeList(List<GlobalConfigBeanPb.PositionAdTypeConfig> adTypeConfigs) {
        long startTime = System.currentTimeMillis();
        if (adTypeConfigs == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012311L) {
                System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        List<AdConfig6.PositionAdType> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig positionAdTypeConfig : adTypeConfigs) {
            AdConfig6.PositionAdType adType = null;
            adType = adType.create();
            try {
                adType.adType = Integer.parseInt(positionAdTypeConfig.getAdType());
            } catch (NumberFormatException ex) {
                RuntimeException exception = new RuntimeException(ex);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716202012311L) {
                    System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }

                throw exception;
            }
            // A zero or negative expire time, like a zero or negative over time below, is skipped,
            // so the object keeps the value create() gave it.
            if (positionAdTypeConfig.getExpireTime() > 0) {
                adType.expireTime = positionAdTypeConfig.getExpireTime();
            }
            if (positionAdTypeConfig.getOverTime() > 0) {
                adType.overTime = positionAdTypeConfig.getOverTime();
            }
            result.add(adType);
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012311L) {
            System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Maps five per-platform parallel request counts, in fixed order, onto the primary to
     * quaternary priority fields, with the count for all remaining platforms going to
     * fallbackPriority.
     */
    private static AdConfig6.WaterfallParallel toWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallel) {
        long startTime = System.currentTimeMillis();
        if (waterfallParallel == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012311L) {
                System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        AdConfig6.WaterfallParallel result = new AdConfig6.WaterfallParallel();
        result.primaryPriority = waterfallParallel.getCsjParallelNum();
        result.secondaryPriority = waterfallParallel.getGdtParallelNum();
        result.tertiaryPriority = waterfallParallel.getBaiduParallelNum();
        result.quaternaryPriority = waterfallParallel.getKsParallelNum();
        result.fallbackPriority = waterfallParallel.getElsePlatformParallelNum();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012311L) {
            System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Copies eCPM and position type for each high-price unshown-recycle entry, keeping input
     * order; an empty input gives an empty list.
     */
    private static List<AdConfig6.HighPriceRecycleField> toHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFields) {
        long startTime = System.currentTimeMillis();
        if (highPriceUnShowRecycleFields == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012311L) {
                System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        List<AdConfig6.HighPriceRecycleField> result = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField highPriceUnShowRecycleField : highPriceUnShowRecycleFields) {
            AdConfig6.HighPriceRecycleField field = new AdConfig6.HighPriceRecycleField();
            field.ecpm = highPriceUnShowRecycleField.getEcpm();
            field.positionType = highPriceUnShowRecycleField.getPositionType();
            result.add(field);
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012311L) {
            System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Converts one ad rule into a PositionConfigItem. Id, name, platform and type-name strings are
     * set only when non-empty, and adStyle only when non-zero, so 0 keeps the item's default. The
     * remaining fields are copied as they are.
     */
    private static PositionConfigBean.PositionConfigItem toPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
        long startTime = System.currentTimeMillis();
        if (adRuleConfig == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012311L) {
                System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(adRuleConfig.getAdId())) {
            positionConfigItem.setAdId(adRuleConfig.getAdId());
        }

        if (!TextUtils.isEmpty(adRuleConfig.getAdName())) {
            positionConfigItem.setAdName(adRuleConfig.getAdName());
        }

        if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform())) {
            positionConfigItem.setAdPlatform(adRuleConfig.getAdPlatform());
        }

        if (adRuleConfig.getAdStyle() != 0) {
            positionConfigItem.setAdStyle(adRuleConfig.getAdStyle());
        }

        positionConfigItem.setAdType(adRuleConfig.getAdType());
        if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName())) {
            positionConfigItem.setAdTypeName(adRuleConfig.getAdTypeName());
        }

        positionConfigItem.setOpenShare(adRuleConfig.getOpenShare());
        // outSort becomes priorityS and, below, inSort becomes weightL and ecpm becomes thirdEcpm,
        // so the two sort keys and the eCPM change names on the way in.
        positionConfigItem.setPriorityS(adRuleConfig.getOutSort());
        positionConfigItem.setProperty(adRuleConfig.getProperty());
        positionConfigItem.setRevealEcpm(adRuleConfig.getRevealEcpm());
        positionConfigItem.setShakeStatus(adRuleConfig.getShakeStatus());
        positionConfigItem.setThirdEcpm(adRuleConfig.getEcpm());
        positionConfigItem.setUseIcon(adRuleConfig.getUseIcon());
        positionConfigItem.setWeightL(adRuleConfig.getInSort());

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012311L) {
            System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return positionConfigItem;
    }

    /**
     * Builds one AdConfig6.PlatformLimit per entry with its bidding flag, platform and time limit,
     * in input order; called by toImpressionLimitList for each impression limit.
     */
    private static List<AdConfig6.PlatformLimit> toPlatformLimitList(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitVOList) {
        long startTime = System.currentTimeMillis();

        if (platformLimitVOList == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012311L) {
                System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        List<AdConfig6.PlatformLimit> platformLimitList = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO platformLimitVO : platformLimitVOList) {
            AdConfig6.PlatformLimit platformLimit = new AdConfig6.PlatformLimit();
            platformLimit.limitedBidding = platformLimitVO.getLimitedBidding();
            platformLimit.limitedPlatform = platformLimitVO.getLimitedPlatform();
            platformLimit.limitedTime = platformLimitVO.getLimitedTime();

            platformLimitList.add(platformLimit);
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012311L) {
            System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return platformLimitList;
    }

    /**
     * Public entry point for the global config. Plain fields are copied, the two price values are
     * turned into strings with String.valueOf, and every nested message or list goes through its
     * private converter. A NumberFormatException from toPositionAdTypeList reaches the caller as a
     * RuntimeException, so no AdConfig6 is returned in that case.
     */
    public static AdConfig6 toAdConfig(GlobalConfigBeanPb.Resp response) {
        long startTime = System.currentTimeMillis();

        if (response == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012311L) {
                System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        AdConfig6 adConfig = new AdConfig6();

        adConfig.adSourceId = response.getAppSourceConfig();
        adConfig.userMustang = response.getUserMustang();
        adConfig.projectId = response.getProjectId();
        // wiPrice and faPrice are stored as strings of the response values, so consumers must
        // parse them back to use them as numbers.
        adConfig.wiPrice = String.valueOf(response.getWiPrice());
        adConfig.faPrice = String.valueOf(response.getFaPrice());
        adConfig.uploadRate = response.getUploadRate();
        adConfig.uploadMissPositionList = response.getUploadMissPositionList();
        adConfig.bannedPositions = response.getClosePositionListList();
        adConfig.filterEventList = response.getFilterEventListList();
        adConfig.bidCacheTime = response.getBidCacheTime();
        // This is the only converter call here that can throw; the others only copy values.
        adConfig.positionAdTypeConfigs = toPositionAdTypeList(response.getPositionAdTypeConfigsList());
        adConfig.impressionLimits = toImpressionLimitList(response.getImpressionLimitsList());
        adConfig.reqFreqConfig = toReqFreqConfig(response.getAdReqFreqConfigDto());
        // Base and high pools share the same converter and differ only in which response list
        // feeds them.
        adConfig.basePoolConfigs = toPoolConfigList(response.getBasePoolConfigListList());
        adConfig.highPoolConfigs = toPoolConfigList(response.getHighPoolConfigListList());
        adConfig.ip = response.getIp();
        adConfig.ksMediaId = response.getKsMediaId();
        // getRiskShowEcpm and getWaterfallParallelNum return nested messages, which are converted
        // into AdConfig6 objects, not stored as raw numbers.
        adConfig.riskShow = toRiskShow(response.getRiskShowEcpm());
        adConfig.waterfallDropNum = response.getWaterfallDropNum();
        adConfig.waterfallParallel = toWaterfallParallel(response.getWaterfallParallelNum());

        adConfig.bidCacheLimit = response.getBidCacheLimit();
        adConfig.presetStrategyTimeout = response.getPresetStrategyTimeout();


        adConfig.waterfallDropNum = response.getWaterfallDropNum();
        adConfig.waterfallParallel = toWaterfallParallel(response.getWaterfallParallelNum());

        // In debug mode the finished config is serialised to JSON and logged through a task handed
        // to TaskExecutor. The lambda captures the same adConfig object that is returned, so the
        // logged JSON shows its fields as they are when the task runs.
        if (AppInitializer.isDebugMode()) {
            TaskExecutor.post(() -> {
                long processStart = System.currentTimeMillis();
                AppLogger.debugLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + JSON.toJSONString(adConfig));
                long costTime = System.currentTimeMillis() - processStart;
                if (costTime > 1716202012311L) {
                    System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            });
        }


        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012311L) {
            System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return adConfig;
    }

    /**
     * Converts each impression limit into its position type plus a nested platform-limit list from
     * toPlatformLimitList, keeping input order; null gives null and an empty list gives an empty
     * list.
     */
    private static List<AdConfig6.ImpressionLimit> toImpressionLimitList(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimits) {
        long startTime = System.currentTimeMillis();

        if (impressionLimits == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012311L) {
                System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        List<AdConfig6.ImpressionLimit> impressionLimitList = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimitVO : impressionLimits) {
            AdConfig6.ImpressionLimit impressionLimit = new AdConfig6.ImpressionLimit();
            impressionLimit.adPositionType = impressionLimitVO.getAdPositionType();
            // Each impression limit gets its own freshly built platform-limit list, so entries
            // share no list objects.
            impressionLimit.platformLimits = toPlatformLimitList(impressionLimitVO.getPlatformLimitsList());

            impressionLimitList.add(impressionLimit);
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012311L) {
            System.out.println(costTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return impressionLimitList;
    }
}
