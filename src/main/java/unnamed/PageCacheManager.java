/*
 * Tracks background page downloads by URL and decides from file sizes whether a page already
 * counts as cached. preload registers a PageFetcher and runs it on a single-thread executor unless
 * loading is paused. cancelOnScroll pauses loading and cancels fetchers on one side of a page
 * position. resumeLoading lifts the pause and reschedules the uncached fetchers on the other side.
 * All of these calls share the entries map, and only cancel and cancelAll remove entries from it.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PageCacheManager {

    /**
     * The volatile field lets the double-checked locking in getInstance publish a fully built
     * object.
     */
    private static volatile PageCacheManager instance;

    /**
     * This is 3 MiB (3,145,728 bytes), the size a partial download must reach to count as cached.
     */
    public static final int MAX_CACHE_SIZE = 1024 * 1024 * 3;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + PageCacheManager.class.getSimpleName();

    /**
     * With one thread, fetchers run one at a time in the order they were scheduled.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Iteration follows insertion order. Preloading the same URL again replaces the fetcher but
     * keeps the key's original position.
     */
    private final LinkedHashMap<String, PageFetcher> entries = new LinkedHashMap<>();
    private final FileCache fileCache;
    private boolean enabled = true;

    private PageCacheManager(Context context) {
        this.fileCache = FileCacheFactory.create(context);
    }

    public static PageCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PageCacheManager.class) {
                if (instance == null) {
                    // The application context is stored, so the singleton keeps no reference to a
                    // shorter-lived context.
                    instance = new PageCacheManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * A complete file counts only at 1024 bytes or more. An 800-byte file is deleted and returns
     * false, so it will be fetched again. Without a complete file, a partial file counts once it
     * reaches MAX_CACHE_SIZE: a 2 MiB partial returns false and a 3 MiB partial returns true.
     */
    private boolean isCached(String url) {
        File file = fileCache.getCompleteFile(url);
        if (file != null && file.exists()) {
            if (file.length() >= 1024) {
                return true;
            } else {
                //太小删除重新下载
                file.delete();
                return false;
            }
        } else {
            File file2 = fileCache.getPartialFile(url);
            if (file2.exists()) {
                if (file2.length() < MAX_CACHE_SIZE) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }

        }
    }

    /**
     * Cancelled fetchers stay in the map so that resumeLoading can schedule them again. Going
     * forward from position 5 cancels pages 3 and 5 but keeps page 7; in reverse, it cancels page
     * 7 and keeps page 3.
     */
    public void cancelOnScroll(int position, boolean isReverseScroll) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReverseScroll;
        enabled = false;
        for (Map.Entry<String, PageFetcher> entry : entries.entrySet()) {
            PageFetcher fetcher = entry.getValue();
            if (isReverseScroll) {
                if (fetcher.pageNumber >= position) {
                    fetcher.cancel();
                }
            } else {
                if (fetcher.pageNumber <= position) {
                    fetcher.cancel();
                }
            }
        }
    }

    public void cancelAll() {
        Iterator<Map.Entry<String, PageFetcher>> iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PageFetcher> entry = iterator.next();
            PageFetcher fetcher = entry.getValue();
            fetcher.cancel();
            iterator.remove();
        }
    }

    /**
     * Any fetch in flight for the URL is cancelled but stays registered. The path comes from
     * fileCache whether or not the file counts as cached.
     */
    public String getCachedPath(String url) {
        PageFetcher fetcher = entries.get(url);
        if (fetcher != null) {
            fetcher.cancel();
        }
        if (isCached(url)) {
            return fileCache.resolveUrl(url);
        } else {
            return fileCache.resolveUrl(url);
        }
    }

    /**
     * These are strict comparisons, the opposite side from cancelOnScroll. Going forward from
     * position 5 reschedules only pages above 5 that are not yet cached.
     */
    public void resumeLoading(int position, boolean isReverseScroll) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReverseScroll;
        enabled = true;
        for (Map.Entry<String, PageFetcher> entry : entries.entrySet()) {
            PageFetcher fetcher = entry.getValue();
            if (isReverseScroll) {
                if ((fetcher.pageNumber < position) && !isCached(fetcher.resourceKey)) {
                    fetcher.schedule(executor);
                }
            } else {
                if ((fetcher.pageNumber > position) && !isCached(fetcher.resourceKey)) {
                    fetcher.schedule(executor);
                }
            }
        }
    }

    /**
     * While loading is paused the fetcher is only registered, and it waits until resumeLoading
     * schedules it.
     */
    public void preload(String url, int pageNumber) {
        if (isCached(url)) {
            return;
        } else {
            PageFetcher fetcher = new PageFetcher();
            fetcher.resourceKey = url;
            fetcher.pageNumber = pageNumber;
            fetcher.urlResolver = fileCache;
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + pageNumber;
            entries.put(url, fetcher);
            if (enabled) {
                fetcher.schedule(executor);
            }
        }
    }

    /**
     * Unlike getCachedPath, this also drops the entry, so resumeLoading will not restart it.
     */
    public void cancel(String url) {
        PageFetcher fetcher = entries.get(url);
        if (fetcher != null) {
            fetcher.cancel();
            entries.remove(url);
        }
    }

}
