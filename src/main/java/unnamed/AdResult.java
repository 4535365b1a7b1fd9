package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 原生广告的渲染视图：布局、各素材视图，以及把广告数据填进去
 */
public interface AdResult {

    int getLayoutId();

    Context getContext();

    View getAdView();

    <T extends ViewGroup> T getAdContainer();

    ViewGroup getBannerContainer();

    <T extends ViewGroup> T getBannerContainer2();

    ImageView getIconView();

    ImageView getImageView();

    ImageView getLogoView();

    View getCloseView();

    TextView getTitleView();

    TextView getDescriptionView();

    TextView getCtaView();

    View getMediaView();

    void setNativeDate(BaseNativeAd<?> ad);

    void setTitleVisible(boolean visible);

    void setDescriptionVisible(boolean visible);

    void setDownloadVisible(boolean visible);

    void setVisible(boolean visible);

    void setLocked(boolean locked);

    void setMediaFlag(boolean flag);
}
