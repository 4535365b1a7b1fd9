/*
 * OkHttp interceptor that may rewrite one request header before sending and, when DebugLog2 debug
 * is enabled, logs the request and the response. intercept parses a header holding JSON. If that
 * JSON has a given key, the key is removed and a copy of the request carrying the rewritten header
 * is sent; otherwise the original request is sent. Both log calls get the original request, so
 * logs show the header as the caller set it, while the network sees the rewritten one. Response
 * bodies are logged from a clone of the buffered source, so the caller can still read the body.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        long __lmw_start__ = System.currentTimeMillis();
        Request request = chain.request();

        // 请求头中的 JSON 若含指定字段，则移除该字段并以新的请求头发送.
        Headers headers = request.headers();
        // The header may be absent. A null or empty value falls back to a default string before
        // parsing, so parsing always has input.
        String headerTrace = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Request customizedRequest;
        try {
            // If the header or its fallback is not valid JSON, the JSONException is logged and the
            // unchanged request is sent.
            JSONObject traceJson = new JSONObject(headerTrace == null || headerTrace.isEmpty()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) : headerTrace);
            if (traceJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                traceJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // set replaces every existing value of that header with the re-serialized JSON;
                // all other headers are copied unchanged.
                Headers reqHeaders = headers.newBuilder()
                        .set(StringDecoder.decode(new byte[]{}, new byte[]{}), traceJson.toString())
                        .build();
                Request.Builder builder = request.newBuilder();
                customizedRequest = builder.headers(reqHeaders).build();
            } else {
                customizedRequest = null;
            }
        } catch (JSONException e) {
            DebugLog2.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            customizedRequest = null;
        }
        // A null customizedRequest means no rewrite was needed or parsing failed, so the caller's
        // request goes out as is.
        Request sentRequest = customizedRequest == null ? request : customizedRequest;
        // 日志记录的是原始请求.
        logRequest(request);
        // An IOException from proceed propagates to the caller; the request has already been
        // logged, but no response log is written.
        Response response = chain.proceed(sentRequest);
        // The request body is read a second time here so that a single log line pairs it with the
        // response body.
        logResponse(request, response);

        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202018044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    private void logRequest(Request request) {
        long __lmw_start__ = System.currentTimeMillis();
        // Returning early when debug is off avoids reading request bodies that would never be
        // logged.
        if (!DebugLog2.isDebugEnabled()) {
            long elapsed = System.currentTimeMillis() - __lmw_start__;
            if (elapsed > 1716202018044L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        HttpUrl url = request.url();
        String trace = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = readRequestBody(request.body());

        DebugLog2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
        		StringDecoder.decode(new byte[]{}, new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                     +  StringDecoder.decode(new byte[]{}, new byte[]{}) + trace +  StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202018044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logResponse(Request request, Response response) {
        long __lmw_start__ = System.currentTimeMillis();
        if (!DebugLog2.isDebugEnabled()) {
            long elapsed = System.currentTimeMillis() - __lmw_start__;
            if (elapsed > 1716202018044L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        HttpUrl url = request.url();
        String trace = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        // readRequestBody writes the body into a fresh buffer, so the body is serialized again for
        // this log line.
        String requestBody = readRequestBody(request.body());
        String responseBody = readResponseBody(response.body());

        DebugLog2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
        		 StringDecoder.decode(new byte[]{}, new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                     +  StringDecoder.decode(new byte[]{}, new byte[]{}) + trace +  StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody
                     +  StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202018044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String readRequestBody(@Nullable RequestBody body) {
        long __lmw_start__ = System.currentTimeMillis();
        if (body == null) {
            String result = "";
            long elapsed = System.currentTimeMillis() - __lmw_start__;
            if (elapsed > 1716202018044L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        Buffer buff = new Buffer();
        Charset charset = null;

        try {
            // On IOException the error is logged and whatever was written so far, possibly
            // nothing, is still decoded below.
            body.writeTo(buff);
        } catch (IOException e) {
            DebugLog2.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        MediaType contentType = body.contentType();
        // A Content-Type without a charset yields UTF-8 through the default argument; the null
        // check below covers a missing Content-Type.
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        if (charset == null) {
            charset = StandardCharsets.UTF_8;
        }

        String result = buff.readString(charset);
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202018044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private String readResponseBody(@Nullable ResponseBody body) {
        long __lmw_start__ = System.currentTimeMillis();
        if (body == null) {
            String result = "";
            long elapsed = System.currentTimeMillis() - __lmw_start__;
            if (elapsed > 1716202018044L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        BufferedSource source = body.source();
        long contentLength = body.contentLength();
        try {
            // Pulls the whole body into the source's buffer; on failure only the bytes already
            // buffered are logged.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            // ignore.
        }

        Buffer buff = source.getBuffer();
        Charset charset = null;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }

        String responseStr;
        // A length of 0 logs an empty string. An unknown length of -1 still reads whatever is
        // buffered.
        if (contentLength == 0) {
            responseStr = "";
        } else {
            // Reading a clone leaves the buffered bytes in place; reading buff directly would
            // consume them and the caller would receive an empty body.
            responseStr = buff.clone().readString(charset != null ? charset : StandardCharsets.UTF_8);
        }
        long elapsed = System.currentTimeMillis() - __lmw_start__;
        if (elapsed > 1716202018044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return responseStr;
    }

}
