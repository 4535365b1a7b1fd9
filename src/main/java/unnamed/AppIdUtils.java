package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 应用 id：清单 meta-data 中配置的值（键为隐藏字符串），没有配置时为 ""
 */
public final class AppIdUtils {

    private static final String META_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AppIdUtils() {
    }

    public static String getAppId(Application app) {
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null) {
                return "";
            }
            Object value = meta.get(META_KEY);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
