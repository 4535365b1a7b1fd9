/*
 * Supplies a list-item layout for a native ad to NativeAdViewBase by naming the layout resource
 * and looking up its child views in rootView. Only the image container, the title, the close
 * button and the root itself are resolved. The ad title, image, button text, tag and placeholder
 * getters return null. initImageListener ties the image container to a BannerBinder, so rootView
 * must already hold the inflated layout when it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class ListAdItemView extends NativeAdViewBase {

    /**
     * Passes both arguments straight to the base constructor and sets up nothing of its own, so
     * every later view lookup goes through rootView.
     */
    public ListAdItemView(Context context, final ViewGroup parent) {
        super(context, parent);
    }

    @Override
    
    public TextView getAdTitleView() {
        long startTime = System.currentTimeMillis();
        // This layout has no separate ad-title view, so callers must be ready for null here.
        TextView res = null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012592L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012592L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // Builds the binder from getBannerContainer(), which is the image_container child; if that
        // id is missing from the layout, the binder receives null.
        setListener(new BannerBinder(getBannerContainer()));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012592L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when image_container is not in the inflated layout, and both
        // this getter and initImageListener then pass that null on.
        ViewGroup res = rootView.findViewById(R.id.image_container);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012592L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    
    public TextView getButtonText() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012592L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // The whole root view is handed out as the button view. The other getters instead search
        // rootView for an id.
        ViewGroup res = rootView;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012592L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012592L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Names the layout whose children the other getters look up. A replacement layout must
        // keep the image_container, title and close_btn ids, or those getters return null.
        int res = R.layout.yg_sdk_video_home_list_ad_item;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012592L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    
    public TextView getTitleView22() {
        long startTime = System.currentTimeMillis();
        // The title comes from the title id here, since getAdTitleView returns null for this
        // layout.
        TextView res = rootView.findViewById(R.id.title);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012592L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Resolved on every call rather than cached; null if close_btn is absent from the layout.
        View res = rootView.findViewById(R.id.close_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012592L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    
    public ImageView getPlaceholderView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012592L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No placeholder image in this layout; like getImageView, getTagView and getButtonText,
        // this returns null.
        return null;
    }
}
