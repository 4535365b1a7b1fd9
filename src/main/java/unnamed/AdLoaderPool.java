/*
 * Keeps pools of loaded ad loaders, one per placement key, and hands them back out to ad requests.
 * Each pool is a ConcurrentSkipListSet of LoaderEntry, so its iteration order comes from
 * LoaderEntry's own ordering. Loaders enter through addLoader or refillPool, which may cap the
 * pool with trimAndSort and renumber it with updatePositions. They leave through acquire or
 * acquireTwo, which first purge with removeExpired and then use pickBest to choose among
 * equal-price peers by scene, ad unit and start time. Expired removals are reported through
 * reportStatus, and logSelection may pass the loader and a replacement candidate to
 * AdLoaderUtils.loadAd. The shared state is the pools map and the disabled flag, and the Providers
 * holder supplies one shared instance of each factory.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Keeps cached ad loaders grouped by placement key.
 */
public abstract class AdLoaderPool {
    /**
     * Log tag for every AppLogger call that takes tag. The named constructor appends one more
     * decoded piece and the given name, so each named pool logs under its own tag.
     */
    public String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Maps a placement key to its pool. ConcurrentHashMap never stores null values, so a null from
     * get right after containsKey can only mean the key was removed in between. Pools are changed
     * in place everywhere except replaceWithout, which puts a new set under the key. After that,
     * any set reference a caller got earlier from getEntries or getAllPools no longer reflects the
     * pool.
     */
    public final Map<String, ConcurrentSkipListSet<LoaderEntry>> pools = new ConcurrentHashMap();
    /**
     * When true, trimAndSort returns at once, so pools can grow past the configured cap. No other
     * method reads this flag.
     */
    public boolean disabled = false;

    public AdLoaderPool() {}

    /**
     * Extends the default tag rather than replacing it, so the tag for a given name always starts
     * with the default prefix.
     */
    public AdLoaderPool(String name) {
        tag = tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
    }

    /**
     * Given an entry already picked as the best-priced one, looks for other usable entries with
     * exactly the same getEcpm. If there are any, it ranks them together with maxLoader by how
     * well they match the request's scene and ad unit, then by start time. The head of that
     * ranking is returned. acquire and acquireTwo both call this after their own filtering.
     */
    private LoaderEntry pickBest(
            AdConfig3 config3, LoaderEntry maxLoader, ConcurrentSkipListSet<LoaderEntry> pool) {
        long start = System.currentTimeMillis();

        // Result falls back to maxLoader itself in two cases: scene and unit are both empty, or no
        // equal-price peer survives the filters below.
        LoaderEntry result = maxLoader;
        String slot = config3.getSlot();
        String scene = config3.getScene();
        String unit = config3.getUnitId();
        // preload switches off the isEligibleLoader filter in the loop, and cacheUsable switches
        // on the AdLoaderCache3.isWithinTimeout filter.
        boolean preload = config3.isPreload();
        boolean cacheUsable = config3.isCacheEnabled();

        // 只有scene和adunit都为空的情况无须进入，直接返回
        if (!TextUtils.isEmpty(scene) || !TextUtils.isEmpty(unit)) {
            // Starts empty. maxLoader is inserted only when the first equal-price peer is found,
            // so an empty list after the loop means maxLoader has no competitors.
            List<LoaderEntry> list = new ArrayList<LoaderEntry>();

            // 从同价格的加载器中挑选
            double maxEcpm = maxLoader.loader.getEcpm();
            // Walks the whole pool in set order from its first element, not just the entries after
            // maxLoader. The filters that follow mirror the ones acquire applies before it calls
            // this method.
            for (LoaderEntry entry : pool) {
                //特殊处理，防止后续读取广告为空
                AdLoader adLoader = entry.loader;
                // Entries without a loader are passed over, so the getEcpm and getSceneId calls
                // later never see null.
                if (adLoader == null) {
                    continue;
                }
                // 如果广告已展示或者过期就跳过这个
                if (entry.isExpired() || adLoader.isShown()) {
                    // Entries for which isExpired or isShown returns true are never candidates,
                    // even at the same price.
                    continue;
                }

                // 跳过已经选定的
                if (entry == maxLoader) {
                    // maxLoader is compared by reference and is added separately at the front of
                    // the list, so it must not be added a second time here.
                    continue;
                }

                if (!preload) {
                    // Outside preload, when isConfigEnabled is true, loaders accepted by
                    // isEligibleLoader (cache mode 0 and not direct cache) are left out and only
                    // logged. acquire applies the same rule to the entry it passes in.
                    if (isConfigEnabled() && isEligibleLoader(adLoader)) {
                        AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slot +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                (adLoader.getRuleConfig() == null ? "" : adLoader.getRuleConfig().getAdPositionId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                }

                // 暂时不缓存的内容跳过这个
                if (cacheUsable && AdLoaderCache3.isWithinTimeout(adLoader)) {
                    // Loaders still inside the AdLoaderCache3 timeout are skipped when cache use
                    // is on. maxLoader itself is not checked here; acquire checks whichever loader
                    // comes back.
                    continue;
                }

                // Prices are compared with exact double equality. A peer at 5.0 joins a maxLoader
                // at 5.0, but 4.999 does not.
                if (maxEcpm == adLoader.getEcpm()) {
                    if (list.size() == 0) {
                        // Example: maxLoader at 5.0, with peers B at 5.0, C at 5.0, then D at 4.0
                        // in set order. The list becomes [maxLoader, B, C], and D stops the scan.
                        list.add(maxLoader);
                    }
                    list.add(entry);
                } else {
                    // The first usable entry with a different price ends the scan. An entry at
                    // maxEcpm that sits after such an entry in set order is never considered.
                    break;
                }
            }
            if (list.size() > 0) {
                // Ranking rules. An entry whose getSceneId equals the requested scene comes first.
                // Among entries that both match or both fail on scene, an entry whose getAdUnitId
                // equals the requested unit comes next. Remaining ties go to the lower
                // getStartTime. Example with scene s1 and unit u1: A (scene s1, start 200), B
                // (unit u1, start 50) and C (no match, start 10) sort as A, B, C.
                Collections.sort(list, (o1, o2) -> {
                    long startTime = System.currentTimeMillis();

                    // 都匹配就谁先来用谁
                    boolean first = o1.loader.getSceneId() == null ? false : o1.loader.getSceneId().equals(scene);
                    // A null scene id on a loader counts as no match, so loaders without scene ids
                    // can only win on ad unit or start time.
                    boolean second = o2.loader.getSceneId() == null ? false : o2.loader.getSceneId().equals(scene);

                    boolean equalsMark1 = o1.loader.getAdUnitId() == null ? false : o1.loader.getAdUnitId().equals(unit);
                    boolean equalsMark2 = o2.loader.getAdUnitId() == null ? false : o2.loader.getAdUnitId().equals(unit);

                    // Both loaders match the scene, so arrival order decides and the lower
                    // getStartTime sorts first.
                    if (first && second) {
                        int order;
                        if (o1.getStartTime() < o2.getStartTime()) {
                            order = -1;
                        } else
                            order = 1;

                        long endTime = System.currentTimeMillis();
                        long time = endTime - startTime;
                        if (time > 1716202012457l) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return order;
                    } else if (first) { // 第一个匹配第一个默认排序在前
                        long endTime = System.currentTimeMillis();
                        long time = endTime - startTime;
                        if (time > 1716202012457l) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return -1;
                    } else if (second) {    // 第二个匹配第二个默认排序在前
                        long endTime = System.currentTimeMillis();
                        long time = endTime - startTime;
                        if (time > 1716202012457l) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return 1;
                    } else {
                        // Neither loader matches the scene, so the ad unit match decides the same
                        // way, and start time is the last resort.
                        if (equalsMark1 && equalsMark2) {
                            int order;
                            if (o1.getStartTime() < o2.getStartTime()) {
                                order = -1;
                            } else
                                order = 1;

                            long endTime = System.currentTimeMillis();
                            long time = endTime - startTime;
                            if (time > 1716202012457l) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return order;
                        } else if (equalsMark1) { //第一个匹配第一个默认排序在前

                            long endTime = System.currentTimeMillis();
                            long time = endTime - startTime;
                            if (time > 1716202012457l) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return -1;
                        } else if (equalsMark2) { //第二个匹配第二个默认排序在前

                            long endTime = System.currentTimeMillis();
                            long time = endTime - startTime;
                            if (time > 1716202012457l) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return 1;
                        } else { //都没有匹配adunitId的就谁先来用谁
                            int order;
                            if (o1.getStartTime() < o2.getStartTime()) {
                                order = -1;
                            } else
                                order = 1;

                            long endTime = System.currentTimeMillis();
                            long time = endTime - startTime;
                            if (time > 1716202012457l) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return order;
                        }
                    }
                });

                // Logged after sorting, so the log shows the final ranking with the winner first.
                logCandidates(list, slot, scene, unit);

                // The head may still be maxLoader, which happens when it matches the request at
                // least as well as its peers.
                result = list.get(0);

                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slot + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.loader.getSceneId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + result.loader.getPositionId());
            } else {
                // Logged when no equal-price peer survived, so maxLoader is returned unchanged.
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slot +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoader.loader.getPositionId());
            }
        }

        long endTime = System.currentTimeMillis();
        long time = endTime - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Type 1 accepts only loaders whose isBidding is true. Every other type value, including 0 and
     * negatives, accepts only loaders whose isBidding is false. findBySourceId uses this to tell
     * the two kinds apart.
     */
    private boolean matchesType(AdLoader loader, int type) {
        long start = System.currentTimeMillis();

        boolean result = false;
        if (type == 1) {
            if (loader.isBidding()) {
                result = true;
            }

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012456l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        if (!loader.isBidding()) {
            result = true;
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Reads AdConfigManager.shouldForceRefresh on each call, so the answer follows the live
     * configuration. logSelection tests the same flag directly instead of calling this method.
     */
    public boolean isConfigEnabled() {
        long start = System.currentTimeMillis();

        boolean result = AdConfigManager.getInstance().shouldForceRefresh();

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Builds a new AdLoaderRegistry on every call and passes true as its second argument.
     * getNamedProvider, by contrast, returns the single shared instance held by Providers.
     */
    public static NamedProvider createNamedProvider(String processName) {
        long start = System.currentTimeMillis();

        AdLoaderRegistry result = new AdLoaderRegistry(processName, true);

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Builds a new AdCacheManager on every call, named by a decoded prefix followed by
     * processName. Instances made this way are separate from Providers.getPrimary.
     */
    public static AdLoaderCache4 createPrimaryFactory(String processName) {
        long start = System.currentTimeMillis();

        AdCacheManager result = new AdCacheManager(StringDecoder.decode(new byte[]{}, new byte[]{}) + processName);

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Builds a new DefaultLoaderCache on every call, named by a decoded prefix followed by
     * processName. Instances made this way are separate from the one Providers holds.
     */
    public static LoaderManager createSecondaryFactory(String processName) {
        long start = System.currentTimeMillis();

        DefaultLoaderCache result = new DefaultLoaderCache(StringDecoder.decode(new byte[]{}, new byte[]{}) + processName);

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the shared instance instead of building one, so every caller gets the same
     * AdLoaderRegistry created by Providers.
     */
    public static NamedProvider getNamedProvider() {
        long start = System.currentTimeMillis();

        NamedProvider result = Providers.getNamed();

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * There is no matching create method for the tertiary factory; this shared AdLoaderCache
     * instance is the only one handed out here.
     */
    public static AdLoaderCache2 getTertiaryFactory() {
        long start = System.currentTimeMillis();

        AdLoaderCache2 result = Providers.getTertiary();

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AdLoaderCache4 getPrimaryFactory() {
        long start = System.currentTimeMillis();

        AdLoaderCache4 result = Providers.getPrimary();

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static LoaderManager getSecondaryFactory() {
        long start = System.currentTimeMillis();

        LoaderManager result = Providers.getSecondary();

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Holder for the four shared factory instances. They are built when the JVM first initializes
     * Providers, which happens on the first call to one of its getters. The JVM serializes class
     * initialization, so every thread sees the same four objects.
     */
    public static class Providers {
        private static final AdLoaderCache4 primaryFactory = new AdCacheManager();
        private static final LoaderManager secondaryFactory = new DefaultLoaderCache();
        private static final AdLoaderCache2 tertiaryFactory = new AdLoaderCache();
        private static final NamedProvider namedProvider = new AdLoaderRegistry();

        /**
         * The private constructor means the class is used only through its static getters.
         */
        private Providers() {

        }

        public static AdLoaderCache4 getPrimary() {
            long start = System.currentTimeMillis();

            AdLoaderCache4 result = primaryFactory;

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012456l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        public static LoaderManager getSecondary() {
            long start = System.currentTimeMillis();

            LoaderManager result = secondaryFactory;

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012456l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        public static AdLoaderCache2 getTertiary() {
            long start = System.currentTimeMillis();

            AdLoaderCache2 result = tertiaryFactory;

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012456l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        public static NamedProvider getNamed() {
            long start = System.currentTimeMillis();

            NamedProvider result = namedProvider;

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012456l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Writes the ranked candidates from pickBest as a single info log entry. The header holds the
     * slot, scene and unit, and each candidate adds its scene id, ad unit id, position id, ad
     * platform, sort price and start time. getAdSource().getAdPlatform() is called on every
     * candidate, so each one needs a non-null getAdSource.
     */
    private void logCandidates(List<LoaderEntry> candidates, String ruleId, String scenceId, String adunitld) {
        long start = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(ruleId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(scenceId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(adunitld);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);

        // Candidates are written in list order, which is the order pickBest sorted them into.
        for (LoaderEntry entry : candidates) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.loader.getSceneId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getAdSource().getAdPlatform()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getSortEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.getStartTime()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // One AppLogger.info call for the whole message, so the ranking cannot be interleaved with
        // other log lines.
        AppLogger.info(tag, sb.toString());

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新缓存中每个加载器的缓存顺序
     */
    private void updatePositions(ConcurrentSkipListSet<LoaderEntry> pool, int defaultPositionIndex) {
        long start = System.currentTimeMillis();

        // A missing pool is ignored, so addLoader can call this without checking the pool first.
        if (pool == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Numbers entries one after another in set order, starting at defaultPositionIndex. With a
        // start of 1 and three entries, the indexes become 1, 2 and 3. The counter is local, so
        // the caller's value is unchanged.
        for (LoaderEntry entry : pool) {
            entry.loader.setPositionIndex(defaultPositionIndex++);
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 队列超过上限时淘汰过期和多余的加载器
     */
    private void trimAndSort(ConcurrentSkipListSet<LoaderEntry> pool, AdLoader bdSplashLoader) {
        long start = System.currentTimeMillis();

        // Capping is switched off entirely while disabled is set.
        if (disabled) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // With no entries there is nothing to cap, and pool.first() further down would throw on an
        // empty set.
        if (pool == null || pool.size() < 1) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // The reference loader is used only for its getRuleConfig().isProtected check when
        // evicting. If none is given, the loader of the pool's first entry is used.
        if (bdSplashLoader == null) {
            bdSplashLoader = pool.first().loader;
        }

        // The cap is read from AdConfigManager on each call, so a configuration change applies at
        // the next add or refill.
        int maxRetries = AdConfigManager.getInstance().getMaxRetries();

        // Nothing is checked or evicted until the pool holds more entries than the cap.
        if (pool.size() > maxRetries) {
            //只能是超过上限才走检查
            ConcurrentSkipListSet<LoaderEntry> newpool = new ConcurrentSkipListSet<LoaderEntry>();
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.size());

            // Taken before any eviction. Its loader is passed to logSelection as the replacement
            // candidate for every entry removed in this pass.
            LoaderEntry bestEntry = pool.first();

            // Holds only the eviction candidates: cached, not expired, cache mode 0 and not shown.
            // Entries outside that group go straight into newpool and survive.
            ArrayList<LoaderEntry> sortedList = new ArrayList<LoaderEntry>();
            for (LoaderEntry loaderEntry : pool) {
                AdLoader loader = loaderEntry.loader;
                // Loaders for which isCached is false are always kept. They are neither
                // expiry-checked nor counted against the cap.
                if (!loader.isCached()) {
                    newpool.add(loaderEntry);
                    continue;
                } else {
                    //补充的过期逻辑
                    if (loaderEntry.isExpired()) {
                        // Removing from the set while the for-each runs over it does not throw
                        // ConcurrentModificationException, because ConcurrentSkipListSet iterators
                        // are weakly consistent.
                        boolean removeResult = pool.remove(loaderEntry);
                        AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSceneId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removeResult
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(loaderEntry.hashCode()));

                        // Each expired removal is handed to logSelection, which may pass the
                        // loader and bestEntry's loader to AdLoaderUtils.loadAd.
                        logSelection(loader, bestEntry.loader);
                        continue;
                    }
                }

                // Only cache-mode-0 loaders that have not been shown compete for the capped slots.
                // Shown loaders and other cache modes are kept here.
                if (loader.getCacheMode() == 0 && !loader.isShown()) {
                    sortedList.add(loaderEntry);
                } else {
                    newpool.add(loaderEntry);
                }
            }

            // Orders candidates by getSortEcpm, highest first.
            Collections.sort(sortedList, (LoaderEntry o1, LoaderEntry o2) -> {
                long sortStartTime = System.currentTimeMillis();

                if (o1.loader.getSortEcpm() > o2.loader.getSortEcpm()) {
                    long sortEndTime = System.currentTimeMillis();
                    long time = sortEndTime - sortStartTime;
                    if (time > 1716202012457l) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return -1;
                } else if (o1.loader.getSortEcpm() < o2.loader.getSortEcpm()) {
                    long sortEndTime = System.currentTimeMillis();
                    long time = sortEndTime - sortStartTime;
                    if (time > 1716202012457l) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return 1;
                } else { //价格相同时，后加入的排在前面
                    // For equal prices, the entry with the larger getStartTime sorts first, so the
                    // newer loader wins. Example: two candidates at 30 with start times 100 and
                    // 200 come out as 200, then 100.
                    int result = o1.getStartTime() <= o2.getStartTime() ? 1 : -1;

                    long sortEndTime = System.currentTimeMillis();
                    long time = sortEndTime - sortStartTime;
                    if (time > 1716202012457l) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return result;
                }
            });

            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedList.size());

            // Example with a cap of 2 and candidates priced 50, 30 (start 200), 30 (start 100) and
            // 10. The first two kept are 50 and the newer 30. The other two are evicted unless
            // they are protected.
            if (sortedList.size() > maxRetries) {
                //排好序后保留前面的, 其余的淘汰
                int index = 0;
                // Recomputed for each entry past the cap, so one protected entry does not shield
                // the entries after it.
                boolean isInClickOrImpress = false;
                for (LoaderEntry loaderEntry : sortedList) {
                    index++;

                    // index is counted from 1, so exactly the first maxRetries entries of the
                    // sorted list are kept without further checks.
                    if (index <= maxRetries) {
                        newpool.add(loaderEntry);
                    }
                    else {
                        AdLoader loader = loaderEntry.loader;

                        PositionConfigBean.PositionConfigItem ruleConfig1 = bdSplashLoader.getRuleConfig();
                        PositionConfigBean.PositionConfigItem ruleConfig2 = loader.getRuleConfig();

                        // An entry past the cap is kept if the reference loader's rule config or
                        // its own rule config reports it as protected, or if its loader reports
                        // isShared.
                        isInClickOrImpress = ruleConfig1 != null && ruleConfig1.isProtected(loader) ||
                                ruleConfig2 != null && ruleConfig2.isProtected(loader) ||
                                loader.isShared();

                        //永远不过期或填充之后不过期的说明是防点击或防展现的加载器，排除掉
                        if (isInClickOrImpress) {
                            // Protected entries stay even though this leaves more than maxRetries
                            // candidates in the pool.
                            newpool.add(loaderEntry);
                            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSceneId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(loaderEntry.hashCode()));
                        } else {
                            // Unprotected overflow entries leave the pool right away. newpool
                            // never receives them.
                            boolean removeResult = pool.remove(loaderEntry);
                            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSceneId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removeResult
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(loaderEntry.hashCode()));

                            logSelection(loader, bestEntry.loader);
                        }
                    }
                }
            } else {
                //检查过一遍了直接全加回去
                newpool.addAll(sortedList);
            }

            // Evicted entries have already been removed from pool directly. The set is rebuilt
            // from newpool only when newpool is non-empty and its size differs from pool's, so an
            // empty newpool never wipes the pool.
            if (newpool.size() > 0 && newpool.size() != pool.size()) {
                //有变化才清理加入
                pool.clear();
                pool.addAll(newpool);
            }

            // Debug-only dump of the pool after trimming. Age is printed as
            // (SystemClock.elapsedRealtime() minus getStartTime) divided by 1000 with integer
            // division, so 125400 ms prints as 125.
            if (AppInitializer.isDebugMode()) {
                for (LoaderEntry loaderEntry : pool) {
                    AdLoader loader = loaderEntry.loader;
                    AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSceneId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(loaderEntry.hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getCacheMode() == 0)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - loaderEntry.getStartTime()) / 1000
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSortEcpm());
                }
            }
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回对应广告位的加载器信息set
     */
    public Set<LoaderEntry> getEntries(String placement, boolean trim) {
        long start = System.currentTimeMillis();

        // A null key returns null rather than an empty set, so callers must handle null.
        if (placement == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // An unknown key also returns null. A key that maps to an emptied set returns that empty
        // set.
        if (!pools.containsKey(placement)) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // This is the live set stored in pools, not a copy. Changes the caller makes to it change
        // the pool itself.
        ConcurrentSkipListSet<LoaderEntry> pool = pools.get(placement);

        // With trim set, expired and shown entries are purged through removeExpired before the set
        // is returned. That purge may report removals and call onEmptyPool.
        if (trim) {
            //非空才动态过滤更新一下状态，避免空列表调用一次过滤更新带来的CPU消耗
            if (pool != null && pool.size() > 0) {
                removeExpired(pool);
            }
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return pool;
    }

    /**
     * Same lookup as getEntries with trim set to false. It never purges and returns the live set
     * or null.
     */
    public Set<LoaderEntry> getEntries(
            String placement) {
        long start = System.currentTimeMillis();

        Set<LoaderEntry> result = getEntries(placement, false);

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * True only for a non-null loader whose getCacheMode is 0 and whose isDirectCache is false. A
     * null loader gives false. acquire, pickBest, hasMatching and countLoaders2 use this to leave
     * such loaders out under their own conditions.
     */
    public boolean isEligibleLoader(AdLoader loader) {
        long start = System.currentTimeMillis();

        boolean isDirectSend = false;
        if (loader != null) {
            isDirectSend = loader.getCacheMode() == 0 && !loader.isDirectCache();
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isDirectSend;
    }

    /**
     * Refill without a history set, so incoming loaders that were already shown are still added to
     * the pool.
     */
    public void refillPoolDefault(String placementId, Set<LoaderEntry> incomingSet) {
        long start = System.currentTimeMillis();

        refillPool(placementId, incomingSet, null);

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把新加载的加载器并入对应的广告池
     */
    public void refillPool(String placementId,
                           Set<LoaderEntry> incomingSet,
                           Set<LoaderEntry> history) {
        long start = System.currentTimeMillis();

        AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A null or empty incoming set is only logged. The pool is not created and trimAndSort
        // does not run.
        if (incomingSet == null || incomingSet.isEmpty()) {
            AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //已展示的加载器不保留
        for (LoaderEntry entry : incomingSet) {
            // Null elements are skipped only in this pass. The adds below receive the incoming set
            // as it is.
            if (entry == null) continue;

            // Shown loaders are recorded in the caller's history set, which is then used below to
            // keep them out of the pool.
            if (history != null && entry.loader.isShown()) {
                history.add(entry);
            }
        }

        AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + incomingSet.toString());

        // Creates and registers a pool for a placement seen for the first time, so the adds below
        // always have a target.
        ConcurrentSkipListSet<LoaderEntry> loaderSet = pools.get(placementId);
        if (loaderSet == null) {
            loaderSet = new ConcurrentSkipListSet<LoaderEntry>();
            pools.put(placementId, loaderSet);
        }

        // Example: history is an empty, non-null set and the incoming set is {A shown, B}. The
        // loop above put A into history, so this branch runs: B is added and A is only warned
        // about. With a null history, both A and B are added.
        if (history != null && history.size() != 0) {
            for (LoaderEntry entry : incomingSet) {
                if (!history.contains(entry)) {
                    loaderSet.add(entry);
                } else {
                    AppLogger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            // Without a history set, every incoming entry is added. Entries the set already orders
            // as equal are not duplicated.
            loaderSet.addAll(incomingSet);
        }

        //超出上限时裁剪
        AdLoader lastLoader = incomingSet.iterator().next().loader;
        // The reference loader for trimAndSort is taken from the first element that incomingSet's
        // iterator returns.
        trimAndSort(loaderSet, lastLoader);

        AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());

        // Empties the caller's set, which therefore must be modifiable. After this call the
        // entries live only in the pool.
        incomingSet.clear();

        AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + incomingSet.toString());

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by acquire and removeExpired when their removals leave a pool empty. The argument is
     * the getAdType of the last loader they visited. Here it does nothing besides timing, so
     * subclasses can override it to react to an emptied pool.
     */
    public void onEmptyPool(int defaultPositionIndex) {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除指定加载器
     */
    public void removeLoader(String placementId, AdLoader loaderInfo) {
        long start = System.currentTimeMillis();

        AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);

        // A null key is ignored, so nothing is removed.
        if (placementId == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012456l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (pools.containsKey(placementId)) {
            ConcurrentSkipListSet<LoaderEntry> pool = pools.get(placementId);

            if (AppInitializer.isDebugMode()) {
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
            }

            if (!pool.isEmpty()) {
                // ConcurrentSkipListSet.remove finds elements by their ordering, not by equals.
                // The fresh probe therefore matches a stored entry only if LoaderEntry's ordering
                // treats them as equal.
                LoaderEntry removeMedia = LoaderEntry.createNow(loaderInfo);

                boolean removeResult = pool.remove(removeMedia);

                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + removeResult);

                if (removeResult) {
                    AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loaderInfo.getRuleConfig() == null ? "" : loaderInfo.getRuleConfig().getAdPositionId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (AppInitializer.isDebugMode()) {
                        AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
                    }
                } else {
                    // When the probe matches nothing, the pool is rebuilt without the entry whose
                    // loader is the same object. The key then points to a new set.
                    replaceWithout(placementId, pool, removeMedia);

                    if (AppInitializer.isDebugMode()) {
                        // Reads the map again instead of using pool, because replaceWithout has
                        // just stored a new set under this key.
                        AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pools.get(placementId).toString());
                    }
                }
            }
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按加载器重建队列，去掉目标加载器
     */
    private void replaceWithout(
            String id, ConcurrentSkipListSet<LoaderEntry> pool, LoaderEntry target) {
        long start = System.currentTimeMillis();

        // Without a target, the pool and the map stay unchanged.
        if (target == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLogger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + target.loader.getPositionId());

        // A snapshot copy, so the search and the removal below do not touch the live set.
        List<LoaderEntry> tempList = new ArrayList<LoaderEntry>(pool);

        LoaderEntry removeRecord = null;
        for (LoaderEntry moreLoad : tempList) {
            // Matches by reference on the loader and ignores how LoaderEntry orders or compares.
            // Only the first such entry is removed.
            if (moreLoad.loader == target.loader) {
                removeRecord = moreLoad;
                break;
            }
        }

        if (removeRecord != null) {
            tempList.remove(removeRecord);
        }

        // Always installs a new set, even when no entry matched, so the old set object is detached
        // from the map. Insertion order of tempList does not matter because the new set re-sorts
        // by LoaderEntry ordering.
        pools.put(id, new ConcurrentSkipListSet<LoaderEntry>(tempList));

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从广告池取出一个可用的加载器，过期和已展示的会被移除
     */
    public AdLoader acquire(AdConfig3 config3) {
        long start = System.currentTimeMillis();

        // Everything the request needs is read once from config3 at the start, so later changes to
        // it do not affect this call.
        String slot = config3.getSlot();
        // In test mode the chosen loader is returned without markUsed, so it stays available.
        boolean activeRequest = config3.isTestMode();
        String scene = config3.getScene();
        String unit = config3.getUnitId();
        // The request's current loader. If it is still inside the cache timeout it is passed over
        // quietly, and its skip is reported only once another loader is returned.
        AdLoader useCrt = config3.getLoader();
        boolean cacheUsable = config3.isCacheEnabled();
        boolean preload = config3.isPreload();

        // An unknown slot returns null immediately, with no purge and no onEmptyPool.
        if (!pools.containsKey(slot)) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012456l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        ConcurrentSkipListSet<LoaderEntry> pool = pools.get(slot);
        if (pool != null && !pool.isEmpty()) {
            // Purges expired and shown entries first. The expired and shown branches in the loop
            // below then only handle entries whose state changed after this pass.
            removeExpired(pool);

            // If the purge emptied the pool there is nothing to pick. removeExpired has already
            // called onEmptyPool in that case.
            if (pool.isEmpty()) {
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1716202012456l) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }

            // Scene filtering applies only to slots whose key starts with a decoded prefix, and
            // only when AdConfigManager enables the requested scene.
            boolean useScene = slot.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isSceneEnabled(scene);

            Iterator<LoaderEntry> iterator = pool.iterator();
            int adType = -1;
            boolean removed = false;
            boolean skippedCurrent = false;
            // Walks the pool in set order and returns the first usable result. Entries that are
            // skipped stay in the pool, while expired and shown entries are removed as they are
            // met.
            while (iterator.hasNext()) {
                LoaderEntry entry = iterator.next();
                AdLoader adLoader = entry.loader;
                // Tracks the last visited loader's type, which onEmptyPool receives if the pool
                // ends up empty.
                adType = adLoader.getAdType();

                // Entries matching neither the requested scene nor the ad unit are passed over but
                // kept, so other requests can still use them.
                if (useScene) {
                    boolean requestMatch = !TextUtils.isEmpty(adLoader.getSceneId()) && adLoader.getSceneId().equals(scene) ||
                            !TextUtils.isEmpty(adLoader.getAdUnitId()) && adLoader.getAdUnitId().equals(unit);

                    if (!requestMatch) {
                        continue;
                    }
                }

                // Expired entries are reported with code 1, removed through the iterator, and sent
                // to logSelection with no replacement candidate.
                if (entry.isExpired()) {
                    if (AppInitializer.isDebugMode()) {
                        if (activeRequest) {
                            AppLogger.info(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRuleConfig() == null ? "" : adLoader.getRuleConfig().getAdPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            AppLogger.info(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRuleConfig() == null ? "" : adLoader.getRuleConfig().getAdPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }

                    reportStatus(adLoader, 1);
                    iterator.remove();
                    logSelection(adLoader, null);
                } else {
                    if (!adLoader.isShown()) {
                        AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene + StringDecoder.decode(new byte[]{}, new byte[]{}) + unit);

                        // Outside preload, when isConfigEnabled is true, loaders accepted by
                        // isEligibleLoader are passed over but stay in the pool.
                        if (!preload && isConfigEnabled() && isEligibleLoader(adLoader)) {
                            AppLogger.info(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRuleConfig() == null ? "" : adLoader.getRuleConfig().getAdPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            continue;
                        }

                        // The entry that reached this point is the first usable one in set order.
                        // pickBest may swap it for an equal-price peer that fits the scene or unit
                        // better.
                        AdLoader bestLoader = pickBest(config3, entry, pool).loader;

                        // 暂时不缓存的内容跳过这个
                        if (cacheUsable && AdLoaderCache3.isWithinTimeout(bestLoader)) {
                            AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slot + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            // The request's own loader is passed over without an upload, and the
                            // flag defers its skip report until another loader is chosen.
                            if (useCrt != null && bestLoader == useCrt) {
                                skippedCurrent = true;
                                continue;
                            }

                            // Any other loader still inside the cache timeout has its skip
                            // uploaded, and the scan moves on to the next entry.
                            ReportUploader.uploadSkip(bestLoader.getPositionConfig(), 1);
                            continue;
                        }

                        // useCrt cannot be null here, because skippedCurrent is set only after a
                        // non-null check. Its skip is reported only now that a different loader is
                        // being returned.
                        if (skippedCurrent && bestLoader != useCrt) {
                            ReportUploader.uploadSkip(useCrt.getPositionConfig(), 1);
                        }

                        if (AppInitializer.isDebugMode()) {
                            if (activeRequest) {
                                AppLogger.info(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bestLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bestLoader.getRuleConfig() != null ? bestLoader.getRuleConfig().getAdPositionId() : "").append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                AppLogger.info(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bestLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bestLoader.getRuleConfig() != null ? bestLoader.getRuleConfig().getAdPositionId() : "").append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }

                        if (AppInitializer.isDebugMode()) {
                            AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slot + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
                        }

                        // Outside test mode the winner is marked used. The entry stays in the pool
                        // until a later purge sees it as shown or expired.
                        if (!activeRequest) {
                            bestLoader.markUsed();
                        }

                        // Resets the position config delay to -1.0 on every loader handed out.
                        // acquireTwo does the same for each of its picks.
                        bestLoader.getPositionConfig().setDelay(-1.0d);

                        long end = System.currentTimeMillis();
                        long time = end - start;
                        if (time > 1716202012456l) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return bestLoader;
                    }

                    if (AppInitializer.isDebugMode()) {
                        if (activeRequest) {
                            AppLogger.info(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRuleConfig() == null ? "" : adLoader.getRuleConfig().getAdPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            AppLogger.info(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRuleConfig() == null ? "" : adLoader.getRuleConfig().getAdPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }

                    // Entries that are not expired but already shown are reported with code 2 and
                    // removed.
                    reportStatus(adLoader, 2);
                    iterator.remove();
                }

                // Reached only after the expired or shown branch removed an entry, because every
                // other path leaves through continue or return.
                removed = true;
            }

            // Calls the hook only when this call removed something and the pool is now empty. A
            // pool that was already empty does not trigger it.
            if (removed && pool.size() == 0) {
                onEmptyPool(adType);
            }
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Picks up to two loaders for the slot, preferring the one that matches the scene or ad unit.
     */
    public AdLoader[] acquireTwo(AdConfig3 config3) {
        // The result always has two slots and may hold one or two nulls. acquireTwo never returns
        // null.
        long start = System.currentTimeMillis();

        String slot = config3.getSlot();
        boolean activeRequest = config3.isTestMode();
        String scene = config3.getScene();
        String unit = config3.getUnitId();
        AdLoader useCrt = config3.getLoader();
        boolean cacheUsable = config3.isCacheEnabled();

        AdLoader[] result = new AdLoader[2];
        // An unknown slot gives an array of two nulls, not null.
        if (!pools.containsKey(slot)) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012456l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        ConcurrentSkipListSet<LoaderEntry> pool = pools.get(slot);
        // Ends up as the entry of the last loader picked, which is the second pick when there are
        // two. pickBest ranks the peers of that entry.
        LoaderEntry maxLoader = null;

        int fetchCount = 0;
        if (pool != null && !pool.isEmpty()) {
            removeExpired(pool);

            if (pool.isEmpty()) {
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1716202012456l) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }

            Iterator<LoaderEntry> iterator = pool.iterator();
            AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            boolean useScene = slot.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isSceneEnabled(scene);
            // Stops after two picks or at the end of the pool. Entries not yet visited are not
            // purged by this loop.
            while (iterator.hasNext() && fetchCount < 2) {
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fetchCount);

                LoaderEntry entry = iterator.next();
                AdLoader adLoader = entry.loader;

                if (useScene) {
                    boolean requestMatch = false;

                    requestMatch = !TextUtils.isEmpty(adLoader.getSceneId()) && adLoader.getSceneId().equals(scene) ||
                            !TextUtils.isEmpty(adLoader.getAdUnitId()) && adLoader.getAdUnitId().equals(unit);

                    // Scene filtering works as in acquire: entries that do not match are kept but
                    // not picked.
                    if (!requestMatch) {
                        continue;
                    }
                }

                // Unlike acquire, expired and shown removals here send no reportStatus. Expired
                // ones still go to logSelection with no replacement candidate.
                if (entry.isExpired()) {
                    if (AppInitializer.isDebugMode()) {
                        if (activeRequest) {
                            AppLogger.info(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRuleConfig() == null ? "" : adLoader.getRuleConfig().getAdPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            AppLogger.info(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRuleConfig() == null ? "" : adLoader.getRuleConfig().getAdPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }

                    iterator.remove();
                    logSelection(adLoader, null);
                } else if (adLoader.isShown()) {
                    if (AppInitializer.isDebugMode()) {
                        if (activeRequest) {
                            AppLogger.info(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRuleConfig() == null ? "" : adLoader.getRuleConfig().getAdPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            AppLogger.info(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRuleConfig() == null ? "" : adLoader.getRuleConfig().getAdPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }

                    //已展示的移出队列
                    iterator.remove();
                } else {
                    // 暂时不缓存的内容跳过这个
                    if (cacheUsable && AdLoaderCache3.isWithinTimeout(adLoader)) {
                        AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slot + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // The request's own loader inside the cache timeout is neither picked nor
                        // reported, only logged. Any other loader in that state has its skip
                        // uploaded and is also not picked.
                        if (useCrt != null && adLoader == useCrt) {
                            //自己的优先展示的缓存
                            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSceneId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {

                            ReportUploader.uploadSkip(adLoader.getPositionConfig(), 1);
                        }
                    } else {
                        if (AppInitializer.isDebugMode()) {
                            if (activeRequest) {
                                AppLogger.info(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRuleConfig() == null ? "" : adLoader.getRuleConfig().getAdPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                AppLogger.info(tag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(slot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRuleConfig() == null ? "" : adLoader.getRuleConfig().getAdPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }

                        if (AppInitializer.isDebugMode()) {
                            AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slot + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
                        }

                        // No isEligibleLoader filter applies here, unlike acquire, so cache-mode-0
                        // loaders can be picked.
                        adLoader.getPositionConfig().setDelay(-1.0d);
                        result[fetchCount++] = adLoader;
                        maxLoader = entry;
                    }
                }
            }
        }

        // With nothing picked, no ranking runs and both slots stay null.
        if (fetchCount > 0) {
            //有数据才选择最佳
            if (!TextUtils.isEmpty(scene) ||
                    !TextUtils.isEmpty(unit)) {
                // Runs only when the request names a scene or unit. Without either, the picks stay
                // in set order.
                AdLoader bestLoader = pickBest(config3, maxLoader, pool).loader;

                if (fetchCount == 2) {
                    AdLoader a = result[0];
                    AdLoader b = result[1];

                    // Example: a at 50 and b at 40, with best c being b's equal-price peer, gives
                    // [a, c]. If a and b are both 50 and best c is neither, the result is [c, a].
                    if (bestLoader != a && bestLoader != b) {
                        if (a.getEcpm() == b.getEcpm()) {
                            result[0] = bestLoader;
                            result[1] = a;
                        } else {
                            result[1] = bestLoader;
                        }
                    } else {
                        //同价格时把最佳的排到第一位
                        if (a.getEcpm() == b.getEcpm() && b == bestLoader) {
                            // If both picks have the same price and pickBest chose b, the two are
                            // swapped so the better-matching loader comes first.
                            AdLoader tmp = result[0];
                            result[0] = result[1];
                            result[1] = tmp;
                        }
                    }
                } else {
                    // A single pick is replaced outright by pickBest's choice, which may be the
                    // pick itself.
                    result[0] = bestLoader;
                }
            }
        }

        // Outside test mode every loader returned is marked used. Null slots are skipped.
        if (!activeRequest) {
            for (int i = 0; i < 2; i++) {
                AdLoader adLoader = result[i];
                if (null != adLoader) {
                    adLoader.markUsed();
                }
            }
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the first loader, in set order, that is not expired, not shown, has this source id
     * and fits the type through matchesType. Nothing is removed or marked used, and a null
     * sourceId or an unknown placement gives null.
     */
    public AdLoader findBySourceId(String placementId, String sourceId, int type) {
        long start = System.currentTimeMillis();

        if (sourceId == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012456l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (!pools.containsKey(placementId)) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012456l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<LoaderEntry> pool = pools.get(placementId);
        // ConcurrentHashMap holds no null values, so this is null only if the key vanished after
        // the containsKey check.
        if (pool == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012456l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        for (LoaderEntry entry : pool) {
            if (!entry.isExpired()) {
                AdLoader adLoader = entry.loader;
                if (adLoader != null && !adLoader.isShown() && sourceId.equals(adLoader.getSourceId()) && matchesType(adLoader, type)) {
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if (time > 1716202012456l) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoader;
                }
            }
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Counts the entries with a non-null loader after purging expired and shown ones. When
     * ignoreClick is false, loaders accepted by isEligibleLoader are left out. Example: three
     * loaders, one with cache mode 0 that is not direct cache, count 2 with ignoreClick false and
     * 3 with it true. A null or unknown placement gives 0.
     */
    public int countLoaders2(String placementId, boolean ignoreClick) {
        long start = System.currentTimeMillis();

        int result = 0;
        if (placementId == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (pools.containsKey(placementId)) {
            ConcurrentSkipListSet<LoaderEntry> pool = pools.get(placementId);

            if (pool != null && !pool.isEmpty()) {
                removeExpired(pool);
            }

            // The list exists only to be counted. Nothing else uses its contents.
            List<LoaderEntry> list = new ArrayList<LoaderEntry>();

            if (pool != null) {
                for (LoaderEntry entry : pool) {
                    AdLoader adLoader = entry.loader;

                    if (adLoader != null) {
                        if (ignoreClick) {
                            list.add(entry);
                        } else {
                            if (isEligibleLoader(adLoader)) {
                                continue;
                            }
                            list.add(entry);
                        }
                    }
                }
            }

            result = list.size();

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Text dump of every pool whose key does not start with a decoded prefix, one key and its
     * set's toString per block. Pools are not purged first, so expired entries appear too.
     */
    public String dumpPools() {
        long start = System.currentTimeMillis();

        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Set<String> keys = pools.keySet();
        for (String key : keys) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<LoaderEntry> set = pools.get(key);
            if (set != null) {
                sb.append(key);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Each block ends with two newlines, so blocks are separated by a blank line.
                sb.append(set.toString()).append("\n");
                sb.append("\n");
            }
        }

        String result = sb.toString();

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Dumps only the pools whose key passes the startsWith test that dumpPools uses to skip keys,
     * in the same block format.
     */
    public String dumpPrefixedPools() {
        long start = System.currentTimeMillis();

        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Set<String> keys = pools.keySet();
        for (String key : keys) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<LoaderEntry> set = pools.get(key);
                if (set != null) {
                    sb.append(key);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(set.toString()).append("\n");
                    sb.append("\n");
                }
            }
        }

        String result = sb.toString();

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Clears the set in place but leaves the key mapped. Afterwards containsKey is still true and
     * lookups see an empty set, not null.
     */
    public void clearPool(String placementId) {
        long start = System.currentTimeMillis();

        if (placementId == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (pools.containsKey(placementId)) {
            ConcurrentSkipListSet<LoaderEntry> pool = pools.get(placementId);
            if (pool != null) {
                pool.clear();
                if (AppInitializer.isDebugMode()) {
                    AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
                }
            }
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After purging, reports whether any remaining loader has a getCacheMode above 0. A null or
     * unknown placement gives false.
     */
    private boolean hasPositiveLoaders(String placementId) {
        long start = System.currentTimeMillis();

        if (placementId == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        if (pools.containsKey(placementId)) {
            ConcurrentSkipListSet<LoaderEntry> pool = pools.get(placementId);

            if (pool != null && !pool.isEmpty()) {
                removeExpired(pool);
            }

            List<LoaderEntry> list = new ArrayList<LoaderEntry>();

            if (pool != null) {
                for (LoaderEntry entry : pool) {
                    AdLoader adLoader = entry.loader;

                    if (adLoader != null) {
                        if (adLoader.getCacheMode() > 0) {
                            list.add(entry);
                        }
                    }
                }
            }

            boolean result = !list.isEmpty();

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * Same as hasMatching with refillByLimit2 set to the opposite of isConfigEnabled. When forced
     * refresh is off, eligible cache-mode-0 loaders therefore count as matches.
     */
    public boolean hasMatchingDefault(
            String placement, String scene, String adunitId) {
        long start = System.currentTimeMillis();

        boolean result = hasMatching(placement, scene, adunitId, !isConfigEnabled());

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Purges the pool, then answers in one of three ways. On scene-filtered slots, it returns true
     * if some loader matches the scene or ad unit; isEligibleLoader loaders are skipped unless
     * refillByLimit2 is set. On other slots with refillByLimit2 set, any remaining entry is
     * enough. On other slots without it, a loader with getCacheMode above 0 is required.
     */
    public boolean hasMatching(String placement, String scene, String adunitId,
                               boolean refillByLimit2) {
        long start = System.currentTimeMillis();

        if (placement == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        if (pools.containsKey(placement)) {
            ConcurrentSkipListSet<LoaderEntry> pool = pools.get(placement);

            if (pool != null && !pool.isEmpty()) {
                removeExpired(pool);
            }

            if (pool != null && !pool.isEmpty()) {
                // Uses the same prefix-and-scene test as acquire, so this check agrees with what
                // acquire would filter on.
                boolean useScene = placement.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isSceneEnabled(scene);
                if (useScene) {
                    for (LoaderEntry entry : pool) {
                        AdLoader adLoader = entry.loader;

                        if (!refillByLimit2 && isEligibleLoader(adLoader)) {
                            continue;
                        }

                        // With a null scene and unit, as hasAvailable and hasReadyLoader pass,
                        // equals(null) is false for every loader, so this branch can never return
                        // true.
                        boolean requestMatch = !TextUtils.isEmpty(adLoader.getSceneId()) && adLoader.getSceneId().equals(scene) ||
                                !TextUtils.isEmpty(adLoader.getAdUnitId()) && adLoader.getAdUnitId().equals(adunitId);
                        if (requestMatch) {
                            long end = System.currentTimeMillis();
                            long time = end - start;
                            if (time > 1716202012457l) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return true;
                        }
                    }
                } else {
                    // Any entry that survived the purge counts, whatever its cache mode.
                    if (refillByLimit2) {
                        long end = System.currentTimeMillis();
                        long time = end - start;
                        if (time > 1716202012457l) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return true;
                    } else {
                        for (LoaderEntry entry : pool) {
                            AdLoader adLoader = entry.loader;
                            // Without the flag, only loaders with getCacheMode above 0 count on
                            // slots that are not scene-filtered, so cache-mode-0 loaders are
                            // treated as absent.
                            if (adLoader.getCacheMode() > 0) {
                                long end = System.currentTimeMillis();
                                long time = end - start;
                                if (time > 1716202012457l) {
                                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                                return true;
                            }
                        }
                    }
                }
            }
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    public void addLoader(String placementId, AdLoader loaderInfo) {
        long start = System.currentTimeMillis();

        // A null loader is ignored without creating a pool for the placement.
        if (loaderInfo == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Loaders that report isLoaded false, or that are already shown, are logged in debug mode
        // and never enter a pool.
        if (!loaderInfo.isLoaded()
        ) {
            if (AppInitializer.isDebugMode()) {
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loaderInfo.getRuleConfig() != null ? loaderInfo.getRuleConfig().getAdPositionId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        } else {
            if (loaderInfo.isShown()
            ) {
                if (AppInitializer.isDebugMode()) {
                    AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loaderInfo.getRuleConfig() != null ? loaderInfo.getRuleConfig().getAdPositionId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1716202012457l) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
        }

        // The rule config chooses the cache mode and whether the pool gets capped. Open-share or
        // global-cache loaders are capped; show-cache and fallback-cache loaders skip capping.
        // Loaders with no rule config, or none of these flags, are capped.
        PositionConfigBean.PositionConfigItem ruleConfig = loaderInfo.getRuleConfig();
        boolean trimAndSort = true;
        if (ruleConfig != null) {
            if (ruleConfig.isOpenShare() || ruleConfig.isGlobalCache()) {
                loaderInfo.enableCache();
                trimAndSort = true;
            } else if (ruleConfig.isShowCache()) {
                loaderInfo.enableShowCache();
                trimAndSort = false;
            } else if (ruleConfig.isFallbackCache()) {
                loaderInfo.enableFallbackCache();
                trimAndSort = false;
            } else {
                trimAndSort = true;
            }
        }

        AdLoader sourceLoader = loaderInfo;

        ConcurrentSkipListSet<LoaderEntry> pool;
        if (pools.containsKey(placementId)) {
            pool = pools.get(placementId);
            // A null here only happens if the key was removed after containsKey. The new set is
            // stored by the put further down.
            if (pool == null) {
                pool = new ConcurrentSkipListSet<LoaderEntry>();
            }
        } else {
            pool = new ConcurrentSkipListSet<LoaderEntry>();
            pools.put(placementId, pool);
        }

        // A new entry is created for each call. If LoaderEntry's ordering treats it as equal to an
        // existing entry, the set keeps the existing one.
        pool.add(LoaderEntry.createNow(sourceLoader));

        if (AppInitializer.isDebugMode()) {
            AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (sourceLoader.getRuleConfig() != null ? sourceLoader.getRuleConfig().getAdPositionId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (trimAndSort) {
            // The loader just added is the reference for protection checks, so its rule config's
            // isProtected decides which overflow entries survive.
            trimAndSort(pool, loaderInfo);
        }

        // Numbering starts at 1 when the rule config asks for position ordering and the loader has
        // a next loader, and at 0 otherwise. For three entries that gives 1, 2, 3 or 0, 1, 2.
        updatePositions(pool,
                (ruleConfig != null && ruleConfig.isOrderedByPosition() && loaderInfo.getNextLoader() != null) ? 1 : 0);

        // Stores the pool again. This matters in the case above where a replacement set was
        // created for a key that had vanished.
        pools.put(placementId, pool);
        if (AppInitializer.isDebugMode()) {
            AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The tag parameter here is a placement key that shadows the field, not the log tag. Scene and
     * unit are passed as null, so on scene-filtered slots the answer is always false.
     */
    public boolean hasAvailable(String tag, boolean useIgnoreClick) {
        long start = System.currentTimeMillis();

        boolean result = hasMatching(tag, null, null, useIgnoreClick);

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Same as hasMatchingDefault with a null scene and unit. On slots that are not scene-filtered,
     * the answer depends only on cache modes and isConfigEnabled.
     */
    public boolean hasReadyLoader(String placementId) {
        long start = System.currentTimeMillis();

        boolean result = hasMatching(placementId, null, null, !isConfigEnabled());

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Builds a text listing the position ids of the pool's entries in set order. A missing pool
     * gives only the opening text. reportStatus attaches this text to its upload.
     */
    public String describePool(String id) {
        long start = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<LoaderEntry> pool = pools.get(id);
        if (pool != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(id);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (LoaderEntry entry : pool) {
                sb.append(entry.loader.getPositionId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String result = sb.toString();

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void removeExpired(ConcurrentSkipListSet<LoaderEntry> pool) {
        long start = System.currentTimeMillis();

        if (pool == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012456l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        boolean removed = false;
        // Ends up as the getAdType of the last entry visited. onEmptyPool receives it if this
        // purge empties the pool.
        int defaultPositionIndex = -1;
        // Removes entries during the loop. ConcurrentSkipListSet iteration stays valid while this
        // happens, and entries added meanwhile may or may not be seen.
        for (LoaderEntry entry : pool) {
            AdLoader loaderInfo = entry.loader;
            defaultPositionIndex = loaderInfo.getAdType();

            AdLoader bestLoader;
            boolean result;
            //过期的移除并转给兜底队列
            if (entry.isExpired()
            ) {
                // Expired entries are reported with code 1 before anything else happens to them.
                reportStatus(loaderInfo, 1);

                // The fallback search runs before the entry is removed from its pool.
                LoaderEntry bestEntry = findBestFallback(entry);
                result = pool.remove(entry);
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo.getSceneId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                bestLoader = bestEntry != null ? bestEntry.loader : null;

                LoaderEntry loader = entry;
                // Hands the expired loader and the fallback's loader, which may be null, to
                // logSelection. That call may pass both to AdLoaderUtils.loadAd.
                logSelection(loader.loader, bestLoader);

                removed = true;
            }
            //已展示的移除
            else if (loaderInfo.isShown()) {
                // Entries that are not expired but already shown are reported with code 2 and
                // dropped, with no fallback search.
                reportStatus(loaderInfo, 2);

                result = pool.remove(entry);
                removed = true;
            }
        }

        // Calls the hook only when this purge removed something and the pool is now empty.
        if (removed && pool.size() == 0) {
            onEmptyPool(defaultPositionIndex);
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private LoaderEntry findBestFallback(LoaderEntry ignore) {
        long start = System.currentTimeMillis();

        // All three keys come from the entry's rule config: a decoded prefix plus the scene type,
        // a decoded prefix plus the ad type, and the ad position id. Without a rule config, all
        // three become the empty string.
        String sceneFallbackKey = ignore.loader.getRuleConfig() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + ignore.loader.getRuleConfig().getSceneType() : "";
        String adTypeFallBackKey = ignore.loader.getRuleConfig() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + ignore.loader.getRuleConfig().getAdType() : "";
        String placementFallbackKey = ignore.loader.getRuleConfig() != null ? ignore.loader.getRuleConfig().getAdPositionId() : "";

        LoaderEntry result = null;

        // Between the size check and first(), another thread may empty a pool, and first() then
        // throws NoSuchElementException. The catch stops the search and keeps the best entry found
        // so far.
        try {
            Iterator<String> iterator = pools.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Only pools whose key equals one of the three fallback keys are looked at. Every
                // other pool is passed over.
                if (!key.equals(sceneFallbackKey) && !key.equals(adTypeFallBackKey) && !key.equals(placementFallbackKey)) {
                    continue;
                }

                //只轮询自己的队列
                ConcurrentSkipListSet<LoaderEntry> pool = pools.get(key);

                if (pool == null || pool.size() == 0) {
                    continue;
                }

                // Keeps the head entry with the highest getSortEcpm across the matching pools, and
                // an earlier pool wins a tie. Example: heads priced 3.0, 5.0 and 5.0 give the
                // first 5.0 head.
                if (result == null) {
                    result = pool.first();
                } else if (result.loader.getSortEcpm() < pool.first().loader.getSortEcpm()) {
                    result = pool.first();
                }
            }
        } catch (NoSuchElementException ignored) {

        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns whichever loader has the higher getSortEcpm, or the other one when one of them is
     * null. On equal prices the first argument wins: 3.0 against 3.0 returns the first.
     */
    private AdLoader higherPriced(AdLoader baidu, AdLoader native2) {
        long start = System.currentTimeMillis();

        if (baidu == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return native2;
        }

        if (native2 == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baidu;
        }

        AdLoader result = baidu.getSortEcpm() >= native2.getSortEcpm() ? baidu : native2;

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Uploads a removal record with a code; callers pass 1 for expired entries and 2 for shown
     * ones. A null loader sends nothing.
     */
    private void reportStatus(AdLoader adLoader, int code) {
        long start = System.currentTimeMillis();

        if (adLoader == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012456l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdPositionConfig annotation = adLoader.getPositionConfig();
        // The pool key comes from the loader's rule config. Without a rule config it is null, and
        // the upload is sent with a null key.
        String adUnitId = adLoader.getRuleConfig() != null ? adLoader.getRuleConfig().getPoolKey() : null;
        if (!TextUtils.isEmpty(adUnitId)) {
            // When a pool key exists, a description of that pool's current contents is stored on
            // the loader's position config before upload.
            annotation.setEndpoint(describePool(adUnitId));
        }

        ReportUploader.uploadRemoval(annotation, adUnitId, code, adLoader.getPositionId());

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012456l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an outgoing loader. When shouldForceRefresh is true and the loader has cache mode 0, it
     * also hands the loader and newLoader to AdLoaderUtils.loadAd. newLoader may be null, as
     * acquire and acquireTwo pass.
     */
    private void logSelection(AdLoader adLoader, AdLoader newLoader) {
        long start = System.currentTimeMillis();

        // With forced refresh off, the method only logs. The handoff below happens only when
        // isConfigEnabled would return true.
        if (!AdConfigManager.getInstance().shouldForceRefresh()) {
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSceneId() + " " + adLoader.getPositionId() + " " + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSceneId() + " " + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1716202012457l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only cache-mode-0 loaders go on to the loadAd step. Other modes are only logged.
            if (adLoader != null && adLoader.getCacheMode() == 0) {
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSceneId() + " " + adLoader.getPositionId() + " " + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (adLoader.getRuleConfig() != null) {
                    // The handoff needs a rule config. Loaders without one only get a warning.
                    AdLoaderUtils.loadAd(adLoader, newLoader);
                } else {
                    AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSceneId() + " " + adLoader.getPositionId() + " " + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1716202012457l) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            } else {
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSceneId() + " " + adLoader.getPositionId() + " " + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1716202012457l) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
        }
    }

    /**
     * Returns the map's live values view, not a copy. Pools added later appear in it, and a set
     * replaced by replaceWithout shows up as the new set.
     */
    public Collection<? extends SortedSet<LoaderEntry>> getAllPools() {
        long start = System.currentTimeMillis();

        Collection<ConcurrentSkipListSet<LoaderEntry>> result = pools.values();

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1716202012457l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
