package unnamed;

/**
 * 一个广告位的请求状态：是否在请求中、次数计数、限额、最近一次的上报数据与时间
 */
public class RequestState {

    private boolean running;

    private boolean enabled = true;

    private boolean active;

    /** 请求次数 */
    private int count;

    /** 重试次数 */
    private int attempts;

    /** 达到限额的次数 */
    private int limit;

    private String label;

    /** 最近一次请求的上报数据 */
    private AdPositionConfig listener;

    /** 最近一次请求完成的时间 */
    private long version;

    /** 最近一次请求开始的时间 */
    private long startTime;

    public boolean getRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public AdPositionConfig getListener() {
        return listener;
    }

    public void setListener(AdPositionConfig listener) {
        this.listener = listener;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /** 请求开始的时间（用于计算本次请求耗时） */
    public long getTimeout() {
        return startTime;
    }
}
