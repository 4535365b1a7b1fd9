/*
 * Builds a compact native ad view on NativeAdViewBase with the yg_sdk_native_ad_style_22 layout.
 * Only two child views are looked up by ID: the icon image and the close button. The root view
 * itself serves as both the banner container and the click target. The subtitle, bottom button, ad
 * tag, description and logo slots all return null. The image-listener hook is left empty.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView extends NativeAdViewBase {

    public NativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        // The icon found by iv_ad_icon is the only image this style shows.
        ImageView imageView = rootView.findViewById(R.id.iv_ad_icon);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initImageListener() {
        // This override is empty, so no image listener is installed for this view.
        long startTime = System.currentTimeMillis();

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // The root itself is returned as the container, so the layout needs no separate child
        // ViewGroup for the ad content.
        ViewGroup viewGroup = rootView;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getBottomButtonView() {
        long startTime = System.currentTimeMillis();

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();

        // The whole root is the click target, so a tap anywhere on the ad counts as a click.
        // InteractionAdView, by contrast, limits clicks to its button.
        View view = rootView;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();

        // This layout must contain iv_ad_icon and close_btn, the only IDs this class looks up.
        int yg_sdk_native_ad_style_22 = R.layout.yg_sdk_native_ad_style_22;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_22;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        // The close view is looked up on every call and is null if the layout lacks close_btn.
        View findViewById = rootView.findViewById(R.id.close_btn);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012588L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
