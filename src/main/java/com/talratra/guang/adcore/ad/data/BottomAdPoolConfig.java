package com.talratra.guang.adcore.ad.data;

import android.text.TextUtils;

import java.util.List;

/**
 * 兜底广告池配置：正常的池与配置出错的池
 */
public class BottomAdPoolConfig {

    public List<SuccessPositionConfigItem> poolConfigs;

    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** 一个兜底池的广告位配置 */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        /** 池配置出错时的原因 */
        public String errorMsg;

        public boolean isSuccess() {
            return TextUtils.isEmpty(errorMsg);
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        /** 池中至少缓存的广告数 */
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
