package unnamed

import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNewsListener

/** 资讯多频道页的资讯事件：由 NewsListenerWrapper 上报，本身沿用 SDK 的默认处理 */
class DefaultNewsListener : IDPNewsListener()

/** 资讯多频道页的广告事件，沿用 SDK 的默认处理 */
class DefaultAdListener : IDPAdListener()

/** 资讯单频道页的资讯事件：由 NewsListenerWrapper 上报，本身沿用 SDK 的默认处理 */
class SilentNewsListener : IDPNewsListener()

/** 资讯单频道页的广告事件：由 AdListenerWrapper 上报，本身沿用 SDK 的默认处理 */
class SilentAdListener : IDPAdListener()
