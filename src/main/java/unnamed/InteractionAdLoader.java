/*
 * Specializes NativeAdLoader for interaction ads. It reports AdSourceType.INTERACTION as its
 * source type and calls the inherited showAd whenever an activity-start callback arrives, leaving
 * loading to the parent class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdLoader extends NativeAdLoader {

    /**
     * Passes every argument unchanged to NativeAdLoader; this class adds no state of its own.
     */
    public InteractionAdLoader(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 nativeAdListener, AdSlotState adSlotState, String tagId) {
        super(context, adSlotBase, positionConfig, nativeAdListener, adSlotState, tagId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        
                    long startTime = System.currentTimeMillis();
                    AdSourceType ret = AdSourceType.INTERACTION;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012022L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                
    }

    /**
     * Calls showAd with the started activity on every start callback, so each start can trigger a
     * display attempt; whether an ad actually shows is decided inside showAd.
     */
    @Override
    public void onActivityStart(Activity activity) {
        
                    long startTime = System.currentTimeMillis();
                    showAd(activity);
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716202012021L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                
    }
}
