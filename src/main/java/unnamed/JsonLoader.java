/*
 * Wraps an OkHttpJsonRequest executor and passes its JSON results on to listeners. The constructor
 * registers this loader as the executor's success and error listener, so send or
 * ensureLoginAndSend starts the request and replies come back through onSuccess and onError. A
 * JSON reply goes unchanged to the default listener taken from the superclass. When a parser is
 * set, its parsed value also goes to the success listener, and each delivery is posted to
 * MainHandler. fetchText and getJsonData read from the executor directly.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/** 以Json数据为主要内容的数据加载器 */
public final class JsonLoader<T> extends ApiRequest3 implements RequestTask<T>, Callbacks.SuccessListener, Callbacks.ErrorListener {
    /**
     * 请求executor
     */
    private final OkHttpJsonRequest executor;
    /**
     * 默认的成功回调
     */
    private final Callbacks.SuccessListener<JSONObject> defaultSuccessListener;
    /**
     * 默认的失败回调
     */
    private final Callbacks.ErrorListener defaultErrorListener;
    /**
     * JSON解析器
     */
    private JsonResponseParser<T, JSONObject> parser;
    /**
     * 成功回调
     */
    private Callbacks.SuccessListener<T> successListener;
    /**
     * 失败回调
     */
    private Callbacks.ErrorListener errorListener;
    /**
     * 最近一次获取的文本
     */
    private String cachedResponse;

    /**
     * @param builder 请求创建者
     */
    public JsonLoader(unnamed.RequestBuilder2 builder) {
        super(builder.delegate);
        this.executor = new OkHttpJsonRequest(builder);
        // These are captured after super() runs, so they hold whatever listeners the superclass
        // built from builder.delegate; the later setters change only the separate successListener
        // and errorListener fields.
        this.defaultSuccessListener = super.successListener;
        this.defaultErrorListener = super.errorListener;
        // Routing the executor's callbacks to this object is what lets the listeners set on this
        // loader receive results.
        executor.setSuccessListener(this);
        executor.setErrorListener(this);
    }

    public static Callbacks.SuccessListener getDefaultSuccessListener(JsonLoader loader) {
        return loader.defaultSuccessListener;
    }

    public static Callbacks.ErrorListener getErrorListener(JsonLoader loader) {
        return loader.errorListener;
    }

    public static Callbacks.SuccessListener getSuccessListener(JsonLoader loader) {
        return loader.successListener;
    }

    public static Callbacks.ErrorListener getDefaultErrorListener(JsonLoader loader) {
        return loader.defaultErrorListener;
    }

    /**
     * 设置解析器
     *
     * @param parser 异步解析器
     */
    public JsonLoader<T> setParser(JsonResponseParser<T, JSONObject> parser) {
        this.parser = parser;
        return this;
    }

    /**
     * 设置成功回调
     *
     * @param parser 成功回调
     */
    public JsonLoader<T> setSuccessListener(Callbacks.SuccessListener<T> parser) {
        this.successListener = parser;
        return this;
    }

    /**
     * 设置失败回调
     *
     * @param listener 失败回调
     */
    public JsonLoader<?> setErrorListener(Callbacks.ErrorListener listener) {
        errorListener = listener;
        return this;
    }

    /** 发送请求 */
    public final void send() {
        executor.execute();
    }

    /** 在声明的前提下确保发送请求时用户已经登录 */
    public final void ensureLoginAndSend() {
        UserService service;
        try {
            service = ModuleRegistry.get(UserService.class);
        } catch (Exception ex) {
            // If the user service cannot be looked up, the request is not sent and no listener is
            // told.
            DebugLog2.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        UserInfo info = service.getUserInfo();
        String userId = info == null ? null : info.getUserId();
        // A null UserInfo and an empty id both count as logged out; the request is then sent only
        // after login succeeds, and a login failure goes through onError like a request failure.
        if (TextUtils.isEmpty(userId)) {
            service.login(new Callbacks.SuccessListener<UserInfo>() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    send();
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    JsonLoader.this.onError(error);
                }
            });
        } else {
            send();
        }
    }

    /** 获取数据 */
    @Override
    public String fetchText(boolean wait) {
        try {
            cachedResponse = executor.fetchText(wait);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cachedResponse;
    }

    /** 获取json数据 */
    @Override
    public JSONObject getJsonData(){
        return executor.getJsonData();
    }

    public void onJsonResponse(final JSONObject json) {
        if (defaultSuccessListener != null) {
            MainHandler.post(new Runnable() {
                @Override public void run() {
                    defaultSuccessListener.onResponse(json);
                }
            });
        }
        if (parser != null) {
            // Parsing runs on the thread that called onJsonResponse, not on the main thread;
            // without a parser the success listener is never called, even if one is set.
            T parsed = parser.onResponse(json);
            if (successListener != null) {
                final T result = parsed;
                MainHandler.post(new Runnable() {
                    @Override public void run() {
                        successListener.onResponse(result);
                    }
                });
            }
        }
    }

    @Override public void onError(VolleyError err) {
        // Both listeners run in one posted task, the default listener first, and both get the same
        // wrapped error.
        final VolleyError error = ErrorUtils.wrapError(err);
        MainHandler.post(new Runnable() {
            @Override public void run() {
                if (getDefaultErrorListener(JsonLoader.this) != null) {
                    getDefaultErrorListener(JsonLoader.this).onError(error);
                }
                if (getErrorListener(JsonLoader.this) != null) {
                    getErrorListener(JsonLoader.this).onError(error);
                }
            }
        });
    }

    @Override public void onSuccess(Object data) {
        // Assumes the executor reports a JSONObject; any other type fails the cast.
        onJsonResponse((JSONObject) data);
    }

    /** 取消任务 */
    public final void cancel() {
        executor.cancelRequest();
    }
}
