/*
 * Adds logging around the inherited ad loader. printLog formats one line from the class name, the
 * ad type, the request id and a platform label, and writes it at error level under logTag.
 * startLoad runs the parent's load first, then logs the platform id at info level. Each method
 * times itself and prints the cost past a threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdPositionTracker extends PlatformAdLoader {

    public AdPositionTracker(Context context, AdSlotBase adSlot,
                             PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener,
                             AdSlotState slotState, String requestId) {
        super(context, adSlot, positionConfigItem, adListener, slotState, requestId);
    }

    @Override
    public void printLog(String state) {
        long startTime = System.currentTimeMillis();
        // pf starts as platformId and is swapped only in the branch below.
        String pf = platformId;
        // Fall back to the ad platform when no usable platform id is set
        if (TextUtils.isEmpty(platformId) || StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(platformId)) {
            pf = adPlatform;
        }
        // The arguments fill the pattern in this order: simple class name, ad type, request id,
        // then pf. Locale.CHINA fixes the locale-dependent formatting.
        String content = String.format(Locale.CHINA,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdPositionTracker.class.getSimpleName(), getAdType(), requestId, pf);
        AppLogger.error(logTag, content);
        // The time measured covers only the formatting and the logging in this method.
        long timeCost = System.currentTimeMillis() - startTime;
        // Reports the elapsed time only past a very large threshold
        if (1716202012450L < timeCost) {
            System.out.println(timeCost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // Because the parent load runs first, the info entry is written only if super.startLoad
        // returns normally.
        super.startLoad();
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId);
        String hint = StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The time measured includes the parent load as well as the logging.
        long timeCost = System.currentTimeMillis() - startTime;
        // Reports the elapsed time only past a very large threshold
        if (1716202012450L < timeCost) {
            System.out.println(timeCost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
