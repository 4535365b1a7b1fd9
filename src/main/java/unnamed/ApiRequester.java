/*
 * Sends a signed JSON POST request asynchronously through one shared OkHttp client and hands the
 * outcome to Volley-style listeners via ThreadUtils2.postToMainThread. postRequest builds a header
 * object from device info plus a timestamp and a signature, sends it as one HTTP header, nests the
 * payload in an outer object, encodes it with Convert.encode and enqueues the call. The callback
 * decodes the reply with Convert.decode. A result code of zero sends a nested object to the
 * success listener, while any other code, a missing body, a parse failure or a network failure
 * becomes an error. logSuccess and logError print request details only when AppLogger logging is
 * on.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequester {

    /**
     * Tag passed to every AppLogger.verboseLong call in printSuccess and printError.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built on the first getHttpClient call and reused by every later request.
     */
    private static OkHttpClient httpClient;

    public static void postRequest(Context context, String url, JSONObject data, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject header = DeviceInfoUtils.buildDeviceInfo(context);
        try {
            // The timestamp is put before Convert.sign runs, so the signature covers it; the
            // signature itself is added afterwards and is not part of the signed content. A
            // JSONException here is ignored, and the header goes out with whatever fields were
            // already added.
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String sign = Convert.sign(header);
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        }catch (JSONException exception){
            // do nothing
        }

        // Serialized once and captured by the callbacks, so the logged header is exactly the one
        // that was sent.
        String headerStr = header.toString();
        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii lets the JSON value keep non-ASCII characters from the device info,
        // which OkHttp's plain add would reject with an exception.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerStr);

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .headers(headerBuilder.build());
        // With a null payload no body is set, and OkHttp's Request.Builder then defaults to GET
        // rather than POST.
        if (data != null) {
            JSONObject postData = new JSONObject();
            try {
                // The payload is wrapped under one key of an outer object; if that put throws, the
                // exception is printed and the empty outer object is still encoded and sent.
                postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encode(postData.toString()));
            requestBuilder.post(requestBody);
        }
        Request request = requestBuilder.build();
        // enqueue returns at once; OkHttp calls the callback on its own dispatcher thread, which
        // is why each listener call is posted through ThreadUtils2.postToMainThread.
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                long callbackStart = System.currentTimeMillis();
                // Logging happens inside the posted task, so with a null errorListener the failure
                // is neither reported nor logged.
                if (errorListener != null) {
                    ThreadUtils2.postToMainThread(() -> {
                        long taskStart = System.currentTimeMillis();
                        logError(call,headerStr,data,e);
                        // Only the IOException message is kept; the exception is wrapped as a
                        // plain VolleyError.
                        errorListener.onError(new VolleyError(e.getMessage()));
                        long taskElapsed = System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1716202012789L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716202012789L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long callbackStart = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // string() reads and consumes the whole body, so it can be read only this
                        // once.
                        String result = body.string();
                        // A reply that does not decode to valid JSON throws here and is turned
                        // into a ParseError by the catch block below.
                        JSONObject jsonObject = new JSONObject(Convert.decode(result));
                        // optInt returns 0 when the key is missing or its value is not numeric.
                        // For example, a decoded reply with no code field gives ret 0 and takes
                        // the success path.
                        int ret = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (ret == 0){
                            if (successListener != null) {
                                ThreadUtils2.postToMainThread(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logSuccess(call,headerStr,data,jsonObject);
                                    // optJSONObject returns null when the nested key is missing or
                                    // is not an object, so the success listener can receive null.
                                    successListener.onSuccess(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1716202012789L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }else {
                            // For example, ret 5 produces a YGServerError with code 5 and the
                            // reply's message, or an empty string if the message is absent.
                            String error = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(ret);
                            serverError.setMessage(error);

                            if (errorListener != null) {
                                ThreadUtils2.postToMainThread(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    // Server-side error replies are logged through logSuccess, so
                                    // the log shows the full decoded response rather than an
                                    // exception message.
                                    logSuccess(call,headerStr,data,jsonObject);
                                    errorListener.onError(serverError);
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1716202012789L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body is reported as a ParseError wrapping a new
                        // NullPointerException. The stack trace is copied so that the error points
                        // to where that exception was created.
                        NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ParseError error = new ParseError(e);
                        error.setStackTrace(e.getStackTrace());
                        if (errorListener != null) {
                            ThreadUtils2.postToMainThread(() -> {
                                long taskStart = System.currentTimeMillis();
                                logError(call,headerStr,data,e);
                                errorListener.onError(error);
                                long taskElapsed = System.currentTimeMillis() - taskStart;
                                if (taskElapsed > 1716202012789L) {
                                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    if (AppLogger.isLoggingEnabled()) {
                        e.printStackTrace();
                    }
                    ParseError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtils2.postToMainThread(() -> {
                            long taskStart = System.currentTimeMillis();
                            logError(call,headerStr,data,e);
                            errorListener.onError(error);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1716202012789L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716202012789L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the connect timeout is set; read and write timeouts keep OkHttp's defaults. Every
     * created client gets an event listener from UrlTrackingEventListener and retries on
     * connection failure.
     */
    public static OkHttpClient getHttpClient() {
        long startTime = System.currentTimeMillis();
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(UrlTrackingEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient client = httpClient;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }

    /**
     * Public entry that delegates to printSuccess. It is called for both zero and nonzero result
     * codes.
     */
    public static void logSuccess(Call call, String headerStr, JSONObject param, JSONObject response) {
        long startTime = System.currentTimeMillis();
        printSuccess(call, headerStr, param, response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints an opening pair of lines, then the method, URL, payload, header JSON and response,
     * then a closing line, all under logTag. A null payload is printed as an empty string.
     */
    private static void printSuccess(@NonNull Call call, String headerStr, JSONObject param, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (AppLogger.isLoggingEnabled()) {
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Request request = call.request();
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (param == null ? "" : param.toString()));
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerStr);
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry that delegates to printError. It is used for network failures, missing bodies
     * and parse exceptions.
     */
    public static void logError(Call call, String headerStr, JSONObject data, Exception e) {
        long startTime = System.currentTimeMillis();
        printError(call, headerStr, data, e);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same layout as printSuccess, but the exception message replaces the response; a null message
     * is printed as the text null.
     */
    private static void printError(@NonNull Call call, String headerStr, JSONObject data, Exception e) {
        long startTime = System.currentTimeMillis();
        if (AppLogger.isLoggingEnabled()) {
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Request request = call.request();
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (data == null ? "" : data.toString()));
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerStr);
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            AppLogger.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
