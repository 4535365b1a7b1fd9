package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 构建加载链时的过滤条件：返回 true 的广告源配置不创建加载器
 */
public interface LoadOptions {

    boolean shouldSkipItem(PositionConfigBean.PositionConfigItem item);
}
