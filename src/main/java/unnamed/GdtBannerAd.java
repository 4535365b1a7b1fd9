/*
 * Drives one banner ad from the com.qq.e SDK through a bidding lifecycle. onStartLoad creates the
 * UnifiedBannerView with a listener and starts loading. The listener then passes price, extra info
 * and events on to the shared AdListener5. onBidReady and dispatchRequest send win or loss notices
 * through that same view, and showAd attaches it to the slot container. Every method except
 * readBidInfo/getAdInfo tolerates a null view, so getAdInfo must only run after onStartLoad has
 * created the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 微信广点通
 */
public class GdtBannerAd extends RewardVideoBidAd {
    /**
     * Set on the first onNoAD so that repeated no-ad callbacks neither report nor notify failure
     * again; nothing in this class clears it.
     */
    private boolean loadFailed;
    /**
     * Assigned only in onStartLoad; stays null before that, which the win, loss, destroy and show
     * paths check for.
     */
    private UnifiedBannerView bannerView;

    public GdtBannerAd(
            Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener5 listener, AdSlotState adSlotState, String posId) {
        super(context, adSlot, positionConfigItem, listener, adSlotState, posId);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Throws if bannerView is still null, because readBidInfo calls getClass on it at its
        // first step.
        JSONObject json = readBidInfo();
        return json;
    }

    @Override
    public void dispatchRequest(String bildFailReason, int bidFloorPrice) {
        // 竞价失败上报
        if (bannerView != null) {
            // Both the log line and the loss notice are skipped when no view exists, so a loss
            // reported before onStartLoad is dropped without error.
            AppLogger.debugLong(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlot().resolveCodeId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bildFailReason
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidFloorPrice);
            bannerView.sendLossNotification(bidFloorPrice, 1, bildFailReason);
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK view.
        super.destroy();
        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Copies the field into a local so the null check and the destroy call use the same
        // reference.
        UnifiedBannerView bannerView = this.bannerView;
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public boolean isAvailable() {
        // Reports available no matter whether loading succeeded.
        return true;
    }

    @Override
    public void onBidReady() {
        UnifiedBannerView bannerView = this.bannerView;
        if (bannerView != null) {
            bannerView.sendWinNotification(this.floorPrice);
        }
    }

    @Override
    public void onStartLoad() {
        // Without an Activity the view cannot be built. The load fails at once: state is reset and
        // the listener is told. In debug mode a toast also shows the positionId.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.info(posId, errorMsg);
            resetState();
            notifyLoadFailed(errorMsg);
            if (AppInitializer.isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedBannerADListener adListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                // Reads from the bannerView field. That field was assigned before loadAD, so it is
                // set by the time the SDK delivers this callback.
                updatePrice(bannerView.getECPM(), bannerView.getECPMLevel());
                handleResultMap(bannerView.getExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                if (listener != null) {
                    listener.onAdExposure();
                }
            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onNoAD(AdError errorCode) {
                AppLogger.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode.getErrorCode());
                // 只上报一次加载失败
                if (!loadFailed) {
                    // Reports the failure once before resetting state, so the report happens while
                    // the old state is still in place.
                    sendRequest("", 0, 3);
                    resetState();
                    notifyLoadFailed(errorCode.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode.getErrorMsg());
                    loadFailed = true;
                }
            }

            @Override
            public void onADLeftApplication() {

            }
        };

        // 创建 banner view
        Activity activity = getActivity();
        // An empty or null adUnitId uses the three-argument constructor; otherwise the
        // five-argument form gets null plus the unit id.
        if (TextUtils.isEmpty(adUnitId)) {
            bannerView = new UnifiedBannerView(activity, appId, adListener);
        } else {
            bannerView = new UnifiedBannerView(activity, appId, adListener, null, adUnitId);
        }
        // Sets the refresh interval to 0 before loadAD starts the request.
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    @Override
    public void showAd(Activity activity) {
        if (this.bannerView == null) {
            return;
        }
        if (slotState != null && slotState.getContainer() != null) {
            if (this.bannerView.getParent() == null) { //防止重复addView
                slotState.getContainer().addView(this.bannerView);
                // Registers destroy to run when the container removes the view. This sits inside
                // the parent check, so it is registered only on the first attach.
                RemoveListenerBinder.bindRemoveListener(slotState.getContainer(), this.bannerView, this::destroy);
            }
        }
    }

    // 通过反射逐层读取 SDK 内部对象，取出竞价信息
    public JSONObject readBidInfo() throws Throwable {
        UnifiedBannerView bannerView = this.bannerView;
        JSONObject json;
        {
            // Each step reads one named field from the previous object. The declaring class is the
            // runtime class or one or two superclasses up, matching where the field lives. A null
            // link or a missing field throws out to getAdInfo's caller.
            Object t = ReflectUtils2.getFieldValue(bannerView, bannerView.getClass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object t1 = ReflectUtils2.getFieldValue(t, t.getClass().getSuperclass().getSuperclass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object t2 = ReflectUtils2.getFieldValue(t1, t1.getClass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object t3 = ReflectUtils2.getFieldValue(t2, t2.getClass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object t4 = ReflectUtils2.getFieldValue(t3, t3.getClass().getSuperclass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object t5 = ReflectUtils2.getFieldValue(t4, t4.getClass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object t6 = ReflectUtils2.getFieldValue(t5, t5.getClass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object t7 = ReflectUtils2.getFieldValue(t6, t6.getClass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object t8 = ReflectUtils2.getFieldValue(t7, t7.getClass().getSuperclass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The last field is cast to JSONObject, which throws ClassCastException if it holds
            // another type.
            json = (JSONObject) ReflectUtils2.getFieldValue(t8, t8.getClass().getSuperclass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
