/*
 * Maps alias strings to AdVersion constants and turns an alias into a VersionInfo holding a
 * numeric code and a name. loadVersion builds that info from the entry AdSourceManager.findEntry
 * returns and stores it in versionCache. queryVersionInfo instead reads the code and name straight
 * from the AdVersion constant and never touches the cache. preloadAllVersions runs every
 * registered alias through loadVersion to fill the cache ahead of use. Both maps are static
 * HashMaps shared with no locking.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告版本注册表
 */
public class AdVersionRegistry {
    public static final String prefixKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String suffixKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 广告版本映射表
     */
    public static final Map<String, AdVersion> adVersions = new HashMap<>();

    static {
        // Fifteen put calls follow; if two decoded keys are equal, HashMap keeps only the later
        // constant for that key.
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);

        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);

        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);

        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    public static void preloadAllVersions() {
        // The VersionInfo results are discarded; the loop is run only so that loadVersion fills
        // versionCache.
        long startMs = System.currentTimeMillis();
        // Iterating keySet is allowed here because loadVersion writes only to versionCache and
        // never changes adVersions during the loop.
        for (String alias : adVersions.keySet()) {
            loadVersion(alias);
        }

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1716202012440L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载版本信息：未注册的名称返回 null，已加载的优先从缓存取
     */
    public static VersionInfo loadVersion(String name) {
        long startMs = System.currentTimeMillis();
        // An alias missing from adVersions returns null before the cache is checked, so this
        // method caches only registered aliases.
        AdVersion adVersion = adVersions.get(name);
        if (adVersion == null) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1716202012440L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // versionCache is declared after the static block, so it is still null while that block
        // runs; calling loadVersion from the block would throw.
        Map<String, VersionInfo> cache = versionCache;
        // A hit returns the same VersionInfo object each time, so a caller changing its public
        // fields changes it for all later callers.
        if (cache.containsKey(name)) {
            VersionInfo cachedInfo = cache.get(name);
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1716202012440L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedInfo;
        }

        AdRegistryEntry targetEntry = AdSourceManager.findEntry(name);
        // When findEntry gives null, nothing is cached, so every later call for that alias repeats
        // the lookup.
        if (targetEntry == null) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1716202012440L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        VersionInfo newVersionInfo = new VersionInfo();
        // The code and name come from the registry entry, not from the AdVersion constant; for
        // example an entry with sourceId 3 and displayName "x" yields a VersionInfo of 3 and "x".
        newVersionInfo.targetCode = targetEntry.sourceId;
        newVersionInfo.targetName = targetEntry.displayName;

        // The value is stored only after both fields are set, so a later cache hit gets a filled
        // object.
        cache.put(name, newVersionInfo);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1716202012440L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newVersionInfo;
    }

    /**
     * 版本信息缓存
     */
    public static final Map<String, VersionInfo> versionCache = new HashMap<>();

    /**
     * 直接按广告版本映射查询，未注册时返回空的版本信息
     */
    @NonNull
    public static VersionInfo queryVersionInfo(String name) {
        long startMs = System.currentTimeMillis();

        // A new object is made on every call, so an unregistered name yields targetCode 0 and
        // targetName null instead of null.
        VersionInfo versionInfo = new VersionInfo();
        AdVersion adVersion = adVersions.get(name);
        if (adVersion == null) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1716202012440L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return versionInfo;
        }
        // Reads straight from the AdVersion constant, skipping both AdSourceManager and
        // versionCache, so its result can differ from loadVersion's.
        versionInfo.targetCode = adVersion.getTargetCode();

        versionInfo.targetName = adVersion.getTargetName();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1716202012440L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionInfo;
    }

    /**
     * Holds a mutable code and name pair; the getters just return the public fields.
     */
    public static final class VersionInfo {

        /**
         * Stays 0 when queryVersionInfo gets an unregistered name.
         */
        public int targetCode;

        public String targetName;

        public String getTargetName() {
            long startMs = System.currentTimeMillis();
            String name = targetName;
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1716202012440L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        }

        public int getTargetCode() {
            long startMs = System.currentTimeMillis();
            int code = targetCode;
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1716202012440L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return code;
        }
    }
}
