/*
 * Forwards the BannerListener calls setLevel, getView, initImageListener and onStyleChanged to the
 * listener given at construction, which is also handed to the NativeAdContainerWrapper superclass.
 * Each forwarded call is timed, and a decoded message is printed when the elapsed milliseconds
 * exceed a fixed threshold.
 */
package unnamed;

import android.widget.TextView;

public class TimedViewWrapper extends NativeAdContainerWrapper implements BannerListener {
    /**
     * Same object passed to super; it is kept here so the overrides can call it as a
     * BannerListener.
     */
    public final BannerListener delegate2;

    public TimedViewWrapper(BannerListener timedViewDecorator) {
        super(timedViewDecorator);
        this.delegate2 = timedViewDecorator;
    }

    @Override
    public void setLevel(int level) {
        long l1 = System.currentTimeMillis();
        delegate2.setLevel(level);
        long l2 = System.currentTimeMillis() - l1;
        if(l2 > 1716202012211L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getView() {
        long l1 = System.currentTimeMillis();
        TextView view = delegate2.getView();
        long l2 = System.currentTimeMillis() - l1;
        if(l2 > 1716202012211L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns whatever the delegate gives, including null, unchanged.
        return view;
    }

    @Override
    public void initImageListener() {
        long l1 = System.currentTimeMillis();
        delegate2.initImageListener();
        long l2 = System.currentTimeMillis() - l1;
        if(l2 > 1716202012211L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStyleChanged(int currentStyle) {
        long l1 = System.currentTimeMillis();
        delegate2.onStyleChanged(currentStyle);
        long l2 = System.currentTimeMillis() - l1;
        if(l2 > 1716202012211L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
