/*
 * Merges concurrent ad requests for the same position key, so only the first one loads and the
 * others reuse its result. requestAd keeps a list of pending requests for each position in a
 * concurrent map. The first request gets a listener and starts the load; later ones are queued
 * behind it. On success the starter's active loader is marked shared and handed to every queued
 * request; on failure, or through notifyLoadFailed, each queued request's listener gets
 * onAdFailed. Either way the position's entry is then dropped from the map, so the next request
 * starts a new load.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadManager3 {

    /**
     * Keyed by position, each list holds the request that started the load first, then the
     * joiners. CopyOnWriteArrayList lets callbacks iterate a list while other threads add to it.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> pendingLoaders = new ConcurrentHashMap<>();
    
    // 请求封装类：包含请求引用和是否由它发起加载
    public static class PendingRequest {
        private AdPositionLoader2 request;
        /**
         * Set only for the request that started the load for its position.
         */
        private boolean loadStarted;

        private PendingRequest() {}

        /**
         * Equality and hash depend only on the wrapped request, so a fresh wrapper can find or
         * remove an existing entry through contains, indexOf and remove.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PendingRequest)) return false;
            PendingRequest that = (PendingRequest) o;
            return request.equals(that.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Carries the request it was made for, so the anonymous listener in requestAd can reach it as
     * this.request.
     */
    public static class LoaderCallback extends NoOpAdListener {
        public final AdPositionLoader2 request;

        public LoaderCallback(AdPositionLoader2 request) {
            this.request = request;
        }
    }

    public static class InstanceHolder {
        /**
         * Holder idiom: the instance is built on the first getInstance call, and class
         * initialization ensures there is exactly one.
         */
        private static final AdLoadManager3 INSTANCE = new AdLoadManager3();

        private InstanceHolder() {}
    }

    public static AdLoadManager3 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 请求广告
     *
     * @param position 广告位
     * @param request  请求
     * @return true 已加入该广告位正在进行的加载；false 由该请求发起加载，或请求被拒绝
     */
    public boolean requestAd(String position, AdPositionLoader2 request) {
        // 没有广告位时不合并请求
        if (TextUtils.isEmpty(position)) {
            return false;
        }
        CopyOnWriteArrayList<PendingRequest> pendingList;
        if (this.pendingLoaders.containsKey(position)) {
            pendingList = this.pendingLoaders.get(position);
            if (pendingList == null) {
                pendingList = new CopyOnWriteArrayList<>();
            }
        } else {
            pendingList = new CopyOnWriteArrayList<>();
            // A new position registers its empty list, so later requests for the same key find it.
            this.pendingLoaders.put(position, pendingList);
        }

        final PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.request = request;

        // An empty list means no load is running for this position, so this request becomes the
        // starter.
        if (pendingList.isEmpty()) {
            pendingRequest.loadStarted = true;

            request.setLoadListener(new LoaderCallback(request) {
                @Override
                public void onAdLoaded() {
                    // removeAndGetPending removes the starter itself and leaves only the joiners;
                    // for a list [A, B, C] started by A, only B and C are given A's loader.
                    final List<PendingRequest> pendingList = removeAndGetPending(this.request);
                    if (pendingList == null) {
                        return;
                    }
                    final AdLoader activeLoader = this.request.getActiveLoader();
                    if (activeLoader != null) {
                        activeLoader.markShared();
                        for (PendingRequest pending : pendingList) {
                            final AdPositionLoader2 pendingRequest = pending.request;
                            // Called once per joiner, so two joiners raise the share count twice.
                            activeLoader.increaseShareCount();
                            pendingRequest.setCurrentLoader(activeLoader);
                        }
                        final String position = this.request.getPositionKey();
                        pendingLoaders.remove(position);
                    } else {
                        // Success with no active loader is treated as a failure. That call removes
                        // the starter again, which has no effect, and then fails the joiners.
                        onAdFailed(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    final List<PendingRequest> pendingList = removeAndGetPending(this.request);
                    if (pendingList == null) {
                        return;
                    }
                    for (PendingRequest pending : pendingList) {
                        final AdPositionLoader2 pendingRequest = pending.request;
                        // Each joiner fails with the same message the starter received.
                        pendingRequest.getListener().onAdFailed(msg);
                    }
                    final String position = this.request.getPositionKey();
                    pendingLoaders.remove(position);
                }
            });
            request.releaseCache();
            // The starter is added only after its listener is set, so it is the first entry in the
            // list.
            pendingList.add(pendingRequest);
            // false here means this request owns the load.
            return false;
        } else {
            // If this exact request object is already queued, it returns false and is not added
            // again. If an equal but different request started the load, this one is refused.
            if (pendingList.contains(pendingRequest)) {
                final PendingRequest existingRequest = pendingList.get(pendingList.indexOf(pendingRequest));
                final AdPositionLoader2 pendingAdRequest = existingRequest.request;
                if (pendingAdRequest == request) {
                    return false;
                }

                // 如果加载已经开始，则不允许再次开始
                if (existingRequest.loadStarted) {
                    AppLogger.debugLong(IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                    return false;
                }
            }

            // The request joins the running load; true means the starter's listener will serve it.
            pendingList.add(pendingRequest);
            return true;
        }
    }

    /**
     * 广告是可用的，没有正在预加载中，没有目前正在展示
     *
     * @return true 允许加载，false 不允许加载。
     */
    public boolean isLoadAllowed(AdPositionLoader2 request) {
        final String position = request != null ? request.getPositionKey() : null;
        // A null request also ends up here, because its position is null.
        if (position == null) {
            // 没有广告位，直接允许加载
            return true;
        }

        final AdLoader activeLoader = request.getActiveLoader();
        if (activeLoader == null || activeLoader.isInvalid()) {
            // 广告无效
            return true;
        }

        // Checks run in this order: a missing or invalid loader allows loading, and a preloading
        // one refuses. Otherwise loading is allowed only when the loader is not showing, so a
        // valid, idle but showing loader gives false.
        if (activeLoader.isPreloading()) {
            // 广告预加载中
            return false;
        }

        // 广告预加载后，去展示中
        return !activeLoader.isShowing();
    }

    /**
     * 加载广告失败
     */
    public void notifyLoadFailed(AdPositionLoader2 failedRequest) {
        final String position = failedRequest != null ? failedRequest.getPositionKey() : null;
        if (position == null) {
            // 没有广告位时没有合并的请求
            return;
        }

        // The failed starter is removed, and each remaining joiner is failed with a fixed message.
        // The position's entry is removed even when there are no joiners.
        final List<PendingRequest> pendingList = this.removeAndGetPending(failedRequest);
        if (pendingList != null) {
            for (PendingRequest pending : pendingList) {
                final AdPositionLoader2 pendingAdRequest = pending.request;
                pendingAdRequest.getListener().onAdFailed(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        this.pendingLoaders.remove(position);
    }

    /**
     * 从广告位的队列中移除该请求，并返回队列中其余的请求
     */
    private List<PendingRequest> removeAndGetPending(AdPositionLoader2 positionLoader) {
        // Returns null if there is no key, no list, or an empty list. Otherwise it returns the
        // map's own live list with the given request removed.
        final String pid = positionLoader.getPositionKey();
        if (pid == null) {
            return null;
        }
        if (this.pendingLoaders.containsKey(pid)) {
            final CopyOnWriteArrayList<PendingRequest> pendingList = this.pendingLoaders.get(pid);
            if (pendingList == null || pendingList.isEmpty()) {
                return null;
            }
            final PendingRequest probe = new PendingRequest();
            probe.request = positionLoader;
            pendingList.remove(probe);
            return pendingList;
        } else {
            return null;
        }
    }
}
