/*
 * Supplies a native-ad renderer for a single-image news layout. It names the layout resource and
 * looks up each ad element (title, description, action button and image container) by id inside
 * rootView, which the NativeAdViewBase superclass holds. getClickableView reuses getActionButton,
 * so the button is also the click target. initImageListener wraps getBannerContainer in a
 * BannerBinder with a corner size read from a dimension resource. Tag, logo and media views come
 * back as null. Each method times its own work with System.currentTimeMillis() and prints the
 * elapsed time plus a decoded suffix only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageRender extends NativeAdViewBase {

    /**
     * Hands the context and parent group to NativeAdViewBase; every lookup below searches the
     * rootView that the superclass keeps.
     */
    public NewsSingleImageRender(Context context, ViewGroup inflaterView) {
        super(context, inflaterView);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when news_info is not in the inflated layout, so callers get
        // null rather than an exception.
        TextView infoView = rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoView;
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // The binder is built around the news_single_img container, so that view must exist in the
        // layout. The corner size arrives already converted to pixels from the style-15 dimension.
        setListener(new BannerBinder(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012587L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView actionButton = rootView.findViewById(R.id.tv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionButton;
    }

    @Override
    public @NonNull
    View getClickableView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getActionButton, so the click target is the same tv_btn view; the @NonNull
        // promise holds only while that id is present in the layout.
        TextView actionButton = getActionButton();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionButton;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no tag image, so callers always receive null here.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The ids looked up by the other getters must all belong to this layout resource, since
        // they are searched in the view inflated from it.
        int yg_sdk_native_ad_style_15 = R.layout.yg_sdk_native_ad_style_15;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012587L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_15;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView infoView = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoView;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012587L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style shows no media view, so null is always returned.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view in this style; null is always returned.
        return null;
    }

}
