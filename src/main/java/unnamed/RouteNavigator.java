/*
 * Thin wrappers over ARouter: look up a Fragment by route, open a route given as a URI string with
 * or without transition animations, and open one fixed route carrying extras. Both URI methods
 * skip empty input and send unknown routes to handleLostRoute, which reports them through
 * SensorsDataAPI outside debug builds. They turn a navigation exception into a toast posted
 * through MainThreadPoster, showing the exception text in debug and a fixed decoded message
 * otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteNavigator {

    /**
     * The navigation result is cast straight to an androidx Fragment, so a route that builds
     * anything else fails with ClassCastException.
     */
    public static Fragment getFragmentByRoute(String path) {
        return (Fragment) ARouter.getInstance().build(path)
                .navigation();
    }

    public static void navigateWithTransition(String routePath, Activity previousActivity,
                                              int enterAnim, int exitAnim) {
        DebugConfig.isDebug();
        // TextUtils.isEmpty covers both null and zero-length paths, so nothing is built or
        // reported for them.
        if (TextUtils.isEmpty(routePath)) {
            return;
        }
        try {
            // Building from a parsed Uri gives the postcard the URI that trackRouteLost later
            // reads; previousActivity serves as the launch context for the transition.
            ARouter.getInstance().build(Uri.parse(routePath)).
                    withTransition(enterAnim, exitAnim)
                    .navigation(previousActivity, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            handleLostRoute(postcard);
                        }

                    });
        } catch (final Exception exception) {
            exception.printStackTrace();
            final Context finalContext = previousActivity.getApplicationContext();
            if (DebugConfig.isDebug()) {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(finalContext, exception.getMessage());
                    }
                });
            } else {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(finalContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Always navigates to one fixed decoded route; targetPath and calledFrom travel only as string
     * extras, beside a boolean extra set to true, for that route to act on.
     */
    public static void navigateWithArgs(String targetPath, String calledFrom) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), calledFrom)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), targetPath)
                .navigation();
    }


    /**
     * Same flow as navigateWithTransition without animations; context goes to ARouter directly and
     * is reused for the error toast.
     */
    public static void navigateUri(String uriPath, Context context) {
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(uriPath)) {
            return;
        }
        try {

            ARouter.getInstance().build(Uri.parse(uriPath)).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    handleLostRoute(postcard);
                }

            });
        } catch (final Exception exception) {
            exception.printStackTrace();
            if (DebugConfig.isDebug()) {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context, exception.getMessage());
                    }
                });
            } else {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Called from both NavCallbacks' onLost; it only forwards to trackRouteLost.
     */
    public static void handleLostRoute(Postcard postcardState) {
        trackRouteLost(postcardState);
    }

    private static void trackRouteLost(Postcard postcardState) {
        Uri path = postcardState.getUri();
        // Reports only outside debug builds and only for postcards carrying a URI, which both
        // navigate methods set by building from a Uri; a JSONException while filling the
        // properties is printed and the event is dropped.
        if (!DebugConfig.isDebug() && path != null) {
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path.toString());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
    }

}
