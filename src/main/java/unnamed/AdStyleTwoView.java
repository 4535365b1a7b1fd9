/*
 * Supplies the views of the style-2 native ad layout to NativeAdViewBase, finding each by resource
 * id in the inherited rootView. The headline, image and logo getters return null. This style
 * instead exposes an action button, an ad title, an ad tag, a close button and an advanced
 * container. initImageListener binds a BannerBinder to that container without a corner radius.
 * getContentView returns the action button rather than the root, so that button, not the whole
 * card, serves as the content view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdStyleTwoView extends NativeAdViewBase {

    public AdStyleTwoView(Context context, ViewGroup mRootView) {
        super(context, mRootView);
    }


    @Override
    public TextView getHeadlineView() {
        // Each method times its own body and prints the elapsed milliseconds only when they exceed
        // the long constant.
        long methodStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // This style has no headline view; its title text comes from getAdTitleView instead.
        return null;
    }

    /**
     * Reports no standalone image view, so image content is handled only through the banner
     * container bound in initImageListener.
     */
    @Override
    public ImageView getImageView() {
        long methodStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }


    @Override
    public void initImageListener() {
        long methodStartTime = System.currentTimeMillis();
        // Uses the one-argument BannerBinder constructor, unlike style 16, which also passes a
        // pixel corner radius; a null container from getBannerContainer is passed through
        // unchanged.
        setListener(new BannerBinder(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long methodStartTime = System.currentTimeMillis();
        // Returns null if advanced_view_container is not under rootView.
        ViewGroup container = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return container;
    }

    @Override
    public TextView getActionButton() {
        long methodStartTime = System.currentTimeMillis();
        // The same lookup feeds getContentView, so default_btn serves as both the action button
        // and the content view.
        TextView button = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return button;
    }

    @NonNull
    @Override
    public View getContentView() {
        long methodStartTime = System.currentTimeMillis();
        // Delegates to getActionButton, so the content view is the default_btn TextView. If that
        // id is missing, findViewById yields null and that null is returned here.
        TextView contentView = getActionButton();
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012578L) {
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
        if (elapsed > 1716202012578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adTag;
    }

    @Override
    public ImageView getLogoView() {
        long methodStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // This style has no logo view, so callers always receive null.
        return null;
    }

    @Override
    public int getLayoutId() {
        long methodStartTime = System.currentTimeMillis();
        // Layout resource whose ids the lookups here search for: advanced_view_container,
        // default_btn, ad_tag, sceneadsdk_default_ad_title and close_btn.
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutId;
    }

    @Override
    public TextView getAdTitleView() {
        long methodStartTime = System.currentTimeMillis();
        // Null when sceneadsdk_default_ad_title is absent from the layout.
        TextView title = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return title;
    }

    @Override
    public View getCloseView() {
        long methodStartTime = System.currentTimeMillis();
        // The close control is looked up by close_btn and may be null if the layout lacks it.
        View closeView = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - methodStartTime;
        if (elapsed > 1716202012578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return closeView;
    }
}
