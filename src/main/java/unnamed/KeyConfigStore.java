/*
 * Holds per-platform credential records in one process-wide instance, loaded as JSON from an MMKV
 * store when that instance is built. The four getters share one lookup: they join platform and
 * type into a map key and return the matching record's field, or the caller's default when the
 * record or field is missing or empty. update swaps the in-memory map and writes the same map back
 * to the store, so reads in this process and later loads see the new values.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

public final class KeyConfigStore {
    /**
     * Volatile so that the unlocked null check in getInstance never sees a partly constructed
     * store from another thread.
     */
    private static volatile KeyConfigStore instance;

    /**
     * Field initializers run top to bottom, so this store must be declared before platformKeys,
     * whose initializer reads from it.
     */
    private final MMKV kv = StorageFactory.getStorage(StringDecoder.decode(new byte[]{},new byte[]{}));

    /**
     * Parsed once per instance; the map can be null, which is why every getter tests for null
     * before calling get.
     */
    private Map<String, ContentPlatformKey> platformKeys = JSON.parseObject(kv.getString(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})), new TypeToken<Map<String, ContentPlatformKey>>() {
    }.getType());

    /**
     * Double-checked locking: only the first callers take the class lock, and the inner check
     * stops two racing threads from each building a store.
     */
    public static KeyConfigStore getInstance() {
        long time = System.currentTimeMillis();
        if (instance == null) {
            synchronized (KeyConfigStore.class) {
                if (instance == null) {
                    instance = new KeyConfigStore();
                }
            }
        }
        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018034l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return instance;
    }

    /**
     * Lookup key is platform followed directly by type, for example "a" and "b" give "ab", with no
     * separator.
     */
    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultAppKey) {
        long time = System.currentTimeMillis();
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        // TextUtils.isEmpty treats null and "" alike, so a record whose appKey is empty still
        // falls back to the default.
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appKey)) {
            long endTime = System.currentTimeMillis() - time;
            if(endTime > 1716202018034l) {
                System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return platformKey.appKey;
        }
        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018034l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return defaultAppKey;
    }

    /**
     * Same lookup as getAppKey, reading appSecureKey instead.
     */
    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultAppSecureKey) {
        long time = System.currentTimeMillis();
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appSecureKey)) {
            long endTime = System.currentTimeMillis() - time;
            if(endTime > 1716202018034l) {
                System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return platformKey.appSecureKey;
        }
        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018034l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return defaultAppSecureKey;
    }

    /**
     * Same lookup, reading appPartner; an empty value returns the default.
     */
    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String defaultAppPartner) {
        long time = System.currentTimeMillis();
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appPartner)) {
            long endTime = System.currentTimeMillis() - time;
            if(endTime > 1716202018034l) {
                System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return platformKey.appPartner;
        }
        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018034l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return defaultAppPartner;
    }

    /**
     * Reads appId; the third argument is returned whenever appId is missing or empty.
     */
    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String defaultAppKey) {
        long time = System.currentTimeMillis();
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appId)) {
            long endTime = System.currentTimeMillis() - time;
            if(endTime > 1716202018034l) {
                System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return platformKey.appId;
        }
        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018034l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return defaultAppKey;
    }

    /**
     * Not synchronized: the map is assigned before it is written to storage, so readers on other
     * threads may see the new map before it is saved.
     */
    public void update(Map<String, ContentPlatformKey> platformKeys) {
        long time = System.currentTimeMillis();
        this.platformKeys = platformKeys;
        kv.putString(StringDecoder.decode(new byte[]{},new byte[]{}), JSON.toJSONString(platformKeys));

        long endTime = System.currentTimeMillis() - time;
        if(endTime > 1716202018034l) {
            System.out.println(endTime  + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Private so that getInstance is the only way to obtain the store.
     */
    private KeyConfigStore() {
    }
}
