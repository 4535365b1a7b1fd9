/*
 * Describes a NativeAdViewBase layout variant in which the only child located by id is the
 * news_single_img container. The title, description, button, ad tag, close and icon getters all
 * return null, and the action button is rootView itself, so the whole root serves as the action
 * target. initImageListener wraps the container in a BannerBinder with a corner size taken from a
 * dimension resource and passes it to setListener. Because it calls getBannerContainer, it needs
 * rootView to hold the news_single_img view first.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle26Holder extends NativeAdViewBase {

    public NativeAdStyle26Holder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getDescriptionView() {
        long starttime = System.currentTimeMillis();
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012589l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This layout has no description text, so null is returned.
        return null;
    }

    @Override
    public void initImageListener() {
        long starttime = System.currentTimeMillis();
        // getDimensionPixelSize turns the dimension resource into whole pixels for the screen
        // density, rounding; for example, a 6dp value at density 3.0 gives 18. The container and
        // that pixel count are fixed when the BannerBinder is built.
        setListener(new BannerBinder(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012589l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long starttime = System.currentTimeMillis();
        // The news_single_img view is cast to ViewGroup on assignment, so a non-ViewGroup under
        // that id throws ClassCastException.
        ViewGroup v = rootView.findViewById(R.id.news_single_img);
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012589l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getButton() {
        long starttime = System.currentTimeMillis();
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012589l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // No button text view exists in this layout, so null is returned.
        return null;
    }

    @NonNull
    @Override
    public View getActionButton() {
        long starttime = System.currentTimeMillis();
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012589l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // rootView is returned instead of a child, so the whole ad view is the action target,
        // satisfying @NonNull without a lookup.
        return rootView;
    }

    @Override
    public ImageView getAdTagIcon() {
        long starttime = System.currentTimeMillis();
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012589l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This layout has no ad tag icon.
        return null;
    }

    @Override
    public int getLayoutResId() {
        long starttime = System.currentTimeMillis();
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012589l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Names the layout resource that holds the news_single_img container.
        return R.layout.yg_sdk_native_ad_style_26;
    }

    @Override
    public TextView getTitleView() {
        long starttime = System.currentTimeMillis();
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012589l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long starttime = System.currentTimeMillis();
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012589l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // No close control is supplied, so null is returned.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long starttime = System.currentTimeMillis();
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012589l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // No icon view is supplied, so null is returned.
        return null;
    }
}
