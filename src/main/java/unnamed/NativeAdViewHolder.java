/*
 * Gives a banner/ad host the child views of one ad layout, each found by resource id inside the
 * inherited bannerContainer. The getters do one lookup each, so the layout named by getLayoutRes
 * must already be inflated into bannerContainer; otherwise every findViewById call returns null.
 * getImageStyle always returns 1, and getMediaView always returns null, so callers get no media
 * view from this class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder extends BaseBannerView{
    public NativeAdViewHolder(Context context, ViewGroup bannerContainer) {
        // The container passed here becomes the inherited bannerContainer, and every lookup below
        // searches only inside it.
        super(context, bannerContainer);
    }

    @Override
    public TextView getDescView() {
            long startTime = System.currentTimeMillis();
    // findViewById searches the container and its descendants, and returns null if the inflated
    // layout has no view with this id.
    TextView result = bannerContainer.findViewById(R.id.des);
    long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1716202012582l){
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
        return result;
    }

    @Override
    public ImageView getImageView() {
    long startTime = System.currentTimeMillis();
    // This finds the small icon image view; there is no separate large-image view, since
    // getMediaView returns null.
    ImageView result = bannerContainer.findViewById(R.id.little_icon);
    long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed>1716202012582l){
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
    return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
            long startTime = System.currentTimeMillis();
    // The cast throws ClassCastException if the view with this id is not a ViewGroup. findViewById
    // also checks the container itself, so this returns the container when its own id is
    // banner_container.
    ViewGroup result = (ViewGroup) bannerContainer.findViewById(R.id.banner_container);
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1716202012582l){
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
    return result;
    }

    @Override
    public TextView getButtonView() {
            long startTime = System.currentTimeMillis();
    // This resolves the same id, btn, that getClickView uses, so the button text and the click
    // target are one view, and renaming that id in the layout changes both.
    TextView result = bannerContainer.findViewById(R.id.btn);
    long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1716202012582l){
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
    return result;
    }

    @Override
    public int getImageStyle() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1716202012582l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    // This is a fixed style value of 1 with no lookup, so every instance reports the same image
    // style.
    return 1;
}

    @NonNull
    @Override
    public View getClickView() {
            long startTime = System.currentTimeMillis();
    // The @NonNull contract holds only while the inflated layout contains btn; if it does not,
    // this returns null despite the annotation.
    View result = bannerContainer.findViewById(R.id.btn);
    long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1716202012582l){
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
    return result;
    }

    @Override
    public ImageView getAdTagView() {
            long startTime = System.currentTimeMillis();
    ImageView result = bannerContainer.findViewById(R.id.native_interction_ad_tag);
    long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1716202012582l){
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
    return result;
    }

    @Override
    public int getLayoutRes() {
            long startTime = System.currentTimeMillis();
    // This is the layout resource whose ids all the getters above expect, and it must be the one
    // inflated into bannerContainer.
    int result = R.layout.yg_sdk_interction_style_3;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1716202012582l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    return result;
    }

    @Override
    public TextView getTitleView8() {
            long startTime = System.currentTimeMillis();
    TextView result = bannerContainer.findViewById(R.id.title);
    long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1716202012582l){
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
    return result;
    }

    @Override
    public TextView getCountdownView() {
            long startTime = System.currentTimeMillis();
    TextView result = bannerContainer.findViewById(R.id.native_interction_countdown_text);
    long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1716202012582l){
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
    return result;
    }

    @Override
    public View getCloseView() {
            long startTime = System.currentTimeMillis();
    View result = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
    long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1716202012582l){
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
    return result;
    }

    @Override
    public ImageView getMediaView() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1716202012582l){
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
    // This class always returns null, so callers must handle a missing media view.
    return null;
    }
}
