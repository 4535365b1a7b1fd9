package com.talratra.guang.adcore.ad.loader.config;

/**
 * 产品内广告位 ID 与服务端广告位 ID 的对应
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
