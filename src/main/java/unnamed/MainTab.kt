package unnamed

/** 主页底部 tab，即 FragmentState */
typealias MainTab = FragmentState
