/*
 * Supplies the views of the yg_sdk_interction_style_4 ad layout to its banner-style base class:
 * each getter looks its view up by id inside the inherited bannerContainer view and returns it, or
 * null when the layout has no view with that id. getLayoutId names the layout and getImageStyle
 * fixes the image style, both as constant values the base class can query. setNativeDate lets the
 * base class handle the ad data first, then hands the same data to an ImageAdBinder wrapped around
 * the banner image view, so that image gets its own binding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle4AdHolder extends BaseBannerView {

    public InteractionStyle4AdHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescView() {
        long t=System.currentTimeMillis();
        // Each lookup in this class searches inside the inherited bannerContainer view, so the
        // result depends on which layout that view holds and is null for an id it lacks.
        TextView des=bannerContainer.findViewById(R.id.des);
        t=System.currentTimeMillis()-t;
        if(t>1716202012582L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return des;
    }

    @Override
    public ImageView getImageView() {
        long t=System.currentTimeMillis();
        ImageView localAdImg=bannerContainer.findViewById(R.id.little_icon);
        t=System.currentTimeMillis()-t;
        if(t>1716202012582L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return localAdImg;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t=System.currentTimeMillis();
        // Returns the banner_container child found inside bannerContainer, not the bannerContainer
        // field itself.
        ViewGroup g=bannerContainer.findViewById(R.id.banner_container);
        t=System.currentTimeMillis()-t;
        if(t>1716202012582L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return g;
    }

    @Override
    public TextView getButton() {
        long t=System.currentTimeMillis();
        TextView localAdBtn=bannerContainer.findViewById(R.id.btn);
        t=System.currentTimeMillis()-t;
        if(t>1716202012582L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return localAdBtn;
    }

    @Override
    public int getImageStyle() {
        long t=System.currentTimeMillis();
        t=System.currentTimeMillis()-t;
        if(t>1716202012582L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        // The image style is the constant 1 for this holder, whatever the ad data.
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        long t=System.currentTimeMillis();
        // Resolves the same R.id.btn view as getButton, so taps are taken on the button view
        // itself.
        View view=bannerContainer.findViewById(R.id.btn);
        t=System.currentTimeMillis()-t;
        if(t>1716202012582L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }

    @Override
    public ImageView getTagIcon() {
        long t=System.currentTimeMillis();
        ImageView tagIcon=bannerContainer.findViewById(R.id.native_interction_ad_tag);
        t=System.currentTimeMillis()-t;
        if(t>1716202012582L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return tagIcon;
    }

    @Override
    public int getLayoutId() {
        long t=System.currentTimeMillis();
        // A constant, so every instance of this holder uses the same layout resource.
        int key=R.layout.yg_sdk_interction_style_4;
        t=System.currentTimeMillis()-t;
        if(t>1716202012582L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return key;
    }

    @Override
    public TextView getTitleView() {
        long t=System.currentTimeMillis();
        TextView titleView=bannerContainer.findViewById(R.id.title);
        t=System.currentTimeMillis()-t;
        if(t>1716202012582L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return titleView;
    }

    @Override
    public TextView getCountdownView() {
        long t=System.currentTimeMillis();
        TextView countdownView=bannerContainer.findViewById(R.id.native_interction_countdown_text);
        t=System.currentTimeMillis()-t;
        if(t>1716202012582L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return countdownView;
    }

    @Override
    public View getCloseView() {
        long t=System.currentTimeMillis();
        View closeView=bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        t=System.currentTimeMillis()-t;
        if(t>1716202012582L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return closeView;
    }

    @Override
    public ImageView getBannerImage() {
        long t=System.currentTimeMillis();
        // The cast assumes the view with id banner_2 is an ImageView; a missing view gives null,
        // which the cast passes through unchanged.
        View v=bannerContainer.findViewById(R.id.banner_2);
        t=System.currentTimeMillis()-t;
        if(t>1716202012582L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
        return (ImageView) v;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> data) {
        long t=System.currentTimeMillis();
        // Base handling of the data runs first, and only then is the banner image bound.
        super.setNativeDate(data);
        ImageView bannerImage=getBannerImage();
        // The layout may lack banner_2, so binding is skipped on null rather than wrapping a
        // missing view in a binder.
        if (bannerImage!=null) {
            // A new binder is built on each call around the view looked up at that moment, so
            // repeated calls bind again from scratch.
            ImageAdBinder binder=new ImageAdBinder(bannerImage);
            binder.bindAd(data);
        }
        t=System.currentTimeMillis()-t;
        if(t>1716202012582L) System.out.println(t+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
