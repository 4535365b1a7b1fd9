package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 广告源管理：登记各广告源（百度、穿山甲、广点通、快手）的注册信息，
 * 按广告源名称取出其平台实例（{@link AdSlotBase}）
 */
public class AdSourceManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 已登记的广告源，按名称 */
    private static final Map<String, AdRegistryEntry> entries = new LinkedHashMap<>();

    private static volatile AdSourceManager instance;

    /** 已创建的平台实例，按广告源名称 */
    private final Map<String, AdSlotBase> adapters = new LinkedHashMap<>();

    private AdSourceManager() {
    }

    /**
     * 登记一个广告源；同名的后来者替换先前的
     */
    public static void putSourceConfig(AdRegistryEntry entry) {
        if (entry == null) {
            return;
        }
        synchronized (entries) {
            entries.put(entry.displayName, entry);
        }
        AppInitializer.markReady();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry);
    }

    /**
     * 按名称查登记信息，找不到时再按 tag 查；都没有返回 null
     */
    public static AdRegistryEntry findEntry(String name) {
        synchronized (entries) {
            AdRegistryEntry entry = entries.get(name);
            if (entry != null) {
                return entry;
            }
            for (AdRegistryEntry item : entries.values()) {
                if (item.tag != null && item.tag.equals(name)) {
                    return item;
                }
            }
        }
        return null;
    }

    public static Map<String, AdRegistryEntry> getEntries() {
        synchronized (entries) {
            return new LinkedHashMap<>(entries);
        }
    }

    public static AdSourceManager getExistingInstance() {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 取广告源的平台实例，首次使用时由登记的平台类创建；未登记或创建失败返回 null
     */
    public synchronized AdSlotBase getAdapter(String name) {
        AdSlotBase adapter = adapters.get(name);
        if (adapter != null) {
            return adapter;
        }
        AdRegistryEntry entry = findEntry(name);
        if (entry == null || entry.startupClass == null) {
            return null;
        }
        try {
            adapter = (AdSlotBase) entry.startupClass.newInstance();
        } catch (Exception e) {
            AppLogger.errorFromThrowable(TAG + name, e);
            return null;
        }
        adapters.put(name, adapter);
        return adapter;
    }

    /**
     * 以启动配置初始化所有已登记广告源的平台 SDK（用户需要看广告时调用）
     */
    public synchronized void initAllAdapters(Context context, AppConfig4 config) {
        for (String name : getEntries().keySet()) {
            AdSlotBase adapter = getAdapter(name);
            if (adapter != null) {
                adapter.loadAd(context, config, null);
            }
        }
    }

    /**
     * 为所有已登记的广告源创建平台实例（广告源配置更新后调用），返回创建成功的个数
     */
    public synchronized int loadConfiguredAdapters() {
        adapters.clear();
        int count = 0;
        for (String name : getEntries().keySet()) {
            if (getAdapter(name) != null) {
                count++;
            }
        }
        return count;
    }
}
