package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂，用于创建Ad的Api实现。
 */
public class AdLoaderFactory2 {

    public static AdLoader createAdLoader(Context context, final AdSlotBase adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener,
                                          final AdSlotState slotState, String adId) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceName = adSource != null ? adSource.resolveCodeId() : "";
        final int type = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AdLoader adLoader = null;
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (type) {
                case 1:
                    adLoader = new AdType1Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 2:
                    adLoader = new AdType2Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 4:
                    adLoader = new AdType4Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 5:
                    adLoader = new AdType5Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 6:
                    adLoader = new AdType6Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 7:
                    adLoader = new AdType7Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 8:
                    adLoader = new AdType8Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 12:
                    adLoader = new AdType12Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 15:
                    adLoader = new AdType15Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 16:
                    adLoader = new AdType16Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 17:
                    adLoader = new AdType17Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 20:
                    adLoader = new AdType20Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 21:
                    adLoader = new AdType21Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 22:
                    adLoader = new AdType22Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 23:
                    adLoader = new AdType23Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 25:
                    adLoader = new AdType25Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 26:
                    adLoader = new AdType26Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
                case 27:
                    adLoader = new AdType27Loader(context, adSource, positionConfigItem, adListener, slotState, adId);
                    break;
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
        return adLoader;
    }
}
