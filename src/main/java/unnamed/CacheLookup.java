package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * 离线资源目录中的查找：地址的 host + path 对应目录下的同名文件
 */
public final class CacheLookup {

    private static final CacheLookup INSTANCE = new CacheLookup();

    private CacheLookup() {
    }

    public static CacheLookup getInstance() {
        return INSTANCE;
    }

    /** 离线目录中该地址的文件，没有时为 null */
    public File findCachedFile(File dir, String url) {
        if (dir == null || TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(dir, (uri.getHost() == null ? "" : uri.getHost()) + path);
        if (file.isFile()) {
            return file;
        }
        file = new File(dir, path);
        return file.isFile() ? file : null;
    }
}
