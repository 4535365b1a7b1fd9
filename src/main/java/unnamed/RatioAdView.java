/*
 * Banner binder for a RatioLayout container that, before the normal binding, pushes the inherited
 * ratio value into the layout when that value is positive.
 */
package unnamed;

import android.view.ViewGroup;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioAdView extends BannerBinder {

    public RatioAdView(RatioLayout container) {
        super(container);
    }

    @Override
    public void bindAd(BaseNativeAd<?> ad) {
        long start = System.currentTimeMillis();
        float customRatio = ratio;
        // A zero or negative ratio leaves the layout's current ratio untouched; a positive one is
        // applied before super.bindAd runs.
        if (customRatio > 0) {
            // The inherited container field is typed as ViewGroup, so its type is checked again
            // before the cast.
            ViewGroup container = this.container;
            if (container instanceof RatioLayout) {
                ((RatioLayout) container).setRatio(customRatio);
            }
        }
        super.bindAd(ad);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
