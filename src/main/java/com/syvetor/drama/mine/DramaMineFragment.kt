package com.syvetor.drama.mine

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

/**
 * The Mine tab: the user's page (account, balance, withdraw records) of the H5 site, in the web fragment.
 * It tells the tab-switch ad when the page has come up.
 */
class DramaMineFragment : LayoutBaseFragment() {

    private var mineFragment: LayoutBaseFragment? = null

    companion object {

        // the route of the H5 page fragment
        private const val WEB_PAGE_ROUTE = "/web/CommonWebViewFragment"

        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        @JvmField
        val loadFinishFlag = AtomicBoolean(false)

        fun notifyFragmentLoaded() {
            synchronized(this) {
                loadFinishFlag.set(true)
                for (function in fragmentLoadFinishCallbacks) {
                    function.invoke()
                }
                fragmentLoadFinishCallbacks.clear()
            }
        }

        // runs the callback now if the page is up, otherwise when it comes up
        fun whenFragmentLoaded(function: () -> Unit) {
            synchronized(this) {
                if (loadFinishFlag.get()) {
                    function.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(function)
                }
            }
        }
    }

    private fun addFragment(fragment: LayoutBaseFragment) {
        if (isUnavailable(this, parentFragment)) return

        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    if (fragment == f) {
                        notifyFragmentLoaded()
                    }
                }
            }, false
        )
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun layoutResID() = R.layout.gz_drama_fuli_fragment

    override fun onBackPressed(): Boolean {
        return mineFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadFinishFlag.set(false)
        mineFragment = ARouter.getInstance()
            .build(WEB_PAGE_ROUTE)
            .withString(CommonWebViewFragment.KEY_URL, DramaRouterPath.getMineRoute())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation() as LayoutBaseFragment?
        mineFragment?.let {
            addFragment(it)
        }
    }
}
