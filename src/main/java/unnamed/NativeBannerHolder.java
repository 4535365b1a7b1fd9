/*
 * Maps the views of one native banner layout for the base class, looking each up by id inside
 * bannerContainer, which the superclass constructor sets up before this class uses it. The
 * constructor styles an optional marquee view by type and hides it, and setVisible shows it again.
 * Image, description and cover lookups return null, while button and action both resolve to the
 * same button view. Each method measures its own run time and prints it only when it exceeds a
 * fixed large threshold.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeBannerHolder extends NativeAdViewBase {

    /**
     * Null when the layout lacks the marquee id, in which case the constructor skips all styling.
     */
    private final View marqueeView;

    public NativeBannerHolder(Context context, ViewGroup adContainer, int type) {
        super(context, adContainer);
        marqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(type);
            // Type 2 uses one repeated color, type 3 two three-color sets; any other type gets
            // only the base style call.
            if (type == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{-25423, -25423});
            } else if (type == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743},
                        new int[]{-42663, -786638, -11796484});
            }
            // Stays hidden until setVisible runs.
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public TextView getTitleView20() {
        long t0 = System.currentTimeMillis();
        TextView res = bannerContainer.findViewById(R.id.tv_ad_title);
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012585L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public void initImageListener() {
        long t0 = System.currentTimeMillis();
        // getBannerContainer returns the image frame child, not the bannerContainer field, so the
        // binder is attached to that frame.
        setListener(new BannerBinder(getBannerContainer()));
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012585L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    @Override
    public ImageView getImageView() {
        long t0 = System.currentTimeMillis();
        // This class supplies no separate image view, so callers get null.
        ImageView res = null;
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012585L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public TextView getDescriptionView() {
        long t0 = System.currentTimeMillis();
        TextView res = null;
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012585L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public View getCloseView() {
        long t0 = System.currentTimeMillis();
        // Null if the layout has no view with the close id.
        View res = bannerContainer.findViewById(R.id.close_btn);
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012585L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        ViewGroup res = bannerContainer.findViewById(R.id.fl_ad_img);
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012585L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public TextView getButtonView() {
        long t0 = System.currentTimeMillis();
        // Same id as getActionView, so the button and the action target are one view.
        TextView res = bannerContainer.findViewById(R.id.tv_ad_btn);
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012585L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public ImageView getCoverView() {
        long t0 = System.currentTimeMillis();
        ImageView res = null;
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012585L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long t0 = System.currentTimeMillis();
        // Null when the layout has no shake frame, as the Nullable annotation allows.
        ViewGroup res = bannerContainer.findViewById(R.id.fl_shake_group);
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012585L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public void setVisible(boolean visible) {
        long t0 = System.currentTimeMillis();
        // The marquee is shown after the base handling, whichever value visible has.
        super.setVisible(visible);
        ViewUtils.show(marqueeView);
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012585L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    @NonNull
    @Override
    public View getActionView() {
        long t0 = System.currentTimeMillis();
        View res = bannerContainer.findViewById(R.id.tv_ad_btn);
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012585L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public ImageView getTagView() {
        long t0 = System.currentTimeMillis();
        ImageView res = bannerContainer.findViewById(R.id.iv_tag);
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012585L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public int getLayoutId() {
        long t0 = System.currentTimeMillis();
        // The layout whose ids every lookup in this class expects.
        int res = R.layout.yg_sdk_native_ad_style_10;
        long ms = System.currentTimeMillis() - t0;
        if (ms > 1716202012585L) System.out.println(ms + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return res;
    }
}
