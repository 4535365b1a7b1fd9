/*
 * Base class for network controllers whose lifetime can follow the hosting Activity. The
 * constructor finds the Activity behind the Context and, if it is a ComponentActivity, registers
 * the controller as a lifecycle observer. On ON_DESTROY that observer calls destroy(), which
 * unregisters and clears the lifecycle before the BaseRequest cleanup. newContentRequest() and
 * parse() are the helpers subclasses use to build a RequestTask and attach a JSON parser to it.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.BaseRequest;
import unnamed.RequestTask;
import unnamed.RequestBuilder2;
import unnamed.JsonResponseParser;
import unnamed.ActivityFinder;

public abstract class BaseContentNetworkController extends BaseRequest implements LifecycleEventObserver {

    /**
     * Set only while the controller is registered as an observer; it stays null when the Context
     * has no ComponentActivity behind it, and then nothing calls destroy() automatically.
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        Activity activity = ActivityFinder.getActivity(context);
        // instanceof is false for null, so a Context with no resolvable Activity leaves mLifecycle
        // unset and skips registration.
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Removing the observer stops further callbacks, and nulling the field makes a repeated
        // destroy() skip this block, so only super.destroy() runs again.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018043L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RequestBuilder2 newContentRequest() {
        long start = System.currentTimeMillis();
        // Builds on the mContext inherited from BaseRequest; callers set the body, path and count
        // on the builder before build().
        RequestBuilder2 v = RequestBuilder2.create(mContext);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018043L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long start = System.currentTimeMillis();
        // Events other than ON_DESTROY are ignored, so the controller lives through pauses and
        // stops and is torn down only with the Activity.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018043L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public <T> void parse(RequestTask<T> task, JsonResponseParser<T, JSONObject> parser) {
        long start = System.currentTimeMillis();
        // Only stores the parser on the task; this method does not issue the request itself.
        task.setParser(parser);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202018043L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
