package com.syvetor.drama.base

import android.os.Bundle
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.BasePresenter

/**
 * Fragment of the drama screens that owns a presenter: the subclass creates it in [newBasePresenter],
 * the fragment hands the lifecycle on to it.
 */
abstract class BasePresenterFragment<P : BasePresenter> : LayoutBaseFragment() {

    @get:JvmName("presenterValue")
    lateinit var presenter: P

    fun getPresenter(): P = presenter

    abstract fun newBasePresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = newBasePresenter()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }
}
