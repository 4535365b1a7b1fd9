/*
 * Supplies the views and layout resource that NativeAdViewBase needs for one native-ad style. The
 * layout is yg_sdk_native_ad_style_14. The title, banner container, ad layout and close button are
 * each looked up from rootView by id on every call. The ad tag, default button, background image
 * and subtitle getters return null, so this style has no such elements. initImageListener wraps
 * the banner container in a BannerBinder and registers it through setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle14View extends NativeAdViewBase {

    public NativeAdStyle14View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int yg_sdk_native_ad_style_14 = R.layout.yg_sdk_native_ad_style_14;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012586L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_14;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012586L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means this style has no ad-tag image, so any caller of getAdTagView has to cope
        // with a null result.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if news_title is not a TextView. findViewById returns
        // null if the id is absent from rootView.
        TextView findViewById = (TextView) rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012586L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public TextView getDefaultButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012586L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null here, and in getBackgroundImageView and getSubtitleView below, tells the caller
        // that this layout lacks that element.
        return null;
    }

    @Override
    public ImageView getBackgroundImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012586L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012586L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Each call repeats the lookup rather than caching it, so the result reflects the current
        // contents of rootView.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012586L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // The binder gets whatever getBannerContainer finds at this moment. If news_single_img is
        // not yet in rootView, it is handed null.
        setListener(new BannerBinder(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012586L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getAdLayout() {
        long startTime = System.currentTimeMillis();
        // Declared @NonNull, so news_info must exist in the inflated layout.
        View findViewById = rootView.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012586L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012586L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }
}
