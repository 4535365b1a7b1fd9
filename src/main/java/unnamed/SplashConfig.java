/*
 * Holds splash ad slot settings and the splash timeout for the current user group, as a singleton
 * backed by the default MMKV store. Setters ignore empty input, keep the string in memory and
 * persist it. Lookups split a slot string into entries of key, slot id and an optional limit, and
 * return the slot id of the first entry whose key matches the current check digit from
 * CheckCodeUtils. resolveSplashSlot applies the component-level disable switch and the author slot
 * before that lookup, and getSplashTimeout parses a JSON list on first use and caches the result.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashConfig {

    public static final String PREFERENCE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 获取单例
     */
    public static SplashConfig getInstance() {
        // instance is taken from Holder when the class initialises, so both getInstance methods
        // return the same object.
        return instance;
    }

    /** 静态内部类持有单例 */
    public static class Holder {
        private static final SplashConfig instance = new SplashConfig();

        private Holder() {}

        /** 获取单例 */
        public static SplashConfig getInstance() {
            return instance;
        }
    }

    /** 单例对象 */
    private static final SplashConfig instance = Holder.getInstance();

    /** 私有构造器，防止在外部被初始化 */
    private SplashConfig() {
        // This store is the one the setters write to and the one getSplashTimeout falls back to.
        storage = MMKV.defaultMMKV();
    }

    private String splashSlots;
    private String primarySlots;
    private String secondarySlots;
    public String defaultSlotKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 判断当前用户分组是否在给定的分组id列表中
     *
     * @param userGroupIds 用户分组id列表
     * @return 用户分组是否包含
     */
    private boolean containsUserGroup(String userGroupIds) {
        // A null or empty list matches no group.
        if (TextUtils.isEmpty(userGroupIds)) {
            return false;
        }
        String currentGroup = String.valueOf(CheckCodeUtils.currentCheckDigit());
        try {
            String split = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Each token is compared as text with the current check digit, e.g. tokens 1 and 3
            // match when the digit is 3; any exception during the split or the compare gives
            // false.
            String[] foo = userGroupIds.split(split);
            for (String bar : foo) {
                if (currentGroup.equals(bar)) {
                    return true;
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    public void setSplashSlots(String splashSlots) {
        // Empty input is ignored, so the value already in memory and in storage is kept rather
        // than cleared.
        if (TextUtils.isEmpty(splashSlots)) return;

        this.splashSlots = splashSlots;
        // findSlot reads the in-memory field set here; of the values stored by this class, only
        // the timeout JSON is read back from storage.
        storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), splashSlots);
    }

    public void setSecondarySlots(String secondarySlots) {
        if (TextUtils.isEmpty(secondarySlots)) return;
        this.secondarySlots = secondarySlots;
        storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), secondarySlots);
    }

    /**
     * 返回与当前用户分组匹配的主广告位id
     *
     * @return 广告位id, 无匹配时为 null
     */
    public String getPrimarySlotId() {
        if (primarySlots == null) {
            return null;
        }
        String[] slots = primarySlots.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String slot : slots) {
            String[] foo = slot.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Entries without a key and a slot id are skipped; the first matching entry wins, and
            // any third part is ignored in this method.
            if (foo.length <= 1) {
                continue;
            }
            String key = foo[0];
            String value = foo[1];
            if (CheckCodeUtils.matchesCurrentCheckDigit(key)) {
                return value;
            }
        }
        return null;
    }

    /**
     * 根据当前用户分组查找广告位id；
     * 若条目带有第三项上限，则仅在已加载次数小于上限时返回
     *
     * @param splashSlots 广告位id集合
     * @return 广告位id, 无匹配或已达上限时为 null
     */
    public String findSlot(String splashSlots) {
        if (splashSlots == null) {
            return null;
        }
        String[] slots = splashSlots.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String slot : slots) {
            String[] foo = slot.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (foo.length <= 1) {
                continue;
            }
            String key = foo[0];
            String value = foo[1];
            if (CheckCodeUtils.matchesCurrentCheckDigit(key)) {
                // A third part is a load limit for that slot. With limit 3 the slot is returned
                // while its loaded count is 0 to 2, and null once the count reaches 3, without
                // trying later entries. A non-numeric limit makes parseInt throw out of this
                // method.
                if (foo.length > 2) {
                    int limit = Integer.parseInt(foo[2]);
                    String limitMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit;
                    int loadedCount = ComponentManager.Companion.getInstance().getSlotStats().getLoadedCount(value);
                    String countMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedCount;
                    if (loadedCount < limit) {
                        return value;
                    }
                    String reachedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    return null;
                } else {
                    String foundMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    return value;
                }
            }
        }
        return null;
    }

    public String resolveSplashSlot() {
        // The disable switch is checked first; after it, a non-empty author slot takes priority
        // over the configured slot list.
        if (ComponentManager.Companion.getInstance().getSlotConfig().isSlotDisabled()) {
            return null;
        }
        String authorSlot = ComponentManager.Companion.getInstance().getSlotConfig().getAuthorSlot();
        if (authorSlot != null && !authorSlot.isEmpty()) {
            return authorSlot;
        }
        return findSlot(splashSlots);
    }

    /**
     * 查找次要广告位id
     *
     * @return 广告位id
     */
    public String getSecondarySlot() {
        return findSlot(secondarySlots);
    }

    public void setPrimarySlots(String primarySlots) {
        if (TextUtils.isEmpty(primarySlots)) return;
        this.primarySlots = primarySlots;
        storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), primarySlots);
    }

    /**
     * 设置超时配置
     *
     * @param timeoutJson FirstSplashTimeoutBean 列表的 JSON
     */
    public void setTimeoutJson(String timeoutJson) {
        if (TextUtils.isEmpty(timeoutJson)) return;
        // splashTimeout is not reset here, so a timeout that getSplashTimeout has already computed
        // keeps its value.
        this.timeoutJson = timeoutJson;
        storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), timeoutJson);
    }

    private String timeoutJson;

    /**
     * 获取当前用户分组的开屏超时时间；匹配项未配置 timeout 时取 5，
     * 无匹配分组时返回 -2
     */
    public int getSplashTimeout() {
        // -1 means the timeout has not been computed yet. Once it holds a group value or -2, this
        // block is skipped on later calls.
        if (splashTimeout == -1) {
            if (TextUtils.isEmpty(timeoutJson)) {
                // Falls back to the persisted JSON when nothing was set in this process.
                this.timeoutJson = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(timeoutJson)) {
                List<FirstSplashTimeoutBean> timeoutBeans = null;
                try {
                    // JSON that cannot be parsed leaves the list null, which is handled the same
                    // as no matching group.
                    timeoutBeans = JSON.parseArray(timeoutJson, FirstSplashTimeoutBean.class);
                } catch (Exception ignored) {
                }
                if (timeoutBeans != null) {
                    int currentUserGroup = CheckCodeUtils.currentCheckDigit();
                    for (FirstSplashTimeoutBean bean : timeoutBeans) {
                        if (bean.userGroup != null && bean.userGroup == currentUserGroup) {
                            // The first bean for the group wins; a bean without a timeout gives 5.
                            splashTimeout = bean.timeout == null ? 5 : bean.timeout;
                            break;
                        }
                    }
                }
            }
        }
        if (splashTimeout == -1) {
            splashTimeout = noValue;
        }
        return splashTimeout;
    }


    public boolean isTimeoutConfigured() {
        // True whenever a matching group was found, including the case where the default of 5 was
        // used.
        return getSplashTimeout() != noValue;
    }

    /**
     * -2 means no group matched; it differs from -1 so the lookup is not repeated.
     */
    private final int noValue = -2;

    private int splashTimeout = -1;

    private final MMKV storage;


}
