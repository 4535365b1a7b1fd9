/*
 * Reuses its parent loader for all construction and loading, passing every constructor argument
 * through unchanged. Its only change is getAdSourceType, which reports AdSourceType.SPLASH so this
 * loader counts as a splash source.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * @desc 开屏广告处理类
 */
public class SplashAd2 extends BaiduExpressInterstitialLoader {

    public SplashAd2(Context context, AdSlotBase adBean, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 callback, AdSlotState slotState, String positionId) {
        super(context, adBean, positionConfig, callback, slotState, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202011991L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
