/*
 * Implements a preference store as a lazily created singleton. The synced flag lives only in an
 * in-memory map and is lost with the process. String sets, the token and a timestamp are read and
 * written through SharedPrefs, split between a config file and a cache file. Each write ends with
 * an asynchronous commit.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PrivacySettingsImpl implements PreferenceStore {

    /**
     * Holder idiom: INSTANCE is built when Holder is first initialized, and class initialization
     * guarantees a single instance without explicit locking.
     */
    public static class Holder {

        private static final PrivacySettingsImpl INSTANCE = new PrivacySettingsImpl();

        private Holder() {
        }

        public static PrivacySettingsImpl getInstance() {
            return INSTANCE;
        }
    }

    public static PrivacySettingsImpl getInstance() {
        return PrivacySettingsImpl.Holder.getInstance();
    }

    private Map<String, Boolean> booleanValues = new HashMap<>();

    @Override
    public boolean isSynced() {
        // Reports true when the flag has never been set.
        return getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
    }

    @Override
    public void setSynced(boolean isSynced) {
        booleanValues.put(StringDecoder.decode(new byte[] {}, new byte[] {}), isSynced);
    }

    /**
     * Falls back to the default both when the key is absent and when it maps to null, so the
     * unboxing on return never sees null.
     */
    private boolean getBoolean(String key, boolean defaultValue) {
        if (!(booleanValues.containsKey(key))) {
            return defaultValue;
        }

        if (booleanValues.get(key) == null) {
            return defaultValue;
        }
        return booleanValues.get(key);
    }

    @Override
    public int countMatching(Set<String> data) {
        // Counts the entries of data that are not already stored. For example, data {a,b,c} with
        // stored {b} leaves {a,c} and returns 2. The caller's set is modified in place, and a null
        // argument returns 0.
        Set<String> synced = SharedPrefs.openConfig(AppUtils2.getApplication()).getStringSet(StringDecoder.decode(new byte[] {}, new byte[] {}), new HashSet<>());
        if (data != null) {
            data.removeAll(synced);
            return data.size();
        }
        return 0;
    }

    @Override
    public String getToken() {
        return SharedPrefs.openCache(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
    }

    @Override
    public void setToken(String data) {
        SharedPrefs instance = SharedPrefs.openCache(AppUtils2.getApplication());
        // Adds data to the stored set, so adding a value that is already present leaves the set
        // unchanged.
        Set<String> info = instance.getStringSet(StringDecoder.decode(new byte[] {}, new byte[] {}), new HashSet<>());
        info.add(data);
        instance.putStringSet(StringDecoder.decode(new byte[] {}, new byte[] {}), info);
        instance.commitAsync();
    }

    @Override
    public void saveSet(Set<String> data) {
        if (data == null) {
            return;
        }
        SharedPrefs instance = SharedPrefs.openConfig(AppUtils2.getApplication());
        instance.putStringSet(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
        instance.commitAsync();
    }

    @Override
    public void clear() {
        SharedPrefs instance = SharedPrefs.openCache(AppUtils2.getApplication());
        // Stores the current time from ClockProvider as a year-month-day hour:minute:second
        // string; nothing is removed.
        instance.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), DateUtils3.formatDateWithStyle(new Date(ClockProvider.getInstance().currentTimeMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        instance.commitAsync();
    }

    @Override
    public boolean contains2(String starting) {
        SharedPrefs sharedPrefs = SharedPrefs.openCache(AppUtils2.getApplication());
        // Returns false when nothing has been stored yet, since an empty set is the default.
        Set<String> tracks = sharedPrefs.getStringSet(StringDecoder.decode(new byte[] {}, new byte[] {}), new HashSet<String>());
        return tracks.contains(starting);
    }

    private PrivacySettingsImpl() {
    }

}
