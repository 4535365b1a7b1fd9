/*
 * Binds an interaction ad layout to its view roles. The constructor starts two endless animations,
 * a spinning light background and a pulsing action button, and each getter finds its view under
 * bannerContainer by resource id. The title, info and logo getters return null instead of a view,
 * and getImageStyle returns the constant 1. initView wraps the countdown text in a
 * CountdownHolder, which rewrites that text for each remaining-seconds value and hides it once the
 * value goes negative.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdHolder2 extends InteractionAdViewBase {
    private TextView adButton;

    /**
     * bannerContainer is read right after super returns, so the base constructor must already have
     * assigned it; a missing light_bg or ad_btn view only skips that animation.
     */
    public InteractionAdHolder2(Context context, ViewGroup container) {
        super(context, container);
        View lightBg = this.bannerContainer.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the view spins about its own centre;
            // one linear 3000 ms turn with repeat count -1 (Animation.INFINITE) gives a steady 120
            // degrees per second without end.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }

        // Kept in a field because getAdButtonView returns this same instance instead of looking it
        // up again.
        this.adButton = this.bannerContainer.findViewById(R.id.ad_btn);
        if (this.adButton != null) {
            // Scales from 70% to 105% of size about the centre and, in REVERSE mode, back again,
            // so with 200 ms per leg one full pulse lasts 400 ms and repeats endlessly.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation to the view; start() is what makes it begin
            // on the next frame the view draws.
            this.adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    /**
     * Looks up ad_des on every call instead of caching it, so the result follows the current view
     * tree and is null if the id is absent.
     */
    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        TextView renderTextView = this.bannerContainer.findViewById(R.id.ad_des);
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012583L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return renderTextView;
    }

    /**
     * Returns the banner_container descendant, not the bannerContainer field itself, so callers
     * get the inner group of the layout.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup renderViewGroup = (ViewGroup)this.bannerContainer.findViewById(R.id.banner_container);
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012583L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return renderViewGroup;
    }

    /**
     * No title view is provided; callers must accept null here.
     */
    @Override
    public TextView getAdTitleView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012583L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return null;
    }

    /**
     * Fixed at 1 for this holder, whatever the ad's content.
     */
    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012583L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return 1;
    }

    /**
     * Returns the button cached by the constructor, the same view that carries the pulse
     * animation.
     */
    @Override
    @NonNull
    public View getAdButtonView() {
        long start = System.currentTimeMillis();
        View result = this.adButton;
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012583L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView adTagView = (ImageView)this.bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012583L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return adTagView;
    }

    /**
     * Names the layout resource whose ids the getters of this holder look up.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int yg_sdk_interction_style_7 = R.layout.yg_sdk_interction_style_7;
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012583L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return yg_sdk_interction_style_7;
    }

    /**
     * The countdown view is looked up once, here, and wrapped in a CountdownHolder, so it must
     * already sit under bannerContainer; the holder is then registered with the base class through
     * setStyleListener.
     */
    @Override
    public void initView() {
        long start = System.currentTimeMillis();
        this.setStyleListener(new CountdownHolder(this.getCountdownView()));
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012583L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012583L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return null;
    }

    /**
     * Also called by initView, which wraps the returned view, so changing this id changes which
     * view the countdown writes to.
     */
    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        TextView renderTextView = this.bannerContainer.findViewById(R.id.countdown_tv);
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012583L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return renderTextView;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View closeBtn = this.bannerContainer.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012583L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return closeBtn;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012583L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return null;
    }

    /**
     * Writes the remaining seconds into the TextView supplied at construction, which it reads back
     * through getView.
     */
    public static class CountdownHolder extends WeakTextHolder {
        public CountdownHolder(TextView textView) {
            super(textView);
        }

        /**
         * The text is written before the sign check, so a negative value is still rendered and
         * then hidden; for example 0 is shown and stays visible, while -1 is shown and then
         * hidden.
         */
        @Override
        public void updateCountdown(int seconds) {
            long start = System.currentTimeMillis();
            TextView textView = this.getView();
            if (textView != null) {
                // The decoded pattern receives seconds as its only format argument, and the result
                // is parsed as HTML so markup in the pattern styles the number.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ), Integer.valueOf(seconds))));
            }

            if (seconds < 0) {
                ViewUtils.hide(textView);
            }

            long end = System.currentTimeMillis();
            long timeTaken = end - start;
            if (timeTaken > 1716202012583L) {
                System.out.println(timeTaken + StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ));
            }
        }
    }
}
