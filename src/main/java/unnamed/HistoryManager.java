/*
 * Stores a newest-first list of AdInfo2 records as one JSON string in an MMKV store. add passes
 * the item to TaskExecutor, which runs prependItem: it loads the whole list, inserts the item at
 * index 0 and writes the full list back. An unavailable store, a missing value or unparsable JSON
 * loads as null, and prependItem then starts a new list. The single instance is created when
 * InstanceHolder is first used.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryManager {
    private static final String cacheKey = StringDecoder.decode(new byte[]{ },  new byte[]{ });
    private static final String valueKey = StringDecoder.decode(new byte[]{ },  new byte[]{ });

    private static void saveList(List<AdInfo2> list) {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(cacheKey);
        // When the store is unavailable, the list is dropped without saving.
        if (mmkv == null) {
            return;
        }
        mmkv.encode(valueKey, JSON.toJSONString(list));
    }

    public static HistoryManager getInstance(){
        return InstanceHolder.getInstance();
    }

    private static List<AdInfo2> loadList() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(cacheKey);
        if (mmkv != null) {
            try {
                // "" is the default for an absent key, so a store with no saved list yields null.
                String jsonStr = mmkv.decodeString(valueKey, "");
                if (!TextUtils.isEmpty(jsonStr)) {
                    return JSON.parseArray(jsonStr, AdInfo2.class);
                }
                return null;
            } catch (Exception e) {}
        }
        return null;
    }

    private static void prependItem(AdInfo2 newItem) {
        List<AdInfo2> list = loadList();
        if (list == null) {
            list = new ArrayList<AdInfo2>();
        }
        list.add(0, newItem);
        saveList(list);
    }

    /**
     * The item is only queued here and may not be stored yet when add returns.
     */
    public void add(AdInfo2 adInfo){
        TaskExecutor.getInstance().execute(
            () -> prependItem(adInfo)
        );
    }

    private HistoryManager() {
        // The store returned here is not kept.
        MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{ },  new byte[]{ }));
    }
    /**
     * The holder class is initialized the first time getInstance is called, and JVM class
     * initialization creates exactly one HistoryManager.
     */
    public static class InstanceHolder {
        private final static HistoryManager instance = new HistoryManager();
        private InstanceHolder() { }
        public static HistoryManager getInstance() {
            return instance;
        }
    }

}
