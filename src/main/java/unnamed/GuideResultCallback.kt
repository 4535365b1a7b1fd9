package unnamed

/** 引导页的结果回调，即 ValueCallback2 */
typealias GuideResultCallback<T> = ValueCallback2<T>
