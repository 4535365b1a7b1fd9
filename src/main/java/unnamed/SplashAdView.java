/*
 * Shows a splash ad with a three-second circular countdown that closes the ad when it ends.
 * setNativeDate caches the progress ring, close button and background image, styles the ring and
 * the close-button margins, and builds the animator. It then binds the ad through the base class
 * and calls showLayout. showLayout makes the ad layout visible and posts startAnimator.
 * startAnimator picks background visibility from the measured aspect ratio and starts the
 * countdown. initImageListener installs a banner binder that also fills the background with a
 * blurred copy of the ad image. cancelAnimator detaches and drops the animator so it can neither
 * fire nor restart.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends NativeAdViewBase {
    /**
     * The three view fields are null until setNativeDate assigns them, and the static accessors
     * and getCloseView return them as they stand.
     */
    private CircleProgressView2 progressView;
    private View closeButton;
    private ImageView bgImageView;
    /**
     * Set in setNativeDate and cleared by cancelAnimator, which is why startAnimator checks it for
     * null.
     */
    private ValueAnimator animator;

    public SplashAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * The accessor reads the field at call time, so the inner listeners see the value
     * setNativeDate assigned, or null if it has not run.
     */
    public static View getCloseButton(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        View view = splashAdView.closeButton;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static CircleProgressView2 getProgressView(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        CircleProgressView2 view = splashAdView.progressView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static ImageView getBgImageView(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        ImageView imageView = splashAdView.bgImageView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView findViewById = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView findViewById = (ImageView) rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getBackgroundImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null even though bgImageView exists. The blurred background is set in
        // applyBitmap and shown or hidden in startAnimator by this class itself.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_icon);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getDefaultButton() {
        long startTime = System.currentTimeMillis();
        TextView findViewById = (TextView) rootView.findViewById(R.id.default_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // An anonymous subclass whose applyBitmap runs the normal banner rendering and then
        // derives the background from the same bitmap.
        BannerBinder bannerImageRenderer = new BannerBinder(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView imageView) {
                long startTime = System.currentTimeMillis();
                // The blur runs inside this callback after super has shown the image, so its cost
                // falls on whatever thread calls applyBitmap.
                super.applyBitmap(bitmap, imageView);
                // Use a blurred copy of the ad image as the background; hide the background if blurring fails
                Bitmap blurBitmap = SplashAdView.this.blurBitmap(imageView.getContext(), bitmap);
                if (blurBitmap != null) {
                    // bgImageView is assigned in setNativeDate, so that must run before a bitmap
                    // arrives here.
                    getBgImageView(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBgImageView(SplashAdView.this).setImageBitmap(blurBitmap);
                } else {
                    ViewUtils.hide(getBgImageView(SplashAdView.this));
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        bannerImageRenderer.setImageStyle(1);
        setListener(bannerImageRenderer);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new bitmap of the same size with a radius-5 blur and a colour overlay, leaving the
     * input untouched. The blur runs on input and output RenderScript allocations, and the result
     * is copied back into the ARGB_8888 output. Any exception on the way returns null instead of
     * throwing, and the applyBitmap override treats null by hiding the background.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        RenderScript create = null;
        try {
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // The application context keeps the RenderScript context from holding a reference to
            // the view's own context.
            create = RenderScript.create(context.getApplicationContext());
            Allocation createFromBitmap = Allocation.createFromBitmap(create, bitmap);
            Allocation createFromBitmap2 = Allocation.createFromBitmap(create, createBitmap);
            // The blur works on four 8-bit channels. An input bitmap whose pixel format does not
            // match makes RenderScript throw, which the catch turns into null.
            ScriptIntrinsicBlur create2 = ScriptIntrinsicBlur.create(create, Element.U8_4(create));
            // ScriptIntrinsicBlur accepts radii above 0 up to 25, so 5.0 is within range.
            create2.setRadius(5.0f);
            create2.setInput(createFromBitmap);
            create2.forEach(createFromBitmap2);
            createFromBitmap2.copyTo(createBitmap);
            // Tint the blurred bitmap with an overlay colour
            new Canvas(createBitmap).drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return createBitmap;
        } catch (Exception unused) {
            return null;
        } finally {
            // Runs on both the success and failure paths to release the native context. create
            // stays null if RenderScript.create itself threw.
            if (create != null) {
                create.destroy();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012594L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    @NonNull
    public View getAdLayout() {
        long startTime = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int yg_sdk_splash_style_layout_1 = R.layout.yg_sdk_splash_style_layout_1;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_splash_style_layout_1;
    }

    public void startAnimator() {
        long startTime = System.currentTimeMillis();
        // Measured sizes are zero before layout. With a zero width, a positive height gives
        // Infinity and shows the background, while 0/0 gives NaN and hides it.
        if (rootView != null) {
            // Show the blurred background only on screens taller than 16:9
            if ((rootView.getMeasuredHeight() * 1.0f) / rootView.getMeasuredWidth() > 1.7777778f) {
                ViewUtils.show(bgImageView);
            } else {
                ViewUtils.hide(bgImageView);
            }
        }
        // The animator is null before setNativeDate and after cancelAnimator, so a cancelled
        // countdown cannot be restarted without calling setNativeDate again.
        if (animator != null) {
            animator.start();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelAnimator() {
        long startTime = System.currentTimeMillis();
        if (animator != null) {
            // ValueAnimator.cancel also calls onAnimationEnd on its listeners. Removing them first
            // keeps a cancel from clicking the close button.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            // Dropping the reference makes repeated cancelAnimator calls and any later
            // startAnimator do nothing.
            animator = null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showLayout() {
        long startTime = System.currentTimeMillis();
        final ViewGroup bannerContainer = getBannerContainer();
        // This looks up the same id as getAdLayout and throws NullPointerException if it is
        // missing from rootView.
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Posting runs startAnimator after the current UI message. By then the newly visible
        // layout has normally been measured, which the aspect-ratio check depends on.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                startAnimator();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Returns the cached field rather than looking it up, so it is null until setNativeDate
        // runs.
        View view = closeButton;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> baseAd) {
        long startTime = System.currentTimeMillis();
        // The views are cached first because the animator listeners, startAnimator and applyBitmap
        // all reach them through these fields.
        progressView = (CircleProgressView2) rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        bgImageView = (ImageView) rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = progressView.getContext();
        // The ring width is read as whole pixels and then used as a float for both the stroke and
        // the margins.
        float dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(dimensionPixelOffset);
        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        // Margins can only be set on MarginLayoutParams, and any other params type leaves the
        // close button's position unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Insets the close button by half the ring width on every side, so 6 px gives 3 px
            // margins. The cast truncates, so 7 px also gives 3.
            int i = (int) (dimensionPixelOffset / 2.0f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(i, i, i, i);
            closeButton.setLayoutParams(layoutParams);
        }
        // Animates 0 to 1 over the duration set below, passing each frame's value to the ring.
        // With the default accelerate-decelerate interpolator, the value is 0.5 at 1.5 s but moves
        // slower near both ends.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                long startTime = System.currentTimeMillis();
                // ofFloat animators report their value as a boxed Float, so unboxing here is safe
                // for this animator.
                float floatValue = (Float) animator.getAnimatedValue();
                getProgressView(SplashAdView.this).updateProcess(floatValue);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long startTime = System.currentTimeMillis();
                // Countdown finished: close the ad
                getCloseButton(SplashAdView.this).performClick();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // 3 seconds is 3000 ms for the full sweep of the ring.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3L));
        // The base binding happens after the animator is built but before showLayout, so the ad's
        // data is in place before the layout is made visible and the countdown is scheduled.
        super.setNativeDate(baseAd);
        progressView.setAnimator(animator);
        showLayout();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
