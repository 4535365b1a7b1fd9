/*
 * Reports whether a fragment is unusable: no activity, a destroyed activity, detached, or not
 * added.
 */
package unnamed

import androidx.fragment.app.Fragment

object FragmentUtils {

/**
 * fragment 为空、未附加或其 Activity 已销毁时返回 true
 */
@JvmStatic
fun isUnavailable(context: Fragment, fragment: Fragment?): Boolean {
    // A null fragment and a fragment without an activity both return true here.
    val act = fragment?.activity ?: return true
    return when {
        act.isDestroyed -> true
        fragment.isDetached -> true
        !fragment.isAdded -> true
        else -> false
    }
}
}
