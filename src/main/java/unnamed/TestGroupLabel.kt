package unnamed

/** 预加载短剧流程以此名读取的测试分组标签，即 StatusLabels */
typealias TestGroupLabel = StatusLabels
