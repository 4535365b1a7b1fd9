package unnamed

/** 主页以此名读取的测试分组标签，即 StatusLabels */
typealias GroupLabelProvider = StatusLabels
