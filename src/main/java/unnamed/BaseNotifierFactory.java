package unnamed;

import android.app.Activity;

/**
 * 下载进度通知的工厂：为一次下载创建接收进度的通知
 */
public abstract class BaseNotifierFactory {

    public abstract DownloadCallback createNotifier(CacheKey cacheKey, Activity activity);
}
