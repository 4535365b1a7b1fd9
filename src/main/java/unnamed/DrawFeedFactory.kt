/*
 * Builds a ByteDance DP SDK draw widget and wraps it, with its fragment, in a DrawFeedHolder that
 * the caller keeps for paging. The holder is created first so that DrawListener can receive it,
 * and apply then fills it in.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

class DrawFeedFactory {

    fun createDrawFeed(
        enableRefresh: Boolean = true,
        progressBarStyle: Int = 2,
        callback: DrawFeedListener
    ): DrawFeedHolder {
        // This is created before the params so that the listener receives the same instance this
        // method returns.
        val holder = DrawFeedHolder()
        return holder.apply {
            widget = DPSdk.factory().createDraw(DPWidgetDrawParams.obtain()
                .enableRefresh(enableRefresh)
                .progressBarStyle(progressBarStyle)
                .drawContentType(1)
                .drawChannelType(1)
                .showGuide(false)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(DrawListener(callback, holder))
                .adListener(DefaultAdListener())
            )
            // This stays null when the factory returns no widget.
            fragment = widget?.fragment
        }
    }

    class DrawFeedHolder : DrawFeedListener.DrawWidgetResult {
        var fragment: Fragment? = null
        var widget: IDPWidget? = null
        /**
         * nextPage and previousPage step from this value but never change it. So from -1, nextPage
         * requests page 0 and previousPage requests page -2.
         */
        var page = -1

        override fun resume() {
        }

        override fun pause() {
        }

        override fun nextPage() {
            // Any exception from setCurrentPage is caught and dropped, so callers see no failure.
            try { widget?.setCurrentPage(page + 1) }
            catch (e: Exception) { }
        }

        override fun previousPage() {
            try { widget?.setCurrentPage(page - 1) }
            catch (e: Exception) { }
        }
    }
}
