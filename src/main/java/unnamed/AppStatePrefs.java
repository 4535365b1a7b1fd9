/*
 * Reads and writes app flags, counters and strings across three stores: SharedPrefs opened on the
 * application, an MMKV instance from MmkvProvider under one store name, and MediaStoreProperties.
 * A fourth, in-memory map is kept only for the life of the process. Instance methods are reached
 * through the lazily created singleton from getInstance, while the counter and experiment-group
 * checks are static. Some checks combine stores: isFeatureEnabled needs a stored key to exist and
 * isRemoteSwitchOn to be false, and isRemoteSwitchOn lets a provider override win before it falls
 * back to stored booleans. Each key is produced by a StringDecoder call at the point of use.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppStatePrefs {
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Unlike the static keys above, this key and memoryFlagKey are per-instance fields, so they
     * are decoded when the singleton is constructed.
     */
    private final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String counterValueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String memoryFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Values here are never persisted, so every entry is gone when the process restarts and the
     * getters fall back to their defaults.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();


    /**
     * Declared volatile so that the double-checked locking in getInstance cannot hand another
     * thread a reference to a partly constructed object.
     */
    private static volatile AppStatePrefs instance;

    public static AppStatePrefs getInstance() {
        // The first null check skips the lock on the common path; the second, inside the lock,
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AppStatePrefs.class) {
                if (instance == null) {
                    instance = new AppStatePrefs();
                }
            }
        }
        return instance;
    }

    /**
     * The group is picked from the character code of the device identifier's last character: an
     * identifier ending in '0' (code 48) is in the group, one ending in 'a' (code 97) is not. An
     * empty identifier always yields false.
     */
    public static boolean isInExperimentGroup(Context context) {
        String deviceId = DeviceInfoCollector.getDeviceIdentifier(context);
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        int lastDigit = (int) deviceId.charAt(deviceId.length() - 1);
        return lastDigit % 2 == 0;
    }

    /**
     * Returns 0 both when no value is stored and when the provider gives back no MMKV instance.
     */
    public static long getCounter() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(storeName);
        if (mmkv != null) {
            return mmkv.decodeLong(counterValueKey, 0);
        }
        return 0;
    }

    /**
     * Reads the current value through getCounter and writes it back plus one, so the first call on
     * an empty store leaves 1. Nothing is written when the MMKV instance is unavailable.
     */
    public static void incrementCounter() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(storeName);
        if (mmkv != null) {
            long current = getCounter();
            mmkv.encode(counterValueKey, current + 1);
        }
    }


    public boolean alwaysFalse() {
        return false;
    }

    /**
     * Returns false only when the stored string equals one particular decoded value, and true in
     * every other case.
     */
    public boolean isTokenValid() {
        String usageDateStr = SharedPrefs.openCache(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(usageDateStr)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }


    /**
     * The flag key only has to exist for this to pass; its stored value is not read here.
     */
    public boolean isFeatureEnabled() {
        return getInstance().hasStoredFlag() && !getInstance().isRemoteSwitchOn();
    }

    /**
     * Expired means the day count between today and the stored date is above 55: 56 days gives
     * true, 55 gives false. A missing stored date or an empty formatted date also counts as
     * expired.
     */
    public boolean isDateExpired() {
        String usageDateStr = SharedPrefs.openCache(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String today = DateUtils3.formatDate(new Date());

        if (!TextUtils.isEmpty(usageDateStr) && !TextUtils.isEmpty(today)) {
            int days = DateUtils3.daysBetweenStrings(today, usageDateStr);
            if (days > 55) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    // An externally supplied value takes precedence over the stored one
    public boolean isRemoteSwitchOn() {
        Boolean needResetValue = ComponentManager.Companion.getInstance().getSwitchProvider().getSwitchOverride();

        if (needResetValue != null) {
            return needResetValue.booleanValue();
        } else {
            // Without an override, a second stored boolean is consulted only when readBoolFlag is
            // true; that second value defaults to true when absent, and false is returned when
            // readBoolFlag is false.
            boolean readFlag = readBoolFlag();
            if (readFlag) {
                boolean flag = SharedPrefs.openCache(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String infoString = StringDecoder.decode(new byte[]{}, new byte[]{});
                infoString += flag;
                return flag;
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
    }

    /**
     * Any failure to fetch or parse the provider's value, including a null anywhere in the chain,
     * is swallowed and leaves 0, which gives false. "10001" gives true, while "10000" does not
     * pass the strict greater-than test.
     */
    public boolean isLargeCountValue() {
        int valueInt = 0;
        try {
            valueInt = Integer.parseInt(ComponentManager.Companion.getInstance().getInfoProvider().getNumberInfo().getValue());
        } catch (Exception e) {
        }
        return valueInt > 10000;
    }

    public boolean isFlagOn() {
        return MmkvProvider.getInstance().getMmkv(storeName).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setMmkvFlag(boolean flag) {
        MmkvProvider.getInstance().getMmkv(storeName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
    }

    /**
     * The stored string is rewritten only when it is empty or equals one particular decoded value;
     * any other stored value is left as it is.
     */
    public void resetState() {
        SharedPrefs prefs = SharedPrefs.openCache(AppUtils2.getApplication());
        String usageDateStr = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(usageDateStr)) {
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(usageDateStr)) {
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public void setLongPref(long value) {
        SharedPrefs prefs = SharedPrefs.openCache(AppUtils2.getApplication());
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commit2();
    }

    public long getLongPref() {
        long value = SharedPrefs.openCache(AppUtils2.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        return value;
    }

    public void saveIntValue(int value) {
        MediaStoreProperties.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
    }

    public int getIntPref(){
        return SharedPrefs.openCache(AppUtils2.getApplication()).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}),0);
    }


    public void setIntPref(int index){
        SharedPrefs prefs = SharedPrefs.openCache(AppUtils2.getApplication());
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), index);
        prefs.commit2();
    }

    /**
     * When the stored value is not numeric, Integer.parseInt throws NumberFormatException, which
     * this method does not catch. A parsed zero is replaced by AppConstants6.DEFAULT_VALUE.
     */
    public int getParsedInt() {

        int value = Integer.parseInt(MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));

        if (value == 0) {
            value = AppConstants6.DEFAULT_VALUE;
        }

        return value;
    }

    /** The SDK version code the debug menu set (in debug builds the requests send it in place of the built one). */
    public int getDebugVersionCode() {
        try {
            // The default passed to get is the built SDK version code as text, so an absent entry
            // parses to that same code. A stored value that cannot be parsed falls back to it
            // through the catch.
            return Integer.parseInt(MediaStoreProperties.getInstance().get(DEBUG_VERSION_CODE, String.valueOf(AppConstants.SDK_VERSION_CODE)));
        } catch (NumberFormatException e) {
            return AppConstants.SDK_VERSION_CODE;
        }
    }

    private static final String DEBUG_VERSION_CODE = "debug_version_code";

    /** The debug environment shown in crash reports: the value the debug menu saved (saveIntValue). */
    public int getDisplayFlag() {
        return getParsedInt();
    }

    /** True on the first start after install; from then on every start is a warm one. */
    public boolean isColdStart() {
        // The marker is written and committed before returning, so only the first caller after
        // install sees true, even within the same process.
        SharedPrefs prefs = SharedPrefs.openCache(AppUtils2.getApplication());
        boolean first = !prefs.getBoolean(COLD_START_DONE, false);
        if (first) {
            prefs.putBoolean(COLD_START_DONE, true);
            prefs.commit2();
        }
        return first;
    }

    private static final String COLD_START_DONE = "cold_start_done";

    public void setFlagTrue() {
        SharedPrefs prefs = SharedPrefs.openCache(AppUtils2.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        prefs.commit2();
    }

    public boolean readBoolFlag() {
        return SharedPrefs.openCache(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setBoolValue(boolean flag) {
        SharedPrefs prefs = SharedPrefs.openCache(AppUtils2.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        prefs.commit2();
    }

    public void setBoolFlag(boolean flag) {
        SharedPrefs prefs = SharedPrefs.openCache(AppUtils2.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        prefs.commit2();
    }

    public void setBoolPref(boolean flag) {
        SharedPrefs prefs = SharedPrefs.openCache(AppUtils2.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        prefs.commit2();
    }

    /**
     * The readBoolFlag check happens after the commit. When it passes, a sticky FlagChangedEvent
     * is posted, which EventBus also delivers to subscribers that register later.
     */
    public void setSwitchFlag(boolean flag) {
        SharedPrefs prefs = SharedPrefs.openCache(AppUtils2.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        prefs.commit2();
        if (readBoolFlag()) {
            EventBus.getDefault().postSticky(new FlagChangedEvent(flag));
        }
    }

    /** The stored play duration (seconds, as text) that the play-status report sends along; empty when none is stored. */
    public String getDurationText() {
        // Reads from the MMKV store with an explicit empty-string default, unlike the one-argument
        // decodeString getters below.
        return MmkvProvider.getInstance().getMmkv(storeName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public void saveMmkvString(String value) {
        MmkvProvider.getInstance().getMmkv(storeName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public String getMmkvString() {
        return MmkvProvider.getInstance().getMmkv(storeName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setMmkvStr(String str) {
        MmkvProvider.getInstance().getMmkv(storeName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    public String getMmkvStr() {
        return MmkvProvider.getInstance().getMmkv(storeName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void saveMmkvValue(String value) {
        MmkvProvider.getInstance().getMmkv(storeName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public String getMmkvValue() {
        return MmkvProvider.getInstance().getMmkv(storeName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setStringPref(String s) {
        SharedPrefs prefs = SharedPrefs.openCache(AppUtils2.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        prefs.commit2();
    }

    /**
     * 设置字符串配置
     */
    public void setStringCommit(String s) {
        SharedPrefs prefs = SharedPrefs.openCache(AppUtils2.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        // Queues the write through commitAsync instead of the commit2 used by the other setters,
        // so the method returns before the write is finished.
        prefs.commitAsync();
    }

    // Stores the value without committing
    public void setStringValue(String s) {
        SharedPrefs.openCache(AppUtils2.getApplication()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
    }

    /**
     * Returns an empty string when the key is absent, whereas getNullableString returns null in
     * that case so callers can tell absent from empty.
     */
    public String getStringDefault() {
        return SharedPrefs.openCache(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Nullable
    public String getNullableString() {
        return SharedPrefs.openCache(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public String getStringValue() {
        return SharedPrefs.openCache(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public void setMemoryInt(int value) {
        memoryCache.put(counterKey, value);
    }

    /**
     * Returns -1 when the key is missing, holds null, or holds a value whose cast to int throws;
     * that exception is caught here.
     */
    public int getMemoryInt() {
        if (memoryCache.containsKey(counterKey)) {
            Object value = memoryCache.get(counterKey);
            if (value != null) {
                try {
                    return (int) value;
                } catch (Exception e) {

                }
            }
        }
        return -1;
    }

    public boolean getFlag() {
        return SharedPrefs.openCache(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setFlag(boolean flag) {
        SharedPrefs prefs = SharedPrefs.openCache(AppUtils2.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        prefs.commit2();
    }

    public boolean getFlagDefaultFalse() {
        return SharedPrefs.openCache(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean getBoolFlag() {
        return SharedPrefs.openCache(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * This getter and getBoolValue default to true when the key is absent, unlike the
     * false-default getters above them.
     */
    public boolean getBoolTrue() {
        return SharedPrefs.openCache(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean getBoolValue() {
        return SharedPrefs.openCache(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Tests only whether the key is present, so a stored false still counts as present.
     */
    public boolean hasStoredFlag() {
        boolean result = SharedPrefs.openCache(AppUtils2.getApplication()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns false when the key was never set in this process.
     */
    public boolean isMemoryStateOn() {
        if (memoryCache.containsKey(flagKey)) {
            return (Boolean) memoryCache.get(flagKey);
        }
        return false;
    }

    /**
     * Defaults to true when nothing has been set in this process, the opposite of isMemoryStateOn.
     */
    public boolean isMemoryFlagOn() {
        if (memoryCache.containsKey(memoryFlagKey)) {
            boolean flag = (boolean) memoryCache.get(memoryFlagKey);
            return flag;
        }
        return true;
    }

    public void setMemoryFlag(boolean flag) {
        memoryCache.put(memoryFlagKey, flag);
    }
}
