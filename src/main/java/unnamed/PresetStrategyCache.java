/*
 * Loads the preset ad strategy data that ships with the app and turns it into an
 * AdPositionConfig2. loadStrategies reads the raw bytes through readConfigBytes, trying app assets
 * first and then, in debug mode, the external cache directory. It parses those bytes with
 * parseStrategies and reports the outcome through reportLoadStatus. In debug mode it also hands
 * the result to a background task, which writes the items as JSON through CacheFiles or deletes
 * that file when there are none. The preset asset name and the cache file name are both prefixed
 * with the app version. Every method except the private constructor times itself and prints the
 * elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载打包集成的预置广告策略配置
 */
public class PresetStrategyCache {

    private static final boolean logEnabled = true;

    /**
     * 预置文件文件名
     */
    public static final String presetFileName = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
    /**
     * Tag used for every AppLogger call in this class.
     */
    private static final String logTag = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * 获取预置数据
     */
    @NonNull
    public AdPositionConfig2 loadStrategies(Context context) {
        final long methodStart = System.currentTimeMillis();
        AdPositionConfig2 positionConfig = new AdPositionConfig2();
        // The asset name is the app version followed by presetFileName, so a build looks only for
        // the preset file carrying its own version.
        byte[] bytes = readConfigBytes(AppInitializer.getAppVersion() + presetFileName);
        // True only when at least one byte was read; a missing source and an empty file both give
        // false.
        boolean enable = bytes != null && bytes.length > 0;
        List<AdPositionConfig2.PositionItem> data = enable ? parseStrategies(bytes) : null;
        positionConfig.items = data;
        // 只要预置内容不为空，则使用
        positionConfig.enabled = enable;
        // parseStrategies returns null both on a parse failure and on zero entries, so a non-null
        // list always holds at least one item.
        positionConfig.preload = data != null;
        // Three outcomes are possible. No bytes gives enabled=false, preload=false and a report of
        // (false, false). Bytes that fail to parse give enabled=true, items=null, preload=false
        // and a report of (true, false). Parsed bytes give all true and a report of (true, true).
        if (data == null) {
            if (!enable) {
                //无预置内容
                reportLoadStatus(false, false);
            } else {
                //解析错误
                reportLoadStatus(true, false);
            }
        } else {
            reportLoadStatus(true, true);
        }
        //仅调试模式写入缓存文件
        if (AppInitializer.isDebugMode()) {
            // Writing the cache file runs off the calling thread; the lambda captures
            // positionConfig, so it writes the items set above.
            ThreadUtils2.execute(() -> persistResult(positionConfig));
        }
        long methodCost = System.currentTimeMillis() - methodStart;
        // Elapsed time is printed only when it exceeds this constant threshold; this pattern
        // repeats in every method below.
        if (methodCost > 1716202012318L) {
            System.out.println(methodCost
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return positionConfig;
    }

    /**
     * 读取配置文件内容
     */
    private byte[] readConfigBytes(String fileName) {
        final long methodStart = System.currentTimeMillis();
        InputStream inputStream = null;
        try {
            // A missing asset throws IOException, which is swallowed; the stream stays null so the
            // debug fallback can try the external file.
            inputStream = Utils.getApp().getAssets().open(fileName);
        } catch (IOException e) {
        }
        //内部测试支持外部存储
        if (AppInitializer.isDebugMode() && inputStream == null) {
            try {
                // The fallback path is the external cache directory, then a separator string, then
                // the same versioned file name.
                String pathStr = AppInitializer.getApplication().getExternalCacheDir()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + fileName;
                AppLogger.info(logTag,
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + pathStr);
                inputStream = new FileInputStream(pathStr);
            } catch (FileNotFoundException e) {
                // A missing debug file only prints the stack trace, and the stream stays null.
                e.printStackTrace();
            }
        }
        // The whole stream is copied into an array; null comes back when neither source could be
        // opened.
        byte[] bytes = inputStream != null ? ConvertUtils.input2OutputStream(inputStream).toByteArray() : null;
        long methodCost = System.currentTimeMillis() - methodStart;
        if (methodCost > 1716202012318L) {
            System.out.println(methodCost
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return bytes;
    }

    /**
     * 将内容写入文件
     */
    private void persistResult(AdPositionConfig2 positionConfig) {
        final long methodStart = System.currentTimeMillis();
        persistStrategyList(positionConfig.items);
        long methodCost = System.currentTimeMillis() - methodStart;
        if (methodCost > 1716202012318L) {
            System.out.println(methodCost
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析数据
     */
    private List<AdPositionConfig2.PositionItem> parseStrategies(byte[] bytes) {
        final long methodStart = System.currentTimeMillis();
        List<AdPositionConfig2.PositionItem> items = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData strategyData = null;
        try {
            // Any parse exception is printed and strategyData stays null, so corrupt bytes are
            // handled the same way as empty data below.
            strategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning null rather than an empty list lets loadStrategies tell "parsed" apart from
        // "present but unusable".
        if (strategyData == null || strategyData.getDataCount() == 0) {
            //无配置数据
            long methodCost = System.currentTimeMillis() - methodStart;
            if (methodCost > 1716202012318L) {
                System.out.println(methodCost
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        //遍历配置
        for (int j = 0; j < strategyData.getDataCount(); j++) {
            AdPositionConfig2.PositionItem item = new AdPositionConfig2.PositionItem();
            AdPresetStrategyProto.PersetStrategy data = strategyData.getData(j);
            // The converted config can be null, which is why the type-name copy below is guarded.
            item.config = AdConfigParser.toPositionConfigBean(data.getAdConfig());
            item.sources = data.getAdPositionIdListList();
            // The per-item debug log is posted to ThreadUtils2 instead of being written inline.
            ThreadUtils2.execute(() -> {
                final long threadMethodStart = System.currentTimeMillis();
                AppLogger.debugLong(logTag,
                        IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}) + item);
                long threadMethodCost = System.currentTimeMillis() - threadMethodStart;
                if (threadMethodCost > 1716202012318L) {
                    System.out.println(threadMethodCost + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            });
            item.positionType = data.getAdPositionType();
            if (item.config != null) {
                // The position type name is attached only when conversion produced a config
                // object.
                item.config.setAdPositionTypeName(data.getAdPositionTypeName());
            }
            items.add(item);
        }
        long methodCost = System.currentTimeMillis() - methodStart;
        if (methodCost > 1716202012318L) {
            System.out.println(methodCost + IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));
        }
        return items;
    }

    @WorkerThread
    private void persistStrategyList(List<AdPositionConfig2.PositionItem> items) {
        final long methodStart = System.currentTimeMillis();
        // A non-empty list is written to the cache file. A null or empty list deletes the existing
        // file, so output from an earlier load is not left in place.
        if (items != null && items.size() > 0) {
            // The callback receives the target file after the write. It checks exists() because
            // the write's own result is not inspected.
            CacheFiles.saveCache(items, (ResultCallback2<File>) file -> {
                final long threadMethodStart = System.currentTimeMillis();
                if (!file.exists()) {
                    AppLogger.debugLong(logTag,
                            IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                } else {
                    AppLogger.debugLong(logTag,
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                            + file.getAbsoluteFile());
                }
                long threadMethodCost = System.currentTimeMillis() - threadMethodStart;
                if (threadMethodCost > 1716202012318L) {
                    System.out.println(threadMethodCost + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            });
        } else {
            CacheFiles.clearCache();
        }
        long methodCost = System.currentTimeMillis() - methodStart;
        if (methodCost > 1716202012318L) {
            System.out.println(methodCost
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Here, exist means bytes were found and success means they parsed into items. Success logs at
     * info level with no toast. Either failure logs a warning and, in debug mode only, shows a
     * long toast with the debug message.
     */
    public static void reportLoadStatus(boolean exist, boolean success) {
        final long methodStart = System.currentTimeMillis();
        boolean debugError = false;
        String msg, msgDebug = null;
        if (success) {
            // Despite its name, this flag is set only on success, and it selects the info log over
            // the warning.
            debugError = true;
            msg = IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{});
        } else if (exist) {
            msg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            msgDebug = IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{});
        } else {
            msg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            msgDebug = IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{});
        }
        // Every status message gets the same fixed prefix before it is logged.
        msg = IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}) + msg;
        if (debugError) {
            AppLogger.info(logTag, msg);
        } else {
            AppLogger.warn(logTag, msg);
        }
        // Only the two failure branches set msgDebug, so a toast never appears after a successful
        // load.
        if (AppInitializer.isDebugMode() && !TextUtils.isEmpty(msgDebug)) {
            ToastUtils.showLong(msgDebug);
        }
        long methodCost = System.currentTimeMillis() - methodStart;
        if (methodCost > 1716202012318L) {
            System.out.println(methodCost
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 缓存文件相关操作
     */
    public static final class CacheFiles {

        private static final String folderName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        /**
         * Computed once when the class is initialized, so the file name carries the app version of
         * that run.
         */
        public static final String cacheFileName = AppInitializer.getAppVersion() + IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{});

        private CacheFiles() {
        }

        /**
         * 子文件
         */
        private static File childFile(File parent, String child) {
            final long methodStart = System.currentTimeMillis();
            File file = new File(parent, child);
            long methodCost = System.currentTimeMillis() - methodStart;
            if (methodCost > 1716202012318L) {
                System.out.println(methodCost + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return file;
        }

        /**
         * 获取缓存目录
         */
        private static File getCacheDir() {
            final long methodStart = System.currentTimeMillis();
            // The cache file sits directly in the external cache directory with no subfolder.
            File parentDir = AppInitializer.getApplication().getExternalCacheDir();
            File cacheDir = parentDir;
            long methodCost = System.currentTimeMillis() - methodStart;
            if (methodCost > 1716202012318L) {
                System.out.println(methodCost + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return cacheDir;
        }

        /**
         * 缓存删除
         */
        private static void deleteCacheFile() {
            final long methodStart = System.currentTimeMillis();
            File file = childFile(getCacheDir(), cacheFileName);
            // The file is deleted only when it exists and is writable; the return value of delete
            // is ignored.
            if (file.exists() && file.canWrite()) {
                file.delete();
            }
            long methodCost = System.currentTimeMillis() - methodStart;
            if (methodCost > 1716202012318L) {
                System.out.println(methodCost + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * 创建缓存
         */
        private static void writeCacheFile(List<AdPositionConfig2.PositionItem> items, ResultCallback2<File> loadResult) {
            final long methodStart = System.currentTimeMillis();
            File dir = getCacheDir();
            // The directory is created first so that the file write has a parent to go into.
            if (!dir.exists()) dir.mkdirs();
            File file = childFile(dir, cacheFileName);
            // The items are serialized as JSON text and replace any earlier content of the file.
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(items));
            // The callback runs synchronously on the same thread, right after the write, whether
            // or not the write succeeded.
            loadResult.onResult(file);
            long methodCost = System.currentTimeMillis() - methodStart;
            if (methodCost > 1716202012318L) {
                System.out.println(methodCost + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        }

        public static void clearCache() {
            final long methodStart = System.currentTimeMillis();
            deleteCacheFile();
            long methodCost = System.currentTimeMillis() - methodStart;
            if (methodCost > 1716202012318L) {
                System.out.println(methodCost + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Accepts a raw List and passes it straight to writeCacheFile, which serializes whatever
         * elements it contains.
         */
        public static void saveCache(List items, ResultCallback2<File> loadResult) {
            final long methodStart = System.currentTimeMillis();
            writeCacheFile(items, loadResult);
            long methodCost = System.currentTimeMillis() - methodStart;
            if (methodCost > 1716202012318L) {
                System.out.println(methodCost + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        }

    }


}
