/*
 * Decides whether to preload ads, using an eCPM check and a risk configuration fetched from the
 * server. loadAds uses one static flag to keep runs from overlapping, compares the given eCPM with
 * a remotely configured minimum, and then asks fetchRiskPlatforms for per-platform parameters over
 * the network. The observer callback indexes those parameters by lower-cased platform name. It
 * runs matchLoaders over four loader pools to collect eligible AdLoader instances, keyed by unique
 * key or position id. preloadLoaders then filters each candidate through canPreload, and preloadAd
 * builds a fresh position loader for each one that passes. The flag is cleared when a run stops
 * below the threshold, receives no risk data, or finishes preloading.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告预加载控制器
 * 用于处理广告的预加载逻辑
 */
public class AdLoadController {

    /**
     * Shared by all callers. It is true from the moment a run passes the first check until the
     * threshold check rejects it or the network callback finishes, so a second loadAds call in
     * that window returns at once without starting another request.
     */
    private static final AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * 预加载广告
     * @param context 上下文
     * @param ecpm 当前 ecpm，低于阈值时不预加载
     */
    public static void loadAds(Context context, double ecpm) {
        // Start time for the elapsed-time check that is repeated before each return; every method
        // here follows the same pattern.
        long startTime = System.currentTimeMillis();
        // 检查是否已经有加载操作在进行中
        if (isLoading.get()) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012453L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            // Returns without touching the flag, because the flag belongs to the run already in
            // progress.
            return;
        }

        // Claimed before the threshold lookup, so each later return must clear it again; the
        // threshold branch and the observer callback both do.
        isLoading.set(true);
        AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // 阈值判断的配置默认值
        double ecpmThreshold = 500.0;
        // 从远程配置中获取阈值
        AdConfig6.ExtConfig ecpmThresholdObj = AdConfigManager.getInstance().getExtConfig();
        // Without an extended config, the default of 500.0 stands. With one, minEcpm replaces it
        // outright, even when it is zero, which lets every non-negative eCPM through.
        if (ecpmThresholdObj != null) {
            ecpmThreshold = ecpmThresholdObj.minEcpm;
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ecpmThreshold);
        }

        // 如果ecpm小于阈值，不执行预加载逻辑
        if (ecpm < ecpmThreshold) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ecpm + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ecpmThreshold);
            // No request is sent on this path, so no callback will reset the flag and it has to be
            // cleared here. Example: with the default threshold, an ecpm of 320 fails 320 < 500
            // and the run ends; 500 itself passes because the comparison is strict.
            isLoading.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012453L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The request is asynchronous. The rest of the work, including clearing the flag, happens
        // in onChanged, which fetchRiskPlatforms calls with the parsed list on success and with
        // null on a network error.
        fetchRiskPlatforms(new Observer<List<AbnormalParamResp.AbnormalParam>>() {
            /**
             * Called when the data is changed.
             *
             * @param abnormalParams The new data
             */
            @Override
            public void onChanged(List<AbnormalParamResp.AbnormalParam> abnormalParams) {
                long callbackStart = System.currentTimeMillis();
                // Null covers a failed request, a null response and a response without a list. In
                // each case nothing is matched and the flag is reset, so a later call can try
                // again.
                if (abnormalParams == null || abnormalParams.size() < 1) {
                    AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    isLoading.set(false);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1716202012453L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // 转成Map
                final ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatforms = indexByPlatform(abnormalParams);
                // The map from indexByPlatform has lower-case keys, which matchLoaders relies on
                // because it lower-cases each loader's source name before the lookup.
                if (AppInitializer.isDebugMode()) {
                    AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + JSON.toJSONString(riskPlatforms));
                }

                // A single output map is shared across all four pools. A loader whose key an
                // earlier pool already added replaces that entry, so for duplicate keys the last
                // pool in this call order wins.
                ArrayMap<String, AdLoader> loadersMap = new ArrayMap<>();
                // The last argument only labels the pool in log output.
                matchLoaders(AdLoaderPool.getNamedProvider().getAllSets(), riskPlatforms, loadersMap, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                matchLoaders(AdLoaderPool.getPrimaryFactory().getAllSets(), riskPlatforms, loadersMap, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                matchLoaders(AdLoaderPool.getTertiaryFactory().getAllSets(), riskPlatforms, loadersMap, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                matchLoaders(AdLoaderPool.getSecondaryFactory().getAllSets(), riskPlatforms, loadersMap, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

                // Runs synchronously inside the callback, so the flag stays set while candidates
                // are checked and is cleared only after preloadLoaders returns.
                preloadLoaders(context, loadersMap);

                isLoading.set(false);
                AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - callbackStart;
                if (elapsed > 1716202012454L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Measured at this point, the time covers only building and sending the request, not the
        // callback that follows.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012453L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取风控的平台列表
     *
     * @param callback 接收风控平台列表，失败时为 null
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> callback) {
        long startTime = System.currentTimeMillis();

        // Chooses one of two base addresses depending on whether the registered AdConfig4 reports
        // server type 0, then passes it with two more parts to DeviceInfoUtils.buildSignature to
        // form the request URL.
        String url = DeviceInfoUtils.buildSignature(ModuleRegistry.get(AdConfig4.class).getServerType() == 0 ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppInitializer.getApplication()).setUrl(url).setListener(response -> {
            long callbackStart = System.currentTimeMillis();

            // Stays null unless a response arrives and parses into an AbnormalParamResp with a
            // list. The observer therefore gets null both for a missing body and for a missing
            // list.
            List<AbnormalParamResp.AbnormalParam> riskPlatforms = null;
            if (response != null) {
                if (AppInitializer.isDebugMode()) {
                    AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + response.toString());
                }
                // The response is turned into text with toString and parsed again by fastjson into
                // the typed response class.
                AbnormalParamResp abnormalParamResp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                if (abnormalParamResp != null) {
                    riskPlatforms = abnormalParamResp.getRiskPlatforms();
                }
            }
            // A null callback is tolerated: the request still runs and its result is dropped.
            if (callback != null) {
                callback.onChanged(riskPlatforms);
            }

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - callbackStart;
            if (elapsed > 1716202012453L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(error -> {
            long callbackStart = System.currentTimeMillis();
            if (callback != null) {
                // Errors are reported the same way as a response with no list, so the caller's
                // observer has a single null path to handle.
                callback.onChanged(null);
            }

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - callbackStart;
            if (elapsed > 1716202012453L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }).setMethod(1).setCallback(new RetryPolicy(15000, 3, 1f)).build()).send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012453L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按小写平台名索引风控参数
     *
     * @param abnormalParams 风控参数列表
     * @return 平台名到风控参数的映射
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(List<AbnormalParamResp.AbnormalParam> abnormalParams) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatforms = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam abnormalParam : abnormalParams) {
            // Expects every entry to carry a platform name. Names that differ only in case share
            // one key, and a later entry replaces an earlier one: entries for "Abc" then "ABC"
            // leave only the second, under "abc".
            riskPlatforms.put(abnormalParam.getPlatform().toLowerCase(), abnormalParam);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012453L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return riskPlatforms;
    }

    /**
     * 预加载广告
     *
     * @param application 上下文
     * @param loader      要预加载的广告加载器
     */
    private static void preloadAd(Context application, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null context or loader makes this a no-op. Otherwise a new AdPositionLoader2 is
        // created from the loader's position id wrapped in a NamedValue, rather than from the
        // position loader that canPreload inspected, and setupFlagsDefault is called on it.
        if (application != null && loader != null) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getPositionId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            final AdLoader adLoader = loader;
            NamedValue namedValue = new NamedValue(adLoader.getPositionId());
            AdPositionLoader2 adPositionLoader = new AdPositionLoader2(application, namedValue);
            adPositionLoader.setupFlagsDefault();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012453L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012453L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按风控配置筛选加载器，符合条件的放入 loaders
     *
     * @param allLoaders  所有加载器
     * @param riskAndEcpm 风控数据
     * @param loaders     存放匹配结果的集合
     * @param hierarchy   队列名称，用于日志
     */
    private static void matchLoaders(Collection<? extends SortedSet<LoaderEntry>> allLoaders, ArrayMap<String
            , AbnormalParamResp.AbnormalParam> riskAndEcpm, ArrayMap<String, AdLoader> loaders, String hierarchy) {

        long startTime = System.currentTimeMillis();

        // A null or empty pool adds nothing to the output map and only logs its label.
        if (allLoaders == null || allLoaders.isEmpty()) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + hierarchy + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716202012453L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 使用迭代器遍历集合
        for (Iterator<? extends SortedSet<LoaderEntry>> it = allLoaders.iterator(); it.hasNext(); ) {
            // Null sets, null entries and entries without a loader are skipped rather than treated
            // as errors.
            SortedSet<LoaderEntry> loaderSet = it.next();
            if (loaderSet == null) {
                continue;
            }

            // 使用迭代器遍历SortedSet
            for (Iterator<LoaderEntry> loaderIt = loaderSet.iterator(); loaderIt.hasNext(); ) {
                LoaderEntry loader = loaderIt.next();
                if (loader == null) {
                    continue;
                }

                final AdLoader adLoader = loader.loader;
                if (adLoader == null) {
                    continue;
                }

                AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + hierarchy + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.toString());

                // A loader without source info falls back to a fixed name, which must then be
                // present in the risk map like any other name.
                String platform = adLoader.getSourceInfo() != null ? adLoader.getSourceInfo().getSourceName() : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                // The loader side is lower-cased too, so the match ignores case: a source name
                // "Abc" becomes "abc" and must equal a key produced by indexByPlatform.
                if (!riskAndEcpm.containsKey(platform.toLowerCase())) {
                    AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + hierarchy + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + platform + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + riskAndEcpm.keySet().toString());
                    continue;
                }

                AbnormalParamResp.AbnormalParam ap = riskAndEcpm.get(platform.toLowerCase());
                if (ap == null) {
                    continue;
                }

                // Passes when the parameter's ad id list contains either a fixed marker string or
                // this loader's own ad id; otherwise the loader is skipped for this run.
                if (!ap.getAdIds().contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})) && !ap.getAdIds().contains(adLoader.getAdId())) {
                    AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + hierarchy + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getAdId());
                    continue;
                }

                // Position types follow the same rule: the list must contain -99 or the loader's
                // own position type.
                if (!ap.getAdPosTypes().contains(-99) && !ap.getAdPosTypes().contains(adLoader.getAdPosType())) {
                    AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + hierarchy + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getAdPosType());
                    continue;
                }

                // The loader's eCPM must be strictly above the configured one. With a configured
                // 100, a loader at 150 continues and a loader at exactly 100 is skipped.
                if (ap.getEcpm() >= adLoader.getEcpm()) {
                    AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + hierarchy + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ap.getEcpm());
                    continue;
                }

                // 配置不包含竞价时，跳过竞价广告
                if (!ap.isIncludeBid() && (adLoader.isClientBidding() || adLoader.isServerBidding())) {
                    AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + hierarchy + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    continue;
                }

                // The map key is the loader's unique key, or its position id when the unique key
                // is null or empty. When two loaders share a key, only the one put last is kept.
                String key;
                if (TextUtils.isEmpty(adLoader.getUniqueKey())) {
                    key = adLoader.getPositionId();
                } else {
                    key = adLoader.getUniqueKey();
                }

                AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + hierarchy + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key);

                // 标记为可以加载广告
                adLoader.setRiskPreload(true);
                // The risk-preload mark is set before insertion, so a loader later displaced by
                // another with the same key still carries the mark.
                loaders.put(key, adLoader);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012453L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 逐个预加载符合条件的广告
     *
     * @param application 上下文
     * @param loaders     可以预加载的广告列表
     */
    private static void preloadLoaders(Context application, ArrayMap<String, AdLoader> loaders) {
        long startTime = System.currentTimeMillis();

        // Nothing matched in any pool, so there is nothing to preload.
        if (loaders == null || loaders.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012453L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final ArrayMap<String, AdLoader> tmp = loaders;
        // 使用新的迭代器遍历ArrayMap
        for (Iterator<String> it = tmp.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            AdLoader adLoader = tmp.get(key);
            // Each candidate is checked against the pools as they stand now, after matching. A
            // rejected loader is not preloaded but keeps the mark that matchLoaders set.
            if (adLoader != null && canPreload(adLoader)) {
                preloadAd(application, adLoader);  // 加载广告
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012453L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断条件过滤出可以预加载的广告
     *
     * @param adLoader 广告加载实例
     * @return 是否
     */
    private static boolean canPreload(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Without a position loader there are no flags or keys to check against the pools, so the
        // loader is rejected.
        if (adLoader == null || adLoader.getPositionLoader() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012453L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdPositionLoader2 adPositionLoader = adLoader.getPositionLoader();

        // The checks run in a fixed order, and the first one that applies rejects the loader with
        // its own log line.
        if (adPositionLoader.hasFlag64()) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getAdId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012453L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (adPositionLoader.hasFlag1024()) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getAdId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012453L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }


        // A position loader for which isSplashAllowed returns true is rejected.
        if (adPositionLoader.isSplashAllowed()) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getAdId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012453L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 已在各加载队列中存在的广告不再预加载
        if (AdLoaderPool.getNamedProvider().fetchLoader(adPositionLoader.getAdUnitId()) != null) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getAdId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012453L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A white-listed bid result exempts the loader only from the primary-pool check that
        // follows. A position loader without a bid result counts as not white-listed.
        boolean whiteListed = adPositionLoader.getBidResult() != null && adPositionLoader.getBidResult().isWhiteListed();
        if (!whiteListed && AdLoaderPool.getPrimaryFactory().getLoader(adPositionLoader.getPositionKey(), true) != null) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getAdId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012453L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The tertiary pool is searched by load count text, scene id and position key together,
        // while the secondary pool below is peeked by load count text alone.
        boolean matchedByTertiary = AdLoaderPool.getTertiaryFactory().getLoader(adPositionLoader.getLoadCountText(), adPositionLoader.getSceneId(), adPositionLoader.getPositionKey()) != null;
        if (matchedByTertiary) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getAdId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012453L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean matchedBySecondary = AdLoaderPool.getSecondaryFactory().peekLoader(adPositionLoader.getLoadCountText()) != null;
        if (matchedBySecondary) {
            AppLogger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getAdId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012453L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012453L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Reached only when none of the flags block the loader and none of the pool lookups found
        // an existing loader.
        return true;
    }

}
