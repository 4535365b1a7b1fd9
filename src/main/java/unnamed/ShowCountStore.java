/*
 * Keeps per-id display counts for the current time cycle and in total, and persists them as JSON
 * in an MMKV store. getState loads the state once into memory and replaces the today map whenever
 * TimeWindow reports that the cycle has changed. Counts are read from memory only.
 * incrementShowCount updates both maps and queues a save of the whole state on a single-thread
 * executor, so writes run in the order they were queued.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowCountStore {

    // 存储配置
    private static final String storageGroup = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * storageName selects the MMKV store and storageKey the entry that holds the serialized
     * StoreState.
     */
    private static final String storageName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 内存缓存，避免重复读取存储
    private StoreState cachedState;

    // 单线程 Executor，保证写入操作串行化
    private final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();

    /**
     * The JSONField names fix the JSON keys, so stored data maps onto these fields whatever the
     * Java names are; creationTime is the start of the current counting cycle in milliseconds.
     */
    public static class StoreState {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayShowCounts;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalShowCounts;

        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * The instance is created when this holder class is first loaded, which happens on the first
     * getInstance call; JVM class initialization makes that creation happen only once.
     */
    public static class SingletonHolder {
        private static final ShowCountStore instance = new ShowCountStore();

        private SingletonHolder() {
        }

        public static ShowCountStore getInstance() {
            return instance;
        }
    }

    public static ShowCountStore getInstance() {
        return SingletonHolder.getInstance();
    }

    // 私有构造函数，确保单例
    private ShowCountStore() {
    }

    // 读取状态（不处理缓存，由调用者负责缓存管理）
    private StoreState loadState() {
        // A missing entry or JSON that fails to parse yields a fresh state stamped with the
        // current time; for example, stored JSON without totalTypeShowCountMap gets an empty
        // totals map below.
        StoreState state = null;

        try {
            state = JSON.parseObject(MmkvProvider.getInstance().getStore(storageName).decodeString(storageKey), StoreState.class);
        } catch (Exception e) {
            // 读取或解析失败，使用默认值
        }

        if (state == null) {
            state = new StoreState();
            state.creationTime = System.currentTimeMillis();
            state.todayShowCounts = new ConcurrentHashMap<>();
            state.totalShowCounts = new ConcurrentHashMap<>();
        }

        // 确保 Map 不为 null
        if (state.todayShowCounts == null) state.todayShowCounts = new ConcurrentHashMap<>();
        if (state.totalShowCounts == null) state.totalShowCounts = new ConcurrentHashMap<>();

        return state;
    }

    // 异步保存状态
    private void saveState(StoreState state) {
        // The task captures the state reference and serializes it only when it runs, so it writes
        // whatever the maps hold at that moment, including increments made after it was queued.
        saveExecutor.execute(() -> {
            try {
                MmkvProvider.getInstance().getStore(storageName).encode(storageKey, JSON.toJSONString(state));
            } catch (Exception e) {
                // 忽略保存失败
            }
        });
    }

    // 获取状态（优先返回缓存，跨周期时重置今日计数）
    private StoreState getState() {
        if (cachedState == null) {
            cachedState = loadState();
        }
        // The cycle check runs on every access, not only on load: on a new cycle the today counts
        // are reset and the totals are kept. The reset is not saved here and reaches storage only
        // with the next increment.
        long lastCreation = cachedState.creationTime;
        if (!TimeWindow.isSameCycle(System.currentTimeMillis(), lastCreation)) {
            cachedState.creationTime = System.currentTimeMillis();
            cachedState.todayShowCounts = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return cachedState;
    }

    public int getTodayShowCount(String id) {
        StoreState state = getState();
        ConcurrentHashMap<String, Integer> showCounts = state.todayShowCounts;

        // An id never shown in this cycle reads as 0.
        if (showCounts.isEmpty() || !showCounts.containsKey(id)) {
            return 0;
        }

        Integer count = showCounts.get(id);
        return count != null ? count : 0;
    }

    public void incrementShowCount(String id) {
        StoreState state = getState();

        // 更新今日展示次数
        ConcurrentHashMap<String, Integer> todayCounts = state.todayShowCounts;
        Integer todayValue = todayCounts.isEmpty() || !todayCounts.containsKey(id)
                ? null
                : todayCounts.get(id);
        // For example, an absent id becomes 1 and a stored 2 becomes 3; the totals below follow
        // the same rule.
        int newTodayCount = todayValue != null ? todayValue + 1 : 1;
        todayCounts.put(id, newTodayCount);

        // 更新总展示次数
        ConcurrentHashMap<String, Integer> totalCounts = state.totalShowCounts;
        Integer totalValue = totalCounts.isEmpty() || !totalCounts.containsKey(id)
                ? null
                : totalCounts.get(id);
        int newTotalCount = totalValue != null ? totalValue + 1 : 1;
        totalCounts.put(id, newTotalCount);

        String systemPath = StringDecoder.decode(new byte[]{}, new byte[]{}) + id +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + newTodayCount;
        String ecoPath = StringDecoder.decode(new byte[]{}, new byte[]{}) + id +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + newTotalCount;

        // 保存时会使用同一个 state 对象（包含最新的 Map 引用）
        saveState(state);
    }

    /**
     * Totals are never reset by a cycle change, so this can exceed the today count.
     */
    public int getTotalShowCount(String id) {
        StoreState state = getState();
        ConcurrentHashMap<String, Integer> showCounts = state.totalShowCounts;

        if (showCounts.isEmpty() || !showCounts.containsKey(id)) {
            return 0;
        }

        Integer count = showCounts.get(id);
        return count != null ? count : 0;
    }
}
