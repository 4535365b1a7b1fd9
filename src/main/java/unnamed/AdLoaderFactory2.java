/*
 * Turns an ad source and a position's ad type into a concrete AdLoader, and passes the same six
 * constructor arguments to whichever loader is chosen. Control runs through one string check on
 * the source's code id and then a switch on the numeric type. Any source or type outside those
 * cases yields null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂，用于创建Ad的Api实现。
 */
public class AdLoaderFactory2 {

    /**
     * Neither adSource nor positionConfigItem has to be non-null. A null adSource becomes an empty
     * code id, and a null positionConfigItem becomes type -1, so missing config is read as
     * defaults rather than dereferenced.
     */
    public static AdLoader createAdLoader(Context context, final AdSlotBase adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener,
                                          final AdSlotState slotState, String adId) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null adSource is read as an empty code id instead of throwing.
        String sourceName = adSource != null ? adSource.resolveCodeId() : "";
        // -1 matches none of the cases below, so a missing config item always reaches the default
        // branch.
        final int type = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AdLoader adLoader = null;
        // Only a source whose code id equals this decoded constant is handled; any other source
        // skips the switch and leaves adLoader null.
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 穿山甲各广告类型的加载器：1/6 激励视频（全屏视频接口），2/23 全屏视频，4/27 自渲染信息流，5 Draw，7 开屏，
            // 8/25 模板横幅，12 自渲染插屏，15/21 模板信息流，16/26 自渲染横幅，17 仅竞价，20 模板 Draw，22 信息流开屏
            // （类型号与格式的对应由类名 AdLoaderType7、各加载器的广告类型和快手、优量汇工厂的同号类型推定）
            switch (type) {
                // Types 1 and 6 share one loader class, as do several other pairs below; each call
                // still constructs a fresh instance.
                case 1:
                    adLoader = new PangleFullScreenVideoAdapter(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 2:
                    adLoader = new FullScreenVideoLoader2(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 4:
                    adLoader = new TtFeedAdLoader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 5:
                    adLoader = new TTDrawAdLoader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 6:
                    adLoader = new PangleFullScreenVideoAdapter(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 7:
                    adLoader = new AdLoaderType7(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 8:
                    adLoader = new PangleExpressBannerAd(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 12:
                    adLoader = new NativeAdLoader2(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 15:
                    adLoader = new NativeExpressAdProvider(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 16:
                    adLoader = new PangleNativeAdLoader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 17:
                    adLoader = new TTBiddingLoader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 20:
                    adLoader = new ExpressDrawFeedAd(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 21:
                    adLoader = new NativeExpressAdProvider(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 22:
                    adLoader = new SplashAd3(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 23:
                    adLoader = new FullScreenVideoLoader2(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 25:
                    adLoader = new PangleExpressBannerAd(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 26:
                    adLoader = new PangleNativeAdLoader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 27:
                    adLoader = new TtFeedAdLoader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                // Unlisted types, including the -1 fallback, produce null rather than a default
                // loader.
                default:
                    adLoader = null;
                    break;
            }
        }
        // 耗时检查
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012697L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null here means that either the source check or the type switch did not match, and the
        // factory reports neither case.
        return adLoader;
    }
}
