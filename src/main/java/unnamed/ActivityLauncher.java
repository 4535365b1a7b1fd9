/*
 * Forwards the ContextHandler callbacks to AppReporter, and holds a private helper that launches
 * an activity class through PackageUtils. Each method times its own body and prints only past a
 * fixed threshold, which never changes its result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher extends ApplicationHolder implements ContextHandler {

    private void startActivityWithIntent(Context context, Class<?> clazz, Intent intent) {
        long startTime = System.currentTimeMillis();
        // Reuses the caller's intent when one is given, so its extras survive. Otherwise it starts
        // from an empty one.
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, clazz);
        // setFlags replaces any flags already on the intent. NEW_TASK lets a non-Activity context
        // start an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PackageUtils.startActivitySafely(context, intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012083L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads no ad itself. It only reports session info for the context.
     */
    @Override public void preloadAd(Context context) {
        long startTime = System.currentTimeMillis();
        AppReporter.reportSessionInfo(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012083L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Likewise only reports app info and displays nothing.
     */
    @Override public void showAd(Context context) {
        long startTime = System.currentTimeMillis();
        AppReporter.reportAppInfo(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012083L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
