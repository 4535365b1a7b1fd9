/*
 * Hosts a draw-feed widget, obtained from the video component, as a child fragment inside
 * R.id.container. Once the view is created, buildDrawWidget requests the widget with a callback
 * whose hooks do nothing. When the widget fragment arrives, it is stored and swapped into the
 * container. onVideoPause and onVideoResume then forward hidden-state changes to that stored
 * fragment, so they have no effect until the load callback has run.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import unnamed.DrawFeedListener

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {
    private var csjFragment: Fragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_csj_video_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }

    fun onVideoPause() {
        csjFragment?.onHiddenChanged(true)
    }

    fun onVideoResume() {
        csjFragment?.onHiddenChanged(false)
    }

    /**
     * Listener passed to loadDrawWidget. Every hook is empty, and createFeedView supplies a bare
     * FrameLayout built from the parent's context.
     */
    class DrawWidgetCallback : DrawFeedListener {

        override fun onFeedPrepared(params: Map<String, Any>) {

        }

        override fun createFeedView(parent: ViewGroup): View {
            return FrameLayout(parent.context)
        }

        override fun onFeedBound(
            feedView: View,
            materialIds: List<String>,
            position: Int,
            pitch: Int,
            state: DrawFeedListener.FeedState,
            params: Map<String, Any>
        ) {

        }

        override fun onFeedError(i: Int, params: Map<String, Any>?) {

        }

        override fun onFeedResult(params: Map<String, Any>?) {

        }

        override fun onFeedExposed(params: Map<String, Any>) {

        }

        override fun onFeedRecycled() {

        }
    }

    private fun buildDrawWidget() {

        ComponentManager.instance.getVideoComponent()
            .loadDrawWidget(context, true, 2,

                DrawWidgetCallback()

            ) { fragment, map ->
                csjFragment = fragment
                addFragment(fragment)
            }
    }

    private fun addFragment(fragment: Fragment) {
        // replace removes any earlier child in the container, and setMaxLifecycle caps the child
        // at RESUMED. commitAllowingStateLoss lets the commit go through even after the host's
        // state has been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

}
