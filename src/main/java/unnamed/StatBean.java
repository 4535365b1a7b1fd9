package unnamed;

/**
 * 一次广告加载的统计：广告位、会话与请求标识、超时、开始/加载/展示时间与竞价价格，随上报发送
 */
public class StatBean {

    private String positionId;

    private String positionName;

    private String sessionId;

    private String requestId;

    private long loadTimeout;

    private long loadStartTime;

    private long loadTime;

    private long showTime;

    private double biddingEcpm;

    private double winnerEcpm;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public long getLoadTimeout() {
        return loadTimeout;
    }

    public void setLoadTimeout(long loadTimeout) {
        this.loadTimeout = loadTimeout;
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public double getBiddingEcpm() {
        return biddingEcpm;
    }

    public void setBiddingEcpm(double biddingEcpm) {
        this.biddingEcpm = biddingEcpm;
    }

    public double getWinnerEcpm() {
        return winnerEcpm;
    }

    public void setWinnerEcpm(double winnerEcpm) {
        this.winnerEcpm = winnerEcpm;
    }
}
