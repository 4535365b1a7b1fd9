/*
 * Sends JSON requests through one shared OkHttp client and turns each reply into a success or an
 * error callback. postJsonSyncInner builds the request, optionally passing the body through
 * GZEncodeUtils.aEn3, and enqueues it. The other public entry points are thin wrappers that fix
 * the gzip flag or adapt the listener type. On reply, the text is parsed, possibly after
 * GZEncodeUtils.aDe3, and a nested data object is read; its result and error codes then decide the
 * path. newHttpsServerError packs a failing data object into a CommonServerError, while logFailure
 * and logSuccess act only when DebugConfig.isEnabled() is true.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON HTTP客户端工具类
 * 提供基于OkHttp的请求功能，支持gzip压缩和错误处理
 */
public class JsonHttpClient {

    public static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * onResponse also requires the error code to be 0, so a result code of 1 on its own does not
     * count as success.
     */
    public static final int CODE_SUCCESS = 1; // 请求成功码
    /**
     * Created by getHttpClient on first use and then shared by every request made through this
     * class, so its settings apply to all of them.
     */
    private static OkHttpClient httpClient; // OkHttp客户端实例

    /**
     * 获取OkHttp客户端实例（懒加载）
     * @return OkHttp客户端实例
     */
    private static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            // Only the connect timeout and retry-on-connection-failure are set; read and write
            // timeouts stay at the OkHttp builder defaults.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS) // 连接超时10秒
                    .retryOnConnectionFailure(true) // 连接失败时重试
                    .build();
        }
        return httpClient;
    }

    /**
     * 在调试模式下组装请求失败的日志信息
     * @param call OkHttp调用对象
     * @param jsonObject 请求参数
     * @param exception 异常信息
     */
    public static void logFailure(Call call, JSONObject jsonObject, Exception exception) {
        // Does nothing unless DebugConfig.isEnabled() reports true; call and exception are
        // dereferenced only past this point.
        if (!DebugConfig.isEnabled()) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        Request request = call.request();
        String methodLine = StringDecoder.decode(new byte[]{},
                new byte[]{}) + request.method();
        String urlLine = StringDecoder.decode(new byte[]{},
                new byte[]{}) + request.url();
        // A null request object is shown as an empty string rather than the text null.
        String paramsLine = StringDecoder.decode(new byte[]{},
                new byte[]{}) + (jsonObject == null ? "" : jsonObject.toString());
        String errorLine = StringDecoder.decode(new byte[]{},
                new byte[]{}) + exception.getMessage();
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 在调试模式下组装请求成功的日志信息
     * @param call OkHttp调用对象
     * @param jsonObject 请求参数
     * @param response 响应结果
     */
    public static void logSuccess(Call call, JSONObject jsonObject, JSONObject response) {
        // Mirrors logFailure, and it is also called from onResponse when the server reports a
        // non-success code, so it runs for any reply that parsed, not only for accepted ones.
        if (!DebugConfig.isEnabled()) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        Request request = call.request();
        String methodLine = StringDecoder.decode(new byte[]{},
                new byte[]{}) + request.method();
        String urlLine = StringDecoder.decode(new byte[]{},
                new byte[]{}) + request.url();
        String paramsLine = StringDecoder.decode(new byte[]{},
                new byte[]{}) + (jsonObject == null ? "" : jsonObject.toString());
        String responseLine = StringDecoder.decode(new byte[]{},
                new byte[]{}) + response;
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 创建服务器错误对象
     * @param response 响应数据
     * @param rawText 原始响应文本
     * @param statusCode 响应中的结果码
     * @return 公共服务器错误对象
     */
    private static CommonServerError newHttpsServerError(JSONObject response, String rawText, int statusCode) {
        // 从响应中提取错误信息
        int errorCode = response.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // optInt and optString return 0 and an empty string for missing keys, so a data object
        // without them still yields an error object.
        String message = response.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{},
                new byte[]{}) + response);
        // statusCode is the result code read by onResponse, the error code comes from the data
        // object itself, and rawText holds the full reply text rather than only the data object.
        serverError.setStatus(statusCode);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(message);
        serverError.setResponse(rawText);
        return serverError;
    }

    /**
     * 发送请求（请求体非空时为POST）
     * @param useGzip 是否使用gzip压缩
     * @param url 请求URL
     * @param jsonObject JSON请求体
     * @param successListener 成功回调
     * @param errorListener 错误回调
     * @return OkHttp调用对象
     */
    public static Call postJsonSyncInner(boolean useGzip, String url, JSONObject jsonObject,
                                         Callbacks.SuccessListener<JSONObject> successListener,
                                         Callbacks.ErrorListener errorListener) {
        Request.Builder requestBuilder = new Request.Builder().url(url);
        // Without a body no method is set, so OkHttp sends a GET; with a body, the request becomes
        // a POST.
        if (jsonObject != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // With useGzip set, the body text goes through GZEncodeUtils.aEn3 before it is
            // wrapped, under the same media type as the plain body.
            requestBuilder.post(useGzip ?
                    RequestBody.create(mediaType, GZEncodeUtils.aEn3(jsonObject.toString())) :
                    RequestBody.create(mediaType, jsonObject.toString()));
        }

        Request request = requestBuilder.build();
        // The enqueue below runs the call on OkHttp's dispatcher, so this method returns at once
        // and both callbacks fire on a background thread, not on the caller's.
        Call call = getHttpClient().newCall(request);

        // 异步执行请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Transport failures such as timeouts land here; the error listener gets a
                // CommonServerError whose response is the exception text and whose message and
                // codes stay unset.
                logFailure(call, jsonObject, e);
                if (errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onError(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // These start empty so the step after the try block can tell a parse failure
                // (serverError set) from a parsed reply whose codes still need checking.
                JSONObject responseData = null;
                JSONObject dataObject = null;
                int resultCode = 0;
                int errorCode = 0;
                CommonServerError serverError = null;

                ResponseBody body = response.body();
                // A missing body is reported as an error with a decoded message, and nothing else
                // in this callback runs for it.
                if (body == null) {
                    CommonServerError networkError = new CommonServerError();
                    networkError.setMessage(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    logFailure(call, jsonObject, networkError);
                    if (errorListener != null)
                        errorListener.onError(networkError);
                } else {
                    try {
                        // body.string() reads the whole body into memory and can throw; the catch
                        // below turns that into a serverError.
                        String responseText = body.string();
                        // 处理编码响应的解码，解码失败时按原文解析
                        if (useGzip) {
                            // With gzip on, a reply that already starts and ends with the two
                            // decoded markers is parsed as is; any other reply is first passed
                            // through GZEncodeUtils.aDe3.
                            if (responseText.startsWith(StringDecoder.decode(new byte[]{},
                                    new byte[]{}))
                                    && responseText.endsWith(StringDecoder.decode(new byte[]{},
                                    new byte[]{}))) {
                                responseData = new JSONObject(responseText);
                            } else {
                                try {
                                    responseData = new JSONObject(GZEncodeUtils.aDe3(responseText));
                                } catch (JSONException ignored) {
                                    // Only a JSONException from parsing the decoded text falls
                                    // back to the raw text; any other exception from aDe3 goes to
                                    // the outer catch.
                                    responseData = new JSONObject(responseText);
                                }
                            }
                        } else {
                            responseData = new JSONObject(responseText);
                        }

                        // 解析响应数据
                        dataObject = responseData.getJSONObject(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // getJSONObject throws when the nested object is missing, which sends the
                        // reply to the catch block; optInt gives 0 for a missing result code, and
                        // 0 later counts as failure.
                        resultCode = dataObject.optInt(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        errorCode = dataObject.optInt(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 0);
                    } catch (Exception e) {
                        serverError = new CommonServerError();
                        // If the JSON parsed but a later step failed, the whole reply text becomes
                        // the message; if parsing itself failed, the exception message is used.
                        if (responseData != null) {
                            serverError.setMessage(responseData.toString());
                        } else {
                            serverError.setMessage(e.getMessage());
                        }
                    }

                    // 处理错误或成功
                    if (serverError != null) {
                        logFailure(call, jsonObject, serverError);
                        if (errorListener != null)
                            errorListener.onError(serverError);
                    } else {
                        // Both codes must match. Result 1 with error 0 succeeds. Result 1 with
                        // error 5, or a missing result read as 0, goes to the else branch and
                        // becomes a server error whose status is that result code.
                        if (resultCode == CODE_SUCCESS && errorCode == 0) {
                            logSuccess(call, jsonObject, responseData);
                            if (successListener != null)
                                successListener.onSuccess(responseData);
                        } else {
                            // logSuccess runs here too because the reply itself parsed; the
                            // failure lies only in its codes.
                            logSuccess(call, jsonObject, responseData);
                            if (errorListener != null) {
                                // The error is built only when a listener exists; it takes its
                                // code and message from the data object and keeps the full reply
                                // text as the raw response.
                                serverError = newHttpsServerError(dataObject, responseData.toString(), resultCode);
                                errorListener.onError(serverError);
                            }
                        }
                    }
                }
            }
        });

        // Cancelling the returned call makes OkHttp report an IOException to onFailure, so it
        // reaches the error listener like any transport failure.
        return call;
    }

    /**
     * 带gzip压缩的请求
     * @param url 请求URL
     * @param jsonObject JSON请求体
     * @param successListener 成功回调
     * @param errorListener 错误回调
     * @return OkHttp调用对象
     */
    public static Call postJsonSync(String url, JSONObject jsonObject,
                                    Callbacks.SuccessListener<JSONObject> successListener,
                                    Callbacks.ErrorListener errorListener) {
        // Always passes useGzip as true, so the request body and the reply go through the
        // GZEncodeUtils steps.
        return postJsonSyncInner(true, url, jsonObject, successListener, errorListener);
    }

    /**
     * 带gzip压缩的请求，调用方以 postJson 的名字、以普通的响应监听调用
     */
    public static Call postJson(String url, JSONObject jsonObject,
                                Callbacks.Listener<JSONObject> listener,
                                Callbacks.ErrorListener errorListener) {
        // The method reference adapts Listener to SuccessListener; a null listener stays null, so
        // successful replies then reach no callback.
        return postJsonSync(url, jsonObject, listener == null ? null : listener::onResponse, errorListener);
    }

    /**
     * 异步请求，调用方以 enqueuePost 的名字调用 postJsonSyncInner
     */
    public static Call enqueuePost(boolean useGzip, String url, JSONObject jsonObject,
                                   Callbacks.SuccessListener<JSONObject> successListener,
                                   Callbacks.ErrorListener errorListener) {
        // Forwards every argument unchanged and adds no behaviour of its own.
        return postJsonSyncInner(useGzip, url, jsonObject, successListener, errorListener);
    }
}
