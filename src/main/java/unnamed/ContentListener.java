package unnamed;

import java.util.List;

/**
 * 某一频道内容加载完成或失败的回调
 */
public interface ContentListener {

    void onLoadedContent(String channelId, List<ContentItem> items);

    void onLoadedContentError(String msg);
}
