/*
 * Holds two string values in one MMKV store, caching each in a field after it is first read.
 * Setters update the field and the store together. Getters go to the store only while the cached
 * field is empty. The async getters wait until the account component reports ready, then pass the
 * current value to the callback.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

/**
 * 自定义：键值存储（状态管理）
 *
 * 使用 MMKV 存储两个字符串值
 */
public class KeyValueStore {

    // 存储实例
    private final MMKV store;

    // 初始化存储
    public KeyValueStore() {
        // The constructor is public, so other instances can exist besides the singleton, each with
        // its own cached fields.
        MmkvProvider provider = MmkvProvider.getInstance();
        String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        store = provider.openStore(storeKey);
    }

    /**
     * 获取单例实例（持有者模式）
     *
     * @return 单例实例
     */
    public static KeyValueStore getInstance() {
        // Holder.INSTANCE is created when Holder is first initialized, on the first call here; JVM
        // class initialization makes that thread-safe without explicit locking.
        return Holder.getInstance();
    }

    /**
     * 异步获取辅助键的值
     *
     * @param callback 值回调函数
     */
    public void getSecondaryAsync(ValueCallback2<String> callback) {
        ComponentManager.Companion.getInstance().getAccountComponent().whenReady(new ValueCallback2<Boolean>() {
            @Override
            public void onValue(Boolean ready) {
                // The ready flag is not examined; whenever whenReady calls back, the callback
                // receives whatever getSecondaryValue returns at that moment.
                callback.onValue(getSecondaryValue());
            }
        });
    }

    /**
     * 异步获取主键的值
     *
     * @param callback 值回调函数
     */
    public void getPrimaryAsync(ValueCallback2<String> callback) {
        ComponentManager.Companion.getInstance().getAccountComponent().whenReady(new ValueCallback2<Boolean>() {
            @Override
            public void onValue(Boolean ready) {
                callback.onValue(getPrimaryValue());
            }
        });
    }

    // 设置主键的值
    public void setPrimaryValue(String value) {
        // Null or empty values are ignored, so a stored value can be replaced but never cleared
        // through this setter.
        if (!TextUtils.isEmpty(value)) {
            primaryValue = value;
            store.encode(primaryKey, value);
        }
    }

    // 获取辅助键的值
    public String getSecondaryValue() {
        if (TextUtils.isEmpty(secondaryValue)) {
            // An empty result is not kept as a hit, so the next call reads the store again.
            secondaryValue = store.decodeString(secondaryKey);
        }
        return secondaryValue;
    }

    // 获取主键的值
    public String getPrimaryValue() {
        if (TextUtils.isEmpty(primaryValue)) {
            primaryValue = store.decodeString(primaryKey);
        }
        return primaryValue;
    }

    // 未使用的键名
    private static final String unusedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 主值缓存
    private String primaryValue;

    // 辅助键名
    private static final String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 主键名
    private static final String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 辅助值缓存
    private String secondaryValue;

    // 设置辅助键的值
    public void setSecondaryValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            secondaryValue = value;
            store.encode(secondaryKey, value);
        }
    }

    // 单例持有者类
    public static class Holder {
        // 单例实例
        private static final KeyValueStore INSTANCE = new KeyValueStore();

        private Holder() {
        }

        /**
         * 获取单例实例
         *
         * @return 实例
         */
        public static KeyValueStore getInstance() {
            return INSTANCE;
        }
    }
}
