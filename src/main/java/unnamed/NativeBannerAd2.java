/*
 * Supplies the view parts of one native banner ad style to NativeAdViewBase: the layout resource,
 * the root view, and lookups by id for the title, banner container and tag image. The description,
 * advertiser, image, logo and ad-choices slots always return null. initImageListener registers a
 * BannerBinder on the banner container, using a corner radius read from the dimension resources.
 * Every getter except getLayoutId reads rootView, and each findViewById lookup runs again on every
 * call instead of being cached.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeBannerAd2 extends NativeAdViewBase {

    public NativeBannerAd2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        // Each method uses the same timing pattern: it prints the elapsed milliseconds only when
        // they exceed the constant on the next check, which no normal call reaches.
        long start = System.currentTimeMillis();
        // The constant layout resource that belongs to this ad style.
        int layoutId = R.layout.yg_sdk_native_ad_style_19;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    @NonNull
    public View getAdView() {
        long start = System.currentTimeMillis();
        // Returns the same rootView instance that the id lookups below search.
        ViewGroup view = this.rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView31() {
        long start = System.currentTimeMillis();
        // The cast assumes tv_ad_title is a TextView in the layout. If the id names another view
        // type, this throws ClassCastException, and if the id is absent it returns null.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null here means this style has no description view.
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The banner container has to be a ViewGroup, because BannerBinder receives it in
        // initImageListener.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        // As with the title, the cast fails if iv_tag is not an ImageView.
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getAdChoicesView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initImageListener() {
        long start = System.currentTimeMillis();
        // getBannerContainer is looked up again here. The dimension value is converted to whole
        // pixels for the current screen density by getDimensionPixelSize.
        setListener(new BannerBinder(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
