/*
 * Wraps a Tencent GDT unified interstitial ad from the com.qq.e SDK as a bidding ad slot.
 * onStartLoad builds an SDK listener, creates the ad on the current activity and starts a
 * full-screen load. On success, onADReceive records the eCPM and extra info, marks the slot loaded
 * and forwards events to the shared listener; onNoAD reports failure and resets the slot. After
 * loading, onBidReady and dispatchRequest report the bid outcome to the SDK, showAd displays the
 * ad, and destroyAd releases both the base state and the SDK object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通【插屏】与【插屏视频】广告类
 */
public class UnifiedInterstitialWrapper extends RewardVideoBidAd {

    /**
     * SDK ad instance, assigned in onStartLoad only when an activity is available and null before
     * that; the bidding, show and destroy methods check it before use.
     */
    private UnifiedInterstitialAD unifiedAd;

    public UnifiedInterstitialWrapper(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem configItem, AdListener5 adListener5, AdSlotState state, String slotTag) {
        super(context, adSlot, configItem, adListener5, state, slotTag);
    }

    /**
     * Reports ready unconditionally, whether or not onADReceive has set loaded, so callers wanting
     * the real load status must check that flag.
     */
    @Override
    public boolean isReady() {
        return true;
    }


    /**
     * Delegates to readJsonFromAd, so any reflection failure there reaches the caller as a
     * Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        return readJsonFromAd();
    }

    /**
     * Logs the code id, placement, given adnId and price, then passes the price, a fixed value of
     * 1 and adnId to sendLossNotification; nothing happens if no ad was created.
     */
    @Override
    public void dispatchRequest(String adnId, int price) {
        if (null != unifiedAd) {
            AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getAdSlot().resolveCodeId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + placementId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adnId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + price);
            unifiedAd.sendLossNotification(price, 1, adnId);
        }
    }

    /**
     * Base cleanup runs first, then the SDK object is destroyed; the field is not cleared, so
     * later calls still see a non-null but destroyed ad.
     */
    @Override
    public void destroyAd() {
        super.destroyAd();
        if (null != unifiedAd) {
            unifiedAd .destroy();
        }
    }

    /**
     * Reports the inherited floorPrice to the SDK, not the eCPM read in onADReceive.
     */
    @Override
    public void onBidReady() {
        if (null != unifiedAd) {
            unifiedAd.sendWinNotification(floorPrice);
        }
    }

    @Override
    public void onStartLoad() {
        // The SDK ad needs an activity; without one the slot is reset and the logged message is
        // sent as the load failure, with a debug-only toast adding the position id. Returning here
        // leaves unifiedAd at its previous value.
        if (null == getActivity()) {
            String msg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            AppLogger.info(logTag, msg);
            resetState();
            notifyLoadFailed(msg);
            if (AppInitializer.isDebugMode()) {
                Toast.makeText(appContext, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADClicked() {
                AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // The listener's close handling runs before it is told the ad closed.
                    listener.onCloseHandled();
                    listener.onAdClosed();
                }
            }

            /**
             * 广告曝光回调
             */
            @Override
            public void onADExposure() {
                AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdExposure();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADReceive() {
                AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // Price and extra info are stored before loaded is set and onAdLoaded fires, so
                // the listener already sees the updated price when told the ad loaded.
                updatePrice(unifiedAd.getECPM(), unifiedAd.getECPMLevel());
                handleResultMap(unifiedAd.getExtraInfo());
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive; only
                // onVideoComplete is forwarded to the listener, and the other video callbacks just
                // log.
                unifiedAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError(AdError e) {
                        AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + (e != null ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + e.getErrorMsg() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + e.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoInit() {
                        AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + l);
                    }

                    @Override
                    public void onVideoStart() {
                        AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                });
            }

            /**
             * 广告加载失败回调
             */
            @Override
            public void onNoAD(AdError e) {
                // Sends an empty id, price 0 and the value 3 through sendRequest before logging
                // and resetting the slot.
                sendRequest("", 0, 3);
                AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + e.getErrorMsg());
                resetState();
                // The failure message is the SDK error code followed by its error message.
                notifyLoadFailed(e.getErrorCode() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + e.getErrorMsg());
            }

            /**
             * 渲染广告失败
             */
            @Override
            public void onRenderFail() {

            }

            /**
             * 渲染广告成功
             */
            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onVideoCached() {
                AppLogger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        };
        Activity suitableActivity = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty, choosing the three-argument
        // constructor; otherwise the five-argument form passes null fourth and adUnitId last.
        if (TextUtils.isEmpty(adUnitId)) {
            unifiedAd = new UnifiedInterstitialAD(suitableActivity, placementId, adListener);
        } else {
            unifiedAd = new UnifiedInterstitialAD(suitableActivity, placementId, adListener, null, adUnitId);
        }
        // Results arrive asynchronously through onADReceive or onNoAD above.
        unifiedAd.loadFullScreenAD();
    }

    /**
     * Fixed true, matching the full-screen load and show calls used here.
     */
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Shows on the activity passed in, which may differ from the one used to load; ignored
        // when no ad was created.
        if (unifiedAd != null) {
            unifiedAd.showFullScreenAD(activity);
        }
    }

    //获取Ad数据
    public JSONObject readJsonFromAd() throws Throwable {
        // Reads five non-public fields in a chain: the first on the grandparent class of the SDK
        // ad, the next three on each value's own runtime class, and the last on the superclass of
        // the fourth value, cast to JSONObject. A missing field or null hop throws, and calling
        // this before onStartLoad fails because unifiedAd is null.
        Object hop1 = ReflectUtils2.getFieldValue(unifiedAd,
                unifiedAd.getClass().getSuperclass().getSuperclass(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Object hop2 = ReflectUtils2.getFieldValue(hop1, hop1.getClass(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Object hop3 = ReflectUtils2.getFieldValue(hop2, hop2.getClass(),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Object hop4 = ReflectUtils2.getFieldValue(hop3,
                hop3.getClass(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) ReflectUtils2.getFieldValue(hop4,
                hop4.getClass().getSuperclass(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return json;
    }
}
