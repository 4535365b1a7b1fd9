package com.syvetor.drama.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import unnamed.BasePresenter
import unnamed.TitleBarOptions

/**
 * Activity of the drama screens that owns a presenter. Order of the start: [initBeforeContentView],
 * status bar, [layoutResID] as content, route arguments, [newBasePresenter], [initView].
 */
abstract class BasePresenterActivity2<P : BasePresenter> : AppCompatActivity() {

    lateinit var presenter: P

    abstract fun layoutResID(): Int

    abstract fun newBasePresenter(): P

    abstract fun initView()

    open fun initBeforeContentView() {
        if (isNeedTranslateBar()) {
            BarUtils.transparentStatusBar(this)
        } else {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, statusBarColor()))
        }
    }

    // a page that draws under the status bar
    open fun isNeedTranslateBar(): Boolean = true

    open fun statusBarMColor(): Int = R.color.color_000000

    open fun statusBarColor(): Int = statusBarMColor()

    // title bar of the page; null: the layout has its own or none
    open fun titleBarOptions(): TitleBarOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBeforeContentView()
        setContentView(layoutResID())
        ARouter.getInstance().inject(this)
        presenter = newBasePresenter()
        initView()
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
