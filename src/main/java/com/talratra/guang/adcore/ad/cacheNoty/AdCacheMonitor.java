package com.talratra.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ConcurrentSkipListSet;

import unnamed.AdLoaderPool;
import unnamed.LoaderEntry;

/**
 * 广告缓存监控：开启后定时检查各缓存池，把过期的广告移出（转给兜底队列由缓存池自己处理）
 */
public class AdCacheMonitor {

    /** 两次检查的间隔 */
    private static final long CHECK_INTERVAL_MS = 30_000L;

    private HandlerThread thread;
    private Handler handler;
    private volatile boolean monitoring;

    private final Runnable sweep = new Runnable() {
        @Override
        public void run() {
            sweepExpired();
            Handler h = handler;
            if (monitoring && h != null) {
                h.postDelayed(this, CHECK_INTERVAL_MS);
            }
        }
    };

    public void init() {
        if (thread != null) {
            return;
        }
        thread = new HandlerThread(AdCacheMonitor.class.getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void startMonitoring() {
        if (handler == null || monitoring) {
            return;
        }
        monitoring = true;
        handler.post(sweep);
    }

    public void stopMonitoring() {
        monitoring = false;
        if (handler != null) {
            handler.removeCallbacks(sweep);
        }
    }

    public void release() {
        stopMonitoring();
        if (thread != null) {
            thread.quitSafely();
        }
        thread = null;
        handler = null;
    }

    /** 检查全部缓存池 */
    void sweepExpired() {
        Object[] factories = {
                AdLoaderPool.getNamedProvider(),
                AdLoaderPool.getPrimaryFactory(),
                AdLoaderPool.getSecondaryFactory(),
                AdLoaderPool.getTertiaryFactory()
        };
        for (Object factory : factories) {
            if (factory instanceof AdLoaderPool) {
                AdLoaderPool pool = (AdLoaderPool) factory;
                for (ConcurrentSkipListSet<LoaderEntry> entries : pool.pools.values()) {
                    if (entries != null && !entries.isEmpty()) {
                        pool.removeExpired(entries);
                    }
                }
            }
        }
    }
}
