/*
 * Maps a native-ad layout onto the NativeAdViewBase contract: getLayoutId names the resource and
 * each getter pulls one child out of the inherited rootView by ID. getClickView reuses
 * getButtonView, so the button is also the view handed out for clicks, and initImageListener wraps
 * the banner container in a BannerBinder and passes it to setListener. All getters need rootView
 * to be set by the base class before they run.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeStyleAdView extends NativeAdViewBase {

    public NativeStyleAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        // If des_tv is missing from the layout, findViewById yields null and that null is returned
        // as the description view.
        TextView adDes = (TextView) rootView.findViewById(R.id.des_tv);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adDes;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView iconImageView = (ImageView) rootView.findViewById(R.id.icon_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return iconImageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // initImageListener passes this same view to BannerBinder, so changing the ID here also
        // changes what the binder receives.
        ViewGroup adImgContainer = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adImgContainer;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        TextView btn = (TextView) rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return btn;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The IDs used by the getters (des_tv, icon_img, fl_ad_img, btn, ad_title, close_btn,
        // ad_tag) must belong to this layout; a lookup for an ID not in it returns null.
        int layoutId = R.layout.yg_sdk_native_ad_style_6;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView nativeTitleView = rootView.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return nativeTitleView;
    }

    @Override
    public ImageView getExtraImageView() {
        long start = System.currentTimeMillis();
        // This layout has no extra image, so callers always receive null.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View closeView = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return closeView;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView adTag = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adTag;
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // Delegates to getButtonView instead of looking up a separate view, so the click view and
        // the button are the same btn object; with @NonNull, btn must stay in the layout.
        View button = getButtonView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return button;
    }

    @Override
    public void initImageListener() {
        long start = System.currentTimeMillis();
        // Each call builds a new BannerBinder and fetches the container again through
        // getBannerContainer, so it depends on rootView being ready at that moment.
        setListener(new BannerBinder(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
