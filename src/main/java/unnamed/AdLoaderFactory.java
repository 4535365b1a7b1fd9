/*
 * Turns an ad platform key into objects by looking it up with AdSourceManager.findEntry and
 * reflectively instantiating a class named in the returned entry. findConfig builds an AdSlotBase
 * from the entry's startupClass. createAdLoader builds an AdLoaderFactory6 from the entry's
 * loaderClass and passes it all six arguments to produce the AdLoader. createAdLoader takes its
 * key from the config's resolveCodeId, so a config from findConfig can be fed back into it. A
 * missing entry or a failed instantiation ends in null rather than an exception, so callers must
 * check the result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {

    private static AdSlotBase instantiateConfig(Class<?> cls) {
        final long __start = System.currentTimeMillis();

        AdSlotBase config = null;
        // A null class skips reflection entirely and yields null.
        if (cls != null) {
            try {
                // Class.newInstance needs an accessible no-argument constructor. Any Exception,
                // including a ClassCastException when the class is not an AdSlotBase, leaves
                // config null.
                config = (AdSlotBase) cls.newInstance();
            } catch (Exception e) {
                // instantiation failed, config stays null
            }
        }
        // Logs only on success, adding resolveCodeId and the object's toString to the decoded
        // text.
        if (config != null) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.resolveCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config);
        }
        long __duration = System.currentTimeMillis() - __start;
        // Elapsed time is printed only past this constant, and the same check is repeated before
        // every return below.
        if (__duration > 1716202012424L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    public static AdSlotBase findConfig(String adPlatform) {
        final long __start = System.currentTimeMillis();

        // An unknown platform gives a null entry, and so a null result, without any reflection.
        AdRegistryEntry item = AdSourceManager.findEntry(adPlatform);
        if (item != null) {
            AdSlotBase config = instantiateConfig(item.startupClass);
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1716202012424L)
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return config;
        }

        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012424L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    private static AdLoaderFactory6 instantiateCreator(Class<?> cls) {
        final long __start = System.currentTimeMillis();

        AdLoaderFactory6 creator = null;
        try {
            // A null loaderClass makes newInstance throw a NullPointerException. That is caught
            // here like any other Exception, so the method returns null for it too.
            creator = (AdLoaderFactory6) cls.newInstance();
        } catch (Exception e) {
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1716202012424L)
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012424L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return creator;
    }

    public static AdLoader createAdLoader(Context context, AdSlotBase config, PositionConfigBean.PositionConfigItem item, AdListener5 listener, AdSlotState state, String placementId) {
        final long __start = System.currentTimeMillis();

        // Built from placementId between two decoded pieces and used only as the tag of the
        // warning below.
        String className = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // With a null config the key stays the empty string, and it is still passed to findEntry.
        String adPlatform = "";
        if (config != null) {
            adPlatform = config.resolveCodeId();
        }
        AdRegistryEntry item2 = AdSourceManager.findEntry(adPlatform);
        AdLoaderFactory6 creator = null;
        if (item2 != null) {
            creator = instantiateCreator(item2.loaderClass);
        }
        if (creator != null) {
            // The six arguments pass through unchanged. Any exception thrown by createLoader is
            // not caught here.
            AdLoader loader = creator.createLoader(context, config, item, listener, state, placementId);
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1716202012424L)
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loader;
        }

        // Reached when the entry is missing or the creator could not be built. It logs the
        // platform key and returns null.
        AppLogger.warn(className, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012424L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

}
