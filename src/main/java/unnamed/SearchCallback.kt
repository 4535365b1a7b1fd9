package unnamed

/** 搜索页 Presenter 以此名持有的页面，即 DramaSearchView */
typealias SearchCallback = DramaSearchView
