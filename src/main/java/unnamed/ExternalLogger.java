/*
 * Writes debug log entries as files on external storage. logMessage and logIfSevere drop messages
 * whose extracted tag is in a fixed ignore set, check DebugConfig, format the content, and pass it
 * through logRecord or logEvent to writeLogAsync. On a pool thread, that method builds a name from
 * type and tag and prepares a per-day directory. The directory step first prunes the log root to
 * its three most recently modified entries. The name is then cleaned with a regex and the content
 * written to a file there. A holder class supplies the single instance.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 外部日志记录器
 * 负责将日志写入外部存储中的文件
 */
public class ExternalLogger {

    // 达到该值才记录的阈值
    public static final int priorityThreshold = 500;

    // 需要忽略的日志标签集合
    private static final Set<String> ignoredTags = new HashSet<>();

    static {
        // A message whose extracted tag equals one of these three entries is dropped before any
        // formatting or debug check.
        ignoredTags.add(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        ignoredTags.add(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        ignoredTags.add(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * 准备日志目录
     */
    public static String prepareLogDir(ExternalLogger logger, String date) {
        // Static bridge so the anonymous Runnable in writeLogAsync can call the private method.
        return logger.createLogDir(date);
    }

    /**
     * 创建日志目录
     * 同时清理旧目录，只保留最近修改的 3 个
     */
    private String createLogDir(String date) {
        // 日志根目录路径
        String baseDir = String.format(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                Environment.getExternalStorageDirectory()
        );

        // The mkdirs result is not checked. If the root still cannot be listed, listFiles returns
        // null and the method returns null, which makes writeLogAsync skip the write.
        File logRoot = new File(baseDir);
        if (!logRoot.exists()) {
            logRoot.mkdirs();
        }

        File[] subDirs = logRoot.listFiles();
        if (subDirs == null) return null;

        // 按修改时间排序
        Arrays.sort(subDirs, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // Compares by the sign of the long difference instead of casting it to int. A gap
                // of 4294967296 ms would cast to 0 and wrongly tie.
                long diff = o1.lastModified() - o2.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                }
                return -1;
            }
        });

        // 删除最老的条目，保留最近的 3 个
        if (subDirs.length > 3) {
            // The array is sorted oldest first, so with 5 entries indices 0 and 1 go and the 3
            // newest stay. Pruning runs before today's directory is created, so a fourth entry can
            // exist until the next call.
            for (int i = 0; i < subDirs.length - 3; i++) {
                // listFiles returns files as well as directories, so any entry in the root may be
                // deleted here.
                FileUtils2.deleteRecursively(subDirs[i].getAbsolutePath());
            }
        }

        // 创建当天的日志目录
        File todayDir = new File(
                baseDir +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) +
                        date
        );
        // The path is returned whether or not mkdirs succeeds, so a failure shows up only when the
        // write is attempted.
        if (!todayDir.exists()) {
            if (!todayDir.mkdirs()) {
                return todayDir.getAbsolutePath();
            }
        }

        return todayDir.getAbsolutePath();
    }

    /**
     * 异步写入日志文件
     */
    private void writeLogAsync(final String type, final String tag, final String content) {
        // Each call creates a new cached thread pool, so writes run off the caller's thread and
        // two calls have no guaranteed order.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // 构建日志类型描述
                String logTypeDesc = buildLogName(ExternalLogger.this, type, tag);

                // 按当天日期准备日志目录
                String todayDate = DateUtils3.formatDateWithStyle(
                        ClockProvider.getInstance().now(),
                        DateStyle.YYYY_MM_DD
                );
                // The day folder uses ClockProvider's time, while the time-of-day part of the file
                // name below uses the system clock.
                String logDirPath = prepareLogDir(ExternalLogger.this, todayDate);

                // Null means the log root could not be listed; the entry is silently skipped.
                if (logDirPath != null) {
                    // 拼接日志名与当前时间
                    String logLine = String.format(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            logTypeDesc,
                            DateUtils3.formatDateWithStyle(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE)
                    );
                    // Sanitizing runs after name and time are joined, so characters from the tag
                    // and from the time string both pass through the regex.
                    logLine = ExternalLogger.sanitizeName(ExternalLogger.this, logLine);
                    String fullLogContent = String.format(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            logDirPath, logLine
                    );

                    FileUtils2.writeString(fullLogContent, content, false);
                }
            }
        });
    }

    /**
     * 构建日志类型名称
     * 若 tag 含起止标记，则只取标记之间的部分
     */
    private String appendExtracted(String type, String tag) {
        // If the tag holds both markers, the name starts 5 characters past the start marker's
        // index and ends at the end marker's first occurrence. Example: start marker at index 2
        // means the name begins at index 7. An end marker before that index makes substring throw
        // StringIndexOutOfBoundsException.
        int startIndex = tag.indexOf(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        // Falls back to the whole tag when either marker is missing.
        String extractedName = tag;
        if (startIndex != -1 && tag.indexOf(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        ) != -1) {
            extractedName = tag.substring(
                    startIndex + 5,
                    tag.indexOf(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    )
            );
        }

        String descMarker = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        return type + descMarker + extractedName;
    }

    /**
     * 从日志消息中提取 TAG，找不到标记时返回 null
     */
    private String extractTag(String message) {
        // Same shape as appendExtracted but with an offset of 6. It returns null instead of the
        // input when either marker is missing.
        int startIndex = message.indexOf(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        if (startIndex != -1 && message.indexOf(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        ) != -1) {
            return message.substring(
                    startIndex + 6,
                    message.indexOf(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    )
            );
        }

        // HashSet.contains accepts null, so a message without markers reaches the ignore check
        // without throwing.
        return null;
    }

    /**
     * 清理名称中的字符
     */
    public static String sanitizeName(ExternalLogger logger, String name) {
        return logger.replaceInvalidChars(name);
    }

    /**
     * 获取单例实例
     */
    public static ExternalLogger getInstance() {
        return LogInstanceHolder.getInstance();
    }

    /**
     * 构建日志名称
     */
    public static String buildLogName(ExternalLogger logger, String type, String tag) {
        return logger.appendExtracted(type, tag);
    }

    /**
     * 按正则替换名称中的字符
     */
    private String replaceInvalidChars(String name) {
        // replaceAll compiles the pattern on every call, so each file write pays that cost.
        return name.replaceAll(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
    }

    /**
     * 记录普通日志
     * 记录所有非忽略 TAG 的日志
     */
    public void logMessage(String tag, String title, JSONObject extra) {
        // A null tag throws at indexOf. The ignore check uses the extracted tag, but the formatted
        // content uses the full tag.
        String extractedTag = extractTag(tag);
        // 检查是否在忽略列表中
        if (ignoredTags.contains(extractedTag)) {
            return;
        }
        // Checked after the ignore filter; nothing is formatted or written while debug is off.
        if (DebugConfig.isEnabled()) {
            // extra.toString() requires a non-null extra.
            String formattedContent = String.format(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    tag, title, extra.toString()
            );
            logRecord(tag, formattedContent);
        }
    }

    /**
     * 仅在取得的值 >= 500 时记录日志
     */
    public void logIfSevere(String tag, String title, JSONObject extra) {
        String extractedTag = extractTag(tag);
        // 忽略特定 TAG
        if (ignoredTags.contains(extractedTag)) {
            return;
        }

        // optInt returns 0 when the key is absent or not coercible to a number, so such messages
        // fall below the threshold. Example: 500 is logged, while 499 and a missing value are not.
        int priority = extra.optInt(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        // 值 >= 500 才记录
        if (priority >= priorityThreshold && DebugConfig.isEnabled()) {
            String formattedContent = String.format(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    tag, title, priority
            );
            // The severe path goes through logEvent and the ordinary path through logRecord; the
            // two differ only in the type string handed to writeLogAsync.
            logEvent(tag, formattedContent);
        }
    }

    /**
     * 记录事件日志
     */
    public void logEvent(String tag, String content) {
        writeLogAsync(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                tag, content
        );
    }

    /**
     * 记录普通日志记录
     */
    public void logRecord(String tag, String content) {
        writeLogAsync(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                tag, content
        );
    }

    /**
     * 私有构造函数
     */
    private ExternalLogger() {
    }

    /**
     * 单例持有者（懒加载）
     */
    public static class LogInstanceHolder {
        /**
         * Created once, when the holder class is first initialized through getInstance.
         */
        private static final ExternalLogger instance = new ExternalLogger();

        private LogInstanceHolder() {
        }

        public static ExternalLogger getInstance() {
            return instance;
        }
    }

}
