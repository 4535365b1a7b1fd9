/*
 * Turns network and parsing exceptions into VolleyError values and picks user-facing status text.
 * toVolleyError maps each exception type to a YGServerError with a fixed negative code and a
 * decoded message. wrapError replaces connectivity errors with localized strings from the
 * application context. The two resolve methods choose between two strings by the server mode read
 * from the AdConfig4 module. All methods are static and keep no state.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class ErrorUtils {

    private ErrorUtils() {
        // Throwing, rather than leaving the constructor empty, also blocks instantiation through
        // reflection.
        throw new RuntimeException(ErrorUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 解析
     */
    @Nullable
    public static VolleyError toVolleyError(Exception exception) {
        // Returns null only for a CancellationException, so callers must read null as a cancelled
        // request rather than a failure. Any other input gives a non-null error; a null exception
        // fails every instanceof test and falls to the last branch with code -11110001.
        long startTime = System.currentTimeMillis();
        VolleyError volleyError = null;
        // A YGServerError passes through unchanged and keeps its own code and message; the cast
        // holds because YGServerError is itself a VolleyError.
        if (exception instanceof YGServerError) {
            volleyError = (VolleyError) exception;
        } else if (exception instanceof JSONException) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError ygServerError = new YGServerError();
            ygServerError.setErrorCode(-11110002);
            ygServerError.setMessage(errorMessage);
            volleyError = ygServerError;
        } else if (exception instanceof ConnectException) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError ygServerError = new YGServerError();
            ygServerError.setErrorCode(-11110003);
            ygServerError.setMessage(errorMessage);
            volleyError = ygServerError;
        } else if (exception instanceof SocketTimeoutException) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError ygServerError = new YGServerError();
            ygServerError.setErrorCode(-11110004);
            ygServerError.setMessage(errorMessage);
            volleyError = ygServerError;
        } else if (exception instanceof CancellationException) {
            volleyError = null;
        } else if (exception instanceof UnknownHostException || exception instanceof UnknownServiceException || exception instanceof SocketException) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError ygServerError = new YGServerError();
            ygServerError.setErrorCode(-11110005);
            ygServerError.setMessage(errorMessage);
            volleyError = ygServerError;
        } else {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError ygServerError = new YGServerError();
            ygServerError.setErrorCode(-11110001);
            ygServerError.setMessage(errorMessage);
            volleyError = ygServerError;
        }
        long used = System.currentTimeMillis() - startTime;
        if (used > 1716202018047L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return volleyError;
    }

    public static String resolveStatusText() {
        long startTime = System.currentTimeMillis();
        try {
            AdConfig4 appContext = ModuleRegistry.get(AdConfig4.class);
            // Mode 0 selects the first string and any other mode selects the second; the finally
            // block still runs after either return.
            if (appContext.getServerMode() == 0) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long used = System.currentTimeMillis() - startTime;
            if (used > 1716202018047L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String resolveStatusMessage() {
        long startTime = System.currentTimeMillis();
        try {
            AdConfig4 appContext = ModuleRegistry.get(AdConfig4.class);
            // Uses the same mode test as resolveStatusText, but with its own pair of strings.
            if (appContext.getServerMode() == 0) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long used = System.currentTimeMillis() - startTime;
            if (used > 1716202018047L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    public static VolleyError wrapError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        try {
            // The application context comes from the AppContextHolder2 module and is used only to
            // read localized string resources.
            Context context = ModuleRegistry2.getModule(AppContextHolder2.class).getApplicationContent();
            VolleyError errorMessage = null;
            // A null input maps to the generic error message, so this method never returns null.
            if (volleyError == null) {
                errorMessage = new VolleyError(context.getString(R.string.content_sdk_error_message));
            } else if (volleyError instanceof NoConnectionError) {
                errorMessage = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
            } else if (volleyError instanceof NetworkError) {
                errorMessage = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
            } else {
                errorMessage = volleyError;
            }
            return errorMessage;
        } finally {
            long used = System.currentTimeMillis() - startTime;
            if (used > 1716202018047L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
