package unnamed;

import java.io.File;

/**
 * Where a download is stored: the file for a key and the temporary file it is written to first.
 * generateFile/getFile and generateTempFile/getPrefixedFile are the same call under two names; a subclass gives one
 * of each pair.
 */
public abstract class BaseCache {

    public File getFile(CacheKey key) {
        return generateFile(key);
    }

    public File generateFile(CacheKey key) {
        return getFile(key);
    }

    public File getPrefixedFile(CacheKey key) {
        return generateTempFile(key);
    }

    public File generateTempFile(CacheKey key) {
        return getPrefixedFile(key);
    }
}
