/*
 * Loads one unified native ad through the com.qq.e native ad SDK and adapts it to the bidding base
 * class RewardVideoBidAd. onStartLoad registers a listener that keeps the first returned ad in
 * nativeAd, reports its eCPM, wraps it in adWrapper and sets loaded before calling
 * listener.onAdLoaded; on no fill it reports failure instead. Showing, win and loss notices,
 * resume, destroy, app-info filling and JSON extraction all read that shared nativeAd field, so
 * they only do real work after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 优量汇原生广告加载器
 */
public class GdtNativeAdLoader extends RewardVideoBidAd {
    /**
     * Assigned only in onADLoaded, so it stays null after a failed or unfinished load; most later
     * methods check for null before using it.
     */
    private NativeUnifiedADData nativeAd;

    public GdtNativeAdLoader(Context context, AdSlotBase adPosition, PositionConfigBean.PositionConfigItem singleAdDetailConfig, AdListener5 loadCallback, AdSlotState slotState, String adId) {
        super(context, adPosition, singleAdDetailConfig, loadCallback, slotState, adId);
    }

    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK reports its result through this listener rather than a return value, so nativeAd
        // is set only when onADLoaded runs.
        NativeADUnifiedListener adUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as a failed load, even though the SDK took the
                // success path.
                if (list == null || list.isEmpty()) {
                    notifyLoadFailed();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716202012226L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, which matches the single ad requested by loadData(1)
                // below.
                nativeAd = list.get(0);
                // The eCPM and its level reach the base class before any listener is told of the
                // load.
                updatePrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                handleResultMap(nativeAd.getExtraInfo());
                adWrapper = new NativeUnifiedAdItem(
                        nativeAd,
                        appId, getAdSource().resolveCodeId(), posId, listener);
                // loaded is set before onAdLoaded, so a listener that checks state during that
                // callback sees the ad as ready.
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716202012226L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Reports to the base class with an empty string, zero and code 3 before the
                // failure callbacks run.
                sendRequest("", 0, 3);
                AppLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
                // Both failure overloads are called: the no-argument one, then one that carries
                // the error code and message joined by a decoded separator.
                notifyLoadFailed();
                notifyLoadFailed(adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716202012226L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        // An empty adUnitId selects the three-argument constructor; otherwise the unit id is
        // passed as a fourth argument. Either way exactly one ad is requested.
        if (TextUtils.isEmpty(adUnitId)) {
            new NativeUnifiedAD(context, posId, adUnifiedListener).loadData(1);
        } else {
            new NativeUnifiedAD(context, posId, adUnifiedListener, adUnitId).loadData(1);
        }
        // 耗时检查
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012227L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012227L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012227L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 为原生样式填充应用信息后交给父类处理
     */
    @Override
    public AdResult wrapBidResponse(AdResult bidResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only NativeAdStyle29 results get app details; other result types pass straight to the
        // base class.
        if (bidResponse instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) bidResponse);
        }
        AdResult result = super.wrapBidResponse(bidResponse);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012227L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 广告展示
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a loaded wrapper the listener swap is skipped, but the base showAd still runs.
        if (adWrapper != null) {
            // The replacement group wraps the existing listener with null as its second member;
            // onAdStart only delegates to the super implementation.
            adWrapper.setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onAdStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdStart();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716202012227L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        super.showAd(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012227L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填充app信息
     */
    public void fillAppInfo(NativeAdStyle29 nativeUnifiedAdItem) {
        long currentTimeMillis = System.currentTimeMillis();
        // All four values come from the app info object; if the ad or that info is missing, the
        // item is left unchanged.
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            nativeUnifiedAdItem.setVersionName(nativeAd.getAppMiitInfo().getVersionName());
            nativeUnifiedAdItem.setAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
            nativeUnifiedAdItem.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            nativeUnifiedAdItem.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012227L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告资源json数据
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject adJson = buildAdJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012227L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    /**
     * Reads three nested fields by reflection and casts the last to JSONObject. It must only be
     * called after a successful load, because nativeAd is dereferenced directly, and a null value
     * at either intermediate step throws NullPointerException at getClass(); getAdInfo lets these
     * exceptions propagate.
     */
    public JSONObject buildAdJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object fieldValue = ReflectUtils2.getFieldValue(nativeAd, nativeAd.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue1 = ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The lookup uses the superclass of fieldValue1's runtime class, so the field has to be
        // declared on that parent rather than on the runtime class itself.
        JSONObject fieldValue2 = (JSONObject) ReflectUtils2.getFieldValue(fieldValue1, fieldValue1.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012227L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fieldValue2;
    }

    /**
     * 关闭广告释放资源
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class is destroyed first, then the SDK ad object.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012227L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 恢复广告
     */
    @Override
    public void resume() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base resume runs before the SDK ad is resumed.
        super.resume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012227L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatchRequest(String s, int errorNo) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no loaded ad, nothing is sent and nothing is logged. Otherwise the loss notice
        // passes errorNo as the reason, 1 as the second argument and s as the third.
        if (nativeAd != null) {//竞争失败
            AppLogger.debugLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().resolveCodeId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + s
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorNo);
            nativeAd.sendLossNotification(errorNo, 1, s);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012227L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价成功
     */
    @Override
    public void onBidReady() {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAd != null) {
            // The win notice sends the base-class floorPrice, not the eCPM that was reported
            // through updatePrice at load time.
            nativeAd.sendWinNotification(floorPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012227L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
