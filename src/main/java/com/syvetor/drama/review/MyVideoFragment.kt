/*
 * Builds a VideoRecyclerView with a default VideoInitBean and places it full-size as the bottom
 * child of the layout's container. It also forwards the fragment's pause and resume to that view.
 * The list view exists only after onViewCreated has found the container, so the lifecycle hooks
 * skip it until then.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.video.VideoInitBean
import com.syvetor.drama.video.VideoRecyclerView

@Route(path = "/Drama/MyVideoFragment")
class MyVideoFragment : LayoutBaseFragment() {

    private var mVideoListView: VideoRecyclerView? = null

    override fun layoutResID(): Int {
        return R.layout.gz_my_video_fragment
    }

    override fun onPause() {
        super.onPause()
        if (mVideoListView != null) {
            mVideoListView!!.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (mVideoListView != null) {
            mVideoListView!!.onResume()
        }
    }

    private var container: FrameLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view.findViewById<FrameLayout>(R.id.container)
        if (container != null) {

            val videoBean = VideoInitBean()

            mVideoListView = VideoRecyclerView(container!!.context, videoBean)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Index 0 puts the list beneath any views the layout already placed in the container,
            // and MATCH_PARENT on both axes makes it fill the container.
            container!!.addView(mVideoListView, 0, layoutParams)

        }
    }
}
