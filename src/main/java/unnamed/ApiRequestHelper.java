/*
 * Sends one HTTP request through the builder that ApiRequester2 supplies and turns the outcome
 * into an ApiResponse handed to a single callback. The body is a JSONObject filled by an optional
 * filler callback. A successful reply is parsed by Gson into the caller's BaseModel subclass and
 * marked successful. A YGServerError yields a new model carrying the server's error code, marked
 * unsuccessful but still wrapped by ApiResponse.success, and any other failure gives
 * ApiResponse.failure. Each timed step prints its elapsed milliseconds only when they exceed a
 * fixed threshold, and measureRequestTime takes the same inputs but sends nothing.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class ApiRequestHelper {

    /**
     * 仅统计耗时，不发起请求
     *
     * @param <T> 数据类型泛型
     */
    public static <T> void measureRequestTime(
            Object requester,
            String path,
            Class<T> dataClass,
            ResponseCallback<JSONObject> paramsFiller,
            ResponseCallback<ApiResponse<T>> responseCallback){
// 记录开始时间
        long requestStartTime = System.currentTimeMillis();
        long totalMillis = System.currentTimeMillis() - requestStartTime;
        // Elapsed milliseconds are printed only above this fixed threshold; every timed block
        // below repeats the same check.
        if (totalMillis > 1716202012784L) {
            System.out.println(totalMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 带耗时日志统计的HTTP请求方案
     *
     * @param requester        请求客户端
     * @param host             调用方
     * @param requestMethod    传给请求构建器的整型参数
     * @param path             接口路径
     * @param modelClass       返回数据类型
     * @param paramsFiller     请求参数填充器
     * @param responseCallback 响应回调
     * @param <T>              数据类型泛型
     */
    public static <T extends BaseModel> void sendModelRequest(
            ApiRequester2 requester,
            Object host,
            int requestMethod,
            String path,
            Class<T> modelClass,
            @Nullable ResponseCallback<JSONObject> paramsFiller,
            @NonNull ResponseCallback<ApiResponse<T>> responseCallback) {

// 记录开始时间
        long requestStartTime = System.currentTimeMillis();
        // URL, body, both listeners and the method integer are all set before build(), and
        // request() dispatches it. When the listeners run relative to this method's return depends
        // on the requester, so the total timing at the end covers the dispatch and not necessarily
        // the reply.
        requester.requestBuilder()
                .url(requester.getUrl(path))
                .requestData(buildParams(paramsFiller))
                .success(new Callbacks.SuccessListener1() {
                    public void handleResponse(JSONObject response) {
// 记录开始时间
                        long innerRequestStartTime = System.currentTimeMillis();
                        try {
                            // Gson parses the reply text into the caller's model class. An
                            // exception from parsing, setSuccess or the callback itself lands in
                            // the catch. So if the callback throws on a success, it is called a
                            // second time, this time with failure.
                            BaseModel result1 = new GsonBuilder().create().fromJson(response.toString(), modelClass);
                            result1.setSuccess(true);
                            // The cast cannot fail, because result1 was built from modelClass
                            // itself.
                            responseCallback.accept(ApiResponse.success(modelClass.cast(result1)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            responseCallback.accept(ApiResponse.failure());
                        }
                        long inner = System.currentTimeMillis() - innerRequestStartTime;
                        if (inner > 1716202012784L) {
                            System.out.println(inner + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(JSONObject o) {
// 记录开始时间
                        long startTime = System.currentTimeMillis();
                        // All work is delegated to handleResponse, so this timer wraps the same
                        // span that handleResponse already times.
                        handleResponse(o);
                        long inner = System.currentTimeMillis() - startTime;
                        if (inner > 1716202012784L) {
                            System.out.println(inner + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .fail(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
// 记录开始时间
                        long startTime = System.currentTimeMillis();
                        // For this error type the callback receives ApiResponse.success holding a
                        // fresh model whose code is the server's error code and whose success flag
                        // is false. newInstance needs an accessible no-argument constructor on the
                        // model class.
                        if (error instanceof YGServerError) {
                            try {
                                YGServerError ygError = (YGServerError) error;
                                BaseModel resutlt = modelClass.newInstance();
                                resutlt.setCode(ygError.getErrorCode());
                                resutlt.setSuccess(false);
                                responseCallback.accept(ApiResponse.success(modelClass.cast(resutlt)));
                                // Returning here skips both the generic failure callback and the
                                // timing print below.
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached for any error other than YGServerError, or when building the
                        // error model failed.
                        responseCallback.accept(ApiResponse.failure());
                        long inner = System.currentTimeMillis() - startTime;
                        if (inner > 1716202012784L) {
                            System.out.println(inner + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .method(requestMethod)
                .build()
                .request();
        long totalMillis = System.currentTimeMillis() - requestStartTime;
        if (totalMillis > 1716202012785L) {
            System.out.println(totalMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The result is never null. It is empty when there is no filler, and otherwise holds whatever
     * the filler wrote before it returned or threw. A filler exception is only printed, and the
     * partly filled object is still sent.
     */
    private static JSONObject buildParams(@Nullable ResponseCallback<JSONObject> paramsFiller) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        if (paramsFiller == null) {
            long inner = System.currentTimeMillis() - startTime;
            if (inner > 1716202012785L) {
                System.out.println(inner + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return params;
        }
        try {
            paramsFiller.accept(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long inner = System.currentTimeMillis() - startTime;
        if (inner > 1716202012785L) {
            System.out.println(inner + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return params;
    }
}
