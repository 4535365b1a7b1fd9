package unnamed

/**
 * 资讯 Tab 页的请求参数：内容位 id/名称、会话 id 与要展示的频道
 */
class NewsTabParam(
    var contentPosId: String? = null,
    var contentPosName: String? = null,
    var sessionId: String? = null,
    var channelIds: MutableList<String>? = null
)
