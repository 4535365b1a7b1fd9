/*
 * Picks which cached ad loader should serve an ad position. It polls up to four loader pools
 * (primary, tertiary, named and secondary), each behind its own gate, and compares their
 * candidates' eCPM against the loader the caller already holds. selectBestLoader folds the
 * candidates pairwise into one winner. selectBestLoaders ranks every candidate in a TreeSet so it
 * can also report a runner-up. Both yield no winner when the current loader should stay, and
 * selectLoader is the consuming form of selectBestLoader. getAdLoaderList gathers the same pools'
 * filtered entries into a sorted list of ScoredItem, and no state is kept between calls because
 * the class has no fields.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public class AdLoaderSelector {

    /**
     * Returns the loader that should replace adLoader, or null when adLoader should be kept or no
     * pool offers anything. A pool whose gate fails leaves its candidate null, and the pairwise
     * comparison then ignores it. When peekOnly is false the winner's release() is called before
     * it is returned; a peeking caller gets the same loader without that call.
     */
    public static AdLoader selectBestLoader(String positionId, AdPositionLoader2 positionLoader, AdLoader adLoader, boolean forceReplace, boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        AdLoader primaryLoader;
        AdLoader tertiaryLoader;
        AdLoader cachedLoader;
        AdLoader bidLoader;
        // A missing current loader gets a baseline of -1.0, so any candidate with a non-negative
        // eCPM passes the price test below. For example, with adLoader null, a candidate at 0.0 is
        // not below -1.0 and is returned.
        double ecpm = adLoader != null ? adLoader.getEcpm() : -1.0d;
        PositionConfigBean positionConfig = PositionCacheStore.getPositionConfig(positionId);
        String adUnitId = positionLoader.getAdUnitId();
        String sourceId = positionLoader.getPositionKey();
        String loadCountText = positionLoader.getLoadCountText();
        String bidKey = positionLoader.getPositionKey();
        String tagName = positionLoader.getLogTag();
        // The primary pool is gated per position by AdPositionCache; positionConfig may be null
        // here and is passed through unchanged.
        if (AdPositionCache.getInstance().isAllowedForPosition(positionId, positionConfig)) {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            // The primary pool is keyed by the position key. The secondary pool below uses the
            // same key (bidKey), while the tertiary and named pools are keyed by other values.
            primaryLoader = AdLoaderPool.getPrimaryFactory().swapLoader(sourceId, adLoader, forceReplace, true);
            if (primaryLoader != null) {
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + primaryLoader.getLoaderName());
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + primaryLoader.getEcpm());
            } else {
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            primaryLoader = null;
        }
        // Unlike the other three gates, this check is global and does not look at the position or
        // its config.
        if (AdConfigManager.isAdEnabled()) {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            // The tertiary pool needs the load count text, the position id and the ad unit id
            // together to find its candidate.
            tertiaryLoader = AdLoaderPool.getTertiaryFactory().getOrCreateLoader(loadCountText, positionId, positionLoader.getAdUnitId(), adLoader, forceReplace, true);
            if (tertiaryLoader != null) {
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + tertiaryLoader.getLoaderName());
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + tertiaryLoader.getEcpm());
            } else {
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            tertiaryLoader = null;
        }
        // The named pool is consulted only when a config exists and enables caching, so a position
        // with no config never gets a cached candidate.
        if (positionConfig != null && positionConfig.isEnableCache()) {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            cachedLoader = AdLoaderPool.getNamedProvider().obtainLoader(adUnitId, adLoader, forceReplace, true);
            if (cachedLoader != null) {
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderName());
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());
            } else {
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            cachedLoader = null;
        }
        // The secondary pool's gate is the bottom pool manager's per-position check, given the
        // same possibly null config.
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionId, positionConfig)) {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            bidLoader = AdLoaderPool.getSecondaryFactory().fallbackLoader(bidKey, adLoader, forceReplace);
            if (bidLoader != null) {
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bidLoader.getLoaderName());
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bidLoader.getEcpm());
            } else {
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            bidLoader = null;
        }
        // The nesting order sets tie priority, because pickHigherPriceLoader keeps its first
        // argument on equal eCPM: cached beats primary, primary beats bid, bid beats tertiary.
        // Example: bid 2.0 and tertiary 2.0 gives bid; primary 2.0 then wins over bid; cached 1.5
        // loses to primary, so primary is chosen.
        AdLoader bestLoader = pickHigherPriceLoader(cachedLoader, pickHigherPriceLoader(primaryLoader, pickHigherPriceLoader(bidLoader, tertiaryLoader)));
        if (bestLoader != null) {
            // A pool may hand back the very loader the caller holds, in which case there is
            // nothing to switch to.
            if (bestLoader == adLoader) {
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012450L) {
                    System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                double bestEcpm = bestLoader.getEcpm();
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bestLoader.getTypeName() + DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bestLoader.getLoaderName() + DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bestEcpm);
                // The price checks are bypassed only when forceReplace is set, a current loader
                // exists and AdLoaderCache3.isWithinTimeout reports true for it. In that case the
                // winner is taken even if it is cheaper; in every other case it must beat or tie
                // the current eCPM.
                if (!forceReplace || adLoader == null || !AdLoaderCache3.isWithinTimeout(adLoader)) {
                    // A cheaper winner keeps the current loader. Example: current at 3.0 and
                    // winner at 2.5 returns null.
                    if (bestEcpm < ecpm) {
                        AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bestEcpm + DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + ecpm + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202012450L) {
                            System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return null;
                    }
                    // This is an exact double equality, so only identical prices reach the rank
                    // tie-break, and the winner must rank strictly higher to replace the current
                    // loader. Example: both at 3.0, winner ready and idle (rank 9), current loaded
                    // (rank 8); 8 >= 9 is false, so the winner is returned. A current loader
                    // ranked 10 would be kept.
                    if (bestEcpm == ecpm) {
                        int bestRank = getLoaderRank(bestLoader);
                        // A null current loader ranks -1, below every rank getLoaderRank gives a
                        // real loader, so the branch below that reads adLoader's name is never
                        // entered with null.
                        int currentRank = getLoaderRank(adLoader);
                        if (currentRank >= bestRank) {
                            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bestEcpm + DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bestLoader.getLoaderName() + DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716202012450L) {
                                System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
                            }
                            return null;
                        }
                    }
                } else {
                    // This branch is the forced replacement, taken without comparing against the
                    // current price.
                    AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bestEcpm);
                }
            }
            if (!peekOnly) {
                bestLoader.release();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012450L) {
                System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        }
        // Reached only when all four candidates came back null or their gates were closed.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012450L) {
            System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Null-tolerant maximum by eCPM. If one side is null the other is returned, so two nulls give
     * null. On equal eCPM the first argument wins because of the >= comparison, which the call
     * order in selectBestLoader relies on.
     */
    private static AdLoader pickHigherPriceLoader(AdLoader adLoader, AdLoader otherLoader) {
        long startTime = System.currentTimeMillis();
        if (otherLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012450L) {
                System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012450L) {
                System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            return otherLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012450L) {
            System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        return adLoader.getEcpm() >= otherLoader.getEcpm() ? adLoader : otherLoader;
    }

    /**
     * Returns a two-slot array. Slot 0 holds the loader to switch to, or null when the current one
     * stays. Slot 1 holds a runner-up that callers may use as a fallback. Pools return arrays
     * here, and every non-null element of each array is a candidate, not just the first.
     */
    public static AdLoader[] selectBestLoaders(String positionId, AdPositionLoader2 positionLoader, AdLoader adLoader, boolean forceReplace, boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        AdLoader[] primaryLoaders;
        AdLoader[] tertiaryLoaders;
        AdLoader[] cachedLoaders;
        AdLoader[] bidLoaders;
        double ecpm = adLoader != null ? adLoader.getEcpm() : -1.0d;
        PositionConfigBean positionConfig = PositionCacheStore.getPositionConfig(positionId);
        String adUnitId = positionLoader.getAdUnitId();
        String sourceId = positionLoader.getPositionKey();
        String loadCountText = positionLoader.getLoadCountText();
        String bidKey = positionLoader.getPositionKey();
        String tagName = positionLoader.getLogTag();
        // A fresh array is built on each call and is always returned, never null.
        AdLoader[] result = new AdLoader[2];
        if (AdPositionCache.getInstance().isAllowedForPosition(positionId, positionConfig)) {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            primaryLoaders = AdLoaderPool.getPrimaryFactory().getLoaders(sourceId, adLoader, forceReplace);
            // Only element 0 is logged, since the code treats it as the pool's leading entry; the
            // other elements are still ranked later.
            if (primaryLoaders != null && primaryLoaders[0] != null) {
                AdLoader topLoader = primaryLoaders[0];
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + topLoader.getLoaderName());
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + topLoader.getEcpm());
            } else {
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            primaryLoaders = null;
        }
        if (AdConfigManager.isAdEnabled()) {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            tertiaryLoaders = AdLoaderPool.getTertiaryFactory().getLoaders(loadCountText, positionId, positionLoader.getAdUnitId(), adLoader, forceReplace);
            if (tertiaryLoaders != null && tertiaryLoaders[0] != null) {
                AdLoader topLoader = tertiaryLoaders[0];
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + topLoader.getLoaderName());
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + topLoader.getEcpm());
            } else {
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            tertiaryLoaders = null;
        }
        if (positionConfig != null && positionConfig.isEnableCache()) {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            cachedLoaders = AdLoaderPool.getNamedProvider().createLoaders(adUnitId, adLoader, forceReplace);
            if (cachedLoaders != null && cachedLoaders[0] != null) {
                AdLoader topLoader = cachedLoaders[0];
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + topLoader.getLoaderName());
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + topLoader.getEcpm());
            } else {
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            cachedLoaders = null;
        }
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionId, positionConfig)) {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            bidLoaders = AdLoaderPool.getSecondaryFactory().getLoaders(bidKey, adLoader, forceReplace);
            if (bidLoaders != null && bidLoaders[0] != null) {
                AdLoader topLoader = bidLoaders[0];
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + topLoader.getLoaderName());
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + topLoader.getEcpm());
            } else {
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            bidLoaders = null;
        }
        // The best candidate is whatever the TreeSet orders first under EcpmSortedLoader's
        // ordering. A TreeSet keeps only one of any entries that ordering judges equal, and add()
        // keeps the entry already present. So for equal entries, the insertion order below
        // (cached, primary, bid, tertiary) decides which one survives.
        NavigableSet<EcpmSortedLoader> treeSet = new TreeSet<>();
        addLoaders(treeSet, cachedLoaders);
        addLoaders(treeSet, primaryLoaders);
        addLoaders(treeSet, bidLoaders);
        addLoaders(treeSet, tertiaryLoaders);
        // The best is read before the current loader is added, so the set itself cannot pick
        // adLoader as best. A pool returning adLoader can still make it best, which the identity
        // check further down handles.
        EcpmSortedLoader first = !treeSet.isEmpty() ? treeSet.first() : null;
        AdLoader bestLoader = first != null ? first.loader : null;
        // Adding the current loader after choosing the best lets it become the runner-up when it
        // orders right after the best. A null adLoader arrives as a one-element array holding
        // null, which addLoaders skips.
        addLoaders(treeSet, adLoader);
        // higher() gives the next entry strictly after the best in set order, or null when the
        // best is the only entry.
        EcpmSortedLoader higher = (first == null || treeSet.isEmpty()) ? null : treeSet.higher(first);
        AdLoader runnerUp = higher != null ? higher.loader : null;
        // By default nothing is switched and only the runner-up is reported; the branches below
        // either return this as is or fill slot 0.
        result[0] = null;
        result[1] = runnerUp;
        if (bestLoader != null) {
            if (bestLoader == adLoader) {
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012450L) {
                    System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                double bestEcpm = bestLoader.getEcpm();
                AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bestLoader.getTypeName() + DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bestLoader.getLoaderName() + DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bestEcpm);
                if (!forceReplace || adLoader == null || !AdLoaderCache3.isWithinTimeout(adLoader)) {
                    if (bestEcpm < ecpm) {
                        AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bestEcpm + DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + ecpm + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
                        // When the best candidate is cheaper than the current one, it moves into
                        // the runner-up slot, replacing whatever higher() found, so the caller
                        // still learns the top pool offer without switching.
                        result[1] = bestLoader;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202012450L) {
                            System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                    if (bestEcpm == ecpm) {
                        int bestRank = getLoaderRank(bestLoader);
                        int currentRank = getLoaderRank(adLoader);
                        if (currentRank >= bestRank) {
                            AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bestEcpm + DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bestLoader.getLoaderName() + DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716202012450L) {
                                System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
                            }
                            // On a price tie the current loader is kept, and slot 1 keeps the
                            // entry found after the best.
                            return result;
                        }
                    }
                } else {
                    AppLogger.debugLong(tagName, DecryptHelper.decrypt(new byte[]{}, new byte[]{}) + bestEcpm);
                }
            }
            if (!peekOnly) {
                bestLoader.release();
            }
            // The winner goes in slot 0, while slot 1 keeps the entry found after it, which can be
            // the caller's current loader.
            result[0] = bestLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012450L) {
            System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdLoader selectLoader(String positionId, AdPositionLoader2 positionLoader, AdLoader adLoader, boolean forceReplace) {
        long startTime = System.currentTimeMillis();
        // peekOnly is always false here, so any winner has release() called before it comes back.
        AdLoader selected = selectBestLoader(positionId, positionLoader, adLoader, forceReplace, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012450L) {
            System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    // Ranks a loader by its state; used to break eCPM ties.
    private static int getLoaderRank(@Nullable AdLoader adLoader) {
        // A higher rank wins ties, and the checks run in order, so the first that matches decides.
        // Not ready gives 10; ready and neither loaded, expired nor bidding gives 9; then loaded
        // 8, expired 7 and bidding 6. Null gives -1, below all of these. Example: a ready loader
        // that is both loaded and expired ranks 8, because loaded is checked before expired.
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012450L) {
                System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean isLoaded = adLoader.isLoaded();
        boolean isExpired = adLoader.isExpired();
        boolean isBidding = adLoader.isBidding();
        boolean isReady = adLoader.isReady();
        // Idle here means ready with no other state flag set. It is computed once so that rank 9
        // excludes every ready loader that is loaded, expired or bidding.
        boolean readyAndIdle = isReady && !isLoaded && !isExpired && !isBidding;
        // 0 stays only if no branch below matches.
        int rank = 0;
        if (!adLoader.isReady()) {
            rank = 10;
        } else if (readyAndIdle) {
            rank = 9;
        } else if (isLoaded) {
            rank = 8;
        } else if (isExpired) {
            rank = 7;
        } else if (isBidding) {
            rank = 6;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012450L) {
            System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    /**
     * Lists every filtered entry from the pools whose gates pass, using the same four gates as the
     * selectors. The named pool is keyed by the config's vAdPosId, and the other three by cacheKey
     * as a decimal string. The result is a new list, empty when every gate is closed or every pool
     * is empty, and sorted by ScoreComparator.
     */
    public static List<ScoredItem> getAdLoaderList(@NonNull String positionId, int cacheKey) {
        long startTime = System.currentTimeMillis();
        String vAdPosId;
        PositionConfigBean positionConfig = PositionCacheStore.getPositionConfig(positionId);
        if (positionConfig != null) {
            vAdPosId = positionConfig.getVAdPosId();
        } else {
            vAdPosId = null;
        }
        // TextUtils.isEmpty covers both a missing config or id (null) and a blank one, so the
        // named pool falls back to the raw position id in either case.
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = positionId;
        }
        // The three pools keyed by number share the same string. Example: cacheKey 7 looks up "7"
        // in the primary, secondary and tertiary pools.
        String tertiaryPosId = String.valueOf(cacheKey);
        String primaryPosId = String.valueOf(cacheKey);
        String bidPosId = String.valueOf(cacheKey);
        List<ScoredItem> adStates = new ArrayList<>();
        boolean isAllowedForPosition = AdPositionCache.getInstance().isAllowedForPosition(positionId, positionConfig);
        boolean isAdEnabled = AdConfigManager.isAdEnabled();
        boolean cacheEnabled = positionConfig != null && positionConfig.isEnableCache();
        boolean isAdAllowed = BottomAdPoolManager.getInstance().isAdAllowed(positionId, positionConfig);
        // Entries are appended in the order cached, primary, secondary, tertiary. The sort below
        // may reorder them, and a stable sort keeps that order among entries ScoreComparator
        // judges equal.
        if (cacheEnabled) {
            addLoadersToList(adStates, AdLoaderPool.getNamedProvider().getFilteredEntries(vAdPosId, true));
        }
        if (isAllowedForPosition) {
            addLoadersToList(adStates, AdLoaderPool.getPrimaryFactory().getFilteredEntries(primaryPosId, true));
        }
        if (isAdAllowed) {
            addLoadersToList(adStates, AdLoaderPool.getSecondaryFactory().getFilteredEntries(bidPosId, true));
        }
        if (isAdEnabled) {
            addLoadersToList(adStates, AdLoaderPool.getTertiaryFactory().getFilteredEntries(tertiaryPosId, true));
        }
        // Collections.sort is stable, so the final order depends both on ScoreComparator and on
        // the append order above.
        Collections.sort(adStates, new ScoreComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012450L) {
            System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        return adStates;
    }

    /**
     * Wraps each loader for ordered insertion. A null array or a null element is skipped, and when
     * the collection is a set, an entry equal to one already present is dropped.
     */
    private static void addLoaders(Collection<EcpmSortedLoader> collection, AdLoader... adLoaders) {
        long startTime = System.currentTimeMillis();
        if (adLoaders != null) {
            for (AdLoader loader : adLoaders) {
                if (loader != null) {
                    collection.add(new EcpmSortedLoader(loader));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012450L) {
            System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the loader out of each entry into a new ScoredItem. A null or empty set changes
     * nothing, and the list's order follows the set's iteration order until the caller sorts it.
     */
    private static void addLoadersToList(List<ScoredItem> list, Set<LoaderEntry> set) {
        long startTime = System.currentTimeMillis();
        if (set == null || set.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012450L) {
                System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (LoaderEntry entry : set) {
            list.add(new ScoredItem(entry.loader));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012450L) {
            System.out.println(elapsed + DecryptHelper.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
