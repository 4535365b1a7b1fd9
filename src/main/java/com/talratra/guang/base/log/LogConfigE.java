package com.talratra.guang.base.log;

/**
 * 可单独开关的日志类别
 */
public enum LogConfigE {
    USER_TAG,
    NET_REQUEST,
    BEHAVIOR,
    PUSH,
    WIND_CONTROL,
    INNER_SENSORS_DATA,
    AD_LOAD,
    AUTO_AD_LOAD,
    AD_SOURCE,
    AD_LOADER_INTERCEPT,
    AD_CACHE_POOL,
    AD_CACHE_NOTIFY,
    HIGH_ECPM,
    AD_STATIST_LOG,
    AD_STAT_UPLOAD_TAG,
    RECORD_AD_SHOW_COUNT
}
