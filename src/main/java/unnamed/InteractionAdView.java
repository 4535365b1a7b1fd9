/*
 * Builds an interstitial ad view on top of BaseBannerView. The constructor finds the bottom button
 * in rootView and starts a pulsing scale animation on it. Each getter hands the base class one
 * slot of the layout: a view found by ID, or null where this style has no such slot. The bottom
 * button is the only click target. When ad data arrives, the button text is replaced with the ad's
 * package name.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏广告
 */
public class InteractionAdView extends BaseBannerView {

    /**
     * The button is looked up once in the constructor and reused by getClickView and
     * setNativeDate. getBottomButtonView does a fresh findViewById on the same ID instead of
     * returning this field.
     */
    private final TextView bottomButton;

    public InteractionAdView(Context context, ViewGroup container) {
        super(context, container);

        // This relies on rootView being usable as soon as super returns. If the layout lacked
        // bottom_btn, the lookup would give null and the animation setup below would throw.
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        // The animation scales from 90% to 100% in both axes, with the pivot at 0.5 of the view's
        // own width and height, so the button grows from its centre.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // With REVERSE mode and INFINITE repeats, each 200 ms pass alternates 0.9→1.0 then
        // 1.0→0.9. One grow-and-shrink pulse therefore takes 400 ms and repeats without end.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        // setAnimation attaches the animation to the view, and start() then asks for it to begin
        // rather than wait to be triggered.
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();

        // The view is looked up on every call. findViewById gives null if the layout has no view
        // with this ID.
        TextView textView = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012580L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012580L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no main image, so the method always returns null and there is nothing to
        // fill.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012580L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getBottomButtonView() {
        long startTime = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.bottom_btn);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012580L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012580L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The style value is a fixed 1 and does not depend on the ad data.
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();

        // Only the animated bottom button is offered as the click target, unlike NativeAdView,
        // which offers its whole root.
        View view = bottomButton;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012580L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();

        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012580L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();

        // Every ID looked up by the other getters (bottom_btn, sceneadsdk_sub_title,
        // advanced_view_container, ad_tag, native_interction_countdown_text, close_btn) has to
        // exist in this layout.
        int yg_sdk_interction_style_11 = R.layout.yg_sdk_interction_style_11;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012580L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_11;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012580L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();

        // The countdown text view comes from the same layout, looked up fresh on each call.
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012580L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        // The close view is returned as a plain View, so the layout may use any view type for
        // close_btn.
        View findViewById = rootView.findViewById(R.id.close_btn);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012580L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012580L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAData) {
        long startTime = System.currentTimeMillis();

        // The parent handles the data first, and the button text is then set afterward. This order
        // lets the package name overwrite any text set during the super call.
        super.setNativeDate(nativeAData);
        // Null data leaves the button's current text in place.
        if (nativeAData != null) {
            bottomButton.setText(nativeAData.getPackageName());
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012580L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
