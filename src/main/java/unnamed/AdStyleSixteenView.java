/*
 * Supplies the views of the style-16 native ad layout to NativeAdViewBase, finding each by
 * resource id inside the inherited rootView. getLayoutId names the layout. The getters return its
 * headline, image container, ad tag and close button. initImageListener binds a BannerBinder to
 * the container from getBannerContainer, passing a corner radius read from resources. The action
 * button, logo and ad title getters return null, and the whole root serves as the content view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdStyleSixteenView extends NativeAdViewBase {
    /**
     * Both arguments go straight to NativeAdViewBase; rootView, which every lookup below reads, is
     * a field of that base class.
     */
    public AdStyleSixteenView(Context context, ViewGroup mRootView) {
        super(context, mRootView);
    }


    @Override
    public TextView getHeadlineView() {
        // Each method here times its own body and prints the elapsed milliseconds only when they
        // exceed the long constant.
        long methodStartTime = System.currentTimeMillis();
        // findViewById searches rootView's subtree and returns null when news_title is not in it,
        // so callers must accept a null headline.
        TextView headline = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return headline;
    }


    @Override
    public void initImageListener() {
        long methodStartTime = System.currentTimeMillis();
        // getDimensionPixelSize turns the corner dimension into whole pixels for the current
        // screen density. getBannerContainer is called here, so if news_single_img is missing, its
        // null result is handed straight to BannerBinder.
        setListener(new BannerBinder(getBannerContainer(),
                rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long methodStartTime = System.currentTimeMillis();
        // The container that initImageListener binds, so the image content of this style lands in
        // news_single_img.
        ViewGroup container = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return container;
    }

    @Override
    public TextView getActionButton() {
        long methodStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // This style supplies no action button, so every caller gets null and must skip any
        // binding for it.
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long methodStartTime = System.currentTimeMillis();
        // The whole root is used rather than a single child, which keeps the @NonNull contract
        // only as long as rootView itself is set.
        ViewGroup contentView = this.rootView;
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return contentView;
    }

    @Override
    public ImageView getAdTagView() {
        long methodStartTime = System.currentTimeMillis();
        // Null when ad_tag is not under rootView.
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adTag;
    }

    @Override
    public ImageView getLogoView() {
        long methodStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // This style has no logo view, so callers always receive null.
        return null;
    }

    @Override
    public TextView getAdTitleView() {
        long methodStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // No separate ad title view exists in this style; the headline from getHeadlineView is the
        // only title text exposed.
        return null;
    }

    @Override
    public View getCloseView() {
        long methodStartTime = System.currentTimeMillis();
        // The close control is looked up by iv_btn and may be null if the layout lacks it.
        View closeView = rootView.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return closeView;
    }

    @Override
    public int getLayoutId() {
        long methodStartTime = System.currentTimeMillis();
        // Layout resource whose ids the lookups above search for; changing it requires matching
        // news_title, news_single_img, ad_tag and iv_btn.
        int layoutId = R.layout.yg_sdk_native_ad_style_16;
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutId;
    }
}
