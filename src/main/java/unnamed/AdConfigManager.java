/*
 * AdConfigManager is a single shared holder for ad settings, product-to-position ID mappings and
 * the state of a strategy fetch. Settings come from loadConfig, which reuses a stored config
 * younger than 30 minutes, or else from fetchConfig; either way they pass through applyConfig into
 * fields that the getters read. Position mappings start as localPositions, taken from a stored map
 * or an asset file. fetchRemotePositions then fills remotePositions, which replaces them once it
 * has entries; both maps are guarded by cacheLock. Strategy fetches go through fetchIfIdle, with
 * isLoading allowing one request at a time, and lastSyncTime drives the 12-hour refresh in
 * refreshIfStale.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class AdConfigManager {

    /**
     * Set only by enableForce and never cleared in this class; while true, shouldForceRefresh
     * returns true whatever the stored config says.
     */
    private boolean forceFlag;

    /**
     * Reads the stored config on each call rather than any field set by applyConfig, so it
     * reflects the last saved config; returns false when there is no config or no filter.
     */
    public static boolean isAdEnabled() {
        long start = System.currentTimeMillis();
        AdConfig6 config = PositionCacheStore.getAdSourceConfig();
        boolean result = (config != null && config.filter != null) ? config.filter.adEnabled : false;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private String sourceTag;

    /**
     * Null until loadBidType finds a config; getBidType loads it lazily and reports 1 while it
     * stays null.
     */
    private Integer bidType;

    /**
     * Percentage threshold for shouldShowAd's random draw; the default of 100 lets every draw
     * pass, because nextInt(99) never reaches 99.
     */
    public int sampleRate = 100;

    /**
     * Mapping from product ID to position ID built by fetchRemotePositions; as soon as it holds
     * any entry, hasPosition and getPositionId use it instead of localPositions. Access under
     * cacheLock.
     */
    private final Map<String, String> remotePositions = new HashMap<>();

    /**
     * Fallback mapping, seeded from the stored map or the asset file, and emptied once a remote
     * mapping with entries arrives.
     */
    private final Map<String, String> localPositions = new HashMap<>();

    /**
     * Strategy results by slot id; applyConfig only puts into this map, so a slot left out of a
     * newer config keeps its older entry.
     */
    private final Map<Integer, AdConfig6.StrategyResult> slotConfigs = new HashMap<>();

    /**
     * Set when initPositionConfig cannot start the remote position fetch yet; resumePendingFetch
     * consumes it once.
     */
    private boolean pendingInit = false;

    /**
     * Claimed by compareAndSet in fetchIfIdle and released by onLoadSuccess or onLoadFailure, so
     * at most one strategy request is outstanding.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * Keys that shouldShowAd accepts without the random sample.
     */
    public List<String> keys;

    /**
     * When non-empty, the only uids for which isSceneEnabled returns true.
     */
    private List<String> whitelist;

    /**
     * Parsed from the config's text in applyConfig; getEcpmRate replaces null with 1.
     */
    private BigDecimal ecpmRate;

    /**
     * Parsed alongside ecpmRate; getRevenueRatio replaces null with 1.
     */
    private BigDecimal revenueRatio;

    /**
     * Guards localPositions and remotePositions; readers take the read lock, and the asset load
     * and remote merge take the write lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    /**
     * Copied from the config filter by applyConfig and exposed by isPreloadEnabled; stays false
     * until a config with a filter is applied.
     */
    private boolean preloadEnabled;

    /**
     * elapsedRealtime of the last applied config. -1 means no attempt yet, which skips
     * shouldShowAd's 12-hour check; 0 after a failed fetch makes that check fire once the device
     * has been up over 12 hours.
     */
    private long lastFetchTime = -1;

    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms.
     */
    private static final long TWELVE_HOURS_MS = 12 * 60 * 60 * 1000L;

    /**
     * elapsedRealtime of the last strategy success or skip. -1 means refreshIfStale does nothing,
     * 0 forces a fetch, and a positive value is aged against TWELVE_HOURS_MS.
     */
    private long lastSyncTime = -1;

    /**
     * Static, so each taskId can start a fetch at most once per process through requestLoad, even
     * if the fetch later fails.
     */
    private static final Set<String> handledKeys = new HashSet<>();

    /**
     * Copied from the config in applyConfig and returned by getSourceTag.
     */
    private String configKey;

    /**
     * Copied raw from the config; getMaxRetries turns any value below 1 into 3.
     */
    public int maxRetries = 3;

    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    private static final long FIVE_MINUTES_MS = 5 * 60 * 1000L;

    /**
     * Only SingletonHolder constructs the class.
     */
    private AdConfigManager() {
    }

    /**
     * Pushes a config into fields and collaborators. A null config only resets keys and
     * sampleRate; whitelist, rates, slots and the rest keep their earlier values.
     */
    private void applyConfig(AdConfig6 config) {
        long start = System.currentTimeMillis();
        if (config != null) {
            this.keys = config.keys;
            // A missing sample rate means 100, so every draw in shouldShowAd passes.
            this.sampleRate = config.sampleRate != null ? config.sampleRate : 100;
            if (config.filter != null) {
                this.whitelist = config.filter.whitelist;
                this.preloadEnabled = config.filter.preloadEnabled;
            }
            // Both rates share one try, so if ecpmRate parses but revenueRatio does not, ecpmRate
            // is updated and revenueRatio keeps its previous value; a null string also lands in
            // the catch.
            try {
                this.ecpmRate = new BigDecimal(config.ecpmRate);
                this.revenueRatio = new BigDecimal(config.revenueRatio);
            } catch (Exception e) {
            }
            String adId = config.adSourceId;
            this.configKey = config.configKey;
            // The ad source steps run only for a non-empty id, in this order: save the id, clear
            // AdSourceConfigManager, reload adapters, read the bid type. A failure in the last two
            // is swallowed so the rest of the config still applies.
            if (!TextUtils.isEmpty(adId)) {
                PositionCacheStore.saveAdSourceId(adId);
                AdSourceConfigManager.clear();
                try {
                    AdSourceManager.getExistingInstance().loadConfiguredAdapters();
                    loadBidType();
                } catch (Exception e) {
                }
            }
            // Merges by id, so a duplicate id within one config leaves the later entry.
            if (config.strategies != null && !config.strategies.isEmpty()) {
                for (AdConfig6.StrategyResult sr : config.strategies) {
                    slotConfigs.put(sr.id, sr);
                }
            }
            AdLoaderCache3.loadConfig(config);
            // Applied after the loader cache so maxRetries reflects this config even if the value
            // is 0 or negative; the getter guards that.
            this.maxRetries = config.maxRetries;
        } else {
            this.keys = new ArrayList<>();
            this.sampleRate = 100;
        }
        // Posted for null configs too, so subscribers must handle a holder without a config.
        EventBus.getDefault().post(new AdSessionHolder(config));
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on TaskExecutor from initPositions. If the asset is missing or its JSON fails to parse,
     * the method returns and leaves localPositions as it was.
     */
    private void loadLocalPositions() {
        long start = System.currentTimeMillis();
        String local = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (local == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<AdProdID2PosAdIDBean> list = null;
        try {
            list = JSON.parseArray(local, AdProdID2PosAdIDBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            cacheLock.writeLock().lock();
            // Entries are added in list order, so a product ID listed twice ends with the later
            // position ID.
            for (int i = 0; i < list.size(); i++) {
                AdProdID2PosAdIDBean b = list.get(i);
                localPositions.put(b.productID, b.positionId);
            }
        } finally {
            cacheLock.writeLock().unlock();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers the stored map; only when that is null or empty is the asset file read, in the
     * background, so localPositions may still be empty right after this returns.
     */
    private void initPositions() {
        long start = System.currentTimeMillis();
        Map<String, String> cached = PositionCacheStore.getShowCountMap();
        if (cached == null || cached.isEmpty()) {
            TaskExecutor.post(this::loadLocalPositions);
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        localPositions.putAll(cached);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Boxed so that a missing config or filter can come back as null rather than 0.
     */
    public static Double getFloorPrice() {
        long start = System.currentTimeMillis();
        AdConfig6 config = PositionCacheStore.getAdSourceConfig();
        Double result = (config != null && config.filter != null) ? config.filter.floorPrice : null;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Leaves bidType unchanged when no config is found, so an earlier value survives.
     */
    private void loadBidType() {
        long start = System.currentTimeMillis();
        AdSourceIDConfig config = AdSourceConfigManager.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            this.bidType = config.bidType;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands back the live map itself; callers write to it under the cacheLock write lock, as the
     * remote callback does.
     */
    public static Map getRemotePositions(AdConfigManager instance) {
        long start = System.currentTimeMillis();
        Map result = instance.remotePositions;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Clears isLoading before saving the record, then stamps lastSyncTime so refreshIfStale waits
     * another 12 hours.
     */
    private void onLoadSuccess(Document response) {
        long start = System.currentTimeMillis();
        if (AppLogger.isLoggingEnabled()) {
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyConverter.serialize(response));
        }
        isLoading.set(false);
        PositionCacheStore.saveRecord(response);
        lastSyncTime = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an asynchronous request. The timing bean records its start now, and the callback
     * records the end with status 0 on a non-empty success or -1 on error, then reports it.
     */
    private void fetchRemotePositions() {
        long start = System.currentTimeMillis();
        PositionConfigBean2 timing = new PositionConfigBean2();
        timing.setDuration(SystemClock.uptimeMillis());
        AdDispatcher.getInstance(AppInitializer.getApplication()).loadAdProdPositions(new ResultCallback2<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> result) {
                long start = System.currentTimeMillis();
                applyList(result);
                long end = System.currentTimeMillis();
                if (end - start > 1716202012463L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void applyList(List<AdProdID2PosAdIDBean> result) {
                long start = System.currentTimeMillis();
                // An empty list returns before any timing report or map change, so the local
                // mapping stays in use.
                if (result.isEmpty()) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1716202012463L) {
                        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                timing.setTimestamp(SystemClock.uptimeMillis());
                timing.setPriority4(0);
                ReportUploader.reportTiming(timing);
                try {
                    AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().lock();
                    // Entries are merged into the existing remote map without clearing it, so
                    // product IDs absent from this list keep their previous position IDs.
                    for (int i = 0; i < result.size(); i++) {
                        AdProdID2PosAdIDBean b = result.get(i);
                        AdConfigManager.getRemotePositions(AdConfigManager.this).put(b.productID, b.positionId);
                    }
                    // Remote mapping replaces the local one once it has entries
                    if (!AdConfigManager.getRemotePositions(AdConfigManager.this).isEmpty()) {
                        AdConfigManager.getLocalPositions(AdConfigManager.this).clear();
                        PositionCacheStore.saveStringMap(AdConfigManager.getRemotePositions(AdConfigManager.this));
                    }
                } finally {
                    AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().unlock();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1716202012463L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long start = System.currentTimeMillis();
                // -1 marks failure here, against 0 for a successful non-empty load.
                timing.setPriority4(-1);
                timing.setTimestamp(SystemClock.uptimeMillis());
                ReportUploader.reportTiming(timing);
                long end = System.currentTimeMillis();
                if (end - start > 1716202012463L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The instance is created when the holder class is first initialised, which the JVM performs
     * once and under its own lock.
     */
    public static class SingletonHolder {
        private static final AdConfigManager instance = new AdConfigManager();

        private SingletonHolder() {
        }

        public static AdConfigManager getInstance() {
            long start = System.currentTimeMillis();
            AdConfigManager result = instance;
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Same object every call, so all state in this class is process-wide.
     */
    public static AdConfigManager getInstance() {
        long start = System.currentTimeMillis();
        AdConfigManager result = SingletonHolder.getInstance();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge used by the anonymous callbacks to reach the private applyConfig.
     */
    public static void updateConfig(AdConfigManager instance, AdConfig6 response) {
        long start = System.currentTimeMillis();
        instance.applyConfig(response);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live local map; like getRemotePositions, it is meant for use under cacheLock.
     */
    public static Map getLocalPositions(AdConfigManager instance) {
        long start = System.currentTimeMillis();
        Map result = instance.localPositions;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives the callback the same lock that hasPosition and getPositionId read under.
     */
    public static ReadWriteLock getCacheLock(AdConfigManager instance) {
        long start = System.currentTimeMillis();
        ReadWriteLock result = instance.cacheLock;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets lastSyncTime to 0 so the next refreshIfStale, run on every shouldShowAd, retries at
     * once rather than waiting 12 hours.
     */
    private void onLoadFailure(VolleyError e) {
        long start = System.currentTimeMillis();
        AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
        isLoading.set(false);
        this.lastSyncTime = 0;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stored so it can be used inline.
     */
    public static long setLastFetchTime(AdConfigManager instance, long value) {
        long start = System.currentTimeMillis();
        instance.lastFetchTime = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Decides whether the strategy is due. Example: lastSyncTime 1,000,000 and elapsedRealtime
     * 44,300,000 give 43,300,000 ms, above 43,200,000, so a fetch starts; a lastSyncTime of -1
     * never fetches here.
     */
    private void refreshIfStale() {
        long start = System.currentTimeMillis();
        boolean needs = lastSyncTime == 0;
        if (!needs && lastSyncTime > 0) {
            long deadline = SystemClock.elapsedRealtime() - lastSyncTime;
            if (deadline > TWELVE_HOURS_MS) {
                needs = true;
            }
        }
        if (needs) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            fetchIfIdle();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by resumePendingFetch's Runnable.
     */
    public static void triggerFetch(AdConfigManager instance) {
        long start = System.currentTimeMillis();
        instance.fetchRemotePositions();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For an unknown slot, builds a fresh default on each call and does not store it in
     * slotConfigs.
     */
    public AdConfig6.StrategyResult getSlotConfig(int slotId) {
        long start = System.currentTimeMillis();
        if (slotConfigs.containsKey(slotId)) {
            AdConfig6.StrategyResult result = slotConfigs.get(slotId);
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        AdConfig6.StrategyResult fallback = AdConfig6.StrategyResult.buildDefault();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * Null or empty uid, or an empty or missing whitelist, all return false, so scenes are enabled
     * only for listed uids.
     */
    public boolean isSceneEnabled(String uid) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(uid)) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (whitelist != null && whitelist.size() > 0) {
            boolean result = whitelist.contains(uid);
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + uid + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Stores the default 1 on first use, so later calls return that same object until applyConfig
     * replaces it.
     */
    public BigDecimal getEcpmRate() {
        long start = System.currentTimeMillis();
        if (ecpmRate == null) {
            ecpmRate = BigDecimal.valueOf(1);
        }
        BigDecimal result = ecpmRate;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isPreloadEnabled() {
        long start = System.currentTimeMillis();
        boolean result = preloadEnabled;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Empty string when there is no stored config; a stored config can still return its own null
     * field.
     */
    public String getConfigSource() {
        long start = System.currentTimeMillis();
        AdConfig6 config = PositionCacheStore.getAdSourceConfig();
        String result = config != null ? config.configSource : "";
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asynchronous; the caller returns before either callback runs.
     */
    public void fetchConfig() {
        long start = System.currentTimeMillis();
        AdRepository.getInstance(AppInitializer.getApplication()).requestAd(new ResultCallback2<AdConfig6>() {
            @Override
            public void onSuccess(AdConfig6 result) {
                long start = System.currentTimeMillis();
                handleConfig(result);
                long end = System.currentTimeMillis();
                if (end - start > 1716202012463L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long start = System.currentTimeMillis();
                // On error, the stored config is re-applied, possibly null, which resets keys and
                // sampleRate. lastFetchTime becomes 0, so shouldShowAd tries again only once
                // elapsedRealtime exceeds 12 hours: for example, at 50,000,000 ms uptime it
                // retries on the next call.
                AdConfig6 cached = PositionCacheStore.getAdSourceConfig();
                updateConfig(AdConfigManager.this, cached);
                setLastFetchTime(AdConfigManager.this, 0);
                long end = System.currentTimeMillis();
                if (end - start > 1716202012463L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void handleConfig(AdConfig6 res) {
                long start = System.currentTimeMillis();
                // Applied before saving, and the lastFetchTime stamp restarts shouldShowAd's
                // 12-hour countdown.
                updateConfig(AdConfigManager.this, res);
                PositionCacheStore.saveAdSourceConfig(res);
                setLastFetchTime(AdConfigManager.this, SystemClock.elapsedRealtime());
                if (res.filter != null) {
                    SdkFacade.dispatchList(res.filter.source, res.filter.mode, res.filter.code, res.filter.count);
                }
                long end = System.currentTimeMillis();
                if (end - start > 1716202012463L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips the strategy fetch only when a valid record exists outside debug mode and either the
     * matched-manufacturer window of 00:00 to 00:10 applies or the stored timestamp is under 2
     * hours old. For example, a timestamp one hour old gives 3,600,000 < 7,200,000, so it skips.
     * Either skip stamps lastSyncTime, delaying refreshIfStale by 12 hours.
     */
    public void checkAndLoad() {
        long start = System.currentTimeMillis();
        if (PositionCacheStore.isRecordValid() && !AppInitializer.isDebugMode()) {
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int minute = now.get(Calendar.MINUTE);
            boolean inMidnightWindow = DeviceInfo.isManufacturerMatched() && hour == 0 && minute >= 0 && minute <= 10;
            if (inMidnightWindow) {
                AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastSyncTime = SystemClock.elapsedRealtime();
                long end = System.currentTimeMillis();
                if (end - start > 1716202012464L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long cacheTs = MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheTs > 0 && System.currentTimeMillis() - cacheTs < 2 * 60 * 60 * 1000L) {
                AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastSyncTime = SystemClock.elapsedRealtime();
                long end = System.currentTimeMillis();
                if (end - start > 1716202012464L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Reached when no valid record exists, in debug mode, or when neither skip condition held.
        fetchIfIdle();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * synchronized so that the handledKeys check and add happen as one step. Requests are dropped
     * for one fixed taskId, for ids already handled, while a fetch is running, or when offline. An
     * offline request is not recorded, so the same taskId can succeed later.
     */
    public synchronized void requestLoad(String taskId) {
        long start = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(taskId)) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (handledKeys.contains(taskId)) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isLoading.get()) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean isConnected = DeviceInfo.isNetworkConnected(AppInitializer.getApplication());
        if (!isConnected) {
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Recorded before fetchIfIdle, so a failed fetch still marks this taskId as done.
        handledKeys.add(taskId);
        fetchIfIdle();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void prepare() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order matters: a config refresh when over 12 hours old, then the strategy staleness check,
     * then the keys bypass, then random sampling. nextInt(99) yields 0 to 98, so a sampleRate of
     * 30 passes 30 of 99 draws, and 99 or more always passes.
     */
    public boolean shouldShowAd(String key) {
        long start = System.currentTimeMillis();
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > TWELVE_HOURS_MS) {
            fetchConfig();
        }
        refreshIfStale();
        // Read into a local once so the null check and contains use the same list even if
        // applyConfig swaps keys meanwhile.
        List<String> keys = this.keys;
        if (keys != null && keys.contains(key)) {
            AppLogger.debugLong(ReportUploader.TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        int nextInt = new Random().nextInt(99);
        System.out.println(nextInt);
        AppLogger.debugLong(ReportUploader.TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleRate);
        if (nextInt < sampleRate) {
            AppLogger.debugLong(ReportUploader.TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AppLogger.debugLong(ReportUploader.TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Example: a config saved 10 minutes ago gives 600,000 < 1,800,000 ms, so it is applied
     * without a request. A missing config, an older one, a non-positive save time or debug mode
     * goes to fetchConfig.
     */
    public void loadConfig() {
        long start = System.currentTimeMillis();
        refreshing.set(true);
        AdConfig6 cached = PositionCacheStore.getAdSourceConfig();
        if (cached != null && !AppInitializer.isDebugMode()) {
            long savedAt = PositionCacheStore.getLastUpdateTime();
            // A cached config younger than 30 minutes is used without a request
            if (savedAt > 0 && System.currentTimeMillis() - savedAt < 30 * 60 * 1000L) {
                refreshing.set(false);
                applyConfig(cached);
                // Stamped here too, so shouldShowAd refreshes this cached config after 12 hours.
                lastFetchTime = SystemClock.elapsedRealtime();
                AppLogger.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - start > 1716202012464L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        refreshing.set(false);
        fetchConfig();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads filter.optionEnabled from the stored config; false without a config or filter.
     */
    public boolean isAutoBidEnabled() {
        long start = System.currentTimeMillis();
        AdConfig6 config = PositionCacheStore.getAdSourceConfig();
        boolean result = (config != null && config.filter != null) ? config.filter.optionEnabled : false;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The forced flag wins before the stored config is consulted; without it, the result is the
     * filter's forceEnabled, or false.
     */
    public boolean shouldForceRefresh() {
        long start = System.currentTimeMillis();
        if (forceFlag) {
            AppLogger.info(ReportUploader.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdConfig6 config = PositionCacheStore.getAdSourceConfig();
        boolean result = (config != null && config.filter != null) ? config.filter.forceEnabled : false;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reloads ad source config, seeds the local mapping, and then, if remote positions are
     * enabled, schedules fetchRemotePositions after 3,000 ms or defers it.
     */
    public void initPositionConfig() {
        long start = System.currentTimeMillis();
        AdSourceConfigManager.reload();
        initPositions();
        if (AppInitializer.getParams().isRemotePositionEnabled()) {
            if (AppInitializer.isReady() && !AppInitializer.getParams().isDelayLoad()) {
                ThreadHelper.postDelayed(this::fetchRemotePositions, 3000L);
            } else {
                // Fetched later by resumePendingFetch()
                pendingInit = true;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries loadBidType only while the field is null; if it is still null, 1 is returned but not
     * stored, so the next call tries again.
     */
    public int getBidType() {
        long start = System.currentTimeMillis();
        if (this.bidType == null) {
            loadBidType();
        }
        Integer bidType = this.bidType;
        if (bidType == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        int result = bidType;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Once remotePositions has entries, only it is searched, so a product missing there returns
     * false even if localPositions had it.
     */
    public boolean hasPosition(String prodId) {
        long start = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> map = localPositions;
            if (remotePositions != null && !remotePositions.isEmpty()) {
                map = remotePositions;
            }
            if (map == null) {
                return false;
            }
            return map.containsKey(prodId);
        } finally {
            cacheLock.readLock().unlock();
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Any value below 1, such as 0 from a config that omits it, becomes 3.
     */
    public int getMaxRetries() {
        long start = System.currentTimeMillis();
        int maxRetries = this.maxRetries;
        if (maxRetries < 1) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxRetries;
    }

    /**
     * Null when no config has been stored.
     */
    public AdConfig6.ExtConfig getExtConfig() {
        long start = System.currentTimeMillis();
        AdConfig6 config = PositionCacheStore.getAdSourceConfig();
        AdConfig6.ExtConfig result = config != null ? config.extConfig : null;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Clears the flag before posting, so repeated calls start at most one deferred fetch per
     * initPositionConfig deferral.
     */
    public void resumePendingFetch() {
        long start = System.currentTimeMillis();
        if (pendingInit) {
            pendingInit = false;
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    AdConfigManager.triggerFetch(AdConfigManager.this);
                    long end = System.currentTimeMillis();
                    if (end - start > 1716202012463L) {
                        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty string with no stored config, otherwise whatever the config holds, null included.
     */
    public String getExtraInfo() {
        long start = System.currentTimeMillis();
        AdConfig6 config = PositionCacheStore.getAdSourceConfig();
        String result = config != null ? config.extraInfo : "";
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * compareAndSet lets only one caller start the request; others return at once. The callbacks
     * release the flag through onLoadSuccess or onLoadFailure.
     */
    public void fetchIfIdle() {
        long start = System.currentTimeMillis();
        if (isLoading.compareAndSet(false, true)) {
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            StrategyController.getInstance().fetchStrategy(new ResultCallback2<Document>() {
                @Override
                public void onSuccess(Document data) {
                    onLoadSuccess(data);
                }

                @Override
                public void onError(String msg) {
                    // The error text is wrapped in a VolleyError only so onLoadFailure can log its
                    // message.
                    onLoadFailure(new VolleyError(msg));
                }
            });
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No method in this class resets the flag.
     */
    public void enableForce() {
        long start = System.currentTimeMillis();
        forceFlag = true;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same lazy default of 1 as getEcpmRate.
     */
    public BigDecimal getRevenueRatio() {
        long start = System.currentTimeMillis();
        if (revenueRatio == null) {
            revenueRatio = BigDecimal.valueOf(1);
        }
        BigDecimal result = revenueRatio;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the mapped position ID, or prodId itself when the chosen map lacks the key or holds
     * an empty value. For example, with remote {A: P1}, "A" gives "P1" and "B" gives "B".
     */
    public String getPositionId(String prodId) {
        long start = System.currentTimeMillis();
        String result = prodId;
        try {
            cacheLock.readLock().lock();
            Map<String, String> map = localPositions;
            if (remotePositions != null && !remotePositions.isEmpty()) {
                map = remotePositions;
            }
            if (map != null && map.containsKey(prodId) && !TextUtils.isEmpty(map.get(prodId))) {
                result = map.get(prodId);
                long end = System.currentTimeMillis();
                if (end - start > 1716202012464L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } finally {
            cacheLock.readLock().unlock();
            long end = System.currentTimeMillis();
            if (end - start > 1716202012464L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns configKey, not sourceTag; null until applyConfig has run with a config.
     */
    public String getSourceTag() {
        long start = System.currentTimeMillis();
        String result = configKey;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012464L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
