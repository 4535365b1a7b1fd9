package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * Banner ad view implementation for banner-style advertisements
 * This view is designed to display banner Ads with specific Ui elements
 */
public class BannerAdView extends NativeAdViewBase {

    /**
     * Constructor for BannerAdView
     *
     * @param context         The context in which the view is running
     * @param parentContainer The parent container view
     */
    public BannerAdView(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
    }

    /**
     * Gets the subtitle TextView from the ad layout
     *
     * @return The subtitle TextView (may be null if not present in layout)
     */
    @Override
    public TextView getSubtitleView() {

        long start = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    /**
     * Gets the icon ImageView from the ad layout
     *
     * @return The icon ImageView (may be null if not present)
     */
    @Override
    public ImageView getImageView() {

        long start = System.currentTimeMillis();
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    /**
     * Sets a BannerBinder for the banner container as the listener
     */
    @Override
    public void initImageListener() {
        long start = System.currentTimeMillis();
        setListener(new BannerBinder(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Gets the main banner container view
     *
     * @return The ViewGroup serving as the banner ad container
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return group;
    }

    /**
     * Gets the default action button TextView
     *
     * @return The default button TextView (may be null if not present in layout)
     */
    @Override
    public TextView getDefaultButton() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    /**
     * Gets the shake container if present in the layout.
     *
     * @return ViewGroup for shake interactions or null if not present
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return group;
    }

    /**
     * Gets the click view that handles user interactions.
     * For BannerAdView, the default button serves as the primary interaction point.
     *
     * @return View that handles click interactions
     */
    @NonNull
    @Override
    public View getClickView() {

        // For BannerAdView, use the default button as the click interaction point
        long start = System.currentTimeMillis();
        TextView view = getDefaultButton();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    /**
     * Gets the ad tag view
     *
     * @return The ImageView for the ad tag (may be null if not present)
     */
    @Override
    public ImageView getAdTagView() {

        long start = System.currentTimeMillis();
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    /**
     * Gets the layout ID for the banner ad
     *
     * @return The layout resource ID for the banner ad layout
     */
    @Override
    public int getLayoutId() {

        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Gets the ad title TextView
     *
     * @return The title TextView (may be null if not present)
     */
    @Override
    public TextView getTitleView32() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    /**
     * Gets the close button View
     *
     * @return The close button View (may be null if not present in layout)
     */
    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    /**
     * Gets the discount tag TextView
     *
     * @return The discount tag TextView (may be null if not present)
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    /**
     * This layout provides no such ImageView
     *
     * @return always null
     */
    @Override
    public ImageView getPlaceholderImage() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012585L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }
}
