package unnamed

/** 短剧列表底部的"加载更多"视图，即 SimpleLoadMoreView */
typealias DramaLoadMoreView = SimpleLoadMoreView
