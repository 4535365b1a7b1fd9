/*
 * Keeps advertising state in MMKV key-value stores as fastjson text and in two static in-memory
 * collections: per-position configs, the strategy config with its save time, decrypted ad-source
 * id lists, high-eCPM position config, and show counters by position, ad type and ad source.
 * Readers parse the stored JSON and send an ErrorRecord through ReportUploader when reading or
 * parsing throws. Writers serialize and encode, either inline or on a background task, and drop
 * any exception. Position configs are looked up in the persisted store first and then in the
 * memory map. Request records and count sections are passed straight to CacheSyncManager. Every
 * method times itself with System.currentTimeMillis and prints the elapsed milliseconds only when
 * they exceed the shared constant.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description: 缓存操作的类，用来管理广告缓存 <br>
 */
public class PositionCacheStore {

    //存放广告位配置
    private static final String positionStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    //存放缓存数据
    private static final String cacheStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 广告源的key
    private static final String adSourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 广告接口最后一次更新的时间
    private static final String lastUpdateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 广告展示次数的本地文档
    private static final String showCountStoreKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 广告账号密钥的key
    private static final String adSourceListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 超高ECPM广告位的key
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 广告位展示次数
    private static final String positionCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 广告类型展示次数
    private static final String typeCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 广告源展示次数
    private static final String sourceCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedKeyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 已经显示的广告位,显示过的广告位记录。
    private static final Set<String> shownPositionSet = new HashSet<>();

    //广告位配置的内存缓存
    private static final Map<String, PositionConfigBean> positionConfigCache = new HashMap<>();

    /**
     * 判断该广告位是否已记录
     */
    public static boolean containsPosition(String positionId) {
        // Timing pattern used by every method: take the time before and after the work and print
        // the difference only above the large constant, so it never changes the result or the
        // control flow.
        long startTime = System.currentTimeMillis();
        // The set is only in process memory and is never written to MMKV here, so a position added
        // with addPosition is forgotten when the process ends.
        final boolean result = shownPositionSet.contains(positionId);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据广告位id获取对应的缓存
     *
     * @param positionId
     * @return 缓存中的配置，没有时返回null
     */
    public static PositionConfigBean getCachedPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();

        PositionConfigBean position = null;
        String json = null;
        try {
            MMKV instance = StorageFactory.getStorage(positionStoreName);
            // Passing null as the default lets a missing position be told apart from a stored
            // value, and it skips the parse below.
            json = instance.decodeString(positionId, null);
            if (json != null) {
                position = JSON.parseObject(json, PositionConfigBean.class);
            }
        } catch (Exception e) {
            // A parse or storage failure is reported with the position id and the raw JSON read so
            // far, which is null if the read itself threw, and the method then returns null as if
            // nothing were stored.
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.key = positionId;
            errorRecord.value = json;
            errorRecord.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader.reportBean(errorRecord);
        }
        // Only configs read back from MMKV are flagged as coming from the cache; objects put into
        // the memory map with putPositionConfig keep whatever flag they already had.
        if (position != null) {
            position.setConfigFromCache(true);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return position;
    }

    /**
     * 将广告位配置放入内存缓存
     *
     * @param positionId
     * @param config
     */
    public static void putPositionConfig(String positionId, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // This memory map is read only by getPositionConfig, and only when no persisted config
        // exists for the id. Entries therefore stay hidden while a stored entry exists and are
        // lost when the process ends.
        positionConfigCache.put(positionId, config);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存广告位对应的配置
     *
     * @param positionId
     * @param config
     * @return void
     */
    public static void savePositionConfig(String positionId, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();

        try {
            MMKV instance = StorageFactory.getStorage(positionStoreName);
            // The full JSON is also passed to the debug logger before the write, so large configs
            // produce long log lines.
            String json = JSON.toJSONString(config);
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            // The write runs on the calling thread, and any exception from serialization or
            // encoding is swallowed, so the caller cannot tell whether the config was stored.
            instance.encode(positionId, json);
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存广告位对应的配置
     */
    public static void savePositionConfigAsync(String positionId, PositionConfigBean config, Runnable callBack) {
        long startTime = System.currentTimeMillis();
        // Serialization and the write both run on the ThreadUtils2 worker, so changes made to
        // config after this call returns may still end up in the stored JSON.
        ThreadUtils2.execute(() -> {
            long startTimeSub = System.currentTimeMillis();
            try {
                StorageFactory.getStorage(positionStoreName).encode(positionId, JSON.toJSONString(config));
            } catch (Exception e) {
            } finally {
                // Posting from finally means the callback reaches the main thread after the write
                // attempt, whether it succeeded or threw, so callers can rely on it running once
                // per call.
                ThreadUtils2.postToMainThread(callBack);

                long endTimeSub = System.currentTimeMillis();
                long durationSub = endTimeSub - startTimeSub;
                if (durationSub > 1716202012460L) {
                    System.out.println(durationSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This outer timing covers only handing the task to the worker, not the write itself,
        // which is timed separately inside the task.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存配置策略
     *
     * @param config 配置数据
     * @return void
     */
    public static void saveAdSourceConfig(AdConfig6 config) {

        long startTime = System.currentTimeMillis();

        //数据为空时不保存
        if (config == null || config.strategies == null ||
                config.strategies.isEmpty()) {
            // A null config or an empty strategy list leaves the previously stored strategy config
            // and its update time untouched; this branch just finishes the timing and returns.
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716202012460L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            MMKV instance = StorageFactory.getStorage(cacheStoreName);
            String json = JSON.toJSONString(config);
            // The JSON is written before the timestamp, so if encoding the JSON throws, the
            // timestamp is not advanced and getLastUpdateTime still reports the previous save.
            instance.encode(adSourceKey, json);
            // The stored time is the moment of the write, not a time carried in the config.
            // getLastUpdateTime reads it back.
            instance.encode(lastUpdateTimeKey, System.currentTimeMillis());
        } catch (Exception e) {
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新广告组ID相关的配置
     *
     * @param data
     * @return void
     */
    public static void saveAdSourceId(String data) {
        long startTime = System.currentTimeMillis();
        // Null or empty input is ignored, so an empty response never erases the stored id list.
        if (TextUtils.isEmpty(data)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716202012460L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            MMKV instance = StorageFactory.getStorage(cacheStoreName);
            // The value is decrypted before it is stored, so MMKV holds the plain text that
            // getAdSourceIdConfigs later parses as a JSON array. If decryption throws, nothing is
            // written and the old list stays.
            data = ConfigParser.decryptValue(data);
            instance.encode(adSourceListKey, data);
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TypeShowCounts getTypeCounts() {
        long startTime = System.currentTimeMillis();
        TypeShowCounts typeCount = null;
        String json = null;
        try {
            MMKV instance = StorageFactory.getStorage(cacheStoreName);
            // No default is given here, so a missing key yields null, and the fallback below
            // builds a fresh object instead of parsing.
            json = instance.decodeString(typeCountKey);
            typeCount = JSON.parseObject(json, TypeShowCounts.class);
        } catch (Exception e) {
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = json;
            errorRecord.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader.reportBean(errorRecord);
        }
        // The result is never null: a missing entry, a failed parse or a JSON null all lead to an
        // empty counter object.
        if (typeCount == null) {
            typeCount = new TypeShowCounts();
            // creationTime is set only when the whole object is created here. A stored object with
            // some missing maps keeps its stored creationTime.
            typeCount.creationTime = System.currentTimeMillis();
            typeCount.todayTypeShowCounts = new ConcurrentHashMap<>();
            typeCount.todayTypeExcludeBingomobiCounts = new ConcurrentHashMap<>();
            typeCount.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        // Each map is checked on its own because older stored JSON may lack some fields. For
        // example, text holding only totalTypeShowCountMap parses with the two daily maps null,
        // and those get empty maps here.
        if (typeCount.todayTypeShowCounts == null) {
            typeCount.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeCount.totalTypeShowCounts == null) {
            typeCount.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeCount.todayTypeExcludeBingomobiCounts == null) {
            typeCount.todayTypeExcludeBingomobiCounts = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeCount;
    }

    public static void saveTypeCounts(TypeShowCounts counts) {
        long startTime = System.currentTimeMillis();
        // The counts object is serialized inside the posted task, not at call time, so it captures
        // whatever state the object has when TaskExecutor runs the task. The caller returns before
        // the write happens.
        TaskExecutor.post(() -> {
            long startTimeSub = System.currentTimeMillis();
            try {
                MMKV instance = StorageFactory.getStorage(cacheStoreName);
                instance.encode(typeCountKey, JSON.toJSONString(counts));
            } catch (Exception err) {
            }
            long endTimeSub = System.currentTimeMillis();
            long durationSub = endTimeSub - startTimeSub;
            if (durationSub > 1716202012460L) {
                System.out.println(durationSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取所有广告源对应的id
     *
     * @return java.util.Map<java.lang.String, com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig>
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        long startTime = System.currentTimeMillis();
        // Starts empty and is returned even on failure, so callers get an empty map rather than
        // null.
        Map<String, AdSourceIDConfig> configs = new HashMap<>();
        try {
            List<AdSourceIDConfig> adSourceIDConfigs = null;
            MMKV instance = StorageFactory.getStorage(cacheStoreName);
            // The stored text is the decrypted list written by saveAdSourceId. If nothing was
            // stored, the parse may give null, which the check below skips.
            adSourceIDConfigs = JSON.parseArray(instance.decodeString(adSourceListKey), AdSourceIDConfig.class);
            if (adSourceIDConfigs != null) {
                for (AdSourceIDConfig idConfig : adSourceIDConfigs) {
                    if (idConfig.platform != null) {
                        // Keys are upper-cased platform names and entries without a platform are
                        // dropped. When two entries share a platform in any case, such as "abc"
                        // and "ABC", both map to "ABC" and the later one in the list wins.
                        configs.put(idConfig.platform.toUpperCase(), idConfig);
                    }
                }
            }

        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * 获取广告策略配置
     *
     * @return
     */
    public static AdConfig6 getAdSourceConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig6 config = null;
        String json = null;
        try {
            MMKV instance = StorageFactory.getStorage(cacheStoreName);
            // Unlike the counter getters, there is no fallback here: the method returns null when
            // no strategy config was saved or when parsing fails.
            json = instance.decodeString(adSourceKey, null);
            config = JSON.parseObject(json, AdConfig6.class);
        } catch (Exception e) {
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = json;
            errorRecord.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader.reportBean(errorRecord);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 获取广告源对应的已经展示过的次数
     *
     * @return 广告源展示次数的记录
     */
    public static SourceShowCounts getSourceCounts() {
        long startTime = System.currentTimeMillis();
        SourceShowCounts sourceCountModel = null;
        String json = null;
        try {
            MMKV instance = StorageFactory.getStorage(cacheStoreName);
            json = instance.decodeString(sourceCountKey);
            sourceCountModel = JSON.parseObject(json, SourceShowCounts.class);
        } catch (Exception e) {
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = json;
            errorRecord.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader.reportBean(errorRecord);
        }
        // Same fallback as getTypeCounts: the result is never null, and only a freshly created
        // object gets the current time as creationTime.
        if (sourceCountModel == null) {
            sourceCountModel = new SourceShowCounts();
            sourceCountModel.creationTime = System.currentTimeMillis();
            sourceCountModel.todaySourcesShowCounts = new ConcurrentHashMap<>();
        }
        // Covers stored JSON that has creationTime but no todaySourcesShowCountMap.
        if (sourceCountModel.todaySourcesShowCounts == null) {
            sourceCountModel.todaySourcesShowCounts = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceCountModel;
    }

    /**
     * 保存广告源对应展示过的次数
     */
    public static void saveSourceCounts(SourceShowCounts sourceCountModel) {
        long startTime = System.currentTimeMillis();
        // Serialization is deferred to the TaskExecutor task, so later changes to sourceCountModel
        // before the task runs are included, and write errors are dropped.
        TaskExecutor.post(() -> {
            long startTimeSub = System.currentTimeMillis();
            try {
                MMKV instance = StorageFactory.getStorage(cacheStoreName);
                instance.encode(sourceCountKey, JSON.toJSONString(sourceCountModel));
            } catch (Exception err) {
            }
            long endTimeSub = System.currentTimeMillis();
            long durationSub = endTimeSub - startTimeSub;
            if (durationSub > 1716202012460L) {
                System.out.println(durationSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告报文最后一次更新的时间
     *
     * @return
     */
    public static long getLastUpdateTime() {
        long startTime = System.currentTimeMillis();
        MMKV instance = StorageFactory.getStorage(cacheStoreName);
        // This read is not wrapped in try, unlike the others. When saveAdSourceConfig has never
        // stored a time, MMKV returns its default of 0, which callers see as never updated.
        long decodeLong = instance.decodeLong(lastUpdateTimeKey);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decodeLong;
    }

    /**
     * 保存超高eMcpm广告位
     *
     * @param config
     * @return void
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();

        try {
            MMKV instance = StorageFactory.getStorage(cacheStoreName);
            // A null config is not filtered out here, unlike saveAdSourceConfig, so whatever
            // fastjson produces for it replaces the stored value.
            String json = JSON.toJSONString(config);
            instance.encode(highEcpmConfigKey, json);
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存的超高ECPM广告位配置
     *
     * @return
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        String json = null;
        try {
            MMKV instance = StorageFactory.getStorage(cacheStoreName);
            json = instance.decodeString(highEcpmConfigKey, null);
            // May return null when nothing is stored or parsing fails; callers must handle that.
            highEcpmPositionConfigBean = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = json;
            errorRecord.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader.reportBean(errorRecord);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return highEcpmPositionConfigBean;
    }

    /**
     * 保存广告位展示过的次数的总数
     *
     * @param countModel
     * @return void
     */
    public static void savePositionCounts(PositionShowCounts countModel) {
        long startTime = System.currentTimeMillis();
        // Deferred like the other counter saves: the JSON is built when the task runs, and
        // exceptions are swallowed.
        TaskExecutor.post(() -> {
            long startTimeSub = System.currentTimeMillis();
            try {
                MMKV instance = StorageFactory.getStorage(cacheStoreName);
                instance.encode(positionCountKey, JSON.toJSONString(countModel));
            } catch (Exception er) {
            }
            long endTimeSub = System.currentTimeMillis();
            long durationSub = endTimeSub - startTimeSub;
            if (durationSub > 1716202012460L) {
                System.out.println(durationSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位展示次数的总数
     *
     * @return 广告位展示次数的记录，不为null
     */
    @NonNull
    public static PositionShowCounts getPositionCounts() {
        long startTime = System.currentTimeMillis();
        PositionShowCounts countPositionModel = null;
        String json = null;
        try {
            MMKV instance = StorageFactory.getStorage(cacheStoreName);
            json = instance.decodeString(positionCountKey);
            // Empty or missing text is not parsed at all, so it leads straight to the fallback
            // below instead of through the parser.
            if (!TextUtils.isEmpty(json)){
                countPositionModel = JSON.parseObject(json, PositionShowCounts.class);
            }
        } catch (Exception e) {
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = json;
            errorRecord.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader.reportBean(errorRecord);
        }
        // The fallback guarantees the @NonNull promise: a fresh object with the current
        // creationTime and an empty position map.
        if (countPositionModel == null) {
            countPositionModel = new PositionShowCounts();
            countPositionModel.creationTime = System.currentTimeMillis();
            countPositionModel.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        // Stored JSON that lacks adPositionCurrentShowCountMap still yields a usable empty map,
        // and its stored creationTime is kept.
        if (countPositionModel.adPositionShowCounts == null) {
            countPositionModel.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countPositionModel;
    }

    /**
     * 判断记录是否有效
     *
     * @return boolean
     */
    public static boolean isRecordValid() {
        long startTime = System.currentTimeMillis();
        // The answer comes entirely from CacheSyncManager; this class adds only timing.
        boolean valid = CacheSyncManager.hasCachedData();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * 保存请求录的缓存数据
     *
     * @param record 请求包的数据
     * @return void
     */
    public static void saveRecord(Document record) {
        long startTime = System.currentTimeMillis();
        // Both caching and persisting the record are left to CacheSyncManager; nothing is written
        // to MMKV here.
        CacheSyncManager.cacheAndPersist(record);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取请求包的缓存数据
     */
    public static Document getCurrentRecord() {
        long startTime = System.currentTimeMillis();
        // Returns whatever CacheSyncManager holds, which may be null; no fallback is built here.
        Document document = CacheSyncManager.getBundle();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return document;
    }

    /**
     * 保存记录
     *
     * @param value 需要存的数据
     * @return void
     */
    public static void saveCountRecord(Document.Section value) {
        long startTime = System.currentTimeMillis();
        // Forwards to CacheSyncManager.updateItem, while addCountRecord uses saveItemAsync, so the
        // two methods are not interchangeable.
        CacheSyncManager.updateItem(value);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加记录
     *
     * @param value
     * @return void
     */
    public static void addCountRecord(Document.Section value) {
        long startTime = System.currentTimeMillis();
        // Forwards to saveItemAsync, so the record may not be stored yet when this method returns.
        CacheSyncManager.saveItemAsync(value);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取展示次数的Map文档
     *
     * @return java.util.Map<java.lang.String, java.lang.String>
     */
    public static Map<String, String> getShowCountMap() {
        long startTime = System.currentTimeMillis();
        Map<String, String> map = null;
        String json = null;
        try {
            // The same constant names both the MMKV store and the key inside it, so this map lives
            // apart from cacheStoreName and positionStoreName.
            MMKV instance = StorageFactory.getStorage(showCountStoreKey);
            json = instance.decodeString(showCountStoreKey, null);
            // The anonymous TypeReference keeps the HashMap<String, String> type arguments, so
            // fastjson builds a map of strings rather than a generic JSON object.
            map = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = json;
            errorRecord.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader.reportBean(errorRecord);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null when nothing is stored or parsing fails, so callers must check before use.
        return map;
    }

    /**
     * 保存广告源展示次数的map
     *
     * @param map
     * @return void
     */
    public static void saveStringMap(Map<String, String> map) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV instance = StorageFactory.getStorage(showCountStoreKey);
            // The whole map is serialized and replaces the previous entry, so keys left out of map
            // are removed from the stored copy.
            instance.encode(showCountStoreKey, JSON.toJSONString(map));
        } catch (Exception e) {

        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加广告位id
     *
     * @param id
     * @return void
     */
    public static void addPosition(String id) {
        long startTime = System.currentTimeMillis();
        // Adding an id that is already present changes nothing, because the set keeps a single
        // copy.
        shownPositionSet.add(id);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位对应的配置
     *
     * @param positionId
     * @return
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        // The persisted config takes priority: when MMKV has an entry for the id, it is returned
        // even if putPositionConfig stored a different object in memory.
        PositionConfigBean cache = getCachedPositionConfig(positionId);
        if (cache != null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716202012460L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
        // The memory map is checked only after the persisted read gave null, including when that
        // read failed to parse.
        cache = positionConfigCache.get(positionId);
        if (cache != null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716202012460L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reaching this line means both lookups missed, so cache is null here.
        return cache;
    }

    /**
     * 获取对应广告位的stgId
     *
     * @param positionId
     * @return
     */
    public static String getStgId(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfig = getCachedPositionConfig(positionId);
        // Only the persisted config is consulted, not the memory map. The stgId is returned only
        // when limitStg is null or empty; for example, a config with limitStg "x" returns null
        // even if its stgId is set.
        if (positionConfig != null && TextUtils.isEmpty(positionConfig.getLimitStg())) {
            String stgId = positionConfig.getStgId();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716202012460L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stgId;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716202012460L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static class SourceShowCounts {
        //广告源对应的展示次数
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCounts;

        //配置的创建时间
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Show counts keyed by integer ad type, kept as three separate maps: daily counts, daily
     * counts that leave out one source, and all-time totals. getTypeCounts ensures that none of
     * the three maps is null.
     */
    public static class TypeShowCounts {
        //每日不包括bingomobi的各广告类型对应的展示次数
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeExcludeBingomobiCounts;

        //各广告类型对应的总的展示次数
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;

        //每日各广告类型对应的展示次数
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;

        //配置的创建时间
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Show counts per position id, written by savePositionCounts and read by getPositionCounts,
     * which never returns a null map.
     */
    public static class PositionShowCounts {
        //各广告位对应的展示次数
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionShowCounts;

        //创建时间
        @JSONField(name = "creationTime")
        public long creationTime;
    }
}
