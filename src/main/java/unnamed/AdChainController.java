/*
 * Runs one show attempt on a chain of ad loaders and checks whether the chain can currently show.
 * The static loadAd reads the chain's head loader, or fetches one from AdLoaderSelector when the
 * head is empty, and picks a best spare loader from the chain's list. Depending on the head's
 * checks and the cache settings, it swaps a replacement in at the head and shows it, builds a show
 * loader from the chosen one, hands the call to the outer chain, or reports an error to the
 * listener. canShow walks the same head-and-replacement path without showing anything, and show
 * simply routes into loadAd.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Chain loader whose show and canShow go through the head-swapping logic in loadAd; the shared
 * state it changes (loaders, head, filled, log) belongs to AdChainLoader.
 */
public class AdChainController extends AdChainLoader {

    /**
     * The superclass constructor must run first, because the tag below reads format and position,
     * which it is expected to set from clientConfig.
     */
    public AdChainController(ClientConfig clientConfig) {
        super(clientConfig);
        // Builds the log prefix from the ad format, the config description and the position; every
        // later log line in this class starts with it.
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.format + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                clientConfig.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.position + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Picks the loader that ranks highest by its three sort keys, compared in order.
     */
    private static AdLoader selectBestLoader(List<AdLoader> sl) {
        // Ranking rule: a higher score wins; on equal scores a higher sub-score wins; on equal
        // sub-scores the priority must be strictly higher, so full ties keep the earlier loader.
        // An empty list returns null.
        long m = System.currentTimeMillis();
        AdLoader bestLoader = null;
        // Example: A(score 2, sub 1, priority 5) then B(2, 1, 7) gives B; with B(2, 1, 5) instead,
        // A stays because priority is not strictly higher.
        for (AdLoader result : sl) {
            if (bestLoader == null) {
                bestLoader = result;
            } else {
                double resultL10 = result.getScore();
                double maxL10 = bestLoader.getScore();
                // Exact double equality decides whether the comparison moves to the sub-score;
                // values that differ only slightly are ranked by the score alone.
                if (resultL10 == maxL10) {
                    resultL10 = result.getSubScore();
                    maxL10 = bestLoader.getSubScore();
                    if (resultL10 == maxL10) {
                        if (result.getPriority() > bestLoader.getPriority()) {
                            bestLoader = result;
                        }
                    } else if (resultL10 > maxL10) {
                        bestLoader = result;
                    }
                } else if (resultL10 > maxL10) {
                    bestLoader = result;
                }
            }
        }
        // The elapsed time is printed only when it exceeds the fixed threshold; the returned
        // loader does not depend on it.
        long g = System.currentTimeMillis() - m;
        if (g > 1716202012438l) {
            System.out.println(g + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * Static so that it can act on any AdChainLoader passed as parent, whose loaders, head, flags
     * and listener it reads and changes; each branch ends by showing a loader, delegating, or
     * calling onAdError.
     */
    public static void loadAd(AdChainLoader parent, Activity activity, int activityId) {

        long currentTime = System.currentTimeMillis();
        AppLogger.info(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoader startLoader;
        // The current head of the chain; the boolean argument is passed on to pollLoader2
        // unchanged.
        AdLoader activeLoader = parent.pollLoader2(true);
        // Picked before any list changes, so it reflects the list as it stands on entry; it is
        // null when the list is empty.
        AdLoader defaultLoader = selectBestLoader(parent.loaders);
        // The manager is told about this source only when the chain still holds spare loaders.
        if (parent.loaders.size() > 0) {
            parent.getConfig().dispatchToManager(parent.sourceKey);
        }

        // Every branch sets startLoader to the best spare loader; the branches differ only in how
        // activeLoader is obtained.
        if (activeLoader != null) {
            startLoader = defaultLoader;
        } else {
            // With no head in the chain, the first loader chosen by AdLoaderSelector for this
            // format becomes the head, and filled is set to record it.
            AdLoader[] loaders = AdLoaderSelector.selectBestLoaders(parent.format, parent.config, null, true, false);
            activeLoader = loaders.length > 0 ? loaders[0] : null;
            if (activeLoader != null) {
                startLoader = defaultLoader;
                parent.filled = true;
                parent.addHead(activeLoader);
            } else {
                startLoader = defaultLoader;
                AppLogger.info(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // From here activeLoader is non-null only if the chain had a head or the selector supplied
        // one; otherwise control falls to the parent-chain or error branches below.
        if (activeLoader != null) {
            // Links the head loader to this chain before any of its state is queried.
            activeLoader.liIll(parent);
            AppLogger.info(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The head counts as usable for a swap if either its own check or
            // LoaderEntry.checkAvailable passes; the reason text only records which one held.
            boolean isOk = activeLoader.li1liI();
            boolean available = LoaderEntry.checkAvailable(activeLoader);
            String reason;
            if (isOk || available) {
                if (isOk) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                AppLogger.info(parent.logTag, parent.tag + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.liilli1iI());
                AdLoader finalStartLoader = startLoader;
                // With no spare loader in the list, a replacement is looked up by the head's flag;
                // a lookup that returns the head itself counts as none.
                if (finalStartLoader == null) {
                    parent.detach(activeLoader);
                    startLoader = parent.findLoader(activeLoader.iII1i(), true);
                    if (startLoader == activeLoader) {
                        startLoader = null;
                    }
                    if (startLoader != null) {
                        AppLogger.infoWithFileOutput(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + startLoader.liilli1iI(), parent.enabled);
                    }
                } else {
                    // The chosen spare is taken out of the list before it becomes the head, so it
                    // is not offered again.
                    parent.loaders.remove(finalStartLoader);
                    AppLogger.infoWithFileOutput(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalStartLoader.liilli1iI(), parent.enabled);
                    startLoader = finalStartLoader;
                }

                // A replacement was found: the old head is removed, the replacement is pushed in
                // front, and the chain's show runs again with it as head.
                if (startLoader != null) {
                    AppLogger.info(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + startLoader.liilli1iI());
                    parent.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    parent.removeLoader(activeLoader, false);
                    parent.addHead(startLoader);
                    parent.show(activity, activityId);
                    long w = System.currentTimeMillis() - currentTime;
                    if (w > 1716202012438l) {
                        System.out.println(w + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // No replacement exists, so the head is given the reason string and the listener
                // gets error 503 with the same reason.
                AppLogger.info(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                activeLoader.iIill1(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                AdListener4 adListener = parent.listener;
                if (adListener != null) {
                    adListener.onAdError(new ValueHolder(503, reason));
                }
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1716202012438l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The head failed both checks, so the code looks for a loader to load and show in its
            // place.
            AppLogger.debugLong(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.liilli1iI());
            boolean hasCache = AdLoaderCache3.hasCachedConfig(activeLoader);
            AdLoader selectedLoader;
            // useCache decides between getLoaders, which returns a pair [selected, fallback], and
            // the single result of findNext.
            if (parent.useCache) {
                AdLoader[] loaders2 = parent.getLoaders(activeLoader, hasCache);
                selectedLoader = loaders2[0];
                defaultLoader = loaders2[1];
                // No candidate was found: the head is kept if it is outside the cache timeout;
                // otherwise the attempt fails with -500 below.
                if (selectedLoader == null) {
                    if (!AdLoaderCache3.isWithinTimeout(activeLoader)) {
                        AppLogger.debugLong(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        selectedLoader = activeLoader;
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger.warn(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ReportUploader.reportEventWithCode(activeLoader.i1il1li(), 1);
                        // When the head's lI11ii is false the head is detached and reported to the
                        // source; when it is true the head stays and ilI1lIi is called on it
                        // instead.
                        if (!activeLoader.lI11ii()) {
                            parent.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            parent.detach(activeLoader);
                            parent.notifyLoader(parent.sourceKey, activeLoader);
                            parent.getConfig().dispatchToManager(parent.sourceKey);
                        } else {
                            AppLogger.debugLong(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            activeLoader.ilI1lIi();
                        }
                        // filled is cleared before the error callback, so a listener that reacts
                        // to the error sees the chain as empty.
                        parent.filled = false;
                        AdListener4 adListener2 = parent.listener;
                        if (adListener2 != null) {
                            adListener2.onAdError(new ValueHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed2 = System.currentTimeMillis() - currentTime;
                        if (elapsed2 > 1716202012438l) {
                            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                } else {
                    // A candidate was found: it replaces the head, and the old head is reported to
                    // the source only when its lI11ii is false.
                    if (activeLoader.lI11ii()) {
                        activeLoader.ilI1lIi();
                    }
                    parent.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    parent.detach(activeLoader);
                    parent.addHead(selectedLoader);
                    if (!activeLoader.lI11ii()) {
                        parent.notifyLoader(parent.sourceKey, activeLoader);
                        parent.getConfig().dispatchToManager(parent.sourceKey);
                    }
                    // The event code is reported only while the old head is still inside the cache
                    // timeout.
                    if (AdLoaderCache3.isWithinTimeout(activeLoader)) {
                        ReportUploader.reportEventWithCode(activeLoader.i1il1li(), 1);
                    }
                    AppLogger.debugLong(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // When the eCPM filter lets the selection through, loadWithFallback gets the
                // selected loader, the old head and the fallback from getLoaders; with the same
                // result the show step below also runs.
                if (parent.getConfig() != null && !parent.getConfig().shouldFilterByEcpm(null, selectedLoader)) {
                    AdLoaderUtils.loadWithFallback(selectedLoader, activeLoader, defaultLoader);
                }
            } else {
                // Without the cache, findNext gives one candidate and no fallback is used.
                AdLoader nextLoader = parent.findNext(activeLoader, hasCache);
                if (nextLoader != null) {
                    parent.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    parent.detach(activeLoader);
                    parent.addHead(nextLoader);
                    if (!activeLoader.lI11ii()) {
                        parent.notifyLoader(parent.sourceKey, activeLoader);
                        parent.getConfig().dispatchToManager(parent.sourceKey);
                    }
                    AppLogger.debugLong(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    selectedLoader = nextLoader;
                } else if (!AdLoaderCache3.isWithinTimeout(activeLoader)) {
                    AppLogger.debugLong(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    selectedLoader = activeLoader;
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger.warn(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ReportUploader.reportEventWithCode(activeLoader.i1il1li(), 1);
                    if (!activeLoader.lI11ii()) {
                        parent.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        parent.detach(activeLoader);
                        parent.notifyLoader(parent.sourceKey, activeLoader);
                        parent.getConfig().dispatchToManager(parent.sourceKey);
                    } else {
                        AppLogger.debugLong(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        activeLoader.ilI1lIi();
                    }
                    // Mirrors the cached failure path: filled is cleared, then the listener gets
                    // -500.
                    parent.filled = false;
                    AdListener4 adListener3 = parent.listener;
                    if (adListener3 != null) {
                        adListener3.onAdError(new ValueHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed3 = System.currentTimeMillis() - currentTime;
                    if (elapsed3 > 1716202012438l) {
                        System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
            }

            // The eCPM filter decides between building a show loader from the selection and
            // showing it, or only reporting the load.
            if (parent.getConfig() != null && !parent.getConfig().shouldFilterByEcpm(null, selectedLoader)) {
                // The show loader takes over the context, config, slot state, placement and
                // listener, and is linked to this chain before it is shown.
                selectedLoader = selectedLoader.createShowLoader(parent.context, parent.getConfig(), parent.slotState, parent.placementId, parent.listener);
                selectedLoader.liIll(parent);
                selectedLoader.iliiII(activity, activityId);
            } else {
                parent.reportLoad(selectedLoader);
            }
        } else if (parent.parent != null) {
            AppLogger.info(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            parent.parent.show(activity, activityId);
        } else {
            AppLogger.info(parent.logTag, parent.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            parent.filled = false;
            String message3;
            int errorCode;
            // With no outer chain either, the error code is 509 if the config has a loader for
            // this placement, otherwise 500.
            if (parent.getConfig().hasPositionLoader(parent.placementId)) {
                errorCode = 509;
                message3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = 500;
                message3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            AdListener4 adListener4 = parent.listener;
            if (adListener4 != null) {
                adListener4.onAdError(new ValueHolder(errorCode, message3));
            }
        }
        long p = System.currentTimeMillis() - currentTime;
        if (p > 1716202012438l) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers whether the chain can show now, using the same head checks as loadAd. An empty head
     * defers to the outer chain or gives false. A head passing the flag and availability checks is
     * swapped for the first loader matching its iII1i flag, and the check repeats; if no such
     * loader exists the answer is false. Any other head gives true.
     */
    @Override
    public boolean canShow() {
        long currentTime = System.currentTimeMillis();
        AdLoader nextValidPollLoader = pollLoader2(true);
        if (nextValidPollLoader == null) {
            // Only the outer chain's answer is used here; without one the result is false.
            LoaderChain ld = this.parent;
            if (ld != null) {
                boolean shouldLoad = ld.canShow();
                long depthCheckTimeCost = System.currentTimeMillis() - currentTime;
                if (depthCheckTimeCost > 1716202012438l) {
                    System.out.println(depthCheckTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return shouldLoad;
            }
            long depthCheckTimeCost2 = System.currentTimeMillis() - currentTime;
            if (depthCheckTimeCost2 > 1716202012438l) {
                System.out.println(depthCheckTimeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdLoader sameTypeLoader = nextValidPollLoader;
        // The swap is tried only if one of the three flags is set and the head also passes li1liI
        // or checkAvailable, the same pair of checks that loadAd uses.
        if ((sameTypeLoader.lI11ii() || sameTypeLoader.Iil11l1() || sameTypeLoader.iII1i()) && (sameTypeLoader.li1liI() || LoaderEntry.checkAvailable(sameTypeLoader))) {
            AdLoader nextLoader = findFirstLoader(sameTypeLoader.iII1i());
            if (nextLoader != null) {
                AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.liilli1iI(), this.enabled);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The chain is changed before the recursive call, so each call sees the new head;
                // the result is whatever that call returns.
                detach(sameTypeLoader);
                addHead(nextLoader);
                boolean shouldLoad2 = canShow();
                long depthCheckTimeCost3 = System.currentTimeMillis() - currentTime;
                if (depthCheckTimeCost3 > 1716202012438l) {
                    System.out.println(depthCheckTimeCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return shouldLoad2;
            }
            long depthCheckTimeCost4 = System.currentTimeMillis() - currentTime;
            if (depthCheckTimeCost4 > 1716202012438l) {
                System.out.println(depthCheckTimeCost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            return false;
        }
        // A head that fails the first condition is treated as showable as it is.
        long depthCheckTimeCost5 = System.currentTimeMillis() - currentTime;
        if (depthCheckTimeCost5 > 1716202012438l) {
            System.out.println(depthCheckTimeCost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        return true;
    }

    /**
     * All show logic runs in loadAd with this chain as the parent; the elapsed-time print follows
     * the same threshold rule as the rest of the class.
     */
    @Override
    public void show(Activity activity, int activityId) {
        long currentTime = System.currentTimeMillis();
        loadAd(this, activity, activityId);
        long adInterval = System.currentTimeMillis() - currentTime;
        if (adInterval > 1716202012438l) {
            System.out.println(adInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
