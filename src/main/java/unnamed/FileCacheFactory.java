package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 剧集视频缓存（应用缓存目录下的 video-cache）
 */
public final class FileCacheFactory {

    private static final String DIR_NAME = "video-cache";

    private FileCacheFactory() {
    }

    public static FileCache create(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new FileCache(dir);
    }

    /** 播放出错时删除该地址的缓存，下次重新下载 */
    public static void deleteCache(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        create(context).delete(url);
    }
}
