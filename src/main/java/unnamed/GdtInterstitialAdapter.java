package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 优量汇插屏适配器
 */
public class GdtInterstitialAdapter extends RewardVideoBidAd {

    /**
     * SDK interstitial object built in onStartLoad; it stays null until a load has started, which
     * is why showAd, dispatchRequest, onBidReady and destroy each check it before use.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Hands every collaborator straight to RewardVideoBidAd; no SDK object is created and nothing
     * is requested until onStartLoad runs.
     */
    public GdtInterstitialAdapter(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem adConfig, AdListener5 adListener, AdSlotState adSlotState, String adUnitId) {
        super(context, adSlot, adConfig, adListener, adSlotState, adUnitId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Delegates to the reflective walk in extractExtraInfo, so any broken link in that field
        // chain reaches the caller as a Throwable rather than a null result.
        return extractExtraInfo();
    }

    @Override
    public void showAd(Activity activity) {
        // Calling this before onStartLoad has built the SDK object does nothing and reports
        // nothing to the listener.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public void onStartLoad() {
        // The SDK constructor takes an Activity, so without one the load is abandoned: state is
        // reset and failure is reported before any SDK object exists, leaving interstitialAd
        // unchanged.
        if (getActivity() == null) {
            String msg = StringCipher.decrypt(new byte[]{}, new byte[]{});
            AppLogger.info(logTag, msg);
            resetState();
            notifyLoadFailed(msg);
            // The toast appears only when the app config flag is on; it joins a decrypted prefix,
            // the position id and the same failure message that was logged.
            if (AppInitializer.getConfig().isEnabled()) {
                Toast.makeText(context, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // One listener object serves the whole load and show lifecycle; it must exist before the
        // SDK object because both constructor forms below take it as an argument.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));

                // Price and extra info are recorded before loaded is set and onAdLoaded fires, so
                // code reacting to the load callback reads this load's eCPM and extra info.
                updatePrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());

                handleResultMap(interstitialAd.getExtraInfo());

                loaded = true;

                //在onADReceive回调中设置视频监听回调
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // Because the media listener is attached only after a successful receive, video
                // events are observed for loaded ads only.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + l);
                    }

                    @Override
                    public void onVideoStart() {
                        AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // Video completion is the only media event forwarded to the listener;
                        // every other media callback here just logs.
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        // Error message and code are appended only when the SDK passes a non-null
                        // error, otherwise the log line carries the decrypted prefix alone.
                        AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + ((adError != null) ? StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                });

            }

            @Override
            public void onVideoCached() {
                AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            /**
             * 广告曝光
             */
            @Override
            public void onADExposure() {
                AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onExposure();
                }
            }

            // Render outcomes are ignored; load success reaches the listener only through
            // onADReceive.
            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            /**
             * 广告点击时调用
             */
            @Override
            public void onADClicked() {
                AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            /**
             * 广告离开应用时调用
             */
            @Override
            public void onADLeftApplication() {

            }

            /**
             * 广告打开浮层时调用
             */
            @Override
            public void onADOpened() {
                AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            /**
             * 广告关闭时调用
             */
            @Override
            public void onADClosed() {
                AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // onCloseHandled runs before onAdClosed, so listener code that relies on close
                    // handling being finished can do its work in onAdClosed.
                    listener.onCloseHandled();
                    listener.onAdClosed();
                }
            }

            /**
             * 拉取广告失败时调用
             */
            @Override
            public void onNoAD(AdError adError) {
                //拉取广告失败
                sendRequest("", 0, 3);
                // The failed fetch is reported through sendRequest with an empty id and zero price
                // before the error is logged and state is reset.
                AppLogger.info(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                resetState();
                // The failure text passed on starts with the numeric SDK error code and ends with
                // the SDK error message.
                notifyLoadFailed(adError.getErrorCode() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };

        Activity activity = getActivity();
        // With no adUnitId the three-argument constructor is used; otherwise the five-argument
        // form passes null as its fourth argument and adds adUnitId.
        if (TextUtils.isEmpty(adUnitId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, adListener); // 传入activity
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, adListener, null, adUnitId); // 传入activity
        }

        // Video options are applied after construction, once interstitialAd is non-null, and
        // before loadFullScreenAD, so they are in place when this load starts.
        applyVideoOption();

        /**
         * 拉取全屏广告加载广告数据
         */
        interstitialAd.loadFullScreenAD();

    }

    /**
     * 竞价失败时上报
     *
     * @param adnId    胜出方标识
     * @param bidPrice 胜出方价格
     */
    @Override
    public void dispatchRequest(String adnId, int bidPrice) {
        // A loss notice is sent only if an SDK object exists; the winner's price and id go to the
        // SDK along with a fixed value of 1 in the middle argument.
        if (interstitialAd != null) {
            AppLogger.debugLong(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                    posId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adnId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bidPrice);

            interstitialAd.sendLossNotification(bidPrice, 1, adnId);
        }
    }

    @Override
    public boolean isValid() {
        // Reports true whatever the load state, as isAvailable below also does, so callers cannot
        // use either to tell whether an ad was received.
        return true;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void onBidReady() {
        if (interstitialAd != null) {
            // The win notice sends the stored price after conversion through toCents rather than
            // the raw value from getPrice.
            interstitialAd.sendWinNotification(toCents(getPrice()));
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK object is released if one was ever created; the
        // field itself is not cleared.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public JSONObject extractExtraInfo() throws Throwable {
        // The walk starts two superclasses above the SDK object's runtime class, follows four
        // fields named by decrypted strings, and reads the JSONObject from the superclass of the
        // last holder; a null at any step throws a NullPointerException.
        Class<?> uniClz = interstitialAd.getClass().getSuperclass().getSuperclass();
        Object iLoader = ReflectUtils2.getFieldValue(interstitialAd, uniClz, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object iListener = ReflectUtils2.getFieldValue(iLoader, iLoader.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object ad = ReflectUtils2.getFieldValue(iListener, iListener.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object imp2 = ReflectUtils2.getFieldValue(ad, ad.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Class<?> supClz = imp2.getClass().getSuperclass();
        return (JSONObject) ReflectUtils2.getFieldValue(imp2, supClz, StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    private void applyVideoOption() {
        // 0 keeps the SDK default; 1 mutes, any other value plays with sound
        if (interstitialAd != null && muteMode != 0) {
            boolean muted = true;

            if (muteMode != 1) {
                muted = false;
            }

            // One flag drives both autoplay and the detail page, so the two cannot be muted
            // separately through muteMode.
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(muted) //autoPlayMuted
                    .setDetailPageMuted(muted) //detailPageMuted
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
    }


}
