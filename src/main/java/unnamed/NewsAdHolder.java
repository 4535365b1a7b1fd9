/*
 * Maps the roles of a native news ad onto views found by resource id under bannerContainer and
 * names the layout those ids belong to. Each getter performs a fresh findViewById, so nothing is
 * cached and a missing id yields null. The subtitle and logo roles return null outright, and the
 * clickable role reuses the info text view. initImageListener hands the image group returned by
 * getBannerContainer to a BannerBinder and registers it through setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdHolder extends NativeAdViewBase {
    /**
     * Adds nothing to the base constructor; all view lookups happen later, in the getters.
     */
    public NewsAdHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The title role is served by the news_title text view.
     */
    @Override
    public TextView getTitleView14() {
        long start = System.currentTimeMillis();
        TextView titleView = bannerContainer.findViewById(R.id.news_title);
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012591L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return titleView;
    }

    /**
     * Binds the news_single_img group returned by getBannerContainer rather than the root, so the
     * binder sees only that group, and it receives null if that id is absent.
     */
    @Override
    public void initImageListener() {
        long start = System.currentTimeMillis();
        setListener(new BannerBinder(getBannerContainer()));
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012591L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
    }

    /**
     * Returns the news_single_img descendant instead of the root bannerContainer, which also
     * decides what initImageListener binds.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup bannerView = bannerContainer.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012591L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return bannerView;
    }

    /**
     * This holder has no subtitle view, so callers get null.
     */
    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012591L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return null;
    }

    /**
     * The clickable view is the news_info text view obtained through getInfoView, so a subclass
     * that overrides getInfoView changes the clickable view too.
     */
    @Override
    @NonNull
    public View getClickableView() {
        long start = System.currentTimeMillis();
        View smallCloseView = getInfoView();
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012591L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return smallCloseView;
    }

    /**
     * Uses the ad_tag id, unlike the native_interction_ad_tag id of the interaction holder.
     */
    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView adTagView = bannerContainer.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012591L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return adTagView;
    }

    /**
     * The layout resource against which this holder's view ids are looked up.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int yg_sdk_native_ad_style_3 = R.layout.yg_sdk_native_ad_style_3;
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012591L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return yg_sdk_native_ad_style_3;
    }

    /**
     * Also backs getClickableView, so this one view serves both the info and the click roles.
     */
    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        TextView infoView = bannerContainer.findViewById(R.id.news_info);
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012591L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return infoView;
    }

    /**
     * close_btn is looked up again on each call rather than stored.
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View closeBtn = bannerContainer.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012591L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return closeBtn;
    }

    /**
     * Returns null for the logo role.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012591L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return null;
    }
}
