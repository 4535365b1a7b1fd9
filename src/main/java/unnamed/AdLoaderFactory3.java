/*
 * Picks and constructs the AdLoader for one ad slot from two inputs: the code id that the slot
 * resolves and the ad type in the position config. A loader is built only when the code id equals
 * one decoded string. In that case the ad type selects the loader class, and all six arguments
 * pass unchanged to its constructor. Any other code id, or an ad type with no branch, returns
 * null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {
    public static AdLoader createAdLoader(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String str) {
        AdLoader gdtInterstitialAdapter;
        long startTime = System.currentTimeMillis();
        // A null slot gives an empty code id and a null config gives ad type -1, so neither null
        // reaches the tests below. An empty id has hash 0, which fails the first test and makes
        // the method return null.
        String strResolveCodeId = adSlotBase != null ? adSlotBase.resolveCodeId() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        gdtInterstitialAdapter = null;
        // The hash comparison is only a quick filter. The equals call makes the final decision,
        // because different strings can share a hash.
        if (strResolveCodeId.hashCode() == 70423 && strResolveCodeId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 3, 22 and 23 are checked before the switch. For example, adType 22 fails the 3
            // test, matches 22 and builds SplashAd4. Type 23 reaches the final else and builds
            // GdtInterstitialAdapter.
            if (adType != 3) {
                if (adType == 22) {
                    gdtInterstitialAdapter = new SplashAd4(context, adSlotBase, positionConfigItem, adListener5, adSlotState, str);
                } else if (adType != 23) {
                    // Only types 6 through 13 have cases, and there is no default. Any other
                    // value, such as 5 or 14, leaves the loader null.
                    switch (adType) {
                        case 6:
                            gdtInterstitialAdapter = new RewardVideoAdController(context, adSlotBase, positionConfigItem, adListener5, adSlotState, str);
                            break;
                        case 7:
                            gdtInterstitialAdapter = new GdtNativeAdLoader(context, adSlotBase, positionConfigItem, adListener5, adSlotState, str);
                            break;
                        case 8:
                            gdtInterstitialAdapter = new SplashAdProvider(context, adSlotBase, positionConfigItem, adListener5, adSlotState, str);
                            break;
                        case 9:
                            gdtInterstitialAdapter = new InterstitialAdWrapper(context, adSlotBase, positionConfigItem, adListener5, adSlotState, str);
                            break;
                        case 10:
                            gdtInterstitialAdapter = new GdtBannerAd(context, adSlotBase, positionConfigItem, adListener5, adSlotState, str);
                            break;
                        case 11:
                            gdtInterstitialAdapter = new GdtNativeAd(context, adSlotBase, positionConfigItem, adListener5, adSlotState, str);
                            break;
                        case 12:
                            gdtInterstitialAdapter = new UnifiedInterstitialWrapper(context, adSlotBase, positionConfigItem, adListener5, adSlotState, str);
                            break;
                        case 13:
                            gdtInterstitialAdapter = new RewardVideoAdLoader(context, adSlotBase, positionConfigItem, adListener5, adSlotState, str);
                            break;
                    }
                } else {
                    gdtInterstitialAdapter = new GdtInterstitialAdapter(context, adSlotBase, positionConfigItem, adListener5, adSlotState, str);
                }
            } else {
                gdtInterstitialAdapter = new NativeExpressAdLoader(context, adSlotBase, positionConfigItem, adListener5, adSlotState, str);
            }
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - startTime;
        if (jCurrentTimeMillis > 1716202012231L) {
            System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This is null when the code id did not match or when no ad type branch applied.
        return gdtInterstitialAdapter;
    }
}
