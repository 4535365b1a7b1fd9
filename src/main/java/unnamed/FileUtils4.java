package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** File helpers of the ad layer: app file directories, stored text files, gzip bodies. */
public final class FileUtils4 {

    private FileUtils4() {
    }

    /** The app's external files directory of that type, or the internal files directory when there is none. */
    public static File getExternalFilesDirOrInternal(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = TextUtils.isEmpty(type) ? context.getFilesDir() : new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The text of a file in the app's files directory, "" when it does not exist. */
    public static String readStoredFileText(Context context, String fileName) {
        File file = new File(getExternalFilesDirOrInternal(context, null), fileName);
        if (!file.isFile()) {
            return "";
        }
        String text = FileUtils2.readFileAsString(file.getPath());
        return text == null ? "" : text;
    }

    /** Appends a line (text then the line end) to a file in the app's files directory. */
    public static boolean appendExternalText(Context context, String fileName, String text, String lineEnd) {
        File file = new File(getExternalFilesDirOrInternal(context, null), fileName);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(text);
            if (lineEnd != null) {
                writer.write(lineEnd);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Makes the directory (and a .nomedia file in it, so gallery apps skip it). */
    public static boolean createNoMediaDirectory(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File noMedia = new File(dir, ".nomedia");
        try {
            return noMedia.exists() || noMedia.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** Size in bytes of a file, or of all files under a directory. */
    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /** The extension of a file name, without the dot ("" when it has none). */
    public static String getFileExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        int sep = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf(File.separatorChar));
        return dot > sep ? fileName.substring(dot + 1) : "";
    }

    public static byte[] gzipCompress(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            return data;
        }
        return out.toByteArray();
    }

    /** A response body as text: unpacked when it is gzip data, else as it stands. */
    public static String gunzipToString(byte[] data) {
        if (data == null) {
            return "";
        }
        boolean gzipped = data.length > 1 && (data[0] & 0xFF) == 0x1f && (data[1] & 0xFF) == 0x8b;
        if (!gzipped) {
            return new String(data, StandardCharsets.UTF_8);
        }
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return new String(data, StandardCharsets.UTF_8);
        }
    }
}
