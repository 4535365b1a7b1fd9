/*
 * Decorates an AdResult so that its ad views sit inside the SDK's NativeAdContainer. The
 * constructor splices a new NativeAdContainer into the view tree where the delegate's container
 * was, then nests that container inside it. After that, getAdContainer returns the new outer
 * container, while the other accessors and setters forward to the delegate. The delegate's views
 * keep their identity; only the container reference that callers receive changes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdContainerWrapper implements AdResult {
    /**
     * The wrapped result; every view lookup except the container goes to it.
     */
    public final AdResult delegate;
    /**
     * The outer container created in the constructor; it holds the delegate's container as its
     * child.
     */
    public final NativeAdContainer adContainer;

    public NativeAdContainerWrapper(AdResult delegate) {
        this.delegate = delegate;
        ViewGroup container = delegate.getAdContainer();
        // Built from the original container's context so that both views share the same context.
        adContainer = new NativeAdContainer(container.getContext());
        // Put the native container in the original container's place and move the original inside it
        if (container.getParent() != null) {
            // Index and layout params are captured so the new container takes exactly the old slot
            // in the parent, keeping sibling order and size rules. Example: a container at index 2
            // of a LinearLayout is replaced by the NativeAdContainer at index 2 with the same
            // params.
            ViewGroup parent = (ViewGroup) container.getParent();
            int index = parent.indexOfChild(container);
            // The container must leave its parent before it can be added to adContainer, because
            // an Android view can have only one parent.
            parent.removeView(container);
            parent.addView(adContainer, index, container.getLayoutParams());
            // Inside the wrapper, the original container fills it completely, since its old params
            // were handed to the wrapper.
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // When the container had no parent, no splice happens and it is only nested, leaving
        // adContainer unattached to any parent.
        adContainer.addView(container);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long t0 = System.currentTimeMillis();
        // Native ad data binding is forwarded unchanged, so the delegate fills the views it owns.
        delegate.setNativeDate(nativeAd);
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long t0 = System.currentTimeMillis();
        // Like the other getters, this returns the delegate's view, which now sits inside
        // adContainer.
        ImageView result = delegate.getIconView();
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();
        TextView result = delegate.getTitleView();
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long t0 = System.currentTimeMillis();
        TextView result = delegate.getDescriptionView();
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long t0 = System.currentTimeMillis();
        ImageView result = delegate.getLogoView();
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long t0 = System.currentTimeMillis();
        View result = delegate.getCloseView();
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        ViewGroup result = delegate.getBannerContainer();
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Context getContext() {
        long t0 = System.currentTimeMillis();
        Context result = delegate.getContext();
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getAdView() {
        long t0 = System.currentTimeMillis();
        // Returns the delegate's ad view, not adContainer, so code that needs the wrapped tree
        // should use getAdContainer.
        View result = delegate.getAdView();
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long t0 = System.currentTimeMillis();
        // Unlike the other getters, this returns the wrapper's own container, not the delegate's.
        // The unchecked cast throws ClassCastException at the call site if the caller expects a
        // ViewGroup subtype that NativeAdContainer is not.
        NativeAdContainer result = adContainer;
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) result;
    }

    @Override
    public int getLayoutId() {
        long t0 = System.currentTimeMillis();
        // The layout id is the delegate's, since the wrapper inflates no layout of its own.
        int result = delegate.getLayoutId();
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getMediaView() {
        long t0 = System.currentTimeMillis();
        View result = delegate.getMediaView();
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCtaView() {
        long t0 = System.currentTimeMillis();
        TextView result = delegate.getCtaView();
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setTitleVisible(boolean s) {
        long t0 = System.currentTimeMillis();
        // Visibility toggles act only on the delegate's views; adContainer itself is left
        // unchanged.
        delegate.setTitleVisible(s);
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setDescriptionVisible(boolean s) {
        long t0 = System.currentTimeMillis();
        delegate.setDescriptionVisible(s);
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setDownloadVisible(boolean s) {
        long t0 = System.currentTimeMillis();
        delegate.setDownloadVisible(s);
        long t1 = System.currentTimeMillis();
        long c = t1 - t0;
        if (c > 1716202012212L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T getBannerContainer2() {
        // This and the remaining members forward straight to the delegate with no work of their
        // own.
        return delegate.getBannerContainer2();
    }

    @Override
    public ImageView getImageView() {
        return delegate.getImageView();
    }

    @Override
    public void setVisible(boolean visible) {
        delegate.setVisible(visible);
    }

    @Override
    public void setLocked(boolean locked) {
        delegate.setLocked(locked);
    }

    @Override
    public void setMediaFlag(boolean flag) {
        delegate.setMediaFlag(flag);
    }
}
