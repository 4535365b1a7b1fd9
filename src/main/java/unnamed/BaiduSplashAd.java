package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 百度开屏广告：加载后在广告位容器里展示，展示、点击、关闭交给广告回调
 */
public class BaiduSplashAd extends BaseAdLoader {

    private SplashAd splashAd;

    public BaiduSplashAd(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
                         AdListener5 listener, AdSlotState adSlotState, String inheritMode) {
        super(context, adSlot, positionConfigItem, listener, adSlotState, inheritMode);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void loadAd() {
        splashAd = new SplashAd(context, posId, buildRequestParameters().build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                if (isStateReady()) {
                    setBidPrice(parsePrice(splashAd.getECPMLevel()));
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String message) {
                notifyFailure(-1, message);
                loadNext();
            }

            @Override
            public void onAdPresent() {
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onAdExposed() {
                if (listener != null) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onLpClosed() {
            }
        });
        splashAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        ViewGroup container = slotState != null ? slotState.getContainer() : null;
        if (splashAd != null && container != null) {
            splashAd.show(container);
        } else {
            notifyFailure(-100, String.valueOf(posId));
        }
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        super.onBiddingFail(adLoader);
        if (splashAd != null) {
            splashAd.biddingFail(priceStatus(), buildReportMap(adLoader));
        }
    }
}
