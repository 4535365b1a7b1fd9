/*
 * Maps the parts of a native ad card onto views of its layout for NativeAdViewBase: each getter
 * searches the root container field by id, except getClickView, which reuses getButtonView, and
 * getMediaView, which returns null. Nothing is cached, so each call repeats the lookup and sees
 * the current view tree. initImageListener attaches a BannerBinder to the inner container returned
 * by getBannerContainer rather than to the root. Each method wraps its work in the same
 * elapsed-time check, printing only when a fixed threshold is exceeded and leaving the returned
 * value unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdView2 extends NativeAdViewBase {

    /**
     * Only delegates; nothing is looked up or animated at construction.
     */
    public NativeAdView2(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description comes from ad_subtitle; the result is null when the layout lacks that
        // id.
        TextView view = bannerContainer.findViewById(R.id.ad_subtitle);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_icon);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // The binder gets the inner advanced_view_container found by getBannerContainer, not the
        // root field; if that child is missing, the binder is built around null.
        setListener(new BannerBinder(getBannerContainer()));
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Replaces the container with the advanced_view_container found under the root field; the
        // root itself matches if it carries that id.
        ViewGroup view = this.bannerContainer.findViewById(R.id.advanced_view_container);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.default_btn);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Returns null, as the annotation allows, when the layout has no fl_shake_group.
        ViewGroup view = bannerContainer.findViewById(R.id.fl_shake_group);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getButtonView, so the click target is the default_btn view and each call
        // makes a fresh lookup.
        TextView view = getButtonView();
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int id = R.layout.yg_sdk_native_ad_style_2;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public TextView getAdTitleView() {
        long startTime = System.currentTimeMillis();
        // The ad title is read from sceneadsdk_default_ad_title, a different view from the one
        // getTitleView returns.
        TextView view = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // getTitleView returns the discount_tag view, not the ad title view above.
        TextView view = bannerContainer.findViewById(R.id.discount_tag);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getMediaView() {
        long startTime = System.currentTimeMillis();
        // No media view in this layout; callers get null.
        ImageView imageView = null;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

}
