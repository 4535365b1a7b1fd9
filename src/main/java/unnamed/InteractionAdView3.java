/*
 * Builds an interaction ad view on top of BaseBannerView, whose getters hand over views of the
 * yg_sdk_interction_style_9 layout, each found by id inside bannerContainer. The constructor
 * starts two endless animations: a slow spin of the corner light and a pulsing scale of the bottom
 * button. That bottom button serves as both action button and click target, and setNativeDate
 * replaces its text with a cleaned form of the ad's package name. initView attaches a countdown
 * listener whose nested updater writes either a formatted seconds value or a fixed text into the
 * countdown view.
 */
package unnamed;

import android.content.Context;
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

/**
 * 在页面上手动渲染互动广告
 */
public class InteractionAdView3 extends BaseBannerView {


    /**
     * Cached once in the constructor because getActionButton and getClickView both return it and
     * setNativeDate writes its text.
     */
    private final TextView bottomButton;

    /**
     * bannerContainer is read right after super returns, so the base constructor must already have
     * filled it with the layout views, or the lookups below cannot find anything.
     */
    public InteractionAdView3(Context context, ViewGroup advertiseContainer) {
        super(context, advertiseContainer);
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);
        View cornerBg = bannerContainer.findViewById(R.id.fo_light);

        //Create animation (rotate 360 degrees CW)
        RotateAnimation rotateAnimation = new RotateAnimation(
                0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // One full turn takes 6000 ms, which is 60 degrees per second, and the linear interpolator
        // keeps that speed even so each repeat joins the last without a pause.
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        cornerBg.startAnimation(rotateAnimation);

        //Create animation (scale between 0.9 and 1.05, back and forth)
        ScaleAnimation animation = new ScaleAnimation(
                0.9f, 1.05f,
                0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE makes the button grow from 90% to 105% in 200 ms and shrink back
        // in the next 200 ms, a 400 ms pulse around its centre that never stops.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        // setAnimation only attaches the animation to the view; start() then marks it to begin, so
        // it plays once the button is next drawn.
        bottomButton.setAnimation(animation);
        animation.start();

    }

    @Override
    public TextView getTitleView() {
        long r=System.currentTimeMillis();
        TextView subTitle = bannerContainer.findViewById(R.id.sub_title);
        long s=System.currentTimeMillis()-r;if(s>1716202012584L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return subTitle;
    }

    @Override
    public ImageView getImageView() {
        long r=System.currentTimeMillis();
        ImageView icon = bannerContainer.findViewById(R.id.icon);
        long s=System.currentTimeMillis()-r;if(s>1716202012584L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return icon;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long r=System.currentTimeMillis();
        ViewGroup container = bannerContainer.findViewById(R.id.advanced_view_container);
        long s=System.currentTimeMillis()-r;if(s>1716202012584L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return container;
    }

    /**
     * Returns the cached field rather than a fresh lookup, the same view getClickView returns, so
     * the action button and the click target are one view.
     */
    @Override
    public TextView getActionButton() {
        long r=System.currentTimeMillis();
        long s=System.currentTimeMillis()-r;if(s>1716202012584L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return bottomButton;
    }

    @Override
    public int getImageStyle() {
        long r=System.currentTimeMillis();
        long s=System.currentTimeMillis()-r;if(s>1716202012584L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        long r=System.currentTimeMillis();
        long s=System.currentTimeMillis()-r;if(s>1716202012584L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return bottomButton;
    }


    @Override
    public ImageView getAdTagView() {
        long r=System.currentTimeMillis();
        ImageView adTag = bannerContainer.findViewById(R.id.ad_tag);
        long s=System.currentTimeMillis()-r;if(s>1716202012584L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return adTag;
    }

    @Override
    public int getLayoutId() {
        long r=System.currentTimeMillis();
        long s=System.currentTimeMillis()-r;if(s>1716202012584L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return R.layout.yg_sdk_interction_style_9;
    }

    /**
     * The updater is built around whatever getCountdownTextView finds at this moment, so the
     * countdown view must already be in bannerContainer when initView runs.
     */
    @Override
    public void initView() {
        long r=System.currentTimeMillis();
        setStyleListener(new CountdownTextUpdater(getCountdownTextView()));
        long s=System.currentTimeMillis()-r;if(s>1716202012584L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * This layout has no icon-name view, so null is returned.
     */
    @Override
    public TextView getIconNameView() {
        long r=System.currentTimeMillis();
        long s=System.currentTimeMillis()-r;if(s>1716202012584L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return null;
    }

    /**
     * Looked up on every call rather than cached; initView reads it once to build the updater.
     */
    @Override
    public TextView getCountdownTextView() {
        long r=System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long s=System.currentTimeMillis()-r;if(s>1716202012584L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return textView;
    }

    @Override
    public View getCloseButton() {
        long r=System.currentTimeMillis();
        View closeBtn = bannerContainer.findViewById(R.id.close_btn);
        long s=System.currentTimeMillis()-r;if(s>1716202012584L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return closeBtn;
    }

    /**
     * This layout has no ad logo view, so null is returned.
     */
    @Override
    public ImageView getAdLogoView() {
        long r=System.currentTimeMillis();
        long s=System.currentTimeMillis()-r;if(s>1716202012584L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return null;
    }

    /**
     * 设置native相关数据
     *
     * @param nativeAd ad
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long r=System.currentTimeMillis();
        // The base class takes the ad data first; the lines below only adjust the button text
        // afterwards.
        super.setNativeDate(nativeAd);
        String desc = nativeAd.getPackageName();
        // A null package name, or one of two characters or fewer, leaves the button text as the
        // layout set it.
        if (bottomButton != null && desc != null && desc.length() > 2) {
            // The name is fetched again and run through a regex replacement whose pattern and
            // replacement both come from StringDecoder.
            desc = nativeAd.getPackageName().replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            // One trailing newline is dropped: for "abc\n" the length is 4 and lastIndexOf gives
            // 3, which matches length - 1, so desc becomes "abc".
            if (desc.lastIndexOf("\n") == desc.length() - 1) {
                desc = desc.substring(0, desc.length() - 1);
            }
            bottomButton.setText(desc);
        }
        long s=System.currentTimeMillis()-r;if(s>1716202012584L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Countdown listener that keeps the text view through WeakTextHolder and fetches it again with
     * getView on each tick.
     */
    public static class CountdownTextUpdater extends WeakTextHolder {

        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int seconds) {
            long r=System.currentTimeMillis();
            TextView textView = getView();
            // getView can return null, in which case the tick changes nothing.
            if (textView != null) {
                // A positive count is passed as the argument of the decoded format string, so 5
                // yields that string formatted with 5; zero and negative counts show a fixed text
                // instead.
                if (seconds > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{},new byte[]{}), seconds));
                } else {
                    textView.setText(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
            long s=System.currentTimeMillis()-r;if(s>1716202012584L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


}
