/*
 * Binds a native ad into a container view and sizes the container to suit the ad. When the ad
 * supplies its own view, that view is added full-size and a one-shot or repeating global-layout
 * listener resizes either the container (video mode 0) or the inner media view (video mode 1).
 * When it does not, the first image URL is loaded asynchronously through Universal Image Loader
 * into an image view built by createImageView, with one retry on failure. On success, applyBitmap
 * runs on the container's UI thread and sets the container height from the bitmap's aspect ratio,
 * deferring once until the image view is laid out if the container still has zero width.
 * setVideoMode must be called before bindAd to take effect, while imageStyle is read later, inside
 * the resize code and layout callbacks.
 */
package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.syvetor.basis.widget.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * 加载大图对象绑定器
 */
public class BannerBinder extends AspectRatioHolder {
    public static final String TAG = StringDecoder
            .decode(
                    new byte[]{},
                    new byte[]{}
            );

    /**
     * When true, createImageView builds a RoundImageView set to auto circle; this is checked
     * first, so it wins over any corner radius or custom corners.
     */
    private boolean autoCircle;
    /**
     * Uniform corner radius; only values above zero take effect, and constructors that take no
     * radius store -1 so the plain or custom-corner branch is reached instead.
     */
    private int cornerRadius;
    /**
     * Set only by the four-corner constructor, which also sets autoCircle to false and
     * cornerRadius to -1, so createImageView reaches the custom-corner branch.
     */
    private boolean customCorner;
    /**
     * Per-corner radii, later passed to setCusCorner as top-left, top-right, bottom-left,
     * bottom-right, an order that differs from the constructor's parameter order.
     */
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomLeft;
    private int cornerBottomRight;

    /**
     * Parent that receives the ad view or image view with MATCH_PARENT size; its width drives
     * every height calculation and its layout params must already exist, because applyBitmap and
     * fitViewRatio assign getLayoutParams().height directly.
     */
    public ViewGroup container;

    //适用图片样式
    public static final int IMAGE_STYLE_FIT = 1;

    /**
     * Only IMAGE_STYLE_FIT has its own branch; any other value takes the stretch path in
     * applyBitmap and the opposite ratio choices in fitViewRatio.
     */
    @ImageStyle
    private int imageStyle = IMAGE_STYLE_FIT;

    /**
     * Read once in bindAd, and only when the ad supplies its own view: 0 calls fitViewRatio, 1
     * calls fitMediaView, and any other value leaves the view at MATCH_PARENT without resizing.
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * First URL taken from the ad, kept in a field so that a retry reloads the same address.
     */
    private String imageUrl;
    /**
     * Count of failed loads seen so far; loadWithRetry increments it before checking, so it allows
     * exactly one reload. Only the constructors set it to zero.
     */
    private int loadCount;

    /**
     * No rounding: autoCircle is false and the radius is -1, so createImageView returns a plain
     * ImageView.
     */
    public BannerBinder(ViewGroup container) {
        this(container, false);
    }

    /**
     * Radius -1 means that when autoCircle is false, the image view is a plain ImageView.
     */
    public BannerBinder(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    /**
     * A radius of zero or below gives a plain ImageView, because createImageView only rounds
     * corners when the radius is greater than zero.
     */
    public BannerBinder(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * customCorner keeps its default of false here, so the per-corner fields are never used by
     * objects built through this constructor.
     */
    public BannerBinder(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.loadCount = 0;
    }

    /**
     * Parameters run top-left, bottom-left, bottom-right, top-right. Even all-zero radii still
     * produce a RoundImageView, because only customCorner is checked.
     */
    public BannerBinder(ViewGroup container, int cornerTopLeft, int cornerBottomLeft, int cornerBottomRight,
            int cornerTopRight) {
        this.container = container;
        this.autoCircle = false;
        this.customCorner = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.loadCount = 0;
    }

    @Override
    public void bindAd(BaseNativeAd<?> ad) {
        long li1llI1ll = System.currentTimeMillis();
        // With no container or ad there is nothing to attach to, so the method returns without
        // adding a view.
        if (container == null || ad == null) {
            long li1llI1ll2 = System.currentTimeMillis() - li1llI1ll;
            if (li1llI1ll2 > 1716202012575L) {
                System.out.println(li1llI1ll2 + StringDecoder
                        .decode(
                                new byte[]{},
                                new byte[]{}
                        ));
            }
            return;
        }
        View adView = ad.getAdView();
        // No ready-made view means the ad is shown as an image loaded from its URL list.
        if (adView == null) {
            List<String> imageUrls = ad.getImageUrls();
            // A null or empty URL list returns without adding any view, so the container stays
            // empty.
            if (imageUrls != null && imageUrls.size() != 0) {
                // The image view is created and added to the container right after the
                // asynchronous load starts, so it already has a parent and layout by the time the
                // bitmap arrives.
                ImageView imageView = createImageView();
                // Only the first URL is used; any further URLs are ignored.
                imageUrl = imageUrls.get(0);
                AppLogger.info(TAG,
                        StringDecoder
                                .decode(
                                        new byte[]{},
                                        new byte[]{}
                                )
                                + imageUrl);
                // The same listener instance is handed to the retry, so the second attempt reports
                // back here too.
                requestImage(new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingFailed(String l11l, View view, FailReason failReason) {
                        long li1llI1ll2 = System.currentTimeMillis();
                        retryLoad(BannerBinder.this, this);
                        long li1llI1ll3 = System.currentTimeMillis() - li1llI1ll2;
                        if (li1llI1ll3 > 1716202012574L) {
                            System.out.println(li1llI1ll3 + StringDecoder
                                    .decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ));
                        }
                    }

                    @Override
                    public void onLoadingComplete(String l11l, View view, Bitmap bitmap) {
                        long li1llI1ll2 = System.currentTimeMillis();
                        AppLogger.info(StringDecoder
                                .decode(
                                        new byte[]{},
                                        new byte[]{}
                                ),
                                StringDecoder
                                        .decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ));

                        container.post(() -> applyBitmapOnUi(bitmap, imageView));
                        long li1llI1ll3 = System.currentTimeMillis() - li1llI1ll2;
                        if (li1llI1ll3 > 1716202012574L) {
                            System.out.println(li1llI1ll3 + StringDecoder
                                    .decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ));
                        }
                    }

                    // Runs the shared applyBitmap from the posted runnable using the captured
                    // image view, so the resize logic stays in one method.
                    private void applyBitmapOnUi(Bitmap bitmap, ImageView imageView) {
                        long li1llI1ll2 = System.currentTimeMillis();
                        applyBitmap(bitmap, imageView);
                        long li1llI1ll3 = System.currentTimeMillis() - li1llI1ll2;
                        if (li1llI1ll3 > 1716202012574L) {
                            System.out.println(li1llI1ll3 + StringDecoder
                                    .decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ));
                        }
                    }

                });
                // MATCH_PARENT in both directions makes the image view follow the container, whose
                // height applyBitmap later replaces.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                long li1llI1ll2 = System.currentTimeMillis() - li1llI1ll;
                if (li1llI1ll2 > 1716202012575L) {
                    System.out.println(li1llI1ll2 + StringDecoder
                            .decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                }
                return;
            }
        } else {
            // addView throws IllegalStateException when the child still has a parent, so adView
            // goes through ViewUtils.removeView2 before being added here.
            ViewUtils.removeView2(adView);
            container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Resizing is deferred to a layout listener in both modes, because adView has no size
            // until the container lays it out.
            if (videoMode == 0) {
                fitViewRatio(adView);
            } else if (videoMode == 1) {
                fitMediaView(adView);
            }
        }
        long li1llI1ll2 = System.currentTimeMillis() - li1llI1ll;
        if (li1llI1ll2 > 1716202012575L) {
            System.out.println(li1llI1ll2 + StringDecoder
                    .decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    /**
     * Guards applyBitmap so it registers at most one layout listener for this binder, even if it
     * is called again while the width is still zero. It is never set back to false.
     */
    private boolean layoutListenerAdded = false;


    // 布局变化后只重新应用一次图片
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    // 根据图片宽高比和容器宽度计算容器高度并显示图片
    public void applyBitmap(Bitmap bitmap, ImageView imageView) {
        // The bitmap must not be null, because its size is read straight away. In the load path
        // this runs on the UI thread through container.post.
        long li1llI1ll = System.currentTimeMillis();
        AppLogger.info(TAG,
                StringDecoder
                        .decode(
                                new byte[]{},
                                new byte[]{}
                        ));
        int iw = bitmap.getWidth();
        int ih = bitmap.getHeight();
        // A width of zero means the container has not been laid out yet, so no height can be
        // derived from it.
        int vw = container.getWidth();
        //如果宽度为0
        if (vw == 0) {
            // 容器尚未布局时只注册一次布局监听，布局后重新应用图片
            if(!layoutListenerAdded) {
                AppLogger.info(TAG,
                        StringDecoder
                                .decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                // The flag is set before the listener is added. A later call that still sees zero
                // width only sets the bitmap, without registering a second listener.
                layoutListenerAdded = true;
                // The listener goes on the image view, a MATCH_PARENT child of the container, so
                // its first layout change means the container has been measured.
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                            int oldTop, int oldRight, int oldBottom) {
                        long li1llI1ll2 = System.currentTimeMillis();
                        AppLogger.info(StringDecoder
                                .decode(
                                        new byte[]{},
                                        new byte[]{}
                                ),
                                StringDecoder
                                        .decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) + left
                                        + StringDecoder
                                        .decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                        + top
                                        + StringDecoder
                                        .decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                        + right
                                        + StringDecoder
                                        .decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                        + bottom);
                        // The listener removes itself on its first callback, so it fires at most
                        // once.
                        imageView.removeOnLayoutChangeListener(this);
                        // getAndIncrement returns 0 only the first time for this binder, so the
                        // bitmap is reapplied once. If the width is still zero then, the bitmap is
                        // just set with no new listener, because layoutListenerAdded is already
                        // true.
                        if (getLayoutCounter(BannerBinder.this).getAndIncrement() == 0) {
                            applyBitmap(bitmap, imageView);
                        }
                        long li1llI1ll3 = System.currentTimeMillis() - li1llI1ll2;
                        if (li1llI1ll3 > 1716202012575L) {
                            System.out.println(li1llI1ll3 + StringDecoder
                                    .decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ));
                        }
                    }
                });
            }
        } else {
            //基于container的宽来计算期望高度，默认按16:9计算
            int el = (int) (vw / (16 / 9f));
            // el is the 16:9 height. For vw = 1080, 1080 / 1.7777778 ≈ 607.5, which truncates to
            // 607. ex starts equal to it, so requestLayout is called only when the image changes
            // the height.
            int ex = el;

            // Width over height of the bitmap. For example, 1200×600 gives 2.0 and 800×1000 gives
            // 0.8.
            double whRatio = (double) (iw) / (double) (ih);

            // 适配样式下宽高比不大于0.8的图片按16:9高度显示，其余按图片比例拉伸铺满
            if (imageStyle == IMAGE_STYLE_FIT && whRatio <= 0.8) {
                // For an 800×1000 image, 0.8 ≤ 0.8, so the height stays 607 for a 1080 container.
                // The CENTER_CROP set in createImageView then crops the portrait image into that
                // 16:9 box.
                ex = el;
                AppLogger.info(TAG,
                        StringDecoder
                                .decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + ex);
            } else {
                // For a 1200×600 image in a 1080-wide container, 1080 / 2.0 = 540. FIT_XY then
                // fills the box, and since the box already has the image's ratio, the bitmap keeps
                // its proportions apart from rounding. Non-fit styles always take this branch,
                // whatever the ratio.
                ex = (int) (vw / whRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AppLogger.info(TAG,
                        StringDecoder
                                .decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + ex);
            }

            AppLogger.info(TAG,
                    StringDecoder
                            .decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + iw + StringDecoder
                            .decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + ih + StringDecoder
                            .decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                            + vw + StringDecoder
                            .decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + ex);
            // The container takes the computed height, whether it is the 16:9 value or the
            // image-ratio value.
            container
                    .getLayoutParams().height = ex;
            // A relayout is requested only when the height differs from the 16:9 value, for
            // example 540 against 607.
            if (el != ex) {
                AppLogger.info(TAG,
                        StringDecoder
                                .decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + el + StringDecoder
                                .decode(
                                        new byte[]{},
                                        new byte[]{}
                                )
                                + ex);
                container.requestLayout();
            }
        }
        // The bitmap is set on every path, including the zero-width path, so the image shows at
        // MATCH_PARENT size before any resize.
        imageView.setImageBitmap(bitmap);
        long li1llI1ll2 = System.currentTimeMillis() - li1llI1ll;
        if (li1llI1ll2 > 1716202012575L) {
            System.out.println(li1llI1ll2 + StringDecoder
                    .decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    // 加载当前图片地址
    private void requestImage(ImageLoadingListener loadCallback) {
        long li1llI1ll = System.currentTimeMillis();
        // A null or empty URL starts no load, so the listener is never called and no retry
        // happens. Otherwise loadImage decodes asynchronously, using the options from
        // ImageLoaderUtils.getImageConfig.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl,
                    ImageLoaderUtils.getImageConfig(), loadCallback);
        }
        long li1llI1ll2 = System.currentTimeMillis() - li1llI1ll;
        if (li1llI1ll2 > 1716202012575L) {
            System.out.println(li1llI1ll2 + StringDecoder
                    .decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    // 布局完成后按广告视图的比例调整容器高度
    public void fitViewRatio(View adView) {
        long li1llI1ll = System.currentTimeMillis();
        // adView has no size until the container lays it out, so the ratio is computed in a global
        // layout callback on its view tree.
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long li1llI1ll2 = System.currentTimeMillis();
                // The listener removes itself on its first callback, so the container is resized
                // at most once per call.
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int vw = adView.getWidth();
                int vh = adView.getHeight();
                double vWHRatio;
                vWHRatio = (double) (vw) / (double) (vh);
                boolean fit = getImageStyle(BannerBinder.this) == IMAGE_STYLE_FIT;
                // Landscape views in the fit style keep their own ratio. In other styles 0.5625 is
                // used, so a 1080-wide container becomes 1080 / 0.5625 = 1920 tall. Square or
                // portrait views in the fit style use 16:9, giving 607 for 1080; in other styles
                // they keep their own ratio.
                if (vh < vw) {
                    //横向视图在非适配样式下按0.5625计算
                    if (!fit) {
                        vWHRatio = 0.5625;
                    }
                } else {
                    //竖向视图在适配样式下按16:9计算
                    if (fit) {
                        vWHRatio = 1.77777778f;
                    }
                }
                // ew and eh are the container's current size. t is the height the chosen ratio
                // gives for that width, truncated to an int.
                int ew = container.getWidth();
                int eh = container.getHeight();
                int t = (int) (ew / vWHRatio);

                AppLogger
                        .info(StringDecoder
                                        .decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ),
                                StringDecoder
                                        .decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) + vw + StringDecoder
                                        .decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                        + vh);
                AppLogger
                        .info(StringDecoder
                                        .decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ),
                                StringDecoder
                                        .decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) + ew + StringDecoder
                                        .decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                        + eh);
                // The height is written and a relayout requested only when it actually changes.
                if (t != eh) {
                    AppLogger
                            .info(StringDecoder
                                            .decode(
                                                    new byte[]{},
                                                    new byte[]{}
                                            ),
                                    StringDecoder
                                            .decode(
                                                    new byte[]{},
                                                    new byte[]{}
                                            ) + eh + StringDecoder
                                            .decode(
                                                    new byte[]{},
                                                    new byte[]{}
                                            )
                                            + t);

                    container
                            .getLayoutParams().height = t;
                    container.requestLayout();
                }

                long li1llI1ll3 = System.currentTimeMillis() - li1llI1ll2;
                if (li1llI1ll3 > 1716202012574L) {
                    System.out.println(li1llI1ll3 + StringDecoder
                            .decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                }
            }
        });
        long li1llI1ll2 = System.currentTimeMillis() - li1llI1ll;
        if (li1llI1ll2 > 1716202012575L) {
            System.out.println(li1llI1ll2 + StringDecoder
                    .decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    // 布局完成后按媒体视图的比例调整其宽高，竖向媒体按16:9计算并设置背景色
    public void fitMediaView(View mediaView) {
        long li1llI1ll = System.currentTimeMillis();
        // Unlike fitViewRatio, this listener is removed only after it has changed a size. Passes
        // that see a zero size, or sizes already matching, leave it registered for the next global
        // layout.
        mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long li1llI1ll2 = System.currentTimeMillis();
                View view = mediaView;
                // A MediaViewLayout is unwrapped, so the inner media view is measured and resized,
                // while the background colour goes on the outer view.
                if (view instanceof MediaViewLayout) {
                    view = ((MediaViewLayout) view).getMediaView();
                }
                int vw = view.getWidth();
                int vh = view.getHeight();
                // A zero width or height means the media is not measured yet. Skipping avoids
                // dividing by zero, and the next layout pass tries again.
                if (vw != 0 && vh != 0) {
                    double vWHRatio;
                    vWHRatio = (double) (vw) / (double) (vh);

                    double targetRatio;
                    boolean h;
                    // Landscape uses the media's own ratio. For 1280×720 in a 1080-wide container,
                    // the ratio is 1.7778, t = 607 and e2t = 607 × 1.7778 ≈ 1079.1, which
                    // truncates to 1079. Truncation often leaves e2t one short of ew, so the size
                    // is usually rewritten.
                    if (vh < vw) {
                        //横向媒体按自身比例计算
                        targetRatio = vWHRatio;
                        h = false;
                    } else {
                        //竖向媒体按16:9计算
                        targetRatio = 1.77777778f;
                        h = true;
                    }

                    // The targets are compared with the container's size, but only the media
                    // view's layout params are changed.
                    int ew = BannerBinder.this.container.getWidth();
                    int eh = BannerBinder.this.container.getHeight();
                    //算出在此宽度下的高度
                    int t = (int) (ew / targetRatio);
                    //按媒体自身比例算出对应的宽度
                    int e2t = (int) (t * vWHRatio);
                    AppLogger
                            .info(StringDecoder
                                            .decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ),
                                    StringDecoder
                                            .decode(
                                                    new byte[]{},
                                                    new byte[]{}
                                            ) + vw + StringDecoder
                                            .decode(
                                                    new byte[]{},
                                                    new byte[]{}
                                            )
                                            + vh);
                    AppLogger
                            .info(StringDecoder
                                            .decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ),
                                    StringDecoder
                                            .decode(
                                                    new byte[]{},
                                                    new byte[]{}
                                            ) + ew + StringDecoder
                                            .decode(
                                                    new byte[]{},
                                                    new byte[]{}
                                            )
                                            + eh);
                    //对比容器的宽高
                    if (t != eh || e2t != ew) {
                        AppLogger
                                .info(StringDecoder
                                                .decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ),
                                        StringDecoder
                                                .decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                ) + eh + StringDecoder
                                                .decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                )
                                                + t);
                        view.getLayoutParams().height = t;
                        // The width is left alone when e2t truncates to zero, which can happen
                        // when the target height or ratio is very small.
                        if (e2t != 0) {
                            view.getLayoutParams().width = e2t;
                        }

                        // Portrait media is narrower than the container, so the outer view is
                        // given a solid colour for the side areas. Color.parseColor throws
                        // IllegalArgumentException on a string it cannot parse.
                        if (h) {
                            //竖向媒体设置背景色填充两侧
                            mediaView.setBackgroundColor(Color.parseColor(StringDecoder
                                    .decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )));
                        }
                        // requestLayout on the container also remeasures the media view with its
                        // new params. The listener is removed only after this change has been
                        // applied.
                        container.requestLayout();
                        mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    long li1llI1ll3 = System.currentTimeMillis() - li1llI1ll2;
                    if (li1llI1ll3 > 1716202012574L) {
                        System.out.println(li1llI1ll3 + StringDecoder
                                .decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                    }
                    return;
                }
                long li1llI1ll3 = System.currentTimeMillis() - li1llI1ll2;
                if (li1llI1ll3 > 1716202012574L) {
                    System.out.println(li1llI1ll3 + StringDecoder
                            .decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                }
            }
        });
        long li1llI1ll2 = System.currentTimeMillis() - li1llI1ll;
        if (li1llI1ll2 > 1716202012575L) {
            System.out.println(li1llI1ll2 + StringDecoder
                    .decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    /**
     * videoMode is read only in bindAd, so this must be called before bindAd to affect the current
     * ad.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long li1llI1ll = System.currentTimeMillis();
        this.videoMode = videoMode;
        long li1llI1ll2 = System.currentTimeMillis() - li1llI1ll;
        if (li1llI1ll2 > 1716202012575L) {
            System.out.println(li1llI1ll2 + StringDecoder
                    .decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    /**
     * imageStyle is read when applyBitmap or the fitViewRatio layout callback runs, so a change
     * made before those run still takes effect.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long li1llI1ll = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long li1llI1ll2 = System.currentTimeMillis() - li1llI1ll;
        if (li1llI1ll2 > 1716202012575L) {
            System.out.println(li1llI1ll2 + StringDecoder
                    .decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    /**
     * Gives the applyBitmap layout listener access to the binder's one-shot counter, which every
     * listener instance of this binder shares.
     */
    public static AtomicInteger getLayoutCounter(BannerBinder binder) {
        long li1llI1ll = System.currentTimeMillis();
        AtomicInteger layoutCounter = binder.layoutCounter;
        long li1llI1ll2 = System.currentTimeMillis() - li1llI1ll;
        if (li1llI1ll2 > 1716202012575L) {
            System.out.println(li1llI1ll2 + StringDecoder
                    .decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return layoutCounter;
    }

    /**
     * Lets the fitViewRatio layout callback read the style current at layout time, not the style
     * in force when the listener was registered.
     */
    public static int getImageStyle(BannerBinder binder) {
        long li1llI1ll = System.currentTimeMillis();
        int imageStyle = binder.imageStyle;
        long li1llI1ll2 = System.currentTimeMillis() - li1llI1ll;
        if (li1llI1ll2 > 1716202012575L) {
            System.out.println(li1llI1ll2 + StringDecoder
                    .decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return imageStyle;
    }

    /**
     * Entry point for the load-failure callback. It forwards to the instance's retry logic with
     * the same listener.
     */
    public static void retryLoad(BannerBinder binder, ImageLoadingListener imageLoadListener) {
        long li1llI1ll = System.currentTimeMillis();
        binder.loadWithRetry(imageLoadListener);
        long li1llI1ll2 = System.currentTimeMillis() - li1llI1ll;
        if (li1llI1ll2 > 1716202012575L) {
            System.out.println(li1llI1ll2 + StringDecoder
                    .decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    // 加载失败后最多重试一次
    private void loadWithRetry(ImageLoadingListener imageLoadListener) {
        long li1llI1ll = System.currentTimeMillis();
        // The count rises before the check. The first failure gives 1, which reloads; the second
        // gives 2, which logs an error and stops. The count spans every load made through this
        // binder.
        loadCount++;
        AppLogger.info(TAG,
                StringDecoder
                        .decode(
                                new byte[]{},
                                new byte[]{}
                        ) + loadCount);
        if (loadCount > 1) {
            AppLogger.error(TAG,
                    StringDecoder
                            .decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
            long li1llI1ll2 = System.currentTimeMillis() - li1llI1ll;
            if (li1llI1ll2 > 1716202012575L) {
                System.out.println(li1llI1ll2 + StringDecoder
                        .decode(
                                new byte[]{},
                                new byte[]{}
                        ));
            }
            return;
        } else {
            AppLogger.info(TAG,
                    StringDecoder
                            .decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));

            // Reuses the stored imageUrl and the same listener, so a failure of this retry comes
            // back through retryLoad and hits the limit.
            requestImage(imageLoadListener);
            long li1llI1ll2 = System.currentTimeMillis() - li1llI1ll;
            if (li1llI1ll2 > 1716202012575L) {
                System.out.println(li1llI1ll2 + StringDecoder
                        .decode(
                                new byte[]{},
                                new byte[]{}
                        ));
            }
        }
    }

    /**
     * Precedence is autoCircle first, then a positive cornerRadius, then customCorner, and
     * otherwise a plain ImageView. Every result uses the container's context.
     */
    public ImageView createImageView() {
        long li1llI1ll = System.currentTimeMillis();
        ImageView imageView = null;
        if (autoCircle) {
            RoundImageView imageView1 = new RoundImageView(container.getContext());
            imageView1.setAutoCircle(true);
            imageView = imageView1;
        } else if (cornerRadius > 0) {
            RoundImageView imageView1 = new RoundImageView(container.getContext());
            imageView1.setCusCorner(cornerRadius);
            imageView = imageView1;
        } else if (customCorner) {
            RoundImageView imageView1 = new RoundImageView(container.getContext());
            imageView1.setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight);
            imageView = imageView1;
        } else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the default for every image view. applyBitmap switches it to FIT_XY only
        // on its stretch branch, so portrait images in the fit style stay cropped.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long li1llI1ll2 = System.currentTimeMillis() - li1llI1ll;
        if (li1llI1ll2 > 1716202012575L) {
            System.out.println(li1llI1ll2 + StringDecoder
                    .decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return imageView;
    }
}
