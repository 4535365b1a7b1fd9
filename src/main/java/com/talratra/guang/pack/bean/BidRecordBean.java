package com.talratra.guang.pack.bean;

/**
 * 某广告位最近一次竞价的记录（BidCache 按广告位保存，24 小时内有效）
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String sourceId;
    public int positionId;
    public double ecpm;
    public String biddingResult;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String sourceId, int positionId,
                         double ecpm, String biddingResult, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.positionId = positionId;
        this.ecpm = ecpm;
        this.biddingResult = biddingResult;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
