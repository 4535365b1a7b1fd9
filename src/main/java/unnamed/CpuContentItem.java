/*
 * Wraps one IBasicCPUData record as a ContentItem. Each getter reads a single field of the wrapped
 * record and hands it back unchanged, except where a method converts or combines values. Every
 * method times its own body with System.currentTimeMillis and prints a decoded message only when
 * the elapsed milliseconds exceed a fixed constant. getInfo turns the record's type string into an
 * InfoType, and getCoverUrl consults it to choose between the brand name and a fallback. The
 * ContentConfig stored through setConfig is what onClick and onImpression attach to their logged
 * events, so it should be set before those view callbacks fire; until then they pass null.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

public final class CpuContentItem implements ContentItem {
    private final IBasicCPUData cpuData;
    /**
     * Null until setConfig runs. It is the only mutable state and is read by onClick and
     * onImpression.
     */
    private ContentConfig config;

    public CpuContentItem(@NonNull IBasicCPUData data) {
        this.cpuData = data;
    }

    @Override
    public List<String> getTags() {
        // Each method starts this way: the timestamp brackets the delegated read so the time spent
        // in it can be checked against the constant below.
        long start = System.currentTimeMillis();
        // Tags are taken from the record's full image URL list, returned as given with no copy or
        // null check here.
        List<String> imageUrls = cpuData.getImageUrls();
        long elapsed = System.currentTimeMillis() - start;
        // The message is printed only when the elapsed milliseconds are larger than this constant;
        // otherwise the method just returns its value.
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getAppPackageName() {
        long start = System.currentTimeMillis();
        // The string getters that follow use the same pattern: one delegated read, the timing
        // check, and the value returned as the record gave it, null included.
        String appPackageName = cpuData.getAppPackageName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long start = System.currentTimeMillis();
        String appPermissionUrl = cpuData.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long start = System.currentTimeMillis();
        String appPrivacyUrl = cpuData.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long start = System.currentTimeMillis();
        String appPublisher = cpuData.getAppPublisher();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long start = System.currentTimeMillis();
        String appVersion = cpuData.getAppVersion();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long start = System.currentTimeMillis();
        String author = cpuData.getAuthor();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    @Override
    public int getCommentCount() {
        long start = System.currentTimeMillis();
        // The record's comment count is passed through as an int with no clamping.
        int commentCounts = cpuData.getCommentCounts();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commentCounts;
    }

    @Override
    public String getLabel() {
        long start = System.currentTimeMillis();
        String label = cpuData.getLabel();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String title = cpuData.getTitle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public ContentType getType() {
        long start = System.currentTimeMillis();
        // The type is the same for every instance and does not depend on the wrapped record; only
        // the timing wrapper surrounds it.
        ContentType contentType = ContentType.INFO_BAIDU;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }

    @Override
    public String getUpdateTime() {
        long start = System.currentTimeMillis();
        String updateTime = cpuData.getUpdateTime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    @Override
    public int getVideoDuration() {
        long start = System.currentTimeMillis();
        int duration = cpuData.getDuration();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * Exposes the wrapped record itself, so callers can reach fields this class does not map.
     */
    public IBasicCPUData getCpuData() {
        long start = System.currentTimeMillis();
        IBasicCPUData iBasicCPUData = this.cpuData;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iBasicCPUData;
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        // Availability is answered by the record's needs-download-app flag, so this is true
        // exactly when the record reports an app download.
        boolean needDownloadApp = cpuData.isNeedDownloadApp();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needDownloadApp;
    }

    @Override
    public String getCoverUrl() {
        long start = System.currentTimeMillis();
        String brandName = cpuData.getBrandName();
        // The brand name is returned when it is non-empty, and also for any item whose getInfo is
        // not Ad, even if the name is empty or null. Only an Ad with an empty or null brand name
        // reaches the fallback below. TextUtils.isEmpty treats null and empty alike.
        if (!TextUtils.isEmpty(brandName) || getInfo() != InfoType.Ad) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return brandName;
        }
        // Ads without a brand name get a fixed fallback name
        String fallbackName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackName;
    }

    @Override
    public int getLikeCount() {
        long start = System.currentTimeMillis();
        // The like count is read from the record's play count.
        int playCounts = cpuData.getPlayCounts();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return playCounts;
    }

    @Override
    public long getPublishTime() {
        long start = System.currentTimeMillis();
        // Scales the record's score by one million and rounds to the nearest long. For example, a
        // score of 1.2345678 gives 1234567.8, which rounds to 1234568, and a score of 0.25 gives
        // 250000.
        long round = Math.round(cpuData.getScore() * 1E06);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return round;
    }

    public void setConfig(ContentConfig contentConfig) {
        long start = System.currentTimeMillis();
        // Overwrites any earlier config; passing null clears it for later click and impression
        // events.
        this.config = contentConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // Image URLs come from the record's small-image list, while getTags returns its full image
        // URL list.
        List<String> smallImageUrls = cpuData.getSmallImageUrls();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return smallImageUrls;
    }

    @Override
    public String getVideoUrl() {
        long start = System.currentTimeMillis();
        // The video URL is the record's thumbnail URL.
        String iconUrl = cpuData.getThumbUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        // The description is a decoded prefix joined with the record's image value by string
        // concatenation, so a null image appears as the text null after the prefix.
        String imageUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + cpuData.getImage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrl;
    }

    @Override
    public String getCategory() {
        long start = System.currentTimeMillis();
        // The category is the record's hot word.
        String hotWord = cpuData.getHotWord();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hotWord;
    }

    @Override
    public InfoType getInfo() {
        long start = System.currentTimeMillis();
        // The type string may be null. equalsIgnoreCase returns false for a null argument, so a
        // null type falls through every check to UNKNOWN.
        String type = cpuData.getType();
        // The four comparisons run in order and the first case-insensitive match decides the
        // result, so if two decoded strings were equal the earlier branch would win.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.Ad;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType2 = InfoType.INFO;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType2;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType3 = InfoType.IMAGE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType3;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType4 = InfoType.VIDEO;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202018065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType4;
        }
        // Reached for any type string that matches none of the four, including null.
        InfoType infoType5 = InfoType.UNKNOWN;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoType5;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long start = System.currentTimeMillis();
        // Logs a click event carrying the current config before anything else, so the event sees
        // the config as it stands at click time, or null if setConfig was never called.
        EventLogger.createEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(this.config).send();
        // Hands the same config to ActivityLifecycleTracker after the event has been sent.
        ActivityLifecycleTracker.setContentConfig(this.config);
        // Reports the click to SensorsDataAutoTrackHelper last, after the app's own logging,
        // alongside the @SensorsDataInstrumented annotation on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onImpression(View view) {
        long start = System.currentTimeMillis();
        // Impressions log a separate event with the same config but, unlike onClick, neither pass
        // the config to ActivityLifecycleTracker nor call the auto-track helper.
        EventLogger.createEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(this.config).send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
