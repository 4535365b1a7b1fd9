/*
 * Stores playback position per drama for the video player. recordProgress writes an entry keyed by
 * the current drama's id into an in-memory LRU cache, then queues the whole cache to be written to
 * MMKV as JSON. getSavedProgress reads that entry back. The cache is filled from MMKV once, when
 * the singleton is built. Reads and writes both act on whatever drama was last passed to
 * setCurrentDrama, so it must be set before playback.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.UserGroupTestManager;
import com.tencent.mmkv.MMKV;

import java.util.Map;

import xyz.doikki.videoplayer.player.ProgressManager;

/**
 * 自定义：剧集进度管理器
 */
public class DramaProgressManager extends ProgressManager {

    /**
     * Used both to open the MMKV store and as the one key inside it that holds the whole progress
     * map as a single JSON string.
     */
    private static final String progressStoreKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 单例实例
    private static volatile DramaProgressManager instance;

    /**
     * Holds at most 100 dramas; a 101st entry evicts the least recently used one. Saves write the
     * snapshot, so the evicted entry also disappears from storage on the next save.
     */
    private final LruCache<String, String> progressCache = new LruCache<>(100);
    // 当前剧集
    private DramaItem currentDrama;

    /**
     * 私有构造函数（单例模式）
     */
    private DramaProgressManager() {
        // 通过执行器加载缓存
        TaskExecutor.getInstance().execute(() -> loadProgressCache());
    }

    // 从 mmkv 中加载进度缓存
    private void loadProgressCache() {
        MMKV store = MmkvProvider.getInstance().openStore(progressStoreKey);
        String progressStr = store.decodeString(progressStoreKey);
        if (!TextUtils.isEmpty(progressStr)) {
            // Null values are skipped. Until this load has run on the executor, lookups find
            // nothing and getSavedProgress returns 0.
            Map<String, String> map = JSON.parseObject(progressStr, Map.class);
            if (map != null) {
                for (String key : map.keySet()) {
                    String value = map.get(key);
                    if (value != null) {
                        progressCache.put(key, value);
                    }
                }
            }
        }
    }

    // 保存进度映射表
    private void saveProgressCache() {
        MMKV store = MmkvProvider.getInstance().openStore(progressStoreKey);
        // Writes the full map every time, not just the changed entry.
        store.encode(progressStoreKey, JSON.toJSONString(progressCache.snapshot()));
    }

    /**
     * 获取单例实例
     */
    public static DramaProgressManager getInstance() {
        // Double-checked locking on the volatile field builds one instance, so the initial load is
        // queued once.
        if (instance == null) {
            synchronized (DramaProgressManager.class) {
                if (instance == null) {
                    instance = new DramaProgressManager();
                }
            }
        }
        return instance;
    }

    // 进度改由 recordProgress 记录
    @Override
    public void saveProgress(String url, long progress) {
    }

    /**
     * The url argument is ignored. The result is 0 when there is no current drama, no entry, a
     * total-count mismatch or an entry that can't be parsed.
     */
    @Override
    public long getSavedProgress(String url) {
        // 满足该条件时不恢复进度
        if (UserGroupTestManager.Companion.getInstance().hasSessionToken()) {
            return 0;
        }
        long progress = 0;
        // 记录为“总集数 + 分隔符 + 进度”，总集数一致时才使用记录的进度
        if (currentDrama != null) {
            String tmpCount = progressCache.get(currentDrama.getDramaId());
            if (tmpCount != null) {
                try {
                    String[] numArr = tmpCount.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Example: an entry recorded when the drama had 80 episodes begins with 80. If
                    // getTotalCount() now returns 81, the entry is ignored and playback starts at
                    // 0. A missing or non-numeric second part throws, the exception is swallowed,
                    // and the result is also 0.
                    if (numArr[0].equals(String.valueOf(currentDrama.getTotalCount()))) {
                        progress = Long.parseLong(numArr[1]);
                    }
                } catch (Exception e) {
                }
            }
        }
        return progress;
    }

    /**
     * 记录当前视频的播放进度
     *
     * @param progress 进度，传入负数表示清除该视频的进度
     */
    public void recordProgress(long progress) {
        // 满足该条件时不记录进度
        if (UserGroupTestManager.Companion.getInstance().hasSessionToken()) {
            return;
        }
        // With no current drama nothing is changed, but the save below is still queued.
        if (currentDrama != null) {
            if (progress < 0) {
                progressCache.remove(currentDrama.getDramaId());
            } else {
                // The total count is stored next to the position so that getSavedProgress can
                // reject the position once the episode count changes.
                progressCache.put(currentDrama.getDramaId(), currentDrama.getTotalCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + progress);
            }
        }
        // 通过执行器保存缓存
        TaskExecutor.getInstance().execute(() -> saveProgressCache());
    }

    /**
     * 设置当前剧集
     */
    public void setCurrentDrama(DramaItem drama) {
        this.currentDrama = drama;
    }

}
