/*
 * Keeps ad strategy sections supplied with their strategy tables, taking them from the current
 * local record when it has them and otherwise handing the section to a loader.
 * loadStrategiesFromJson and processStrategies build a section list, fill in tables found through
 * findStrategyTables, give the list to the caller's callback at once, and then pass sections still
 * lacking tables to fetchMissingStrategies. For each such section the loader's storeValue gets a
 * callback. On success, applyDownloadedStrategy reads the cached file named after the section
 * title, parses it as an AdAutoStrategy protobuf, converts it and saves it to the local record.
 * When the file yields no tables, the name goes to the loader's putValue instead. The loader must
 * be set through setFallbackLoader before any of this runs.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Process-wide singleton: the only constructor is private, so instances come from getInstance.
 */
public class AdStrategyCache {
    private final Context context;
    /**
     * Name of the folder, under the base directory, that holds every strategy file resolved by
     * getCacheFile.
     */
    private static final String strategyDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed as the subfolder argument when resolving the base directory; it is always null here.
     */
    private static final String cacheSubDir = null;
    /**
     * Created lazily by getInstance with the application context.
     */
    private static AdStrategyCache instance;
    /**
     * Dereferenced on every fetch and on the empty-file path of applyDownloadedStrategy, so it
     * must be set through setFallbackLoader first or those calls throw NullPointerException.
     */
    private StrategyController fallbackLoader;

    /**
     * The context is used only to locate the base directory in getCacheFile.
     */
    private AdStrategyCache(Context context) {
        this.context = context;
    }

    /**
     * 把待加载的策略项加入结果列表，已带策略表的跳过，其余通过加载器获取策略，成功后应用到本地记录
     */
    private void fetchMissingStrategies(List<Document.Section> adStrategyModelList,
                                        List<Document.Section> result) {
        // Most methods time themselves this way and print the elapsed milliseconds only when they
        // exceed the same fixed threshold; the prints never affect results.
        long startTime = System.currentTimeMillis();
        // With nothing pending there is no latch and no loader call; the caller already has its
        // list.
        if (result.size() == 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012307L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // One count per pending section, whether it needs a fetch or not, so the waiter below
        // reaches zero only after every section has been skipped or had a loader callback fire.
        // Example: three pending sections where one already has tables start at 3, drop to 2 at
        // once, and reach 0 after both callbacks.
        final CountDownLatch countDownLatch = new CountDownLatch(result.size());
        long onStartTime = System.currentTimeMillis();
        for (Document.Section model1 : result) {
            final String subtag = model1.getSubtitle();
            final String title = model1.getTitle();
            adStrategyModelList.add(model1);
            // A section whose own blocks are already non-empty, for example parsed from the JSON,
            // needs no fetch, so its count is released immediately.
            if (model1.getBlocks() != null && model1.getBlocks().size() > 0) {
                countDownLatch.countDown();
                continue;
            }
            // Title and subtitle are captured as finals so the callback can still use them after
            // the loop has moved on; the title doubles as the cache file name.
            fallbackLoader.storeValue(title, subtag, new StrategyLoadCallback() {
                // Releases the latch before applying, so the waiter can finish while the file is
                // still being parsed and saved; the result string is unused because the file is
                // looked up by title.
                public void handleSuccess(String result) {
                    long startTime = System.currentTimeMillis();
                    countDownLatch.countDown();
                    applyDownloadedStrategy(title, subtag);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716202012307L) {
                        System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                }

                @Override
                public void handleFailure(String result) {
                    // A failed load still counts down, so one failure cannot hold the waiter for
                    // the full timeout; nothing is applied or retried.
                    long startTime = System.currentTimeMillis();
                    countDownLatch.countDown();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716202012307L) {
                        System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long startTime = System.currentTimeMillis();
                    handleSuccess((String) o);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716202012307L) {
                        System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

            });

        }
        // The wait runs on a task given to ThreadUtils2, so this method returns without blocking;
        // the wait only feeds a debug log and never changes the sections or the callback.
        ThreadUtils2.execute(() -> {
            long taskStartTime = System.currentTimeMillis();
            try {
                // Gives up after 30 seconds; b is false when some callbacks had not fired by then,
                // and getCount in the log shows how many.
                boolean b = countDownLatch.await(30, TimeUnit.SECONDS);
                String reason = b ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                // Measured from just before the loader calls began, so it covers the whole batch
                // of fetches rather than only the wait.
                long res = System.currentTimeMillis() - onStartTime;
                AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + countDownLatch.getCount() + StringDecoder.decode(new byte[]{}
                        , new byte[]{}) + res + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
            }
            long endTime = System.currentTimeMillis();
            if (endTime - taskStartTime > 1716202012307L) {
                System.out.println(endTime-taskStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012307L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /**
     * Finds the tables for a section by matching the given name against the record's section
     * titles, searching sections before appendices and stopping at the first match. Returns null
     * when the record is null or nothing matches. Otherwise it returns the matched section's
     * blocks as stored, which may themselves be null or empty. The name must be non-null because
     * equals is called on it.
     */
    private ArrayList<Document.Block> findStrategyTables(Document currentRecord, String subtag) {
        long startTime = System.currentTimeMillis();
        if (currentRecord == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012307L) {
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        if (currentRecord.getSections() != null && currentRecord.getSections().size() > 0) {
            for (Document.Section temp : currentRecord.getSections()) {
                if (subtag.equals(temp.getTitle())) {
                    ArrayList<Document.Block> blocks = temp.getBlocks();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716202012307L) {
                        System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return blocks;
                }
            }
        }

        // Appendices are searched only when no section title matched, so a name present in both
        // resolves to the section.
        if (currentRecord.getAppendices() != null && currentRecord.getAppendices().size() > 0) {
            for (Document.Section temp : currentRecord.getAppendices()) {
                if (subtag.equals(temp.getTitle())) {
                    ArrayList<Document.Block> blocks = temp.getBlocks();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716202012307L) {
                        System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return blocks;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012307L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * Creates the instance on first use and returns that same object on every later call.
     */
    public static AdStrategyCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyCache(AppInitializer.getApplication());
        }
        AdStrategyCache temp = instance;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012307L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    /**
     * 解析JSON中的策略项，并从本地记录中补齐策略表，缺失的再去加载
     */
    @WorkerThread
    public void loadStrategiesFromJson(JSONArray array, final ResultCallback2<List<Document.Section>> resultCallback) {
        // Null or empty input reports null to the callback, whereas processStrategies reports an
        // empty list in the same case, so callers must handle both.
        long startTime = System.currentTimeMillis();
        if (array == null || array.length() == 0) {
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012307L) {
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        List<Document.Section> loadItemList = new ArrayList<>();
        List<Document.Section> adStrategyModelList = new ArrayList<>();
        // Read once, so every item in this pass is matched against the same record.
        Document currentRecord = PositionCacheStore.getCurrentRecord();
        int index1 = 0;
        while (index1 < array.length()) {
            // Each element must be a JSON object, because a non-object gives null here and
            // toString then throws.
            JSONObject tempJson = array.optJSONObject(index1);
            // fastjson maps the object's fields onto a new Section.
            Document.Section item = JSON.parseObject(tempJson.toString(), Document.Section.class);
            ArrayList<Document.Block> blocks = findStrategyTables(currentRecord, item.getTitle());
            // Tables from the record replace whatever the parsed item held. With none found, the
            // item still goes into the result list and is also queued for fetching.
            if (blocks != null && blocks.size() > 0) {
                item.setBlocks(blocks);
                adStrategyModelList.add(item);
            } else {
                // The two log lines tell null apart from an empty list. Null means no match or a
                // match whose blocks are null.
                if (blocks == null) {
                    AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})  + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                loadItemList.add(item);
                adStrategyModelList.add(item);
            }
            index1 = index1 + 1;
        }

        // The callback receives the list before any fetch starts, so queued items reach the caller
        // without tables; fetched strategies land in the local record, not in these objects.
        resultCallback.onResult(adStrategyModelList);

        // Example: [A, B, C] where only A has tables in the record gives the caller [A, B, C] and
        // queues [B, C] for fetching.
        if (loadItemList.size() > 0) {
            fetchMissingStrategies(adStrategyModelList, loadItemList);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012307L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /**
     * Reads the whole file as one serialized AdAutoStrategy protobuf message; a missing file or
     * malformed bytes throw an exception.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        long startTime = System.currentTimeMillis();
        FileInputStream fis = new FileInputStream(file);
        AdAutoStrategyProto.AdAutoStrategy temp = AdAutoStrategyProto.AdAutoStrategy.parseFrom(fis);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012307L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    /**
     * Resolves the name inside the strategy folder, creating the folder if needed, and returns the
     * file only when it exists and can be read, else null.
     */
    public File getReadableFile(String filename) {
        long startTime = System.currentTimeMillis();
        File file = getCacheFile(filename);
        if (file.exists() && file.canRead()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012307L) {
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return file;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012307L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * Replaces the loader used by later fetches; sections already handed to an earlier loader keep
     * their existing callbacks.
     */
    public void setFallbackLoader(StrategyController loader) {
        long startTime = System.currentTimeMillis();
        this.fallbackLoader = loader;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012307L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Same existence and readability check as getReadableFile, then a protobuf parse. Null means
     * no usable file, while an exception means the file was present but could not be read or
     * parsed.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategyByName(String filename) throws Exception {
        long startTime = System.currentTimeMillis();
        File file = getCacheFile(filename);
        if (!file.exists() || !file.canRead()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012307L) {
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        AdAutoStrategyProto.AdAutoStrategy temp = parseStrategyFile(file);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012307L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }
    /**
     * 根据本地记录为策略列表补齐策略表，缺失的再去加载
     */
    @WorkerThread
    public void processStrategies(ArrayList<Document.Section> adStrategyModelList, final ResultCallback2<List<Document.Section>> resultCallback) {
        // Same flow as loadStrategiesFromJson but over sections that already exist, which are
        // updated in place. setBlocks changes the caller's own objects, and the list given to the
        // callback holds those same objects in the same order.
        long startTime = System.currentTimeMillis();
        if (adStrategyModelList == null || adStrategyModelList.size() == 0) {
            if (resultCallback != null) {
                resultCallback.onResult(new ArrayList<>());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012307L) {
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        List<Document.Section> loadItemList = new ArrayList<>();
        List<Document.Section> result = new ArrayList<>();
        Document currentRecord = PositionCacheStore.getCurrentRecord();
        int Section1 = 0;
        while (Section1 < adStrategyModelList.size()) {
            Document.Section item = adStrategyModelList.get(Section1);
            ArrayList<Document.Block> blocks = findStrategyTables(currentRecord, item.getTitle());
            if (blocks != null && blocks.size() > 0) {
                item.setBlocks(blocks);
                result.add(item);
            } else {
                if (blocks == null) {
                    AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                loadItemList.add(item);
                result.add(item);
            }
            Section1 = Section1 + 1;
        }
        resultCallback.onResult(result);

        if (loadItemList.size() > 0) {
            fetchMissingStrategies(result, loadItemList);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012307L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /**
     * Builds baseDir/strategyDirName/filename, creating missing folders on each call. The returned
     * file may not exist yet and a failed mkdirs is not reported, so callers check existence
     * themselves, as getReadableFile and loadStrategyByName do.
     */
    public File getCacheFile(String filename) {
        long startTime = System.currentTimeMillis();
        File baseDir = FileUtils4.getExternalFilesDirOrInternal(context, cacheSubDir);
        File targetDir = new File(baseDir, strategyDirName);

        if (!targetDir.exists()) {
            targetDir.mkdirs(); // Ensure directory structure exists
        }

        File temp = new File(targetDir, filename);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012307L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    /**
     * Goes through PositionCacheStore.addCountRecord, while downloaded strategies go through
     * saveCountRecord in applyDownloadedStrategy.
     */
    public void saveStrategy(Document.Section item) {
        long startTime = System.currentTimeMillis();
        PositionCacheStore.addCountRecord(item);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012307L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns false for a null or missing file and when delete throws, which is logged as a
     * warning; otherwise it returns what File.delete reports.
     */
    public boolean deleteFile(File file) {
        long startTime = System.currentTimeMillis();
        if (file != null && file.exists()) {
            try {
                boolean temp = file.delete();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012307L) {
                    System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return temp;
            } catch (Exception e2) {
                AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012307L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return false;
    }

    /**
     * Called with the section title as the file name. Parse errors are printed and then treated
     * the same as a missing file.
     */
    public void applyDownloadedStrategy(String filename, String subtag) {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy v2Config = null;
        try {
            v2Config = loadStrategyByName(filename);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // A missing file, a parse failure or an empty table list all take this path, which hands
        // the name and subtitle to the loader's putValue and saves nothing.
        if (v2Config == null || v2Config.getAdAutoStrategyTablesList() == null || v2Config.getAdAutoStrategyTablesList().size() <= 0) {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + filename);
            fallbackLoader.putValue(filename, subtag);
        } else {
            // 1. 转换
            Document.Section item = AutoStrategyParser.parseV2Strategy(v2Config);
            // The converted section takes the subtitle passed in, so the saved record keeps the
            // subtitle the fetch was made under.
            item.setSubtitle(subtag);
            // 把策略存入本地
            PositionCacheStore.saveCountRecord(item);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012307L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
