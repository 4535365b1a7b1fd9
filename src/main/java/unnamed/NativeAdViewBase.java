/*
 * Extends the native banner so that, once ad data is bound, the view returned by getCloseView is
 * shown and wired to dismiss the ad. Dismissal first removes the parent of the banner's container,
 * but only when that parent is one of four view classes matched by name. It then removes the
 * container itself, tells the ad's listener the ad closed, and records the click with the Sensors
 * Data tracker. Subclasses supply the layout and the individual views through the parent class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 基类
 */
public abstract class NativeAdViewBase extends AbstractNativeBanner {
    public NativeAdViewBase(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        // The parent binding runs first, so the close view exists in the bound layout before it is
        // looked up.
        super.setNativeDate(ad);

        final View clickView = getCloseView();
        // With a null ad or no close view nothing is wired, and the close view keeps whatever
        // visibility the layout gave it.
        if (ad != null && clickView != null) {
            clickView.setVisibility(View.VISIBLE);
            clickView.setOnClickListener(v -> handleAdClick(ad, v));
        }

        long endTime = System.currentTimeMillis();
       
        long elapsed = endTime - startTime;
        if(elapsed>1716202012577L) System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));

    }

    @SensorsDataInstrumented
    private void handleAdClick(BaseNativeAd ad, View v) {
        long startTime = System.currentTimeMillis();
        // The parent is read before the banner is removed, because once the banner is detached
        // getParent returns null.
        ViewGroup hostContainer = (ViewGroup) bannerContainer.getParent();
        if (hostContainer != null) {
            try {
                String clzName = hostContainer.getClass().getName();
                // The parent is removed only when its exact runtime class name equals one of the
                // four decoded names, so a subclass of one of those classes does not match.
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(clzName) ||
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(clzName) ||
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(clzName) ||
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(clzName)) {
                    ViewUtils.removeView2(hostContainer);
                }
            } catch (Exception ignored) {
            }
        }

        try {
            ViewUtils.removeView2(bannerContainer);
        } catch (Exception ignored) {
        }

        // ad is taken as non-null here, since setNativeDate attaches this handler only when ad is
        // non-null.
        AdListener5 listener = ad.getListener();
        if (listener != null) {
            listener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

        long endTime = System.currentTimeMillis();
       
        long elapsed = endTime - startTime;
        if(elapsed>1716202012577L) System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

}
