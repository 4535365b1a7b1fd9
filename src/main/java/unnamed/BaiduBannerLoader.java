/*
 * A banner AdLoader that wraps a Baidu AdView and shows or hides it through the slot state's
 * container. The view is added while the container is GONE, and showAdView makes the container
 * visible. A load failure reports code -100 and then calls loadNext. Each method reads
 * System.currentTimeMillis before and after its work and prints the elapsed time only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduBannerLoader extends AdLoader {

    private AdView adView;
    private final AtomicBoolean loadingFlag = new AtomicBoolean(false);

    public BaiduBannerLoader(Context context, AdSlotBase adSlotBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener,
                             AdSlotState state, String requestId) {
        super(context, adSlotBase, positionConfigItem, listener, state, requestId);

    }

    /**
     * Adds adView so that it fills the container in both dimensions. The container is hidden first
     * so the banner stays out of sight until showAdView runs.
     */
    private void addAdViewToContainer() {
        long a = System.currentTimeMillis();

        slotState.getContainer().setVisibility(View.GONE);
        slotState.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        long b = System.currentTimeMillis();
        if (b - a > 1716202012000L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Only delegates to AdLoader.onAdLoaded. Apart from the timing print there is no
     * banner-specific handling.
     */
    @Override
    public void onAdLoaded() {
        long a = System.currentTimeMillis();

        super.onAdLoaded();

        long b = System.currentTimeMillis();
        if (b - a > 1716202012000L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {

        long a = System.currentTimeMillis();

        long b = System.currentTimeMillis();
        if (b - a > 1716202012000L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * callbackLoadFailed runs before loadNext, so the -100 failure is reported before control
     * passes to the next loader.
     */
    @Override
    public void onLoadFailed() {
        long a2 = System.currentTimeMillis();

        callbackLoadFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();

        long b2 = System.currentTimeMillis();
        if (b2 - a2 > 1716202012000L) {
            System.out.println(b2 - a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAdView(Activity activity) {
        long a = System.currentTimeMillis();

        // Showing only flips the container back to VISIBLE. It relies on addAdViewToContainer
        // having already added the view.
        slotState.getContainer().setVisibility(View.VISIBLE);

        long b = System.currentTimeMillis();
        if (b - a > 1716202012000L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
