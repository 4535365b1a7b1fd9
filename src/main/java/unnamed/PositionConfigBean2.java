package unnamed;

/**
 * 广告位列表请求的耗时记录：开始时刻、结束时刻与结果码（0 成功，-1 失败），由 ReportUploader.reportTiming 按属性上报
 */
public class PositionConfigBean2 {

    /** 请求开始时的 uptime（毫秒） */
    private long duration;

    /** 请求结束时的 uptime（毫秒） */
    private long timestamp;

    /** 结果码 */
    private int priority4;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getPriority4() {
        return priority4;
    }

    public void setPriority4(int priority4) {
        this.priority4 = priority4;
    }
}
