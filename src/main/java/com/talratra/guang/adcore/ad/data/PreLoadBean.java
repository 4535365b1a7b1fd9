package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动预加载配置：需要预加载的广告位与同时加载的数量
 */
public class PreLoadBean {

    /** 同时预加载的广告位数 */
    public int adLoadQueueSize;

    public List<AdConfigBean> positionList = new ArrayList<>();

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;

        @Override
        public String toString() {
            return "AdConfigBean{adPosId=" + adPosId + ", vAdPosId=" + vAdPosId + "}";
        }
    }
}
