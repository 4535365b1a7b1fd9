/*
 * Builds an ad loader for one slot. It reads the code id from the strategy and the ad type from
 * the position config, and logs both under a tag built around the source. It then rejects the
 * request unless the code id equals a decoded constant, ignoring case. Otherwise it hands
 * construction to AdLoaderFactory8.createLoader with the same arguments. Null comes back either on
 * rejection or when the factory yields no loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderBuilder implements AdLoaderFactory6 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[0]);

    @Override // unnamed.AdLoaderFactory6
    public AdLoader createLoader(Context context, AdSlotBase strategy, PositionConfigBean.PositionConfigItem posConfig, AdListener5 listener, AdSlotState stateMachine, String source) {
        long startTimeNano = System.currentTimeMillis();
        // A null strategy gives an empty id and a null config gives type -1, so the logging and
        // the check below never dereference null.
        String adId = strategy != null ? strategy.resolveCodeId() : "";
        int typeCode = posConfig != null ? posConfig.getAdType() : -1;
        String logTag = StringDecoder.decode(new byte[]{}, new byte[0]) + source + StringDecoder.decode(new byte[]{}, new byte[0]);
        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[0]) + adId + StringDecoder.decode(new byte[]{}, new byte[0]) + typeCode);
        // On a mismatch, the method logs an error and returns null without ever calling the
        // factory.
        if (!adId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[0]))) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[0]) + adId + StringDecoder.decode(new byte[]{}, new byte[0]));
            long endTimeNano = System.currentTimeMillis();
            long costMs = endTimeNano - startTimeNano;
            if (costMs > 1716202012003L) {
                String message = costMs + StringDecoder.decode(new byte[]{}, new byte[0]);
                System.out.println(message);
                return null;
            }
            return null;
        }
        // All six arguments are passed through unchanged.
        AdLoader loader = AdLoaderFactory8.createLoader(context, strategy, posConfig, listener, stateMachine, source);
        if (loader != null) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[0]) + loader.getClass().getSimpleName());
        } else {
            // The warning carries the ad type, so a missing loader can be traced back to the type
            // that produced it.
            AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[0]) + typeCode + StringDecoder.decode(new byte[]{}, new byte[0]));
        }
        long endTimeNano2 = System.currentTimeMillis();
        long costMs2 = endTimeNano2 - startTimeNano;
        if (costMs2 > 1716202012003L) {
            String message2 = costMs2 + StringDecoder.decode(new byte[]{}, new byte[0]);
            System.out.println(message2);
        }
        return loader;
    }
}
