/*
 * Supplies the views for native ad style 25 to NativeAdViewBase, with getLayoutId naming the
 * layout. Getters look children up in the inherited rootView, and getRootView returns rootView
 * itself. getSubtitleView, getDescView and getLogoView always return null. initImageListener
 * installs a BannerBinder built from the banner container and one corner radius.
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
 * 原生广告样式 25 的视图实现
 */
public class NativeBannerAd extends NativeAdViewBase {

    /**
     * Context and container are passed straight to NativeAdViewBase.
     */
    public NativeBannerAd(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * 标题
     *
     * @return 控件
     */
    @Override
    public TextView getNewsTitleView() {
        long startTime = System.currentTimeMillis();
        // Finds news_title in rootView, or returns null if the layout lacks it.
        TextView object1 = rootView.findViewById(R.id.news_title);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012589L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }

    /**
     * 以圆角尺寸创建横幅图片渲染器并设置
     */
    @Override
    public void initImageListener() {
        long startTime = System.currentTimeMillis();
        // Uses the two-argument BannerBinder with one pixel radius and sets no image style, unlike
        // interaction style 14, which passes per-corner values and style 1.
        setListener(new BannerBinder(
                getBannerContainer(),
                rootView.getResources()
                        .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012589L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Same container ID that initImageListener hands to BannerBinder.
        ViewGroup object1 = rootView.findViewById(R.id.news_single_img);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012589L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }

    /**
     * 副标题
     *
     * @return 控件
     */
    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012589L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no subtitle view.
        return null;
    }

    /**
     * 广告内容布局
     *
     * @return 控件
     */
    @Override
    @NonNull
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the rootView field rather than a child, so the @NonNull contract relies on the
        // base having set it before this call.
        ViewGroup object1 = rootView;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012589L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }

    /**
     * 广告角标控件
     *
     * @return 控件
     */
    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView object1 = rootView.findViewById(R.id.ad_tag);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012589L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // All IDs used by this class's lookups must exist in this layout.
        int object1 = R.layout.yg_sdk_native_ad_style_25;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012589L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }

    /**
     * 描述标题
     *
     * @return 控件
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012589L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getImageButton() {
        long startTime = System.currentTimeMillis();
        // The image button is looked up as iv_btn, and is null if the layout lacks it.
        View object1 = rootView.findViewById(R.id.iv_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012589L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }

    /**
     * 图标
     *
     * @return 控件
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012589L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view.
        return null;
    }
}
