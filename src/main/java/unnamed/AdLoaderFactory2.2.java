package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载工厂类（用于创建广告加载器实例）
 * 工厂方法模式：根据配置动态创建对应类型的广告加载器
 */
public class AdLoaderFactory2 {

    /**
     * 创建广告加载器（工厂方法）
     * @param context 上下文
     * @param adCodeBean 广告代码配置
     * @param configItem 广告位配置
     * @param adListener 广告加载监听器
     * @param adCallback 广告操作回调
     * @param sdkName 传给加载器的名称
     * @return 广告加载器；代码ID或广告类型不匹配时返回 null
     */
    public static AdLoader createAdLoader(Context context, AdConfig2 adCodeBean,
                                          PositionConfigBean.PositionConfigItem configItem,
                                          AdListener3 adListener, AdCallback adCallback, String sdkName) {
        long start1 = System.currentTimeMillis();
        AdLoader result = null;
        try {
            // 获取广告代码ID（用于匹配对应的广告配置）
            String code = "";
            if (adCodeBean != null) {
                code = adCodeBean.resolveCodeId();
            }
            // 获取广告类型
            int adType = -1;
            if (configItem != null) {
                adType = configItem.getAdType();
            }
            // 仅当代码ID匹配且广告类型为 1 时创建加载器
            if (code.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && adType == 1) {
                result = new AdLoaderImpl(context, adCodeBean, configItem, adListener, adCallback, sdkName);
            }
            return result;
        } finally {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1716202012499L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
