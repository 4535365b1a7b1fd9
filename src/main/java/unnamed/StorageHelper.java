/*
 * Static file and image helpers for an Android app: picking a cache directory, creating, reading,
 * appending to and deleting files and directory trees, summing sizes, and writing a Bitmap to a
 * path or into the shared image collection. The recursive methods lean on each other:
 * deleteDirectory calls deleteFile for plain files and itself for subdirectories, and
 * getFilteredSize hands each child to getFileSize, which restarts without a filter. logToFile adds
 * a timestamp and then delegates to appendToFile. The class keeps no fields, and most I/O failures
 * are caught and printed or logged rather than thrown.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class StorageHelper {

    /**
     * Uses the app's external cache when the storage state equals the decoded string or external
     * storage is built in, but only if that directory is non-null and exists. Otherwise it falls
     * back to the internal cache, and returns null if neither exists, so callers must handle null.
     */
    public static String getCacheDirectory(Context context) {
        String localString;
        if ((StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState())) || (!Environment.isExternalStorageRemovable())) {
            File localFile = context.getExternalCacheDir();
            if ((localFile != null) && (localFile.exists())) {
                localString = localFile.getPath();
                return localString;
            }
        }
        File cacheDir = context.getCacheDir();
        if ((cacheDir != null) && (cacheDir.exists())) {
            return cacheDir.getPath();
        }
        return null;
    }

    /**
     * 删除文件
     *
     * @param filePath 要删除文件的路径
     * @return 是否删除成功
     */
    public static boolean deleteFile(String filePath) {
        // Null, blank or missing paths return false without touching the file system. A directory
        // path reaches File.delete, which succeeds only if the directory is empty.
        boolean flag = false;

        if ((filePath != null) && (!("".equals(filePath.trim())))) {
            File file = new File(filePath);
            if (file.exists()) {
                flag = file.delete();
            }
        }
        return flag;
    }

    /**
     * Creates the directory and any missing parents, then an empty file in it named by the decoded
     * string if that file is absent. The mkdirs result is ignored, so a failure shows up only as
     * the printed createNewFile exception.
     */
    public static void ensureDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File markerFile = new File(filePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!markerFile.exists()) {
            try {
                markerFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean deleteDirectory(String sPath) {
        // Adds a trailing separator when missing; the File constructor normalizes it away again,
        // so the checks below see the same directory either way.
        String tmpPath = !sPath.endsWith(File.separator) ? sPath + File.separator : sPath;
        File dirFile = new File(tmpPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean res = true;
        // listFiles returns null on an I/O error, in which case no children are visited and only
        // the final delete of this directory is tried.
        File[] files = dirFile.listFiles();
        if (files != null) {
            // Depth-first: children go before the directory because File.delete fails on a
            // non-empty directory. The first child that cannot be removed stops the loop and makes
            // the method return false, leaving the remaining entries and this directory in place.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    res = deleteFile(files[i].getAbsolutePath());
                    if (!res) {
                        break;
                    }
                } else {
                    res = deleteDirectory(files[i].getAbsolutePath());
                    if (!res) {
                        break;
                    }
                }
            }
        }
        if (!res) {
            return false;
        }
        return dirFile.delete();
    }

    /**
     * Reads with the platform default charset and rebuilds the text with each line ending in \n,
     * so "a\r\nb" becomes "a\nb\n". A directory yields the empty string, and a read failure yields
     * whatever was read before it; errors go to the debug log, not to the caller.
     */
    public static String readFile(String filePath) {
        String content = "";
        File file = new File(filePath);
        if (file.isDirectory()) {
            return content;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            InputStreamReader reader = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(reader);

            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                content += line + "\n";
            }
        } catch (Exception e1) {
            Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e1.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return content;
    }

    /**
     * 保存Bitmap到文件
     */
    public static void saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        // Creates missing parent directories and the file, then compresses at quality 100 (a hint
        // PNG ignores) into a stream that replaces existing content. The caller gets no signal of
        // failure, and compress's boolean result is discarded.
        FileOutputStream fos = null;
        try {
            File saveFile = new File(filePath);
            if (!saveFile.exists()) {
                try {
                    File parentFile = saveFile.getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    saveFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 得到FileOutputStream对象
            fos = new FileOutputStream(filePath);

            // 利用Bitmap对象的compress方法将当前图片以指定格式保存
            bitmap.compress(format, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    // 将当前缓冲区的数据彻底写入文件
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void logToFile(String filePath, String data) {
        // Each entry becomes one line: the current date-time text from DateUtils2, a space, then
        // data, with the line break added by appendToFile.
        appendToFile(filePath, DateUtils2.formatCurrentDateTime() + " " + data);
    }

    /**
     * Opens in append mode, so each call adds data plus the platform line separator at the end.
     * Parent directories are not created, so a missing parent makes both createNewFile and the
     * stream open fail, and both failures are only logged.
     */
    public static void appendToFile(String filePath, String data) {
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(file, true))); // 这里的 true 参数表示以追加方式写入
            writer.write(data, 0, data.length());
            writer.newLine();
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            try {
                if (writer != null) {
                    // Closing the BufferedWriter flushes it and closes the underlying file stream
                    // as well.
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    // 获取文件大小
    public static long getFileSize(File file) {
        // A null filter makes listFiles return every child.
        return getFilteredSize(file, null);
    }

    /**
     * Sums plain-file lengths recursively; a null or missing file counts as 0. The filter applies
     * only to this directory's direct children, because recursion goes through getFileSize. For
     * example, with a filter accepting only names ending in .jpg, a subfolder named sub is skipped
     * entirely, while a subfolder named x.jpg is entered and all its files count.
     */
    public static long getFilteredSize(File file, FilenameFilter filter) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isDirectory()) {
            File[] list = file.listFiles(filter);
            long size = 0;
            if (list != null) {
                for (File subFile : list) {
                    size += getFileSize(subFile);
                }
            }
            return size;
        } else {
            return file.length();
        }
    }

    /**
     * Stops with a short toast if the permission named by the decoded string is not granted. On
     * Android 10 and later it inserts a MediaStore row under Pictures and streams the compressed
     * bitmap to the returned URI; on older versions it writes to a path under external storage
     * chosen by device brand, then registers the file with MediaStore and sends a broadcast.
     */
    public static void saveImage(Context mContext, Bitmap bmp, boolean isToast, String imageName, Bitmap.CompressFormat format) {
        // 首先判断需要的权限
        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // This branch uses the content resolver of the application from AppUtils2 rather than
        // mContext's, and shows its success toast whatever isToast is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = AppUtils2.getApplication().getContentResolver();

            ContentValues contentValues = new ContentValues();

            String suffix;
            // Only PNG gets the first suffix; every other format gets the second, which is used
            // both in the display name and in the MIME value.
            if (format == Bitmap.CompressFormat.PNG) {
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);

            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);

            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imageName);

            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);

            // insert returns null when the row cannot be created, which leads to the toast in the
            // else branch instead of any write.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            if (uri != null) {
                // try-with-resources closes the stream; an IOException here ends the method with
                // no toast or log.
                try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                    if (outputStream != null) {
                        // 100 指压缩的质量，0-100
                        bmp.compress(format, 100, outputStream);

                        ToastUtil.showToast(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } catch (IOException e) {
                }
            } else {
                ToastUtil.showToast(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Default path; each brand check below can replace it, and a later match overrides an
            // earlier one.
            String pathName = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageName + StringDecoder.decode(new byte[]{}, new byte[]{});

            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                pathName = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageName + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                pathName = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageName + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            File file = new File(pathName);

            try {
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // The compress result decides whether the success toast appears, and only when
                // isToast is true; a file that was created but not written still gets registered
                // below.
                boolean b = bmp.compress(format, 100, fos);
                try {
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (b && isToast) {
                    ToastUtil.showToast(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The MediaStore insert runs after the stream is closed; its failure is printed
                // and does not prevent the broadcast that follows.
                try {
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mContext.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(file.getPath()))));
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    // 返回分割后的最后一段
    public static String getLastPathSegment(String outPath) {
        // split treats the decoded string as a regular expression and drops trailing empty pieces,
        // so input ending in the delimiter still returns the last non-empty segment. Input made
        // only of delimiters gives an empty array and a null result.
        String[] strings = outPath.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (strings != null && strings.length > 0) {
            return strings[strings.length - 1];
        }
        return null;
    }

}
