/*
 * Stores, reads and removes string values in a named MMKV store, taking the key and the value or
 * default from JSONObject fields via optString, so a missing field counts as an empty string.
 * Every entry name is a decoded prefix plus that key, and each call fetches the store from
 * MmkvProvider again. When no store comes back, remove does nothing and put returns false.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class CacheUtils {

    /**
     * Name of the MMKV store that all three methods open.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void removeCachedValue(JSONObject objectData) {

        String key = objectData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        MMKV mmkv = MmkvProvider.getInstance().getMmkv(storeName);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

    public static boolean putCachedValue(JSONObject objectData) {

        String key = objectData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = objectData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        MMKV mmkv = MmkvProvider.getInstance().getMmkv(storeName);
        if (mmkv != null) {
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }

        return false;
    }

    public static String getCachedValue(JSONObject objectData) {

        String key = objectData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defaultValue = objectData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        // Stays empty if no store was opened, so with a non-empty default the check below fails
        // and an empty string is returned instead of the SharedPrefs value.
        String value = "";
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(storeName);
        if (mmkv != null) {
            value = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }

        // Nothing but the default in MMKV: fall back to the older preference store
        if (defaultValue.equals(value)) {
            return SharedPrefs.openSession(AppUtils2.getApplication())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }

        return value;
    }
}
