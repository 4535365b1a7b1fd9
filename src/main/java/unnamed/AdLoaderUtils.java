/*
 * Links a primary ad loader to a secondary loader, but only when the primary reports bidding; a
 * non-bidding primary is only logged. loadWithFallback sets the secondary as the lower loader and
 * prefers the third argument over the second. loadAd sets it as the upper loader and falls back to
 * the primary itself. Both methods time themselves and print the elapsed milliseconds only past a
 * fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderUtils {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logTagAlt = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A null primary returns early after logging, so neither fallback is touched. Example: (a, b,
     * c) with a bidding makes c the lower loader of a, while (a, b, null) makes b its lower
     * loader.
     */
    public static void loadWithFallback(AdLoader adLoader, AdLoader adLoader2, AdLoader adLoader3) {
        long startTime = System.currentTimeMillis();

        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader == null) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A non-null third loader overrides the second, so the second is used only when the third
        // is null.
        if (adLoader3 != null) {
            adLoader2 = adLoader3;
        }
        // Both branches log the source name and the values of Iii1ll and liilli1iI; only the
        // bidding branch links the loaders.
        if (adLoader.isBidding()) {
            adLoader.setLowerLoader(adLoader2);
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Elapsed time since entry is printed only when it exceeds the fixed threshold; otherwise
        // the method ends silently.
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1716202012445L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike loadWithFallback, a missing second loader is replaced by the primary itself, so a
     * bidding primary passed alone becomes its own upper loader. A null primary returns without
     * linking anything.
     */
    public static void loadAd(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        
        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (adLoader2 == null) {
            adLoader2 = adLoader;
        }
        if (adLoader.isBidding()) {
            adLoader.setUpperLoader(adLoader2);
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1716202012445L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
