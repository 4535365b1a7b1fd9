/*
 * Dialog base class whose init colors the window's bottom navigation bar with the color_000000
 * resource, leaving the rest to AnimationDialog.
 */
package com.syvetor.drama.base

import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

abstract class NavBarColor000000Dialog(context: Context, themeResId: Int) :
    AnimationDialog(context, themeResId) {

    override fun init() {
        // Does nothing when there is no window.
        window?.run {
            // 底部导航栏
            val navBarColor = ContextCompat.getColor(context, R.color.color_000000)
            BarUtils.setNavBarColor(this, navBarColor)
        }
    }
}
