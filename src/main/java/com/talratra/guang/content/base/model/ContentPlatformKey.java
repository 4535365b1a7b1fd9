package com.talratra.guang.content.base.model;

import java.io.Serializable;

/**
 * 一个内容平台的接入密钥（服务端下发，按平台缓存）
 */
public class ContentPlatformKey implements Serializable {
    public String platform;
    /** {@link ContentPlatformType} */
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appSecureKey;
    public String appWebKey;
}
