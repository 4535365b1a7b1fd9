/*
 * Builds the requests that fetch scene configuration for the JuXiangWan and Xiaoman scenes and
 * maps their JSON replies to SceneConfig objects. Each getter puts the scene id and one fixed
 * field into a JSON body, resolves a path through getUrl, builds a task with a count of 1 via
 * newContentRequest(), and attaches an anonymous parser with parse() before handing the task back.
 * Each parser copies five string fields from the reply and writes the requested scene id onto the
 * result. getFunName() and getHost() override BaseRequest hooks, and destroy() and
 * onStateChanged() only delegate to the base class, so lifecycle cleanup stays in one place.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.RequestTask;
import unnamed.ErrorUtils;
import unnamed.JsonResponseParser;
import unnamed.DebugLog2;

public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        super(context);
    }

    /**
     * Returns the configured task to the caller; parsing happens later, when the task's reply
     * reaches the attached parser.
     */
    public RequestTask<SceneConfig> getJuXiangWanConfig(String sceneId) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            DebugLog2.logThrowableQuiet(e);
        }
        // url is captured by the parser below and reused in its debug log line, so it must stay
        // effectively final.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RequestTask<SceneConfig> task = newContentRequest().withJson(json).withPath(url).withCount(1).build();
        parse(task, new JsonResponseParser<SceneConfig, JSONObject>() {
            // Helper used by parseSceneConfig; it carries no @Override, so it is not part of the
            // parser interface. A null reply yields an empty SceneConfig rather than null, so this
            // parser never returns null.
            public SceneConfig toSceneConfig(JSONObject json) {
                long start = System.currentTimeMillis();
                SceneConfig config = new SceneConfig();
                if (json == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716202018048L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return config;
                }
                if (DebugLog2.isDebugEnabled()) {
                    DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
                }
                // Unlike the debug log above, this Log.e call does not check
                // DebugLog2.isDebugEnabled(), so every non-null reply is written to logcat at
                // error level.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
                // optString returns an empty string for a missing key, so absent fields come out
                // as empty strings and never as null.
                config.adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.adInsertId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.placeId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.id = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.platformName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The scene id is taken from the request argument, not from the reply, so it
                // always matches the id that was requested.
                config.sceneId = sceneId;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202018048L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return config;
            }

            // This interface method delegates to toSceneConfig, where all the field mapping lives.
            @Override
            public SceneConfig parseSceneConfig(JSONObject json) {
                long start = System.currentTimeMillis();
                SceneConfig config = toSceneConfig(json);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202018048L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return config;
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018048L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }


    /**
     * Built the same way as getJuXiangWanConfig: a body holding the scene id plus one fixed field,
     * a path from getUrl, a count of 1 and an attached parser.
     */
    public RequestTask<SceneConfig> getXiaomanConfig(String sceneId) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            DebugLog2.logThrowableQuiet(e);
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RequestTask<SceneConfig> task = newContentRequest().withJson(json).withPath(url).withCount(1).build();
        parse(task, new JsonResponseParser<SceneConfig, JSONObject>() {
            // Same mapping as the JuXiangWan parser, including an empty SceneConfig for a null
            // reply, except that it has no unconditional Log.e call.
            public SceneConfig toSceneConfig(JSONObject json) {
                long start = System.currentTimeMillis();
                SceneConfig config = new SceneConfig();
                if (json == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716202018048L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return config;
                }
                // The reply is logged only when debug logging is on; no other output of the reply
                // happens here.
                if (DebugLog2.isDebugEnabled()) {
                    DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
                }
                config.adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.adInsertId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.placeId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.id = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.platformName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // As in the JuXiangWan parser, the scene id comes from the argument, so a reply
                // cannot change it.
                config.sceneId = sceneId;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202018048L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return config;
            }

            @Override
            public SceneConfig parseSceneConfig(JSONObject json) {
                long start = System.currentTimeMillis();
                SceneConfig config = toSceneConfig(json);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202018048L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return config;
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018048L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String v = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018048L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public String getHost() {
        long start = System.currentTimeMillis();
        // The host is read from ErrorUtils.resolveStatusText() each time it is asked for, so any
        // change in that value applies to later requests.
        String v = ErrorUtils.resolveStatusText();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018048L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @CallSuper
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Adds nothing to the base cleanup; observer removal and the BaseRequest teardown both
        // happen in super.destroy().
        super.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018048L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long start = System.currentTimeMillis();
        // Delegating keeps the ON_DESTROY handling, whose destroy() call dispatches to the
        // override above and from there to the base teardown.
        super.onStateChanged(source, event);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018048L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
