package unnamed

/**
 * 插屏页的广告位：其中的广告位直接打开广告，不经过带标题的过渡页
 */
object PositionTracker {

    @JvmField
    val defaultTitles: Set<String> = setOf(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
}
