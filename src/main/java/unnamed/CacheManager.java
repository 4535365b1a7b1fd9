/*
 * Measures and clears the app's caches. getCacheSize sums one location under the cache directory
 * with the recursive getDirSize and turns the byte count into text with formatSize, and
 * clearAllCache deletes the same location with the recursive deleteFile. The two Glide methods
 * clear the image disk cache and the memory cache, each under its own threading rule. The class
 * keeps no state, so its methods can be called in any order.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager{


    //获取文件夹大小
    private long getDirSize(File file) throws Exception {
        // Sums file lengths recursively; a missing or unreadable directory contributes 0. An
        // exception is caught at whichever level it occurs, so the subtotal gathered up to that
        // point is still returned.
        long size = 0;
        try {
            // listFiles returns null for a non-directory or an I/O failure, and this check turns
            // that case into a size of 0.
            if (file.listFiles() != null && file.listFiles().length != 0) {
                File[] files = file.listFiles();
                for (File file1 : files) {
                    if (file1.isDirectory()) {
                        size += getDirSize(file1);
                    } else {
                        size += file1.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    //删除指定目录下文件及目录
    private boolean deleteFile(String dirPath, boolean deleteThisPath) {
        // Depth-first: children are deleted first (always with deleteThisPath true), so a
        // directory is already emptied by the time its own deletion is considered.
        try {
            File file = new File(dirPath);
            if (file.isDirectory()) {//处理目录
                // If listFiles returns null here, the loop throws a NullPointerException, which
                // the catch turns into a false result.
                File files[] = file.listFiles();
                for (File file1 : files) {
                    deleteFile(file1.getAbsolutePath(), true);
                }
            }
            // With deleteThisPath false the directory itself stays, and only its contents are
            // removed.
            if (deleteThisPath) {
                if (!file.isDirectory()) {//如果是文件删除
                    file.delete();
                } else {//目录
                    // A directory is removed only if it is now empty, so a child that failed to
                    // delete keeps its parent. The results of delete() are not checked, so the
                    // method still returns true.
                    if (file.listFiles().length == 0) {//目录下没有文件或者目录删除
                        file.delete();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    //格式化单位
    private static String formatSize(double size) {
        // Worked example: 1536 bytes gives kiloByte 1.5 and megaByte about 0.0015, so the KB
        // branch returns "1.50" followed by its decoded unit suffix.
        double kiloByte = size / 1024;

        if (kiloByte < 1) {
            // Below 1024 the raw double is printed unrounded, so 512 becomes "512.0" plus the
            // suffix.
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString rounds the printed decimal form, so 1.005 becomes
            // "1.01" with HALF_UP.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2  = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // This branch builds the BigDecimal from the double directly, so the exact binary value is
        // what gets rounded.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * 获取缓存大小
     */
    public String getCacheSize(Application application) {
        try {
            // Same path expression as clearAllCache, so the size reported is for the location that
            // clearAllCache deletes.
            String path = application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(path);
            return formatSize(getDirSize(file));
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, a decoded fallback string is returned instead of a size.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }


    /**
     * 清除Glide磁盘缓存
     */
    public boolean clearDiskCache(final Application application) {
        try {
            // On the main thread the clear runs on a new thread, so true is returned before
            // clearing finishes, and errors thrown on that thread are not caught here.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                //glide的clearDiskCache方法必须在子线程中运行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }


    /**
     * 清除Glide内存缓存
     */
    public boolean clearMemoryCache(Application application) {
        try {
            // Called off the main thread, the method returns false and clears nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清除内部缓存
     */
    public boolean clearAllCache(Application application) {
        // Passes true, so the cache subdirectory itself is removed once it is empty.
        return deleteFile(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }
}
