/*
 * Deletes directory trees, creates files along with their missing parent folders, writes bytes,
 * text and bitmaps to disk, and reads text from files, assets or possibly gzip-compressed byte
 * arrays. Every write first calls ensureFile so the target and its parent folders exist before a
 * stream opens. Reading methods join lines with no separator. Every stream is released through
 * closeQuietly. Failures are printed and turned into false, null or partial text rather than
 * thrown, except in readGzippedString, which throws when given fewer than two bytes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils2 {

    /**
     * Empties the tree first, then deletes the path itself, because File.delete only removes an
     * empty directory. Any exception is printed and swallowed, so the caller cannot tell whether
     * the delete worked.
     */
    public static void deleteRecursively(String path) {

        try {
            deleteDirectoryContents(path);
            File filePath = new File(path);
            filePath.delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns false if the path does not exist or is a plain file. Returns true only when at least
     * one subdirectory was found, so a folder holding only files returns false even after all of
     * them are deleted.
     */
    public static boolean deleteDirectoryContents(String dir) {
        File directory = new File(dir);
        if (!directory.exists()) {
            return false;
        }
        //	找到该文件夹下的所有文件
        else if (directory.isDirectory()) {
            String[] children = directory.list();
            boolean found = false;
            for (String aChildren : children) {

                // Joins the parent and child without doubling the separator. For example, "/a"
                // with child "b" gives "/a" + "/" + "b", while "/a/" hits the branch below and
                // gives "/a/b".
                String str = dir;
                String str1 = File.separator;
                String tempStr = dir + str1 + aChildren;

                if (str.endsWith(str1)) {
                    tempStr = dir + aChildren;
                }

                File file = new File(tempStr);
                //	假如是一个文件那么就可以删除
                if (file.isFile()) {
                    file.delete();
                }

                //	假如是一个文件夹，那么就继续递归调用
                if (file.isDirectory()) {
                    //	递归删除文件夹的内容
                    deleteDirectoryContents(dir + StringDecoder.decode(new byte[]{}, new byte[]{}) + aChildren);
                    //	删除完里面的局部就可以删除文件夹
                    deleteRecursively(dir + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + aChildren);
                    // Reached after the subdirectory was emptied and then passed to
                    // deleteRecursively, which runs deleteDirectoryContents on it a second time
                    // before deleting it.
                    found = true;
                }
            }

            return found;
        } else {
            return false;
        }
    }

    /**
     * Returns a File that exists on disk, or null for an empty path or on any failure. A bare name
     * such as "x.txt" has a null parent; the resulting exception is caught and null is returned.
     */
    public static File ensureFile(String path) {
        if (TextUtils.isEmpty(path)) return null;
        File file = null;
        try {
            file = new File(path);
            File dic = file.getParentFile();
            // mkdirs creates every missing ancestor, not just the direct parent.
            if (!dic.exists()) dic.mkdirs();
            if (!file.exists()) file.createNewFile();

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        return file;
    }

    /**
     * With append false, an existing file is truncated. If ensureFile returns null, opening the
     * stream throws; that is caught and false is returned.
     */
    public static boolean writeBytes(byte[] data, String targetPath, boolean append) {
        if (data == null || TextUtils.isEmpty(targetPath)) return false;

        boolean result = false;
        FileOutputStream stream = null;
        try {
            File file = ensureFile(targetPath);
            stream = new FileOutputStream(file, append);
            stream.write(data);
            stream.flush();
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(stream);
        }

        return result;
    }

    /**
     * Returns null for an empty path or a missing file. readLine strips line endings, so "a\nb"
     * comes back as "ab". The platform default charset is used. On a read error, whatever was read
     * so far is returned.
     */
    public static String readFileAsString(String filePath) {
        if (TextUtils.isEmpty(filePath)) return null;
        File file = new File(filePath);
        if (!file.exists()) return null;

        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        StringBuilder builder = new StringBuilder();
        String tmp;
        try {
            reader = new InputStreamReader(new FileInputStream(file));
            bufferedReader = new BufferedReader(reader);
            while ((tmp = bufferedReader.readLine()) != null) {
                builder.append(tmp);
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        } finally {
            closeQuietly(reader);
            closeQuietly(bufferedReader);
        }

        return builder.toString();
    }

    /**
     * Same line-joining as readFileAsString, but reads from the app's assets.
     */
    public static String readAssetAsString(Context context, String assetName) {
        if (context == null || TextUtils.isEmpty(assetName)) return null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        StringBuilder builder = new StringBuilder();
        String tmp;
        try {
            reader = new InputStreamReader(context.getResources().getAssets().open(assetName));
            bufferedReader = new BufferedReader(reader);
            while ((tmp = bufferedReader.readLine()) != null) {
                builder.append(tmp);
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        } finally {
            closeQuietly(reader);
            closeQuietly(bufferedReader);
        }

        return builder.toString();
    }

    /**
     * Empty content returns false, so this method cannot truncate a file to nothing. FileWriter
     * opens by path, so the File from ensureFile is not needed. Closing the writer in the finally
     * block flushes the data.
     */
    public static boolean writeString(String path, String content, boolean append) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(content)) return false;
        boolean result = false;
        FileWriter writer = null;
        try {
            ensureFile(path);
            writer = new FileWriter(path, append);
            writer.write(content);

            result = true;
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            closeQuietly(writer);
        }

        return result;
    }

    /**
     * Rejects a recycled bitmap up front, since compress cannot read its pixels. Quality 100 asks
     * lossy formats for maximum quality. The result is whatever compress reports.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(path) || format == null)
            return false;

        boolean result = false;
        FileOutputStream fos = null;
        try {
            ensureFile(path);
            fos = new FileOutputStream(path);
            result = bitmap.compress(format, 100, fos);

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(fos);
        }

        return result;
    }

    /**
     * Sniffs the first two bytes to decide whether to wrap the input in a GZIPInputStream. The
     * input must hold at least two bytes, because they are read before the try block. Lines are
     * joined without separators.
     */
    public static String readGzippedString(byte[] responseBytes) {
        boolean isGzipped;
        byte[] signature = new byte[2];
        signature[0] = responseBytes[0];
        signature[1] = responseBytes[1];
        // The low byte is masked to avoid sign extension. 0x1f shifted left by 8 is 7936, and
        // OR-ing 0x8b (139) gives 8075.
        int gzipSignature = (int) (signature[0] << 8 | signature[1] & 0xFF);
        // gzip header bytes 0x1f 0x8b read big-endian
        isGzipped = gzipSignature == 8075;

        InputStream bis = null;

        // buffered reader
        BufferedReader reader = null;

        String line;
        StringBuilder builder = new StringBuilder();

        try {
            bis = new ByteArrayInputStream(responseBytes);

            if (isGzipped) {
                bis = new GZIPInputStream(bis);
            }
            // The reader uses a 1000-char buffer. Closing bis also closes the gzip wrapper, so the
            // reader needs no close of its own.
            reader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);

            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }

            /**
             * 关闭请求流
             */
            bis.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(bis);
        }

        return builder.toString();
    }

    /**
     * Accepts null so callers can pass a stream that was never opened. Close errors are printed,
     * not thrown.
     */
    private static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
