/*
 * Returns a Glide RequestManager for a context, swapping an Activity for its application so the
 * manager follows the application's lifecycle instead of that activity's.
 */
package unnamed

import android.app.Activity
import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object RequestManagerProvider {

    fun getRequestManager(context: Context): RequestManager {

        return if (context is Activity) Glide.with(context.application) else Glide.with(context)
    }
}
