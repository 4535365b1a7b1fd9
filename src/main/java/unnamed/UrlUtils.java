package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

/**
 * 资源地址的解析
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /** 按扩展名给出 MIME 类型，未知时为 "" */
    public static String getMimeType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = Uri.parse(url).getPath();
        String ext = MimeTypeMap.getFileExtensionFromUrl(path == null ? url : path);
        if (TextUtils.isEmpty(ext)) {
            return "";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return type == null ? "" : type;
    }
}
