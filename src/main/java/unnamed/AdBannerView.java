/*
 * Binds one native ad layout to the view slots its base class asks for. Each getter looks up a
 * view by id inside the inherited rootView, so these views exist only after the base constructor
 * has filled rootView. The constructor finds the marquee view and hides it. setMediaFlag later
 * shows it for video and hides it otherwise, after the base class has handled the flag.
 * initImageListener hands the image container to a BannerBinder and registers it through
 * setListener, while the image, description and logo slots return null because this layout does
 * not supply them.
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

public class AdBannerView extends NativeAdViewBase {
    /**
     * Marquee view from the layout, looked up once in the constructor; it is null if the layout
     * has no such id, because findViewById returns null for a missing id.
     */
    private final View adMarqueeView;

    public AdBannerView(Context context, ViewGroup parent) {
        super(context, parent);
        // rootView comes from the base class, so this lookup must come after super(); the marquee
        // starts hidden and appears only once setMediaFlag is told the ad is a video.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ViewUtils.hide(adMarqueeView);
        }
    }

    @Override
    public TextView getAdTitleView() {
        long startTimer0 = System.currentTimeMillis();
        // Looked up again on every call rather than cached; a view under this id that is not a
        // TextView makes the cast throw ClassCastException.
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long endTimer0 = System.currentTimeMillis() - startTimer0;
        if (endTimer0 > 1716202012592L) {
            System.out.println(endTimer0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTimer1 = System.currentTimeMillis();
        long endTimer1 = System.currentTimeMillis() - startTimer1;
        if (endTimer1 > 1716202012592L) {
            System.out.println(endTimer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no main image view, so callers going through the base class must cope
        // with a null image slot.
        return null;
    }

    @Override
    public void initImageListener() {
        long startTimer2 = System.currentTimeMillis();
        // The binder wraps the container that getBannerContainer finds at this moment, so the
        // container must already be inside rootView when this runs.
        setListener(new BannerBinder(getBannerContainer()));
        long endTimer2 = System.currentTimeMillis() - startTimer2;
        if (endTimer2 > 1716202012592L) {
            System.out.println(endTimer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimer3 = System.currentTimeMillis();
        // This is the same container that initImageListener passes to BannerBinder; it is looked
        // up fresh each time.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long endTimer3 = System.currentTimeMillis() - startTimer3;
        if (endTimer3 > 1716202012592L) {
            System.out.println(endTimer3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long startTimer4 = System.currentTimeMillis();
        // Uses the same tv_ad_btn id as getButtonView; this getter casts it to TextView so its
        // text can be set, while the other returns it as a plain View.
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long endTimer4 = System.currentTimeMillis() - startTimer4;
        if (endTimer4 > 1716202012592L) {
            System.out.println(endTimer4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTimer5 = System.currentTimeMillis();
        // Declared nullable because a layout without fl_shake_group yields null here.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long endTimer5 = System.currentTimeMillis() - startTimer5;
        if (endTimer5 > 1716202012592L) {
            System.out.println(endTimer5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void setMediaFlag(boolean videoFlag) {
        long startTimer6 = System.currentTimeMillis();
        // The base class handles the flag first, then the marquee follows it: true shows the
        // marquee and a later false hides it again.
        super.setMediaFlag(videoFlag);
        if (videoFlag) {
            ViewUtils.show(adMarqueeView);
        } else {
            ViewUtils.hide(adMarqueeView);
        }
        long endTimer6 = System.currentTimeMillis() - startTimer6;
        if (endTimer6 > 1716202012592L) {
            System.out.println(endTimer6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTimer7 = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long endTimer7 = System.currentTimeMillis() - startTimer7;
        if (endTimer7 > 1716202012592L) {
            System.out.println(endTimer7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTimer8 = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_tag);
        long endTimer8 = System.currentTimeMillis() - startTimer8;
        if (endTimer8 > 1716202012592L) {
            System.out.println(endTimer8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTimer9 = System.currentTimeMillis();
        // Layout resource reported to the base class; each id looked up by the getters here is
        // expected to come from it.
        int iD = R.layout.yg_sdk_native_ad_style_8;
        long endTimer9 = System.currentTimeMillis() - startTimer9;
        if (endTimer9 > 1716202012592L) {
            System.out.println(endTimer9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iD;
    }

    @Override
    public TextView getDescView() {
        long startTimer10 = System.currentTimeMillis();
        long endTimer10 = System.currentTimeMillis() - startTimer10;
        if (endTimer10 > 1716202012592L) {
            System.out.println(endTimer10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no description view, so the slot is null.
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTimer11 = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long endTimer11 = System.currentTimeMillis() - startTimer11;
        if (endTimer11 > 1716202012592L) {
            System.out.println(endTimer11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTimer12 = System.currentTimeMillis();
        // The title slot maps to the discount_tag view, which is separate from the tv_ad_title
        // view returned by getAdTitleView.
        TextView textView = (TextView) rootView.findViewById(R.id.discount_tag);
        long endTimer12 = System.currentTimeMillis() - startTimer12;
        if (endTimer12 > 1716202012592L) {
            System.out.println(endTimer12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long startTimer13 = System.currentTimeMillis();
        long endTimer13 = System.currentTimeMillis() - startTimer13;
        if (endTimer13 > 1716202012592L) {
            System.out.println(endTimer13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view, so the slot is null.
        return null;
    }
}
