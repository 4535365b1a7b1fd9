/*
 * Ad cache for one configured position that decides, before a request, whether to wait for a
 * strategy controller to become ready. requestAd drives this: when its conditions hold, it either
 * calls onLoadFinished at once or registers a delayed callback with StrategyController.
 * shouldSkipRequest uses the answer from requestAd to store a placeholder currentAd and skip the
 * inherited check. onLoadFinished pushes cache state and zero platform weights to the config and
 * sets the shared loading flag, which blocks later attempts. Most methods print their elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class PositionAdLoader2 extends BaseAdCache {
    /**
     * Holds a placeholder with zero values after requestAd returns true inside shouldSkipRequest;
     * it stays null until then and is handed to the config in onNoAdAvailable.
     */
    public AdLoader2.AdInfo2 currentAd;
    public final PositionConfigBean positionConfig;
    /**
     * Value returned by getTag: a decoded prefix joined with sourceKey in the constructor.
     */
    public final String tag2;

    /**
     * Reached only through the delayed path in requestAd. The result goes to the load callback
     * first, and then onError runs, so the inherited error handling follows every deferred
     * completion, whether it succeeded or not.
     */
    private void handleResult(ResultCallback<Boolean> callback, Boolean result) {
        long startTime = System.currentTimeMillis();
        callback.onResult(result);
        onError();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Boolean is not read. Cache state comes from AdLoader2.isAdCached with this cache's bid
     * floor, extra key and weight, and bids are applied with the zero-weight map. Setting loading
     * last makes later requestAd calls skip their whole branch.
     */
    private void onLoadFinished(Boolean result) {
        long startTime = System.currentTimeMillis();

        dispatchAdState(AdLoader2.isAdCached(bidFloor, extraKey, getWeight()));
        applyBids(buildPlatformWeights(), this);
        loading = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * positionId is assigned before it is passed to setAdSlotId. The WaterfallStrategy is built
     * last, so it receives this configured instance and the needsRefresh() result.
     */
    public PositionAdLoader2(ClientConfig config, PositionConfigBean bean) {
        super(config, bean);

        this.tag2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey;
        this.positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = bean;
        loaderManager.setAdSlotId(positionId);
        adRequester = new WaterfallStrategy(this, bean, config, needsRefresh());
    }

    /**
     * Does nothing when getConfig() returns null; otherwise it sets the enabled flag of
     * placementId to the given state.
     */
    private void dispatchAdState(boolean z) {
        long startTime = System.currentTimeMillis();
        if (getConfig() != null) {
            getConfig().setPositionEnabled(placementId, z);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps each platform named in the position's ad config to 0.0. Duplicate names collapse to one
     * key, and a null config or item list gives an empty map. Example: items for platforms A, B, A
     * give {A=0.0, B=0.0}.
     */
    private Map<String, Double> buildPlatformWeights() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> hashMap = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem adItem : positionConfig.getAdConfig()) {
                hashMap.put(adItem.getAdPlatform(), 0.0);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }

    @Override 
    public void onNoAdAvailable() {
        long startTime = System.currentTimeMillis();
        if (getConfig() != null) {
            getConfig().applyBidInfo(placementId, currentAd);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override 
    public boolean shouldSkipRequest() {
        long startTime = System.currentTimeMillis();
        if (requestAd()) {
            currentAd = AdLoader2.AdInfo2.create(extraKey, 0.0d, 0.0d, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012423L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean z = super.shouldSkipRequest();
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1716202012423L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override 
    public void onError() {
        long startTime = System.currentTimeMillis();
        super.onError();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override 
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String str = tag2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns true only after it registers a delayed listener. The branch runs only when there are
     * no observers, the config is non-null, the ad position type is 1 and loading is false; type
     * 2, for example, returns false with no callback.
     */
    public boolean requestAd() {
        long startTime = System.currentTimeMillis();
        if (!hasObservers() && positionConfig != null && positionConfig.getAdPositionType() == 1 && !loading) {
            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ResultCallback<Boolean> callback = (Boolean bool) -> onLoadFinished(bool);

            Document currentRecord = PositionCacheStore.getCurrentRecord();
            // With no stored record and the controller not ready, the load callback is reached
            // through handleResult, wrapped in a OnceCallback and a DelayedCallback built with 60
            // and Boolean.FALSE, which is then registered as a ready listener.
            if (currentRecord == null && !StrategyController.getInstance().isReady()) {
                ResultCallback<Boolean> timeoutCallback = (Boolean bool) -> handleResult(callback, bool);
                OnceCallback onceCallback = new OnceCallback(timeoutCallback);
                DelayedCallback delayedcallback = new DelayedCallback<Boolean>(onceCallback, 60, Boolean.FALSE);
                
                // The done hook removes the delayed callback from the controller, so it does not
                // stay registered after it finishes.
                delayedcallback.setOnDone(() -> {
                    long startTime2 = System.currentTimeMillis();
                    StrategyController.getInstance().removeListener(delayedcallback);
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716202012423L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                StrategyController.getInstance().addReadyListener(delayedcallback);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012423L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Otherwise the callback runs right away. Because onLoadFinished ignores its argument,
            // loading becomes true whether or not a record exists, and false is returned so
            // shouldSkipRequest defers to the superclass.
            callback.onResult(currentRecord != null);
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1716202012423L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override 
    public boolean getPositionType() {
        long startTime = System.currentTimeMillis();
        if (results == null || results.size() == 0) {
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1716202012423L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean z = false;
        Iterator<AdLoader2.AdInfo2> it = results.values().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AdLoader2.AdInfo2 next = it.next();
            if (next != null) {
                z = true;
                break;
            }
        }
        // The warning is logged only for a non-empty map whose values are all null; the empty case
        // returns earlier without it.
        boolean z2 = !z;
        if (z2) {
            AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z2;
    }

    @Override 
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
