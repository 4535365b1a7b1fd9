/*
 * Keeps an ad-loading timeout and an integer switch in one shared AdConfigCache backed by an MMKV
 * store. updateConfig parses a JSON array of AdLoadManager.AdConfig entries and takes the timeout
 * from entries whose user groups match the current check digit. It then saves the raw JSON in the
 * background. getTimeoutMillis reparses that saved JSON only when no timeout is held yet, and
 * otherwise falls back to twelve seconds. getSwitch and setSwitch go through an in-memory copy, so
 * MMKV is decoded for the switch at most once per instance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * @description 缓存广告配置信息及加载超时时间
 */
public class AdConfigCache {
    private static final String KEY_RESERVED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_LIST_CACHE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SWITCH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final String sharedName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int DEFAULT_TIMEOUT_MILLIS = 12 * 1000;

    /**
     * -1 means no timeout has been parsed yet. A config with timeoutSeconds 0 yields 0, which is
     * returned as is rather than replaced by the default.
     */
    private int cachedTimeoutMillis = -1;
    // null until first read from MMKV
    private Integer cachedSwitch = null;
    private final MMKV mmkv = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Every matching config overwrites the field, so the last matching entry in list order wins;
     * break only skips that entry's remaining groups. Example: timeoutSeconds 8 gives 8000. With
     * no match the field keeps its previous value.
     */
    private void parseTimeout(List<AdLoadManager.AdConfig> adConfigList) {
        for (AdLoadManager.AdConfig adConfig : adConfigList) {
            String[] userGroups = adConfig.getUserGroups();
            for (String code : userGroups) {
                if (CheckCodeUtils.matchesCurrentCheckDigit(code)) {
                    cachedTimeoutMillis = adConfig.timeoutSeconds * 1000;
                    break;
                }
            }
        }
    }

    /**
     * MMKV is consulted only while nothing has set a timeout yet. Parse errors are swallowed, so a
     * corrupt cache just leads to the default.
     */
    public int getTimeoutMillis() {
        if (cachedTimeoutMillis == -1) {
            String json = mmkv.decodeString(KEY_LIST_CACHE, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<AdLoadManager.AdConfig> adConfigList = JSON.parseArray(json, AdLoadManager.AdConfig.class);
                    if (adConfigList != null) {
                        parseTimeout(adConfigList);
                    }
                } catch (Exception e) {
                }
            }
        }
        // Still unset after the cache read, so 12 * 1000 = 12000 ms is returned.
        if (cachedTimeoutMillis == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_TIMEOUT_MILLIS;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedTimeoutMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
        return cachedTimeoutMillis;
    }

    public int getSwitch() {
        if (cachedSwitch == null) {
            cachedSwitch = mmkv.decodeInt(KEY_SWITCH, -1);
        }
        return cachedSwitch;
    }

    public void updateConfig(String adJson) {
        if (!TextUtils.isEmpty(adJson)) {
            try {
                List<AdLoadManager.AdConfig> adConfigList = JSON.parseArray(adJson, AdLoadManager.AdConfig.class);
                if (adConfigList != null) {
                    parseTimeout(adConfigList);
                }
            } catch (Exception e) {
            }
            // Saved even when parsing failed, so the stored text is exactly what was passed in and
            // a later getTimeoutMillis on a fresh instance parses it again.
            TaskExecutor.getInstance().execute(() -> saveJsonCache(adJson));
        }
    }

    /**
     * Memory is updated before MMKV, so getSwitch sees the new value at once without another
     * decode.
     */
    public void setSwitch(int s) {
        cachedSwitch = s;
        mmkv.encode(KEY_SWITCH, s);
    }

    private void saveJsonCache(String adJson) {
        try {
            mmkv.encode(KEY_LIST_CACHE, adJson);
        } catch (Exception e) {

        }
    }

    public static AdConfigCache getInstance() {
        return InstanceHolder.getInstance();
    }

    private AdConfigCache() {}

    /**
     * Holder idiom: INSTANCE is created when this class is first initialised, which is on the
     * first getInstance call.
     */
    public static final class InstanceHolder {
        private static final AdConfigCache INSTANCE = new AdConfigCache();

        private InstanceHolder() {}

        public static AdConfigCache getInstance() {
            return INSTANCE;
        }
    }
}
