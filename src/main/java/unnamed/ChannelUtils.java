/*
 * Reads channel metadata from the installed APK of the running app. Each public lookup first
 * resolves the APK path through getApkPath from ApplicationInfo.sourceDir, then passes that file
 * to ApkChannelParser, either for a ChannelInfo object or for a raw string map.
 * getChannelOrDefault and getChannel are built on getChannelInfo, and getMappedChannel is built on
 * getChannelMap. No state is kept in this class, so every call resolves the path and invokes the
 * parser again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * Holds only static helpers; the private constructor blocks instantiation.
 */
public final class ChannelUtils {
    private ChannelUtils() {
    }

    @Nullable
    public static ChannelInfo getChannelInfo(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        // TextUtils.isEmpty treats null and "" alike, so the parser is never handed a File built
        // from an empty or null path.
        if (TextUtils.isEmpty(apkPath)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202014863L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {
            ChannelInfo channelInfo = ApkChannelParser.readChannelInfo(new File(apkPath));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202014863L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return channelInfo;
        }
    }

    @Nullable
    private static String getApkPath(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202014864L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            } else {
                // sourceDir is the filesystem path of the app's base APK, which is the file the
                // parser reads channel data from.
                String sourceDir = applicationInfo.sourceDir;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202014864L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return sourceDir;
            }
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202014864L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    @Nullable
    public static Map<String, String> getChannelMap(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202014864L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {
            Map<String, String> channelMap = ApkChannelParser.readChannelMap(new File(apkPath));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202014864L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return channelMap;
        }
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultValue) {
        long startTime = System.currentTimeMillis();
        ChannelInfo channelInfo = getChannelInfo(context);
        if (channelInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202014863L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return defaultValue;
        } else {
            String channel = channelInfo.getChannel();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202014863L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return channel;
        }
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // Passing null as the default makes a missing channel come back as null.
        String channel = getChannelOrDefault(context, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202014863L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return channel;
    }

    @Nullable
    public static String getMappedChannel(@NonNull Context context, @NonNull String key) {
        long startTime = System.currentTimeMillis();
        Map<String, String> channelMap = getChannelMap(context);
        if (channelMap == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202014863L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {
            String value = channelMap.get(key);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202014863L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return value;
        }
    }
}
