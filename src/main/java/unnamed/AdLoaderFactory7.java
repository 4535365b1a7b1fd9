/*
 * Builds an AdLoader for a slot only when the slot's resolved code id matches one fixed decoded
 * value, ignoring case. Any other id is logged as an error and yields null. On a match,
 * construction goes to AdLoaderFactory3.createAdLoader with every argument unchanged. The result
 * is logged under a tag built from the request id: the loader's simple class name on success, or
 * the ad type when the factory returns null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 implements AdLoaderFactory6 {
    @Override
    public AdLoader createLoader(Context context, AdSlotBase slot, PositionConfigBean.PositionConfigItem config, AdListener5 listener, AdSlotState adSlotState, String adRequestId) {
        final long startTime = System.currentTimeMillis();
        // A null slot gives an empty code id, so codeId is never null at the equalsIgnoreCase call
        // below.
        String codeId = slot != null ? slot.resolveCodeId() : "";
        // A null config gives -1 here; the ad type only feeds log text and plays no part in
        // choosing the loader.
        int adType = config != null ? config.getAdType() : -1;
        String sessionId = StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestId + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.info(sessionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        if (!codeId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLogger.error(sessionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012216L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A null result is not treated as an error: it is logged as a warning and returned to the
        // caller as is.
        AdLoader loader = AdLoaderFactory3.createAdLoader(context, slot, config, listener, adSlotState, adRequestId);
        if (loader != null) {
            AppLogger.info(sessionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            AppLogger.warn(sessionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
