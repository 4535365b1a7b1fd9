package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告加载器缓存池：按 key（广告位/广告源）存放已加载的加载器条目
 */
public interface AdLoaderPool2 {

    /** key 下的加载器条目 */
    Set<LoaderEntry> getLoaders(String key);

    /** 按条件筛选 key 下的加载器条目 */
    Set<LoaderEntry> getFilteredEntries(String key, boolean flag);

    /** 所有 key 的条目集合 */
    Collection<? extends SortedSet<LoaderEntry>> getAllSets();

    void putLoader(String key, AdLoader loader);

    /** key 所在缓存池的描述（用于上报） */
    String describePool(String key);

    /** 把另一个缓存池里 key 的条目收进本池 */
    void registerLoaders(String key, AdLoaderPool2 pool);

    /** 从池中取一个可用的加载器 */
    AdLoader createLoader(String key, String type, int size);
}
