/*
 * Reads the app's version name from the PackageManager once, caches it, and splits it on a decoded
 * separator to get integer major, minor and patch segments. Each segment is cached in its own
 * static field. getFullVersion joins major and minor with a decoded separator and caches that
 * string. A value of -1, or null for strings, marks a value not yet computed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionInfo {
    /**
     * A value of -1 means not yet parsed. It stays -1 when the version name has too few segments,
     * so such calls split the name again each time.
     */
    private static int cachedMajor = -1;
    private static int cachedMinor = -1;
    private static int cachedPatch = -1;
    private static String cachedFullVersion;
    private static String cachedVersionName;

    /**
     * 从版本名提取次版本号（第 2 段）
     */
    private static int parseMinor(Context context) {
        if (cachedMinor == -1) {
            // Takes the second segment, so a name with segments A, B, C yields B. Integer.parseInt
            // throws NumberFormatException if that segment is not a plain integer.
            String[] parts = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (parts.length >= 2) {
                cachedMinor = Integer.parseInt(parts[1]);
            }
        }
        return cachedMinor;
    }

    /**
     * 从版本名提取修订号（第 3 段）
     */
    public static int getPatch(Context context) {
        if (cachedPatch == -1) {
            String[] parts = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The patch stays -1 for a two-segment name, so callers must handle -1 as well as a
            // real number.
            if (parts.length >= 3) {
                cachedPatch = Integer.parseInt(parts[2]);
            }
        }
        return cachedPatch;
    }

    /**
     * 从版本名提取主版本号（第 1 段）
     */
    private static int parseMajor(Context context) {
        if (cachedMajor == -1) {
            String[] parts = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Major is the first segment. It is parsed even from a name with no separator, which
            // gives a single segment.
            if (parts.length > 0) {
                cachedMajor = Integer.parseInt(parts[0]);
            }
        }
        return cachedMajor;
    }

    /**
     * 拼接主版本号与次版本号（忽略修订号）
     */
    public static String getFullVersion(Context context) {
        // Rebuilt when null or empty. If the name has only one segment, parseMinor returns -1, so
        // the result ends in -1.
        if (cachedFullVersion == null || cachedFullVersion.equals("")) {
            cachedFullVersion = parseMajor(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + parseMinor(context);
        }
        return cachedFullVersion;
    }

    /**
     * 从 PackageManager 获取版本名
     */
    public static String getVersionName(Context context) {
        // Caches only when the lookup succeeds. After an exception the field stays null, so the
        // next call asks the PackageManager again.
        if (cachedVersionName == null) {
            PackageManager pkgManager = context.getPackageManager();
            try {
                PackageInfo info = pkgManager.getPackageInfo(context.getPackageName(), 0);
                cachedVersionName = info.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns an empty string rather than null when no version name could be read.
        return cachedVersionName != null ? cachedVersionName : "";
    }
}
