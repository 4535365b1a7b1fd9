package unnamed

import com.bytedance.sdk.dp.IDPDrawListener

/**
 * 竖版视频流（DP draw）的事件转给 DrawFeedListener：翻页时记下当前页并告知曝光，刷新结束交回结果，关闭时回收
 */
class DrawListener(
    private val callback: DrawFeedListener,
    private val holder: DrawFeedFactory.DrawFeedHolder
) : IDPDrawListener() {

    override fun onDPPageChange(position: Int, map: Map<String, Any>?) {
        holder.page = position
        callback.onFeedExposed(map ?: emptyMap())
    }

    override fun onDPRefreshFinish() {
        callback.onFeedResult(null)
    }

    override fun onDPClose() {
        callback.onFeedRecycled()
    }
}
