package unnamed;

import com.android.volley.Request;

/** Handle of a request that an API sent: the caller may cancel it or ask whether it was cancelled. */
public final class ApiResponse2 {

    private final Request<?> request;

    private ApiResponse2(Request<?> request) {
        this.request = request;
    }

    public static ApiResponse2 wrap(Request<?> request) {
        return new ApiResponse2(request);
    }

    public static ApiResponse2 wrapResponse(Request<?> request) {
        return wrap(request);
    }

    public static ApiResponse2 fromRequest(Request<?> request) {
        return wrap(request);
    }

    public Request<?> getRequest() {
        return request;
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    public boolean isCanceled() {
        return request == null || request.isCanceled();
    }
}
