/*
 * Adapts a chained ad loader into a cached ad position whose loaders are driven by a load manager
 * built over this instance. A failed load (onError) resets logging state and, unless the subclass
 * skips it or flags the position through getPositionType, asks adRequester for a fresh ad list.
 * That list comes back through onAdsLoaded, is handed to the manager, and refreshCache either
 * starts the manager or resets when nothing is loaded. Load callbacks from the chain are wrapped
 * so the manager forgets a loader before the superclass handles it and is asked to load again
 * afterwards. Every method measures its own elapsed time and prints it only when it exceeds a
 * fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class BaseAdCache extends AdChainLoader {

    public static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Created once in the constructor with this cache as its owner and never replaced, so every
     * delegated call below reaches the same manager.
     */
    public final AdLoadListener loaderManager;

    /**
     * Not set here; it must be assigned before onError or resetLoading runs, since both call it
     * without a null check.
     */
    public AdListController adRequester;

    /**
     * Only used as text in log output and the append in refreshCache.
     */
    public String positionId;

    /**
     * Latest list delivered to onAdsLoaded; isEmpty treats null and size zero alike, and release
     * sets it back to null.
     */
    public List<AdCandidate> loadedAds;

    /**
     * Marks the chain finished up front and builds the manager around this instance; the position
     * config argument is not read here.
     */
    public BaseAdCache(ClientConfig config, PositionConfigBean positionConfig) {
        super(config);
        finished = true;
        loaderManager = new AdLoadManager2(this);
    }

    /**
     * 广告加载完成
     * @param ads 广告列表
     */
    private void onAdsLoaded(List<AdCandidate> ads) {
        // Callback target for adRequester.loadAds in onError: the list is stored, handed to the
        // manager as its loaders, then refreshCache decides whether to start loading or reset.
        long beginTime = System.currentTimeMillis();
        loadedAds = ads;
        loaderManager.setLoaders(ads);
        refreshCache();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean hasPendingMismatch() {
        long beginTime = System.currentTimeMillis();
        // True only while the manager is running and more than one load is wanted; with loadCount
        // of 1 it is always false.
        boolean boolean_Value = loaderManager.isRunning() && loadCount > 1;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return boolean_Value;
    }

    public void onNoAdAvailable() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public boolean isCacheValid() {
        long beginTime = System.currentTimeMillis();
        // The result is whether logging is enabled, so onInvalid's loader dump only happens when
        // logs would be written.
        boolean boolean_Value = AppLogger.isLoggingEnabled();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return boolean_Value;
    }

    public void refreshCache() {
        long beginTime = System.currentTimeMillis();
        // A released cache does nothing further, which keeps a late onAdsLoaded callback from
        // restarting the manager.
        if (released) {
            long costTime = System.currentTimeMillis() - beginTime;
            if (costTime > 1716202012424L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Loaders are cleared before the empty check so a reset never leaves loaders from the
        // previous list behind.
        loaders.clear();
        // Empty means the superclass is empty or no ads were delivered; either case logs and
        // resets instead of starting.
        if (isEmpty()) {
            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{},new byte[]{}));
            onReset();
            long costTime = System.currentTimeMillis() - beginTime;
            if (costTime > 1716202012424L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        log.append(positionId).append(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Start the manager first, then point the default loader at the head of the chain.
        loaderManager.start();

        loaderState.defaultLoader = head;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void doLoad(AdLoader loader) {
        long beginTime = System.currentTimeMillis();
        // Same sequence as onLoaded but with false: the manager drops the loader, the superclass
        // loads it, then the manager requests it again immediately.
        loaderManager.onLoaderRemoved(loader, false);
        super.doLoad(loader);
        loaderManager.requestLoadNow(loader, false);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 跳过请求
     */
    public boolean shouldSkipRequest() {
        // Always false here, so onError never takes its early return unless a subclass overrides
        // this public method.
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    @Override
    public void onError() {
        long beginTime = System.currentTimeMillis();
        // Logging state is reset before either branch so the manager and requester carry current
        // tags whichever path is taken.
        AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}));
        resetLoading();
        if (shouldSkipRequest()) {
            long costTime = System.currentTimeMillis() - beginTime;
            if (costTime > 1716202012424L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // A true result from the subclass ends the attempt: warn, signal no ad, reset, and no new
        // request is made.
        if (getPositionType()) {
            AppLogger.warn(logTag, positionId + StringDecoder.decode(new byte[]{},new byte[]{}));
            onNoAdAvailable();
            onReset();
            long costTime = System.currentTimeMillis() - beginTime;
            if (costTime > 1716202012424L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Otherwise a new ad list is requested; its arrival re-enters through onAdsLoaded and
        // refreshCache.
        adRequester.loadAds(this::onAdsLoaded);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean isReady(AdLoader loader) {
        long beginTime = System.currentTimeMillis();
        // Ready when the superclass considers it ready or the loader itself reports ready, so
        // either condition is enough.
        boolean boolean_Value = super.isReady(loader) || loader.isLoaderReady();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return boolean_Value;
    }

    @Override
    public void clearState() {
        long beginTime = System.currentTimeMillis();
        // Clearing state here only marks the manager running.
        loaderManager.markRunning();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onInvalid() {
        long beginTime = System.currentTimeMillis();
        if (isCacheValid()) {
            // This local shadows the field, so the dump lines are prefixed with the class TAG
            // while the header line uses this.tag.
            String tag = getTag();
            AppLogger.debugLong(tag, this.tag + StringDecoder.decode(new byte[]{},new byte[]{}));
            AdLoader node = head;
            // Walks the linked chain from head through getNext, logging each loader's type, source
            // key and the manager's description of it.
            while (node != null) {
                String content = loaderManager.describeLoader(node);
                AppLogger.debugLong(getTag(), tag + StringDecoder.decode(new byte[]{},new byte[]{}) + node.getLoaderType() + StringDecoder.decode(new byte[]{},new byte[]{}) + node.sourceKey + StringDecoder.decode(new byte[]{},new byte[]{}) + content);
                node = node.getNext();
            }
            if (currentLoader != null) {
                AppLogger.info(getTag(), tag + StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getLoaderType() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.sourceKey + StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getStatus() + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            AppLogger.debugLong(getTag(), tag + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Runs whether or not the dump was logged.
        super.onInvalid();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public String getTag() {
        long beginTime = System.currentTimeMillis();
        // Always the static TAG, never the instance tag field.
        String tag = TAG;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tag;
    }

    @Override
    public void scheduleLoad() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void evaluateLoader(AdLoader loader) {
        long beginTime = System.currentTimeMillis();
        // Example with loadCount 3: while loading and the pending counter is 1, the loader is
        // forwarded to the manager with count 1; at counter 3 only a log line is written; with
        // loadCount 1 the last branch logs instead; when not loading nothing happens.
        if (pendingLoader.getCounter() < loadCount && isLoading()) {
            AppLogger.infoBlock(logTag, tag + StringDecoder.decode(new byte[]{},new byte[]{}) + pendingLoader.getCounter() + StringDecoder.decode(new byte[]{},new byte[]{}) + loadCount + StringDecoder.decode(new byte[]{},new byte[]{}));
            loaderManager.onLoadEvent(loader, pendingLoader.getCounter());
        } else if (isLoading() && loadCount > 1 && pendingLoader.getCounter() >= loadCount) {
            AppLogger.infoBlock(logTag, tag + StringDecoder.decode(new byte[]{},new byte[]{}) + pendingLoader.getCounter() + StringDecoder.decode(new byte[]{},new byte[]{}) + loadCount + StringDecoder.decode(new byte[]{},new byte[]{}));
        } else if (isLoading() && loadCount <= 1) {
            AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void resetLoading() {
        long beginTime = System.currentTimeMillis();
        // Pending work is cleared before the log tags are pushed to the manager and requester, so
        // the next request starts from an empty pending state.
        loaderManager.clearPending();
        loaderManager.setLogTags(logTag, tag, getTag());
        adRequester.setLogInfo(getTag(), tag);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean canReach(AdLoader loader) {
        long beginTime = System.currentTimeMillis();
        // Reachability is decided by the manager, which may also start a load as part of the
        // check.
        boolean boolean_Value = loaderManager.checkAndLoad(loader);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return boolean_Value;
    }

    @Override
    public void clearLoaders(boolean recycle) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onLoaded(AdLoader loader) {
        long beginTime = System.currentTimeMillis();
        // Same wrapping as doLoad with true: the manager forgets the loader, the superclass
        // processes the result, then the manager is asked to load it again.
        loaderManager.onLoaderRemoved(loader, true);
        super.onLoaded(loader);
        loaderManager.requestLoadNow(loader, true);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public abstract boolean needsRefresh();

    /**
     * Subclass flag checked in onError; true stops a new ad request for this position.
     */
    public abstract boolean getPositionType();

    @Override
    public boolean isEmpty() {
        long beginTime = System.currentTimeMillis();
        // Example: an empty superclass, a null loadedAds, or a list of size 0 each make this true;
        // only a non-empty superclass with at least one ad gives false.
        boolean boolean_Value = super.isEmpty() || loadedAds == null || loadedAds.size() == 0;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return boolean_Value;
    }

    @Override
    public boolean isHigherPriced(AdLoader left, AdLoader right) {
        long beginTime = System.currentTimeMillis();
        // Price ordering is answered by the manager's priority comparison rather than by the
        // superclass.
        boolean boolean_Value = loaderManager.isHigherPriority(left, right);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return boolean_Value;
    }

    @Override
    public void release() {
        long beginTime = System.currentTimeMillis();
        // The superclass is released before the manager is destroyed and the ad list dropped.
        super.release();
        loaderManager.destroy();
        loadedAds = null;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716202012424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
