package unnamed

/** 三个参数的回调 */
typealias ThreeArgCallback<P1, P2, P3, R> = (P1, P2, P3) -> R
