/*
 * Supplies a marquee-style native ad layout to NativeAdViewBase. It names the layout resource,
 * resolves the title, button, tag, image container, close button and shake container from
 * rootView, and returns null for the image, title22 and placeholder getters. The constructor looks
 * up the marquee view, applies the given style and its colors, then hides it. setVisible shows it
 * again after the base class has handled visibility. getButtonText and getButtonView resolve the
 * same tv_ad_btn view, so the button label and the button target are one widget.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeAdView extends NativeAdViewBase {

    @Nullable
    @Override
    
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // May be null if the layout lacks fl_shake_group, which the @Nullable mark allows.
        ViewGroup res = rootView.findViewById(R.id.fl_shake_group);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012586L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    
    public TextView getAdTitleView() {
        long startTime = System.currentTimeMillis();
        TextView res = rootView.findViewById(R.id.tv_ad_title);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012586L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012586L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    
    public TextView getButtonText() {
        long startTime = System.currentTimeMillis();
        // Uses the same id as getButtonView, so the text view and the button view are the same
        // object.
        TextView res = rootView.findViewById(R.id.tv_ad_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012586L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // Binds the fl_ad_img container returned by getBannerContainer; the binder gets null if
        // that id is absent.
        setListener(new BannerBinder(getBannerContainer()));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012586L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        // Base visibility handling runs first, then the marquee view hidden in the constructor is
        // shown. The marquee is shown for both true and false.
        super.setVisible(visible);
        ViewUtils.show(adMarqueeView);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012586L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // findViewById gives null if tv_ad_btn is missing, so the layout must keep that id for the
        // @NonNull mark to hold.
        View res = rootView.findViewById(R.id.tv_ad_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012586L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Names the layout whose ids the getters and the constructor look up: fl_shake_group,
        // tv_ad_title, tv_ad_btn, fl_ad_img, close_btn, iv_tag and adMarqueeView.
        int res = R.layout.yg_sdk_native_ad_style_11;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012586L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The image container that initImageListener hands to BannerBinder.
        ViewGroup res = rootView.findViewById(R.id.fl_ad_img);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012586L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    
    public TextView getTitleView22() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012586L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout's title is reached through getAdTitleView and
        // tv_ad_title.
        return null;
    }

    @Override
    
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View res = rootView.findViewById(R.id.close_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012586L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // Resolved on each call; null if iv_tag is not in the layout.
        ImageView res = rootView.findViewById(R.id.iv_tag);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012586L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    
    public ImageView getPlaceholderView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012586L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Found once in the constructor and null if the layout has no adMarqueeView id. It is kept as
     * a plain View and cast to AdMarqueeView only when styled.
     */
    private final View adMarqueeView;

    public MarqueeAdView(Context context, ViewGroup parent, final int style) {
        // rootView is read right after this call, so the base constructor must already have set
        // it.
        super(context, parent);
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        // Without the marquee view, styling and hiding are both skipped. The cast that follows
        // throws if the view with this id is not an AdMarqueeView.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(style);
            // Style 2 sets a two-entry array holding the same opaque color twice. Style 3 sets two
            // three-color gradient arrays. Any other style gets only the style value from the
            // previous call.
            if (style == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xffffcc00, 0xffffcc00});
            } else if (style == 3) {
                int[] bgGradientColors1 = new int[]{0xffff639f, 0xfff74dff, 0xff9471fd};
                int[] bgGradientColors2 = new int[]{0xffa4f4ab, 0xfff3ff32, 0xffffa85f};
                ((AdMarqueeView) adMarqueeView).setMultiColors(bgGradientColors1, bgGradientColors2);
            }
            // Starts hidden; only setVisible shows it again.
            ViewUtils.hide(adMarqueeView);
        }
    }

}
