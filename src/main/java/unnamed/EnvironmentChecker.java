package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

/**
 * 运行环境判断：设备标签（厂商）与各组已知标签的匹配、应用是否在前台、环境是否可疑
 * 各组已知标签为隐藏字符串
 */
public final class EnvironmentChecker {

    private EnvironmentChecker() {
    }

    /** 设备标签：厂商名（小写），没有时取品牌 */
    public static String resolveTag(Context context) {
        String tag = Build.MANUFACTURER;
        if (TextUtils.isEmpty(tag)) {
            tag = resolveFallbackTag();
        }
        return tag == null ? "" : tag.toLowerCase(Locale.ROOT);
    }

    /** 备用标签：品牌名（小写） */
    public static String resolveFallbackTag() {
        String brand = Build.BRAND;
        return brand == null ? "" : brand.toLowerCase(Locale.ROOT);
    }

    private static boolean matches(Context context, String... known) {
        String tag = resolveTag(context);
        String fallback = resolveFallbackTag();
        for (String k : known) {
            if (TextUtils.isEmpty(k)) {
                continue;
            }
            if (k.equalsIgnoreCase(tag) || k.equalsIgnoreCase(fallback)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesPrimaryTag(Context context) {
        return matches(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean matchesKnownTagsA(Context context) {
        return matches(context, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean matchesKnownTagsB(Context context) {
        return matches(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean matchesKnownTagsC(Context context) {
        return matches(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean matchesKnownTagsD(Context context) {
        return matches(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean matchesKnownTagsE(Context context) {
        return matches(context, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 本进程是否在前台 */
    public static boolean isAppOnTop(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** 调试器已连接，或系统为测试签名 */
    public static boolean isSuspicious(Context context) {
        if (Debug.isDebuggerConnected()) {
            return true;
        }
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }
}
