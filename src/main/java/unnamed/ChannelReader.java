/*
 * Resolves an install channel code and caches it in a static field. It asks ChannelUtils first. If
 * that gives nothing, it takes the name of a matching entry inside the app's own installed package
 * file. That name is split on a separator, and its second part is kept only if it parses as an
 * int; otherwise the code becomes empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {

    private static final String entryPrefix = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * 当前渠道号
     */
    public static String channelCode;

    /**
     * 安装包中匹配前缀的条目名
     */
    private static String channelEntry;

    /**
     * 在安装包中查找以前缀开头的条目名
     */
    private synchronized static void readChannelEntry(Context context) {
        ZipFile zf = null;
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        try {
            zf = new ZipFile(sourceDir);
            Enumeration<?> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Every entry is scanned and no loop exits early, so when several names match, the
                // last one in the archive wins.
                if (entryName.startsWith(prefix)) {
                    channelEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Setting an empty string after no match or an IOException stops getChannel from
            // scanning the archive again, since it rescans only while this is null.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
    }

    /**
     * 获取渠道号
     */
    public static String getChannel(Context context) {
        // Only a non-empty code is reused. An empty result is recomputed on each call, though the
        // archive scan is not repeated.
        if (!TextUtils.isEmpty(channelCode)) {
            return channelCode;
        }

        channelCode = ChannelUtils.getChannel(context);

        if (TextUtils.isEmpty(channelCode)) {
            if (channelEntry == null) {
                readChannelEntry(context);
            }

            String[] split = channelEntry.split(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            channelCode = "";
            if (split.length >= 2) {
                channelCode = split[1];
            }
            try {
                // Parsing only validates the part. Text such as "abc", or a number outside int
                // range, throws and empties the code.
                Integer.parseInt(channelCode);
            } catch (Exception e) {
                channelCode = "";
            }
        }

        return channelCode;
    }

}
