package unnamed

/** 快手短剧主页以此名接收的短剧合集，即 DramaInfo */
typealias DramaVO = DramaInfo
