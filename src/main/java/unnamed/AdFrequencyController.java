package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 按广告位的请求次数上限：对下发名单内的广告位，完成的请求数达到上限后拦截后续请求
 * （与按时间窗口限流的 {@link RequestThrottler} 一起由 {@link AdDispatcher} 调用）
 */
public class AdFrequencyController implements ApiReporter {

    /** 达到上限时 submitRecord 返回的结果码 */
    public static final int CODE_LIMITED = 7;

    private int limit;

    private final Set<String> adUnitIds = new HashSet<>();

    private final Map<String, Integer> counts = new HashMap<>();

    private boolean enabled;

    public synchronized void configure(int limit, List<String> adUnitIds) {
        this.limit = limit;
        this.adUnitIds.clear();
        if (adUnitIds != null) {
            this.adUnitIds.addAll(adUnitIds);
        }
        this.enabled = limit > 0 && !this.adUnitIds.isEmpty();
        AdDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitIds);
    }

    /** 请求完成：计入次数 */
    @Override
    public synchronized void logEvent(String adUnitId, String requestId, String configKey, int errorCode, String message) {
        if (!enabled || !adUnitIds.contains(adUnitId)) {
            return;
        }
        Integer count = counts.get(adUnitId);
        counts.put(adUnitId, count == null ? 1 : count + 1);
    }

    @Override
    public void logError(String adUnitId, String requestId, String configKey) {
        // 只按完成的请求计数，发起时不计
    }

    @Override
    public synchronized int submitRecord(String adUnitId, String requestId, String configKey, boolean skipCheck, boolean isAbtAdUnit) {
        if (!enabled || skipCheck || !adUnitIds.contains(adUnitId)) {
            return 0;
        }
        Integer count = counts.get(adUnitId);
        if (count != null && count >= limit) {
            AdDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), adUnitId + ' ' + count);
            return CODE_LIMITED;
        }
        return 0;
    }
}
