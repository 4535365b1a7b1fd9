/*
 * Binds the views of one native-ad layout for NativeAdViewBase: getLayoutId supplies the layout
 * resource, and each getter looks up one child of rootView by id so the base class can fill in the
 * title, icon, button, tag, close button and banner. Every method wraps its work in the same
 * elapsed-time check, which prints only when the measured milliseconds exceed the fixed constant.
 * initImageListener ties the banner container to a BannerBinder, and getMainImage supplies no
 * image view at all.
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

public class NativeAdStyle7 extends NativeAdViewBase {

    /**
     * Passes context and rootView to the base class; the getters below search rootView, and
     * findViewById returns null for any id the inflated layout lacks.
     */
    public NativeAdStyle7(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView19() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById searches rootView and all its descendants, so the title may sit at any
        // depth of the layout.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        // 耗时统计，阈值极大，实际不会输出
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012592L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_ad_icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012592L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initImageListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // getBannerContainer is called here, so the banner frame is looked up when the listener is
        // built; if fl_ad_img is absent from the layout, the binder receives null.
        setListener(new BannerBinder(getBannerContainer()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time here covers both constructing the BannerBinder and the setListener
        // call.
        if (l > 1716202012592L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012592L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same id as getButtonView, so the button text and the clickable button view are
        // one widget.
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012592L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Marked nullable because findViewById returns null when the layout has no fl_shake_group.
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012592L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same id as getButtonText; declared as View and non-null, which holds only while the
        // layout includes tv_ad_btn.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012592L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagIcon() {
        long currentTimeMillis = System.currentTimeMillis();
        // Small tag image shown alongside the ad; null if the layout has no iv_tag.
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012592L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Resource id of the layout this style inflates; the ids looked up by the other getters
        // are children of it.
        int yg_sdk_native_ad_style_7 = R.layout.yg_sdk_native_ad_style_7;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012592L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_7;
    }

    @Override
    public TextView getIconName() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_icon_name);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012592L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close control is returned as a plain View, so any widget type with this id works.
        View view = rootView.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012592L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getMainImage() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202012592L) {
            System.out.println(l
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Always null: this style has no main image view, so callers must handle a missing main
        // image.
        return null;
    }
}
