/*
 * Binds an interaction ad to an inflated layout: the constructor starts two endless animations, a
 * spinning background and a pulsing action button, and the overridden getters give the base class
 * the views it fills, most found by id under the root container field. The action button is looked
 * up once and cached in adButton, so getButtonView and getClickView return the same object.
 * initView sends countdown ticks to the nested CountdownUpdater, and setNativeDate labels the
 * button from the ad's package name after the base class has handled the ad. Each method also
 * times itself between two clock reads and prints only when a fixed threshold is exceeded; return
 * values do not depend on that check.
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

public class InteractionAdView2 extends BaseBannerView {

    /**
     * Cached action button from the constructor's lookup; it stays null when the layout has no
     * ad_btn view, and then both the pulse animation and the package-name label are skipped.
     */
    private TextView adButton;

    public InteractionAdView2(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);

        View lightBackground = this.bannerContainer.findViewById(R.id.light_bg);
        // The spinning background is optional; a layout without light_bg simply gets no rotation.
        if (lightBackground != null) {
            // Pivot 0.5/0.5 relative to self spins the view around its own center; one full turn
            // per 3000 ms with a linear interpolator is a steady 120 degrees per second, repeated
            // indefinitely.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBackground.startAnimation(rotateAnimation);
        }

        // 初始化自定义按钮
        adButton = this.bannerContainer.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales both axes from 70% to 105% around the button's center; with REVERSE mode and
            // 200 ms per leg the button grows for 200 ms and shrinks for 200 ms, a 400 ms pulse
            // repeated indefinitely.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation to the view; start() is what schedules it
            // to begin on the next drawn frame.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getDescriptionView() {
        // The milliseconds between these two clock reads are compared with a fixed constant, and a
        // line goes to standard output only when it is larger; each method below repeats this
        // pattern without changing what it returns.
        long startTime = System.currentTimeMillis();
        // Description text lives in the ad_des view; the result is null if the layout lacks that
        // id.
        TextView view = bannerContainer.findViewById(R.id.ad_des);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012583L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Searches under the root container field, the root itself included, for banner_container,
        // so the result can differ from the container passed to the constructor.
        ViewGroup view = bannerContainer.findViewById(R.id.banner_container);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012583L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // Returns the cached button rather than doing a fresh lookup, so it is null whenever the
        // constructor found no ad_btn.
        TextView view = adButton;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012583L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012583L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports style 1 regardless of any view state.
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Clicks are taken on the same cached button that getButtonView returns, so the clickable
        // area is just that button.
        TextView view = adButton;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012583L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012583L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The ids the other getters search for are expected in this layout; any that are absent
        // make their getter return null.
        int id = R.layout.yg_sdk_interction_style_5;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012583L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();
        // Countdown ticks go to a CountdownUpdater built around countdown_tv, so if
        // getCountdownView finds nothing when initView runs, the updater is built around null.
        setStyleListener(new CountdownUpdater(getCountdownView()));
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012583L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdTitleView() {
        long startTime = System.currentTimeMillis();
        // This layout has no title view; callers get null and must handle it.
        TextView textView = null;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012583L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.countdown_tv);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012583L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012583L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getMediaView() {
        long startTime = System.currentTimeMillis();
        // This layout has no media view; callers get null.
        ImageView imageView = null;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012583L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Writes countdown ticks into the wrapped TextView, read back through getView(), which can
     * return null and then skips the text update.
     */
    public static class CountdownUpdater extends WeakTextHolder {

        public CountdownUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int countdown) {
            long startTime = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                // Formats the decoded template with the tick value and renders it as HTML, so
                // markup in the template styles the number; a tick of 5 fills the template's
                // placeholder with 5.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown)));
            }

            //倒计时结束后隐藏
            if (countdown < 0) {
                // For a negative tick the text is still written first and only then hidden, so -1
                // is set on the view just before it disappears.
                ViewUtils.hide(textView);
            }
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1716202012582L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


    }

    @Override
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
        long startTime = System.currentTimeMillis();
        // Base binding runs first; the button label is set only afterwards.
        super.setNativeDate(baseNativeAd);
        String packageName = baseNativeAd.getPackageName();
        // Needs the button and a package name longer than two characters; names of 0 to 2
        // characters leave the button text as it was.
        if (adButton != null && packageName != null && packageName.length() > 2) {
            // Re-reads the package name and applies a decoded pattern replacement to it before
            // display.
            packageName = baseNativeAd.getPackageName().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops a single trailing newline: for a 4-character result ending in a newline,
            // lastIndexOf gives 3, which equals 4 - 1, so the last character is cut; a second
            // trailing newline would remain.
            if (packageName.lastIndexOf("\n") == packageName.length() - 1) {
                packageName = packageName.substring(0, packageName.length() - 1);
            }
            adButton.setText(packageName);
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716202012583L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
