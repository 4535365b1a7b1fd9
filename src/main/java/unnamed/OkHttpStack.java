/*
 * Lets Volley send its requests through an OkHttp client, adapting them both ways. performRequest
 * derives a client with the request's timeout, copies headers, picks the HTTP method and body in
 * setConnectionParametersForRequest, runs the call synchronously, then rebuilds the OkHttp
 * response as an Apache HttpResponse. It converts the status line with toProtocolVersion, the body
 * with toEntity and every response header. The injected client is only read, never changed.
 */
package unnamed;

import com.android.volley.toolbox.HttpStack;

import com.android.volley.AuthFailureError;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * Volley_okhttp使用
 */
public class OkHttpStack implements HttpStack {
    private final OkHttpClient httpClient;

    public OkHttpStack(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Runs synchronously on the caller's thread. Failures from execute surface as IOException,
     * which Volley's own retry logic handles.
     */
    @Override
    public HttpResponse performRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();

        // newBuilder shares the base client's connection pool and dispatcher. The per-request
        // timeouts therefore apply only to this call and leave the shared client untouched.
        OkHttpClient.Builder defaultBuilder = httpClient.newBuilder();
        defaultBuilder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        defaultBuilder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        defaultBuilder.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS);

        OkHttpClient client = defaultBuilder.build();
        Request.Builder okHttpRequestBuilder = new Request.Builder();

        Map<String, String> headers = request.getHeaders();
        // addHeader appends rather than replaces, so a name present in both maps is sent twice.
        // The request's own headers go out first.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            okHttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
            okHttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        setConnectionParametersForRequest(okHttpRequestBuilder, request);

        okHttpRequestBuilder.url(request.getUrl());

        Request okHttpRequest = okHttpRequestBuilder.build();
        Response okHttpResponse = client.newCall(okHttpRequest).execute();

        BasicStatusLine responseStatus = new BasicStatusLine(toProtocolVersion(okHttpResponse.protocol()), okHttpResponse.code(), okHttpResponse.message());
        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        response.setEntity(toEntity(okHttpResponse));
        Headers responseHeaders = okHttpResponse.headers();
        for (int i = 0, len = responseHeaders.size(); i < len; i++) {
            final String name = responseHeaders.name(i), value = responseHeaders.value(i);
            if (name != null) {
                response.addHeader(new BasicHeader(name, value));
            }
        }
        return response;
    }

    /**
     * 使用请求参数创建连接
     *
     * @param okHttpRequest
     * @param request
     * @throws IOException
     * @throws AuthFailureError
     */
    private static void setConnectionParametersForRequest(Request.Builder okHttpRequest, com.android.volley.Request<?> request) throws IOException, AuthFailureError {
        // The integer cases follow Volley's Request.Method constants. An unknown value throws an
        // IllegalStateException.
        switch (request.getMethod() /*Method*/) {
            // Sends a POST only when a legacy post body exists. Otherwise the builder keeps its
            // default GET.
            case -1: { // DEPRECATED_GET_OR_POST
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    okHttpRequest.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            }
            case 0: // GET
                okHttpRequest.get();
                break;
            case 3: // DELETE
                okHttpRequest.delete();
                break;
            case 1: // POST
                okHttpRequest.post(createRequestBody(request));
                break;
            case 2: // PUT
                okHttpRequest.put(createRequestBody(request));
                break;
            case 4: // HEAD
                okHttpRequest.head();
                break;
            case 5: // OPTIONS
                okHttpRequest.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 6: // TRACE
                okHttpRequest.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 7: // PATCH
                okHttpRequest.patch(createRequestBody(request));
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A body is always supplied, even an empty one with no media type. A null body from getBody
     * thus becomes zero bytes.
     */
    private static RequestBody createRequestBody(com.android.volley.Request r) throws AuthFailureError {
        final byte[] body = r.getBody();
        if (body == null) return RequestBody.create(null, new byte[0]);

        return RequestBody.create(MediaType.parse(r.getBodyContentType()), body);
    }

    /**
     * Maps to Apache major and minor version numbers; for example, SPDY_3 becomes 3.1. Any other
     * Protocol constant reaches the IllegalAccessError.
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
        }
        throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Streams the body without buffering it, so the entity stays tied to the open response until
     * it is read and closed. contentLength is -1 when the size is unknown.
     */
    private static HttpEntity toEntity(Response response) throws IOException {
        final BasicHttpEntity entity = new BasicHttpEntity();
        final ResponseBody body = response.body();
        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (body.contentType() != null) {
            // Only the top-level type is kept. For example, "application/json; charset=utf-8" is
            // stored as "application".
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }
}
