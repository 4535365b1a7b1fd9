/*
 * Turns a network exception or a custom message into a short toast and tells the caller whether
 * the exception was a Volley error. showNetworkError picks the text in this order: a
 * YGServerError's own message, a resource string for each Volley error subtype, or the custom tips
 * for anything else. When the chosen text is blank it falls back to a generic network-error
 * string. The toast is shown directly on the main thread and is otherwise posted to it through
 * ThreadUtils2. The other two methods pass an exception in with no custom tips.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetworkErrorToaster {
    /**
     * 写在Base中的统一处理网络数据错误的方法
     */
    public static boolean showNetworkError(final Context context, Exception exception, String customTips) {
        long start = System.currentTimeMillis();
        // Returns false with no toast when context is null. It does the same when there is no
        // exception and the tips are null or only whitespace.
        if (context == null || (exception == null && (customTips == null || TextUtils.isEmpty(customTips.trim())))) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716202012781L) {

                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // isShow becomes true only for a VolleyError. A non-Volley exception still gets a toast
        // with the tips or the generic text, but the method returns false.
        boolean isShow = false;
        String tips = customTips;
        if (exception != null && exception instanceof VolleyError) {
            isShow = true;

            // The first matching type picks the text. NetworkError, AuthFailureError and any other
            // VolleyError share the same generic string.
            if (exception instanceof YGServerError) {
                tips = ((YGServerError) exception).getMessage();
            } else if (exception instanceof TimeoutError) {
                tips = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (exception instanceof ServerError) {
                tips = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (exception instanceof ParseError) {
                tips = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (exception instanceof NetworkError) {
                tips = context.getString(R.string.yg_sdk_net_work_error);
            } else if (exception instanceof AuthFailureError) {
                tips = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                tips = context.getString(R.string.yg_sdk_net_work_error);
            }
        }

        // Covers a YGServerError whose message is null or blank. It also covers a non-Volley
        // exception passed without tips: showNetworkErrorForException(ctx, new IOException())
        // toasts the generic string and returns false.
        if (tips == null || TextUtils.isEmpty(tips.trim())) {
            tips = context.getString(R.string.yg_sdk_net_work_error);
        }

        // Comparing the current looper with the main looper decides whether the toast is shown
        // here or handed to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast toast = ToastUtils2.makeToast(context, tips, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // tips is reassigned above, so it is copied into a final local for the anonymous
            // Runnable to capture.
            final String finalTips = tips;
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    if (context != null) {
                        Toast toast = ToastUtils2.makeToast(context, finalTips, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716202012781L) {

                        System.out.println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012781L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Past the early exit, the result depends only on the exception type and not on which text
        // was shown.
        return isShow;
    }

    /**
     * 提示异常信息,返回是否是异常
     */
    public static boolean showNetworkErrorFromObject(final Context context, Object object) {
        long start = System.currentTimeMillis();
        Exception e = null;
        // Any object that is not an Exception, null included, becomes a null exception. With null
        // tips the call then returns false and shows no toast.
        if (object != null && object instanceof Exception) {
            e = (Exception) object;
        }
        boolean ret = showNetworkError(context, e, null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012781L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * 提示异常信息,返回是否是异常
     */
    public static boolean showNetworkErrorForException(final Context context, Exception e) {
        long start = System.currentTimeMillis();
        boolean ret = showNetworkError(context, e, null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012781L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }
}
