/*
 * Resolves per-key cache files inside one subdirectory of the app's cache area and creates that
 * subdirectory on demand. Both lookup methods build a file name from the key plus a decoded
 * prefix. They then start a background sweep that deletes every other plain file in the
 * subdirectory and return a File for the new name. Only the most recently requested plain file
 * survives, and the sweep may still be running when the caller gets the File back.
 */
package unnamed;

import java.io.File;

public class CacheDirectory extends BaseCache {

    private final String directory;

    public CacheDirectory(String directory) {
        this.directory = directory;
    }

    @Override
    public File getPrefixedFile(CacheKey cacheKey) {
        File directory = cleanOthers(getPrefixedName(cacheKey.getKey()));
        directory.mkdirs();
        return new File(directory, getPrefixedName(cacheKey.getKey()));
    }

    @Override
    public File getFile(CacheKey cacheKey) {
        File directory = cleanOthers(getFileName(cacheKey.getKey()));
        directory.mkdirs();
        return new File(directory, getFileName(cacheKey.getKey()));
    }

    // Deletes, in the background, every plain file of the directory except the one named exceptName.
    private File cleanOthers(String exceptName) {
        // getCacheFile prefers external cache storage and falls back to internal. The lambda
        // captures this directory, and the caller gets it back at once.
        File file = getCacheFile(directory);
        TaskExecutor.getInstance().execute(() -> {
            File[] files = file.listFiles();
            // listFiles returns null when the directory does not exist yet or cannot be read, so
            // the sweep does nothing.
            if (files != null) {
                for (File child : files) {
                    if (!child.isDirectory() && !child.getName().equals(exceptName)) {
                        child.delete();
                    }
                }
            }
        });
        return file;
    }

    public static String getPrefixedName(String name) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
    }

    public static File getCacheFile(String name) {
        // getExternalCacheDir returns null when shared storage is unavailable, which is why the
        // internal cache directory is the fallback.
        File cacheDir = AppUtils2.getApplication().getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = AppUtils2.getApplication().getCacheDir();
        }
        // A decoded segment is appended to the cache root's absolute path, and name becomes a
        // child of that path.
        return new File(cacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), name);
    }

    public static String getFileName(String name) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
    }
}
