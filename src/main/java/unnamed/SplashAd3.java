/*
 * Loads splash ads through the TtFeedAdLoader pipeline and reports SPLASH as their source type.
 * When a bid response is wrapped and the slot state supplies a container, the result becomes a
 * SplashAdView built on that container. The loader keeps that view so destroy, or a later wrap,
 * can cancel its animator. Without a container, the parent's wrapping is returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd3 extends TtFeedAdLoader {

    /**
     * Splash view currently owned by this loader, or null; each wrap that has a container replaces
     * it, and destroy clears it.
     */
    private SplashAdView splashView;

    public SplashAd3(Context context, AdSlotBase adSlot, PositionConfigBean.PositionConfigItem config, AdListener5 adListener, AdSlotState state, String from){
        super(context, adSlot, config, adListener, state, from);
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Parent cleanup runs first, then the view's animator is cancelled and the reference
        // dropped, so this loader no longer holds the view.
        super.destroy();
        if (splashView != null) {
            splashView.cancelAnimator();
            splashView = null;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012690L) {

            System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();

        AdSourceType adSourceType = AdSourceType.SPLASH;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012690L) {

            System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

        }
        return adSourceType;
    }

    @Override
    public AdResult wrapBidResponse(AdResult adResult) {
        long start = System.currentTimeMillis();

        // slotState and context are inherited fields; a missing state is handled the same way as a
        // state without a container.
        ViewGroup container = slotState == null ? null : slotState.getContainer();
        if (container == null) {
            AdResult result = super.wrapBidResponse(adResult);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716202012690L) {

                System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

            }
            return result;
        }
        SplashAdView splashView = new SplashAdView(context, container);
        // The previous view's animator is cancelled before the view is replaced, so repeated wraps
        // leave no earlier animation running.
        if (this.splashView != null) {
            this.splashView.cancelAnimator();
        }
        this.splashView = splashView;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012690L) {

            System.out.println(cost + MagicDecor.getString(new byte[]{}, new byte[]{}));

        }
        // On this path adResult is not passed on; the object returned is the new SplashAdView
        // itself.
        return this.splashView;
    }
}
