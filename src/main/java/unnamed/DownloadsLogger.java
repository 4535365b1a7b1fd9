/*
 * Appends formatted log lines, each with a timestamp, level, tag and message, to a file under the
 * public Downloads folder, off the calling thread. writeLog checks DebugConfig and passes the line
 * to writeLogAsync, which queues the write on a lazily created single-thread executor. On API 29
 * and above the file is reached through a MediaStore Uri and rewritten by copying its old text and
 * then adding the new line. Below that, the line is appended directly, and the file is deleted
 * first once it exceeds MAX_FILE_SIZE. The file name includes the time the class was loaded, so
 * each process writes its own file.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadsLogger {

    // 日志文件名
    private static final String logFileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Relative location passed to MediaStore on API 29 and above; it ends in an extra subfolder
     * that the older branch's path does not include.
     */
    private static final String logDir = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants.FOLDER_NAME + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    // 默认日志文件存储大小：512MB
    public static final long MAX_FILE_SIZE = 512 * 1024 * 1024;
    // IO缓存
    private static final int BUFFER_SIZE = 512 * 1024;
    /**
     * Created on first use; with one worker thread, queued writes run one after another instead of
     * overlapping on the same file.
     */
    private static ExecutorService executor;

    /**
     * 输出log
     *
     * @param level 等级
     * @param tag   标签
     * @param msg   内容
     */
    private static void writeLogAsync(String level, String tag, String msg) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // A null Uri means this log line is silently dropped.
                Uri uri = MediaStoreUris.insertDownload(logFileName, logFileName, logDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (uri != null) {
                    ContentResolver contentResolver = AppContextHolder.getApplication().getContentResolver();
                    InputStreamReader isr = null;
                    OutputStreamWriter osw = null;
                    try {
                        InputStream inputStream = contentResolver.openInputStream(uri);
                        // available() serves as the size estimate: if it reports MAX_FILE_SIZE or
                        // more, isr stays null and the old contents are not copied back.
                        if (inputStream != null && inputStream.available() < MAX_FILE_SIZE) {
                            isr = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // If opening the output fails, osw stays null and nothing is written for
                        // this line.
                        BufferedOutputStream bout = new BufferedOutputStream(contentResolver.openOutputStream(uri));
                        osw = new OutputStreamWriter(bout, StandardCharsets.UTF_8);
                    } catch (Exception e) {
                    }
                    if (osw != null) {
                        String logStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), level, tag, msg);
                        try {
                            // Copies the previous text in chunks of BUFFER_SIZE chars (524,288)
                            // before writing logStr, so each call rewrites the whole file plus one
                            // line.
                            char[] cbuf = new char[BUFFER_SIZE];
                            int len;
                            if (isr != null) {
                                while ((len = isr.read(cbuf)) != -1) {
                                    osw.write(cbuf, 0, len);
                                }
                            }
                            osw.write(logStr);
                        } catch (IOException e) {
                        } finally {
                            // Closing the writer flushes the buffered stream; without it the new
                            // line could stay in the buffer and be lost.
                            if (osw != null) {
                                try {
                                    osw.close();
                                } catch (IOException e) {
                                }
                            }
                            if (isr != null) {
                                try {
                                    isr.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
            } else {
                // Below API 29 the file sits directly in FOLDER_NAME under the external Downloads
                // directory.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants.FOLDER_NAME + File.separator + logFileName);
                // 超过最大体积则删除日志文件
                if (file.exists() && getFileLength(file) > MAX_FILE_SIZE) {
                    FileUtils.delete(file);
                }
                String logStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        getTimestamp(),
                        level,
                        tag,
                        msg);
                FileIOUtils.writeFileFromString(file, logStr, true);
            }
        });
    }

    /**
     * 获取日志时间戳
     *
     * @return 时间戳
     */
    private static String getTimestamp() {
        long timestamp = System.currentTimeMillis();
        // A millisecond timestamp has 13 digits for current dates, so a shorter value is treated
        // as seconds and scaled: for example, 1234567890 becomes 1234567890000.
        if (String.valueOf(timestamp).length() < 13) {
            timestamp *= 1000;
        }
        // A new formatter is built on each call rather than shared, since SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(new Date(timestamp));
    }

    /**
     * 获取指定文件的长度（字节）
     *
     * @param file 文件对象
     * @return 文件长度，不是文件时返回 -1
     */
    private static long getFileLength(final File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }

    /**
     * 将运行日志输出到文件中
     *
     * @param tag TAG
     * @param msg 消息内容
     */
    public static void writeLog(String tag, String msg) {
        // When logging is disabled nothing is queued, and the executor is never created.
        if (DebugConfig.isLogEnabled()) {
            writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
        }
    }
}
