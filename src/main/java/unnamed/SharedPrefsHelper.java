/*
 * Wraps one named SharedPreferences file opened in private mode and offers typed get and put calls
 * on it. Each write opens its own Editor and commits at once, so every put is a separate
 * synchronous write on the calling thread. Reads return a fixed default when the key is absent: 0
 * for numbers, false for booleans and an empty string for text, so contains is needed to tell a
 * stored zero from a missing key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {

    /**
     * Set once in the constructor; every method reads or writes this one preference file.
     */
    private SharedPreferences prefs;

    public SharedPrefsHelper(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app, and the same name opens the same backing
        // preferences each time.
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 保存int值
     */
    public void putInt(String key, int value) {
        long start = System.currentTimeMillis();
        // A fresh Editor per call; commit writes synchronously, and its boolean result is dropped
        // here, so a failed write is not reported to the caller.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012805L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 保存Long值
     */
    public void putLong(String key, long value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012805L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取int值
     */
    public int getInt(String key) {
        long start = System.currentTimeMillis();
        // A missing key gives 0; a key holding a value of another type makes getInt throw
        // ClassCastException.
        int result = prefs.getInt(key, 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 获取boolean值
     */
    public boolean getBoolean(String key) {
        long start = System.currentTimeMillis();
        // A missing key gives false; getBooleanOr lets the caller pick a different default.
        boolean result = prefs.getBoolean(key, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 获取long值
     */
    public long getLong(String key) {
        long start = System.currentTimeMillis();
        // A missing key gives 0L; a value saved with putInt under the same key is stored as an
        // int, so reading it here throws ClassCastException.
        long result = prefs.getLong(key, 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 删除
     */
    public boolean remove(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(key);
        // Unlike the put methods, the commit result is returned: true when the change was written
        // to storage. Removing a key that is absent still commits.
        boolean result = edit.commit();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 获取float值
     */
    public float getFloat(String key) {
        long start = System.currentTimeMillis();
        // A missing key gives 0f.
        float result = prefs.getFloat(key, 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 添加String
     */
    public void putString(String key, String value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        // Passing a null value to Editor.putString has the same effect as removing the key.
        editor.putString(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 添加float
     */
    public void putFloat(String key, float value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取boolean值
     */
    public boolean getBooleanOr(String key, boolean defValue) {
        long start = System.currentTimeMillis();
        // defValue is returned only when the key is absent.
        boolean result = prefs.getBoolean(key, defValue);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 添加boolean
     */
    public void putBoolean(String key, boolean value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 判断字段是否存在
     */
    public boolean contains(String key) {
        long start = System.currentTimeMillis();
        // True for any stored value under the key, whatever its type, so a later typed getter can
        // still throw ClassCastException.
        boolean result = prefs.contains(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 获取String
     */
    public String getString(String key) {
        long start = System.currentTimeMillis();
        // An absent key gives an empty string rather than null, since the default is passed here.
        String result = prefs.getString(key, "");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012805L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
