package unnamed

/** 取值回调，即 android.webkit.ValueCallback */
typealias ValueCallback<T> = android.webkit.ValueCallback<T>
