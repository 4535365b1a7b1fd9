/*
 * Runs a chain of ad loaders for one placement and decides, as each loader reports back, whether
 * to count it, keep it as a price-ranked fallback, or commit it to the head of the chain and
 * select it. onLoaded and doLoad feed handleLoader; committing a loader goes through selectLoader,
 * which either publishes an AdRequest2 event to registered observers or, with none registered,
 * posts a loaded callback to the main thread and dispatches to the manager. Failures flow through
 * onError, which prepares every node and schedules retryLoad after the timeout, and onReset, which
 * hands the failure to the parent chain or restarts a root chain through startLoading. The flags
 * filled and fallbackUsed, the pendingLoader counters and the mainHandler queue are shared by all
 * these paths; each commit clears the handler queue so a scheduled retry does not fire afterwards.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AdChainLoader extends LoaderChain {
    /**
     * Loader held as the fallback or the committed choice. handleLoader replaces it only when it
     * is null or a later loader has a strictly higher price. handleRetry commits it, and
     * sortLoaders prefers it as the default.
     */
    public AdLoader currentLoader;
    /**
     * Holds bestLoader and defaultLoader, which sortLoaders and onError fill in. getLoaderState
     * returns an ancestor's state instead when that ancestor already has a bestLoader.
     */
    public final BidInfo loaderState = new BidInfo();
    /**
     * Created on the first addObserver call and null until then. Whenever it holds observers,
     * startLoading, selectLoader, onInvalid and onReset publish AdRequest2 events instead of
     * acting directly.
     */
    public ObserverList observers;
    /**
     * Bound to the main looper and carrying the delayed retryLoad posted by scheduleLoad.
     * removeCallbacksAndMessages(null) drops everything pending on this handler, which cancels
     * that retry.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * -1 means no price is known yet. onError sets it to the ecpm of the last node in the chain,
     * and onReset attaches it to its event only when it is zero or more.
     */
    public double lastPrice = -1.0;
    public volatile boolean loading = false;
    /**
     * Once true, later loaded loaders in handleLoader go to the fallback branch instead of being
     * committed. It is set by each commit and after a root restart in onReset.
     */
    public boolean fallbackUsed;

    public AdChainLoader(ClientConfig config) {
        super(config);
    }

    /**
     * Posted to the main thread by selectLoader, so peekLoader is read when the post runs, not
     * when it was scheduled. The diagnostic lines go to the config log only when both config and a
     * peeked loader exist; listener.onAdLoaded fires either way.
     */
    private void dispatchAdLoaded() {
        long start = System.currentTimeMillis();
        if (config != null) {
            AdLoader item = peekLoader();
            if (item != null) {
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getConfigInfo().getDescription());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getPrice());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.isLoaded());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdUnitId());
            }
        }
        // Peeks a second time because the first peek is scoped to the config check; an empty
        // string stands in when nothing is peeked, so the log line cannot throw on a null loader.
        AdLoader item = peekLoader();
        String adUnitId = item != null ? item.getAdUnitId() : "";
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread callback for startLoading's cached path. The loader passed in is the one
     * startLoading has already checked for null.
     */
    private void notifyCachedLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when the pending code is positive and does not exceed position. For example, code
     * 3 with position 5 gives true; code 0 gives false, so onError schedules another retry.
     */
    private boolean reachedPosition() {
        long start = System.currentTimeMillis();
        boolean result = pendingLoader.getCode() > 0 && pendingLoader.getCode() <= position;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posted by startLoading when no loader can be peeked. It logs to config only when config is
     * present, then reports failure to the listener if one is set.
     */
    private void dispatchAdFailed() {
        long start = System.currentTimeMillis();
        if (config != null) {
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread after the timeout set by scheduleLoad. It switches the chain into
     * report mode (reportEnabled true) and clears filled before looking for a replacement loader.
     */
    private void retryLoad() {
        long start = System.currentTimeMillis();
        reportEnabled = true;
        filled = false;
        AdLoader item = createLoader(sourceKey, 0);
        // A loader cached in config takes precedence over the freshly created one, but only when
        // its placement id equals this chain's placementId.
        AdLoader cached = config.getCachedLoader();
        if (cached != null && cached.getPlacementId().equals(placementId)) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            item = cached;
        }
        if (item != null) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdUnitId(), enabled);
            // Commits the found loader: it goes to the head, filled is set, it is selected, and
            // onInvalid then decides whether to load for the position.
            addHead(item);
            filled = true;
            selectLoader(item);
            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onInvalid();
        } else {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // Only a root chain searches further. Starting from the chain returned by
            // getConfig().getConfig(), it climbs through getParent and takes the best bid from the
            // first chain whose loader list is non-empty and yields one; after that this chain's
            // own loaders list is cleared.
            if (parent == null) {
                LoaderChain rootChain = getConfig().getConfig();
                while (rootChain != null) {
                    if (rootChain.loaders.size() > 0) {
                        AdLoader bestBid = pickBest(rootChain.loaders);
                        if (bestBid != null) {
                            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestBid.getAdUnitId(), enabled);
                            addHead(bestBid);
                            filled = true;
                            loaders.clear();
                            selectLoader(bestBid);
                            break;
                        }
                    }
                    rootChain = rootChain.getParent();
                }
                // Runs on the root path whether or not the search found a bid, so onInvalid is
                // reached in both cases.
                AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onInvalid();
            }
        }
        // Even after a commit, a short count restarts the flow. For example, with loadCount 2 and
        // counter 1, onReset still runs.
        if (!filled || pendingLoader.getCounter() < loadCount) {
            onReset();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记下一个加载成功的广告加载器：请求的填充计数加一。
     */
    public void recordLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        pendingLoader.increment();
        // Each recorded loader also leaves its ad unit id in the shared log buffer.
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdUnitId());
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求要的广告数是否都已填充。
     */
    public boolean hasResult() {
        long start = System.currentTimeMillis();
        // Compares the fill counter with the requested count. For example, with loadCount 1, the
        // first recordLoader makes this true.
        boolean result = pendingLoader.getCounter() >= loadCount;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True when a positive pending code differs from position. The commit branches set the code to
     * position, so for the same position this turns false after a commit. For example, code 2 with
     * position 3 gives true.
     */
    public boolean hasPendingMismatch() {
        long start = System.currentTimeMillis();
        boolean result = pendingLoader.getCode() > 0 && pendingLoader.getCode() != position;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Central handler for every loader that reports back, reached from onLoaded and doLoad. Loaded
     * results are counted, kept as a fallback, or committed; unloaded results end in handleRetry
     * unless the chain is in report mode.
     */
    public void handleLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // With an empty chain nothing is sorted or committed. Only a loaded, unexpired loader is
        // counted and notified, and the manager is told once the requested count is met.
        if (isEmpty()) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            if (loader.loaded && !loader.isExpired()) {
                recordLoader(loader);
                notifyLoader(sourceKey, loader);
                if (hasResult()) {
                    config.dispatchToManager(sourceKey);
                }
            }
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716202012420L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Refreshes loaderState before the decision so that bestLoader and defaultLoader reflect
        // the chain as it is now.
        sortLoaders();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getAdUnitId());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getPrice());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader.loaded) {
            consumeResult(loader);
            // Stamps the pending request with the time the loaded result was handled.
            pendingLoader.setTimestamp(System.currentTimeMillis());
            // In report mode, set by retryLoad, each loaded result is appended to the tail through
            // addLoader, and the method returns without calling evaluateLoader.
            if (reportEnabled) {
                addLoader(loader);
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1716202012420L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A pending code that does not match position forces an immediate commit: the retry is
            // cancelled and the loader becomes head and currentLoader. selectLoader is not called
            // on this path.
            if (hasPendingMismatch()) {
                AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.getCounter());
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                recordLoader(loader);
                notifyLoader(sourceKey, loader);
                addHead(loader);
                currentLoader = loader;
                if (hasResult()) {
                    config.dispatchToManager(sourceKey);
                }
            } else if (fallbackUsed || !canReach(loader)) {
                if (currentLoader == null || isHigherPriced(currentLoader, loader)) {
                    currentLoader = loader;
                }
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getNetwork() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId(), enabled);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                recordLoader(loader);
                notifyLoader(sourceKey, loader);
            } else {
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                recordLoader(loader);
                notifyLoader(sourceKey, loader);
                addHead(loader);
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getNetwork() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId(), enabled);
                currentLoader = loader;
                selectLoader(loader);
                fallbackUsed = true;
                pendingLoader.setCode(position);
            }
            // Runs after all three loaded branches, so a short count can still trigger onReset.
            evaluateLoader(loader);
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716202012420L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getNetwork() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId(), enabled);
        AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.getCounter());
        // In report mode a failed loader is only logged; no fallback is committed and no reset
        // happens.
        if (reportEnabled) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716202012420L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Outside report mode a failed loader may let the stored fallback be committed, or may
        // restart the chain.
        handleRetry(loader);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has no effect beyond the timing check. startLoading and selectLoader call it last, so a
     * subclass can hook in at that point.
     */
    public void onStateChanged() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers present, only an event is published. Otherwise it tries a fill, posts either
     * the cached-loaded or the failed callback to the main thread, and then dispatches to the
     * manager if config is set.
     */
    public void startLoading() {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            AdRequest2 event = new AdRequest2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(event);
        } else {
            if (tryFill(null)) {
                filled = true;
            }
            AdLoader cached = peekLoader();
            if (cached != null) {
                // A peeked loader marks the chain busy and filled before the loaded callback is
                // posted.
                busy = true;
                filled = true;
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                ThreadUtils2.postToMainThread(() -> {
                    AdChainLoader.this.notifyCachedLoaded(cached);
                });
            } else {
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                ThreadUtils2.postToMainThread(this::dispatchAdFailed);
            }
            if (config != null) {
                config.dispatchToManager(sourceKey);
            }
        }
        onStateChanged();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as onLoaded. After handleLoader, and only outside report mode, a chain with no
     * head publishes an event to its observers, while a chain with a head goes on to onInvalid.
     */
    @Override
    public void doLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getNetwork() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPrice()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoader(loader);
        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    AdRequest2 event = new AdRequest2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(event);
                }
            } else {
                onInvalid();
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks in this chain first through pollLoader2, then asks the parent, so the lookup climbs
     * toward the root. A root chain that finds nothing returns null.
     */
    @Override
    public AdLoader pollLoader(boolean checkParnet) {
        long start = System.currentTimeMillis();
        AdLoader own = pollLoader2(checkParnet);
        if (own != null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716202012420L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return own;
        }
        if (parent != null) {
            AdLoader fromParent = parent.pollLoader(checkParnet);
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716202012420L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fromParent;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Publishes the last known price to observers first, if there is one. A child chain then
     * clears its log and escalates to the parent's onError; a root chain restarts.
     */
    @Override
    public void onReset() {
        long start = System.currentTimeMillis();
        if (hasObservers() && lastPrice >= 0) {
            AdRequest2 event = new AdRequest2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.ecpm = lastPrice;
            observers.notifyObservers(event);
        }
        if (parent != null) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            log.setLength(0);
            parent.onError();
        } else {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // startLoading runs before fallbackUsed is set, so its paths still see the previous
            // value.
            startLoading();
            fallbackUsed = true;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Because the parent's call first checks its own parent, the state returned comes from the
     * ancestor nearest the root that has a bestLoader. For example, with root A holding a best,
     * child B without one and grandchild C, a call on C returns A's state. The parent counts only
     * when it is an AdChainLoader.
     */
    public BidInfo getLoaderState() {
        long start = System.currentTimeMillis();
        if (parent != null && (parent instanceof AdChainLoader)) {
            BidInfo parentState = ((AdChainLoader) parent).getLoaderState();
            if (parentState.bestLoader != null) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1716202012421L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parentState;
            }
        }
        BidInfo ownState = loaderState;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ownState;
    }

    public boolean hasObservers() {
        long start = System.currentTimeMillis();
        // Handles an observer list that was never created.
        boolean result = observers != null && observers.countObservers() > 0;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Walks from head and stops at the first inactive node. The first node fills an empty
     * bestLoader, and a later available node replaces it only while the current best has not
     * loaded. bestLoader carries over between calls.
     */
    public void sortLoaders() {
        long start = System.currentTimeMillis();
        for (AdLoader node = head; node != null && node.active; node = node.getNext()) {
            if (loaderState.bestLoader != null) {
                if (!loaderState.bestLoader.loaded && !node.isUnavailable()) {
                    loaderState.bestLoader = node;
                }
            } else {
                loaderState.bestLoader = node;
            }
        }
        // defaultLoader prefers currentLoader, then the node after the best, then the parent's
        // head. If none of these applies, the previous value is left unchanged.
        if (loaderState.bestLoader != null) {
            if (currentLoader != null) {
                loaderState.defaultLoader = currentLoader;
            } else {
                AdLoader next = loaderState.bestLoader.getNext();
                if (next != null) {
                    loaderState.defaultLoader = next;
                } else if (parent != null && parent.head != null) {
                    loaderState.defaultLoader = parent.head;
                }
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears this chain's loaders list first. An empty chain goes straight to onReset; otherwise
     * every node is prepared and a retry is scheduled unless the pending code has already reached
     * position.
     */
    @Override
    public void onError() {
        long start = System.currentTimeMillis();
        loaders.clear();
        if (isEmpty()) {
            onReset();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716202012420L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader next;
        for (AdLoader node = head; node != null; node = next) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getNetwork() + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getConfigInfo().getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(logTag).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            node.prepare();
            // Show count rises once per node. For example, a chain of three nodes increments it
            // three times.
            getConfig().incrementShowCount(placementId);
            next = node.getNext();
            // Only the tail node has no next, so lastPrice ends as the tail's ecpm.
            if (next == null) {
                lastPrice = node.getEcpm();
            }
        }
        if (!reachedPosition()) {
            scheduleLoad();
        } else {
            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // After a failure pass the head becomes the default bid.
        loaderState.defaultLoader = head;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has no effect beyond the timing check. handleRetry calls it right before clearLoaders.
     */
    public void clearState() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Observers take precedence and receive only an event. In the next two branches only a root
     * chain calls loadAdForPosition. The third branch, entered outside report mode or when nothing
     * can be peeked, loads for a report-mode root or a valid chain. The final branch, report mode
     * with a peeked loader, always loads, whether or not there is a parent.
     */
    @Override
    public void onInvalid() {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            AdRequest2 event = new AdRequest2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(event);
        } else if (isAllLoaded()) {
            if (parent == null) {
                getConfig().loadAdForPosition(placementId);
            }
        } else if (isChainValid() && !filled) {
            if (parent == null) {
                getConfig().loadAdForPosition(placementId);
            }
        } else if (!reportEnabled || peekLoader() == null) {
            if ((reportEnabled && parent == null) || isChainValid()) {
                getConfig().loadAdForPosition(placementId);
            }
        } else {
            getConfig().loadAdForPosition(placementId);
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleLoad() {
        long start = System.currentTimeMillis();
        // Each call posts another retryLoad after timeout without removing earlier ones. Only
        // removeCallbacksAndMessages, in the commit paths, handleRetry and release, clears them.
        mainHandler.postDelayed(this::retryLoad, timeout);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public StringBuffer getLog() {
        long start = System.currentTimeMillis();
        // Returns the shared buffer itself, so onReset's setLength(0) on a child chain also
        // empties what callers hold.
        StringBuffer stringBuffer = log;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuffer;
    }

    /**
     * Decides from the fill count. If the count is short and the chain is valid, onReset runs to
     * fetch more; for example, loadCount 3 with counter 1 resets. The other two branches only log.
     */
    public void evaluateLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (pendingLoader.getCounter() < loadCount && isChainValid()) {
            AppLogger.warn(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onReset();
        } else if (isChainValid() && loadCount > 1 && pendingLoader.getCounter() >= loadCount) {
            AppLogger.warn(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && loadCount <= 1) {
            AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report-mode path: the loader is counted, appended to the tail and added to the loaders list,
     * the bidding flag is set, and the manager is told once the count is met. A null loader is
     * only logged. verifyChain runs in both cases.
     */
    public void addLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader != null) {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getNetwork() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId(), enabled);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordLoader(loader);
            notifyLoader(sourceKey, loader);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addTail(loader);
            bidding = true;
            loaders.add(loader);
            if (hasResult()) {
                config.dispatchToManager(sourceKey);
            }
        } else {
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        }
        verifyChain();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addObserver(Observer observer) {
        long start = System.currentTimeMillis();
        // Creates the observer list on first use, so hasObservers stays false until an observer
        // has been added.
        if (observers == null) {
            observers = new ObserverList();
        }
        observers.addObserver(observer);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * While filled and with a head, the head's findReady is the answer, even if it is null. Filled
     * with no head returns null unless checkParent is set, in which case the first loader found is
     * put at the head and the lookup runs again. An unfilled chain returns null.
     */
    public AdLoader pollLoader2(boolean checkParent) {
        long start = System.currentTimeMillis();
        if (filled && head != null) {
            AdLoader loader = head.findReady();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716202012420L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        if (filled && !checkParent) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716202012420L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (filled) {
            AdLoader first = findFirstLoader(false);
            if (first != null) {
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getAdUnitId(), enabled);
                filled = true;
                addHead(first);
                // This recursion ends because addHead has just set a head, so the second call
                // takes the first branch.
                first = pollLoader2(checkParent);
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1716202012420L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return first;
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Called for a failed loader outside report mode. A stored fallback that has not been used yet
     * and is reachable is committed exactly like the commit branch in handleLoader, and the method
     * returns.
     */
    public void handleRetry(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (currentLoader != null && !fallbackUsed && canReach(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getNetwork() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdUnitId(), enabled);
            addHead(currentLoader);
            selectLoader(currentLoader);
            fallbackUsed = true;
            pendingLoader.setCode(position);
            evaluateLoader(loader);
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716202012420L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With every loader done and no fallback stored, the retry is cancelled, filled is cleared
        // and the loaders are cleared, and the chain restarts unless it is in report mode.
        if (isAllLoaded() && currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = false;
            clearState();
            clearLoaders(true);
            if (!reportEnabled) {
                AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                onReset();
            }
        }
        verifyChain();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as doLoad, except that the first log line records ecpm instead of price.
     */
    @Override
    public void onLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getNetwork() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm(), enabled);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPrice()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoader(loader);
        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    AdRequest2 event = new AdRequest2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(event);
                }
            } else {
                onInvalid();
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 前一个（当前留作后备的）加载器是否应让位给后一个：后一个出价更高。
     */
    public boolean isHigherPriced(AdLoader loader, AdLoader loader1) {
        long start = System.currentTimeMillis();
        // Strictly greater, so equal prices keep the earlier loader.
        boolean result = loader1.getPrice() > loader.getPrice();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Cancels any scheduled retry and detaches all observers before the base class releases its
     * own state.
     */
    @Override
    public void release() {
        long start = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (observers != null) {
            observers.deleteObservers();
        }
        super.release();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers, it publishes an event that carries this chain as its config. Without them,
     * it marks the peeked loader used, tries a fill with it, posts dispatchAdLoaded to the main
     * thread and dispatches to the manager.
     */
    public void selectLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            if (loadCount > 1) {
                AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.getCounter());
            }
            AdRequest2 event = new AdRequest2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.config = this;
            observers.notifyObservers(event);
        } else {
            AdLoader cached = peekLoader();
            if (cached != null) {
                cached.markUsed();
            }
            tryFill(cached);
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            ThreadUtils2.postToMainThread(this::dispatchAdLoaded);
            if (config != null) {
                config.dispatchToManager(sourceKey);
            }
        }
        onStateChanged();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to getLoaderState, so an ancestor's state can be returned instead of this chain's
     * own.
     */
    @Override
    public BidInfo getDefaultBid() {
        long start = System.currentTimeMillis();
        BidInfo defaultLoader = getLoaderState();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716202012421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultLoader;
    }

    // 其他文件按这些名字读写的字段

    public AdLoader getCurrentLoader() {
        return currentLoader;
    }
}
