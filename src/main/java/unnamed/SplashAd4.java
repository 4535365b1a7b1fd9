/*
 * Splash variant of GdtNativeAdLoader that reports AdSourceType.SPLASH. When the slot state
 * supplies a container view, wrapBidResponse returns a SplashAdView built on that container in
 * place of the parent's wrapping. At most one such view is held. Replacing it or calling destroy
 * cancels its animator before the reference is dropped.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd4 extends GdtNativeAdLoader {
    /**
     * Latest view built by wrapBidResponse; null before the first wrap that has a container, and
     * again after destroy.
     */
    private SplashAdView splashView;

    public SplashAd4(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String str) {
        super(context, adSlotBase, positionConfigItem, adListener5, adSlotState, str);
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Parent cleanup runs first. A second destroy finds the field null and skips the cancel.
        super.destroy();
        SplashAdView splashAdView = this.splashView;
        if (splashAdView != null) {
            splashAdView.cancelAnimator();
            this.splashView = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012222L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012222L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public AdResult wrapBidResponse(AdResult adResult) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null slot state is treated the same as a null container.
        ViewGroup container = this.slotState == null ? null : this.slotState.getContainer();
        if (container == null) {
            // No container: no SplashAdView is built, and any earlier splashView is left as it
            // was.
            AdResult wrapBidResponse = super.wrapBidResponse(adResult);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716202012222L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapBidResponse;
        }
        // The new view is built first; then the old view's animator is cancelled and the field is
        // replaced.
        SplashAdView splashAdView = new SplashAdView(this.context, container);
        SplashAdView splashAdView2 = this.splashView;
        if (splashAdView2 != null) {
            splashAdView2.cancelAnimator();
        }
        this.splashView = splashAdView;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716202012222L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The view itself is the AdResult handed back, not a result from the parent's
        // wrapBidResponse.
        return splashAdView;
    }
}
