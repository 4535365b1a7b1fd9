/*
 * Supplies the views of the yg_sdk_native_ad_style_28 ad layout, which carries a marquee view, to
 * its native-ad base class. The constructor styles the marquee once, and the getters return child
 * views found by id inside the inherited bannerContainer, null for any id the layout lacks.
 * getClickView and getButton resolve the same tv_ad_btn view. The marquee is made visible whenever
 * setMediaFlag runs, after the base class's own handling, while the image-listener hook is
 * overridden with no work and no banner image is offered.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeNativeAdHolder extends NativeAdViewBase {

    /**
     * Found once in the constructor so setMediaFlag can show it without a new lookup; null when
     * the layout has no adMarqueeView.
     */
    private final View marqueeView;

    public MarqueeNativeAdHolder(Context context, ViewGroup parent) {
        super(context, parent);
        // Runs after super, which must already have set bannerContainer, since this lookup reads
        // it.
        marqueeView=bannerContainer.findViewById(R.id.adMarqueeView);
        // The casts below assume the view with that id is an AdMarqueeView; the null check covers
        // only a missing view. Style 3 and two three-element int arrays are applied here once and
        // not again.
        if (marqueeView!=null) {
            ((AdMarqueeView)marqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView)marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public TextView getDescView() {
        long t=System.currentTimeMillis();
        TextView des=bannerContainer.findViewById(R.id.tv_ad_desc);
        t=System.currentTimeMillis()-t;
        if(t>1716202012590L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return des;
    }

    @Override
    public ImageView getImageView() {
        long t=System.currentTimeMillis();
        ImageView localAdImg=bannerContainer.findViewById(R.id.tv_ad_icon);
        t=System.currentTimeMillis()-t;
        if(t>1716202012590L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return localAdImg;
    }

    /**
     * Overridden with an empty body and no super call, so the base class's version of this hook
     * does not run for this holder.
     */
    @Override
    public void initImageListener() {
        long t=System.currentTimeMillis();
        t=System.currentTimeMillis()-t;
        if(t>1716202012590L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t=System.currentTimeMillis();
        // Returns the fl_ad_img child as the banner container, not the bannerContainer field
        // itself.
        ViewGroup g=bannerContainer.findViewById(R.id.fl_ad_img);
        t=System.currentTimeMillis()-t;
        if(t>1716202012590L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return g;
    }

    @Override
    public TextView getButton() {
        long t=System.currentTimeMillis();
        TextView localAdBtn=bannerContainer.findViewById(R.id.tv_ad_btn);
        t=System.currentTimeMillis()-t;
        if(t>1716202012590L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return localAdBtn;
    }

    @Override
    public void setMediaFlag(boolean isModernStyle) {
        long t=System.currentTimeMillis();
        // The base class handles the flag first; the marquee is then shown whatever isModernStyle
        // is.
        super.setMediaFlag(isModernStyle);
        ViewUtils.show(marqueeView);
        t=System.currentTimeMillis()-t;
        if(t>1716202012590L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @NonNull
    @Override
    public View getClickView() {
        long t=System.currentTimeMillis();
        // Same tv_ad_btn view as getButton, so the button is the click target.
        View view=bannerContainer.findViewById(R.id.tv_ad_btn);
        t=System.currentTimeMillis()-t;
        if(t>1716202012590L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }

    @Override
    public ImageView getTagIcon() {
        long t=System.currentTimeMillis();
        ImageView tagIcon=bannerContainer.findViewById(R.id.iv_tag);
        t=System.currentTimeMillis()-t;
        if(t>1716202012590L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return tagIcon;
    }

    @Override
    public int getLayoutId() {
        long t=System.currentTimeMillis();
        int key=R.layout.yg_sdk_native_ad_style_28;
        t=System.currentTimeMillis()-t;
        if(t>1716202012590L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return key;
    }

    @Override
    public TextView getTitleView() {
        long t=System.currentTimeMillis();
        TextView titleView=bannerContainer.findViewById(R.id.tv_ad_title);
        t=System.currentTimeMillis()-t;
        if(t>1716202012590L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return titleView;
    }

    @Override
    public View getCloseView() {
        long t=System.currentTimeMillis();
        View closeView=bannerContainer.findViewById(R.id.close_btn);
        t=System.currentTimeMillis()-t;
        if(t>1716202012590L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return closeView;
    }

    /**
     * Always returns null, so callers get no banner image from this layout and must handle its
     * absence.
     */
    @Override
    public ImageView getBannerImage() {
        long t=System.currentTimeMillis();
        t=System.currentTimeMillis()-t;
        if(t>1716202012590L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }
}
