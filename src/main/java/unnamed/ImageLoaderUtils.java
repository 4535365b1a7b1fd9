/*
 * Sets up the global Universal Image Loader singleton and holds one shared set of display options.
 * initImageLoader installs a configuration with an unlimited disk cache under
 * PathConstants.StoragePaths.cacheRoot, a custom cache file-name generator and a downloader that
 * returns null when a stream fails to open. After installing, it calls
 * FileUtils4.createNoMediaDirectory on the same cache root. initImageLoader has to run before
 * images are requested through ImageLoader.getInstance(), because both the cache and the
 * downloader come from the configuration it installs.
 */
package unnamed;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderUtils {
    /**
     * One options object with memory and disk caching both on; getImageConfig hands this same
     * instance to every caller rather than building a new one.
     */
    private static final DisplayImageOptions imageConfig = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * Builds the whole configuration in one chained call. The null second argument to
     * UnlimitedDiskCache is its reserve-directory parameter, so no fallback directory is set if
     * the cache root cannot be used.
     */
    public static void initImageLoader(Context context) {
        long startTime = System.currentTimeMillis();
        // The cache directory is read through a typed null reference
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context).diskCache(new UnlimitedDiskCache(new File(PathConstants.StoragePaths.cacheRoot), null, new HashCodeFileNameGenerator() {
            // Turns an image URI into a cache file name: a hash of the whole URI plus a decoded
            // constant, with the URI's last path segment appended when that segment has an
            // extension.
            @Override
            public String generate(String str) {
                long startTime = System.currentTimeMillis();
                // A null or empty key returns a fixed decoded name right away, without parsing or
                // hashing, so every such key maps to the same cache file.
                if (str == null || TextUtils.isEmpty(str)) {
                    String emptyName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716202012787L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return emptyName;
                }
                // getLastPathSegment returns null when the URI has no path segments, for example a
                // bare host, and that case drops to the plain hashed name below.
                String lastPathSegment = Uri.parse(str).getLastPathSegment();
                if (lastPathSegment != null) {
                    String fileExtension = FileUtils4.getFileExtension(lastPathSegment);
                    // An extension equal to the whole segment counts as no extension and also
                    // falls through to the plain name.
                    if (fileExtension != null && !fileExtension.equals(lastPathSegment)) {
                        // super.generate is the hash-code generator, which gives the decimal
                        // String.hashCode of the full URI. For a URI ending in "/a/photo.jpg" the
                        // name is that number, then the decoded constant, then "photo.jpg", so the
                        // cached file keeps its extension.
                        String str2 = super.generate(str) + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPathSegment;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716202012787L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                        return str2;
                    }
                }
                // Fallback name: the hash of the URI plus the decoded constant, with no path
                // segment added.
                String str3 = super.generate(str) + StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012787L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return str3;
            }
        })).imageDownloader(new BaseImageDownloader(context) {
            // Wraps the stock downloader so that a failure to open a stream gives the caller null
            // instead of an IOException.
            @Override
            public InputStream getStream(String str, Object obj) throws IOException {
                long startTime = System.currentTimeMillis();
                try {
                    // Only an IOException from the base downloader is caught here; other exception
                    // types still pass up to the caller.
                    InputStream load = super.getStream(str, obj);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716202012787L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return load;
                } catch (IOException e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716202012787L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return null;
                }
            }
        }).build());
        // Runs only after init returns, and uses the same cache root that the disk cache was
        // given.
        FileUtils4.createNoMediaDirectory(PathConstants.StoragePaths.cacheRoot);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012787L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns true only if both runtime permission checks return 0, which is
     * PackageManager.PERMISSION_GRANTED. Because of the && short-circuit, the second permission is
     * not checked once the first is denied.
     */
    private static boolean checkPermissions() {
        long startTime = System.currentTimeMillis();
        boolean z = ContextCompat.checkSelfPermission(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0 && ContextCompat.checkSelfPermission(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012787L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return z;
    }

    /**
     * Returns the shared static options, so every caller gets the same object.
     */
    public static DisplayImageOptions getImageConfig() {
        long startTime = System.currentTimeMillis();
        DisplayImageOptions config = imageConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012787L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return config;
    }
}
