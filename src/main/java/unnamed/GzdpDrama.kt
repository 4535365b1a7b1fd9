package unnamed

/** 剧集数据里的穿山甲短剧，即 DramaScript */
typealias GzdpDrama = DramaScript
