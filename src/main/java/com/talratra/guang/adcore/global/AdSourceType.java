package com.talratra.guang.adcore.global;

/**
 * 广告源的展示形式
 */
public enum AdSourceType {
    SPLASH,
    FEED,
    BANNER,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    NOTIFICATION,
    OTHER,
    ERROR
}
