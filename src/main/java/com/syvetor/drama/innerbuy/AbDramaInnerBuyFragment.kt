package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment
import com.syvetor.drama.base.BasePresenterFragment
import unnamed.BasePresenter

/**
 * Membership purchase page (variant A or B of the test groups); tells its host when it is done.
 */
abstract class AbDramaInnerBuyFragment<P : BasePresenter> : BasePresenterFragment<P>() {

    interface InnerBuyCallback {
        /**
         * The page is done; fromClose: closed without a purchase.
         */
        fun onInnerBuyFinish(fragment: Fragment, fromClose: Boolean)
    }

    protected var mInnerBuyCallback: InnerBuyCallback? = null
        private set

    fun setMInnerBuyCallback(callback: InnerBuyCallback?) {
        mInnerBuyCallback = callback
    }
}
