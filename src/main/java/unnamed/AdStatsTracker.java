package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告计数统计：按 key 记录最近一次的数量（如瀑布流候选个数）并上报
 */
public class AdStatsTracker {

    public static final String TRACK_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final AdStatsTracker instance = new AdStatsTracker();

    private final Map<String, Integer> counts = new HashMap<>();

    public static AdStatsTracker getInstance() {
        return instance;
    }

    public synchronized void recordCount(String key, int count) {
        counts.put(key, count);
        ReportUploader.sendKeyValue(key, count);
    }

    public synchronized Integer getCount(String key) {
        return counts.get(key);
    }
}
