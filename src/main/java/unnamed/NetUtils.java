package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络状态与请求头的辅助方法
 */
public final class NetUtils {

    private NetUtils() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 多值响应头合并为一个值（以 "," 连接） */
    public static Map<String, String> toHeaderMap(Map<String, List<String>> multimap) {
        Map<String, String> headers = new HashMap<>();
        if (multimap == null) {
            return headers;
        }
        for (Map.Entry<String, List<String>> e : multimap.entrySet()) {
            List<String> values = e.getValue();
            headers.put(e.getKey(), values == null ? "" : TextUtils.join(",", values));
        }
        return headers;
    }

    /** 页面地址的来源部分（scheme://host[:port]），用作资源请求的 Referer */
    public static String cleanUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return "";
        }
        String origin = uri.getScheme() + "://" + uri.getHost();
        if (uri.getPort() != -1) {
            origin += ":" + uri.getPort();
        }
        return origin;
    }
}
