/*
 * Loads one Baidu native feed ad for a slot, wraps it for display and reports bidding outcomes
 * back to the Baidu SDK. The constructor binds a BaiduNativeManager to the position id. loadAd
 * sizes the request to the slot container, and its FeedAdListener keeps the first returned
 * NativeResponse, sets a bid price when the state is ready, and picks a wrapper by style type
 * before signalling onAdLoaded. showAd later rebinds that wrapper to the showing Activity and
 * reports a bidding win on ad start, while onBiddingFail reports a loss along with the winner's
 * data. nativeResponse is shared by the callbacks, showAd, fetchData and onBiddingFail, and stays
 * null until a load succeeds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd4 extends BaseAdLoader {

    /**
     * Created once in the constructor and reused by every loadAd call; the app sid is set on it
     * again just before each request.
     */
    private BaiduNativeManager nativeManager;
    /**
     * The first ad from the latest successful load; it is null until onNativeLoad gets a non-empty
     * list, and each later successful load overwrites it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd4(Context context,
                        AdSlotBase slotBase,
                        PositionConfigBean.PositionConfigItem adConfig,
                        AdListener5 listener,
                        AdSlotState slotState,
                        String positionId) {
        super(context, slotBase, adConfig, listener, slotState, positionId);
        // Reads the inherited positionId field, so it has to come after the super call.
        nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    public boolean isEnabled() {
        // Delegates to the base class; the timing around it prints only when the elapsed
        // milliseconds exceed a fixed threshold and never changes the returned value.
        long start = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012001L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // This loader always reports the FEED source type.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012001L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        RequestParameters.Builder builder = buildRequestParameters();
        // 按容器宽度设置请求宽度
        int adWidth = 0;
        // A missing slot state, a missing container, or a container not yet laid out (width 0)
        // leaves adWidth at 0, so the builder keeps whatever width buildRequestParameters gave it;
        // a container 1080 pixels wide gives setWidth(1080).
        if (slotState != null) {
            ViewGroup container = slotState.getContainer();
            adWidth = container != null ? container.getWidth() : 0;
        }
        if (adWidth > 0) {
            builder.setWidth(adWidth);
        }
        // appId is applied to the manager before every request rather than at construction.
        nativeManager.setAppSid(appId);
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                AppLogger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: the reason is recorded first, then
                // failure is notified, and no wrapper is created.
                if (list == null || list.size() == 0) {
                    setFailReason(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716202012000L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any others in the list are ignored.
                nativeResponse = list.get(0);
                // The ECPM level string from the SDK is parsed into a bid price only when
                // isStateReady() is true, which is the same condition showAd checks before
                // reporting a win.
                if (isStateReady()) {
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setBidPrice(price);
                }
                // Style type 37 goes to BaiduNativeAd, which gets the Context and has its video
                // material preloaded through the cast to XAdNativeResponse; every other style goes
                // to BaiduNativeAd2, built without a context.
                if (nativeResponse.getStyleType() == 37) {
                    AppLogger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    adWrapper = new BaiduNativeAd(context, nativeResponse, listener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    AppLogger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    adWrapper = new BaiduNativeAd2(nativeResponse, listener);
                }
                // onAdLoaded fires only after adWrapper has been assigned, so showAd finds a
                // wrapper once the listener has heard of a load.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012000L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                AppLogger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012000L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long start = System.currentTimeMillis();
                String message = i + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                setFailReason(message);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012000L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long start = System.currentTimeMillis();
                String message = i + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                setFailReason(message);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012000L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                AppLogger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012000L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                AppLogger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012000L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012001L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // With no loaded wrapper nothing is rebound or reported, but finishLoad below still runs.
        if (adWrapper != null) {
            // BaiduNativeAd was built with the loader's context; it is switched to the showing
            // Activity before display.
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            // The group is given the loader's listener, and super.onAdStart() is called first, so
            // those callbacks still run with the win report added after them.
            adWrapper.setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onAdStart() {
                    long start = System.currentTimeMillis();
                    super.onAdStart();
                    // Both the ready state and a loaded response are required; without a response
                    // there is no ECPM level to report.
                    if (BaiduFeedAd4.this.isStateReady() && BaiduFeedAd4.this.nativeResponse != null) {
                        // 以自身出价上报竞价成功
                        AppLogger.debugLong(BaiduFeedAd4.this.logTag,
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAd4.this.getAdConfig().getSourceName()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAd4.this.positionId
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAd4.this.nativeResponse.getECPMLevel());
                        BaiduFeedAd4.this.nativeResponse.biddingSuccess(BaiduFeedAd4.this.nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716202012000L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Called whether or not a wrapper existed.
        finishLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012001L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchData() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads one field of the response by reflection; any failure of that lookup propagates out
        // of fetchData, as its throws clause allows.
        Object result = ReflectUtils.reflect(nativeResponse).field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012001L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onBiddingFail(AdLoader winner) {
        long start = System.currentTimeMillis();
        // The base class handles the loss first; the SDK report below is sent only if a response
        // was loaded.
        super.onBiddingFail(winner);
        if (nativeResponse != null) {
            // The price status and the map built from the winning loader are logged and then
            // passed to biddingFail as they are.
            String priceStatus = priceStatus();
            HashMap reportMap = buildReportMap(winner);
            AppLogger.debugLong(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getAdConfig().getSourceName()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionId
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + priceStatus
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + reportMap.toString());
            nativeResponse.biddingFail(priceStatus, reportMap);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012001L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
