/*
 * Builds an ad loader for one slot only when the slot's code id matches an expected value, and
 * hands the actual construction to AdLoaderFactory4.createLoader with the same arguments. The code
 * id comes from adSlotBase and the ad type from the position config item. Both are used only in
 * log lines, under a tag built around the caller's str. On a mismatch it returns null without
 * calling the delegate; otherwise it returns the delegate's result, null included.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory implements AdLoaderFactory6 {
    @Override
    public AdLoader createLoader(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener3, AdSlotState adCallback, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String str3 = "";
        // When no slot is given, the empty string is used, so equalsIgnoreCase below is never
        // called on a null receiver for that case.
        String codeId = adSlotBase != null ? adSlotBase.resolveCodeId() : str3;
        // -1 marks a missing position config and appears only in the log lines.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // The comparison ignores case, so ids differing only in letter case are accepted.
        if (!codeId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Elapsed-time trace
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012016L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Every argument is forwarded unchanged, so this class adds only the id gate and the
        // logging.
        AdLoader createLoader = AdLoaderFactory4.createLoader(context, adSlotBase, positionConfigItem, adListener3, adCallback, str);
        if (createLoader != null) {
            AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getClass().getSimpleName());
        } else {
            // A null from the delegate is only logged as a warning and then returned, so callers
            // must handle null from both paths.
            AppLogger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createLoader;
    }
}
