/*
 * Sends report data and fetches remote data for the app over HTTP, through a single shared
 * instance reached via getInstance. Every request URL comes from getUrl, which signs a
 * caller-supplied string together with the Android ID and the name returned by getFunName.
 * reportData posts a JSON body through the inherited requestBuilder, and only logs the result.
 * fetchData assembles a query from the app key and an app or device identifier, sends it through
 * ApiRequest, and passes a nested object from the response to the caller's callbacks.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报数据与拉取数据的接口请求
 */
public class ApiRequest2 extends ApiRequester2 {

    /**
     * Hands the application held by AppInitializer to the ApiRequester2 base. The constructor is
     * public, so other code can create instances that are separate from the one held by
     * InstanceHolder.
     */
    public ApiRequest2() {
        super(AppInitializer.getApplication());
    }

    /**
     * Delegates to InstanceHolder. The holder class is only initialized on first access, so the
     * shared instance is created lazily, and Java's class-initialization rules make that creation
     * happen once.
     */
    public static ApiRequest2 getInstance() {
        long startTime = System.currentTimeMillis();
        ApiRequest2 object1 = InstanceHolder.getInstance();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012597L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }

    @Override
    public String getFunName() {
        // The returned name is the second input to the signature in getUrl, so changing it changes
        // every URL this class produces.
        long startTime = System.currentTimeMillis();
        String object1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012597L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }

    /**
     * 动作接口地址
     *
     * @param sign             参数
     * @return 返回字段
     */
    @Override
    public String getUrl(String sign) {
        // The URL is whatever DeviceInfoUtils.buildSignature returns for the Android ID,
        // getFunName() and sign. reportData passes a fixed string here, while fetchData passes its
        // assembled query.
        long startTime = System.currentTimeMillis();
        String object1 = DeviceInfoUtils.buildSignature(
                DeviceInfoUtils.getAndroidId(), getFunName(), sign);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012597L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }


    /**
     * 上报数据；配置的 flushPending 为真时不上报
     *
     * @param ack,             第一个字段的值
     * @param properties,      第二个字段的值，为空时不上报该字段
     * @param typesJson,       第三个字段的值
     */
    public void reportData(String ack, String properties, String typesJson) {
        long startTime = System.currentTimeMillis();
        // When the config reports flushPending, the method returns before any URL or body is
        // built, so nothing is sent and no listener runs.
        if (AppInitializer.getConfig().flushPending()) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012597L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject entity;
        try {
            entity = new JSONObject();
            entity.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ack);
            // TextUtils.isEmpty is true for both null and "", so in either case the body carries
            // only the first and third fields.
            if (!TextUtils.isEmpty(properties)) {//非空。
                entity.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            }
            entity.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typesJson);
            // The request is built from the inherited requestBuilder and sent as POST. Both
            // listeners only write a debug log, so the caller never learns whether the report
            // succeeded.
            requestBuilder()
                    .setUrl(url)
                    .setBody(entity)
                    .setSuccessListener(resp -> {
                        long startTime2 = System.currentTimeMillis();
                        AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long costTime2 = System.currentTimeMillis() - startTime2;
                        if (costTime2 > 1716202012597L) {
                            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(err -> {
                        long startTime2 = System.currentTimeMillis();
                        AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getMessage());
                        long costTime2 = System.currentTimeMillis() - startTime2;
                        if (costTime2 > 1716202012597L) {
                            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setMethod(Request.Method.POST)
                    .build()
                    .execute();
        } catch (Exception e) {
            // Any exception while building the body or creating and dispatching the request is
            // printed and swallowed, so reportData never throws to its caller.
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012597L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拉取数据，取返回结果中的对象交给成功回调
     *
     * @param params, 附加参数，为空时不拼接
     * @param successListener 成功回调，参数为返回结果中的对象
     * @param errorListener 错误回调，请求失败、解析失败或对象不存在时调用
     */
    public void fetchData(String params,
                          Callbacks.SuccessListener<JSONObject> successListener,
                          Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The app ID is preferred, and the device token is used only when the app ID is null or
        // empty.
        String oid = TextUtils.isEmpty(AppInitializer.getAppId()) ? AppInitializer.getDeviceToken() : AppInitializer.getAppId();
        // The query is a fixed prefix, the app key, a fixed separator and oid, in that order. For
        // example, with app key K and oid D, the query is prefix + K + separator + D; a non-empty
        // params P then adds a third fixed string and P at the end.
        String base = StringDecoder.decode(new byte[]{}, new byte[]{}) + AppInitializer.getConfig().getAppKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + oid;
        String sb = !TextUtils.isEmpty(params)
                ? base + StringDecoder.decode(new byte[]{}, new byte[]{}) + params : base;
        // This goes through ApiRequest.newBuilder rather than requestBuilder, and no method is
        // set, so the builder's default method applies.
        ApiRequest.newBuilder(AppInitializer.getApplication())
                .setUrl(getUrl(sb))
                .setSuccessListener(response -> {
                    long startTime2 = System.currentTimeMillis();
                    try {
                        // Each response leads to exactly one callback. The nested object goes to
                        // successListener, while a missing or non-object field, or unparseable
                        // JSON, goes to errorListener as a VolleyError. Neither listener is
                        // null-checked, so callers must pass both.
                        JSONObject object = new JSONObject(response);
                        object = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (object != null) {
                            successListener.onSuccess(object);
                        } else {
                            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (JSONException e) {
                        errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long costTime2 = System.currentTimeMillis() - startTime2;
                    if (costTime2 > 1716202012597L) {
                        System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long startTime2 = System.currentTimeMillis();
                    // Transport failures are forwarded unchanged, without being wrapped.
                    errorListener.onError(error);
                    long costTime2 = System.currentTimeMillis() - startTime2;
                    if (costTime2 > 1716202012597L) {
                        System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .execute()
                .send();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012597L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class InstanceHolder {
        /**
         * Created while InstanceHolder is initialized, which happens the first time its
         * getInstance runs.
         */
        private static final ApiRequest2 instance = new ApiRequest2();

        private InstanceHolder() {
        }

        public static ApiRequest2 getInstance() {
            long startTime = System.currentTimeMillis();
            ApiRequest2 object1 = InstanceHolder.instance;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716202012597L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return object1;
        }
    }

}
