package com.selsania.rlss.host;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Host part of MMKV under Robolectric: the served AAR's JNI core (libmmkv.so) cannot load on the JVM, so its native
 * methods are answered here by an in-memory store per MMKV id. The library's Java layer runs as it is.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    private static final Map<String, Long> HANDLES = new LinkedHashMap<>();
    private static final List<Map<String, Object>> STORES = new ArrayList<>();

    private static synchronized long handle(String id) {
        Long h = HANDLES.get(id);
        if (h == null) {
            STORES.add(new LinkedHashMap<>());
            h = (long) STORES.size();
            HANDLES.put(id, h);
        }
        return h;
    }

    private static Map<String, Object> store(long handle) {
        return STORES.get((int) handle - 1);
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T def) {
        Object v = store(handle).get(key);
        // like MMKV, a value stored under another type reads as the default
        return v == null || def != null && !def.getClass().isInstance(v) ? def : (T) v;
    }

    private static boolean put(long handle, String key, Object value) {
        if (value == null) {
            store(handle).remove(key);
        } else {
            store(handle).put(key, value);
        }
        return true;
    }

    @Implementation
    protected static void jniInitialize(String rootDir, String cacheDir, int logLevel, boolean wantLogRedirecting) {
    }

    @Implementation
    protected static void setLogLevel(int level) {
    }

    @Implementation
    protected static void setCallbackHandler(boolean logRedirecting, boolean hasCallback) {
    }

    @Implementation
    protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        return handle(id);
    }

    @Implementation
    protected static long getMMKVWithIDAndSize(String id, int size, int mode, String cryptKey) {
        return handle(id);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return handle("mmkv.default");
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
    @Implementation protected boolean decodeBool(long h, String k, boolean d) { return get(h, k, d); }
    @Implementation protected boolean encodeInt(long h, String k, int v) { return put(h, k, v); }
    @Implementation protected int decodeInt(long h, String k, int d) { return get(h, k, d); }
    @Implementation protected boolean encodeLong(long h, String k, long v) { return put(h, k, v); }
    @Implementation protected long decodeLong(long h, String k, long d) { return get(h, k, d); }
    @Implementation protected boolean encodeFloat(long h, String k, float v) { return put(h, k, v); }
    @Implementation protected float decodeFloat(long h, String k, float d) { return get(h, k, d); }
    @Implementation protected boolean encodeDouble(long h, String k, double v) { return put(h, k, v); }
    @Implementation protected double decodeDouble(long h, String k, double d) { return get(h, k, d); }
    @Implementation protected boolean encodeString(long h, String k, String v) { return put(h, k, v); }
    @Implementation protected String decodeString(long h, String k, String d) { Object v = store(h).get(k); return v instanceof String ? (String) v : d; }
    @Implementation protected boolean encodeSet(long h, String k, String[] v) { return put(h, k, v == null ? null : v.clone()); }
    @Implementation protected String[] decodeStringSet(long h, String k) { return get(h, k, (String[]) null); }
    @Implementation protected boolean encodeBytes(long h, String k, byte[] v) { return put(h, k, v == null ? null : v.clone()); }
    @Implementation protected byte[] decodeBytes(long h, String k) { return get(h, k, (byte[]) null); }
    @Implementation protected boolean containsKey(long h, String k) { return store(h).containsKey(k); }
    @Implementation protected String[] allKeys(long h, boolean filterExpire) { return store(h).keySet().toArray(new String[0]); }
    @Implementation protected long count(long h, boolean filterExpire) { return store(h).size(); }
    @Implementation protected void removeValueForKey(long h, String k) { store(h).remove(k); }

    @Implementation
    protected void removeValuesForKeys(String[] keys) {
        store(nativeHandle()).keySet().removeAll(new HashSet<>(Arrays.asList(keys)));
    }

    @Implementation
    protected void clearAll() {
        store(nativeHandle()).clear();
    }

    @Implementation
    protected void sync(boolean sync) {
    }

    @org.robolectric.annotation.RealObject
    private MMKV realObject;

    private long nativeHandle() {
        return org.robolectric.util.ReflectionHelpers.getField(realObject, "nativeHandle");
    }
}
