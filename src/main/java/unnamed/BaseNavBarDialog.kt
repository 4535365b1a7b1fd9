/*
 * Dialog base class that sets its window's navigation bar to the color_000000 resource whenever
 * the lIilIlI1 hook runs.
 */
package unnamed

import android.content.Context
import android.view.Window

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

/**
 * 修改导航栏颜色的基类弹窗
 */
abstract class BaseNavBarDialog(context: Context, theme: Int) : AnimationDialog2(context, theme) {

    override fun lIilIlI1() {
        // If the dialog has no window yet, nothing is changed.
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
    }
}
