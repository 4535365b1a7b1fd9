/*
 * Builds a Volley GET request whose result reaches caller callbacks as a string. newBuilder
 * creates an ApiRequestBuilder tied to the queue from VolleyHelper.getLimitedQueue. Its
 * createRequest or build3 then yields an ApiRequest, and the inherited base class is expected to
 * call createRequest(tag, params1) to get the Volley request. Results come back through
 * deliverResponse or deliverError, which log the request state when AppLogger allows and then
 * forward to the inherited listener or errorListener fields. Every method times itself and prints
 * the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class ApiRequest extends BaseRequest2<ApiRequest, String> {

    public ApiRequest(final RequestBuilder2<ApiRequest, String> builder) {
        super(builder);
    }

    /**
     * Runs on each successful response. The logging block is skipped entirely when
     * AppLogger.isLoggingEnabled() is false, so retryCount, url, params and tag are read only for
     * logging. A null params or response is logged as an empty string rather than throwing.
     */
    private void deliverResponse(final String tag, String response) {
        final long start_ = System.currentTimeMillis();

        if (AppLogger.isLoggingEnabled()) {
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + retryCount);
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + url);
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + (((params == null) ? "" : params.toString())));
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + tag);
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + (((response == null) ? "" : response)));
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // A request built without a success listener still completes; the response is simply
        // dropped after logging.
        if (listener != null) {
            listener.onResponse(response);
        }
        final long end = System.currentTimeMillis();
        if (end - start_ > 1716202012781L) {
            System.out.println((end - start_) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for callers: the returned builder must have a url set before createRequest or
     * build3, or an IllegalArgumentException is thrown.
     */
    public static RequestBuilder2<ApiRequest, String> newBuilder(final Context context) {
        final long start_ = System.currentTimeMillis();
        ApiRequestBuilder rtn_ = new ApiRequestBuilder(context, VolleyHelper.getLimitedQueue(context));
        final long end = System.currentTimeMillis();
        if (end - start_ > 1716202012781L) {
            System.out.println((end - start_) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return rtn_;
    }

    /**
     * Mirrors deliverResponse for failures. The logged text is error.getMessage(), or an empty
     * string when error is null, and the error object itself is passed on unchanged.
     */
    private void deliverError(final String tag, VolleyError error) {
        final long start_ = System.currentTimeMillis();
        if (AppLogger.isLoggingEnabled()) {
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + retryCount);
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + url);
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + (((params == null) ? "" : params.toString())));
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + tag);
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + (((error == null) ? "" : error.getMessage())));
            AppLogger.verboseLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        if (errorListener != null) {
            errorListener.onError(error);
        }
        final long end = System.currentTimeMillis();
        if (end - start_ > 1716202012781L) {
            System.out.println((end - start_) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The tag is captured by both lambdas, so each delivery logs the tag it was created with. The
     * request always uses GET on the current url. The JSON body logged in the delivery methods is
     * the inherited params field, not params1.
     */
    @Override
    public Request<?> createRequest(final String tag, final JSONObject params1
    ) {
        final long start_ = System.currentTimeMillis();
        Callbacks.SuccessListener<String> listener = response -> deliverResponse(tag, response);
        Callbacks.ErrorListener errorListener = error -> deliverError(tag, error);
        ResponseRequest request = new ResponseRequest(Request.Method.GET, url, listener, errorListener);
        final long end = System.currentTimeMillis();
        if (end - start_ > 1716202012781L) {
            System.out.println((end - start_) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    /**
     * Concrete builder; the context and queue it receives are handed to the base builder.
     */
    public static class ApiRequestBuilder extends BaseRequest2.RequestBuilder2 {


        public ApiRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public ApiRequest createRequest() {
            final long start_ = System.currentTimeMillis();
            // The url check is the only validation here, and it throws before an ApiRequest is
            // constructed.
            if (url == null) {
                IllegalArgumentException rtn_ = new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                final long end = System.currentTimeMillis();
                if (end - start_ > 1716202012780L) {
                    System.out.println((end - start_) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                throw rtn_;
            }
            ApiRequest rtn_ = new ApiRequest(this);
            final long end = System.currentTimeMillis();
            if (end - start_ > 1716202012780L) {
                System.out.println((end - start_) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return rtn_;
        }

        /**
         * Delegates to createRequest, so the same url check and exception apply.
         */
        @Override
        public BaseRequest2 build3() {
            final long start_ = System.currentTimeMillis();
            ApiRequest rtn_ = createRequest();
            final long end = System.currentTimeMillis();
            if (end - start_ > 1716202012780L) {
                System.out.println((end - start_) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return rtn_;
        }
    }
}
