/*
 * Maps an ad slot and a source config to a concrete AdLoader. A loader is built only when the
 * slot's code id matches one decoded source id. The source config's ad type then selects the
 * loader class. Every loader receives the same six arguments unchanged, and the method returns
 * null when nothing matches.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory8 {

    /**
     * 统一广告加载器工厂
     *
     * @param activity       上下文
     * @param slotBase       广告位配置
     * @param configItem     广告源配置
     * @param callbackWrapper   广告结果回调
     * @param slotState         广告位状态监听
     * @param extraMsg       额外信息
     */
    public static AdLoader createLoader(Context activity,
                                        AdSlotBase slotBase,
                                        PositionConfigBean.PositionConfigItem configItem,
                                        AdListener5 callbackWrapper,
                                        AdSlotState slotState,
                                        String extraMsg){
        long startTime = System.currentTimeMillis();

        // Null inputs fall back to an empty code id and type -1. Neither can match, so a null slot
        // or config ends with a null loader instead of an exception.
        String codeId = slotBase != null ? slotBase.resolveCodeId() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        // 只有匹配的来源才有对应的 loader
        boolean isSupportedSource = codeId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoader loader = null;
        // 按广告类型创建对应的 loader 实例
        if (isSupportedSource) {
            // Types 2 through 15 are handled. Any other value, including the -1 from a null
            // config, leaves loader null, so callers must check the result.
            switch (adType) {
                case 2:
                    loader = new BaiduSplashAd(activity, slotBase, configItem, callbackWrapper, slotState, extraMsg);
                    break;
                case 3:
                    loader = new BaiduFeedAdLoader(activity, slotBase, configItem, callbackWrapper, slotState, extraMsg);
                    break;
                case 4:
                    loader = new BaiduFeedAd4(activity, slotBase, configItem, callbackWrapper, slotState, extraMsg);
                    break;
                case 5:
                    loader = new BaiduFeedAd3(activity, slotBase, configItem, callbackWrapper, slotState, extraMsg);
                    break;
                case 6:
                    loader = new TypedAdLoader6(activity, slotBase, configItem, callbackWrapper, slotState, extraMsg);
                    break;
                case 7:
                    loader = new BaiduBannerLoader(activity, slotBase, configItem, callbackWrapper, slotState, extraMsg);
                    break;
                case 8:
                    loader = new NativeFeedAd(activity, slotBase, configItem, callbackWrapper, slotState, extraMsg);
                    break;
                case 9:
                    loader = new BaiduExpressAdLoader(activity, slotBase, configItem, callbackWrapper, slotState, extraMsg);
                    break;
                case 10:
                    loader = new BaiduExpressInterstitialLoader(activity, slotBase, configItem, callbackWrapper, slotState, extraMsg);
                    break;
                case 11:
                    loader = new RewardVideoLoader(activity, slotBase, configItem, callbackWrapper, slotState, extraMsg);
                    break;
                case 12:
                    loader = new BaiduFeedAd(activity, slotBase, configItem, callbackWrapper, slotState, extraMsg);
                    break;
                // Types 12 and 13 build the same loader class.
                case 13:
                    loader = new BaiduFeedAd(activity, slotBase, configItem, callbackWrapper, slotState, extraMsg);
                    break;
                case 14:
                    loader = new SplashAd2(activity, slotBase, configItem, callbackWrapper, slotState, extraMsg);
                    break;
                case 15:
                    loader = new FullVideoAdLoader(activity, slotBase, configItem, callbackWrapper, slotState, extraMsg);
                    break;
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716202012003L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The loader is returned unstarted; starting it is left to the caller.
        return loader;
    }
}
