/*
 * Decides whether a placement can show an ad, and shows one by walking a chain of ad loaders whose
 * head is the current candidate. canShow and show both read the head loader through pollLoader.
 * When the head is blocked or checkAvailable rejects it, they swap in another loader and retry by
 * recursion. Swapping uses the inherited detach and addHead pair, and unused loaders go back
 * through notifyLoader and config.dispatchToManager. Outcomes reach callers through dispatchEvent,
 * the listener or the shown loader. Each public method times itself and prints the elapsed
 * milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The loader chain, config, listener, busy, bidding and log state all come from AdLoadController3;
 * this class only supplies the selection and show policy.
 */
public class AdRequestController extends AdLoadController3{
    public AdRequestController(ClientConfig config) {
        super(config);

        // The tag is built once, so it keeps the loadCount value from construction time even if
        // loadCount changes later.
        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canShow() {
        long msec = System.currentTimeMillis();
        // Polls the head of the chain; with no head there is nothing to show, so the method falls
        // through to false.
        AdLoader curr = pollLoader(true);
        if (curr != null) {
            // Only a head that is cached, failed or bidding, and also blocked or accepted by
            // checkAvailable, is replaced; any other head makes the method return true.
            if ((curr.isCached() || curr.isFailed() || curr.isBidding()) && (curr.isBlocked() || LoaderEntry.checkAvailable(curr))) {
                // Searches for a replacement of the same kind, bidding or not, as the head being
                // dropped.
                AdLoader next = findFirstLoader(curr.isBidding());
                if (next != null) {
                    AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getDebugName(), enabled);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old head is detached before the replacement is pushed, so the recursive
                    // call sees the new loader at the head.
                    detach(curr);
                    addHead(next);
                    // The recursion evaluates the new head the same way, so the answer comes from
                    // the first head that no longer needs replacing.
                    boolean cd = canShow();
                    long ms = (System.currentTimeMillis() - msec);
                    // Elapsed time is printed only past this threshold; every exit path repeats
                    // the same check.
                    if (ms > 1716202012434L) {
                        System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return cd;
                }
                long ms = (System.currentTimeMillis() - msec);
                if (ms > 1716202012434L) {
                    System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long ms = (System.currentTimeMillis() - msec);
            if (ms > 1716202012434L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long ms = (System.currentTimeMillis() - msec);
        if (ms > 1716202012434L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void show(Activity activity, int requestCode) {
        long msec = System.currentTimeMillis();
        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // With no head in the chain, the best loader for this placement is picked through
        // AdLoaderSelector and pushed as the new head.
        AdLoader curr = pollLoader(true);
        if (null == curr) {
            AdLoader[] loaders = AdLoaderSelector.selectBestLoaders(placementId, config, null, true, false);
            curr = (loaders.length > 0) ? loaders[0] : null;
            if (null != curr) {
                // Marks the controller busy only when a fresh loader was selected here.
                busy = true;
                addHead(curr);
            } else {
                AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // This reads the inherited loaders list, not the array declared inside the block above,
        // whose scope has ended.
        AdLoader first = loaders.size() > 0 ? loaders.get(0) : null;
        if (null != curr) {
            curr.setOwner(this);
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            boolean block = curr.isBlocked();
            boolean expired = LoaderEntry.checkAvailable(curr);
            // A blocked head, or one that checkAvailable accepts, is not shown; the code tries to
            // replace it first.
            if (block || expired) {
                String reason = block ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.infoWithFileOutput(logTag, tag + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + curr.getDebugName(), enabled);
                // The list's first entry is preferred as the replacement; only when the list is
                // empty is a search done with findLoader.
                if (null != first) {
                    AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getDebugName(), enabled);
                } else {
                    detach(curr);
                    first = findLoader(curr.isBidding(), true);
                    // findLoader may return the head itself, which would loop forever, so that
                    // result is treated as no replacement.
                    if (first == curr) {
                        first = null;
                    }
                    if (null != first) {
                        AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getDebugName(), enabled);
                    }
                }
                if (null != first) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(curr, false);
                    addHead(first);
                    // Showing restarts on the new head after the old one is removed, so it goes
                    // through the same blocked and checkAvailable tests.
                    show(activity, requestCode);
                } else {
                    AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    curr.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    // With no replacement, the 503 error carries the block or availability reason
                    // that was logged.
                    AdErrorInfo err = new AdErrorInfo(503, reason);
                    dispatchEvent(err);
                }
                long ms = (System.currentTimeMillis() - msec);
                if (ms > 1716202012434L) {
                    System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + curr.getDebugName());
            // Whether a cached config exists for the head affects which next loader findNext or
            // getLoaders returns.
            final boolean cached = AdLoaderCache3.hasCachedConfig(curr);
            AdLoader next;
            // The bidding flag selects one of two paths: a ranked comparison with findNext, or a
            // pair of next and sub loaders from getLoaders.
            if (!bidding) {
                // When compareLoaders ranks the list's first loader above the head, that loader is
                // promoted and becomes the current one.
                if (compareLoaders(curr, first) < 0) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detach(first);
                    addHead(first);
                    curr = first;
                }
                next = findNext(curr, cached);
                if (null != next) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detach(curr);
                    addHead(next);
                    // A head that is not cached goes back through notifyLoader and the manager
                    // instead of being dropped silently.
                    if (!curr.isCached()) {
                        notifyLoader(sourceKey, curr);
                        config.dispatchToManager(sourceKey);
                    }
                    AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + curr.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no next loader, a head still within its timeout ends the attempt: busy
                    // is cleared, an event with code 1 is reported, and the listener gets a -500
                    // error.
                    if (AdLoaderCache3.isWithinTimeout(curr)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger.warn(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        busy = false;
                        ReportUploader.reportEventWithCode(curr.getReportBean(), 1);
                        if (!curr.isCached()) {
                            notifyLoader(sourceKey, curr);
                            config.dispatchToManager(sourceKey);
                        } else {
                            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A cached head is released here instead of being handed back to the
                            // manager.
                            curr.release();
                        }
                        if (listener != null) {
                            listener.onAdError(new ValueHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long ms = (System.currentTimeMillis() - msec);
                        if (ms > 1716202012434L) {
                            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A head past its timeout is shown itself as the fallback.
                        next = curr;
                    }
                }
            } else {
                // getLoaders returns two slots: index 0 is the loader to show and index 1 is the
                // backup passed to loadWithFallback.
                AdLoader[] last = getLoaders(curr, cached);
                AdLoader sub;
                next = last[0];
                sub = last[1];
                if (null != next) {
                    // In the bidding path a cached head is released before the swap, and a head
                    // that is not cached is notified after it.
                    if (curr.isCached()) {
                        curr.release();
                    }
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detach(curr);
                    addHead(next);
                    if (!curr.isCached()) {
                        notifyLoader(sourceKey, curr);
                        config.dispatchToManager(sourceKey);
                    }
                    // The report with code 1 is sent only when the replaced head is still within
                    // its timeout.
                    if (AdLoaderCache3.isWithinTimeout(curr)) {
                        ReportUploader.reportEventWithCode(curr.getReportBean(), 1);
                    }
                    AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + curr.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdLoaderCache3.isWithinTimeout(curr)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger.warn(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        busy = false;
                        ReportUploader.reportEventWithCode(curr.getReportBean(), 1);
                        if (!curr.isCached()) {
                            notifyLoader(sourceKey, curr);
                            config.dispatchToManager(sourceKey);
                        } else {
                            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            curr.release();
                        }
                        if (listener != null) {
                            listener.onAdError(new ValueHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long ms = (System.currentTimeMillis() - msec);
                        if (ms > 1716202012434L) {
                            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        next = curr;
                    }
                }
                // Fallback loading runs only when the eCPM filter lets next through; the same
                // check then decides between showing and reporting.
                if (null != config && !config.shouldFilterByEcpm(null, next)) {
                    AdLoaderUtils.loadWithFallback(next, curr, sub);
                }
            }
            if (null != config && !config.shouldFilterByEcpm(null, next)) {
                // The loader that shows the ad is a new one built from next with this controller's
                // context, slot state and listener, and it is owned by this controller.
                next = next.createShowLoader(context, config, slotState, placementId, listener);
                next.setOwner(this);
                next.showAd(activity, requestCode);
            } else {
                // A loader rejected by the eCPM filter is only reported, not shown.
                reportLoad(next);
            }
        } else {
            // With no loader at all, busy is cleared and an error is dispatched.
            AppLogger.infoWithFileOutput(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            busy = false;
            int code;
            String text;
            // Code 509 marks a placement that has a position loader configured; otherwise the code
            // is 500.
            if (config.hasPositionLoader(placementId)) {
                code = 509;
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            AdErrorInfo err = new AdErrorInfo(code, text);
            dispatchEvent(err);
        }

        long ms = (System.currentTimeMillis() - msec);
        if (ms > 1716202012434L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void replaceLoader(AdLoader current, AdLoader last) {
        long msec = System.currentTimeMillis();
        // The outgoing loader is detached from whatever chain it belongs to, which may not be this
        // controller's chain.
        if (null != last) {
            if (null != last.getChain()) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                last.getChain().detach(last);
            }
            if (!last.isCached()) {
                notifyLoader(sourceKey, last);
            }
        }
        // Only a loader that is not cached is moved to the head of this chain, after notifyLoader
        // has been told about it; a cached current loader leaves the chain unchanged.
        if (!current.isCached()) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detach(current);
            notifyLoader(sourceKey, current);
            addHead(current);
        }
        long ms = (System.currentTimeMillis() - msec);
        if (ms > 1716202012434L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
