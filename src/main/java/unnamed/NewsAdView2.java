/*
 * Defines a native news-style ad view whose getters expose only an icon image, a banner container,
 * a close button and the root view. The subtitle, click-button, ad-tag, title and secondary-image
 * getters always return null. getTitleImage returns rootView itself rather than a child.
 * initImageListener registers a BannerBinder that draws into the banner container with a corner
 * size taken from a dimension resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView2 extends NativeAdViewBase {
    public NewsAdView2(Context context, ViewGroup adHost) {
        super(context, adHost);
    }

    @Override
    public TextView getSubTitleView() {
        long durationN = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The icon is the only ImageView this style exposes.
     */
    @Override
    public ImageView getImageView() {
        long durationN = System.currentTimeMillis();
        ImageView viewById = rootView.findViewById(R.id.iv_ad_icon);

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    /**
     * getDimensionPixelSize converts the dimension to whole pixels, rounding the value; that pixel
     * count is passed with the banner container to BannerBinder. getBannerContainer is called
     * here, so rootView must already hold the layout.
     */
    @Override
    public void initImageListener() {
        long durationN = System.currentTimeMillis();
        BannerBinder binder = new BannerBinder(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));

        setListener(binder);

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The returned container is the one BannerBinder renders into.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long durationN = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.news_single_img);

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Always returns null; this style has no separate click button.
     */
    @Override
    public TextView getAdClickButton() {
        long durationN = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the whole root view, so the non-null promise holds whenever rootView has been set,
     * without depending on any id.
     */
    @NonNull
    @Override
    public View getTitleImage() {
        long durationN = System.currentTimeMillis();
        ViewGroup host = this.rootView;

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public ImageView getAdTagView() {
        long durationN = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The ids icon, banner and close-button lookups use must exist in this layout.
     */
    @Override
    public int getLayoutResId() {
        long durationN = System.currentTimeMillis();
        int resId = R.layout.yg_sdk_native_ad_style_20;

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resId;
    }

    /**
     * Always returns null; no title text is shown in this style.
     */
    @Override
    public TextView getTitleView() {
        long durationN = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looked up as a plain View by id; it is null when the layout lacks that id.
     */
    @Override
    public View getCloseButton() {
        long durationN = System.currentTimeMillis();
        View button = rootView.findViewById(R.id.close_btn);

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getSecondaryImageView() {
        long durationN = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
