package unnamed;

import android.app.Activity;

/**
 * 把一个现成的下载回调交给下载任务（每次下载都用它）
 */
public class DownloadCallbackWrapper extends BaseNotifierFactory {

    private final DownloadCallback callback;

    public DownloadCallbackWrapper(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public DownloadCallback createNotifier(CacheKey cacheKey, Activity activity) {
        return callback;
    }
}
