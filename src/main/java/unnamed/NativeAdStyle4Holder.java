/*
 * Binds native ad data to one fixed ad layout. Each view role the base class asks for is either
 * found by id in rootView or returned as null where this layout has no such view (subtitle, icon,
 * second image, banner container). setNativeDate lets the base class bind its data first, then
 * fills a row of images. The row shows one ImageView per URL, up to the row's child count, with
 * each image loaded through the shared ImageLoader. The row is hidden when there are no URLs. All
 * lookups read rootView from the base class, so they depend on it holding the view built from
 * getLayoutId.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.List;

public class NativeAdStyle4Holder extends NativeAdViewBase {

    public NativeAdStyle4Holder(Context context, ViewGroup parent) {
        // Context and parent go straight to the base class; this holder keeps no state of its own.
        super(context, parent);
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the layout has no view with this id, so callers may get
        // null.
        TextView textView = rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no subtitle view, so callers always receive null here and must handle
        // its absence.
        return null;
    }

    @Override
    public TextView getTitleView15() {
        long startTime = System.currentTimeMillis();
        // The title text for this style is the news_title view of the layout.
        TextView textView = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Pairs URLs with the container's children by position. Every child reached is cast to
     * ImageView, so the container must hold only ImageView children.
     */
    private void loadImages(LinearLayout multipleImgContainer, List<String> imageUrls) {
        long startTime = System.currentTimeMillis();
        // A null or empty list hides the whole row and returns before any child is touched.
        if (imageUrls == null || imageUrls.isEmpty()) {
            ViewUtils.hide(multipleImgContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012591L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Caps the loop at the smaller count. With 5 URLs and 3 children only the first 3 URLs
        // load. With 2 URLs and 3 children, the third child is left as it was.
        int maxLen = Math.min(imageUrls.size(), multipleImgContainer.getChildCount());
        for (int index = 0; index < maxLen; ++index) {
            ImageView imageView = (ImageView) multipleImgContainer.getChildAt(index);
            if (index < multipleImgContainer.getChildCount()) {
                ViewUtils.show(imageView);
                // Each image loads through the ImageLoader singleton with the shared display
                // options from ImageLoaderUtils.
                ImageLoader.getInstance().displayImage(imageUrls.get(index), imageView, ImageLoaderUtils.getImageConfig());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        // The row is shown after its children are set, so a row hidden by an earlier call with no
        // URLs becomes visible again.
        ViewUtils.show(multipleImgContainer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon view, so null is returned.
        return null;
    }

    @Override
    public ImageView getImageView2() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no second image view, so null is returned.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The layout resource that must contain the news_info, news_title, multiple_img_container
        // and close_btn ids looked up elsewhere in this class.
        return R.layout.yg_sdk_native_ad_style_4;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no banner container, so null is returned.
        return null;
    }

    @Override
    @NonNull
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The whole root view serves as the container rather than a nested group.
        return rootView;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        // Base binding runs first; the image row is filled only afterwards.
        super.setNativeDate(nativeAd);
        LinearLayout multipleImgContainer = (LinearLayout) rootView.findViewById(R.id.multiple_img_container);
        // If the layout has no image row, image loading is skipped instead of failing on a null
        // container.
        if (multipleImgContainer != null) {
            loadImages(multipleImgContainer, nativeAd.getImageUrls());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Returns null when the layout lacks the close_btn id.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
