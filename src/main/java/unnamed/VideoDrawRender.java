/*
 * Renders a video-draw style native ad. It looks up the title, description, icon, tag, action
 * button, click view and banner container by id in rootView. getActionButton also styles the
 * button each time it is called, using a diagonal gradient and a text color kept in fields that
 * the two setters replace. Setters therefore take effect only on later getActionButton calls.
 * initImageListener passes getBannerContainer and the fixed getImageStyle value to a new
 * BannerBinder. Media, logo and icon placeholder views are null. Every method times its own body
 * and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class VideoDrawRender extends NativeAdViewBase {
    /**
     * Default colors for the button gradient. setGradientColors only stores arrays with two or
     * more entries, so this field keeps at least two colors unless a subclass changes it.
     */
    private int[] gradientColors = new int[]{-703155, -3656204};
    /**
     * Parsed once at construction from a decoded string; Color.parseColor throws
     * IllegalArgumentException if that string is not a color it recognises.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));


    public VideoDrawRender(Context context, ViewGroup inflaterView) {
        super(context, inflaterView);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView adDesc = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012594L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDesc;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012594L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView iconView = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012594L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    /**
     * A value of 0 makes getActionButton leave the layout's own text color in place.
     */
    public void setTextColor(int textColor) {
        long startTime = System.currentTimeMillis();
        this.textColor = textColor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012594L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // The style is set on the binder before setListener receives it, so the listener gets a
        // fully configured binder.
        BannerBinder bannerImageRenderer = new BannerBinder(getBannerContainer());
        bannerImageRenderer.setImageStyle(getImageStyle());
        setListener(bannerImageRenderer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012594L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup adCover = rootView.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012594L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCover;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView actionButton = rootView.findViewById(R.id.ad_btn);
        // A new GradientDrawable is built on every call. It runs from bottom-left to top-right,
        // with its 22sp corner radius converted to pixels by DensityUtils2.
        if (gradientColors != null && gradientColors.length > 1) {
            final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            gradientDrawable.setCornerRadius(DensityUtils2.spToPx(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // Assumes ad_btn exists in the layout; a null lookup would make this call fail.
            actionButton.setBackground(gradientDrawable);
        }
        // Zero is the "unset" marker. For example, after setTextColor(0) the button keeps its XML
        // color, so a fully transparent 0 color cannot be applied this way.
        if (textColor != 0) {
            actionButton.setTextColor(textColor);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012594L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionButton;
    }

    public void setGradientColors(int[] gradientColors) {
        long startTime = System.currentTimeMillis();
        // For example, {a, b, c} is stored as given, {a} becomes {a, a}, and null or an empty
        // array leaves the previous colors unchanged.
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            // a single color becomes a flat gradient of that color
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012594L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public @NonNull
    View getClickableView() {
        long startTime = System.currentTimeMillis();
        // Clicks are taken by a separate click_view rather than the action button, unlike the news
        // renderer.
        View clickView = rootView.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012594L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView tagIcon = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012594L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null if the layout lacks ad_tag, since findViewById returns null on no match.
        return tagIcon;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The ids used by every getter in this class must exist in this layout.
        int yg_sdk_video_draw_style_layout = R.layout.yg_sdk_video_draw_style_layout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012594L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_video_draw_style_layout;
    }

    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012594L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style value; initImageListener passes it to the BannerBinder.
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012594L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012594L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so null is always returned.
        return null;
    }

    @Override
    public ImageView getIconPlaceholderView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012594L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon placeholder in this layout; callers always get null.
        return null;
    }
}
