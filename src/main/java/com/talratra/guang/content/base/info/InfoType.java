package com.talratra.guang.content.base.info;

/**
 * 资讯条目的展示形式
 */
public enum InfoType {
    Ad,
    INFO,
    IMAGE,
    VIDEO,
    UNKNOWN
}
