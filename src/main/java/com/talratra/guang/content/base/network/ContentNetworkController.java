/*
 * Fetches two server configurations through loaders that the base class builds and parses. The
 * first is a content config for a platform, turned into a ContentConfig. The second is a list of
 * per-platform keys, decrypted and turned into a map keyed by platform plus platform type. Each
 * instance carries a session id that goes into its failure and success events and is stamped onto
 * every parsed ContentConfig. Both getters return the loader after attaching a parser, without
 * calling send() themselves; update() sends the key request and hands the resulting map to
 * KeyConfigStore.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks;
import unnamed.ConfigConstants4;
import unnamed.ConvertDecryptor;
import unnamed.DebugLog2;
import unnamed.DeviceInfoReporter;
import unnamed.ErrorUtils;
import unnamed.EventLogger;
import unnamed.JsonLoader;
import unnamed.JsonResponseParser;
import unnamed.KeyConfigStore;
import unnamed.MainHandler;
import unnamed.StringDecoder;

/**
 * 内容接口
 */
public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Created once per instance and read by the listeners and parsers only when they run, so a
     * later setSessionId call also changes events for requests already built but not yet answered.
     */
    private String mSessionId = DeviceInfoReporter.generateUniqueId();
    /**
     * Written by each getContentConfig call and read only by that method's parser for its debug
     * line, so the parser logs whichever URL was set most recently.
     */
    private String mUrl;

    public ContentNetworkController(Context context) {
        super(context);
    }

    /**
     * Builds a runnable that creates a fresh controller for the given context, requests the key
     * config, sends it and stores the parsed map. The runnable is handed to
     * MainHandler.removeCallbacks; nothing else in this method runs it.
     */
    public static void update(final Context context) {
        long logTime = System.currentTimeMillis();
        MainHandler.removeCallbacks(new Runnable() {
            @Override
            public void run() {
                long logTime = System.currentTimeMillis();
                // A new controller per run means a new session id, and the request is dispatched
                // by the send() call at the end of this chain.
                new ContentNetworkController(context).getContentKeyConfig()
                        .setSuccessListener(new Callbacks.SuccessListener() {
                            @Override
                            public void onSuccess(Object response) {
                                long logTime = System.currentTimeMillis();
                                // The response is whatever the key parser returned, so it is a Map
                                // from platform plus type to ContentPlatformKey, or null.
                                storeKeys((Map) response);
                                long consume = System.currentTimeMillis() - logTime;
                                if (consume > 1716202018043L){
                                    System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
                            }

                            // A null map, from a missing body, an empty encrypted field or no
                            // parsed result, leaves KeyConfigStore unchanged. An empty map, which
                            // the parser returns when the decrypted text is not a JSON array, is
                            // still passed to update.
                            public void storeKeys(Map<String, ContentPlatformKey> keyMap) {
                                long logTime = System.currentTimeMillis();
                                if (keyMap == null) {
                                    long consume = System.currentTimeMillis() - logTime;
                                    if (consume > 1716202018043L){
                                        System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                    return;
                                }
                                KeyConfigStore.getInstance().update(keyMap);
                                long consume = System.currentTimeMillis() - logTime;
                                if (consume > 1716202018043L){
                                    System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
                            }
                        }).send();
                long consume = System.currentTimeMillis() - logTime;
                if (consume > 1716202018043L){
                    System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long consume = System.currentTimeMillis() - logTime;
        if (consume > 1716202018044L){
            System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        long logTime = System.currentTimeMillis();
        // Cleanup is left entirely to the base controller; this class keeps no extra resources to
        // release.
        super.destroy();
        long consume = System.currentTimeMillis() - logTime;
        if (consume > 1716202018044L){
            System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /*
     * 获取内容配置
     */
    public JsonLoader<ContentConfig> getContentConfig(@Nullable String platform) {
        long logTime = System.currentTimeMillis();
        // The request body holds a single field carrying the platform. With Android's org.json a
        // null platform removes that mapping, so the body goes out as an empty object.
        JSONObject paramMap = new JSONObject();
        try {
            paramMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), platform);
        } catch (JSONException e) {
            // The failure is only logged, and the request is still built with whatever the body
            // held.
            DebugLog2.logThrowableQuiet(e);
        }

        // Kept in the field so the parser below can include it in its debug output.
        mUrl = getUrl(StringDecoder.decode(new byte[]{},new byte[]{}));
        JsonLoader<ContentConfig> jsonLoader = newContentRequest()
                .withPath(mUrl)
                .withJson(paramMap)
                .withHandler(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError e) {
                        long logTime = System.currentTimeMillis();
                        EventLogger.createEvent(StringDecoder.decode(new byte[]{},new byte[]{}))
                                .put(StringDecoder.decode(new byte[]{},new byte[]{}), mSessionId)
                                .send();
                        long consume = System.currentTimeMillis() - logTime;
                        if (consume > 1716202018043L){
                            System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                })
                .build();
        // The parser's convert casts the raw response to JSONObject, so any other response type
        // would fail with a ClassCastException rather than returning null.
        parse(jsonLoader, new JsonResponseParser() {

            @Override
            public Object convert(Object obj) {
                long logTime = System.currentTimeMillis();
                ContentConfig result = parseObject((JSONObject) obj);
                long consume = System.currentTimeMillis() - logTime;
                if (consume > 1716202018043L){
                    System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return result;
            }

            public ContentConfig parseObject(JSONObject jsonObject) {
                long logTime = System.currentTimeMillis();
                // A null body is reported as its own event and yields null, so success listeners
                // receive null instead of a config.
                if (jsonObject == null) {
                    EventLogger.createEvent(StringDecoder.decode(new byte[]{},new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{},new byte[]{}), mSessionId)
                            .send();
                    long consume = System.currentTimeMillis() - logTime;
                    if (consume > 1716202018043L){
                        System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return null;
                }
                // The org.json object is serialized and re-read by fastjson, which maps the fields
                // onto ContentConfig by name.
                final String contentString = jsonObject.toString();
                ContentConfig contentConfig = JSON.parseObject(contentString, ContentConfig.class);
                // A body that fastjson cannot turn into an object gets a separate failure event,
                // so the two null cases can be told apart in the logs.
                if (contentConfig == null) {
                    EventLogger.createEvent(StringDecoder.decode(new byte[]{},new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{},new byte[]{}), mSessionId)
                            .send();
                    long consume = System.currentTimeMillis() - logTime;
                    if (consume > 1716202018043L){
                        System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return null;
                }
                // The URL and the raw body are written out only when debug logging is on, to keep
                // full payloads out of release logs.
                if (DebugLog2.isDebugEnabled()) {
                    DebugLog2.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}) + mUrl + StringDecoder.decode(new byte[]{},new byte[]{}) + contentString);
                }
                // Stamping the id lets later events about this config be matched with the request
                // that produced it.
                contentConfig.setSessionId(mSessionId);

                // The success event carries the whole parsed config, not just the session id.
                EventLogger.createEvent(StringDecoder.decode(new byte[]{},new byte[]{})).withContent(contentConfig).send();
                long consume = System.currentTimeMillis() - logTime;
                if (consume > 1716202018043L){
                    System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return contentConfig;
            }
        });
        long consume = System.currentTimeMillis() - logTime;
        if (consume > 1716202018044L){
            System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return jsonLoader;
    }

    @Override
    public String getFunName() {
        long logTime = System.currentTimeMillis();
        // A fixed string is decoded on every call rather than cached.
        String strDecodeRelust = StringDecoder.decode(new byte[]{},new byte[]{});
        long consume = System.currentTimeMillis() - logTime;
        if (consume > 1716202018044L){
            System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return strDecodeRelust;
    }

    @Override
    public String getHost() {
        long logTime = System.currentTimeMillis();
        // The host is whatever ErrorUtils.resolveStatusMessage returns at the time of the call.
        String hostName = ErrorUtils.resolveStatusMessage();
        long consume = System.currentTimeMillis() - logTime;
        if (consume > 1716202018044L){
            System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return hostName;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long logTime = System.currentTimeMillis();
        // Lifecycle handling is left to the base controller; the override only wraps the call.
        super.onStateChanged(source, event);
        long consume = System.currentTimeMillis() - logTime;
        if (consume > 1716202018044L){
            System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /*
     * 获取内容平台 Key 配置
     */
    public JsonLoader<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        long logTime = System.currentTimeMillis();

        // Held in a final local instead of mUrl, so this parser's debug line always shows its own
        // request URL.
        final String url = getUrl(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Sent as POST with one form parameter taken from ConfigConstants4.maxIntText. Unlike
        // getContentConfig, no error listener is attached here.
        JsonLoader<Map<String, ContentPlatformKey>> jsonLoader = newContentRequest()
                .withPath(url)
                .withCount(Request.Method.POST)
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), ConfigConstants4.maxIntText)
                .build();

        parse(jsonLoader, new JsonResponseParser() {
            @Override
            public Object convert(Object obj) {
                long logTime = System.currentTimeMillis();
                Map<String, ContentPlatformKey> result = parseObject((JSONObject) obj);
                long consume = System.currentTimeMillis() - logTime;
                if (consume > 1716202018044L){
                    System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return result;
            }

            public Map<String, ContentPlatformKey> parseObject(JSONObject jsonObject) {
                long logTime = System.currentTimeMillis();
                // Returning null here makes storeKeys skip the store update.
                if (jsonObject == null) {
                    long consume = System.currentTimeMillis() - logTime;
                    if (consume > 1716202018044L){
                        System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return null;
                }
                // optString yields an empty string for a missing field, which the check below
                // treats like an absent payload.
                String result = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (TextUtils.isEmpty(result)) {
                    long consume = System.currentTimeMillis() - logTime;
                    if (consume > 1716202018044L){
                        System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return null;
                }

                // The field holds encrypted text. After decryption it is expected to be a JSON
                // array of key objects.
                result = ConvertDecryptor.decrypt(result, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (DebugLog2.isDebugEnabled()) {
                    DebugLog2.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}) + url);
                }

                // Insertion order follows the server array. If two entries share the same platform
                // plus type, the later values replace the earlier ones but keep the first entry's
                // position.
                Map<String, ContentPlatformKey> keyMap = new LinkedHashMap<>();
                JSONArray keyArray = null;
                try {
                    keyArray = new JSONArray(result);
                } catch (JSONException e) {
                    DebugLog2.logThrowableQuiet(e);
                }
                // Unparseable decrypted text produces an empty map, not null, so callers cannot
                // tell it apart from an empty server list.
                if (keyArray == null) {
                    long consume = System.currentTimeMillis() - logTime;
                    if (consume > 1716202018044L){
                        System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return keyMap;
                }
                try {
                    // A JSONException inside any entry ends the whole loop. For example, with
                    // three entries where the second has malformed params, only the first entry
                    // ends up in the map.
                    for (int i = 0, count = keyArray.length(); i < count; i++) {
                        JSONObject keyObject = keyArray.optJSONObject(i);
                        ContentPlatformKey platformKey = new ContentPlatformKey();
                        platformKey.platform = keyObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                        platformKey.platformType = keyObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                        platformKey.appId = keyObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                        platformKey.appKey = keyObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));

                        // The result variable is reused to hold a nested JSON string of extra
                        // parameters. When it is empty, appPartner, appWebKey and appSecureKey
                        // keep their defaults.
                        result = keyObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject paramsObject = new JSONObject(result);
                            platformKey.appPartner = paramsObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                            platformKey.appWebKey = paramsObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                            platformKey.appSecureKey = paramsObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                            // 安全密钥为空时改用备用字段
                            if (TextUtils.isEmpty(platformKey.appSecureKey)) {
                                platformKey.appSecureKey = paramsObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                            // 该平台的 appId 取自参数对象
                            if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(platformKey.platform)) {
                                platformKey.appId = paramsObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }
                        // The key is platform and type joined with no separator, so platform "a"
                        // with type "1" is stored under "a1".
                        keyMap.put(platformKey.platform + platformKey.platformType, platformKey);
                    }
                } catch (JSONException e) {
                    // Entries added before the failure are kept, and the partly filled map is
                    // returned.
                    DebugLog2.logThrowableQuiet(e);
                }
                long consume = System.currentTimeMillis() - logTime;
                if (consume > 1716202018044L){
                    System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return keyMap;
            }
        });
        long consume = System.currentTimeMillis() - logTime;
        if (consume > 1716202018044L){
            System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return jsonLoader;
    }

    public void setSessionId(String sessionId) {
        long logTime = System.currentTimeMillis();
        // Only the stored id changes. Failure events sent after this point, and configs parsed
        // after it, carry the new value.
        mSessionId = sessionId;
        long consume = System.currentTimeMillis() - logTime;
        if (consume > 1716202018044L){
            System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public Context getContext() {
        long logTime = System.currentTimeMillis();
        // Returns the application context of the context held by the base class, not the context
        // passed to the constructor itself.
        Context appContext = mContext.getApplicationContext();
        long consume = System.currentTimeMillis() - logTime;
        if (consume > 1716202018044L){
            System.out.println(consume + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return appContext;
    }
}
