/*
 * Decides whether a position config item should be skipped because its ad platform is switched
 * off. shouldSkipItem reads the item's platform and asks isPlatformDisabled, which looks that
 * platform up as a boolean flag in a storage obtained from StorageFactory. When the item is
 * skipped, the method writes a block of warnings naming the platform and the item's ad id before
 * it returns true.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 平台过滤逻辑
 */
public class PlatformItemFilter implements LoadOptions {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 判断广告平台是否被禁用
    private boolean isPlatformDisabled(String adPlatform) {
        long start = System.currentTimeMillis();

        // TextUtils.isEmpty is true for both null and "", so an item with no platform is never
        // treated as disabled.
        if (TextUtils.isEmpty(adPlatform)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012448L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The key is uppercased, so "abc" and "ABC" share one flag; a missing key defaults to
        // true, so a platform counts as available unless false has been stored for it.
        boolean platformAvailable = StorageFactory.getStorage(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(adPlatform.toUpperCase(), true);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The stored flag means available, so it is inverted: a stored false makes this return
        // true.
        return !platformAvailable;
    }

    @Override
    public boolean shouldSkipItem(PositionConfigBean.PositionConfigItem positionConfigItem) {
        long start = System.currentTimeMillis();

        String platform = positionConfigItem.getAdPlatform();
        boolean disabled = isPlatformDisabled(platform);

        // A true result tells the caller to drop this item; the warnings are written only on that
        // path.
        if (disabled) {
            AppLogger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId());
            AppLogger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return disabled;
    }
}
