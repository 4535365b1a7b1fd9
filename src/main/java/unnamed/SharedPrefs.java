/*
 * Wraps one Android SharedPreferences file per instance together with a single Editor created when
 * the file is opened. Put methods only stage changes on that editor, and nothing reaches storage
 * until commit2 commits synchronously or commitAsync posts the commit through MainThreadPoster.
 * Factory methods select the file by a decoded name, and getInstance lazily keeps one shared
 * wrapper. Getters fall back to the caller's default when prefs is missing, and clearEverything
 * wipes three of the files plus MMKV and WebView storage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Build;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

public final class SharedPrefs {
    /**
     * Set by getInstance under double-checked locking; volatile so that a thread seeing it
     * non-null also sees its prefs and editor fields fully written.
     */
    private static volatile SharedPrefs instance = null;
    private SharedPreferences prefs;

    /**
     * Shared by every put call on this wrapper, so staged values accumulate across calls until one
     * commit writes them all.
     */
    private Editor editor;

    private SharedPrefs() {
    }

    public static SharedPrefs openSession(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public static SharedPrefs openProfile(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * 清除以下数据：
     * Cache
     * Config
     * Session
     * MMKV 的数据
     * WebView 存储
     */
    public static void clearEverything(Context context) {
        // context must be non-null: each open method returns null for a null context, and clear2
        // is called on the result directly.
        openCache(context).clear2();
        openConfig(context).clear2();
        openSession(context).clear2();
        MmkvProvider.getInstance().clearAll();
        clearWebStorage();
    }

    public static SharedPrefs openCache(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();// clear JavaScript storage of WebView
    }

    // 仅打开 Session、Cache、Config 三个偏好文件
    public static void clearPreferences() {
        openSession(AppContextHolder.getApplication());
        openCache(AppContextHolder.getApplication());
        openConfig(AppContextHolder.getApplication());
    }

    public static SharedPrefs openConfig(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    private static void commitInBackground(final Editor editor) {
        // The commit runs only when the posted Runnable executes, so puts staged on the same
        // editor after commitAsync returns but before that point are written too.
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    public static SharedPrefs open(Context context, String str, int i) {
        SharedPrefs toolsPrefs = null;
        // A null context yields null rather than an exception, so callers that chain a call on the
        // result must check for it.
        if (context == null) {
            return toolsPrefs;
        }
        // Any failure while opening is logged and reported as null, so every wrapper this method
        // returns has a non-null prefs.
        try {
            toolsPrefs = new SharedPrefs();
            toolsPrefs.prefs = context.getSharedPreferences(str, i);
            toolsPrefs.editor = toolsPrefs.prefs.edit();
            return toolsPrefs;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static SharedPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPrefs.class) {
                if (instance == null) {
                    // The first successful call fixes the file for the process; if open returns
                    // null, instance stays null and the next call tries again.
                    instance = open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                }
            }
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void putStringSet(String str, Set<String> set) {
        if (editor != null) {
            editor.putStringSet(str, set);
        }
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void putString(String str, String str2) {
        if (editor != null) {
            editor.putString(str, str2);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String str, Set<String> set) {
        if (prefs != null) {
            return prefs.getStringSet(str, set);
        }
        return set;
    }

    public void registerListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public void putInt(String str, int i) {
        if (editor != null) {
            editor.putInt(str, i);
        }
    }

    public long getLong(String str, long j) {
        if (prefs != null) {
            return prefs.getLong(str, j);
        }
        return j;
    }

    public void commitAsync() {
        if (editor != null) {
            commitInBackground(editor);
        }
    }

    public void remove2(String str) {
        // Uses a fresh editor and commits at once, independent of anything staged on the shared
        // editor.
        prefs.edit().remove(str).commit();
    }

    public void putLong(String str, long j) {
        if (editor != null) {
            editor.putLong(str, j);
        }
    }

    public void putFloat(String str, float f) {
        if (editor != null) {
            editor.putFloat(str, f);
        }
    }

    public void putBoolean(String str, boolean z) {
        if (editor != null) {
            editor.putBoolean(str, z);
        }
    }

    public float getFloat(String str, float f) {
        if (prefs != null) {
            return prefs.getFloat(str, f);
        }
        return f;
    }

    /**
     * Synchronous commit of everything staged; returns false when no editor exists, otherwise the
     * result of Editor.commit.
     */
    public boolean commit2() {
        if (editor != null) {
            return editor.commit();
        }
        return false;
    }

    public void unregisterListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public boolean getBoolean(String str, boolean z) {
        if (prefs != null) {
            return prefs.getBoolean(str, z);
        }
        return z;
    }

    public String getString(String str, String str2) {
        if (prefs != null) {
            return prefs.getString(str, str2);
        }
        return str2;
    }

    public int getInt(String str, int i) {
        if (prefs != null) {
            return prefs.getInt(str, i);
        }
        return i;
    }

    public void clear2() {
        if (editor != null) {
            // Commits immediately; under the Editor contract clear is applied before other staged
            // edits on the same editor, so puts staged earlier survive and are written by this
            // commit.
            editor.clear().commit();
        } else if (prefs != null) {
            editor = prefs.edit();
            editor.clear().commit();
        }
    }

    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        // Does nothing when an editor already exists, so calling it never discards staged changes.
        if (editor == null && prefs != null) {
            editor = prefs.edit();
        }
    }

    public boolean contains(String str) {
        if (prefs == null || str == null) {
            return false;
        }
        return prefs.contains(str);
    }
}
