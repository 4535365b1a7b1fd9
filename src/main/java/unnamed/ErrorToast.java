/*
 * Turns an exception into a short toast message and reports whether it was an error type it
 * recognizes. showException and showErrorObject both lead into showError. showError picks the text
 * by Volley error subtype and swaps in a default text when the result is blank. It then shows the
 * toast on the main thread, posting it there when called from another thread.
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
import com.syvetor.basis.net.StarbabaServerError;

public class ErrorToast {

    public static boolean showException(Context context, Exception e) {
        return showError(context, e, null);
    }

    public static boolean showErrorObject(Context context, Object errorObj) {
        // A null object or one that is not an Exception becomes null, so showError shows the
        // caller-free default text and returns false.
        return showError(context, errorObj != null && errorObj instanceof Exception ? (Exception) errorObj : null, null);
    }

    /**
     * Returns false without showing anything when context is null, and returns false after showing
     * a toast when error is not a VolleyError. In that case the caller's s is kept, so a null
     * error with some text shows that text. Every VolleyError returns true.
     */
    public static boolean showError(final Context context, Exception error, String s) {
        boolean isErrorHandled = true;
        if (context == null) {
            return false;
        }
        if (error == null || !(error instanceof VolleyError)) {
            isErrorHandled = false;
        } else if (error instanceof StarbabaServerError) {
            s = ((StarbabaServerError) error).getMessage();
        } else if (error instanceof TimeoutError) {
            s = StringDecoder.decode(new byte[]{},
                    new byte[]{});

        } else if (error instanceof ServerError) {
            s = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (error instanceof ParseError) {
            s = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (error instanceof NetworkError) {
            s = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (error instanceof AuthFailureError) {
            s = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            s = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        // Catches a null or whitespace-only message, such as a StarbabaServerError carrying no
        // message, or a null s passed with a non-Volley error.
        if (s == null || TextUtils.isEmpty(s.trim())) {
            s = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        // On the main thread the toast is shown at once. Elsewhere the text is copied into a final
        // local so the posted runnable can capture it.
        if (Looper.myLooper() == Looper.getMainLooper())
            ToastUtil.make(context, s, Toast.LENGTH_SHORT).show();
        else {
            final String finalS = s;
            MainThreadPoster.post(new Runnable() {
                public void run() {
                    if (context != null)
                        ToastUtil.make(context, finalS, Toast.LENGTH_SHORT).show();
                }
            });
        }
        return isErrorHandled;
    }
}
