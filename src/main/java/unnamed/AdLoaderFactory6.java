package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告源的加载器工厂：按位置配置为该广告源创建对应广告类型的加载器，不支持时返回 null
 */
public interface AdLoaderFactory6 {

    AdLoader createLoader(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem configItem,
                          AdListener5 listener, AdSlotState slotState, String tag);
}
