/*
 * Writes crash text to local files through a single shared instance. uploadLog passes the channel,
 * device model and caller values into CrashReportHelper.initCrashReport together with an extras
 * provider. On each crash callback, if DebugConfig reports debug mode on, the provider joins the
 * title, message and stack. On Android Q and above it writes them into Downloads through
 * MediaStore; on older versions it writes a timestamped file under external storage. Exceptions
 * from either write are caught and ignored, and the provider returns null extras.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

/**
 * 调试日志工具类
 * 负责处理应用程序的调试日志记录和文件存储
 */
public class DebugLogger {
    private static final int BUFFER_SIZE = 524288; // 512 * 1024

    /**
     * 单例实例持有者
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded. Class initialization runs only once, so
         * every getInstance call returns this same object.
         */
        private final static DebugLogger INSTANCE = new DebugLogger();

        private InstanceHolder() {
        }

        public static DebugLogger getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取DebugLogger实例
     *
     * @return DebugLogger实例
     */
    public static DebugLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 将日志内容写入外部存储
     *
     * @param crashLog 崩溃日志内容
     */
    public static void logToExternalStorage(DebugLogger instance, String crashLog) {
        // Static entry point that takes the instance explicitly. The crash provider calls it with
        // DebugLogger.this.
        instance.writeToExternalStorage(crashLog);
    }

    /**
     * 将日志写入Download目录
     *
     * @param crashLog 崩溃日志内容
     */
    public static void logToDownloads(DebugLogger instance, String crashLog) {

        instance.writeToDownloads(crashLog);
    }

    /**
     * 写入日志到外部存储
     *
     * @param crashLog 崩溃日志内容
     */
    private void writeToExternalStorage(String crashLog) {
        try {
            // Path is external storage root, then appFolder, then a decoded subfolder, then a
            // decoded prefix plus current millis plus a decoded suffix. The millis timestamp gives
            // each crash its own file, and two crashes in the same millisecond append to one file.
            String basePath = String.valueOf(Environment.getExternalStorageDirectory()) +
                    File.separator + PathConstants.appFolder +
                    File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

            File file = new File(basePath);
            // Creates the file and its missing parent folders. The stream opened next is in append
            // mode, so an existing file is extended, not replaced.
            FileUtils.createOrExistsFile(file);
            FileOutputStream fos = new FileOutputStream(file, true);
            // replaceAll treats the decoded pattern as a regular expression and replaces every
            // match with a newline before the text is written.
            writeLogContent(fos, crashLog.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // 忽略文件写入异常
        }
    }

    /**
     * 写入日志到Download目录 (Android Q+)
     *
     * @param crashLog 崩溃日志内容
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToDownloads(String crashLog) {
        // Path relative to Downloads, handed to MediaStore as the target folder.
        String folder = Environment.DIRECTORY_DOWNLOADS +
                File.separator + PathConstants.appFolder +
                File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

        String name = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            // The same generated name is passed as both of the first two arguments. A null Uri
            // means nothing was inserted, and nothing is written.
            Uri downloadUri = MediaStoreUris.insertDownload(name, name, folder, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (downloadUri != null) {
                ContentResolver resolver = AppContextHolder.getApplication().getContentResolver();
                OutputStream os = new BufferedOutputStream(resolver.openOutputStream(downloadUri));
                OutputStreamWriter osw = new OutputStreamWriter(os, StandardCharsets.UTF_8);

                try {
                    // Writes a decoded header, the date, a newline, then the log. Unlike
                    // writeToExternalStorage, the log text is not run through replaceAll.
                    osw.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    osw.write(new Date().toString());
                    osw.write("\n");
                    osw.write(crashLog);
                    osw.flush();
                } catch (IOException e1) {
                    // 忽略IO异常
                } finally {
                    try {
                        // Closing the writer also closes the buffered stream and the resolver
                        // stream underneath it.
                        osw.close();
                    } catch (IOException e) {
                        // 忽略关闭异常
                    }
                }
            }
        } catch (Exception e) {
            // 忽略其他异常
        }
    }

    /**
     * 将日志内容写入输出流
     *
     * @param out 输出流
     * @param crashLog 崩溃日志内容
     * @throws IOException IO异常
     */
    private void writeLogContent(OutputStream out, String crashLog) throws IOException {
        // A null log writes nothing, but the caller has already created the file, which stays
        // empty.
        if (crashLog == null) {
            return;
        }

        // The line separator is read from a decoded property name, with "\n" used when the
        // property is unset.
        String newLine = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (newLine == null) {
            newLine = "\n";
        }

        // The charset name is decoded. An unsupported name throws here, and writeToExternalStorage
        // catches it.
        final OutputStreamWriter writer = new OutputStreamWriter(out, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(newLine);
        writer.write(crashLog);
        // The writer buffers characters, so this flush must run before the caller closes the
        // underlying stream, or the text would not reach the file.
        writer.flush();
    }

    /**
     * 初始化崩溃上报，调试模式下把崩溃信息写入本地文件
     */
    public void uploadLog(String omega, final String aeiou, final String product) {
        Context context = AppContextHolder.getApplication();
        String channelId = ChannelManager.getChannel(AppContextHolder.getApplication());
        String model = Build.MODEL;
        // The debug flag is read once and given to the crash helper at setup. The provider below
        // re-reads DebugConfig on every crash, so a later change affects only the file writing.
        boolean debug = DebugConfig.isDebugEnabled();

        CrashReportHelper.initCrashReport(
                context,
                omega, 
                channelId,
                model,
                aeiou,
                product,
                debug,
                new CrashReportHelper.CrashExtrasProvider() {
                    @Override
                    public Map<String, String> getCrashExtras(int level, String title, String message, String stack) {
                        // 调试模式下保存日志到文件
                        if (DebugConfig.isDebugEnabled()) {
                            StringBuilder crashLog = new StringBuilder();
                            crashLog.append(title).append("\n");
                            crashLog.append(message).append("\n");
                            crashLog.append(stack).append("\n");

                            // Android Q and above write through MediaStore; older versions write
                            // directly to the external storage path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                logToDownloads(DebugLogger.this, crashLog.toString());
                            } else {
                                logToExternalStorage(DebugLogger.this, crashLog.toString());
                            }
                        }

                        // No extra fields are supplied for the report; this callback only writes
                        // the file.
                        return null;
                    }
                }
        );
    }
}
