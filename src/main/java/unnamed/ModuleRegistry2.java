/*
 * Keeps one SdkProvider instance per provider type, keyed by the type's canonical name. Every
 * instance is created by reflection in the static initializer. getModule looks providers up by
 * class, and initAll passes the Application and AdConfig5 to each registered one. A provider whose
 * implementation cannot be loaded is simply missing, so getModule returns null for it and initAll
 * skips it.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

public final class ModuleRegistry2 {
    /**
     * Hashtable synchronizes each call and rejects null keys and values. getModule reads with the
     * same canonical-name key that registration writes.
     */
    private static final Map<String, SdkProvider> modules = new Hashtable<>();

    static {
        // Runs once, when the class is first used, so getModule and initAll always see the
        // complete set.
        registerModule(AppContextHolder2.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        registerModule(ContentAd.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoaderProvider.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        registerModule(ContentView.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        registerModule(ContentPage.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoader2.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static <T extends SdkProvider> T getModule(Class<T> tClass) {
        // Returns null for a type that was never registered. The cast is unchecked.
        return (T) modules.get(tClass.getCanonicalName());
    }

    public static void initAll(Application application, AdConfig5 config) {
        // Hashtable iteration order is not defined, so modules cannot count on being initialized
        // in any set order.
        for (Map.Entry<String, SdkProvider> entry : modules.entrySet()) {
            SdkProvider module = entry.getValue();
            if (module != null) {
                module.init(application, config);
            }
        }
    }

    /**
     * Instantiates the implementation class by name, falling back to a name derived from the
     * provider's own name, and registers it if either succeeds.
     */
    private static void registerModule(String provider, String impl) {
        SdkProvider p = null;
        try {
            // The class needs a public no-argument constructor. A missing class, a failed
            // construction or an instance that is not an SdkProvider all end up in the catch.
            p = (SdkProvider) Class.forName(impl).newInstance();
        } catch (Exception skip) {
            try {
                // The fallback class name is the provider's canonical name followed by a fixed
                // suffix.
                p = (SdkProvider) Class.forName(provider + StringDecoder.decode(new byte[]{}, new byte[]{})).newInstance();
            } catch (Exception ignore) {
                // 忽略reflection异常
            }
        }

        // If both attempts fail, nothing is stored.
        if (p != null)
            modules.put(provider, p);
    }
}
