package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Small persistent values: the device risk token with the time it was saved, the wait delay of the token
 * request, and the last content configuration text.
 */
public final class CacheStore {

    private static final String STORE = "cache_store";
    private static final String KEY_SESSION = "session";
    private static final String KEY_SESSION_TIME = "session_time";
    private static final String KEY_COUNT = "count";
    private static final String KEY_TEXT = "text";

    private CacheStore() {
    }

    private static MMKV store() {
        return MmkvProvider.getInstance().getMmkv(STORE);
    }

    /** Saves the token and the time it was saved. */
    public static void saveSession(String token) {
        MMKV store = store();
        store.encode(KEY_SESSION, token);
        store.encode(KEY_SESSION_TIME, System.currentTimeMillis());
    }

    public static String getStringValue() {
        return store().decodeString(KEY_SESSION, "");
    }

    /** When the token was saved (0: never). */
    public static long getTime() {
        return store().decodeLong(KEY_SESSION_TIME, 0L);
    }

    public static void setCount(long value) {
        store().encode(KEY_COUNT, value);
    }

    public static long getCount() {
        return store().decodeLong(KEY_COUNT, 0L);
    }

    public static void setStringValue(String text) {
        store().encode(KEY_TEXT, text);
    }

    public static String getTextValue() {
        return store().decodeString(KEY_TEXT, "");
    }
}
