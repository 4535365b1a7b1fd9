package unnamed;

import java.util.HashMap;

/**
 * 缓存条目读取完成的回调：按广告位 id 的缓存加载器条目
 */
public interface EntryListener {

    void onEntriesLoaded(HashMap<Integer, LoaderEntry> entries);
}
