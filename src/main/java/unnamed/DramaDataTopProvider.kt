package unnamed

/** 主页以此名判断的、能给出剧集区域顶部位置的 tab 页，即 DramaDataFragment */
typealias DramaDataTopProvider = DramaDataFragment
