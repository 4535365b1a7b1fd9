/*
 * Keeps process-wide static state that decides whether an ad loader is still inside its platform's
 * load time limit. recordLoadTime stamps each loader's start time under its cache key. loadConfig
 * rebuilds a two-level table of platform limits from an AdConfig6. getTimeout looks a loader up in
 * that table and yields a limit in seconds or null, and isWithinTimeout compares the elapsed time
 * against it. Both loadConfig and recordLoadTime must run before isWithinTimeout can return true.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

// 广告加载器缓存
public class AdLoaderCache3 {

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 记录每个加载器开始拉取的时间
    private static final Map<String, Long> loadTimes = new HashMap<>();
    // 第一层是groupName，第二层是platformId
    private static final Map<String, Map<String, AdConfig6.PlatformLimit>> configs = new HashMap<>();

    // 是否在超时内
    public static boolean isWithinTimeout(AdLoader adLoader) {
        long start = System.currentTimeMillis();

        // A loader whose start was never recorded counts as outside the window, even when a limit
        // exists.
        Long startTime = loadTimes.get(adLoader.getCacheKey());
        if (startTime == null) {
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getGroupId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012441L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // When no limit applies, timeoutMillis stays 0, so the check passes only if no measurable
        // time has passed since the recorded start.
        Integer timeout = getTimeout(adLoader, true);
        long timeoutMillis = 0L;
        if (timeout != null) {
            // The limit is in seconds. For example, 3 gives 3000 ms; with a start of 10000 and a
            // current time of 12500, passMillis is 2500, which is at most 3000, so the result is
            // true.
            timeoutMillis = timeout * 1000L;
        }
        // The same monotonic clock as recordLoadTime; the currentTimeMillis calls in this class
        // only time the method itself.
        long currentTimeMillis = SystemClock.elapsedRealtime();
        long passMillis = currentTimeMillis - startTime;
        // 未超时，说明等待时间没有到
        boolean pass = passMillis <= timeoutMillis;
        AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getGroupId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + passMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + pass);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012441L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pass;
    }

    /**
     * Returns the matched platform's limitedTime, or null when there is no config, no entry for
     * the group, no entry for the platform, or a bidding load on a platform whose limitedBidding
     * is not 1. isShowLog only controls the debug logging, not the result.
     */
    public static Integer getTimeout(AdLoader adLoader, boolean isShowLog) {
        long start = System.currentTimeMillis();

        if (isConfigEmpty()) {
            if (isShowLog) {
                AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012441L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Converted to a string so it matches the keys that loadConfig builds with String.valueOf.
        String groupName = String.valueOf(adLoader.getGroupId());
        String key = adLoader.getAdSource().getSourceKey();
        // 客户端比价或服务端竞价的加载器即为竞价调用
        boolean isPriorityFetch = adLoader.isClientBidding() || adLoader.isServerBidding();
        // 根据groupName查找
        Map<String, AdConfig6.PlatformLimit> idListMap = configs.get(groupName);
        // A group present with an empty platform map is handled the same way as a missing group.
        if (idListMap == null || idListMap.size() == 0) {
            if (isShowLog) {
                AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012441L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        AdConfig6.PlatformLimit item = idListMap.get(key);
        if (item == null) {
            if (isShowLog) {
                AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012441L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // 平台未限制竞价（limitedBidding 不为 1）而为竞价调用时，不返回时长
        if (item.limitedBidding != 1 && isPriorityFetch) {
            if (isShowLog) {
                AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012441L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (isShowLog) {
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.limitedTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName());
        }
        // Reached only by a non-bidding load, or by any load on a platform with limitedBidding
        // equal to 1.
        Integer result = item.limitedTime;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012441L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    // 每次开始拉取的时候，记录一下开始拉取的时间
    public static void recordLoadTime(AdLoader loader) {
        long start = System.currentTimeMillis();

        String key = loader.getCacheKey();
        // Starting again with the same cache key replaces the old start, so each new fetch
        // restarts the timeout window.
        loadTimes.put(key, SystemClock.elapsedRealtime());

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012441L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 加载配置项记录下来，方便使用
    public static void loadConfig(AdConfig6 config) {
        long start = System.currentTimeMillis();

        AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cleared first, so a null config or null impressionLimits leaves the table empty and
        // getTimeout then returns null for every loader.
        configs.clear();
        if (config == null || config.impressionLimits == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012441L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (AdConfig6.ImpressionLimit limit : config.impressionLimits) {
            Map<String, AdConfig6.PlatformLimit> idListMap = new HashMap<>();
            for (AdConfig6.PlatformLimit idList : limit.platformLimits) {
                // If two entries in one group share a limitedPlatform, the later one replaces the
                // earlier.
                idListMap.put(idList.limitedPlatform, idList);
            }
            AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(limit.adPositionType));
            // If two ImpressionLimits share an adPositionType, the later group map replaces the
            // earlier one completely.
            configs.put(String.valueOf(limit.adPositionType), idListMap);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012441L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True exactly when getTimeout would return a limit, so bidding loads on platforms that do not
     * limit bidding report false.
     */
    public static boolean hasCachedConfig(AdLoader loader) {
        long start = System.currentTimeMillis();

        boolean result = getTimeout(loader, false) != null;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012441L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private static boolean isConfigEmpty() {
        long start = System.currentTimeMillis();

        // Checks only the outer map; groups with empty platform maps are caught later in
        // getTimeout.
        boolean result = configs.size() == 0;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012441L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
