package unnamed

/** 播放页以此名订阅的会员购买页关闭事件，即 InnerBuyDestroyEvent：关闭后刷新剧集缓存再解锁 */
typealias InnerBuyDoneEvent = InnerBuyDestroyEvent
