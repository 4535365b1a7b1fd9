/*
 * Adapts a CpuContentItem to both the ContentItem interface and a multi-type list entity,
 * forwarding nearly every getter and the impression callback unchanged to the wrapped item. The
 * one piece of real logic is getItemType, which inspects the underlying IBasicCPUData to choose a
 * layout code for a multi-item adapter. Clicks are first passed to the wrapped item and then
 * reported to the Sensors analytics auto-tracker.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class ContentItemWrapper implements MultiItemEntity, ContentItem {

    /**
     * Layout codes returned by getItemType; multi-image is also the fallback when no other rule
     * matches.
     */
    public static final int TYPE_MULTI_IMAGE = 0;

    public static final int TYPE_VIDEO = 1;

    public static final int TYPE_SINGLE_IMAGE = 2;

    /**
     * The adapted item, fixed at construction, so every getter reads the same source that
     * getSourceData hands out.
     */
    private final CpuContentItem wrapped;

    public ContentItemWrapper(CpuContentItem item) {
        wrapped = item;
    }

    @Override
    public List<String> getTags() {
        return wrapped.getTags();
    }

    @Override
    public String getAppPackageName() {
        return wrapped.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return wrapped.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return wrapped.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return wrapped.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return wrapped.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return wrapped.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return wrapped.getCommentCount();
    }

    /**
     * Picks a layout from the raw CPU data in a fixed order: video first, then three or more
     * images, then exactly one image. Example: one small image but five large images gives
     * multi-image, because the ">= 3" check runs before "== 1"; two small images and no large list
     * match neither count rule and fall through to multi-image.
     */
    @Override
    public int getItemType() {
        // Neither the CPU data nor its type is checked for null, so an item lacking either throws
        // here.
        IBasicCPUData cpuData = wrapped.getCpuData();
        String type = cpuData.getType();
        List<String> images = cpuData.getImageUrls();
        List<String> smallImages = cpuData.getSmallImageUrls();
        // The first test matches one decoded type by itself; the second accepts another decoded
        // type only when a non-empty video URL is present.
        if (type.equals(StringCipher.decode(new byte[]{}, new byte[]{}))
                || (type.equals(StringCipher.decode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(cpuData.getVUrl()))) {
            return TYPE_VIDEO;
        } else if ((smallImages != null && smallImages.size() >= 3)
                || (images != null && images.size() >= 3)) {
            return TYPE_MULTI_IMAGE;
        } else if ((smallImages != null && smallImages.size() == 1)
                || (images != null && images.size() == 1)) {
            return TYPE_SINGLE_IMAGE;
        }
        return TYPE_MULTI_IMAGE;
    }

    @Override
    public String getLabel() {
        return wrapped.getLabel();
    }

    @Override
    public String getTitle() {
        return wrapped.getTitle();
    }

    @Override
    public ContentType getType() {
        return wrapped.getType();
    }

    @Override
    public String getUpdateTime() {
        return wrapped.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return wrapped.getVideoDuration();
    }

    /**
     * Returns the wrapped instance itself, giving callers the CpuContentItem members that the
     * interface does not expose.
     */
    public CpuContentItem getSourceData() {
        return wrapped;
    }

    @Override
    public boolean isAvailable() {
        return wrapped.isAvailable();
    }

    @Override
    public String getCoverUrl() {
        return wrapped.getCoverUrl();
    }

    @Override
    public int getLikeCount() {
        return wrapped.getLikeCount();
    }

    @Override
    public long getPublishTime() {
        return wrapped.getPublishTime();
    }

    @Override
    public List<String> getImageUrls() {
        return wrapped.getImageUrls();
    }

    @Override
    public String getVideoUrl() {
        return wrapped.getVideoUrl();
    }

    @Override
    public String getDescription() {
        return wrapped.getDescription();
    }

    @Override
    public String getCategory() {
        return wrapped.getCategory();
    }

    @Override
    public InfoType getInfo() {
        return wrapped.getInfo();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The wrapped item's handler runs before tracking, so analytics sees the click only after
        // the item has acted on it.
        wrapped.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onImpression(View view) {
        wrapped.onImpression(view);
    }
}
