package com.talratra.guang.adcore.ad.data;

import android.text.TextUtils;

import java.util.List;

/**
 * 高价广告池配置：高价池、出错的高价池，以及兜底池（{@link BottomAdPoolConfig}）
 */
public class HighEcpmPositionConfigBean {

    public List<HighEcpmPositionConfigItem> poolConfigs;

    public List<HighEcpmPositionConfigItem> errorPoolConfigs;

    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;

    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * 一个高价广告池：广告位配置加上缓存数量与重试间隔
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /** 池中至少缓存的广告数 */
        public int minCacheCount;
        /** 重试间隔递增的步数 */
        public int stepCount;
        /** 重试间隔（毫秒）的上下限 */
        public int maxDuration;
        public int minDuration;
        /** 池内竞价广告源的限价，未下发时为空 */
        public Double bidLimitEcpm;
        /** 池配置出错时的原因 */
        public String errorMsg;

        public boolean isSuccess() {
            return TextUtils.isEmpty(errorMsg);
        }
    }
}
