package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位加载器，处理单个广告位的配置回调与加载。
 */
public class AdPositionLoader2 {

    // 位标志常量
    private static final int FLAG_256 = 256;
    private static final int FLAG_512 = 512;
    private static final int FLAG_8 = 8;
    private static final int FLAG_1 = 1;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_128 = 128;
    private static final int FLAG_2 = 2;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static long timeoutMillis = 5000L;
    private boolean isLoaded;
    private AdLoaderPool2 adStrategy;
    private LoaderChain listener;

    private Context context;

    private int adPositionType2;

    public String adId;

    private String adPositionTypeName;
    private long adPositionType;
    private String vAdPosId;
    private long intervalMillis;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private long lastLoadTime;

    private AdLoader currentLoader;
    private List<AdListener5> loadingItems = new CopyOnWriteArrayList<>();
    private final String adSlotName;

    private final String positionKey;

    public static class PositionLoadListener implements AdCallback4 {
        private final AdPositionLoader2 owner;
        private final String logTag;

        @Override
        public void onPositionConfig(PositionConfigBean positionConfig) {
            long st = System.currentTimeMillis();

            if (owner == null || owner.isLoading()) {
                long interval = System.currentTimeMillis() - st;
                if (interval > 1716202012488L) {
                    System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (AdPositionLoader2.getCallback(owner) != null) {
                AdPositionLoader2.getCallback(owner).onConfigReady(positionConfig);
            }

            AdPositionLoader2.setRequestId(owner, positionConfig.getVAdPosId());
            AdPositionLoader2.setRequestCount(owner, positionConfig.getAdPositionType());
            AdPositionLoader2.setPositionKey(owner, positionConfig.getAdPositionTypeName());
            AdPositionLoader2.getReporter(owner).onConfigReceived(positionConfig, logTag);
            if (owner.isPreloadRequest() || owner.isTypeKeyedRequest()) {
                owner.adId = String.valueOf(positionConfig.getAdPositionType());
            } else {
                owner.adId = owner.getAdUnitId();
            }

            if (positionConfig.isAutoStrategy() || positionConfig.isBidStrategy()) {
                AppLogger.info(ReportUploader.logTag, owner.getLogPrefix() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager.getInstance().refreshStrategy();
            }

            if (owner.shouldReuseCache()) {
                // 判断缓存是否存在
                if (!TextUtils.isEmpty(AdPositionLoader2.getAdId(owner))) {
                    boolean result = AdLoadManager3.getInstance().reuseCachedAd(AdPositionLoader2.getAdId(owner), owner);
                    if (result) {
                        AppLogger.verboseLong(AdPositionLoader2.getLogTag(owner),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getAdId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long finalT2 = System.currentTimeMillis() - st;
                        if (finalT2 > 1716202012489L) {
                            System.out.println(finalT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        AppLogger.verboseLong(AdPositionLoader2.getLogTag(owner),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getAdId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                AdLoader loader = AdPositionLoader2.loadLoader(owner, positionConfig, false);
                if (loader != null) {
                    AdPositionLoader2.loadAd(owner, positionConfig, loader, logTag);
                    long finalT2 = System.currentTimeMillis() - st;
                    if (finalT2 > 1716202012489L) {
                        System.out.println(finalT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (owner.shouldPreload()) {
                if (AdPositionLoader2.getCurrentLoader(owner) != null) {
                    AdPositionLoader2.preloadAd(owner, positionConfig, AdPositionLoader2.getCurrentLoader(owner));
                    AppLogger.verboseLong(AdPositionLoader2.getLogTag(owner), AdPositionLoader2.getPlacementKey(owner) + " " + AdPositionLoader2.getAdId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long finalT2 = System.currentTimeMillis() - st;
                    if (finalT2 > 1716202012489L) {
                        System.out.println(finalT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            if (owner.shouldLoadFromCache()) {
                AdLoader adLoader = AdPositionLoader2.loadLoader(owner, positionConfig, true);
                if (adLoader != null) {
                    AppLogger.debugLong(AdPositionLoader2.getLogTag(owner), AdPositionLoader2.getPlacementKey(owner) + " " + AdPositionLoader2.getAdId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdPositionLoader2.getReporter(owner).onCacheHit(positionConfig);
                    if (AdPositionLoader2.getAdListener(owner) != null) {
                        AdPositionLoader2.getAdListener(owner).onAdLoaded();
                    }
                    long finalT2 = System.currentTimeMillis() - st;
                    if (finalT2 > 1716202012489L) {
                        System.out.println(finalT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            AdPositionLoader2.getReporter(owner).onLoadStart(positionConfig);

            int adPositionType = positionConfig.getAdPositionType();
            int expireTime = AdConfigManager.getInstance().getPositionInfo(adPositionType).expireTime;
            RequestState requestState = owner.getRequestState(logTag);
            long version = requestState.getTimeout();

            // 配置为空，则不进行加载
            if (positionConfig.isEmpty() && !TextUtils.isEmpty(positionConfig.getStgId())) {
                ReportData pkg = ReportData.from(positionConfig);
                pkg.setOwnerHash(owner.hashCode());
                ReportUploader.applyLimitConfig(pkg, positionConfig);
                pkg.setSessionTag(logTag);
                pkg.setPlacementKey(AdPositionLoader2.getPlacementKey(owner));
                pkg.setStartTime(SystemClock.uptimeMillis());

                if (owner.isReloadRequest()) {
                    pkg.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPreloadRequest()) {
                    pkg.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isTypeKeyedRequest()) {
                    pkg.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isCachePoolRequest()) {
                    pkg.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFillRequest()) {
                    pkg.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isRetryRequest()) {
                    pkg.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    pkg.setSource(positionConfig.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                pkg.setConfigFromCache(positionConfig.isConfigFromCache());
                if (owner.isPreloadRequest()) {
                    pkg.setRequestTime(AdPositionLoader2.getLastLoadTime(owner));
                } else {
                    pkg.setRequestTime(SystemClock.uptimeMillis());
                }
                pkg.setStatus(0);
                pkg.setExpireTime(expireTime);
                pkg.setReportTag(owner.getReportTag());
                if (AdPositionLoader2.getConfigManager(owner) != null) {
                    pkg.setConfigVersion(AdPositionLoader2.getConfigManager(owner).getVersion());
                }

                ReportUploader.reportDetailed(pkg);
                AppLogger.verboseLong(AdPositionLoader2.getLogTag(owner), AdPositionLoader2.getPlacementKey(owner) + " " + AdPositionLoader2.getAdId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                ThreadUtils2.postToMainThread(() -> {
                    this.handleEmptyConfig(positionConfig);
                });

                long finalT2 = System.currentTimeMillis() - st;
                if (finalT2 > 1716202012489L) {
                    System.out.println(finalT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long time = SystemClock.uptimeMillis();
            requestState.setVersion(time);
            // 发送数据上报的事件
            ReportData data = ReportData.from(positionConfig);
            data.setSessionTag(logTag);
            data.setPlacementKey(AdPositionLoader2.getPlacementKey(owner));
            data.setFillTargetNum(positionConfig.getFillAdTargetNum());
            data.setStartTime(time);

            // 根据当前请求类型设置上报来源
            if (owner.isReloadRequest()) {
                data.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPreloadRequest()) {
                data.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isTypeKeyedRequest()) {
                data.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isCachePoolRequest()) {
                data.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFillRequest()) {
                data.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRetryRequest()) {
                data.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                data.setSource(positionConfig.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            data.setExpireTime(expireTime);
            data.setConfigFromCache(positionConfig.isConfigFromCache());
            data.setUsePresetCache(positionConfig.isUsePresetCache());
            data.setUseLocalStgReason(positionConfig.getUseLocalStgReason());
            data.setReportTag(owner.getReportTag());
            if (AdPositionLoader2.getConfigManager(owner) != null) {
                data.setConfigVersion(AdPositionLoader2.getConfigManager(owner).getVersion());
            }

            data.setRequestFlags(owner.getRequestFlags());
            ReportUploader.applyLimitConfig(data, positionConfig);
            requestState.setListener(data);

            ReportData data2 = ReportData.from(positionConfig);
            ReportUploader.applyLimitConfig(data2, positionConfig);
            data2.setSessionTag(logTag);
            data2.setOwnerHash(owner.hashCode());
            data2.setPlacementKey(AdPositionLoader2.getPlacementKey(owner));
            data2.setStartTime(version);
            // 根据当前请求类型设置上报来源
            if (owner.isReloadRequest()) {
                data2.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPreloadRequest()) {
                data2.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isTypeKeyedRequest()) {
                data2.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isCachePoolRequest()) {
                data2.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFillRequest()) {
                data2.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRetryRequest()) {
                data2.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                boolean configFromCache = positionConfig.isConfigFromCache();
                byte[] encoded = new byte[1];
                String source;
                if (configFromCache) {
                    encoded[0] = 29;
                    source = StringDecoder.decode(encoded, new byte[]{});
                } else {
                    encoded[0] = 28;
                    source = StringDecoder.decode(encoded, new byte[]{});
                }
                data2.setSource(source);
            }

            data2.setConfigFromCache(positionConfig.isConfigFromCache());
            data2.setUseLocalStgReason(positionConfig.getUseLocalStgReason());
            if (owner.isPreloadRequest()) {
                data2.setRequestTime(AdPositionLoader2.getLastLoadTime(owner));
            } else {
                data2.setRequestTime(SystemClock.uptimeMillis());
            }

            data2.setStatus(0);
            data2.setExpireTime(expireTime);
            data2.setReportTag(owner.getReportTag());
            if (AdPositionLoader2.getConfigManager(owner) != null) {
                data2.setConfigVersion(AdPositionLoader2.getConfigManager(owner).getVersion());
            }

            ReportUploader.reportDetailed(data2);

            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getAdSlotName(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getPlacementKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getStgId());

            AppLogger.debugLong(AdPositionLoader2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getAdSlotName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.debugLong(AdPositionLoader2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getAdSlotName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getVAdPosId());

            AdPositionLoader2.cacheConfig(owner, logTag, positionConfig);
            if (AdPositionLoader2.getAdChain(owner) == null) {
                AppLogger.error(AdPositionLoader2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getAdSlotName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                ThreadUtils2.postToMainThread(() -> {
                    this.handleMissingChain();
                });
                long finalT2 = System.currentTimeMillis() - st;
                if (finalT2 > 1716202012489L) {
                    System.out.println(finalT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 触发加载链
            AdPositionLoader2.logLoadEvent(owner, logTag);
            AppLogger.debugLong(AdPositionLoader2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getPlacementKey(owner));
            AdPositionLoader2.setPreloaded2(owner, false);
            AdPositionLoader2.getAdChain(owner).start();
            int chainLength = owner.getChainLength();
            AdPositionLoader2.getMainHandler(owner).removeCallbacksAndMessages(null);
            AdPositionLoader2.getMainHandler(owner).postDelayed(() -> {
                long lambdaStart = System.currentTimeMillis();
                AdPositionLoader2.onLoadTimeout(owner);
                long finalT1 = System.currentTimeMillis() - lambdaStart;
                if (finalT1 > 1716202012489L) {
                    System.out.println(finalT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, AdPositionLoader2.getAdChain(owner).getInterval() * chainLength);

            long finalT2 = System.currentTimeMillis() - st;
            if (finalT2 > 1716202012489L) {
                System.out.println(finalT2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        void handleMissingChain() {
            if (owner != null) {
                owner.current2LoadNext2();
                owner.loadNext2();
            }
        }

        void handleEmptyConfig(PositionConfigBean positionConfig) {
            if (owner != null) {
                if (positionConfig.isEnableRenderNTimeLimit()) {
                    if (owner.checkRequestNTimeLimit()) {
                        owner.showAd(positionConfig, logTag);
                    } else if (owner.preloadAd2(positionConfig)) {
                        owner.showAd(positionConfig, logTag);
                    }
                } else {
                    if (owner.preloadAd2(positionConfig)) {
                        owner.showAd(positionConfig, logTag);
                    }
                }
            }
        }

        PositionLoadListener(AdPositionLoader2 adPositionLoader2, String str) {
            this.owner = adPositionLoader2;
            this.logTag = str;
        }
    }
}
