/*
 * Builds an interstitial ad view in which each getter looks up one child of rootView by id, and
 * getImageView and getSecondaryImageView return null. Images are drawn by the ImageBannerBinder
 * that initImageListener builds from the banner container and the small-image container and
 * registers through setListener. When that binder receives an ad, it chooses between two paths by
 * URL count. With two or more image URLs it fills the LinearLayout with up to three thumbnails
 * loaded by Universal Image Loader. Otherwise it hands the ad to a BannerBinder with image style
 * 1, which fills the banner container.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

/**
 * 朴素的插屏
 */
public class NaiveInteractionAdView extends BaseBannerView {
    /**
     * Upper bound on the thumbnails renderImageList considers: with five URLs only the first three
     * are looked at, and with two URLs both are.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public NaiveInteractionAdView(Context context, ViewGroup adHost) {
        super(context, adHost);
    }

    /**
     * Looks up the subtitle by id; findViewById yields null when the id is absent from rootView's
     * tree.
     */
    @Override
    public TextView getSubTitleView() {
        long durationN = System.currentTimeMillis();
        TextView subTitle = rootView.findViewById(R.id.naive_interction_subTitle_tv);

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012580L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitle;
    }

    /**
     * Always returns null; in this style pictures reach the screen only through the
     * ImageBannerBinder registered in initImageListener.
     */
    @Override
    public ImageView getImageView() {
        long durationN = System.currentTimeMillis();


        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012580L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Both container lookups run here, so rootView must already hold the layout. The generic
     * findViewById result is cast to LinearLayout for the constructor, and a ClassCastException is
     * thrown at this call if that id names another view type.
     */
    @Override
    public void initImageListener() {
        long durationN = System.currentTimeMillis();

        ImageBannerBinder imageBinder = new NaiveInteractionAdView.ImageBannerBinder(
                getBannerContainer(), rootView.findViewById(R.id.naive_interction_little_img_container));
        setListener(imageBinder);

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012580L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The id's view is returned as a ViewGroup, so it must be a container in the layout or the
     * implicit cast fails; ImageBannerBinder's single-image path renders into it.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long durationN = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.naive_interction_bigimg_iv);

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012580L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getAdClickButton() {
        long durationN = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.naive_interction_ad_click_btn);

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012580L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The annotation promises callers a non-null view, so the layout must contain this id.
     */
    @NonNull
    @Override
    public View getTitleImage() {
        long durationN = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.interction_title_img);

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012580L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long durationN = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.native_interction_ad_tag);

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012580L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    /**
     * The getters in this class search rootView for ids that belong to this layout.
     */
    @Override
    public int getLayoutResId() {
        long durationN = System.currentTimeMillis();
        int resId = R.layout.yg_sdk_interction_style_1;

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012580L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resId;
    }

    @Override
    public TextView getTitleView() {
        long durationN = System.currentTimeMillis();
        TextView title = rootView.findViewById(R.id.naive_interction_title_tv);

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012580L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getCountdownView() {
        long durationN = System.currentTimeMillis();
        TextView countdownView = rootView.findViewById(R.id.native_interction_countdown_text);

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012580L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    /**
     * Returned as a plain View, so any clickable widget with this id works.
     */
    @Override
    public View getCloseButton() {
        long durationN = System.currentTimeMillis();
        View btn = rootView.findViewById(R.id.naive_interction_ad_close_btn);

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012580L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    /**
     * Always returns null; this style has no second image slot.
     */
    @Override
    public ImageView getSecondaryImageView() {
        long durationN = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - durationN;
        if (duration > 1716202012580L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Keeps the two target containers and one DisplayImageOptions instance, and picks one of them
     * per bound ad.
     */
    public static class ImageBannerBinder extends AspectRatioHolder {
        private ViewGroup bannerContainer;
        private LinearLayout imageContainer;
        private DisplayImageOptions imageOptions;

        /**
         * The image options are fetched once here and reused for every thumbnail loaded by this
         * binder.
         */
        public ImageBannerBinder(ViewGroup bannerContainer, LinearLayout imageContainer) {
            this.imageOptions = ImageLoaderUtils.getImageConfig();
            this.bannerContainer = bannerContainer;
            this.imageContainer = imageContainer;
        }

        /**
         * renderCount caps the URLs examined, not the thumbnails added, and empty entries are
         * skipped without a replacement. For URLs ["a", "", "b", "c"], renderCount is 3, so only a
         * and b are shown and c is never reached.
         */
        private void renderImageList(BaseNativeAd<?> adData) {
            long durationN = System.currentTimeMillis();

            // Without a small-image container nothing is drawn and the container is not shown.
            if (imageContainer == null) {

                long duration = System.currentTimeMillis() - durationN;
                if (duration > 1716202012579L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Clearing first keeps a rebind from stacking new thumbnails after the previous ad's
            // ones.
            imageContainer.removeAllViews();
            // Not null-checked here because bindAd calls this method only when the list is
            // non-null and has more than one entry.
            List<String> imageUrls = adData.getImageUrls();
            int renderCount = Math.min(imageUrls.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < renderCount; i++) {
                String imgUrl = imageUrls.get(i);
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageView imageView = new ImageView(imageContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(imageContainer.getContext().getResources()
                            .getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    // addView must come first: it gives the child default
                    // LinearLayout.LayoutParams, so the following getLayoutParams call returns a
                    // non-null object that can be cast.
                    imageContainer.addView(imageView);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Each thumbnail is 104sp wide in pixels and fills the container's height,
                    // with 2.5sp of left margin and 2sp of right margin.
                    params.width = DensityUtils2.spToPx(104.0f);
                    params.setMargins(DensityUtils2.spToPx(2.5f), 0, DensityUtils2.spToPx(2.0f), 0);
                    imageView.setLayoutParams(params);

                    //加载图片
                    ImageLoader.getInstance().displayImage(imgUrl, imageView, imageOptions);
                }
            }
            // Shown even when every examined URL was empty, leaving an empty row.
            ViewUtils.show(imageContainer);

            long duration = System.currentTimeMillis() - durationN;
            if (duration > 1716202012579L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A new BannerBinder is built on every call, so no binder state carries over between ads;
         * this path also handles a null, empty or one-item URL list.
         */
        private void renderSingleImage(BaseNativeAd<?> adData) {
            long durationN = System.currentTimeMillis();
            BannerBinder binder = new BannerBinder(bannerContainer);
            binder.setImageStyle(1);
            binder.bindAd(adData);
            ViewUtils.show(bannerContainer);

            long duration = System.currentTimeMillis() - durationN;
            if (duration > 1716202012579L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A null ad is ignored. A list of two or more URLs goes to renderImageList. A null list,
         * an empty list or a single URL goes to renderSingleImage; for example, one URL yields
         * size 1 and the single-image path.
         */
        @Override
        public void bindAd(BaseNativeAd<?> adData) {
            long durationN = System.currentTimeMillis();
            if (adData != null) {
                List<String> imageUrls = adData.getImageUrls();
                if (null != imageUrls && imageUrls.size() > 1) {
                    renderImageList(adData);
                } else {
                    renderSingleImage(adData);
                }
            }

            long duration = System.currentTimeMillis() - durationN;
            if (duration > 1716202012579L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
