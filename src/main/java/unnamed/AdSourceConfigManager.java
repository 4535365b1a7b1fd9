/*
 * Holds one process-wide map from ad-position IDs to AdSourceIDConfig, loaded from
 * PositionCacheStore. init creates the single instance on its first call, and on every call it
 * replaces that instance's map with the store's current configs. reload and clear both end in
 * init, so getInstance throws IllegalStateException until one of the three has run. getConfigMap
 * and getConfig read the map without locking, and each checks for a null map.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 广告源配置管理
 */
public class AdSourceConfigManager {

    /**
     * Tag passed to AppLogger when init logs the loaded map.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Replaced wholesale by each init with whatever PositionCacheStore returns, so it can be null;
     * both readers check for that.
     */
    private Map<String, AdSourceIDConfig> configMap;
    /**
     * Created lazily in init without synchronization and stays null until init, reload or clear
     * has run.
     */
    private static AdSourceConfigManager instance;

    private AdSourceConfigManager() {
        this.configMap = new HashMap<>();
    }

    @Deprecated
    public static void init(Context context) {
        // The context argument is never read, which is why reload can pass null.
        final long star = System.currentTimeMillis();
        if (null == instance) {
            instance = new AdSourceConfigManager();
        }
        // The previous map is dropped, not merged, so entries missing from the store disappear
        // after this call.
        instance.configMap = PositionCacheStore.getAdSourceIdConfigs();
        AppLogger.debugLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configMap.toString());
        long duration = System.currentTimeMillis() - star;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold; the same
        // check recurs in every method.
        if (duration > 1716202012411l) {
            System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clear() {
        final long star = System.currentTimeMillis();
        // Emptying the old map also empties any map a caller got earlier from getConfigMap,
        // because that method returns this same object.
        if (instance != null) {
            instance.configMap.clear();
        }
        // Runs even when no instance existed yet, so clear also works as a first initialisation.
        reload();
        long duration = System.currentTimeMillis() - star;
        if (duration > 1716202012411l) {
            System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reload() {
        final long star = System.currentTimeMillis();
        init(null);
        long duration = System.currentTimeMillis() - star;
        if (duration > 1716202012411l) {
            System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdSourceConfigManager getInstance() {
        final long star = System.currentTimeMillis();
        // Callers must have run init, reload or clear first, or they get this exception.
        if (null == instance) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - star;
            if (duration > 1716202012411l) {
                System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        long duration = System.currentTimeMillis() - star;
        if (duration > 1716202012411l) {
            System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 返回支持的广告源类型的配置
     */
    public Map<String, AdSourceIDConfig> getConfigMap() {
        final long star = System.currentTimeMillis();
        if (null == configMap) {
            // A fresh map is returned here, so anything a caller writes into it is not kept.
            HashMap<String, AdSourceIDConfig> emptyMap = new HashMap<>();
            long duration = System.currentTimeMillis() - star;
            if (duration > 1716202012411l) {
                System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return emptyMap;
        }
        long duration = System.currentTimeMillis() - star;
        if (duration > 1716202012411l) {
            System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The live map is returned, not a copy, so a later clear empties what the caller holds.
        return configMap;
    }

    public AdSourceIDConfig getConfig(String advPositionID) {
        final long star = System.currentTimeMillis();
        if (null == configMap) {
            long duration = System.currentTimeMillis() - star;
            if (duration > 1716202012411l) {
                System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A missing key and a null map both give null, so callers cannot tell them apart.
        if (!configMap.containsKey(advPositionID)) {
            long duration = System.currentTimeMillis() - star;
            if (duration > 1716202012411l) {
                System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig config = configMap.get(advPositionID);
        long duration = System.currentTimeMillis() - star;
        if (duration > 1716202012411l) {
            System.out.println((duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
