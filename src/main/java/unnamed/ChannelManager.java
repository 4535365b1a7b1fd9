/*
 * Works out the app's channel identifier and caches it in the static channel field. getChannel
 * first asks ChannelUtils. If that gives nothing, it scans the APK's zip entry names once for one
 * starting with a decoded prefix and takes the second piece of that name after splitting. A
 * non-numeric or empty result is replaced by a debug-only property or the default channel id.
 * Separately, saveChannelId and putChannelId store an int channel id in the default
 * SharedPreferences under a decoded key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 管理渠道号, 处理渠道
 */
public class ChannelManager {

    /**
     * 缓存的渠道号, 读取一次就不再去获取, 防止重复读取
     */
    public static String channel;
    /**
     * APK中渠道文件的条目名
     */
    private static String channelEntryName;
    /**
     * 渠道号的缓存key
     */
    private static final String channelPrefKey = StringDecoder.decode(new byte[]{},
    new byte[]{}
    );
    /**
     * 默认渠道ID
     */
    private static int defaultChannelId = AppConstants6.DEFAULT_CHANNEL_ID;

    /**
     * 保存渠道ID, -1 时保存默认渠道ID
     */
    public static void saveChannelId(Context context, int channelId) {
        // Example: saveChannelId(ctx, -1) stores defaultChannelId; any other value, including 0,
        // is stored as given.
        if (channelId == -1) {
            putChannelId(context, defaultChannelId);
        } else {
            putChannelId(context, channelId);
        }
    }

    /**
     * 获取渠道号
     */
    public static String getChannel(Context context) {
        // Once a non-empty channel has been cached, every later call returns it without any
        // lookup.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        channel = ChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            // readChannelFromApk always leaves channelEntryName non-null ("" when nothing matched
            // or the scan failed), so the zip scan happens at most once per process and the split
            // below never receives null.
            if (channelEntryName == null) {
                readChannelFromApk(context);
            }
            String[] split;
            // String.split treats the decoded separator as a regular expression.
            split = channelEntryName.split(StringDecoder.decode(new byte[]{},
            new byte[]{}
            ));
            channel = "";
            // Example: a name that splits into three pieces gives piece index 1; a name with no
            // separator gives one piece, so channel stays "".
            if (split.length >= 2) {
                channel = split[1];
            }
        }
        try {
            // The parse only tests the value and its result is discarded. An empty string,
            // non-digits, or a number outside int range all fall into the catch.
            Integer.parseInt(channel);
        } catch (Exception e) {
            // Only in debug mode is the channel replaced by a MediaStoreProperties value;
            // otherwise a non-empty, non-numeric channel is kept and returned as is.
            if (DebugConfig.isEnabled()) {
                channel = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{},
                new byte[]{}
                ), "");
            }

            if (TextUtils.isEmpty(channel)) {
                // Example: channel "" becomes the default id as a decimal string.
                channel = String.valueOf(defaultChannelId);
            }
        }
        return channel;
    }

    /**
     * 从APK的条目中查找渠道文件名
     */
    private static synchronized void readChannelFromApk(Context context) {
        // sourceDir is the path of the installed base APK, opened as a zip file below.
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{},
        new byte[]{}
        );
        ZipFile apkZip = null;
        try {
            apkZip = new ZipFile(sourceDir);
            Enumeration<?> entries = apkZip.entries();
            // Every entry that starts with the prefix overwrites channelEntryName, so the last
            // match in zip order wins.
            while (entries.hasMoreElements()) {
                String name = ((ZipEntry) entries.nextElement()).getName();
                if (name.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}
                ))) {
                    // An entry containing the second decoded marker stops the scan through the
                    // catch below, keeping whatever match was recorded before it.
                    throw new Exception(StringDecoder.decode(new byte[]{},
                    new byte[]{}
                    ));
                }
                if (name.startsWith(prefix)) {
                    channelEntryName = name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (apkZip != null) {
                    apkZip.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs even when opening the zip throws, which is what makes the null guard in
            // getChannel a one-time check.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }

    /**
     * 读取SP中的渠道号
     */
    private static int getSavedChannelId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(channelPrefKey, defaultChannelId);
    }

    /**
     * 渠道号写入SP
     */
    private static void putChannelId(Context context, int channelId) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(channelPrefKey, channelId);
        // apply() updates the in-memory preferences immediately and writes to disk asynchronously.
        editor.apply();
    }

}
