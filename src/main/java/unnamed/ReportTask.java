/*
 * Holds a timestamp and a sequence number fixed at construction, and when run reports them as one
 * tracked event through EventReporter4. Each report is also logged through AppLogger.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {
    private final long timestamp;
    private final int sequence;

    public ReportTask(long timestamp, int sequence) {
        this.timestamp = timestamp;
        this.sequence = sequence;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // 上报数据
        if (timestamp >= 0L) {
            reportData();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportData() {
        long startTime = System.currentTimeMillis();
        // A fresh object is built on every run, so repeated runs send the same two values again as
        // separate events.
        JSONObject customData = new JSONObject();
        try {
            customData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            // If either put throws, control jumps to the catch, so neither the log line nor the
            // event is produced.
            customData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sequence);

            // 记录上报日志
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + sequence);

            // 上报事件
            EventReporter4.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), customData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
