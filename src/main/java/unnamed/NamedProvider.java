package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按名称（广告位 id）存取加载器的缓存池
 */
public interface NamedProvider extends AdLoaderPool2 {

    void removeKey(String key);

    boolean hasEntry(String key);

    AdLoader buildLoader(String key, boolean preload);

    void addLoader2(String key, AdLoader loader);

    AdLoader[] createLoaders(String key, @Nullable AdLoader nextLoader, boolean preload);

    void storeLoader(String key, AdLoader loader);

    AdLoader fetchLoader(String key);

    AdLoader obtainLoader(String key, @Nullable AdLoader nextLoader, boolean cache, boolean preload);
}
