/*
 * Builds file locations in the app's cache area for a given CacheKey. It uses the external cache
 * directory when the device reports one and the internal one otherwise. Both generateFile and
 * generateTempFile wipe the cache subfolder, recreate it, and return a path named by a fixed
 * prefix plus the key, so each call removes every file handed out before.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 核心功能：提供缓存文件和临时文件的生成路径
 * 1. 从AppContextHolder获取上下文
 * 2. 使用外部缓存目录（如可用），否则使用内部缓存
 * 3. 每次生成新文件时清空整个缓存目录
 * 4. 用CacheKey拼接文件名
 */

public class CacheFileProvider extends BaseCache {

    private File getCacheRoot() {
        Context context = AppContextHolder.getApplication();
        File cacheRoot = context.getExternalCacheDir();

        if (cacheRoot == null) {
            //fall back to internal cache dir
            cacheRoot = context.getCacheDir();
        }

        return new File(cacheRoot, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File generateFile(CacheKey key) {
        File folder = getCacheRoot();
        //delete cache.
        FileUtils2.deleteRecursively(getCacheRoot().getAbsolutePath());
        // The folder is recreated after the wipe, but the returned File itself is not created on
        // disk.
        folder.mkdirs();
        return new File(folder, StringDecoder.decode(new byte[]{}, new byte[]{}) +  key.getKey());
    }

    @Override
    public File generateTempFile(CacheKey key) {
        File folder = getCacheRoot();
        //delete cache.
        FileUtils2.deleteRecursively(getCacheRoot().getAbsolutePath());
        folder.mkdirs();
        return new File(folder, StringDecoder.decode(new byte[]{}, new byte[]{}) +  key.getKey());
    }
}
