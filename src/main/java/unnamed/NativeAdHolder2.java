/*
 * Binds one native-ad layout to the view roles that NativeAdViewBase asks for. Each getter looks
 * up its view by ID inside rootView, so the layout named by getLayoutId must already be inflated
 * into that root. The title view also serves as the description, and the ad-choice, image and icon
 * roles return null. That leaves a title, a tag image, an icon name and a banner area.
 * initImageListener hands the banner area to a BannerBinder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdHolder2 extends NativeAdViewBase {
    public NativeAdHolder2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }
    @Override
    public TextView getTitleView30() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when rootView has no view with this ID, so the ID must exist
        // in the layout from getLayoutId.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // Returns the title view itself, so title and description text share one TextView and
        // whichever is set last is what shows.
        TextView view = getTitleView30();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // Looked up inside rootView like the other views, so it is null if the layout lacks the
        // iv_tag ID.
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getAdChoiceView() {
        // This style has no ad-choice view; callers always get null.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        // This style exposes no main image view; callers always get null.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The container that initImageListener hands to BannerBinder.
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // Goes through getBannerContainer, so rootView must already hold the layout; a missing
        // fl_ad_img ID gives BannerBinder a null container.
        setListener(new BannerBinder(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getIconNameView() {
        long startTime = System.currentTimeMillis();
        // Text for the icon name, the only icon element this style provides.
        TextView view = rootView.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        // No icon image in this style; callers always get null.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every ID the getters look up must exist in this layout, or those getters return null.
        int layoutId = R.layout.yg_sdk_native_ad_style_18;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The @NonNull promise holds only if the constructor received a non-null root, because the
        // field is returned as is.
        ViewGroup rootView = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012587L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }
}
