/*
 * Deduplicates ad preload requests per placement id on one background thread. requestPreload hands
 * each request to preloadAd, which reports through the callback: true when an earlier request
 * already covers the placement, false when this request is the one that starts tracking. State
 * lives in two shared structures. A per-placement map goes from a leading request key to the keys
 * queued behind it. A list holds placement ids whose not-yet-loaded requests are in flight.
 * Listeners attached to the controller clear these entries when a load succeeds or fails, and a
 * holder class supplies the shared instance.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 广告预加载缓存管理器
 * 管理广告的预加载逻辑
 */
public class AdPreloadCache {

    // 按广告位记录的请求映射表（去重）
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>>> adRequestsByPlacement = new ConcurrentHashMap<>();

    // 正在加载中的广告位ID列表
    private final CopyOnWriteArrayList<String> loadedPlacements = new CopyOnWriteArrayList<>();

    // 预加载线程池
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 获取已缓存的广告配置列表
     * @param config 广告配置
     * @return 缓存的配置列表
     */
    private List<AdRequestKey> findCachedAds(AdController config) {
        // Returns the follower list of the first inner entry whose list is non-null. Returns null
        // when the placement id is null or unknown, or the placement's map is empty. preloadAd
        // adds an inner key only after finding the map empty, which keeps the map to a single
        // leader entry.
        String placementId = config.getAdId();
        if (placementId == null) {
            return null;
        }

        // containsKey and get are separate steps, so a listener can remove the entry in between;
        // the null check below covers that gap.
        if (adRequestsByPlacement.containsKey(placementId)) {
            ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> adMap = adRequestsByPlacement.get(placementId);
            if (adMap == null || adMap.isEmpty()) {
                return null;
            }

            for (AdRequestKey adKey : adMap.keySet()) {
                CopyOnWriteArrayList<AdRequestKey> cachedList = adMap.get(adKey);
                if (cachedList != null) {
                    return cachedList;
                }
            }
        }
        return null;
    }

    /**
     * 获取广告请求映射表
     */
    public static ConcurrentHashMap getRequestMap(AdPreloadCache manager) {
        // Static bridge that lets the anonymous listeners reach the private map; it hands out the
        // live map, so removals through it change the cache itself.
        return manager.adRequestsByPlacement;
    }

    /**
     * 获取单例实例
     */
    public static AdPreloadCache getInstance() {
        // The holder's static field is built when the holder class is first initialized, which the
        // JVM does on the first call here, giving lazy one-time creation.
        return CacheInstanceHolder.getInstance();
    }

    /**
     * 获取加载中的广告位列表
     */
    public static CopyOnWriteArrayList getLoadedPlacements(AdPreloadCache manager) {
        return manager.loadedPlacements;
    }

    /**
     * 执行缓存查找
     */
    public static List lookupCachedAds(AdPreloadCache manager, AdController config) {
        // Used by the listeners to find the followers queued behind a leader before the placement
        // entry is dropped.
        return manager.findCachedAds(config);
    }

    /**
     * 执行广告预加载
     * @param config 广告配置
     * @param callback 预加载结果回调
     */
    private void preloadAd(AdController config, ValueCallback2<Boolean> callback) {
        String placementId = config.getAdId();
        // TextUtils.isEmpty treats null and "" alike, so both end with false before any key is
        // created.
        if (TextUtils.isEmpty(placementId)) {
            callback.onResult(false);
            return;
        }

        // 创建请求键
        AdRequestKey requestKey = new AdRequestKey();
        // The key's equals and hashCode delegate to its controller, so the controller must be set
        // before the key goes into any map; a key without one would throw on hashing.
        AdRequestKey.setAdConfig(requestKey, config);

        // 检查广告是否已经加载
        if (config.isLoaded()) {
            // A not-loaded request for this placement is still in flight, so this request is
            // reported as covered and nothing else is registered.
            if (loadedPlacements.contains(placementId)) {
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String logMsg = config.getAdId() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                callback.onResult(true);
                return;
            }

            // 检查是否已有缓存的请求
            ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> adMap;
            if (adRequestsByPlacement.containsKey(placementId)) {
                adMap = adRequestsByPlacement.get(placementId);
                // The entry may have been removed between containsKey and get; a fresh map is used
                // in its place.
                if (adMap == null) {
                    adMap = new ConcurrentHashMap<>();
                }
            } else {
                adMap = new ConcurrentHashMap<>();
                adRequestsByPlacement.put(placementId, adMap);
            }

            // A non-empty map means a leader for this placement is still pending, so this request
            // counts as covered (true) and attaches no listener.
            if (!adMap.isEmpty()) {
                callback.onResult(true);
                return;
            }

            // Registers this request as the placement's leader with an empty follower list; the
            // not-loaded branch below appends followers to it.
            adMap.put(requestKey, new CopyOnWriteArrayList<>());

            // The key's controller is the same object as config. Whichever way the load ends, the
            // listener pauses each queued follower's controller and drops the whole placement
            // entry, so the next request starts a new leader.
            AdRequestKey.getAdConfig(requestKey).addListener(new AdLoadListener(config) {
                @Override
                public void onAdFailed(String error) {
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    String logMsg = config.getAdId() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );

                    // Null means the entry is already gone, so there is nothing to pause or
                    // remove.
                    List cachedList = AdPreloadCache.lookupCachedAds(AdPreloadCache.this, config);
                    if (cachedList == null) return;

                    for (AdRequestKey key : (List<AdRequestKey>) cachedList) {
                        AdController cfg = AdRequestKey.getAdConfig(key);
                        cfg.pause();
                    }
                    // Removing by placement id discards the leader and all its followers in one
                    // step.
                    AdPreloadCache.getRequestMap(AdPreloadCache.this).remove(config.getAdId());
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    String logMsg = config.getAdId() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );

                    List cachedList = AdPreloadCache.lookupCachedAds(AdPreloadCache.this, config);
                    if (cachedList == null) return;

                    for (AdRequestKey key : (List<AdRequestKey>) cachedList) {
                        AdController cfg = AdRequestKey.getAdConfig(key);
                        cfg.pause();
                    }
                    AdPreloadCache.getRequestMap(AdPreloadCache.this).remove(config.getAdId());
                }
            });

            // false tells the caller this request became the leader rather than joining an
            // existing one.
            callback.onResult(false);
            return;
        }

        // 广告尚未加载，检查缓存
        if (adRequestsByPlacement.containsKey(placementId)) {
            // Example: placement "p" has leader K1 with []. A not-loaded request K2 turns the list
            // into [K2] and reports true. When K1's listener fires, K2's controller is paused and
            // "p" is removed.
            ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> adMap = adRequestsByPlacement.get(placementId);
            if (adMap != null && !adMap.isEmpty()) {
                for (AdRequestKey key : adMap.keySet()) {
                    CopyOnWriteArrayList<AdRequestKey> existingList = adMap.get(key);
                    // Stores a new list under the key so later lookups and the listener see the
                    // same follower list.
                    if (existingList == null) {
                        existingList = new CopyOnWriteArrayList<>();
                        adMap.put(key, existingList);
                    }
                    // CopyOnWriteArrayList lets this add run while a listener iterates the same
                    // list without a ConcurrentModificationException.
                    existingList.add(requestKey);
                    callback.onResult(true);
                    // Returning inside the loop means only the first inner key receives the
                    // follower.
                    return;
                }
            }
        }

        // No leader exists, so the placement is tracked as in flight until its load ends either
        // way; nothing is put into the request map on this path.
        AdRequestKey.getAdConfig(requestKey).addListener(new AdLoadListener(config) {
            @Override
            public void onAdFailed(String error) {
                AdPreloadCache.getLoadedPlacements(AdPreloadCache.this).remove(placementId);
            }

            @Override
            public void onAdLoaded() {
                AdPreloadCache.getLoadedPlacements(AdPreloadCache.this).remove(placementId);
            }
        });

        // Repeated not-loaded requests for "p" with no leader add "p" once per request, giving
        // ["p","p"]; each listener's remove(Object) takes out one occurrence.
        loadedPlacements.add(placementId);
        callback.onResult(false);
    }

    /**
     * 请求预加载广告
     * @param config 广告配置
     * @param callback 预加载结果回调
     */
    public void requestPreload(AdController config, ValueCallback2<Boolean> callback) {
        // The single-thread executor runs preloadAd calls one at a time, so two requests'
        // check-then-put steps cannot interleave. The callback runs on that executor thread.
        executor.execute(() -> preloadAd(config, callback));
    }

    /**
     * 广告请求键（用于去重）
     */
    public static class AdRequestKey {
        private AdController adConfig;

        /**
         * 构造函数
         */
        private AdRequestKey() {
        }

        /**
         * 设置广告配置
         */
        public static AdController setAdConfig(AdRequestKey instance, AdController config) {
            instance.adConfig = config;
            return config;
        }

        /**
         * 获取广告配置
         */
        public static AdController getAdConfig(AdRequestKey instance) {
            return instance.adConfig;
        }

        /**
         * 判断两个请求键是否相等（基于广告配置相等）
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdRequestKey)) {
                return false;
            }
            AdRequestKey other = (AdRequestKey) obj;
            // Throws NullPointerException if this key has no controller; two keys with equal
            // controllers count as the same map key.
            return this.adConfig.equals(other.adConfig);
        }

        /**
         * 返回哈希码（基于广告配置）
         */
        @Override
        public int hashCode() {
            // Matches equals, so keys whose controllers are equal land in the same hash bucket.
            return this.adConfig.hashCode();
        }
    }

    /**
     * 单例持有者（懒加载）
     */
    public static class CacheInstanceHolder {
        private static final AdPreloadCache instance = new AdPreloadCache();

        private CacheInstanceHolder() {
        }

        public static AdPreloadCache getInstance() {
            return instance;
        }
    }

    /**
     * 广告加载监听器
     */
    public static class AdLoadListener extends NoOpAdListener {
        /**
         * The controller this listener was created for; the anonymous subclasses in preloadAd
         * override the load callbacks.
         */
        public final AdController config;

        /**
         * 构造函数
         */
        public AdLoadListener(AdController config) {
            this.config = config;
        }
    }

}
