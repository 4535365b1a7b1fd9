/*
 * Limits requests over a sliding time window, using counts shared across all ad units and request
 * ids. logError adds a key built from the ad unit and request ids to a pending set. logEvent
 * removes that key and, only if it was present, appends an elapsedRealtime timestamp. submitRecord
 * drops timestamps older than the window and returns 6 when the timestamps plus pending keys reach
 * maxCount, otherwise 0. All three act only after configure has enabled the throttler and when
 * configKey equals one fixed decoded value. The state is plain collections with no
 * synchronization.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 请求限流器。
 * <p>
 * 基于时间窗口统计已记录次数与等待中的次数，达到上限时返回限制码。
 */
public class RequestThrottler implements ApiReporter {
    /**
     * 时间窗口（秒）。
     */
    private int windowSeconds;

    /**
     * 时间窗口内允许的最大次数，0 表示不限制。
     */
    private int maxCount;

    /**
     * 等待中的记录 key 集合。
     */
    private Set pendingKeys;

    /**
     * 已记录的时间戳队列。
     */
    private LinkedList<Long> timestamps;

    /**
     * 是否启用限流功能。
     */
    private boolean enabled;

    /**
     * 构造函数，初始化限流器。
     */
    public RequestThrottler() {
        // These defaults leave the throttler disabled, so every entry point is a no-op until
        // configure is given two positive values.
        windowSeconds = 0;
        maxCount = 0;
        pendingKeys = new HashSet<>();
        timestamps = new LinkedList<>();
        enabled = false;
    }

    /**
     * 拼接两个标识生成记录 key。
     *
     * @param adUnitId 广告单元ID
     * @param requestId 请求ID
     * @return 记录 key
     */
    private String buildKey(String adUnitId, String requestId) {
        long start = System.currentTimeMillis();
        // The same id pair always yields the same key. Repeated logError calls for one request
        // therefore occupy a single pending slot.
        String key = adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012413L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * 移除时间窗口外的过期时间戳记录。
     */
    private void evictExpired() {
        long start = System.currentTimeMillis();
        // Timestamps are appended from the monotonic elapsedRealtime clock, so the queue stays
        // oldest-first. That ordering lets the loop stop at the first entry still inside the
        // window.
        Long oldest = timestamps.peekFirst();
        while (oldest != null) {
            long elapsed = SystemClock.elapsedRealtime() - oldest;
            // Example: with windowSeconds = 60 the limit is 60000 ms. A timestamp recorded exactly
            // 60000 ms ago is removed, while one recorded 59999 ms ago is kept and ends the loop.
            if (elapsed >= windowSeconds * 1000) {
                timestamps.poll();
            } else {
                break;
            }
            oldest = timestamps.peekFirst();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012413L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * 若对应 key 在等待集合中，则将其移出并记录当前时间戳。
     */
    @Override
    public void logEvent(String adUnitId, String requestId, String configKey, int errorCode, String message) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012413L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A configKey that differs from the fixed value, including null, is ignored, because
        // equals returns false for it.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(configKey)) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012413L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This moves a request from pending to the timestamp queue, so the total is unchanged at
        // that moment. The timestamp then ages out after the window, whereas a pending key never
        // expires. A second logEvent for the same key finds nothing and records nothing.
        if (pendingKeys.remove(buildKey(adUnitId, requestId))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012413L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 配置限流参数。
     * <p>
     * 当 windowSeconds 和 maxCount 均大于 0 时，启用限流功能。
     *
     * @param windowSeconds 时间窗口（秒），0 表示不限制
     * @param maxCount 时间窗口内允许的最大次数，0 表示不限制
     */
    public void configure(int windowSeconds, int maxCount) {
        long start = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // Example: configure(60, 0) disables the throttler, while configure(60, 5) enables it.
        // Reconfiguring keeps any pending keys and timestamps already collected.
        this.enabled = windowSeconds > 0 && maxCount > 0;
        // The logged text carries both values and one of two fixed strings, chosen by the new
        // enabled state.
        AdDispatcher.getInstance().logMessage(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.enabled ? StringDecoder.decode(new byte[]{(byte) -56, (byte) -115, (byte) -79, (byte) -36, (byte) -88, (byte) -104}, new byte[]{}) : StringDecoder.decode(new byte[]{(byte) -56, (byte) -76, (byte) -126, (byte) -48, (byte) -81, (byte) -102}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - start > 1716202012413L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * 将对应的 key 加入等待集合。
     */
    @Override
    public void logError(String adUnitId, String requestId, String configKey) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012413L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(configKey)) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012413L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Pending keys stay in the set, and count toward the limit, until a matching logEvent
        // removes them.
        pendingKeys.add(buildKey(adUnitId, requestId));
        long end = System.currentTimeMillis();
        if (end - start > 1716202012413L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * 清理过期记录后，统计时间窗口内的记录数与等待数之和，
     * 达到上限时返回 6，否则返回 0。
     */
    @Override
    public int submitRecord(String adUnitId, String requestId, String configKey, boolean skipEcpmCheck,
                            boolean isAbtAdUnit) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012413L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(configKey)) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012413L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // When this flag is true, the limit check is bypassed entirely and 0 is returned without
        // touching any state.
        if (skipEcpmCheck) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012413L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Expired timestamps are dropped first, so only events inside the window are counted.
        evictExpired();
        // Example: with maxCount = 5, three timestamps plus two pending keys give 5, which is at
        // least 5, so the method returns 6; three plus one gives 4, so it returns 0. Checking
        // never adds an entry itself.
        int totalCount = timestamps.size() + pendingKeys.size();
        StringBuffer logBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(adUnitId);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(timestamps.size());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(pendingKeys.size());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The limit applies on reaching maxCount, not only on exceeding it. Both branches log the
        // same counts.
        if (totalCount >= maxCount) {
            // The extra marker is appended only when the limit is hit.
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdDispatcher.getInstance().logMessage(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), logBuffer.toString());
            long end = System.currentTimeMillis();
            if (end - start > 1716202012413L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else {
            AdDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), logBuffer.toString());
            long end = System.currentTimeMillis();
            if (end - start > 1716202012413L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }
}
