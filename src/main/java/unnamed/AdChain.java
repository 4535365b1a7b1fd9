/*
 * Keeps a chain of ad loaders with one at its head, reports load results to a listener, and at
 * show time either shows the head, swaps in another loader from the chain, or reports an error
 * code. State such as head, tailLoader, filled, listener, log and config comes from LoaderChain
 * and is shared by every method here. createWithLoader builds a one-loader chain through
 * attachLoader. doLoad, onLoaded and onError all end in dispatchLoaded, which sets filled from the
 * loader's loadSuccess and posts the listener callback to the main thread. pollLoader and show act
 * only after filled has been set to true, so a load result must be dispatched before a show can
 * succeed.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载链实现
 */
public class AdChain extends LoaderChain {

    /**
     * super(config) runs first, and the tag is built afterwards from this.format,
     * config.getDescription(), this.position and bidTag, so those values must be usable once the
     * superclass constructor returns.
     */
    public AdChain(ClientConfig config) {
        super(config);
        String bidTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
        // The bid marker is replaced only when BidSwitch.isEnabled() is true at construction time,
        // so the tag records whether bidding was on when this chain was built and does not change
        // later.
        if (BidSwitch.isEnabled()) {
            bidTag = StringDecoder.decode(new byte[]{},
                new byte[]{});
        }
        // this.tag prefixes the log lines written by this class, which lets log output be traced
        // back to one chain's format, description and position.
        this.tag = StringDecoder.decode(new byte[]{},
            new byte[]{}) + this.format + StringDecoder.decode(new byte[]{},
            new byte[]{}) + config.getDescription() + StringDecoder.decode(new byte[]{},
            new byte[]{}) + this.position + StringDecoder.decode(new byte[]{},
            new byte[]{}) + bidTag + StringDecoder.decode(new byte[]{},
            new byte[]{});

    }

    /**
     * Runs on the main thread after dispatchLoaded posts it. It logs and then calls onAdLoaded
     * only if a listener is set; with no listener, only the log line is written.
     */
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
            new byte[]{}), this.enabled);

        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));

    }

    /**
     * Posted by dispatchLoaded when the loader's loadSuccess is false. The listener receives a
     * fixed decoded message, and nothing happens if no listener is set.
     */
    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdFailed(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));

    }

    /**
     * Replays the load result of the current head through onLoaded. If head is null, onLoaded
     * returns at its null check, so no callback fires. onError uses this method.
     */
    private void reloadCurrentAd() {
        long startTime = System.currentTimeMillis();
        onLoaded(this.head);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));

    }

    /**
     * Makes the loader both head and tail, forming a chain with one element. loader must be
     * non-null, because getOwnerChain is called on it without a check.
     */
    private void attachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.head = loader;
        this.tailLoader = loader;

        // A loader whose owner is missing or is not an AdChain is detached and then claimed by
        // this chain. A loader already owned by any AdChain keeps that owner, even when it is a
        // different chain.
        if (loader.getOwnerChain() == null || !(loader.getOwnerChain() instanceof AdChain)) {
            this.log.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
            detach(loader);
            // Head and tail are assigned again after detach, so the chain still points at the
            // loader whatever detach changed.
            this.head = loader;
            this.tailLoader = loader;
            loader.setOwnerChain(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));

    }

    /**
     * 创建一个包含初始Loader的链
     *
     * @param config 客户端配置
     * @param loader 初始加载器
     * @return 创建的广告链
     */
    public static AdChain createWithLoader(ClientConfig config, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The chain is built first and then given its single loader. A null loader fails inside
        // attachLoader.
        AdChain chain = new AdChain(config);
        chain.attachLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));

        return chain;
    }

    /**
     * 分发加载完成的事件
     */
    private void dispatchLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // An empty chain returns early: filled keeps its previous value and the listener is not
        // called.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));

            return;
        }
        // loadSuccess alone decides the filled flag. That flag gates both pollLoader and show, so
        // a failed load here makes a later show report -500.
        if (adLoader.loadSuccess) {
            this.filled = true;
            // peekLoader can return null even though the chain is not empty. In that case the
            // extra log text stays as the empty literal, and only the basic load line carries
            // loader details.
            AdLoader loader = peekLoader();
            String advancedTag = "";
            if (loader != null) {
                advancedTag = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{},
                    new byte[]{});

            }
            AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getPositionId(), this.enabled);

            AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                new byte[]{}) + advancedTag, this.enabled);

            // The listener callbacks go through ThreadUtils2.postToMainThread instead of being
            // called directly, so listeners are invoked from the main thread whichever thread
            // dispatched the result.
            ThreadUtils2.postToMainThread(this::notifyAdLoaded);
        } else {
            this.filled = false;
            ThreadUtils2.postToMainThread(this::notifyAdFailed);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));

    }

    @Override
    public void doLoad(AdLoader adLoader) {
        // Logs the loader's source name and position id, then delegates to dispatchLoaded. Unlike
        // onLoaded, there is no null check, so a null adLoader throws at getSourceName.
        long startTime = System.currentTimeMillis();
        AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
            new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{},
            new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{},
            new byte[]{}), this.enabled);
        dispatchLoaded(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));

    }

    @Override
    public AdLoader pollLoader(boolean checkEcpm) {
        // Returns null whenever filled is false. When filled is true and a head exists, it returns
        // the head's next loader, which may itself be null.
        long startTime = System.currentTimeMillis();
        if (this.filled) {
            if (this.head != null) {
                AdLoader nextLoader = this.head.getNextLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

                return nextLoader;
            }
            // Without a head, a caller that passes checkEcpm false gets null and the chain is left
            // unchanged.
            if (!checkEcpm) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

                return null;
            }

            // With checkEcpm true, the first loader found by findFirstLoader(false) is installed
            // as head. The method then returns whatever peekLoader reports after that change.
            AdLoader loader = findFirstLoader(false);
            if (loader != null) {
                AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId(), this.enabled);

                addHead(loader);
                AdLoader nextLoader = peekLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

                return nextLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));

        return null;
    }

    @Override
    public void onReset() {
        // Does nothing: a reset leaves head, filled and listener as they are.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));

    }

    @Override
    public void onError() {
        // On an empty chain nothing is logged or replayed.
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));

            return;
        }
        AppLogger.info(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
            new byte[]{}) + this.head.getPositionId());

        // The replay runs on the main thread and goes through onLoaded and dispatchLoaded again.
        // The listener therefore gets onAdLoaded or onAdFailed a second time, according to the
        // head's loadSuccess.
        ThreadUtils2.runOnMainThread(this::reloadCurrentAd, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));

    }

    @Override
    public void onInvalid() {
        // Does nothing: an invalid notice leaves the chain state untouched.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));

    }

    @Override
    public boolean canShow() {
        // Returns false when there is no head. Otherwise it may replace the head with another
        // loader and evaluate again through recursion.
        long startTime = System.currentTimeMillis();
        AdLoader headLoader = peekLoader();
        if (headLoader != null) {
            // && binds tighter than ||, so this reads as (not cached, not preloaded and not
            // bidding) or (not shown and checkAvailable false). Example: cached=true, shown=false,
            // checkAvailable=false makes the second group true, so the method returns true.
            if (!headLoader.isCached() && !headLoader.isPreloaded() && !headLoader.isBidding()
                || !headLoader.isShown() && !LoaderEntry.checkAvailable(headLoader)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

                return true;
            }
            // The search uses the head's bidding flag, so a bidding head is only swapped according
            // to findFirstLoader's bidding mode.
            AdLoader firstLoader = findFirstLoader(headLoader.isBidding());
            if (firstLoader != null) {
                AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + firstLoader.getPositionId(), this.enabled);
                this.log.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
                // The old head is detached before the replacement is added. The recursive call
                // then tests the new head, and recursion stops once a head passes the test above
                // or findFirstLoader returns null.
                detach(headLoader);
                addHead(firstLoader);
                boolean result = canShow();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

                return result;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));

            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));

        return false;
    }

    @Override
    public void show(Activity activity, int delayMs) {
        long startTime = System.currentTimeMillis();
        AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
            new byte[]{}), this.enabled);

        // Every show path requires the filled flag set by dispatchLoaded. Without it, the else
        // branch dispatches an AdErrorInfo with code -500.
        if (this.filled) {
            AdLoader loader = peekLoader();
            if (loader == null) {
                // A filled chain with no head reports code 506 directly to the listener when the
                // config has flag 8 and a listener exists. Otherwise code 509 goes through
                // dispatchEvent.
                if (getConfig() != null && getConfig().hasFlag8() && this.listener != null) {
                    this.listener.onAdError(new ValueHolder(506, StringDecoder.decode(new byte[]{},
                        new byte[]{})));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                    return;
                }
                AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), this.enabled);

                dispatchEvent(new AdErrorInfo(509, StringDecoder.decode(new byte[]{},
                    new byte[]{})));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

                return;
            }
            // Ownership is claimed before any further check, so even a loader that is about to be
            // rejected points back to this chain.
            loader.setOwnerChain(this);
            AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                new byte[]{}), this.enabled);

            boolean shown = loader.isShown();
            boolean unavailable = LoaderEntry.checkAvailable(loader);
            // A head that is already shown, or for which checkAvailable returns true, is not shown
            // again. dispatchMsg takes the shown variant when shown is true, and that text ends up
            // in the 503 error below.
            if (shown || unavailable) {
                String dispatchMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
                if (shown) {
                    dispatchMsg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                }
                AppLogger.infoWithFileOutput(this.logTag, this.tag + dispatchMsg + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId(), this.enabled);

                detach(loader);
                // findLoader may return the loader that was just detached. That result is treated
                // as no candidate, so show does not recurse forever on the same loader.
                AdLoader newLoader = findLoader(loader.isBidding(), true);
                AdLoader candidate = (newLoader == loader) ? null : newLoader;
                if (candidate != null) {
                    AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate.getPositionId(), this.enabled);
                    this.log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                    // The rejected loader is removed and the candidate becomes head. The recursive
                    // show then runs every check again on the new head.
                    removeLoader(loader, false);
                    addHead(candidate);
                    show(activity, delayMs);
                } else {
                    AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                        new byte[]{}), this.enabled);

                    // With no replacement, the error goes to the listener as 506 when flag 8 and a
                    // listener are present. Otherwise it is dispatched as 503 with the same reason
                    // in dispatchMsg. Either way, the loader's show-fail message is set first.
                    if (getConfig() != null && getConfig().hasFlag8() && this.listener != null) {
                        loader.setShowFailMessage(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                        this.listener.onAdError(new ValueHolder(506, StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));

                        return;
                    } else {
                        loader.setShowFailMessage(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + dispatchMsg);
                        dispatchEvent(new AdErrorInfo(503, dispatchMsg));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

                return;
            }
            AppLogger.debugLong(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getPositionId());

            // hasCachedConfig is passed to both selection paths, findNext and getLoaders, so
            // cached configuration influences which loader is chosen.
            boolean hasCachedConfig = AdLoaderCache3.hasCachedConfig(loader);
            AdLoader targetLoader;
            // When useCache is false, a single replacement is looked up with findNext. When it is
            // true, getLoaders supplies a target and a fallback.
            if (!this.useCache) {
                targetLoader = findNext(loader, hasCachedConfig);
                if (targetLoader != null) {
                    this.log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                    detach(loader);
                    addHead(targetLoader);
                    // The old head's source is reported through notifyLoader and dispatchToManager
                    // only when that loader is not cached.
                    if (!loader.isCached()) {
                        notifyLoader(this.sourceKey, loader);
                        getConfig().dispatchToManager(this.sourceKey);
                    }
                    AppLogger.debugLong(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + targetLoader.getSummary() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSummary() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                } else {
                    // With no replacement and the loader within its timeout, the show is
                    // abandoned. The loader is evicted from cache if cached, event code 1 is
                    // reported, filled is cleared so later shows fail with -500, and the listener
                    // gets -500.
                    if (AdLoaderCache3.isWithinTimeout(loader)) {
                        StringDecoder.decode(new byte[]{},
                            new byte[]{});
                        AppLogger.warn(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                        if (loader.isCached()) {
                            AppLogger.debugLong(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                            loader.removeFromCache();
                        }
                        ReportUploader.reportEventWithCode(loader.getReportKey(), 1);
                        this.filled = false;
                        if (this.listener != null) {
                            this.listener.onAdError(new ValueHolder(-500, StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));

                        return;
                    } else {
                        AppLogger.debugLong(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                        // Outside the timeout, the current loader itself becomes the target and
                        // continues to the show step below.
                        targetLoader = loader;
                    }
                }
            } else {
                // getLoaders must return an array of at least two elements: index 0 is the target
                // and index 1 is the fallback, which may be null.
                AdLoader[] result = getLoaders(loader, hasCachedConfig);
                targetLoader = result[0];
                AdLoader fallbackLoader = result[1];
                if (targetLoader != null) {
                    // In this branch the old head is evicted from cache before the swap, unlike
                    // the useCache false branch.
                    if (loader.isCached()) {
                        loader.removeFromCache();
                    }
                    this.log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                    detach(loader);
                    addHead(targetLoader);
                    if (!loader.isCached()) {
                        notifyLoader(this.sourceKey, loader);
                        getConfig().dispatchToManager(this.sourceKey);
                    }
                    // Event code 1 is reported for the replaced loader only when it is still
                    // within its timeout.
                    if (AdLoaderCache3.isWithinTimeout(loader)) {
                        ReportUploader.reportEventWithCode(loader.getReportKey(), 1);
                    }
                    AppLogger.debugLong(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + targetLoader.getSummary() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSummary() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                } else {
                    if (AdLoaderCache3.isWithinTimeout(loader)) {
                        StringDecoder.decode(new byte[]{},
                            new byte[]{});
                        AppLogger.warn(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                        if (loader.isCached()) {
                            AppLogger.debugLong(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                            loader.removeFromCache();
                        }
                        ReportUploader.reportEventWithCode(loader.getReportKey(), 1);
                        this.filled = false;
                        if (this.listener != null) {
                            this.listener.onAdError(new ValueHolder(-500, StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));

                        return;
                    } else {
                        AppLogger.debugLong(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                        targetLoader = loader;
                    }
                }
                // Loading the target with the fallback happens only when a config exists and
                // shouldFilterByEcpm rejects neither loader.
                if (this.config != null && !this.config.shouldFilterByEcpm(null, targetLoader)) {
                    AdLoaderUtils.loadWithFallback(targetLoader, loader, fallbackLoader);
                }
            }
            // The same eCPM test decides the final step. A passing target gets a new show loader,
            // owned by this chain, that displays the ad with the given delay. A failing test, or a
            // null config, only calls reportLoad on the target.
            if (this.config != null && !this.config.shouldFilterByEcpm(null, targetLoader)) {
                AdLoader newLoader = targetLoader.createShowLoader(this.context, getConfig(), this.slotState, this.placementId, this.listener);
                newLoader.setOwnerChain(this);
                newLoader.showAd(activity, delayMs);

            } else {
                reportLoad(targetLoader);
            }
        } else {
            AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
                new byte[]{}), this.enabled);

            dispatchEvent(new AdErrorInfo(-500, StringDecoder.decode(new byte[]{},
                new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));

    }

    @Override
    public void onLoaded(AdLoader loader) {
        // Null loaders are ignored, which lets reloadCurrentAd pass a missing head without a
        // check. A non-null loader is logged and then handed to dispatchLoaded, just as doLoad
        // does.
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                new byte[]{}));

            return;
        }
        AppLogger.infoWithFileOutput(this.logTag, this.tag + StringDecoder.decode(new byte[]{},
            new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},
            new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
            new byte[]{}), this.enabled);

        dispatchLoaded(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012435L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));

    }

}
