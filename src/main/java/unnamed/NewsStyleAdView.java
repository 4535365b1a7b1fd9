/*
 * News-feed style native ad view for NativeAdViewBase. It supplies the layout resource
 * yg_sdk_native_ad_style_12 and resolves the title, description, button and image container from
 * rootView by id. Images are handled by a BannerBinder built with the image container and a true
 * flag. The logo, ad tag and close views are all absent and return null, and the button view is
 * the button text view itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyleAdView extends NativeAdViewBase {
    public NewsStyleAdView(Context context, ViewGroup view) {
        super(context, view);
    }

    @Override
    public TextView getTitle() {
        long startTime = System.currentTimeMillis();
        // The title comes from R.id.news_title; findViewById returns null if rootView lacks that
        // id.
        TextView view = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // Unlike the banner style, this passes true as the second BannerBinder argument along with
        // the single-image container.
        setListener(new BannerBinder(getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取大图容器
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The container is the single-image slot news_single_img, so images are placed into that
        // one view.
        ViewGroup bannerView = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerView;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view exists in this style, so the base class receives null.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad tag view exists in this layout; null tells callers there is nothing to fill.
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no close control in this style, so the base class must not expect one to hide
        // or attach listeners to.
        return null;
    }

    @Override
    public TextView getDescription() {
        long startTime = System.currentTimeMillis();
        // The description text is read from R.id.news_info.
        TextView view = rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonText() {
        long startTime = System.currentTimeMillis();
        // The call-to-action text is at R.id.tv_btn, which getButtonView also returns.
        TextView button = rootView.findViewById(R.id.tv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // This layout must contain news_title, news_single_img, news_info and tv_btn for the
        // lookups here to find views.
        int layoutRes = R.layout.yg_sdk_native_ad_style_12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // Returns the same view as getButtonText, so the @NonNull promise depends on tv_btn being
        // present.
        TextView button = getButtonText();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }
}
