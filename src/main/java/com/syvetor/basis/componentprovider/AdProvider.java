package com.syvetor.basis.componentprovider;

import android.app.Activity;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import java.util.List;
import org.json.JSONObject;
import unnamed.AdComponent;
import unnamed.AdListener3;
import unnamed.AdLoader3;
import unnamed.AdRequestBuilder;

/** Creates and shows the ad layer's ads, and holds its switches and counters. */
public interface AdProvider {

    AdLoader3 createLoader(AdRequestBuilder request);

    AdLoader3 createAdLoader(AdRequestBuilder request);

    AdLoader3 createAdLoader(AdRequestBuilder request, AdListener3 listener);

    AdComponent createAd(AdRequestBuilder request);

    AdLoader3 createAd(AdRequestBuilder request, AdListener3 listener);

    AdLoader3 createContainerAd(Activity activity, JSONObject config, AdListener3 listener);

    void showAd(Activity activity, JSONObject config, AdLoader3 loader);

    boolean isAdReady(String source);

    boolean isAdDisabled(String placementId);

    /** Runs the task when no full-screen ad is showing (at once, or when the showing one closes). */
    void runAfterAdClose(Runnable task);

    int getFallbackCode();

    boolean isSlotDisabled();

    String getAuthorSlot();

    int getLoadedCount(String slot);

    void onRewardTimeout();

    void onRewardResult(boolean requestResult, boolean adResult);

    void refreshStatus();

    /** Loaded ads of a position that are still valid, the dearest first, at most max. */
    List<ValidCache> getValidCaches(String position, int max);
}
