/*
 * Supplies the views of an interaction ad, laid out by yg_sdk_interction_style_10, to
 * InteractionAdViewBase. Most getters look up a child of rootView by id on each call, and the rest
 * return a fixed value or null. The constructor finds the bottom button once and starts an endless
 * pulsing scale on it. That same button is also returned as the clickable view, and setNativeDate
 * relabels it with the ad's package name. Every method times its own body and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 互动广告-自定义按钮
 */
public class InteractionStyle10View extends InteractionAdViewBase {

    /**
     * Bottom button, found once in the constructor and kept. It pulses, serves as the clickable
     * view and shows the package name.
     */
    private final TextView bottomButton;

    public InteractionStyle10View(Context context, ViewGroup container) {
        super(context, container);
        // rootView is already usable once super returns, so the lookup can run here. If the layout
        // has no bottom_btn, the calls that follow fail on a null view.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% about the view's own center (pivot 0.5, 0.5 relative to self),
        // so the button grows and shrinks in place without drifting.
        ScaleAnimation scale = new ScaleAnimation(0.90F, 1.05F, 0.90F, 1.05F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // REVERSE with INFINITE repeats makes each 200 ms pass run 0.90→1.05 and then 1.05→0.90, a
        // continuous 400 ms pulse until the animation is cleared.
        scale.setRepeatMode(Animation.REVERSE);
        scale.setRepeatCount(Animation.INFINITE);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setDuration(200);
        // setAnimation only attaches the animation; start() then makes it begin with the next
        // drawn frame.
        bottomButton.setAnimation(scale);
        scale.start();
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        // Looked up on each call instead of cached, so it returns null when the layout has no
        // ad_subtitle.
        TextView view = rootView.findViewById(R.id.ad_subtitle);
        // Elapsed-time check; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDefaultButton() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports style 1, whatever ad data is set.
        return 1;
    }

    @NonNull
    @Override
    public View getClickableView() {
        long start = System.currentTimeMillis();
        // Hands out the pulsing bottom button, not default_btn, as the clickable view.
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_10;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDefaultTitleView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // Typed as a plain View, so any kind of view with id close_btn works as the close control.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view; callers always get null.
        return null;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long start = System.currentTimeMillis();
        // Base handling runs first, then the button label is overwritten with the ad's package
        // name. A null ad leaves whatever label the button had before.
        super.setNativeDate(nativeAd);
        if (nativeAd != null) {
            bottomButton.setText(nativeAd.getPackageName());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
