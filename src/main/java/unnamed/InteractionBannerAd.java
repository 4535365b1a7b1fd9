/*
 * Supplies the views for interaction ad style 14 to the BaseBannerView base. getLayoutId names the
 * layout, and most getters look a child up by ID in the inherited rootView. Because findViewById
 * returns null for an absent ID, each lookup depends on rootView holding that layout.
 * getTitleView, getDescView and getLogoView always return null. initImageListener builds a
 * BannerBinder around the container from getBannerContainer and installs it through setListener.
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
 * 互动广告样式 14 的视图实现
 */
public class InteractionBannerAd extends BaseBannerView {

    /**
     * Context and container are passed straight to BaseBannerView.
     */
    public InteractionBannerAd(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * 广告资讯标题/文案控件
     *
     * @return             控件
     */
    @Override
    public TextView getNewsInfoView() {
        long startTime = System.currentTimeMillis();
        // Finds news_info in rootView, or returns null if the inflated layout lacks it.
        TextView object1 = rootView.findViewById(R.id.news_info);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012581L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }

    /**
     * 广告内容图标控件
     *
     * @return             控件
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView object1 = rootView.findViewById(R.id.iv_ad_icon);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012581L) {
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
        // The radius is read in pixels and passed as the first two corner arguments, with 0 for
        // the last two. For example, a 12 px dimension yields BannerBinder(container, 12, 12, 0,
        // 0).
        int cornerRadius = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        BannerBinder renderer = new BannerBinder(
                getBannerContainer(), cornerRadius, cornerRadius, 0, 0);
        // Image style 1 is set on the renderer before it is handed to setListener.
        renderer.setImageStyle(1);
        setListener(renderer);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012581L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This news_single_img container is also the one given to BannerBinder in
        // initImageListener, so banner images render into it.
        ViewGroup object1 = rootView.findViewById(R.id.news_single_img);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012581L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }

    /**
     * 默认按钮控件
     *
     * @return 控件
     */
    @Override
    public TextView getDefaultButton() {
        long startTime = System.currentTimeMillis();
        TextView object1 = rootView.findViewById(R.id.default_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012581L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }

    /**
     * 广告操作区域，即默认按钮
     *
     * @return 控件
     */
    @Override
    @NonNull
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // The action area and the default button are the same view. The @NonNull contract
        // therefore holds only while the layout contains default_btn.
        TextView object1 = getDefaultButton();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012581L) {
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
        if (costTime > 1716202012581L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every ID looked up by the other getters must exist in this layout for them to return a
        // view.
        int object1 = R.layout.yg_sdk_interction_style_14;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012581L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }

    /**
     * 广告标题控件
     *
     * @return 控件
     */
    @Override
    public TextView getNewsTitleView() {
        long startTime = System.currentTimeMillis();
        TextView object1 = rootView.findViewById(R.id.news_title);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012581L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }

    /**
     * 未提供描述控件
     *
     * @return null
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012581L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no description view, so the base must tolerate null here.
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Returned as a plain View, because only its presence and clicks matter to the base.
        View object1 = rootView.findViewById(R.id.close_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012581L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object1;
    }

    /**
     * 未提供标题
     *
     * @return null
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012581L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null. Among the title getters here, only getNewsTitleView supplies a view.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716202012581L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view.
        return null;
    }

}
