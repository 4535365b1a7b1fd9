package com.talratra.guang.content.base;

/**
 * 内容页中广告的种类（与 {@link ContentType} 对应：资讯流中的百度广告）
 */
public enum ContentAdType {
    INFO_BAIDU,
    UNKNOWN
}
