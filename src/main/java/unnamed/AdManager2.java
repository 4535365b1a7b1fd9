/*
 * Keeps one ad loader per position string and reports each loader's lifecycle to a JavaScript
 * callback as a JSON object carrying a numeric event code. loadAd creates the loader on first
 * request (or reuses the stored one) and starts loading. showIfLoaded shows it only after onLoaded
 * has marked it ready, and postQueueAndShow stores a Runnable that onFailed runs for one specific
 * code and onDestroyed discards. Show work is posted to the main thread and skipped after destroy.
 * A static interrupted flag and timestamp are shared by every instance: onDestroyed raises the
 * flag and the next onShown clears it and records the time.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdManager2 {
    /**
     * Written only by onShown, and only when it clears the interrupted flag. Being static, it
     * holds the latest such time across all instances in the process.
     */
    private static long lastTimestamp = 0;
    /**
     * Set true by onDestroyed. Set false either by a non-fallback onFailed or by the next onShown,
     * which also stamps lastTimestamp.
     */
    private static boolean interrupted;
    private Activity activity;
    /**
     * One loader per position string. Entries are only ever added, so a position keeps its first
     * loader and listener for the life of this manager.
     */
    private HashMap<String, AdLoader3> adInstances = new HashMap<>();
    /**
     * Reset to false by every loadAd call and set to true by onLoaded. showIfLoaded reads it, and
     * a missing entry counts as not loaded.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Checked only by queueAndShow and showAd. loadAd, pauseAd and resumeAd still act on loaders
     * after destroy.
     */
    private boolean destroyed;
    /**
     * Holds at most one Runnable per position. A second queue for the same position replaces the
     * first without running it.
     */
    private HashMap<String, Runnable> pendingCallbacks = new HashMap<>();
    private final static String stringKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdManager2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the field itself rather than a copy, so the caller's changes affect this manager's
     * state; the other two map getters behave the same way.
     */
    public static HashMap getAdInstances(AdManager2 adManager2) {
        return adManager2.adInstances;
    }

    public static boolean isInterrupted() {
        return interrupted;
    }

    /**
     * Returns its argument so the assignment can be used inside an expression.
     */
    public static boolean setInterrupted(boolean bl) {
        interrupted = bl;
        return bl;
    }

    public static long getLastTimestamp() {
        return lastTimestamp;
    }

    public static long setLastTimestamp(long l) {
        lastTimestamp = l;
        return l;
    }

    public static HashMap getPendingCallbacks(AdManager2 adManager2) {
        return adManager2.pendingCallbacks;
    }

    public static HashMap getLoadedFlags(AdManager2 adManager2) {
        return adManager2.loadedFlags;
    }

    /**
     * The Runnable is stored before present is called, so a fallback-coded onFailed fired during
     * presentation can already find and run it.
     */
    private void queueAndShow(String string2, Runnable runnable, AdLoader3 adLoader) {
        if (this.destroyed) {
            return;
        }
        this.pendingCallbacks.put(string2, runnable);
        adLoader.present(this.activity);
    }

    /**
     * Mode 1 hands the request to the provider's showAd. Any other mode, including the default 0
     * from showIfLoaded, sets the dialog flag and shows the loader directly.
     */
    private void showAd(int n, JSONObject jSONObject, AdLoader3 adLoader) {
        if (this.destroyed) {
            return;
        }
        // Prefers the current top activity and falls back to the one given to the constructor when
        // there is none.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            activity = this.activity;
        }
        if (n == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(activity, jSONObject, adLoader);
        } else {
            // A missing key yields false, which disables the dialog.
            boolean bl = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            adLoader.getParams().dialogEnabled = bl;
            adLoader.show(activity);
        }
    }

    public void destroy() {
        this.destroyed = true;
    }

    /**
     * Returns null only when the request is null. For a position already seen, it only resets the
     * loaded flag and calls load again. Events then keep going to the jsCallback and result object
     * captured when that loader was first built; the callback passed in this call is not attached.
     */
    public AdLoader3 loadAd(JSONObject jSONObject, JsCallback jsCallback) throws JSONException {
        if (jSONObject != null && this.adInstances != null) {
            String string2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Result object reported back to the JS side on every ad event
            JSONObject jSONObject2 = new JSONObject();
            // Every event for this loader echoes the position under this key.
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), string2);
            AdLoader3 adLoader = this.adInstances.get(string2);
            // Cleared before loading, so showIfLoaded refuses to show until a fresh onLoaded
            // arrives.
            this.loadedFlags.put(string2, false);
            if (adLoader == null) {
                AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
                adRequestBuilder.setActivity(this.activity);
                adRequestBuilder.setPosition(string2);
                // Each handler writes its code into the same shared result object under one key
                // and sends the whole object. Codes are: 1 loaded, 2 error, 3 clicked, 4
                // destroyed, 5 failed, 6 shown, 7 closed, 8 ready, 9 impression, 10 preload. A
                // message added by onFailed stays in the object and appears in later events too.
                AdListener3 adListener = new AdListener3() {
                    @Override
                    public void onClicked() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                            jsCallback.call(jSONObject2.toString());
                        }
                        catch (JSONException jSONException) {
                            jSONException.printStackTrace();
                        }
                    }

                    @Override
                    public void onClosed() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                            jsCallback.call(jSONObject2.toString());
                        }
                        catch (JSONException jSONException) {
                            jSONException.printStackTrace();
                        }
                    }

                    @Override
                    public void onDestroyed() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // A queued Runnable is dropped here without being run.
                        Runnable runnable = AdManager2.this.pendingCallbacks.get(string2);
                        if (runnable != null) {
                            AdManager2.this.pendingCallbacks.remove(string2);
                        }
                        try {
                            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                            jsCallback.call(jSONObject2.toString());
                        }
                        catch (JSONException jSONException) {
                            jSONException.printStackTrace();
                        }
                        // Marks an interruption so that the next onShown records its time.
                        AdManager2.setInterrupted(true);
                        // Analytics run only when the build channel starts with the decoded
                        // prefix. Each of the three calls receives the loader stored for this
                        // position.
                        if (AppConstants6.buildChannel.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            SensorsMustangAD.Companion companion = SensorsMustangAD.Companion;
                            companion.getInstance().trackAdEvent((AdLoader3) AdManager2.this.adInstances.get(string2));
                            companion.getInstance().trackAdSource((AdLoader3) AdManager2.this.adInstances.get(string2));
                            companion.getInstance()
                                    .trackAdPosition((AdLoader3) AdManager2.this.adInstances.get(string2), string2);
                        }
                    }

                    @Override
                    public void onError(String string) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Only code 2 reaches the callback; the error text is not added to the
                        // result object.
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + string;
                        try {
                            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                            jsCallback.call(jSONObject2.toString());
                        }
                        catch (JSONException jSONException) {
                            jSONException.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(CodeMessage codeMessage) {
                        super.onFailed(codeMessage);
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // This code means the queued action should run instead of reporting a failure
                        if (codeMessage.getCode() == ComponentManager.Companion.getInstance().getCodeTable().getFallbackCode()) {
                            Runnable runnable = AdManager2.this.pendingCallbacks.get(string2);
                            if (runnable != null) {
                                // The Runnable runs first and is then removed, so each queued
                                // action runs at most once.
                                runnable.run();
                                AdManager2.this.pendingCallbacks.remove(string2);
                            }
                        } else {
                            try {
                                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeMessage.getMessage());
                                jsCallback.call(jSONObject2.toString());
                            }
                            catch (JSONException jSONException) {
                                jSONException.printStackTrace();
                            }
                            // A real failure clears the interrupted flag without stamping
                            // lastTimestamp.
                            AdManager2.setInterrupted(false);
                        }
                    }

                    @Override
                    public void onImpression() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                            jsCallback.call(jSONObject2.toString());
                        }
                        catch (JSONException jSONException) {
                            jSONException.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoaded() {
                        // The flag is set before the callback fires, so a show request triggered
                        // by this event finds the loader ready.
                        AdManager2.this.loadedFlags.put(string2, true);
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                            jsCallback.call(jSONObject2.toString());
                        }
                        catch (JSONException jSONException) {
                            jSONException.printStackTrace();
                        }
                    }

                    @Override
                    public void onPreload() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                            jsCallback.call(jSONObject2.toString());
                        }
                        catch (JSONException jSONException) {
                            jSONException.printStackTrace();
                        }
                    }

                    @Override
                    public void onReady() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                            jsCallback.call(jSONObject2.toString());
                        }
                        catch (JSONException jSONException) {
                            jSONException.printStackTrace();
                        }
                    }

                    @Override
                    public void onShown() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                            jsCallback.call(jSONObject2.toString());
                        }
                        catch (JSONException jSONException) {
                            jSONException.printStackTrace();
                        }
                        // Only the first shown event after an onDestroyed stamps the time. For
                        // example, destroyed, then shown at time t, then shown again leaves
                        // lastTimestamp at t.
                        if (AdManager2.isInterrupted()) {
                            AdManager2.setInterrupted(false);
                            AdManager2.setLastTimestamp(System.currentTimeMillis());
                        }
                    }
                };
                // The container path needs the mode field equal to 1 and both ratio fields
                // present. A missing field defaults to -1 and falls through to createAd.
                if (jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) == 1) {
                    double d3 = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0);
                    double d4 = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0);
                    if (d3 != -1.0 && d4 != -1.0) {
                        // Container sized as a fraction of the screen
                        FrameLayout frameLayout = new FrameLayout(this.activity);
                        frameLayout.setLeft(0);
                        // The width and height ratios scale the screen size and are truncated to
                        // int. For example, 0.5 and 0.25 on a 1080x1920 screen give right 540 and
                        // bottom 480.
                        frameLayout.setRight((int) (ScreenUtils.getScreenWidth() * d3));
                        frameLayout.setTop(0);
                        frameLayout.setBottom((int) (ScreenUtils.getScreenHeight() * d4));
                        adRequestBuilder.setContainer(frameLayout);
                        // The container ad is built from the raw request and the listener, not
                        // from the builder that holds the frame. This branch returns before load
                        // is called, so a container ad first loads on a later loadAd call for the
                        // same position.
                        AdLoader3 containerAd = ComponentManager.Companion.getInstance().getAdProvider().createContainerAd(this.activity, jSONObject, adListener);
                        String string6 = StringDecoder.decode(new byte[]{}, new byte[]{}) + string2;
                        this.adInstances.put(string2, containerAd);
                        return containerAd;
                    }
                }
                adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAd(adRequestBuilder, adListener);
                String string6 = StringDecoder.decode(new byte[]{}, new byte[]{}) + string2;
                this.adInstances.put(string2, adLoader);
            }
            // Reached both for a newly created non-container loader and for any stored loader,
            // including a stored container ad.
            adLoader.load();
            return adLoader;
        }
        return null;
    }

    /**
     * Does nothing when no loader exists for the position. The Runnable is then neither stored nor
     * run, and no load is started.
     */
    public void postQueueAndShow(JSONObject jSONObject, Runnable runnable) {
        if (jSONObject == null) {
            return;
        }
        if (this.adInstances == null) {
            return;
        }
        String string = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader3 adLoader = this.adInstances.get(string);
        if (adLoader != null) {
            // The destroyed flag is checked when the posted task runs on the main thread, not at
            // posting time.
            MainThreadPoster.post(() -> queueAndShow(string, runnable, adLoader), false);
        }
    }

    /**
     * Returns true only when the position is non-empty and has a stored loader; pause is then
     * forwarded to that loader.
     */
    public boolean pauseAd(JSONObject jSONObject) {
        if (jSONObject == null) {
            return false;
        }
        String string = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(string)) {
            AdLoader3 adLoader = this.adInstances.get(string);
            if (adLoader != null) {
                adLoader.pause();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors pauseAd: returns true only when resume was forwarded to an existing loader.
     */
    public boolean resumeAd(JSONObject jSONObject) {
        if (jSONObject == null) {
            return false;
        }
        String string = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(string)) {
            AdLoader3 adLoader = this.adInstances.get(string);
            if (adLoader != null) {
                adLoader.resume();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the other entry points, this one does not check the request for null, so callers must
     * pass a non-null object. A missing mode field reads as 0 and selects the direct show path in
     * showAd.
     */
    public void showIfLoaded(JSONObject jSONObject) throws JSONException {
        if (this.adInstances == null) {
            return;
        }
        String string = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int n = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader3 adLoader = this.adInstances.get(string);
        // Boolean.TRUE.equals treats a missing flag entry as false, so a position that was never
        // loaded is silently skipped.
        if (adLoader != null && Boolean.TRUE.equals(this.loadedFlags.get(string))) {
            MainThreadPoster.post(() -> showAd(n, jSONObject, adLoader), false);
        }
    }
}
