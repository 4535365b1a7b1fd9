/*
 * A single-image news-style native ad view that uses one fixed layout and exposes only two views
 * from it: the title and an image container. For the ad tag, description, button, icon and locked
 * roles it returns null. The image container serves both as the click target and as the view
 * handed to a BannerBinder for the image listener. Close handling comes from NativeAdViewBase.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 自然头条 单图
 */
public class NewsSingleImageAdView extends NativeAdViewBase {
    public NewsSingleImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView sub;
        sub = bannerContainer.findViewById(R.id.news_title);

        long endTime = System.currentTimeMillis();
       
        long elapsed = endTime - startTime;
        if (elapsed > 1716202012586L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));

        return sub;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup imgContainer = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

        return imgContainer;
    }

    @Override
    public View locked() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));

        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));

        return null;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));

        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));

        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_13;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));

        return layoutId;
    }

    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        setListener(new BannerBinder(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = getBannerContainer();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012586L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }

        return container;
    }

}
