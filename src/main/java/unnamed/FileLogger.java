/*
 * Appends text lines to a log file in a directory obtained from
 * FileUtils4.getExternalFilesDirOrInternal, doing the work on a background IO thread. The
 * constructor fixes the file name, using a default when none is given. Each appendLine call
 * schedules an independent task that resolves the Application, deletes the file once it exceeds
 * the size limit, and then appends the line. Writes are asynchronous, so appendLine returns before
 * the data reaches the file, and the task's result callbacks only measure time.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class FileLogger {

    private static final String TAG = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * 256 * 1024 * 1024 bytes is 268,435,456. The L on the last factor turns the product into a
     * long.
     */
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024L;

    private final String fileName;

    public FileLogger(@Nullable String fileName) {
        // A null or empty name falls back to a fixed default name.
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Static accessor for an instance's file name; the background task reads the name through it
     * using FileLogger.this.
     */
    public static String getFileName(FileLogger fileLogger) {
        long start = System.currentTimeMillis();
        String s29 = fileLogger.fileName;
        long diff29 = System.currentTimeMillis() - start;
        if (diff29 > 1716202012804L) {
            System.out.println(diff29 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return s29;
    }

    public void appendLine(final String content) {
        long start = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long start = System.currentTimeMillis();
                Application application = AppContextHolder.getApplication();
                // With no Application available, the line is dropped silently; nothing is written
                // or retried.
                if (application == null) {
                    long diff39 = System.currentTimeMillis() - start;
                    if (diff39 > 1716202012804L) {
                        System.out.println(diff39 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                File file = new File(FileUtils4.getExternalFilesDirOrInternal(application, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})), getFileName(FileLogger.this));
                // Size is checked before writing, so the file can grow past the limit by the
                // length of one line. A file of exactly 268,435,456 bytes is kept, because the
                // test is strictly greater than.
                long fileSize = FileUtils4.getSize(file);
                // 文件过大时先删除再写入
                if (file.exists()) {
                    if (fileSize > MAX_FILE_SIZE) {
                        FileUtils4.deleteFile(file.getPath());
                    }
                }
                // Passing true selects append mode, so after a delete the line starts a new file.
                // Each call writes content followed by one '\n'.
                FileIOUtils.writeFileFromString(file, content + '\n', true);
                long diff58 = System.currentTimeMillis() - start;
                if (diff58 > 1716202012804L) {
                    System.out.println(diff58 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long diff63 = end - start;
                if (diff63 > 1716202012804L) {
                    System.out.println(diff63 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long diff71 = end - start;
                if (diff71 > 1716202012804L) {
                    System.out.println(diff71 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long diff79 = end - start;
                if (diff79 > 1716202012804L) {
                    System.out.println(diff79 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long diff82 = System.currentTimeMillis() - start;
        if (diff82 > 1716202012804L) {
            System.out.println(diff82 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
