/*
 * Keeps one JSON string in an MMKV store under a fixed key and reads it back as AdStatsData.
 * saveConfig stores the text as given without validating it, and loadConfig parses whatever
 * loadJson returns.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class JsonCache {
    private static final String storeId = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String valueKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static AdStatsData loadConfig() {
        String loadedJson = loadJson();
        try {
            return JSON.parseObject(loadedJson, AdStatsData.class);
        } catch (Exception e) {
        }
        // A parse failure returns null, so callers must handle a null config.
        return null;
    }

    public static void saveConfig(String jsonConfig) {
        MMKV mmkv = MmkvProvider.getInstance().openStore(storeId);
        if (mmkv != null) {
            mmkv.encode(valueKey, jsonConfig);
        }
    }

    public static String loadJson() {
        MMKV mmkv = MmkvProvider.getInstance().openStore(storeId);
        if (mmkv != null) {
            // A missing key gives an empty string, and so does an unavailable store below, so
            // loadJson never returns null.
            return mmkv.decodeString(valueKey, "");
        }
        return "";
    }
}
