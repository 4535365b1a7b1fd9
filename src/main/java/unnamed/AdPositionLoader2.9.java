package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPositionLoader2 {

    private static final int MAX_PENDING_BIDS = 8;

    private final AdRequestHandler reporter;
    private final String positionKey;
    private AdLoader cachedLoader = null;
    private AdWaterfall listener;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private long lastRefreshTime;
    private WeightedRecord adListener;
    private boolean loading;
    private long lastLoadTime;
    public String adId;
    private BottomAdPoolHolder adResponse;

    private AdLoader currentLoader;

    public void resetState() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(256);
        addFlags(32);
        doLoadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void dispatchToManager(String adId) {
        long startTime = System.currentTimeMillis();
        AdLoaderPool2 cache = getCache();
        if (isSplashAllowed()) {
            AdLoaderPool.getPrimaryFactory().attachCache(adId, cache);
        } else if (hasFlag1024()) {
            AdLoaderPool.getSecondaryFactory().attachCache(adId, cache);
        } else {
            AdLoaderPool.getNamedProvider().attachCache(adId, cache);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = highEcpmItem.bidLimitEcpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }


    public void setBidRequest(BottomAdPoolHolder adResponse) {
        long startTime = System.currentTimeMillis();
        resetFlags();
        this.adResponse = adResponse;
        addFlags(1024);
        doLoadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    public void initPositionConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config,
                                   long loadTime, long lastLoadTime) {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(64);
        this.highEcpmItem = config;
        this.lastRefreshTime = loadTime;
        this.lastLoadTime = lastLoadTime;
        doLoadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public synchronized void loadAdForPosition(String adId) {
        long startTime = System.currentTimeMillis();
        RequestState state = getEntry(adId);
        boolean isEnabled = state.getRunning();
        int count = state.getCount();
        int hash = state.getAttempts();
        int limit = state.getLimit();
        String label = state.getLabel();
        AdPositionConfig adConfig = state.getListener();
        int pages = adConfig.getPages();
        boolean isActive3 = adConfig.isActive3();
        String host2 = adConfig.getHost2();
        adConfig.setRequestId(reporter.getRequestId());
        boolean success = false;
        if (!isEnabled) {
            AdLoader loader = getActiveLoader();
            long timestamp = adConfig.getTimestamp2();
            long lastLoadTime = SystemClock.uptimeMillis();
            // Load from cache
            if (cachedLoader != null && cachedLoader.getKey().equals(adId)) {
                if (loader == null || loader.getRank() < cachedLoader.getRank()) {
                    loader = cachedLoader;
                    AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getAddress());
                }
            }
            if (loader != null) {
                AdPositionConfig config;
                if (loader.isActive() && !loader.getKey().equals(adId)) {
                    // The loader is still busy with another ad id: keep the request's own config.
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (isBannerAllowed()) {
                        adConfig.setShownAddress(adConfig.getAddress());
                        adConfig.setShownSourceName(adConfig.getSourceName());
                        adConfig.setShownEcpm(adConfig.getEcpm());
                        adConfig.setShownSourceType(adConfig.getSourceType());
                        adConfig.setShowDelay(SystemClock.elapsedRealtime() - adListener.getStartTime());
                    }
                    config = adConfig;
                } else {
                    // If the loader's ID matches, use the loader's configuration.
                    config = loader.getAdConfig();
                    config.setAddress(loader.getAddress());
                    if (isBannerAllowed()) {
                        config.setShownAddress(loader.getAddress());
                        config.setShownSourceName(loader.getSourceInfo().getSourceName());
                        config.setShownEcpm(loader.getRank());
                        config.setShownSourceType(loader.getAdConfig().getSourceType());
                        config.setShowDelay(loader.getTimestamp() - adListener.getStartTime());
                    }
                }
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAddress() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getEcpm());
                fillReportType(config, getRequestConfig());
                if (isBannerAllowed()) {
                    config.setCacheSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    config.setRecordWeight(adListener.getWeight());
                    config.setRecordTotalWeight(adListener.getTotalWeight());
                    config.setRecordHitCount(adListener.getHitCount());
                    config.setRecordMissCount(adListener.getMissCount());
                } else if (isSplashAllowed()) {
                    config.setCacheSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    config.setCacheSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isInterstitialAllowed()) {
                    config.setCacheSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isNetworkAllowed()) {
                    config.setCacheSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isVideoAllowed()) {
                    config.setCacheSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (loader.getExtras() != null) {
                    config.setLoaderHash(loader.getExtras().hashCode());
                }
                config.setSessionId(adConfig.getSessionId());
                config.setCount(count);
                config.setAttempts(hash);
                config.setLimit(limit);
                config.setLabel(label);
                config.setPages(pages);
                config.setActive3(isActive3);
                config.setHost2(host2);

                long version = state.getVersion();
                long expireTime = lastLoadTime - version;
                if (expireTime <= 0) {
                    expireTime = SystemClock.uptimeMillis() - version;
                }
                reporter.setExpireTime(expireTime);
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAddress() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireTime);
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                ReportUploader.reportDetailed(config, version, lastLoadTime, expireTime);
                state.setRunning(true);
                if (state.getEnabled()) {
                    state.setEnabled(false);
                    reporter.dispatchChain(listener);
                }
                AdPositionConfig targetConfig = loader.getAdConfig();
                BidCache.getInstance().saveBid(true,
                        targetConfig.getPlatformName(),
                        loader.getBundleId(), targetConfig.getSourceKey(),
                        loader.getAddress(), loader.getLevel(),
                        targetConfig.getAdType(), targetConfig.getSourceName(), false,
                        System.currentTimeMillis());
            } else {
                fillReportType(adConfig, getRequestConfig());
                if (isBannerAllowed()) {
                    adConfig.setCacheSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isSplashAllowed()) {
                    adConfig.setCacheSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    adConfig.setCacheSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isInterstitialAllowed()) {
                    adConfig.setCacheSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isNetworkAllowed()) {
                    adConfig.setCacheSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isVideoAllowed()) {
                    adConfig.setCacheSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                adConfig.setLoaderHash(hashCode());
                adConfig.setCount(count);
                adConfig.setAttempts(hash);
                adConfig.setLimit(limit);
                adConfig.setLabel(label);
                adConfig.setEndTime(SystemClock.uptimeMillis());
                ReportUploader.reportDetailed(adConfig, timestamp, lastLoadTime, adConfig.getDuration());
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),

                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getDuration());
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                reporter.setExpireTime(adConfig.getDuration());
                state.setRunning(true);
                if (state.getEnabled()) {
                    state.setEnabled(false);
                    reporter.dispatchChain(listener);
                }
            }
            success = true;

        } else {
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        dispatchToManager(this.adId);
        if (success) {
            showLoadedAd(null);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
