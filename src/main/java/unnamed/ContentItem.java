package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 内容平台交回的一条内容（资讯、图集、视频或广告）
 */
public interface ContentItem {

    List<String> getTags();

    String getAppPackageName();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPublisher();

    String getAppVersion();

    String getAuthor();

    int getCommentCount();

    String getLabel();

    String getTitle();

    ContentType getType();

    String getUpdateTime();

    int getVideoDuration();

    boolean isAvailable();

    String getCoverUrl();

    int getLikeCount();

    long getPublishTime();

    List<String> getImageUrls();

    String getVideoUrl();

    String getDescription();

    String getCategory();

    InfoType getInfo();

    void onClick(View view);

    void onImpression(View view);
}
