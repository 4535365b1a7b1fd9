package com.talratra.guang.content.base.info;

/**
 * 资讯列表的字号
 */
public enum InfoTextSize {
    NORMAL,
    SMALL,
    LARGE
}
