package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends RewardVideoBidAd {
    private NativeUnifiedADData nativeAd;

    public GdtNativeAd(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem config, AdListener5 listener, AdSlotState slotState, String adTime) {
        super(context, adSlot, config, listener, slotState, adTime);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject obj = readRawJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void dispatchRequest(String reason, int err) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.nativeAd != null) {
            AppLogger.debugLong(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlot().resolveCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
            this.nativeAd.sendLossNotification(err, 1, reason);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidReady() {
        long currentTimeMillis = System.currentTimeMillis();
        IBidding bidding = this.nativeAd;
        if (bidding != null) {
            bidding.sendWinNotification(this.floorPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> adDataList) {
                long currentTimeMillis = System.currentTimeMillis();
                if (adDataList == null || adDataList.isEmpty()) {
                    GdtNativeAd.this.release();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716202012220L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                GdtNativeAd.this.nativeAd = adDataList.get(0);
                GdtNativeAd gdtNativeAd = GdtNativeAd.this;
                gdtNativeAd.updatePrice(gdtNativeAd.nativeAd.getECPM(), GdtNativeAd.this.nativeAd.getECPMLevel());
                GdtNativeAd gdtNativeAd2 = GdtNativeAd.this;
                gdtNativeAd2.handleResultMap(gdtNativeAd2.nativeAd.getExtraInfo());
                VideoOption option = null;
                if (GdtNativeAd.this.muteMode != 0) {
                    boolean isMute = GdtNativeAd.this.muteMode == 1;
                    option = new VideoOption.Builder().setAutoPlayMuted(isMute).setDetailPageMuted(isMute).build();
                }
                GdtNativeAd.this.adWrapper = new NativeUnifiedAdItem(GdtNativeAd.this.nativeAd, option, GdtNativeAd.this.appId, GdtNativeAd.this.getSlot().resolveCodeId(), GdtNativeAd.this.posId, GdtNativeAd.this.listener);
                GdtNativeAd.this.loaded = true;
                if (GdtNativeAd.this.listener != null) {
                    GdtNativeAd.this.listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012220L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                GdtNativeAd.this.sendRequest("", 0, 3);
                AppLogger.error(GdtNativeAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                GdtNativeAd.this.release();
                GdtNativeAd.this.notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716202012220L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(this.adUnitId) ? new NativeUnifiedAD(this.context, this.posId, adListener) : new NativeUnifiedAD(this.context, this.posId, adListener, this.adUnitId);
        nativeUnifiedAD.loadData(1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adWrapper != null) {
            this.adWrapper.setListener(new AdListenerGroup(this.listener, null) {
                @Override
                public void onAdStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdStart();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716202012220L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        super.showAd(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroyAd() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroyAd();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a JSON object out of the loaded ad data through three levels of reflected fields.
     */
    public JSONObject readRawJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeAd = this.nativeAd;
        Object fieldValue = ReflectUtils2.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nestedValue = ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) ReflectUtils2.getFieldValue(nestedValue, nestedValue.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void resume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.resume();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
