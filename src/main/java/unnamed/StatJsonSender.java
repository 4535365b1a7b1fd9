/*
 * Turns a batch of Stat records into one JSON payload and hands it to the JsonHandler given at
 * construction. StatHelper.buildStatPayload builds the payload together with the elapsed-realtime
 * value captured when the sender was created. Nothing is reported when the batch is null or empty,
 * or when that helper returns null.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 向 JsonHandler 推送统计。
 */
public final class StatJsonSender {
    private final JsonHandler listener;
    /**
     * Milliseconds since boot from SystemClock.elapsedRealtime, which wall-clock changes do not
     * affect; it is fixed per instance, so every payload from one sender carries the same value.
     */
    private final long startTime;

    public StatJsonSender(JsonHandler jsonListener) {
        this.listener = jsonListener;
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void sendStats(List<Stat> list) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty batch returns at once, so the helper is never called without records.
        if (list != null && !list.isEmpty()) {
            JSONObject buildStatPayload = StatHelper.buildStatPayload(list, this.startTime);
            if (buildStatPayload == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716202012063L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The handler runs synchronously on the caller's thread, and any exception it throws
            // propagates out of sendStats.
            this.listener.reportJson(buildStatPayload);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716202012063L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716202012063L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 调用方以 send 的名字调用 sendStats */
    public void send(List<Stat> list) {
        // Behaves exactly like sendStats, including ignoring null or empty lists.
        sendStats(list);
    }
}
