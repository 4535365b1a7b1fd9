/*
 * Keeps one process-wide, string-keyed store of AdContainer objects: callers get the shared
 * instance from getInstance, then fill it with put and read it with get. The instance is created
 * lazily with double-checked locking on the volatile field, but the map itself has no locking, so
 * this class does not coordinate concurrent put and get calls.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class ItemCache {

    private static volatile ItemCache instance;

    /**
     * Gson's LinkedTreeMap iterates in insertion order, and a put with an existing key replaces
     * the stored value.
     */
    private LinkedTreeMap<String, AdContainer> entries = new LinkedTreeMap<>();

    public static ItemCache getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (ItemCache.class) {
                    // This second null check, inside the lock, stops two threads that both saw
                    // null from each creating an instance.
                    if (instance == null) {
                        instance = new ItemCache();
                    }
                }
            }
            return instance;
        } finally {
            long time = System.currentTimeMillis() - startTime;
            if(time > 1716202012461L) {
                System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    public AdContainer get(String key) {
        long startTime = System.currentTimeMillis();
        try {
            // A null or empty key returns null without touching the map, so callers cannot tell
            // such a key apart from a missing entry.
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            AdContainer i = entries.get(key);
            return i;
        } finally {
            long time = System.currentTimeMillis() - startTime;
            if(time > 1716202012461L) {
                System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void put(String key, AdContainer v) {
        long startTime = System.currentTimeMillis();
        try {
            // Unlike get, put does not check the key, so a value stored under an empty key can
            // never be read back through get.
            entries.put(key, v);
        } finally {
            long time = System.currentTimeMillis() - startTime;
            if(time > 1716202012461L) {
                System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}
