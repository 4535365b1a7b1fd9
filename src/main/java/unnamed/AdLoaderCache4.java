package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器缓存接口。
 */
public interface AdLoaderCache4 extends AdLoaderPool2 {
    /**
     * 预置的 key 标识。
     */
    String presetKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 根据 key 获取广告加载器。
     *
     * @param key 缓存 key
     * @param shouldExpire 附加开关
     * @return 广告加载器
     */
    AdLoader getLoader(String key, boolean shouldExpire);

    /**
     * 按 key 与给定加载器取得广告加载器。
     *
     * @param key 缓存 key
     * @param loader 给定的广告加载器，可为 null
     * @param replaceByRequest 附加开关
     * @param keepOld 附加开关
     * @return 广告加载器
     */
    AdLoader swapLoader(String key, @Nullable AdLoader loader, boolean replaceByRequest, boolean keepOld);

    /**
     * 移除缓存中指定 key 的加载器。
     *
     * @param key 缓存 key
     */
    void removeLoader(String key);

    /**
     * 将广告加载器放入缓存。
     *
     * @param key 缓存 key
     * @param loader 待放入的广告加载器
     */
    void putLoader(String key, AdLoader loader);

    /**
     * 更新缓存中指定 key 的广告加载器。
     *
     * @param key 缓存 key
     * @param loader 新的广告加载器
     */
    void updateLoader(String key, AdLoader loader);

    /**
     * 判断缓存中是否存在指定 key 的加载器。
     *
     * @param key 缓存 key
     * @return 存在返回 true，否则 false
     */
    boolean hasLoader(String key);

    /**
     * 根据 key 查找缓存中的广告加载器。
     *
     * @param key 缓存 key
     * @return 广告加载器
     */
    AdLoader findLoader(String key);

    /**
     * 统计指定 key 下的广告加载器数量。
     *
     * @param key 缓存 key
     * @param allowedStates 附加开关
     * @return 数量
     */
    int countLoaders(String key, boolean allowedStates);

    /**
     * 获取指定 key 下的广告加载器数组。
     *
     * @param cacheKey 缓存 key
     * @param context 参考的广告加载器，可为 null
     * @param inDebugMode 附加开关
     * @return 广告加载器数组
     */
    AdLoader[] getLoaders(String cacheKey, @Nullable AdLoader context, boolean inDebugMode);
    void putAdLoader(String key, AdLoader loader);
}
