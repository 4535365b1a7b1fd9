package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syvetor.drama.review.CSJVideoFragment

/**
 * 在给定 Fragment 的根视图里放入一个竖版视频流（DP draw）。
 * 与 loadDrawWidget 一致：mute 交给视频流的刷新开关，pageFlag 交给进度条样式。
 */
class DrawWidgetBuilder private constructor(
    private val host: Fragment,
    private val mute: Boolean,
    private val pageFlag: Int
) {

    companion object {
        @JvmStatic
        fun build(fragment: Fragment, mute: Boolean, pageFlag: Int): DrawWidgetBuilder =
            DrawWidgetBuilder(fragment, mute, pageFlag)
    }

    fun show() {
        if (!host.isAdded) return
        val container = host.view as? ViewGroup ?: return
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        val feed = DrawFeedFactory().createDrawFeed(mute, pageFlag, CSJVideoFragment.DrawWidgetCallback())
        val fragment = feed.fragment ?: return
        host.childFragmentManager.beginTransaction()
            .replace(container.id, fragment)
            .commitAllowingStateLoss()
    }
}
