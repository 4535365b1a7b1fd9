/*
 * Static helpers for files, streams, text, compression, zip extraction, assets and MediaStore
 * entries on Android, most of them independent of each other. Several pair up: writeToExternalFile
 * and readExternalFileText build the same external-storage path from pathSeparator and a decoded
 * folder name, and getOrCreateDocumentUri feeds both writeTextToUri and readUriText. Failures are
 * mostly caught, printed and turned into false, null, "" or an unchanged argument, so callers must
 * check return values rather than expect exceptions. Most methods also measure their elapsed
 * milliseconds and print them with a decoded suffix to System.out only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Holds no instance state; the only fields are the static strings comparedValue, pathSeparator and
 * logTag, each set once from StringDecoder when the class loads.
 */
public class ByteStrings {
    /**
     * Deletes a file, or a directory together with its direct children, and returns the result of
     * the final File.delete. Null, "" or a missing path return false without touching disk.
     * Children go through deleteFile, which only removes files and empty directories, so a
     * subdirectory that still holds entries stays and the outer delete then returns false;
     * deleteDirectoryRecursively walks whole trees.
     */
    public static boolean deleteFileOrDirectory(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The string is compared untrimmed, so a path of spaces passes this check, unlike
        // deleteFile, which trims first.
        if (str == null || "".equals(str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012798L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        File file = new File(str);
        if (!file.exists()) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716202012798L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (file.isDirectory()) {
            for (File file2 : file.listFiles()) {
                deleteFile(file2.getAbsolutePath());
            }
        }
        // For a directory this succeeds only if removing the children above left it empty.
        boolean delete = file.delete();
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716202012798L) {
            PrintStream printStream3 = System.out;
            printStream3.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delete;
    }

    /**
     * Writes or appends text to a file under the external storage root, at root + pathSeparator +
     * a decoded folder + pathSeparator + str, the same layout readExternalFileText reads. z
     * selects append mode, and only when z is true is str3 added after str2 as a suffix; with z
     * false str3 is ignored and the file is replaced. Returns true once the write call succeeds;
     * an IOException is printed and yields false. context is not used here.
     */
    private static boolean writeToExternalFile(Context context, String str, String str2, boolean z, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str4 = Environment.getExternalStorageDirectory().getPath() + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + str;
        FileWriter fileWriter = null;
        try {
            File file = new File(str4);
            File parentFile = file.getParentFile();
            // Missing parent folders are created first because FileWriter does not create
            // directories and would throw FileNotFoundException, an IOException, instead.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            fileWriter = new FileWriter(file, z);
            if (z) {
                str2 = str2 + str3;
            }
            fileWriter.write(str2);
            // Logs the full path and the exact text written, suffix included, through
            // AppLogger.info.
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
            // The finally block still runs after this return and closes the writer, which is what
            // pushes the buffered text to disk.
            return true;
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012798L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * Queries the MediaStore Files table with a decoded selection and str as its only argument,
     * and returns the item URI of the first match; with no match it inserts a new row and returns
     * the URI from insert. The volume name given to getContentUri is chosen by SDK level, split at
     * API 29 (Android 10). Any exception is printed and gives null, and insert itself can also
     * return null; the cursor is closed in finally on every path.
     */
    public static Uri getOrCreateDocumentUri(Context context, String str) {
        Uri uri;
        long currentTimeMillis = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        if (Build.VERSION.SDK_INT >= 29) {
            uri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            uri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Cursor query = null;
        try {
            // An empty projection is passed, and only the first matching row is used when several
            // match.
            query = contentResolver.query(uri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{str}, null);
            if (query != null && query.moveToFirst()) {
                // The row id read from the decoded column is appended to the volume content URI to
                // form that item's own URI, so id 42 yields the volume URI followed by /42.
                long j = query.getLong(query.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return Build.VERSION.SDK_INT >= 29 ? MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), j) : MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
            }
            // Not found yet: create a new entry in the documents folder
            ContentValues contentValues = new ContentValues();
            // The new row stores str under one decoded column and a fixed decoded value under
            // another.
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The location is Environment.DIRECTORY_DOCUMENTS, a separator and a decoded folder;
            // the column key and folder are decoded separately in each SDK branch.
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // This call is inside the try, so a provider failure here is printed and turned into
            // null by the catch below.
            return contentResolver.insert(uri, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (query != null) {
                query.close();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012798L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Copies inputStream from its current position to end of stream into file, replacing any
     * existing file. The caller keeps ownership of inputStream and it is not closed here, which is
     * why copyFileToFile closes its own FileInputStream. Returns false on any IOException and true
     * otherwise.
     */
    public static boolean copyStreamToFile(InputStream inputStream, File file) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The old file is deleted so the copy starts fresh; the delete result is ignored and
            // FileOutputStream would truncate anyway.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[4096];
                while (true) {
                    // Reads at most 4096 bytes per pass; -1 marks end of stream.
                    int read = inputStream.read(bArr);
                    if (read < 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            } finally {
                // Flush and fsync run even when the copy loop throws, so bytes already written
                // reach storage before close; a sync failure is ignored so it cannot turn a
                // finished copy into false.
                fileOutputStream.flush();
                try {
                    fileOutputStream.getFD().sync();
                } catch (IOException unused) {
                }
                fileOutputStream.close();
            }
        } catch (IOException unused3) {
            // Also covers the FileOutputStream constructor failing, for example when the parent
            // folder is missing, since it is not created here.
            return false;
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012798L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }

    /**
     * Returns the byte size of a file, or the total of a directory's entries that pass
     * filenameFilter, and 0 for null or missing paths. The filter applies only to the top-level
     * listing: each accepted entry is measured with getSize, which passes a null filter and so
     * counts everything below it. Example: dir holds a.txt of 100 bytes and sub/b.log of 50 bytes;
     * a filter accepting only names ending in .txt rejects "sub" and gives 100, while a null
     * filter gives 150.
     */
    public static long calculateSize(File file, FilenameFilter filenameFilter) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = 0;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                j = file.length();
            } else {
                File[] listFiles = file.listFiles(filenameFilter);
                // listFiles returns null when the directory cannot be read, which leaves the size
                // at 0 rather than failing.
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        // Recursion runs through getSize back into this method, so its depth
                        // follows the directory tree.
                        j += getSize(file2);
                    }
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Thin wrapper over writeToExternalFile with the same arguments and result; writeTextFile and
     * appendExternalText both reach the file through here.
     */
    private static boolean writeExternalTextInternal(Context context, String str, String str2, boolean z, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean writeToExternalFile = writeToExternalFile(context, str, str2, z, str3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return writeToExternalFile;
    }

    /**
     * Returns the path of Environment.getExternalStorageDirectory, the same root the external-file
     * helpers put in front of their paths.
     */
    public static String getExternalStoragePath() {
        long currentTimeMillis = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Overwrites the external file named str with str2, passing append false and an empty suffix
     * through writeExternalTextInternal.
     */
    public static boolean writeTextFile(Context context, String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean writeExternalTextInternal = writeExternalTextInternal(context, str, str2, false, "");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return writeExternalTextInternal;
    }

    /**
     * Returns the text after the last '.', char code 46, so "a.b.Widget" gives "Widget". A name
     * with no dot gives "" rather than the name itself, and a trailing dot also gives "". str must
     * not be null.
     */
    public static String getClassName(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = str.lastIndexOf(46);
        if (lastIndexOf != -1) {
            String substring = str.substring(lastIndexOf + 1, str.length());
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012798L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return substring;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012798L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Gzip-compresses bArr in memory and returns the compressed bytes. The GZIP stream is closed
     * in finally before toByteArray is read, and that close writes the remaining deflate data and
     * the trailer, so reading the buffer earlier would give an incomplete stream. On an exception
     * the error is printed and whatever bytes were produced are returned.
     */
    public static byte[] gzipCompress(byte[] bArr) {
        long currentTimeMillis = System.currentTimeMillis();
        GZIPOutputStream gZIPOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(bArr);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gZIPOutputStream != null) {
                try {
                    gZIPOutputStream.close();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            }
        }
        // byteArrayOutputStream stays null only if its own construction failed, which is the one
        // case that returns null.
        byte[] byteArray = byteArrayOutputStream != null ? byteArrayOutputStream.toByteArray() : null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return byteArray;
    }

    /**
     * Writes bArr to path str after createFileAt(str, false) has deleted any existing file or its
     * decoded-suffix companion and created the parents and an empty file. Returns true only when
     * open, write, flush and close all complete; every exception type is printed and gives false.
     */
    public static boolean writeBytesToFile(byte[] bArr, String str) {
        boolean z;
        long currentTimeMillis = System.currentTimeMillis();
        z = false;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(createFileAt(str, false));
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
            fileOutputStream.close();
            z = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012797L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Reads one decoded column from the first row the provider returns for uri, or null when there
     * is no row. Nothing is caught here, so a provider exception propagates to the caller; the
     * cursor is closed in finally either way. readUriText and writeTextToUri call it only when
     * AppLogger logging is enabled.
     */
    private static String getDisplayName(Context context, Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        Cursor cursor = null;
        String string = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                string = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return string;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012798L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Formats epoch milliseconds j as the device's date format, a space, then its time format,
     * both taken from context so they follow the user's locale and 12/24-hour setting. Example: j
     * = 0 shows the Unix epoch converted to the device's time zone.
     */
    public static String formatDateTime(Context context, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(j);
        String str = dateFormat.format(date) + " " + timeFormat.format(date);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Extracts every entry of the zip file at str into directory str2, keeping each entry's
     * relative path and overwriting existing files. Entries with an empty name, with a name
     * containing a decoded substring, or whose canonical target falls outside str2 are skipped one
     * by one. Exceptions propagate to the caller.
     */
    public static void unzipFile(String str, String str2) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        ZipFile zipFile = new ZipFile(str);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry nextElement = entries.nextElement();
            String name = nextElement.getName();
            // Both checks run before any path is built, so a skipped entry creates nothing on
            // disk.
            if (!TextUtils.isEmpty(name) && !name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String str3 = str2 + File.separator + name;
                // With str2 "/data/out", an entry "../x" resolves to "/data/x", fails the
                // canonical check and is skipped.
                if (!isInsideDirectory(str2, str3)) {
                    continue;
                }
                // Directory entries only create folders; no content is read for them.
                if (nextElement.isDirectory()) {
                    File file = new File(str3);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    // The parent folder is cut at the last separator of the full target, so an
                    // entry "a/b/c.txt" whose folders were never listed as entries still gets
                    // "a/b" created first.
                    String substring = str3.substring(0, str3.lastIndexOf(File.separator));
                    File file2 = new File(substring);
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    // Writes to the same path as str3, rebuilt from str2 and name.
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(str2 + File.separator + name));
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(nextElement));
                    // Copies in 1024-byte chunks until read returns -1.
                    byte[] bArr = new byte[1024];
                    for (int read = bufferedInputStream.read(bArr); read != -1; read = bufferedInputStream.read(bArr)) {
                        bufferedOutputStream.write(bArr, 0, read);
                    }
                    bufferedOutputStream.close();
                }
            }
        }
        zipFile.close();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whether path, after canonicalization, lies strictly below directory base.
     * getCanonicalPath resolves "." and ".." segments and symbolic links and can throw
     * IOException. The separator added to the base stops a sibling sharing a prefix from passing:
     * base "/data/out" becomes "/data/out/", so "/data/out2/x" fails, "/data/out/x" passes, and
     * "/data/out" itself fails.
     */
    private static boolean isInsideDirectory(String base, String path) throws IOException {
        String basePath = new File(base + File.separator).getCanonicalPath();
        // getCanonicalPath drops the separator added above except for a root such as "/", so it is
        // re-added only when missing.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return new File(path).getCanonicalPath().startsWith(basePath);
    }

    /**
     * Returns whether str names an existing file or directory; any exception, such as the
     * NullPointerException new File throws for a null path, gives false.
     */
    public static boolean fileExists(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        try {
            z = new File(str).exists();
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012797L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * True when Environment.getExternalStorageState equals a decoded state name; calling equals on
     * the decoded value means a null state gives false rather than throwing.
     */
    public static boolean isExternalStorageMounted() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean equals = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012797L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * Turns bArr into text, gunzipping it first when it begins with the gzip magic bytes. Lines
     * are appended with no separator, so line breaks are lost: "a\nb" comes back as "ab". Any
     * exception is printed and the text gathered so far is returned. bArr needs at least two
     * bytes, because the header check runs outside the try.
     */
    public static String gunzipToString(byte[] bArr) {
        long currentTimeMillis = System.currentTimeMillis();
        // 8075 == 0x1F8B, the GZIP magic header
        boolean z = readUnsignedShort(new byte[]{bArr[0], bArr[1]}) == 8075;
        StringBuilder sb = new StringBuilder();
        try {
            InputStream inputStream = new ByteArrayInputStream(bArr);
            if (z) {
                inputStream = new GZIPInputStream(inputStream);
            }
            // Decodes with a charset named through StringDecoder, using a 1000-character reader
            // buffer.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            // Closing the GZIPInputStream also closes the ByteArrayInputStream it wraps.
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sb2 = sb.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    /**
     * Returns the absolute path for str inside the app-private directory that context.getDir opens
     * for a decoded name, mode 0 being Context.MODE_PRIVATE. A file already at that path is
     * deleted and recreated empty, so copyAssetToFile starts from a fresh file; a missing file is
     * not created here, as FileOutputStream creates it later. The chosen path is logged through
     * Log.i.
     */
    private static String createInternalFilePath(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String absolutePath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getAbsolutePath();
        File file = new File(absolutePath);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            // file now points at the target, so this same path is returned even if the
            // delete-and-recreate below throws.
            file = new File(absolutePath + File.separator + str);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String absolutePath2 = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + absolutePath2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return absolutePath2;
    }

    /**
     * Reads the whole text of the MediaStore entry for str, located or created through
     * getOrCreateDocumentUri, so reading a name that does not exist can leave a new empty entry
     * behind. Each line is followed by "\n", so any non-empty result ends with a newline. Returns
     * "" when no URI is available or reading fails; bytes decode with the platform default
     * charset.
     */
    private static String readUriText(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri orCreateDocumentUri = getOrCreateDocumentUri(context, str);
        if (orCreateDocumentUri == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012798L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // getDisplayName is queried only when logging is on, so the extra lookup costs nothing
        // otherwise.
        if (AppLogger.isLoggingEnabled()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context, orCreateDocumentUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + orCreateDocumentUri.toString());
        }
        InputStream openInputStream = null;
        try {
            openInputStream = context.getContentResolver().openInputStream(orCreateDocumentUri);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openInputStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                sb.append("\n");
            }
            return sb.toString();
        } catch (IOException e2) {
            e2.printStackTrace();
            return "";
        } finally {
            if (openInputStream != null) {
                try {
                    openInputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1716202012798L) {
                PrintStream printStream4 = System.out;
                printStream4.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the file at str as text, letting readTextWithBom pick the charset from any leading
     * byte order mark. A missing or unopenable file gives "" after printing the error.
     */
    public static String readTextFile(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        String str2;
        try {
            fileInputStream = new FileInputStream(str);
            str2 = readTextWithBom(fileInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            str2 = "";
        } finally {
            // readTextWithBom already closes its reader and with it this stream; closing a
            // FileInputStream a second time has no further effect.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716202012798L) {
            PrintStream printStream3 = System.out;
            printStream3.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * Pumps reader into writer through a 4096-char buffer until end of input and returns the
     * number of chars copied. Neither side is closed or flushed. The count is an int and wraps
     * past Integer.MAX_VALUE chars.
     */
    private static int copyChars(Reader reader, Writer writer) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        char[] cArr = new char[4096];
        int i = 0;
        while (true) {
            int read = reader.read(cArr);
            if (-1 == read) {
                break;
            }
            writer.write(cArr, 0, read);
            i += read;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Appends str2 to the file at path str by passing a Runnable to
     * TaskExecutor2.getInstance().runTask, so this method returns no status. The runnable calls
     * writeTextToFile in append mode, which only prints IOExceptions, so failures never reach the
     * caller. str and str2 are captured as final values at call time.
     */
    public static void writeTextFileAsync(final String str, final String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor2.getInstance().runTask(new Runnable() {
            @Override
            public void run() {
                // The runnable keeps its own timer, separate from the one around runTask.
                long currentTimeMillis2 = System.currentTimeMillis();
                writeTextToFile(str, str2, true);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716202012797L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the file at str with a decoded charset through readStreamText. Unlike readTextFile, a
     * null or empty path, a missing file and a read failure give null rather than "", so callers
     * can tell a missing file from an empty one.
     */
    public static String readTextFileOrNull(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        if (str == null || "".equals(str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012798L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        File file = new File(str);
        if (!file.exists()) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716202012798L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            fileInputStream = new FileInputStream(file);
            // The finally still closes the stream although readStreamText closes its reader first;
            // the second close has no further effect.
            return readStreamText(fileInputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1716202012798L) {
                PrintStream printStream5 = System.out;
                printStream5.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the raw resource with id i as trimmed text, taking at most 128 bytes from a single
     * read call, so longer content is cut off. A null context, an empty resource or any Throwable,
     * such as a missing resource id, gives null. Bytes decode with the platform default charset.
     */
    public static String readRawResourceText(Context context, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        if (context == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012798L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(i);
            if (inputStream != null) {
                byte[] bArr = new byte[128];
                int read = inputStream.read(bArr);
                if (read > 0) {
                    // trim removes leading and trailing whitespace, so a resource holding " 42\n"
                    // returns "42".
                    str = new String(bArr, 0, read).trim();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1716202012798L) {
            PrintStream printStream4 = System.out;
            printStream4.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Decodes the whole stream using the charset named str and returns it, or null on any
     * exception, including an unknown charset name. The reader is closed in finally, which also
     * closes the caller's inputStream.
     */
    public static String readStreamText(InputStream inputStream, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        InputStreamReader inputStreamReader = null;
        try {
            StringWriter stringWriter = new StringWriter();
            inputStreamReader = new InputStreamReader(inputStream, str);
            copyChars(inputStreamReader, stringWriter);
            return stringWriter.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1716202012798L) {
                PrintStream printStream3 = System.out;
                printStream3.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the external file that writeToExternalFile writes for name str and returns it as UTF-8
     * text, or "" when it is unreadable or reading fails. Missing parent folders are created even
     * on this read path. The content is logged through AppLogger.info along with the path.
     */
    public static String readExternalFileText(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        try {
            String str2 = Environment.getExternalStorageDirectory().getPath() + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + str;
            File file = new File(str2);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            // canRead is false for a file that does not exist, so a missing file gives "" here
            // without opening anything.
            if (!file.canRead()) {
                return "";
            }
            fileInputStream = new FileInputStream(file);
            // The buffer is sized to the file length at this moment and filled by a single read
            // call.
            byte[] bArr = new byte[(int) file.length()];
            fileInputStream.read(bArr);
            String str3 = new String(bArr, StandardCharsets.UTF_8);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3);
            return str3;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1716202012798L) {
                PrintStream printStream4 = System.out;
                printStream4.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Decoded once when the class loads; isNotEqualToStored compares against it.
     */
    private static String comparedValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * True when str differs from comparedValue, compared case-sensitively; str must not be null.
     */
    public static boolean isNotEqualToStored(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = !str.equals(comparedValue);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the text before the last '.', so "a.b.Widget" gives "a.b". A name with no dot gives
     * "". str must not be null.
     */
    public static String getPackageName(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = str.lastIndexOf(46);
        if (lastIndexOf != -1) {
            String substring = str.substring(0, lastIndexOf);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012798L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return substring;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012798L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Size in bytes of a file, or of everything below a directory; calculateSize with no filter.
     */
    public static long getSize(File file) {
        long currentTimeMillis = System.currentTimeMillis();
        long calculateSize = calculateSize(file, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return calculateSize;
    }

    /**
     * Synchronous counterpart of writeTextFileAsync: appends str2 to the file at str through
     * writeTextToFile and returns once the write finishes or fails.
     */
    public static void appendTextToFile(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        writeTextToFile(str, str2, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Strips the last '.' and everything after it: "photo.jpg" gives "photo", "a.tar.gz" gives
     * "a.tar", ".hidden" gives "". Strings with no dot, "" and null come back unchanged. The
     * search covers the whole string, so a dot in a folder name counts too: "dir.v2/readme" gives
     * "dir".
     */
    public static String removeExtension(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str != null && str.length() > 0) {
            int lastIndexOf = str.lastIndexOf(46);
            if (lastIndexOf > -1 && lastIndexOf < str.length()) {
                String substring = str.substring(0, lastIndexOf);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716202012798L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return substring;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012798L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the app's external files directory for type str, or the internal files directory
     * when getExternalFilesDir returns null, as it does when shared storage is unavailable. The
     * fallback ignores str, so callers get the internal root rather than a subfolder.
     */
    public static File getExternalFilesDirOrInternal(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        File externalFilesDir = context.getExternalFilesDir(str);
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return externalFilesDir;
    }

    /**
     * Writes str2 to the file at str, appending when z is true and replacing otherwise. Parent
     * folders and an empty file are created first. An IOException is printed and swallowed, so the
     * caller gets no signal of failure.
     */
    public static void writeTextToFile(String str, String str2, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            File file = new File(str);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                // mkdirs returns false when the folders already exist; the result is ignored and
                // FileWriter reports any real problem.
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter fileWriter = new FileWriter(str, z);
            fileWriter.write(str2);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1716202012798L) {
            PrintStream printStream3 = System.out;
            printStream3.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns total and available bytes of external storage, or null when its state differs from a
     * decoded state name or StatFs rejects the path. Block counts are held as long before
     * multiplying, so large volumes do not overflow int: 1,000,000 blocks of 4096 bytes give
     * 4,096,000,000.
     */
    public static StorageInfo getStorageInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            try {
                StatFs statFs = new StatFs(externalStorageDirectory.getPath());
                long blockCount = statFs.getBlockCount();
                long blockSize = statFs.getBlockSize();
                long availableBlocks = statFs.getAvailableBlocks();
                statFs.getFreeBlocks();
                StorageInfo storageInfo = new StorageInfo();
                storageInfo.totalBytes = blockCount * blockSize;
                storageInfo.availableBytes = availableBlocks * blockSize;
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716202012798L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return storageInfo;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012798L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Saves bitmap to path str in compressFormat at quality 100 and returns what Bitmap.compress
     * reports. A null or recycled bitmap returns false before any file is touched.
     * createFileAt(str, false) first removes an old file and creates parent folders. Lossless
     * formats such as PNG ignore the quality value.
     */
    public static boolean saveBitmap(Bitmap bitmap, String str, Bitmap.CompressFormat compressFormat) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bitmap == null || bitmap.isRecycled()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012797L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean z = false;
        try {
            createFileAt(str, false);
            OutputStream fileOutputStream = new FileOutputStream(str);
            z = bitmap.compress(compressFormat, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012797L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Creates directory str and any missing parents; the mkdirs result is not returned, so callers
     * cannot tell whether it worked.
     */
    public static void makeDirectories(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012797L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes directory str and everything below it, depth first, returning true only when the
     * directory itself is finally removed. It stops at the first child that fails to delete and
     * returns false, leaving the remaining entries in place. A missing path or a plain file gives
     * false.
     */
    public static boolean deleteDirectoryRecursively(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!str.endsWith(File.separator)) {
            str = str + File.separator;
        }
        File file = new File(str);
        if (file.exists() && file.isDirectory()) {
            // For an empty directory the loop body never runs and z stays true, so the directory
            // is deleted directly.
            File[] listFiles = file.listFiles();
            boolean z = true;
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isFile()) {
                    // Files go through deleteFile and directories recurse, so a failure at any
                    // depth flows back up as false and stops each enclosing loop.
                    z = deleteFile(listFiles[i].getAbsolutePath());
                } else {
                    z = deleteDirectoryRecursively(listFiles[i].getAbsolutePath());
                }
                if (!z) {
                    break;
                }
            }
            if (!z) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716202012798L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            boolean delete = file.delete();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716202012798L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return delete;
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716202012798L) {
            PrintStream printStream3 = System.out;
            printStream3.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Reads inputStream as text with a charset picked from its first bytes and returns every line
     * followed by "\n". The reader is closed in finally, which closes inputStream too. An
     * IOException is printed and the lines read so far are returned.
     */
    public static String readTextWithBom(InputStream inputStream) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = "";
        BufferedReader bufferedReader = null;
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            // Peek at the first bytes to detect a byte order mark
            bufferedInputStream.mark(4);
            byte[] bArr = new byte[3];
            // The mark set above lets reset rewind the three peeked bytes, so the reader sees the
            // stream from its first byte. For a stream shorter than three bytes the unread slots
            // stay 0 and the default branch is used; an empty stream gives "".
            bufferedInputStream.read(bArr);
            bufferedInputStream.reset();
            // -17, -69, -65 as signed bytes are 0xEF 0xBB 0xBF, the UTF-8 byte order mark; each
            // branch names its charset through StringDecoder.
            if (bArr[0] == -17 && bArr[1] == -69 && bArr[2] == -65) {
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (bArr[0] == -1 && bArr[1] == -2) {
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (bArr[0] == -2 && bArr[1] == -1) {
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (bArr[0] == -1 && bArr[1] == -1) {
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            String readLine = bufferedReader.readLine();
            while (readLine != null) {
                // Every line, the last included, gets "\n", so "a\r\nb" is returned as "a\nb\n".
                str = str + readLine + "\n";
                readLine = bufferedReader.readLine();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Deletes the file with a decoded name inside directory str if it is present; the delete
     * result is ignored.
     */
    public static void deleteMarkerFile(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012797L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies file str to path str2 byte for byte, creating the destination's parent folders and an
     * empty file first. A missing source returns without creating anything, and a failure to
     * create the destination prints and returns early. Errors during the copy itself are
     * swallowed, so a partial copy gives no signal.
     */
    public static void copyFile(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str);
        if (!file.exists()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012798L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File file2 = new File(str2);
        if (!file2.exists()) {
            file2.getParentFile().mkdirs();
            try {
                file2.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716202012798L) {
                    PrintStream printStream2 = System.out;
                    printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            fileOutputStream = new FileOutputStream(file2);
            byte[] bArr = new byte[4096];
            while (true) {
                int read = fileInputStream.read(bArr);
                // Stops on -1 at end of stream, and also on a 0 return.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
        } catch (Exception unused) {
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception unused2) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    // The output is flushed and closed even when the copy loop threw; close
                    // failures are ignored.
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception unused3) {
                }
            }
        }
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1716202012798L) {
            PrintStream printStream5 = System.out;
            printStream5.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a File for str, making sure it exists with its parent folders. With z false an
     * existing file is deleted and recreated empty; if none existed, a companion at str plus a
     * decoded suffix is deleted instead. With z true an existing file is kept as is. Creation
     * errors are only printed, so the returned File may not exist.
     */
    public static File createFileAt(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str);
        if (!z) {
            if (file.exists()) {
                file.delete();
            } else {
                File file2 = new File(str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (file2.exists()) {
                    file2.delete();
                }
            }
        }
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012797L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Writes str2 into the MediaStore entry for str, replacing its content when z is false or
     * appending it followed by suffix str3 when z is true. The two open modes are decoded strings
     * picked by z. Returns false when no URI or stream is available or an IOException occurs.
     */
    private static boolean writeTextToUri(Context context, String str, String str2, boolean z, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri orCreateDocumentUri = getOrCreateDocumentUri(context, str);
        if (orCreateDocumentUri == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012798L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (AppLogger.isLoggingEnabled()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context, orCreateDocumentUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + orCreateDocumentUri.toString());
        }
        OutputStream openOutputStream = null;
        FileChannel fileChannel = null;
        try {
            openOutputStream = !z ? context.getContentResolver().openOutputStream(orCreateDocumentUri, StringDecoder.decode(new byte[]{}, new byte[]{})) : context.getContentResolver().openOutputStream(orCreateDocumentUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The suffix is added after the open, so z decides both the open mode and whether str3
            // is written.
            if (z) {
                str2 = str2 + str3;
            }
            if (openOutputStream == null) {
                return false;
            }
            // The cast requires the provider to hand back a FileOutputStream; any other type
            // throws ClassCastException, which the IOException catch does not handle.
            fileChannel = ((FileOutputStream) openOutputStream).getChannel();
            if (!z) {
                // Truncation drops old bytes past the new end, so overwriting "hello world" with
                // "hi" leaves "hi" and not "hillo world".
                fileChannel.truncate(0L);
            }
            // Text is encoded with the platform default charset.
            fileChannel.write(ByteBuffer.wrap(str2.getBytes()));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing the FileOutputStream also closes its channel, so the channel close below has
            // no further effect.
            if (openOutputStream != null) {
                try {
                    openOutputStream.close();
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e7) {
                    e7.printStackTrace();
                }
            }
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1716202012798L) {
                PrintStream printStream4 = System.out;
                printStream4.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Byte counterpart of copyChars: copies inputStream to outputStream in 4096-byte chunks until
     * end of stream and returns the byte count, closing and flushing neither. The int count wraps
     * past Integer.MAX_VALUE bytes.
     */
    public static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] bArr = new byte[4096];
        int i = 0;
        while (true) {
            int read = inputStream.read(bArr);
            if (-1 == read) {
                break;
            }
            outputStream.write(bArr, 0, read);
            i += read;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns the text after the last '/', char code 47: "a/b/c.txt" gives "c.txt" and "dir/"
     * gives "". A path with no '/' gives "", not the path itself. Only '/' is recognized as a
     * separator.
     */
    public static String getFileName(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = str.lastIndexOf(47);
        if (lastIndexOf != -1) {
            String substring = str.substring(lastIndexOf + 1);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012798L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return substring;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012798L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the text before the last '/': "a/b/c.txt" gives "a/b", "/x" gives "" and "x" gives
     * "".
     */
    public static String getParentPath(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = str.lastIndexOf(47);
        if (lastIndexOf != -1) {
            String substring = str.substring(0, lastIndexOf);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012798L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return substring;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012798L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the text after the last '.': "photo.jpg" gives "jpg", "a.tar.gz" gives "gz". With no
     * dot, or a dot as the last char as in "name.", the input itself comes back, as do "" and
     * null, so an empty result never means "no extension".
     */
    public static String getFileExtension(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str != null && str.length() > 0) {
            int lastIndexOf = str.lastIndexOf(46);
            if (lastIndexOf > -1 && lastIndexOf < str.length() - 1) {
                String substring = str.substring(lastIndexOf + 1);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716202012798L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return substring;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012798L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Creates an empty file at str with its parent folders and returns createNewFile's result. An
     * existing file gives false unless z is true, in which case it is deleted first. A path ending
     * in the separator, and a parent folder that mkdirs cannot create, also give false. Each
     * outcome prints a decoded message, most of them including str.
     */
    public static boolean createNewFileWithParents(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str);
        if (file.exists()) {
            if (!z) {
                PrintStream printStream = System.out;
                printStream.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716202012797L) {
                    PrintStream printStream2 = System.out;
                    printStream2.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The delete result is not checked; if it fails, createNewFile below returns false
            // because the file is still there.
            file.delete();
        }
        // A trailing separator marks a directory path, which this method refuses to create as a
        // file.
        if (str.endsWith(File.separator)) {
            PrintStream printStream3 = System.out;
            printStream3.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716202012797L) {
                PrintStream printStream4 = System.out;
                printStream4.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (!file.getParentFile().exists()) {
            PrintStream printStream5 = System.out;
            printStream5.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                PrintStream printStream6 = System.out;
                printStream6.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1716202012797L) {
                    PrintStream printStream7 = System.out;
                    printStream7.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        boolean created;
        try {
            created = file.createNewFile();
            if (created) {
                PrintStream printStream8 = System.out;
                printStream8.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                PrintStream printStream9 = System.out;
                printStream9.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (IOException e) {
            e.printStackTrace();
            PrintStream printStream11 = System.out;
            printStream11.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1716202012797L) {
                PrintStream printStream12 = System.out;
                printStream12.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1716202012797L) {
            PrintStream printStream10 = System.out;
            printStream10.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return created;
    }

    /**
     * Returns absolute paths of the regular files directly inside directory str, skipping
     * subdirectories without descending into them. A missing path or a non-directory gives null
     * rather than an empty list; an exception while listing returns the paths collected so far.
     */
    public static ArrayList<String> listFilePaths(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            File file = new File(str);
            if (!file.exists() || !file.isDirectory()) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716202012798L) {
                    PrintStream printStream2 = System.out;
                    printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // listFiles returns null when the directory cannot be read; the loop then throws and
            // the catch leads to an empty list.
            File[] listFiles = file.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isFile()) {
                    arrayList.add(listFiles[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Copies asset str into the app's private files directory under the same name and returns that
     * path. openFileOutput with mode 0 replaces any earlier file and rejects a name containing a
     * path separator with IllegalArgumentException, which is not caught here. The path is returned
     * even when the copy failed.
     */
    public static String copyAssetToInternal(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = context.getAssets().open(str);
            fileOutputStream = context.openFileOutput(str, 0);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    fileOutputStream.close();
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
                // Flushes after every 1024-byte chunk.
                fileOutputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        // Built from getFilesDir and str, the directory openFileOutput writes into.
        String path2 = new File(context.getFilesDir(), str).getPath();
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716202012798L) {
            PrintStream printStream3 = System.out;
            printStream3.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path2;
    }

    /**
     * Deletes the file or empty directory at str and returns File.delete's result. Null, blank
     * after trimming and missing paths give false, and a directory that still holds entries is not
     * removed and gives false.
     */
    public static boolean deleteFile(String str) {
        boolean z;
        long currentTimeMillis = System.currentTimeMillis();
        if (str != null && !"".equals(str.trim())) {
            File file = new File(str);
            if (file.exists()) {
                z = file.delete();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716202012798L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return z;
            }
        }
        z = false;
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1716202012798L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Formats byte count j for display, dividing by the unit size and using one decoded pattern
     * per range. Thresholds are 1024, 1048576 (1024 squared) and 1073741824 (1024 cubed); below
     * 1024 the raw long is formatted. In the KB and MB ranges a second pattern is used once the
     * scaled value exceeds 100. Examples: 1536 gives 1.5 in the KB range with the smaller-value
     * pattern; 157286400 gives 150.0 in the MB range with the other one. Negative values fall into
     * the bytes branch.
     */
    public static String formatFileSize(long j) {
        String format;
        long currentTimeMillis = System.currentTimeMillis();
        if (j >= 1073741824) {
            format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Float.valueOf(((float) j) / 1.0737418E9f));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012798L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (j >= 1048576) {
            float f = ((float) j) / 1048576.0f;
            format = String.format(f > 100.0f ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), Float.valueOf(f));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716202012798L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (j >= 1024) {
            float f2 = ((float) j) / 1024.0f;
            format = String.format(f2 > 100.0f ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), Float.valueOf(f2));
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1716202012798L) {
                PrintStream printStream3 = System.out;
                printStream3.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Long.valueOf(j));
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1716202012798L) {
                PrintStream printStream4 = System.out;
                printStream4.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return format;
    }

    /**
     * Creates directory str if needed and an empty file with a decoded name inside it; creation
     * errors are printed and not returned.
     */
    public static void createNoMediaDirectory(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!file2.exists()) {
            try {
                file2.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012797L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends str2 followed by suffix str3 to the external file named str, through
     * writeExternalTextInternal with append true, and returns whether the write succeeded.
     */
    public static boolean appendExternalText(Context context, String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean writeExternalTextInternal = writeExternalTextInternal(context, str, str2, true, str3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return writeExternalTextInternal;
    }

    /**
     * Copies asset str to the private path chosen by createInternalFilePath and returns that path.
     * It is null only when the asset cannot be opened, since that step comes first; later copy
     * failures still return the path, which may then hold a partial file.
     */
    public static String copyAssetToFile(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        String str2 = null;
        try {
            inputStream = context.getAssets().open(str);
            str2 = createInternalFilePath(context, str);
            fileOutputStream = new FileOutputStream(new File(str2));
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    fileOutputStream.close();
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
                fileOutputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1716202012798L) {
            PrintStream printStream3 = System.out;
            printStream3.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * Opens asset str and closes it at once, checking only existence. A missing asset throws
     * inside the try, is printed and gives false. The decoded log line runs whatever the result.
     */
    public static boolean assetExists(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        try {
            AssetManager assets = context.getAssets();
            InputStream open = assets != null ? assets.open(str) : null;
            z = true;
            if (open != null) {
                try {
                    open.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Writes str2 to path str with the platform default charset, replacing existing content.
     * Parent folders are not created, so a missing folder makes the open fail; that and every
     * other exception are printed and swallowed.
     */
    public static void writeStringToFile(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(str);
            fileOutputStream.write(str2.getBytes());
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry to readExternalFileText, returning its text or "".
     */
    public static String readStoredFileText(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String readExternalFileText = readExternalFileText(context, str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readExternalFileText;
    }

    /**
     * Loads the icon of the APK archive at path str without installing it. Setting sourceDir and
     * publicSourceDir to the archive path lets loadIcon read the archive's own resources. Returns
     * null when the archive cannot be parsed or loading the icon runs out of memory.
     */
    public static Drawable loadApkIcon(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(str, 1);
        if (packageArchiveInfo != null) {
            ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
            applicationInfo.sourceDir = str;
            applicationInfo.publicSourceDir = str;
            try {
                Drawable loadIcon = applicationInfo.loadIcon(packageManager);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716202012798L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loadIcon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012798L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Combines bArr[0] and bArr[1] into a big-endian 16-bit value: {0x1F, 0x8B} gives 31 << 8 |
     * 139 = 8075. Only the second byte is masked to 0–255, so a first byte of 0x80 or more is
     * sign-extended and the result is negative, e.g. {-1, 0} gives -256. bArr needs at least two
     * bytes.
     */
    public static int readUnsignedShort(byte[] bArr) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = (bArr[0] << 8) | (bArr[1] & 255);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Copies file to file2 through copyStreamToFile and closes the source stream afterwards
     * whatever the outcome. A source that cannot be opened, or a failing close, gives false;
     * otherwise copyStreamToFile's result is returned.
     */
    public static boolean copyFileToFile(File file, File file2) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            boolean copied;
            try {
                copied = copyStreamToFile(fileInputStream, file2);
            } finally {
                fileInputStream.close();
            }
            z = copied;
        } catch (IOException unused3) {
        }
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1716202012798L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Plain holder filled by getStorageInfo; both fields are byte counts.
     */
    public static class StorageInfo {
        public long availableBytes;
        public long totalBytes;
    }

    /**
     * Reads the whole file at str into a byte array sized from its length, filled by a single read
     * call. A file that cannot be opened gives null. Only the FileInputStream is closed, which
     * releases the file; every exception type is printed.
     */
    public static byte[] readFileBytes(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] bArr = null;
        try {
            File file = new File(str);
            FileInputStream fileInputStream = new FileInputStream(file);
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(dataInputStream);
            bArr = new byte[(int) file.length()];
            bufferedInputStream.read(bArr);
            fileInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012798L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bArr;
    }

    /**
     * Separator placed between the external storage root, the decoded folder and the file name by
     * writeToExternalFile and readExternalFileText; decoded once when the class loads.
     */
    public static final String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
}
