/*
 * Reacts only to activity resumes, calling the controller's show on the resumed activity when
 * allowed; all other callbacks do nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

class ActivityLifecycleHandler(private val controller: DialogController) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        if (controller.shouldShow(activity)) {
            controller.show(activity)
        } else if (activity is BaseTitleBarActivity) {
            val name = activity.javaClass.name
            // If shouldShow refuses, a BaseTitleBarActivity subclass still gets show when its
            // fully qualified class name contains the fixed text, with case ignored.
            if (name.contains(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), true)) {
                controller.show(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
