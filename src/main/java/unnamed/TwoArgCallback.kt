package unnamed

/** 两个参数的回调 */
typealias TwoArgCallback<P1, P2, R> = (P1, P2) -> R
