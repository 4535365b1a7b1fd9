/*
 * Picks an ad loader for a slot: it reads the slot's code id and the config's ad type, logs them
 * under a tag built from the caller's tag, and delegates to AdLoaderFactory2 only when the code id
 * matches one fixed decoded string, ignoring case. Any other code id is logged as an error and
 * yields null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.io.PrintStream;

public class AdLoaderDispatcher implements AdLoaderFactory6 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adStateCallback, String tag) {
        long startTime = System.currentTimeMillis();
        // Null inputs do not throw: a missing slot gives an empty code id, and a missing config
        // item gives ad type -1. The -1 only appears in logs.
        String codeId = adSlotBase != null ? adSlotBase.resolveCodeId() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -0x1;
        String sessionTag = (StringDecoder.decode(new byte[]{}, new byte[]{}) + tag) + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.info(sessionTag, ((StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId) + StringDecoder.decode(new byte[]{}, new byte[]{})) + adType);
        if (codeId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The loader returned here can itself be null; that case is only logged as a warning
            // and the null is still returned.
            AdLoader loader = AdLoaderFactory2.createAdLoader(context, adSlotBase, positionConfigItem, adListener, adStateCallback, tag);
            if (loader != null) {
                AppLogger.info(sessionTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
            } else {
                AppLogger.warn(sessionTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            // Elapsed time is printed to stdout only when it exceeds this fixed threshold; the
            // same check closes both return paths.
            if (elapsed > 1716202012681L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        AppLogger.error(sessionTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1716202012681L) {
            PrintStream printStream2 = System.out;
            printStream2.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
