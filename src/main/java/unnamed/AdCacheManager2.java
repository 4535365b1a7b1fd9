package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 高价广告缓存的状态：是否有下发的高价广告位配置（启用），缓存队列是否已经加载完一轮（就绪）
 */
public final class AdCacheManager2 {

    private static final AdCacheManager2 INSTANCE = new AdCacheManager2();

    private final AtomicBoolean ready = new AtomicBoolean(false);

    private AdCacheManager2() {
    }

    public static AdCacheManager2 getInstance() {
        return INSTANCE;
    }

    /** 有高价广告位配置时才缓存 */
    public boolean isEnabled() {
        return PositionCacheStore.getHighEcpmConfig() != null;
    }

    /** 缓存队列已加载完一轮 */
    public boolean isReady() {
        return ready.get();
    }

    /** 缓存队列中没有待加载的广告位了 */
    public void onQueueEmpty() {
        ready.set(true);
    }
}
