package com.talratra.guang.adcore.ad.loader.config;

/**
 * 一个广告平台的应用 ID / Key / Secret 与竞价类型（服务端下发，按平台名缓存）
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        return "AdSourceIDConfig{platform=" + platform + ", appId=" + appId + ", bidType=" + bidType + "}";
    }
}
