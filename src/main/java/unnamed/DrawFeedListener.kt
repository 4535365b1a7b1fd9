package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Events of the vertical video feed (draw widget) handed to the page that shows it.
 */
interface DrawFeedListener {

    fun onFeedPrepared(params: Map<String, Any>)

    fun createFeedView(parent: ViewGroup): View

    fun onFeedBound(
        feedView: View,
        materialIds: List<String>,
        position: Int,
        pitch: Int,
        state: FeedState,
        params: Map<String, Any>
    )

    fun onFeedError(i: Int, params: Map<String, Any>?)

    fun onFeedResult(params: Map<String, Any>?)

    fun onFeedExposed(params: Map<String, Any>)

    fun onFeedRecycled()

    /** State of a feed item when it is bound. */
    class FeedState

    /** The created feed as its page drives it. */
    interface DrawWidgetResult {

        fun resume()

        fun pause()

        fun nextPage()

        fun previousPage()

        companion object {
            /** A handle of the page on the created feed: each call goes on to the feed. */
            operator fun invoke(widget: DrawWidgetResult): DrawWidgetResult = object : DrawWidgetResult by widget {}
        }
    }
}
