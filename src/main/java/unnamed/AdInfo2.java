package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * 一次展示的广告信息：广告位、广告源、类型与 eCPM，用于上报和页面栈记录
 */
public class AdInfo2 {

    private String adId;

    private String adPosition;

    private String sourceName;

    private AInfoAdSourceType adSourceType;

    private String eventName;

    /** eCPM（分） */
    private double ecpm;

    private String codeId;

    private String adUnitId;

    private String className;

    private String adPlatform;

    private long priority;

    private boolean bidding;

    private boolean fromCache;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public AInfoAdSourceType getSourceType() {
        return adSourceType;
    }

    public void setAdSourceType(AInfoAdSourceType adSourceType) {
        this.adSourceType = adSourceType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /** eCPM */
    public double getAdValue() {
        return ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    public double getPrice() {
        return ecpm;
    }

    /** 加载成功的广告源的代码位，未加载时为空 */
    public String getSourceId() {
        return codeId;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    @Override
    public String toString() {
        return adPosition + '/' + sourceName + '/' + adPlatform + '/' + adUnitId + '/' + codeId + '/' + className
                + '/' + priority + '/' + ecpm + '/' + bidding + '/' + fromCache;
    }
}
