/*
 * Gives a BaseBannerView the parts of one interaction layout. getLayoutResId names that layout,
 * and most other getters look up a child view in the inherited rootView by id, so they depend on
 * rootView already holding views with those ids. findViewById returns null for an id it does not
 * contain. Each lookup runs again on every call rather than being cached. getButton and
 * getActionButton resolve the same btn id, so button text and click handling act on one view,
 * while getIconView supplies no view at all.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle2Holder extends BaseBannerView {

    /**
     * Both arguments go straight to the base class; rootView, which every getter below searches,
     * is inherited from it.
     */
    public InteractionStyle2Holder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getDescriptionView() {
        long starttime = System.currentTimeMillis();
        // The des view is returned as the description slot; its type comes from assignment, so a
        // non-TextView under this id would raise ClassCastException here.
        TextView textView = rootView.findViewById(R.id.des);
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012582l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long starttime = System.currentTimeMillis();
        // findViewById is generic and is cast on assignment, so a view under little_icon that is
        // not an ImageView fails with ClassCastException on return.
        ImageView ImageView = rootView.findViewById(R.id.little_icon);
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012582l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ImageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long starttime = System.currentTimeMillis();
        // The inner banner container, not rootView itself, is the ViewGroup handed back, so
        // content placed in the banner goes into the banner_container_inner child.
        ViewGroup v = rootView.findViewById(R.id.banner_container_inner);
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012582l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getButton() {
        long starttime = System.currentTimeMillis();
        // Same id as getActionButton below: the view given text as the button is also the one
        // treated as the action target.
        TextView button = rootView.findViewById(R.id.btn);
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012582l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return button;
    }

    @Override
    public int getImageStyle() {
        long starttime = System.currentTimeMillis();
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012582l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The same style code is returned on every call; nothing in this class varies it.
        return 1;
    }

    @NonNull
    @Override
    public View getActionButton() {
        long starttime = System.currentTimeMillis();
        // Returns the btn view typed only as View, the same object getButton returns as a
        // TextView.
        View view = rootView.findViewById(R.id.btn);
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012582l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagIcon() {
        long starttime = System.currentTimeMillis();
        // The ad tag icon is looked up from the native_interction_ad_tag id of this layout.
        ImageView imgAdTagIcon = rootView.findViewById(R.id.native_interction_ad_tag);
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012582l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imgAdTagIcon;
    }

    @Override
    public int getLayoutResId() {
        long starttime = System.currentTimeMillis();
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012582l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Names the layout resource whose ids the getters in this class search for.
        return R.layout.yg_sdk_interction_style_2;
    }

    @Override
    public TextView getTitleView() {
        long starttime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.title);
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012582l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownText() {
        long starttime = System.currentTimeMillis();
        // The countdown text view comes from native_interction_countdown_text; it is found afresh
        // on each call.
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012582l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long starttime = System.currentTimeMillis();
        // The close control is returned as a plain View, so any view type under
        // naive_interction_ad_close_btn is accepted.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012582l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long starttime = System.currentTimeMillis();
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012582l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // No icon view exists in this layout, so null is returned and anything calling this must
        // handle a missing icon.
        return null;
    }

}
