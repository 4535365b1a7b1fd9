/*
 * Wraps an SDK unified interstitial ad so it fits the bidding ad base class. onStartLoad creates
 * the SDK ad with a callback listener and starts loading. That listener writes price, extra info
 * and the loaded flag into inherited state and passes lifecycle events on to the AdListener5
 * listener. Later, showAd displays the ad on a given activity. The interstitialAD field is the
 * state that every method shares; it stays null until onStartLoad finds an activity, so the
 * methods that check it do nothing before then. Bid results reach the SDK through onBidReady and
 * dispatchRequest, and onDestroy releases the SDK object after the base cleanup has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * All behaviour is inherited from RewardVideoBidAd except the SDK calls made here; the constructor
 * passes every argument straight to the base class.
 */
public class InterstitialAdWrapper extends RewardVideoBidAd {
    /**
     * Replaced by a new instance on each successful onStartLoad; every other method except
     * getAdInfo and extractJsonFromAd checks it for null first.
     */
    private UnifiedInterstitialAD interstitialAD;

    public InterstitialAdWrapper(Context context, AdSlotBase slotBase, PositionConfigBean.PositionConfigItem baseConfig, AdListener5 l, AdSlotState slotState, String str) {
        super(context, slotBase, baseConfig, l, slotState, str);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject json = extractJsonFromAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void dispatchRequest(String str, int i) {
        long start = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            AppLogger.debugLong(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.interstitialAD.sendLossNotification(i, 1, str);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long start = System.currentTimeMillis();
        super.onDestroy();
        if (this.interstitialAD != null) {
            this.interstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidReady() {
        long start = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            this.interstitialAD.sendWinNotification(this.floorPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStartLoad() {
        long start = System.currentTimeMillis();
        // The SDK ad cannot be built without an activity, so the load fails at once: loadNext
        // moves on, then the same message that was logged is reported as the failure.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.info(this.logTag, message);
            loadNext();
            notifyLoadFailed(message);
            // The toast shows only in debug mode; the 0 is Toast.LENGTH_SHORT.
            if (AppInitializer.isDebugMode()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPositionId + " " + message, 0).show();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012229L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The listener must exist before the ad because the SDK constructor takes it. Its
        // callbacks reach the wrapper's inherited fields through InterstitialAdWrapper.this.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                AppLogger.info(InterstitialAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // On no fill, sendRequest, loadNext and notifyLoadFailed run in that order. The
                // failure text joins the SDK error code and message around a separator.
                InterstitialAdWrapper.this.sendRequest("", 0, 3);
                InterstitialAdWrapper.this.loadNext();
                InterstitialAdWrapper.this.notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012229L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long start = System.currentTimeMillis();
                AppLogger.info(InterstitialAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extra info are read only after the SDK reports receipt. loaded is set
                // before onAdLoaded fires, so a caller reacting to that event already sees the
                // wrapper as loaded.
                InterstitialAdWrapper.this.updatePrice(InterstitialAdWrapper.this.interstitialAD.getECPM(), InterstitialAdWrapper.this.interstitialAD.getECPMLevel());
                InterstitialAdWrapper.this.handleResultMap(InterstitialAdWrapper.this.interstitialAD.getExtraInfo());
                InterstitialAdWrapper.this.loaded = true;
                if (InterstitialAdWrapper.this.listener != null) {
                    InterstitialAdWrapper.this.listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012229L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012229L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                AppLogger.info(InterstitialAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An SDK exposure is what counts as the ad being shown for the listener.
                if (InterstitialAdWrapper.this.listener != null) {
                    InterstitialAdWrapper.this.listener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012229L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                AppLogger.info(InterstitialAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdWrapper.this.listener != null) {
                    // Each click is passed on as it arrives; nothing here counts or filters
                    // repeated clicks.
                    InterstitialAdWrapper.this.listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012229L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();
                AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing is passed on only when a listener is set; the SDK ad is not destroyed
                // here, which is left to onDestroy.
                if (InterstitialAdWrapper.this.listener != null) {
                    InterstitialAdWrapper.this.listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012229L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012229L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012229L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012229L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012229L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "", and either case selects the
        // three-argument constructor. Otherwise adUnitId goes last, with null before it.
        if (TextUtils.isEmpty(this.adUnitId)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.positionId, listener);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.positionId, listener, null, this.adUnitId);
        }
        // The mute setting is applied before loadAD so that it already holds for the ad being
        // loaded.
        applyVideoOption();
        this.interstitialAD.loadAD();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            applyVideoOption();
            this.interstitialAD.show(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Follows private fields of the SDK's internal objects by reflection down to a JSONObject.
    public JSONObject extractJsonFromAd() throws Throwable {
        long start = System.currentTimeMillis();
        // The chain starts at the grandparent of the ad's runtime class, where the first field is
        // declared. Each later lookup uses the previous value's own class, except the seventh and
        // eighth, which use its superclass. If any link returns null, the next getClass call
        // throws NullPointerException.
        Class<?> superclass = this.interstitialAD.getClass().getSuperclass();
        Object fieldValue = ReflectUtils2.getFieldValue(this.interstitialAD, superclass.getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectUtils2.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectUtils2.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectUtils2.getFieldValue(fieldValue4, fieldValue4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue6 = ReflectUtils2.getFieldValue(fieldValue5, fieldValue5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue7 = ReflectUtils2.getFieldValue(fieldValue6, fieldValue6.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> superclass2 = fieldValue7.getClass().getSuperclass();
        // The last value is cast to JSONObject; any other type throws ClassCastException, which
        // getAdInfo passes on.
        JSONObject json = (JSONObject) ReflectUtils2.getFieldValue(fieldValue7, superclass2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    private void applyVideoOption() {
        long start = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            // muteMode is inherited state, read fresh on each call, so a change made between load
            // and show takes effect when the ad is shown.
            int muteMode = this.muteMode;
            // 0 leaves the SDK defaults, 1 mutes, any other value plays with sound
            if (muteMode != 0) {
                // For example, muteMode 1 gives muted true for both autoplay and the detail page,
                // while muteMode 2 gives false for both.
                boolean muted = muteMode == 1;
                this.interstitialAD.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build());
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
