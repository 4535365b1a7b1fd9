package com.talratra.guang.pack.bean;

/**
 * 服务端下发的微信支付参数
 */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    /** 微信支付的 package 字段 */
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
