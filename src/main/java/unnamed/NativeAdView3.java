/*
 * Supplies NativeAdViewBase with the views of the yg_sdk_native_ad_style_5 layout, each found by
 * id inside bannerContainer on every getter call, with nothing cached. Beyond the plain lookups it
 * registers a BannerBinder around the media frame and exposes an optional shake container. The
 * action button and the click view resolve to the same id, and the ad logo getter returns null
 * because the layout has none.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * 在页面上手动渲染native广告
 */
public class NativeAdView3 extends NativeAdViewBase {

    /**
     * All setup is left to NativeAdViewBase; the views come from the overrides below.
     */
    public NativeAdView3(Context context, ViewGroup advertiseContainer) {
        super(context, advertiseContainer);
    }

    @Override
    public TextView getTitleView() {
        long r=System.currentTimeMillis();
        TextView adTitle = bannerContainer.findViewById(R.id.tv_ad_title);
        long s=System.currentTimeMillis()-r;if(s>1716202012591L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return adTitle;
    }

    @Override
    public ImageView getImageView() {
        long r=System.currentTimeMillis();
        ImageView icon = bannerContainer.findViewById(R.id.iv_ad_icon);
        long s=System.currentTimeMillis()-r;if(s>1716202012591L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return icon;
    }

    /**
     * Wraps the media frame returned by getBannerContainer in a BannerBinder and registers it with
     * setListener, so the binder works on fl_ad_img rather than on the whole layout root.
     */
    @Override
    public void initImageListener() {
        long r=System.currentTimeMillis();
        setListener(new BannerBinder(getBannerContainer()));
        long s=System.currentTimeMillis()-r;if(s>1716202012591L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns the inner media frame fl_ad_img, not bannerContainer itself.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long r=System.currentTimeMillis();
        ViewGroup flMedia = bannerContainer.findViewById(R.id.fl_ad_img);
        long s=System.currentTimeMillis()-r;if(s>1716202012591L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return flMedia;
    }

    @Override
    public TextView getActionButton() {
        long r=System.currentTimeMillis();
        TextView actionButton = bannerContainer.findViewById(R.id.tv_ad_btn);
        long s=System.currentTimeMillis()-r;if(s>1716202012591L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return actionButton;
    }

    /**
     * Nullable because findViewById returns null when the layout has no fl_shake_group, and
     * callers must allow for that.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long r=System.currentTimeMillis();
        ViewGroup shakeContainer = bannerContainer.findViewById(R.id.fl_shake_group);
        long s=System.currentTimeMillis()-r;if(s>1716202012591L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return shakeContainer;
    }

    /**
     * Looks up tv_ad_btn, the same id getActionButton uses, so clicks are taken on the action
     * button.
     */
    @NonNull
    @Override
    public View getClickView() {
        long r=System.currentTimeMillis();
        View actionClickView = bannerContainer.findViewById(R.id.tv_ad_btn);
        long s=System.currentTimeMillis()-r;if(s>1716202012591L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return actionClickView;
    }

    @Override
    public ImageView getAdTagView() {
        long r=System.currentTimeMillis();
        ImageView tag = bannerContainer.findViewById(R.id.iv_tag);
        long s=System.currentTimeMillis()-r;if(s>1716202012591L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return tag;
    }

    @Override
    public int getLayoutId() {
        long r=System.currentTimeMillis();
        long s=System.currentTimeMillis()-r;if(s>1716202012591L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return R.layout.yg_sdk_native_ad_style_5;
    }

    /**
     * Unlike the logo, the icon name has a real view in this layout.
     */
    @Override
    public TextView getIconNameView() {
        long r=System.currentTimeMillis();
        TextView adView = bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long s=System.currentTimeMillis()-r;if(s>1716202012591L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return adView;
    }

    @Override
    public View getCloseButton() {
        long r=System.currentTimeMillis();
        View closeBtn = bannerContainer.findViewById(R.id.close_btn);
        long s=System.currentTimeMillis()-r;if(s>1716202012591L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return closeBtn;
    }

    /**
     * This layout has no ad logo view, so null is returned.
     */
    @Override
    public ImageView getAdLogoView() {
        long r=System.currentTimeMillis();
        long s=System.currentTimeMillis()-r;if(s>1716202012591L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));return null;
    }


}
