package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 预置策略：各广告位类型预置的位置配置，由安装包内的预置文件解析而来
 */
public class AdPositionConfig2 {

    /** 预置策略是否启用 */
    public boolean enabled;

    /** 是否解析出了预置配置 */
    public boolean preload;

    public List<PositionItem> items;

    /**
     * 一类广告位的预置配置
     */
    public static class PositionItem {

        public int positionType;

        /** 适用的广告位 id */
        public List<String> sources;

        public PositionConfigBean config;

        /** 以本类型的预置配置作一次广告位请求的配置 */
        public PositionConfigHolder toRequest(boolean usePresetCache) {
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.setConfig(config);
            holder.usePresetCache = usePresetCache;
            return holder;
        }
    }
}
