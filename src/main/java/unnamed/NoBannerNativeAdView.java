/*
 * Supplies the views for a no-banner native ad layout to NativeAdViewBase. getLayoutId names the
 * layout, and most getters look up one child of the inherited bannerContainer by id, so they
 * return views only when that container holds children with those ids. The btn view serves both
 * getActionButton and getActionButtonView. getLogoView returns null and initImageListener does
 * nothing, so this style has no logo and no image listener. setNativeDate adds nothing beyond the
 * base class, and each method other than the constructor wraps its body in the same elapsed-time
 * check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * findViewById returns null for an id missing from bannerContainer's hierarchy, so each lookup
 * getter yields null if the layout lacks its id.
 */
public class NoBannerNativeAdView extends NativeAdViewBase {

    /**
     * Passes both arguments straight to NativeAdViewBase without any setup of its own.
     */
    public NoBannerNativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getSubTitleView() {
        // The finally block runs on both return and throw. It prints the elapsed milliseconds with
        // a decoded suffix only when they exceed the constant, and every method in this class
        // repeats it.
        long start = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.sub_title);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012593L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        try {
            // The image slot maps to the view with id icon.
            return bannerContainer.findViewById(R.id.icon);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012593L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public void initImageListener() {
        long start = System.currentTimeMillis();
        // The empty body attaches no listener to the image view for this layout.
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012593L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        try {
            // Returns the inherited container itself rather than a child; every other lookup
            // getter searches this root.
            return bannerContainer;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012593L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.btn);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012593L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @NonNull
    @Override
    public View getActionButtonView() {
        long start = System.currentTimeMillis();
        try {
            // Delegates to getActionButton, so both accessors return the same btn view, and the
            // same null if it is absent.
            return getActionButton();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012593L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.ad_tag);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012593L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        try {
            // This R is com.talratra.guang.R, a different class from the one BaiduNativeAd2
            // imports for its logo.
            return R.layout.yg_sdk_native_ad_style_no_banner;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012593L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public TextView getTitleView24() {
        long start = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.title);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012593L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.close_btn);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012593L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        try {
            // This style has no logo view, so callers always receive null.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012593L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
        long start = System.currentTimeMillis();
        try {
            // Only forwards to the base implementation; the override adds the timing check and
            // nothing else.
            super.setNativeDate(baseNativeAd);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012593L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }
}
