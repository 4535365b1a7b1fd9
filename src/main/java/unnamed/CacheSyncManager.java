/*
 * Keeps a Document in a two-level cache: a soft-referenced copy in memory and an MMKV store in
 * which every Section is saved as its own JSON string keyed by its title. cacheAndPersist updates
 * memory at once and hands persistBundle to a background thread. persistBundle writes each item,
 * saves the joined titles as the ID list, and calls removeStaleKeys to drop titles that
 * disappeared. getBundle falls back to loadFromDisk, which rebuilds the Document from that ID
 * list, when the soft reference is empty or cleared. updateItem and saveItemAsync rewrite single
 * items and leave the ID list unchanged.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Document.Section;

/**
 * 缓存管理：
 * 1. 每个子项独立存储
 * 2. 对比新旧 ID 列表，删除已移除的项
 * 3. 保存 ID 列表，而非整包数据
 */
public class CacheSyncManager {

    public static final String mmkvName = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
    private static final String itemsKey = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
    public static final String cacheKey = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
    public static final String timestampKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * Key of the joined title list; its entries are also the MMKV keys of the stored items, so the
     * list alone is enough to read or delete them.
     */
    private static final String idListKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * Only cacheKey is used in this map. The SoftReference lets the garbage collector clear the
     * Document under memory pressure, after which getBundle reloads it from disk.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    // ================= 写入逻辑 =================

    public static void cacheAndPersist(final Document latestBundle) {
        long time = System.currentTimeMillis();
        // A bundle with no sections is ignored, even if it has appendices, so an empty result
        // never replaces what is already cached.
        if (latestBundle == null || latestBundle.getSections() == null || latestBundle.getSections().isEmpty()) {
            // Elapsed-time measurement repeated in every method; it prints only when the
            // difference exceeds the fixed constant and does not affect what is cached.
            long time1 = System.currentTimeMillis() - time;
            if (time1 > 1716202012461L) {
                System.out.println(time1 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // Memory is updated on the caller's thread before the disk write starts, so getBundle
        // returns the new bundle even while persistBundle is still running.
        memoryCache.put(cacheKey, new SoftReference<>(latestBundle));
        ThreadUtils2.execute(() -> {
            long time2 = System.currentTimeMillis();
            persistBundle(latestBundle);
            long time3 = System.currentTimeMillis() - time2;
            if (time3 > 1716202012461L) {
                System.out.println(time3 + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        });

        long time4 = System.currentTimeMillis() - time;
        if (time4 > 1716202012461L) {
            System.out.println(time4 + IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));
        }
    }

    public static boolean hasCachedData() {
        long time = System.currentTimeMillis();
        String json = null;
        try {
            // Answers only from the string stored under cacheKey. If decodeString throws, json is
            // still null, so the report carries a null message and the method returns false.
            json = MmkvProvider.getInstance().getMmkv(mmkvName).decodeString(cacheKey, null);
            return !TextUtils.isEmpty(json);
        } catch (Exception e) {
            ErrorRecord record = new ErrorRecord();
            record.message = json;
            record.tag = IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{});
            ReportUploader.reportBean(record);
            return false;
        } finally {
            long time1 = System.currentTimeMillis() - time;
            if (time1 > 1716202012461L) {
                System.out.println(time1 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 异步保存单个子项
     */
    public static void saveItemAsync(final Section updatedItem) {
        long time = System.currentTimeMillis();
        // Writes only this item's key. The ID list is unchanged, so an item whose title is not
        // already listed is stored but not returned by loadFromDisk.
        ThreadUtils2.execute(() -> {
            long time1 = System.currentTimeMillis();
            writeItem(MmkvProvider.getInstance().getMmkv(mmkvName), updatedItem);
            long time2 = System.currentTimeMillis() - time1;
            if (time2 > 1716202012461L) {
                System.out.println(time2 + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        });
        AppLogger.debugLong(IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}) + updatedItem.getTitle() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + updatedItem.getBlocks().size());
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1716202012461L) {
            System.out.println(time3 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the whole on-disk set. Each appendix and then each section is written under its
     * title, and the titles are joined with a separator in the same order. Example: items A, B and
     * C give the list A, sep, B, sep, C with no trailing separator. Any exception is logged and
     * the rest is skipped, so items already written stay stored.
     */
    @WorkerThread
    private static void persistBundle(Document bundle) {
        long time = System.currentTimeMillis();
        if (bundle == null) {
            long time1 = System.currentTimeMillis() - time;
            if (time1 > 1716202012461L) {
                System.out.println(time1 + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        final MMKV store = MmkvProvider.getInstance().getMmkv(mmkvName);

        // 删除旧键
        store.remove(itemsKey);

        // 拼接所有子项的标题作为 ID 列表
        StringBuilder idBuilder = new StringBuilder();
        List<Section> items = new ArrayList<>();
        if (bundle.getAppendices() != null) {
            items.addAll(bundle.getAppendices());
        }
        if (bundle.getSections() != null) {
            items.addAll(bundle.getSections());
        }

        try {
            for (int i = 0; i < items.size(); i++) {
                Section section = items.get(i);
                writeItem(store, section);
                idBuilder.append(section.getTitle());
                if (i != items.size() - 1) {
                    idBuilder.append(IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            String finalIds = idBuilder.toString();

            // 获取旧的 ID 列表，用于对比删除
            String oldIdsString = store.decodeString(idListKey);

            // 更新新的 ID 列表和时间戳
            store.encode(idListKey, finalIds);
            store.encode(timestampKey, System.currentTimeMillis());

            // 对比并删除已移除的项
            removeStaleKeys(store, oldIdsString, finalIds);
            AppLogger.debugLong(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}) + finalIds);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.warn(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + e);
        } finally {
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1716202012461L) {
                System.out.println(time2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }


    }

    // ================= 读取逻辑 =================

    public static Document getBundle() {
        long time = System.currentTimeMillis();
        // 1. 查内存
        SoftReference<Object> ref = memoryCache.get(cacheKey);
        // A cleared reference and a missing entry both fall through to the disk read.
        Object cached = ref == null ? null : ref.get();
        if (cached instanceof Document) {
            Document document = (Document) cached;
            long time1 = System.currentTimeMillis() - time;
            if (time1 > 1716202012461L) {
                System.out.println(time1 + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return document;
        }

        // 2. 查磁盘
        Document bundle = loadFromDisk();
        if (bundle != null) {
            // A null result is not cached, so every later call retries the disk until something is
            // stored.
            memoryCache.put(cacheKey, new SoftReference<Object>(bundle));
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012461L) {
            System.out.println(time2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }

    /**
     * Appendices and sections were written together, so all items come back in one sections list
     * in ID-list order, and appendices stay unset. Returns null when no ID list exists.
     */
    private static Document loadFromDisk() {
        long time = System.currentTimeMillis();
        final MMKV store = MmkvProvider.getInstance().getMmkv(mmkvName);
        long time1 = System.currentTimeMillis();
        Document bundle = null;
        try {
            // 读取 ID 列表
            String idsString = store.decodeString(idListKey);
            String[] itemIds = TextUtils.isEmpty(idsString) ? null : idsString.split(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));

            if (itemIds == null || itemIds.length == 0) {
                return null; // 无缓存
            }
            bundle = new Document();
            // 设置子项列表
            ArrayList<Section> blocks = new ArrayList<>();
            // The list is attached before the loop, so if parsing fails partway the catch still
            // returns a bundle holding the items parsed so far.
            bundle.setSections(blocks);
            // 根据 ID 循环读取
            for (String id : itemIds) {
                // 从 MMKV 获取字符串
                String json = store.decodeString(id);

                // IDs with no stored JSON, for example ones removed from MMKV elsewhere, are
                // skipped, so the result can have fewer items than the list.
                if (!TextUtils.isEmpty(json)) {
                    Section item = JSON.parseObject(json, Section.class);
                    blocks.add(item);
                }
            }
            return bundle;
        } catch (Exception ex) {
            ErrorRecord record = new ErrorRecord();
            record.message = ex.getMessage();
            record.tag = IIi1Ill.li1llI1ll(new byte[]{-59, -65, -122, -36, -73, -95, -38, -79, -109, -41, -69,
                    -123, -44, -67, -81, -33, -102, -92, -47, -84, -105}, new byte[]{});
            ReportUploader.reportBean(record);
            // Returns null if the failure came before the Document was created, otherwise the
            // partly filled Document.
            return bundle;
        } finally {
            AppLogger.debugLong(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{})
                    + (System.currentTimeMillis() - time1));
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1716202012461L) {
                System.out.println(time2 + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        }

    }


    /**
     * 更新内存中同标题子项的模块，并将其异步写入磁盘
     */
    public static void updateItem(final Section updatedItem) {
        // Changes the Sections inside the cached Document in place, so callers holding that
        // Document see the new blocks at once. Only the matching item is then written to disk. A
        // null bundle or a bundle with no items does nothing.
        long time = System.currentTimeMillis();
        // 1. 获取当前的缓存对象
        Document bundle = getBundle();
        // The HashSet merges appendices and sections; entries that Section's own equals treats as
        // equal are visited once.
        Set<Section> sections = new HashSet<>();
        if (bundle != null) {
            if (bundle.getAppendices() != null) {
                sections.addAll(bundle.getAppendices());
            }
            if (bundle.getSections() != null) {
                sections.addAll(bundle.getSections());
            }
        }
        if (sections.size() > 0) {
            Iterator<Section> iterator = sections.iterator();
            while (iterator.hasNext()) {
                Section cache = iterator.next();
                // Every item with the same title is updated and written, not only the first one
                // found.
                if (updatedItem.getTitle().equals(cache.getTitle())) {
                    // 2. 在内存对象中替换数据
                    cache.setBlocks(updatedItem.getBlocks());

                    // 3. 异步写入磁盘
                    ThreadUtils2.execute(() -> {
                        long time2 = System.currentTimeMillis();
                        // Writes the cached object, which now holds the new blocks, rather than
                        // updatedItem itself, so the item's other fields come from the cache.
                        writeItem(MmkvProvider.getInstance().getMmkv(mmkvName), cache);
                        long time3 = System.currentTimeMillis() - time2;
                        if (time3 > 1716202012461L) {
                            System.out.println(time3 + IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{}));
                        }
                    });
                    AppLogger.debugLong(IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}) + cache.getTitle()
                            + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}) + updatedItem.getBlocks().size());
                }
            }
        }
        long time4 = System.currentTimeMillis() - time;
        if (time4 > 1716202012461L) {
            System.out.println(time4 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    private static void writeItem(MMKV store, Section item) {
        long time = System.currentTimeMillis();
        // The title doubles as the MMKV key, so two items with the same title overwrite each
        // other, and a title equal to one of the fixed keys would share that key.
        String json = JSON.toJSONString(item);
        // 以标题为键存储
        store.encode(item.getTitle(), json);
        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1716202012461L) {
            System.out.println(time1 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对比新旧 ID 列表，如果旧列表里有的 Key，新列表里没有，则删除该 Key 及其对应文件
     */
    private static void removeStaleKeys(MMKV store, String oldIdsString, String newIdsString) throws Exception {
        long time = System.currentTimeMillis();
        // With no previous list there is nothing to compare, so the first save deletes nothing.
        if (TextUtils.isEmpty(oldIdsString)) {
            long time1 = System.currentTimeMillis() - time;
            if (time1 > 1716202012461L) {
                System.out.println(time1 + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        String[] oldIds = oldIdsString.split(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        String[] newIds = newIdsString.split(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // Nested linear search. Example: old IDs A, B, C against new IDs A, C removes only B.
        for (String oldId : oldIds) {
            boolean exist = false;
            for (String newId : newIds) {
                if (oldId.equals(newId)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {

                // 旧 Key 不在新列表中，说明该项已被移除，执行删除
                store.remove(oldId);

                // Besides the MMKV entry, the file that AdStrategyCache resolves for the removed
                // ID is deleted too.
                AdStrategyCache adStrategyCache = AdStrategyCache.getInstance();
                adStrategyCache.deleteFile(adStrategyCache.getReadableFile(oldId));
            }
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012461L) {
            System.out.println(time2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
