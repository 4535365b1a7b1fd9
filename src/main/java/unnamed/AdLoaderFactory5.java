/*
 * Builds the ad-loading pipeline for one ad position from its config. Bidding-type loaders from
 * the bid list are grouped under one shared controller, and waterfall items are linked into a
 * chain of nodes, one node per run of equal priority. buildChain drives the flow: loadItem screens
 * and builds one waterfall loader, createLoader resolves the platform adapter and binds session
 * data, and createAdLoader tries two factories before a fallback tracker. AdFilter supplies the
 * per-item policy checks used on both paths. If a controller was created, it is returned with the
 * chain head as its parent; otherwise the chain head is returned.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

public class AdLoaderFactory5 {

    /**
     * Mutable bag of inputs for one load. adSession and positionConfig must be non-null, because
     * both buildChain and loadItem read the session's key, listener and bid result and the
     * config's flags without checks.
     */
    public static final class AdLoadRequest {
        public Context context;
        public PositionConfigBean positionConfig;
        public String positionId;
        public String requestId;
        public AdPositionLoader2 adSession;
        public NamedValue loadConfig;
        /**
         * Selects the sync or async variant throughout. It picks BiddingAdLoader or
         * AdRequestController, picks the chain node class, and causes loaders whose supportsSync()
         * is false to be rejected.
         */
        public boolean isSync;
        /**
         * Request start time forwarded to every loader and to the shared tracker; it is separate
         * from each method's local startTime used for timing prints.
         */
        public long startTime;
    }

    /**
     * Outcome of loadItem. loader is non-null only when the item passed every check. handled is
     * set only when the debug skip handler rejected the item, and buildChain ORs it into its toast
     * flag. message carries the reason text for the other rejections.
     */
    public static final class LoadResult {
        public AdLoader loader;
        public boolean handled;
        public String message;
    }

    /**
     * Makes two passes: first over the bid configs, feeding the shared controller, then over the
     * waterfall configs, building linked nodes. All loaders and nodes share the same session,
     * listener, slot state, tracker and timeout.
     */
    public static LoaderChain buildChain(AdLoadRequest request) {
        // Measures only this method's own duration for the timing print; it is unrelated to
        // request.startTime.
        long startTime = System.currentTimeMillis();
        String positionId = request.positionId;
        boolean isSync = request.isSync;
        Context context = request.context;
        PositionConfigBean positionConfig = request.positionConfig;
        AdPositionLoader2 adSession = request.adSession;
        String positionKey = adSession.getPositionKey();
        String requestId = request.requestId;
        AdListener4 listener = adSession.getListener();
        AdSlotState slotState = adSession.getBidResult();
        NamedValue loadConfig = request.loadConfig;
        long requestStartTime = request.startTime;
        int strategyType = positionConfig.getAutoStrategyType();
        boolean autoStrategyEnabled = positionConfig.isAutoStrategy();
        boolean biddingLoaderEnabled = positionConfig.isBidStrategy();
        boolean biddingConfigEnabled = false;
        // Bidding config is used only if the bid flag is on, the bid list is non-empty and the
        // config did not come from cache. Example: bid strategy on with 2 bid items but
        // isConfigFromCache() true gives false, so the regular ad config list drives the waterfall
        // and only the warning below fires.
        if (biddingLoaderEnabled && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache()) {
            biddingConfigEnabled = true;
        }
        // Warns only when bidding was requested but not enabled; the two branches separate the
        // cached-config reason from the empty-list reason.
        if (AppLogger.isLoggingEnabled() && biddingLoaderEnabled && !biddingConfigEnabled) {
            if (positionConfig.isConfigFromCache()) {
                AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String autoStrategyId = positionConfig.getAutoStrategyId();
        // Keyed by the position. It applies cached state to each accepted waterfall loader and,
        // when auto strategy is off, passes state on to the final controller.
        AdLoaderTracker loaderTracker = new AdLoaderTracker(positionKey);
        int positionType = positionConfig.getAdPositionType();
        // One strategy result per position type; its index becomes every loader's slot index, and
        // its timeout is shared by controllers, chain nodes and loader statistics.
        AdConfig6.StrategyResult strategyResult = AdConfigManager.getInstance().getSlotConfig(positionType);
        int splashIndex = strategyResult.index;
        int requestTimeout = strategyResult.timeout;
        // A null bid list becomes empty so the first loop simply does nothing.
        ArrayList<PositionConfigBean.PositionConfigItem> biddingConfigs = positionConfig.getBidConfigs() != null ? positionConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = positionConfig.getAdConfig();
        // With bidding config on, the waterfall list is swapped for a single blank item. Exactly
        // one chain node is then built, priority forced to 1 below, and no waterfall loader is
        // created from it.
        if (biddingConfigEnabled) {
            adConfigs = new ArrayList<>();
            adConfigs.add(new PositionConfigBean.PositionConfigItem());
        }
        LoadOptions filterDecorator = null;
        // Stays null outside debug mode, so neither loop skips items through it.
        if (AppInitializer.isDebugMode()) {
            filterDecorator = new PlatformItemFilter();
        }

        // Tracker for propagating payload/timing
        ClientConfig.Tracker tracker = new ClientConfig.Tracker();
        tracker.setPayload(loadConfig);
        // This one tracker instance is handed to every ClientConfig below, so all controllers and
        // nodes share the payload and timestamp.
        tracker.setTimestamp(requestStartTime);

        AdRequestController requestController = null;
        BiddingAdLoader biddingController = null;
        LoaderChain headChain = null;
        LoaderChain tailNode = null;
        // -1 means no node has been opened yet, so the first waterfall item normally creates the
        // head node.
        int lastPriority = -1;
        // Set when the debug filter skips an item in either loop; it triggers one toast at the
        // end, however many items were skipped.
        boolean hasSkippedPolicyItems = false;
        for (PositionConfigBean.PositionConfigItem configItem : biddingConfigs) {
            if (filterDecorator != null && filterDecorator.shouldSkipItem(configItem)) {
                hasSkippedPolicyItems = true;
                continue;
            }
            // createLoader returns null both when the platform has no adapter and when only the
            // fallback tracker could be built; such items are logged and dropped.
            AdLoader adLoader = createLoader(positionId, context, configItem, listener, slotState, loadConfig, requestStartTime, positionKey, adSession, splashIndex);
            if (adLoader == null) {
                String platformName = configItem.getAdPlatform();
                AppLogger.error((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
                AppLogger.error((String) null, platformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            adLoader.setPositionConfig(positionConfig);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), configItem.getAdId());
            // The three checks run in the order blocked, excluded, skipped. The first match
            // reports codes 1, 2 or 3 through the loader's statistics and drops the item.
            AdFilter policy = new AdFilter();
            if (policy.isBlocked(configItem)) {
                ReportUploader.reportWithCode(adLoader.getStatistics(), 1);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            if (policy.isExcluded(configItem)) {
                ReportUploader.reportWithCode(adLoader.getStatistics(), 2);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            if (policy.isSkipped(configItem)) {
                ReportUploader.reportWithCode(adLoader.getStatistics(), 3);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Only bidding-type loaders are grouped under a shared controller
            if (adLoader.isBiddingType()) {
                // A config is built for each accepted bidding loader, but it reaches a controller
                // constructor only when that controller is still null. Its size is 0, while
                // waterfall nodes carry their priority as size.
                ClientConfig clientConfig = new ClientConfig();
                clientConfig.setSettings(adSession);
                clientConfig.setSize(0);
                clientConfig.setLabel(positionKey);
                clientConfig.setTitle(requestId);
                clientConfig.setPolicy(listener);
                clientConfig.setContext(context);
                clientConfig.setHandler(slotState);
                clientConfig.setDescription(positionConfig.getStgId());
                clientConfig.setMode(positionType);
                clientConfig.setTag(positionId);
                clientConfig.setVersion(positionConfig.getFillAdTargetNum());
                clientConfig.setTracker(tracker);
                clientConfig.setActive(autoStrategyEnabled);
                clientConfig.setLevel(strategyType);
                clientConfig.setName(autoStrategyId);
                clientConfig.setEnabled(biddingLoaderEnabled);

                // In sync mode a loader without sync support is disabled, reported with event 508
                // and kept out of the controller.
                if (isSync) {
                    if (!adLoader.supportsSync()) {
                        adLoader.setLoadEnabled(false);
                        ReportUploader.reportEvent(adLoader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLogger.error((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform());
                        continue;
                    }
                    // Created lazily on the first eligible loader; timeout and strategy are set
                    // before any loader is added, so the loop below can read getTimeout back.
                    if (biddingController == null) {
                        biddingController = new BiddingAdLoader(clientConfig);
                        biddingController.setTimeout(requestTimeout);
                        AdStrategy3 biddingLogic = createStrategy(biddingController, autoStrategyEnabled, biddingConfigEnabled);
                        biddingController.setConfig(biddingLogic);
                    }
                    biddingController.addTail(adLoader);
                    // Each loader's statistics record the controller's timeout rather than the raw
                    // strategy timeout.
                    adLoader.getStatistics().setLoadTimeout(biddingController.getTimeout());
                } else {
                    // Async counterpart of the block above, with the same lazy creation and the
                    // same order of timeout and strategy setup.
                    if (requestController == null) {
                        requestController = new AdRequestController(clientConfig);
                        requestController.setTimeout(requestTimeout);
                        AdStrategy3 nonBiddingLogic = createStrategy(requestController, autoStrategyEnabled, biddingConfigEnabled);
                        requestController.setConfig(nonBiddingLogic);
                    }
                    requestController.addTail(adLoader);
                    adLoader.getStatistics().setLoadTimeout(requestController.getTimeout());
                }
            }
        }

        // Build the waterfall chain, one node per priority
        for (PositionConfigBean.PositionConfigItem configItem : adConfigs) {
            AdLoader adLoader = null;
            int sync = 0;
            // Nonzero means the waterfall node is only a container. With auto strategy or bidding
            // config on, no per-item loader is loaded, and every item gets priority 1, so all
            // items collapse into one node. Example: auto strategy with 3 items: the first opens a
            // node, the next two reuse tailNode, and none adds a loader.
            if (autoStrategyEnabled || biddingConfigEnabled) {
                sync = 1;
            }
            if (sync == 0) {
                // A null loader means loadItem rejected the item; its handled flag is still merged
                // so debug skips raise the toast.
                LoadResult result = loadItem(request, configItem, strategyResult, filterDecorator);
                hasSkippedPolicyItems = hasSkippedPolicyItems | result.handled;
                adLoader = result.loader;
                if (adLoader == null) {
                    continue;
                }
                // Cached state is applied only to loaders that passed every check in loadItem.
                loaderTracker.applyCachedState(adLoader);
            }
            int adPriority = configItem.getPriorityS();
            if (sync != 0) {
                adPriority = 1;
            }
            LoaderChain adChain;
            // Only consecutive equal priorities share a node, because list order is kept.
            // Priorities 1,1,2,1 give three nodes: the first 1 opens A, the second reuses A, 2
            // opens B linked from A, and the last 1 differs from 2, so it opens C.
            if (lastPriority != adPriority) {
                ClientConfig clientConstants = new ClientConfig();
                clientConstants.setSettings(adSession);
                clientConstants.setSize(adPriority);
                clientConstants.setLabel(positionKey);
                clientConstants.setTitle(requestId);
                clientConstants.setPolicy(listener);
                clientConstants.setContext(context);
                clientConstants.setHandler(slotState);
                clientConstants.setDescription(positionConfig.getStgId());
                clientConstants.setTag(positionId);
                clientConstants.setTracker(tracker);
                clientConstants.setMode(positionType);
                clientConstants.setVersion(positionConfig.getFillAdTargetNum());
                clientConstants.setTracker(tracker);
                clientConstants.setActive(autoStrategyEnabled);
                clientConstants.setLevel(strategyType);
                clientConstants.setName(autoStrategyId);
                clientConstants.setEnabled(biddingLoaderEnabled);
                // Auto strategy takes precedence over bidding config, and plain loading is the
                // fallback; each of the three has a sync and an async node class, matching the
                // precedence in createStrategy.
                if (autoStrategyEnabled) {
                    if (isSync) {
                        adChain = new PositionAdLoader(clientConstants, positionConfig);
                    } else {
                        adChain = new ChainedAdTask(clientConstants, positionConfig);
                    }
                } else if (biddingConfigEnabled) {
                    if (isSync) {
                        adChain = new KuaishouAdAdapter(clientConstants, positionConfig);
                    } else {
                        adChain = new AdChainRequest(clientConstants, positionConfig);
                    }
                } else if (isSync) {
                    adChain = new SplashAdLoaderAdapter(clientConstants);
                } else {
                    adChain = new AdChainController(clientConstants);
                }
                // Every chain node observes the shared controller, if there is one
                AdLoadController3 myController = isSync ? biddingController : requestController;
                if (myController != null) {
                    adChain.addObserver(myController);
                }
                // Every node gets the same timeout as the controllers.
                adChain.setTimeout(requestTimeout);
                lastPriority = adPriority;
                if (headChain == null) {
                    headChain = adChain;
                } else {
                    // The previous tail's parent becomes the new node, so the links run from head
                    // to tail in list order.
                    tailNode.setParent(adChain);
                }
            } else {
                // Same priority as the previous item, so the loader joins the node that is already
                // open.
                adChain = tailNode;
            }
            // Container nodes from the auto or bidding case stay empty here.
            if (sync == 0 && adLoader != null) {
                adChain.addTail(adLoader);
            }
            tailNode = adChain;
        }
        if (hasSkippedPolicyItems) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Only one of the two controllers can be non-null: the first loop fills biddingController
        // only when isSync is set, and requestController only when it is not.
        AdLoadController3 finalController = isSync ? biddingController : requestController;
        if (!autoStrategyEnabled) {
            // Runs even when no controller was created, in which case null is passed.
            loaderTracker.propagateState(finalController, positionKey);
        }
        if (finalController != null) {
            if (headChain != null) {
                // Setting the chain head as the controller's parent makes the returned controller
                // the entry point, with the waterfall following it.
                finalController.setParent2(headChain);
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012437L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return finalController;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012437L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no controller, the head node is the result; it is null when no waterfall item
        // produced a node, for example an empty ad config list.
        return headChain;
    }

    /**
     * Wraps the given controller in a strategy chosen with the same precedence as the node
     * classes: auto strategy first, then bidding config, then the default.
     */
    private static AdStrategy3 createStrategy(AdLoadController3 controller, boolean autoStrategyEnabled, boolean biddingConfigEnabled) {
        long startTime = System.currentTimeMillis();
        AdStrategy3 answer = null;
        if (autoStrategyEnabled) {
            answer = new AdLoadManager4(controller);
        } else if (biddingConfigEnabled) {
            answer = new AdLoadController2(controller);
        } else {
            answer = new AdLoadController4(controller);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012437L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return answer;
    }

    /**
     * Screens one waterfall item and returns at the first rejection, in this order: debug skip
     * handler, price comparison, adapter lookup, sync support, the three AdFilter checks, then the
     * show-count cap. Only the final path sets result.loader, together with the strategy timeout.
     */
    public static LoadResult loadItem(AdLoadRequest request, PositionConfigBean.PositionConfigItem configItem, AdConfig6.StrategyResult strategyResult, @Nullable LoadOptions skipHandler) {
        long startTime = System.currentTimeMillis();

        LoadResult result = new LoadResult();
        String positionId = request.positionId;
        boolean isSync = request.isSync;
        Context context = request.context;
        PositionConfigBean positionConfig = request.positionConfig;
        AdPositionLoader2 adSession = request.adSession;
        String positionKey = adSession.getPositionKey();
        AdListener4 listener = adSession.getListener();
        AdSlotState slotState = adSession.getBidResult();
        NamedValue loadConfig = request.loadConfig;
        long requestStartTime = request.startTime;
        int splashIndex = strategyResult.index;
        int requestTimeout = strategyResult.timeout;

        // 检查策略是否需要跳过该项
        if (skipHandler != null && skipHandler.shouldSkipItem(configItem)) {
            result.handled = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012437L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // 检查是否需要跳过该项
        Double ad_bid = configItem.getThirdEcpm();
        // The item is dropped when the session allows it and its price is at least the item's
        // ecpm. Example: price 12.0 with ecpm 10.0 gives 12.0 >= 10.0, so it is dropped; with ecpm
        // 15.0 it goes on. No loader exists yet, so nothing is reported.
        if (adSession.isBannerAllowed() && adSession.getPrice() != null && ad_bid != null && adSession.getPrice() >= ad_bid) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad_bid
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSession.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012437L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // The loader is created before the policy checks so that each rejection below can report
        // through its statistics.
        AdLoader adLoader = createLoader(positionId, context, configItem, listener, slotState, loadConfig, requestStartTime, positionKey, adSession, splashIndex);
        if (adLoader == null) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform();
            AppLogger.error((String) null, result.message);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012437L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        adLoader.setPositionConfig(positionConfig);

        // Same rule as the bidding loop: the loader is disabled, event 508 is reported, and no
        // loader is returned.
        if (isSync && !adLoader.supportsSync()) {
            adLoader.setLoadEnabled(false);
            ReportUploader.reportEvent(adLoader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform();
            AppLogger.error((String) null, result.message);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012437L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), configItem.getAdId());

        // The filter checks chain with else-if, so a loader is reported with at most one of the
        // codes 1, 2 or 3.
        AdFilter policy = new AdFilter();
        if (policy.isBlocked(configItem)) {
            ReportUploader.reportWithCode(adLoader.getStatistics(), 1);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012437L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (policy.isExcluded(configItem)) {
            ReportUploader.reportWithCode(adLoader.getStatistics(), 2);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012437L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (policy.isSkipped(configItem)) {
            ReportUploader.reportWithCode(adLoader.getStatistics(), 3);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012437L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Reset to false first, so only loaders that reach the ecpm-threshold branch are marked as
        // limited.
        adLoader.setShowCountLimited(false);
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The show-count cap applies only when the item names a record key; without one the item
        // passes straight through.
        String oneRecordKey = configItem.getRecordShowCountKey();
        if (oneRecordKey != null) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + oneRecordKey);
            int ecpmLimit = positionConfig.getEcpmLimit();
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            // An ecpm limit of Integer.MAX_VALUE only logs, so no cap is applied to that position.
            if (ecpmLimit == Integer.MAX_VALUE) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad_bid);
                if (ad_bid != null) {
                    // Example: ecpmLimit 50, ecpm 60.0, maxShowCount 3. A peeked count of 3 gives
                    // 3 >= 3, so code 4 is reported and the item is rejected. A count of 2 keeps
                    // the loader with the limited flag set. An ecpm of 40.0 leaves it unlimited.
                    if (ad_bid >= ecpmLimit) {
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = configItem.getMaxShowCount();
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        CountTracker counter = CountTracker.getInstance();
                        int nShowCount = counter.peekStringCount(oneRecordKey);
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + nShowCount);
                        // Set before the comparison, so it is true on both outcomes, though only
                        // the accepted loader is returned.
                        adLoader.setShowCountLimited(true);
                        if (nShowCount >= maxShowCount) {
                            ReportUploader.reportWithCode(adLoader.getStatistics(), 4);
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1716202012437L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Waterfall loaders get the raw strategy timeout here, while bidding loaders in buildChain
        // get their controller's timeout.
        adLoader.getStatistics().setLoadTimeout(requestTimeout);
        result.loader = adLoader;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012437L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Looks up the platform adapter by name on the existing AdSourceManager instance. Without one,
     * it reports event 501 through a throwaway AdPositionTracker built on a NamedAdSource and
     * returns null.
     */
    private static AdLoader createLoader(
            String positionId,
            Context context,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener4 listener,
            AdSlotState slotState,
            NamedValue payload,
            long startTime,
            String positionKey,
            AdPositionLoader2 adSession,
            int splashThisFromPosition) {
        long timeStamp = System.currentTimeMillis();
        String platformName = configItem.getAdPlatform();
        AdSlotBase slotObject = AdSourceManager.getExistingInstance().getAdapter(platformName);
        if (slotObject == null) {
            AppLogger.error((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
            NamedAdSource namedSource = new NamedAdSource(platformName);
            ReportUploader.reportEvent(new AdPositionTracker(context, namedSource, configItem, listener, slotState, positionKey).getStatistics(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - timeStamp > 1716202012437L) {
                System.out.println(endTime - timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            // Session, payload, start time, position id and slot index are bound before the
            // fallback check, so the 502 report below carries the position id.
            AdLoader loader = createAdLoader(context, slotObject, configItem, listener, slotState, positionKey);
            loader.setLoadConfig(payload);
            loader.setStartTime(startTime);
            loader.bindSession(adSession, positionId);
            loader.setPositionId(positionId);
            loader.setSlotIndex(splashThisFromPosition);

            loader.getStatistics().setPositionId(positionId);
            // AdPositionTracker is what createAdLoader returns when neither factory knows the
            // item. It is treated as failure here: event 502 is reported and null is returned.
            if (loader instanceof AdPositionTracker) {
                // 根本无适配器
                ReportUploader.reportEvent(loader.getStatistics(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - timeStamp > 1716202012437L) {
                    System.out.println(endTime - timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - timeStamp > 1716202012437L) {
                System.out.println(endTime - timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
    }

    /**
     * 创建加载器
     */
    public static AdLoader createAdLoader(Context context, AdSlotBase adapter, PositionConfigBean.PositionConfigItem item, AdListener5 listener, AdSlotState slotState, String positionKey) {
        long startTime = System.currentTimeMillis();
        AdLoader answer = AdLoaderFactory2.createAdLoader(context, adapter, item, listener, slotState, positionKey);
        if (answer != null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012437L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return answer;
        }
        answer = AdLoaderFactory.createAdLoader(context, adapter, item, listener, slotState, positionKey);
        if (answer != null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012437L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return answer;
        }
        answer = new AdPositionTracker(context, adapter, item, listener, slotState, positionKey);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012437L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return answer;
    }

    /**
     * Per-item policy checks used by buildChain and loadItem. The private constructor means only
     * code in the enclosing class can create one.
     */
    public static final class AdFilter {

        private AdFilter() {
        }

        /**
         * Calls equals on the item's platform, so getAdPlatform() must not be null here.
         */
        public boolean isBlocked(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012436L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012436L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Only logs before returning; it does not read the item.
         */
        public boolean isSkipped(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012436L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Like isBlocked, calls equals on the platform, so a null platform would throw.
         */
        public boolean isExcluded(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String platform = item.getAdPlatform();
            item.getAdPositionType();
            if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012436L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012436L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
