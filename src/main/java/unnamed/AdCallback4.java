package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置的加载回调
 */
public interface AdCallback4 {

    void onConfigLoaded(PositionConfigBean config);

    void onConfigFailed(int code, String msg);
}
