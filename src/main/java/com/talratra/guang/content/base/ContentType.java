package com.talratra.guang.content.base;

/**
 * 内容来源的种类
 */
public enum ContentType {
    INFO_BAIDU,
    UNKNOWN
}
