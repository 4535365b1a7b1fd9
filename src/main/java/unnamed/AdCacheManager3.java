/*
 * Keeps one shared cache of loaded ad loaders keyed by label, each stamped with its load time, and
 * hands a loader out only while it is younger than the cache timeout. Every load goes through
 * requestAd into loadAd. loadAd skips labels that are cached and fresh or already loading, queues
 * the request when five are active, and otherwise starts an AdPositionLoader2 and records the
 * request as active. Both listener callbacks release the label, start the next queued request and
 * run checkAndRefresh. That method reloads expired cached labels once a full timeout has passed
 * since its last pass and nothing is loading or waiting.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCacheManager3 {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * loadAd compares the size of requests against this, so while five labels are loading a sixth
     * distinct label goes to waitQueue instead of starting.
     */
    private static final int maxActive = 5;
    /**
     * Written only in onAdLoaded and removed only by takeLoader and removeLoader; expiry never
     * removes an entry, which is how checkAndRefresh can still find expired labels and reload
     * them.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Labels currently loading. containsRequest and removeRequests match by label, not by object,
     * so two NamedValue objects with the same label count as one load. Changes take the write
     * lock.
     */
    private volatile Set<NamedValue> requests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Requests that arrived while maxActive loads were running, taken in arrival order, one per
     * finished load; the queue does not drop repeated labels.
     */
    private Queue<NamedValue> waitQueue = new LinkedBlockingQueue<>();
    private static volatile AdCacheManager3 instance;
    /**
     * Time in milliseconds of the last successful load per label; isExpired treats a missing entry
     * as expired.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Start of the last refresh pass. Starting at 0 lets the first idle checkAndRefresh pass its
     * time test.
     */
    private volatile long lastRunTime = 0;
    /**
     * Static, so setCacheMinutes changes it for every instance; the default 45 minutes is
     * 2,700,000 ms.
     */
    private static long cacheTimeout = TimeUnit.MINUTES.toMillis(45);

    private AdCacheManager3() {

    }
    /**
     * Double-checked locking: the volatile field is read once into a local, then read again under
     * the class lock, so only one instance is ever assigned even if threads race here.
     */
    public static AdCacheManager3 getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            AdCacheManager3 lsrm = instance;
            if (lsrm == null) {
                synchronized (AdCacheManager3.class) {
                    lsrm = instance;
                    if (lsrm == null) {
                        lsrm = new AdCacheManager3();
                        instance = lsrm;
                    }
                }
            }
            return lsrm;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012297L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessors that hand out the live maps, used by the anonymous listener in loadAd to
     * store results.
     */
    public static ConcurrentMap getLoaders(AdCacheManager3 adCacheManager) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> result = adCacheManager.loaders;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static ConcurrentMap getLoadTimes(AdCacheManager3 adCacheManager) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap<String, Long> result = adCacheManager.loadTimes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void addRequest(NamedValue request) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            requests.add(request);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012297L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Matches are collected first and removed afterwards, because removing from a HashSet while
     * iterating it throws ConcurrentModificationException.
     */
    private void removeRequests(String label) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<NamedValue> remove = new ArrayList<>();
            for (NamedValue rq : requests) {
                if (rq.getLabel().equals(label)) {
                    remove.add(rq);
                }
            }
            requests.removeAll(remove);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012297L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True if any active request has the same label, whatever object it is; runs under the read
     * lock so it never sees a half-applied change from addRequest or removeRequests.
     */
    private boolean containsRequest(NamedValue request) {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (NamedValue rq : requests) {
                if (rq.getLabel().equals(request.getLabel())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012297L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void enqueue(NamedValue request) {
        long startTime = System.currentTimeMillis();
        waitQueue.add(request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader without removing it, and null both when the label is absent and when it
     * is expired; an expired entry stays in the map.
     */
    public AdLoader getLoader(String label) {
        long startTime = System.currentTimeMillis();
        try {

            AdLoader l = loaders.get(label);

            if (l != null && !isExpired(label)) {
                return l;
            } else {
                return null;
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012297L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean isExpired(String label) {
        long startTime = System.currentTimeMillis();
        Long l = loadTimes.get(label);
        // Example: loaded at 1,000,000 with the 45 minute timeout, the label counts as expired
        // from 3,700,000 on, the boundary included because of >=.
        boolean expired = l == null || System.currentTimeMillis() - l >= cacheTimeout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }


    /**
     * Each label is wrapped in a new NamedValue and goes through the normal requestAd path, so
     * labels beyond the first five active ones are queued.
     */
    public void preload(Activity activity, List<String> labelList) {
        long startTime = System.currentTimeMillis();
        try {
            if (labelList == null || labelList.isEmpty()) {
                return;
            }
            for (String label : labelList) {
                NamedValue slot = new NamedValue(label);
                requestAd(activity, slot);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012297L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void removeLoader(String label, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Removes the mapping only if it still points to this exact instance, so a newer loader
        // stored under the same label is left alone.
        if (loaders.get(label) == loader) {
            loaders.remove(label);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取出缓存loader
     */
    public AdLoader takeLoader(String label) {
        // Removes and returns a fresh loader so the caller owns it and it cannot be handed out
        // twice; its loadTimes entry stays. An expired loader is left in place and null is
        // returned.
        long startTime = System.currentTimeMillis();
        try {
            if (label == null) {
                return null;
            }
            if (getLoader(label) != null) {
                return loaders.remove(label);
            } else {
                return null;
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012297L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setCacheMinutes(int minutes) {
        long startTime = System.currentTimeMillis();
        // Also spaces refresh passes, since checkAndRefresh compares against the same value; with
        // 0 minutes every cached entry counts as expired at once.
        cacheTimeout = TimeUnit.MINUTES.toMillis(minutes);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * resume becomes the slot state's finished flag, while closed is always set to true.
     */
    public void loadAd(Activity activity, final NamedValue request, boolean resume) {
        long startTime = System.currentTimeMillis();
        try {
            // Returning here records nothing, so the request is neither active nor queued and must
            // be requested again.
            if (activity == null || activity.getApplicationContext() == null) {
                AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            final String label = request.getLabel();
            // An expired loader does not stop the load, so a refresh replaces it.
            if (loaders.get(label) != null && !isExpired(label)) {
                //已经有loader存在，不需要重复加载
                AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
                return;
            }

            if (containsRequest(request)) {
                //已经在加载中了
                AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
                return;
            }
            // The size is read without the lock, and this check and the addRequest below are
            // separate steps.
            if (this.requests.size() >= maxActive) {
                enqueue(request);
                AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
                return;
            }
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
            AdSlotState state = new AdSlotState();
            state.setClosed(true);
            state.setFinished(resume);
            AdPositionLoader2 loader = new AdPositionLoader2(activity, request, state);
            // Both callbacks release the label before calling loadNext, so the freed slot is
            // already counted when the queued request reaches the size check in loadAd.
            loader.setLoadListener(new NoOpAdListener(){
                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    AdLoader loader1 =  loader.getActiveLoader();
                    // Only with a non-null active loader is the result cached and the label
                    // released; otherwise the request stays in requests.
                    if (loader1!=null) {
                        //该广告加载成功
                        getLoaders(AdCacheManager3.this).put(label, loader1);
                        getLoadTimes(AdCacheManager3.this).put(label, System.currentTimeMillis());
                        AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
                        //任务移出执行队列
                        triggerRemove(AdCacheManager3.this,  label);
                        //加载下一条
                        triggerLoadNext(AdCacheManager3.this);
                        //刷新
                        triggerRefresh(AdCacheManager3.this);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1716202012297L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String error) {
                    // A failure caches nothing, so the label stays absent or expired;
                    // checkAndRefresh only retries it if an older loader for it is still in
                    // loaders.
                    long callbackStart = System.currentTimeMillis();

                    //任务移出执行队列
                    triggerRemove(AdCacheManager3.this,  label);
                    //加载下一条
                    triggerLoadNext(AdCacheManager3.this);
                    AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
                    //刷新
                    triggerRefresh(AdCacheManager3.this);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1716202012297L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // The request is recorded before the load starts, so a callback fired during
            // reloadFromStart finds it to remove; in the other order the label would stay marked
            // as loading.
            addRequest(request);
            loader.reloadFromStart();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012297L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 从等候队列加载一个
     */
    private void loadNext() {
        // Needs a current activity; without one the queue is left untouched. Each call starts at
        // most one queued request, and a polled request with an empty label is dropped.
        long startTime = System.currentTimeMillis();
        try {
            Activity activity = AppInitializer.getCurrentActivity();
            if (activity == null) {
                return;
            }
            NamedValue request = waitQueue.poll();
            if (request == null) {
                return;
            }
            if (TextUtils.isEmpty(request.getLabel())) {
                return;
            }
            requestAd(activity, request);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012297L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查所有的缓存，如果超过缓存时间，并且没有运行任务，则开始异步执行加载
     */
    private void checkAndRefresh() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        try {
            // All three must hold: a full timeout since the last pass, no active requests and an
            // empty queue. Example: with lastRunTime at 0 the first idle call passes; after a pass
            // at T the next can run at T plus cacheTimeout.
            if (now - lastRunTime < cacheTimeout || requests.size() != 0 || waitQueue.size() != 0) {
                return;
            }
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before the loop, so the spacing holds even when nothing turns out to be expired.
            lastRunTime = now;
            //重新请求已过期的缓存
            for (String label : loaders.keySet()) {
                // The null check also covers a label that takeLoader removed between reading the
                // key set and this lookup.
                if (loaders.get(label) != null && !isExpired(label)) {
                    continue;
                }
                Activity activity = AppInitializer.getCurrentActivity();
                if (activity != null) {
                    AdLoader loader = loaders.get(label);
                    if (loader!=null) {
                        // Reuses the cached loader's own NamedValue, so the reload targets the
                        // same label. The loads started here fill requests, which stops the
                        // callbacks from starting another pass.
                        this.requestAd(activity, loader.getNamedValue());
                    }
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012297L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void requestAd(Activity activity, NamedValue request) {
        long startTime = System.currentTimeMillis();
        // Every public request goes through loadAd with resume set to false.
        loadAd(activity, request, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求一个广告填充到缓存列表
     */
    public static void triggerLoadNext(final AdCacheManager3 adCacheManager) {
        long startTime = System.currentTimeMillis();
        // Static entry used by the listener callbacks to start one queued request.
        adCacheManager.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查缓存是否需要刷新
     */
    public static void triggerRefresh(final AdCacheManager3 adCacheManager) {
        long startTime = System.currentTimeMillis();
        // Static entry used by the listener callbacks after each finished load.
        adCacheManager.checkAndRefresh();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *  移除该标签的请求锁
     */
    public static void triggerRemove(final AdCacheManager3 adCacheManager, final String label) {
        long startTime = System.currentTimeMillis();
        // Static entry that drops every active request with this label, freeing its slot under
        // maxActive.
        adCacheManager.removeRequests(label);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012297L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
