/*
 * Banner-style native ad view for NativeAdViewBase. It supplies the layout resource
 * yg_sdk_native_ad_style_locker2 and resolves each child view by id from rootView for the base
 * class to fill. Image handling goes through a BannerBinder bound to the banner container. There
 * is no logo view, and the button view is the same object as the button text view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerStyleAdView extends NativeAdViewBase {
    public BannerStyleAdView(Context context, ViewGroup view) {
        super(context, view);
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // The BannerBinder is given only the container found by getBannerContainer; the news style
        // passes an extra true flag instead.
        setListener(new BannerBinder(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012592L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将内容展示在这个View子类中
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when rootView does not contain this id, so every lookup in
        // this class depends on the inflated layout holding the matching view.
        ViewGroup bannerView = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012592L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerView;
    }

    /**
     * 获取关闭按钮
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close control is looked up by id and returned as a plain View, so any view type in
        // the layout works.
        View close = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012592L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return close;
    }

    /**
     * This style has no logo view, so users of the base class must handle null here.
     */
    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012592L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // The ad tag is an ImageView at R.id.ad_tag; a different view type there would make the
        // assignment fail at runtime.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012592L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonText() {
        long startTime = System.currentTimeMillis();
        // The call-to-action text lives at R.id.btn and also serves as the clickable button view.
        TextView button = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012592L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // This layout must contain banner_container, close_btn, ad_tag, btn, des, title and icon
        // for the lookups here to succeed.
        int cp = R.layout.yg_sdk_native_ad_style_locker2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012592L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cp;
    }

    @Override
    public TextView getTitle() {
        long startTime = System.currentTimeMillis();
        // The title is read from the view with id des, not the one named title.
        TextView view = rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012592L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescription() {
        long startTime = System.currentTimeMillis();
        // The description is read from the view with id title, so the two text views are crossed
        // relative to their ids.
        TextView view = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012592L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getButtonView() {
        // Returns the same TextView as getButtonText, so the @NonNull promise holds only when the
        // layout contains R.id.btn.
        long startTime = System.currentTimeMillis();
        TextView button = getButtonText();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012592L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon comes from R.id.icon and is null when the layout lacks it.
        ImageView view = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012592L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
