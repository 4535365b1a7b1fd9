package unnamed

/** 推荐页 Presenter 以此名持有的页面，即 DramaHomeDetailView */
typealias DramaHomeDetailContract = DramaHomeDetailView
