/*
 * Keeps the latest bid result per ad position in memory and mirrors the whole map to an MMKV store
 * as one JSON string. The single instance is built on the first getInstance call. At that point it
 * opens the store and loads the saved map before any caller reads it. saveBid inserts or replaces
 * a position's record, markShowed flags it as shown, and buildParams turns an unexpired record
 * into request parameters, dropping it once it is older than a day. Each change is followed by
 * scheduleSave, which writes the full map again through ThreadUtils2.execute.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * @desc 竞价结果缓存
 */
public class BidCache {

    /**
     * Tag for this class's AppLogger output; markShowed has a parameter with the same name, so
     * there it is written as BidCache.logTag.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which the whole record map is stored as a single JSON string in the store.
     */
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Maps position id to its latest record; a concurrent map, so callers and the save task can
     * read while others update it, and it rejects null keys and values.
     */
    private final Map<Integer,BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    /**
     * Holder idiom: instance is created when InstanceHolder is first initialized, which the JVM
     * does once and thread-safely, so the constructor and its load run only once.
     */
    public static final class InstanceHolder {
        private static final BidCache instance = new BidCache();
        private InstanceHolder() { }
        public static BidCache getInstance() {
            // Measures elapsed milliseconds around the work and prints them only when they exceed
            // the fixed threshold; every method in this class repeats this pattern.
            long startTime = System.currentTimeMillis();
            BidCache result = instance;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012509L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static BidCache getInstance() {
        long startTime = System.currentTimeMillis();
        // Delegates to the holder, so both getInstance methods return the same object.
        BidCache result = InstanceHolder.getInstance();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012509L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private final MMKV storage;

    private BidCache() {
        // The store must be open before loadRecords reads from it, which is why it is assigned
        // first in the constructor.
        storage = MmkvFactory.openStore(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        loadRecords();
    }

    private void loadRecords() {
        long startTime = System.currentTimeMillis();
        // A missing key yields the empty default, which the check below treats as nothing saved.
        String content = storage.decodeString(
                storageKey,
                ""
        );
        if (!TextUtils.isEmpty(content)) {
            AppLogger.verboseLong(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + content
            );
            // The anonymous TypeReference keeps the generic types, so fastjson builds Integer keys
            // and BidRecordBean values rather than a raw map.
            Map<Integer,BidRecordBean> map = JSON.parseObject(
                    content,
                    new TypeReference<Map<Integer,BidRecordBean>>() { }
            );
            // A null or empty parse leaves the map empty; otherwise the saved entries are merged
            // in.
            if (map != null && !map.isEmpty()) {
                bidRecords.putAll(map);
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012509L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveRecords() {
        long startTime = System.currentTimeMillis();
        // Serializes the entire map every time, so the stored string is a full snapshot that
        // replaces the previous one rather than a delta.
        String content = JSON.toJSONString(bidRecords);
        AppLogger.verboseLong(
                logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + content
        );
        storage.encode(storageKey, content);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012509L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleSave() {
        long startTime = System.currentTimeMillis();
        // The snapshot reflects the map as it is when saveRecords actually runs, not as it was
        // when this call was made.
        ThreadUtils2.execute(() -> {
            saveRecords();
        });
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012509L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasCache() {
        long startTime = System.currentTimeMillis();
        // True only when AdLoaderFactory.findConfig finds a config for the fixed key; bidRecords
        // is not consulted.
        boolean result =
                (
                        AdLoaderFactory.findConfig(
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        )
                        != null
                );
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012509L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private boolean isExpired(BidRecordBean bean) {
        long startTime = System.currentTimeMillis();
        // Expired means older than 24 h = 86,400,000 ms, with a strict comparison. A record
        // exactly 86,400,000 ms old is still valid, and one 25 h (90,000,000 ms) old is expired. A
        // requestTime in the future gives a negative age and is never expired.
        boolean result = (System.currentTimeMillis() - bean.requestTime) > (24L * 60 * 60 * 1000);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012509L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * @desc 获取广告竞价参数
     */
    public ArrayMap<String,String> buildParams(int positionId, boolean useCache) {
        // Returns null when the position has no record or its record is expired. An expired record
        // is also removed and the removal persisted, so later calls find nothing. A valid record
        // yields a fresh map with a source-type entry, then the price, the cache flag and the
        // shown flag.
        long startTime = System.currentTimeMillis();
        BidRecordBean bid = bidRecords.get(positionId);
        ArrayMap<String, String> params = null;
        if (bid != null) {
            if (!isExpired(bid)) {
                params = new ArrayMap<>();
                String sourceType = bid.sourceType;
                // sourceType is compared against four fixed values in order; any other value,
                // including null, falls through to the final default entry.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Price is (ecpm + configured offset) × 100, truncated toward zero by the int
                // cast. For example, ecpm 1.234 with offset 0.5 gives 173.4, sent as 173.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.toString(
                        (int)((bid.ecpm + AppConfig2.getInstance().getEcpmOffset().doubleValue()) * 100)
                ));
                // The useCache argument and the record's isShowed flag each select between two
                // fixed values.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), useCache ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bid.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else {
                bidRecords.remove(positionId);
                scheduleSave();
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012509L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return params;
    }

    /**
     * @desc 记录竞价结果，并保存到本地
     */
    public void saveBid(
            boolean success,
            String errorMsg,
            String requestId,
            String sourceType,
            String sourceId,
            int positionId,
            double ecpm,
            String biddingResult,
            boolean fromCache,
            long requestTime) {
        // success is only logged. Both requestId and sourceId must be non-null for anything to be
        // stored; otherwise the call only logs.
        long startTime = System.currentTimeMillis();
        AppLogger.verboseLong(
                logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingResult
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + success
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + fromCache
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime
        );

        if (requestId != null && sourceId != null) {
            BidRecordBean oldBid = bidRecords.get(positionId);
            if (oldBid != null) {
                // The old record is turned into JSON only when logging is enabled, so that cost is
                // skipped otherwise.
                if (AppLogger.isLoggingEnabled()) {
                    AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(oldBid));
                }
            }
            // Replaces the record when there is none, it is over a day old, errorMsg differs from
            // its sessionId, or the new ecpm is strictly higher. Example: with the same sessionId
            // and an unexpired record at 3.0, a new 2.5 or 3.0 is ignored, while 3.5 replaces it.
            // errorMsg must be non-null whenever an unexpired record exists, since equals is
            // called on it.
            if (oldBid == null || isExpired(oldBid) || !errorMsg.equals(oldBid.sessionId) || oldBid.ecpm < ecpm) {
                bidRecords.put(
                        positionId,
                        new BidRecordBean(
                                errorMsg,
                                requestId,
                                sourceType,
                                sourceId,
                                positionId,
                                ecpm,
                                biddingResult,
                                fromCache,
                                requestTime
                        )
                );
                // Saving is scheduled only on replacement, so an ignored bid leaves both memory
                // and storage unchanged.
                scheduleSave();
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012509L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        else {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012509L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The record is flagged only when requestId equals its sourceSessionId; a missing record or a
     * non-matching or null requestId leaves everything unchanged.
     */
    public void markShowed(String logTag, String requestId, int positionId) {
        long startTime = System.currentTimeMillis();
        AppLogger.verboseLong(BidCache.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag);
        BidRecordBean oldBid = bidRecords.get(positionId);
        if (oldBid != null && requestId != null && requestId.equals(oldBid.sourceSessionId)) {
            // Mutates the bean held in the map in place, so the next buildParams for this position
            // reports it as shown; scheduleSave then persists the flag.
            oldBid.isShowed = true;
            scheduleSave();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012509L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
