/*
 * Supplies the views of a large-image native banner ad, laid out by yg_sdk_native_ad_style_21, to
 * NativeAdViewBase. Only three ids are looked up in rootView: sceneadsdk_default_ad_title as the
 * subtitle, news_single_img as the banner container, and default_btn, which also serves as the
 * clickable view. The image, ad tag, default title, close and logo getters all return null.
 * initImageListener registers a BannerBinder built on the banner container, which fits
 * getImageView returning null. Each method times its own body and prints the elapsed milliseconds
 * only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 原生广告-大图banner
 */
public class NativeAdStyle21View extends NativeAdViewBase {

    public NativeAdStyle21View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        // The default-title id is served here as the subtitle, while getDefaultTitleView returns
        // null. That view is therefore reachable only through this getter.
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        // Elapsed-time check; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No standalone image view; the image area is the container from getBannerContainer.
        return null;
    }

    @Override
    public void initImageListener() {
        long start = System.currentTimeMillis();
        // Replaces the listener with a BannerBinder over getBannerContainer's result. The lookup
        // runs at this call, so if rootView lacks news_single_img the binder receives null.
        setListener(new BannerBinder(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Looked up fresh on each call; it returns null if the layout has no news_single_img.
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDefaultButton() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickableView() {
        long start = System.currentTimeMillis();
        // Delegates to getDefaultButton, so the clickable view is a fresh lookup of default_btn on
        // every call and matches the default button exactly.
        TextView view = getDefaultButton();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no ad tag view.
        return null;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_21;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDefaultTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate title view; the title id is exposed through getSubtitleView.
        return null;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close control in this layout; callers always get null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view; always null.
        return null;
    }
}
