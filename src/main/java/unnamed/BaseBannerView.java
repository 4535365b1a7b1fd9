/*
 * Base native banner view that connects a BannerBinder to the banner container and a
 * CountdownPresenter to the title view. The parent constructor runs first, then initView installs
 * the presenter if getTitleView returns a view. Style changes that reach onStyleChanged are passed
 * to that presenter as countdown updates. initImageListener asks getImageStyle for a style and
 * applies it to the binder only when it is nonzero. setNativeDate hands the ad straight to the
 * parent class.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

// 基础类 - 只负责基本功能实现
public abstract class BaseBannerView extends AbstractNativeBanner implements BannerListener {
    /**
     * Null until initView finds a title view or setStyleListener is called; while null,
     * onStyleChanged does nothing.
     */
    private BannerStyleListener styleListener;

    /**
     * initView is called from the constructor, so it runs before any subclass field initializers;
     * an overridden getTitleView cannot rely on subclass fields yet.
     */
    public BaseBannerView(Context context, ViewGroup mBannerContainer) {
        super(context, mBannerContainer);
        initView();
    }

    /**
     * Builds a BannerBinder over the current container and registers it with setListener. A style
     * of 0 means no style, so the binder keeps its default; any other value from getImageStyle is
     * set on it first.
     */
    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();

        BannerBinder listener = new BannerBinder(getBannerContainer());
        int mImageStyle = getImageStyle();
        if (mImageStyle != 0) {
            listener.setImageStyle(mImageStyle);
        }
        setListener(listener);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012577L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns 0 here, which initImageListener reads as no style to apply; subclasses
     * override this to pick one.
     */
    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012577L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Installs a CountdownPresenter on the title view; when there is no title view, the style
     * listener stays as it was.
     */
    public void initView() {
        long startTime = System.currentTimeMillis();

        TextView countdownView = getTitleView();
        if (countdownView != null) {
            setStyleListener(new CountdownPresenter(countdownView));
        }



        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012577L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Replaces any earlier listener; passing null stops forwarding from onStyleChanged.
     */
    public void setStyleListener(BannerStyleListener listener) {
        long startTime = System.currentTimeMillis();

        this.styleListener = listener;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012577L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onStyleChanged(int currentStyle) {
        long startTime = System.currentTimeMillis();

        if (styleListener != null) {
            styleListener.updateCountdown(currentStyle);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012577L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The media flag is ignored at this level.
     */
    @Override
    public void setMediaFlag(boolean video) {
        long startTime = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012577L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAD) {
        long startTime = System.currentTimeMillis();

        super.setNativeDate(nativeAD);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012577L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
