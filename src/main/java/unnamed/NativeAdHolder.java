/*
 * Supplies the views of a minimal native ad layout to NativeAdViewBase. Only the layout id, the
 * icon image and the click target are real, and every other view getter returns null. The whole
 * container doubles as the click target, and image listener setup is replaced by an empty body.
 * Every method times itself and prints only past a fixed threshold, leaving its result unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdHolder extends NativeAdViewBase {

    /**
     * Passes both arguments straight to NativeAdViewBase. No state is added here.
     */
    public NativeAdHolder(Context context, ViewGroup adViewContainer) {
        super(context, adViewContainer);
    }

    /**
     * This layout has no subtitle, so callers get null.
     */
    @Override public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // This is the only child view looked up by id. It is null if the layout lacks iv_ad_icon.
        ImageView view = bannerContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    /**
     * Does not call super, so the base class's image listener setup is skipped for this style.
     */
    @Override public void initImageListener() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Returns null because this style exposes no inner ad container.
        return null;
    }

    @Override public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @NonNull @Override public View getAdClickButton() {
        long startTime = System.currentTimeMillis();
        // Returns the outer bannerContainer itself, so any click handling the base class attaches
        // to this view covers the whole ad. The @NonNull promise holds as long as that field is
        // set.
        ViewGroup viewGroup = bannerContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return viewGroup;
    }

    @Override public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout id. Only iv_ad_icon inside it is read by this class.
        int layoutId = R.layout.yg_sdk_native_ad_style_24;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return layoutId;
    }

    @Override public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Title, close button and logo, like the other text and tag getters, are all null for this
        // style.
        return null;
    }

    @Override public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }
}
