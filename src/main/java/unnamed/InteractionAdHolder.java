/*
 * Supplies the views of one ad layout to BaseBannerView. getLayoutId names the layout, and most
 * getters look up a child by id inside the inherited bannerContainer, so they only make sense once
 * that container holds the inflated layout. The slots this layout lacks, extra text and logo, come
 * back as null. initImageListener extends the base setup by sizing a status bar spacer. Every
 * method times itself and prints only past a fixed threshold, leaving its result unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdHolder extends BaseBannerView {

    /**
     * Passes both arguments straight to BaseBannerView. This class adds no state of its own.
     */
    public InteractionAdHolder(Context context, ViewGroup adViewContainer) {
        super(context, adViewContainer);
    }

    @Override public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the layout has no view with this id, and callers receive
        // that null unchanged.
        TextView textView = bannerContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return textView;
    }

    @Override public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // NativeAdHolder looks up the same icon id in its own layout.
        ImageView imageView = bannerContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return imageView;
    }

    @Override public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // The super call keeps the base listener setup, and the lines below only add to it.
        super.initImageListener();
        // Makes the status bar spacer as tall as the status bar, so the content below it starts
        // beneath the bar. The new height applies at the next layout pass, and a missing
        // tv_status_bar id throws NullPointerException here.
        bannerContainer.findViewById(R.id.tv_status_bar).getLayoutParams().height
                = StatusBarUtil.getCachedStatusBarHeight(getContext().getResources());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the inner advanced_view_container, not bannerContainer itself, so the base class
        // works with a nested group.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return viewGroup;
    }

    @Override public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.tv_action_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return textView;
    }

    @Override public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // A fixed value, the same for every instance and independent of any ad data.
        return 1;
    }

    /**
     * The annotation promises a non-null view, so the layout must keep this id, because
     * findViewById would otherwise hand back null.
     */
    @NonNull @Override public View getAdClickButton() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return imageView;
    }

    @Override public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Only this id ties the class to its layout. Each id looked up by the getters has to exist
        // in that file for the getter to return a view.
        int layoutId = R.layout.yg_sdk_interction_style_13;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return layoutId;
    }

    @Override public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return textView;
    }

    @Override public TextView getExtraTextView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // This layout has no extra text slot, so callers must handle null.
        return null;
    }

    @Override public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // There is no logo view either, so this also returns null.
        return null;
    }
}
