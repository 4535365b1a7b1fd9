/*
 * Adapts one ad layout to the BaseBannerView contract: getLayoutId names the layout resource, and
 * each getter returns a child of the inherited rootView found by resource ID, or null where this
 * layout has no such view. setNativeDate lets the base class bind the ad first and then fills
 * three more views that only this layout has. Every getter reads rootView, so they can only work
 * after the base class has set it, and findViewById gives null for any ID that rootView does not
 * contain.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView4 extends BaseBannerView {

    public InteractionAdView4(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Every ID looked up below (icon, title, sub_title, fl_empty_ad_container, tv_view,
        // bottom_container, the two close views and the three views filled in setNativeDate) must
        // exist in this layout, or the matching lookup gives null.
        int layoutId = R.layout.yg_sdk_interction_style_6;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutId;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // The explicit cast throws ClassCastException if the view with this ID is not an
        // ImageView.
        ImageView iconImageView = (ImageView) rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return iconImageView;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView title = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return title;
    }

    @Override
    public TextView getSubTitleView() {
        long start = System.currentTimeMillis();
        TextView subTitle = (TextView) rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return subTitle;
    }

    @Override
    public ImageView getExtraImageView() {
        long start = System.currentTimeMillis();
        // This layout has no extra image view, so callers always get null here and must handle it.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The ad media container is the fl_empty_ad_container view rather than a separately named
        // image view.
        ViewGroup adImgContainer = (ViewGroup) rootView.findViewById(R.id.fl_empty_ad_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adImgContainer;
    }

    @Override
    public TextView getTvView() {
        long start = System.currentTimeMillis();
        TextView tvView = (TextView) rootView.findViewById(R.id.tv_view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tvView;
    }

    @NonNull
    @Override
    public View getBottomContainer() {
        long start = System.currentTimeMillis();
        // The @NonNull annotation promises a value, but findViewById returns null if
        // bottom_container is absent, so that ID has to stay in the layout.
        View container = rootView.findViewById(R.id.bottom_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return container;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        // No ad tag image exists in this layout; callers always receive null.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public TextView getCountDownCloseView() {
        long start = System.currentTimeMillis();
        // The generic findViewById infers TextView from the variable type, so no cast is written;
        // a view of another type under this ID fails with ClassCastException at the assignment.
        TextView countDownCloseTv = rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return countDownCloseTv;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View closeView = rootView.findViewById(R.id.iv_close);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return closeView;
    }

    @Override
    public void initImageListener() {
        // Left empty: unlike NativeStyleAdView, no listener is registered for the banner container
        // here.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long start = System.currentTimeMillis();
        // The base binding runs first, so the views set below are filled after it; a null ad is
        // still passed on to the base class.
        super.setNativeDate(nativeAd);
        // With a null ad only the base call runs, and the three extra views keep whatever content
        // they had before.
        if (nativeAd != null) {
            ImageView appIcon = rootView.findViewById(R.id.iv_app_icon_small);
            // ImageLoader.displayImage puts the image named by the given string into appIcon with
            // the shared options from ImageLoaderUtils; the load may finish after this method has
            // returned.
            ImageLoader.getInstance().displayImage(nativeAd.getButtonLabel(), appIcon, ImageLoaderUtils.getImageConfig());

            TextView title = rootView.findViewById(R.id.title_2);
            // title_2 and sub_title_2 are used without null checks, so the layout must contain
            // both or setText throws NullPointerException.
            title.setText(nativeAd.getAdId());

            TextView description = rootView.findViewById(R.id.sub_title_2);
            description.setText(nativeAd.getAdTitle());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
