/*
 * Picks a concrete AdLoader for one ad slot. The slot's resolved code id must match one platform
 * identifier, and the configured ad type then selects which loader class to build. Every loader
 * receives the same six arguments unchanged, so the caller's listener, slot state and request id
 * pass straight through to it. When the id does not match, or the type has no case, the method
 * returns null, so callers must check the result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {

    public static AdLoader createLoader(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem configItem, AdListener5 adListener2, AdSlotState adSlotState, String mReqId) {
        long start = System.currentTimeMillis();
        String adValue;
        // A null slot yields an empty id, whose hashCode is 0, so it never enters the case below
        // and the method returns null instead of throwing.
        if (adSlot != null) {
            adValue = adSlot.resolveCodeId();
        } else {
            adValue = "";
        }

        int type = -1;
        // When configItem is null, -1 stays as the type; no case below handles it, so no loader is
        // built.
        if (configItem != null) {
            type = configItem.getAdType();
        }

        int def = -1;
        AdLoader adLoader = null;

        // 不同广告平台对应不同的广告中间层处理逻辑
        switch (adValue.hashCode()) {
            case 1202078029:
                // The hash only narrows the candidates, and equals confirms the match, since
                // different strings can share a hash. On a mismatch def stays -1 and the second
                // switch builds nothing.
                if (adValue.equals(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                    def = 0;
                    break;
                }
        }
        switch (def) {
            case 0:
                // Types 2 and 10 both map to FullScreenVideoLoader, while 6, 8 and any other value
                // leave adLoader null.
                switch (type) {
                    case 1:
                        adLoader = new RewardVideoAdWrapper(context, adSlot, configItem, adListener2, adSlotState, mReqId);
                        break;
                    case 2:
                        adLoader = new FullScreenVideoLoader(context, adSlot, configItem, adListener2, adSlotState, mReqId);
                        break;
                    case 3:
                        adLoader = new NativeAdLoader(context, adSlot, configItem, adListener2, adSlotState, mReqId);
                        break;
                    case 4:
                        adLoader = new KsFeedAdLoader(context, adSlot, configItem, adListener2, adSlotState, mReqId);
                        break;
                    case 5:
                        adLoader = new KsDrawAdPresenter(context, adSlot, configItem, adListener2, adSlotState, mReqId);
                        break;
                    case 7:
                        adLoader = new SplashAdAdapter(context, adSlot, configItem, adListener2, adSlotState, mReqId);
                        break;
                    case 9:
                        adLoader = new KsInterstitialAdSource(context, adSlot, configItem, adListener2, adSlotState, mReqId);
                        break;
                    case 10:
                        adLoader = new FullScreenVideoLoader(context, adSlot, configItem, adListener2, adSlotState, mReqId);
                        break;
                    case 11:
                        adLoader = new InteractionAdLoader(context, adSlot, configItem, adListener2, adSlotState, mReqId);
                        break;
                }
                break;
        }
        // Elapsed time is printed only when it exceeds the fixed threshold; the returned loader is
        // unaffected either way.
        long diff70 = System.currentTimeMillis() - start;
        if (diff70 > 1716202012030L) {
            System.out.println(diff70 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
