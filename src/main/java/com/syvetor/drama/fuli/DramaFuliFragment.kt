/*
 * Hosts a page fragment obtained through the router inside this fragment's container. The
 * companion keeps a process-wide "loaded" flag and a queue of callbacks. whenFragmentLoaded runs a
 * callback at once if the flag is set, and otherwise queues it until notifyFragmentLoaded drains
 * the queue and sets the flag. Each new view resets the flag to false, so callers registered after
 * that wait for the next notify.
 */
package com.syvetor.drama.fuli

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import unnamed.FragmentUtils.isUnavailable
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaFuliFragment : LayoutBaseFragment() {

    private var fuliFragment: LayoutBaseFragment? = null

    companion object {

        /**
         * Always accessed under the companion's lock, which is held by both notifyFragmentLoaded
         * and whenFragmentLoaded.
         */
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<()->Unit>()

        fun notifyFragmentLoaded(){
            // Queued callbacks run in the order they were added while the lock is held. The queue
            // is then cleared and the flag set, so each callback runs at most once per notify.
            synchronized(this){
                if(!fragmentLoadFinishCallbacks.isEmpty()){
                    for (function in fragmentLoadFinishCallbacks) {
                        function.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                getFragmentLoadFinish().set(true)
            }

        }

        private val isFragmentLoadFinish = AtomicBoolean(false)

        fun getFragmentLoadFinish():AtomicBoolean{
            return isFragmentLoadFinish
        }

        // runs the callback now if loading has finished, otherwise queues it
        fun whenFragmentLoaded(function:()->Unit){
            // Holding the same lock as notifyFragmentLoaded makes the check and the add one step,
            // so no callback can be queued after the queue is drained but before the flag is set.
            synchronized(this){
                if(getFragmentLoadFinish().get()){
                    function.invoke()
                }else{
                    fragmentLoadFinishCallbacks.add(function)
                }
            }


        }
    }

    private fun addFragment(fragment: LayoutBaseFragment) {

        if (isUnavailable(this, parentFragment)) return

        // Registered non-recursively (false), so only direct children of childFragmentManager are
        // reported. The listener is attached only when the started fragment is this exact instance
        // and is a CommonWebViewFragment.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    if (fragment == f) {
                        if (f is CommonWebViewFragment) {
                            f.mQuanWebView.setListener(QuanWebListener())
                        }
                    }
                }
            }, false
        )
        // replace removes any earlier child in R.id.container. commitAllowingStateLoss lets the
        // commit go through even after state has been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun layoutResID() = R.layout.gz_drama_fuli_fragment

    override fun onBackPressed(): Boolean {
        // Without a hosted page fragment, the back press is reported as not handled.
        return fuliFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getFragmentLoadFinish().set(false)
        // The string the callback receives is passed as a route extra. If navigation yields null,
        // nothing is added.
        DramaRouterPath.openFuLiPage() {
            fuliFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation() as LayoutBaseFragment?
            fuliFragment?.let {
                addFragment(it)
            }
        }

    }

}
