/*
 * Holds the shared state and callback plumbing for a native ad whose platform-specific content
 * comes from subclasses through the abstract getters. Lifecycle callbacks are raised through the
 * post methods, which hand the matching notify method to ThreadUtils2.runOnMainThread, and each
 * notify method calls the listener only when one is set. View binding runs in two steps: bindView
 * calls the prepareViews hook and schedules registration on the main-thread handler 200 ms later,
 * while registerViews cancels whatever is still pending on that handler and lets
 * registerClickViews run once per instance, guarded by adShown. Every method also times its own
 * body and prints the elapsed value only when it exceeds a fixed constant, which never changes
 * what it returns.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the type of the wrapped ad object kept in host; no method here reads host, so what it holds
 * is up to subclasses.
 */
public abstract class BaseNativeAd<T> {

    public AdResult adInfo;
    /**
     * Bound to the main looper in the constructor, so the delayed registration from bindView runs
     * on the main thread; registerViews clears every callback and message queued on this handler,
     * not only the task bindView posted.
     */
    public Handler handler;

    public T host;
    public final static String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public List<String> clickUrls;
    public AdListener5 listener;
    /**
     * False until the first registerViews call; nothing here resets it, so a reused instance
     * registers click views at most once.
     */
    private boolean adShown;

    /**
     * The listener may be null, since every notify method checks for that before calling it. It
     * goes through setListener rather than a direct assignment, so a subclass override of
     * setListener also sees the initial value.
     */
    public BaseNativeAd(T object, @Nullable AdListener5 adListener) {
        host = object;
        setListener(adListener);
        handler = new Handler(Looper.getMainLooper());
        adShown = false;
    }

    /**
     * Runs from the delayed task in bindView: wraps the single ad view in a one-element list and
     * passes it with the container to registerViews, which in turn clears any other registration
     * still pending on the handler.
     */
    private void addAndRegister(View view, ViewGroup viewGroup) {
        long currentTimeMillis = System.currentTimeMillis();
        List<View> arrayList = new ArrayList();
        arrayList.add(view);
        registerViews(viewGroup, arrayList);
        AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A listener implementing AdEventListener receives the ValueHolder; a plain AdListener5 gets
     * the no-argument onAdEvent, so the payload is dropped for it.
     */
    private void notifyEvent(ValueHolder valueHolder) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.listener != null) {
            if (this.listener instanceof AdEventListener) {
                ((AdEventListener) this.listener).onAdEvent(valueHolder);
            } else {
                this.listener.onAdEvent();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each notify method reads this.listener when it runs, not when the post method was called, so
     * a listener swapped in between those two moments receives the callback.
     */
    private void notifyLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyClicked() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract String getAdDesc();

    public abstract String getAdId();

    public abstract String getAdTitle();

    public abstract String getButtonLabel();

    public abstract View getAdView();

    /**
     * Returns null by default; subclasses override getButtonText, getDesc, getSourceName and
     * getTitle when they have a value, independently of the abstract getButtonLabel, getAdDesc and
     * getAdTitle.
     */
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getDesc() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @DrawableRes
    public abstract int getIconRes();

    public abstract List<String> getImageUrls();

    @Nullable
    public AdListener5 getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = this.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public abstract String getPackageName();

    public String getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract String getSourceTag();

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract boolean isVideoAd();

    /**
     * Can be called from a background thread because the notify call is handed to
     * ThreadUtils2.runOnMainThread; all four post methods pass the same false argument.
     */
    public void postClicked() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> notifyClicked(), false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> notifyClosed(), false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postEvent(ValueHolder valueHolder) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> notifyEvent(valueHolder), false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> notifyLoaded(), false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook that bindView calls before scheduling registration, so a subclass can set up the
     * container and ad view synchronously.
     */
    public void prepareViews(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook reached only through registerViews, and only on its first call for this instance.
     */
    public void registerClickViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null by default; no method in this class calls it.
     */
    public ViewGroup resolveContainer(ViewGroup viewGroup) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setAdInfo(AdResult adInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adInfo = adInfo;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(AdListener5 adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: bindView at t=0 followed by registerViews at t=50 ms registers the caller's list
     * and the 200 ms task never runs; with no such call, the task registers only the ad view at
     * t=200 ms. Two bindView calls within 200 ms queue two tasks, but the first to run clears the
     * other.
     */
    public void bindView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        prepareViews(viewGroup, view);
        // Registration is deferred; registerViews cancels this if it runs first
        this.handler.postDelayed(() -> addAndRegister(view, viewGroup), 200);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keys whose getter returns null are left out, because JSONObject.put with a null value
     * removes the mapping; a JSONException is swallowed, so the object may hold only the fields
     * put before the failure.
     */
    public JSONObject toJson() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdId());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdTitle());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getButtonLabel());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPackageName());
        } catch (JSONException e) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Clearing the handler first stops a pending bindView task from reaching this method a second
     * time; once adShown is true, a later call only logs a warning and registers nothing.
     */
    public void registerViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long currentTimeMillis = System.currentTimeMillis();
        this.handler.removeCallbacksAndMessages(null);
        // Click views are registered only once per ad
        if (!this.adShown) {
            this.adShown = true;
            registerClickViews(viewGroup, list);
        } else {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void render();

    /**
     * Returns the fixed resource id tag_native_render from the app's R class, the same for every
     * instance.
     */
    public int getRenderTagId() {
        long currentTimeMillis = System.currentTimeMillis();
        int tagKeyFor = R.id.tag_native_render;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagKeyFor;
    }
}
