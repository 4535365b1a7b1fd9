/*
 * Passes the ad and its optional listener to BaseNativeAd, and turns prepareViews into a no-op
 * that only times itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseAdViewHolder<T> extends BaseNativeAd<T> {

    public BaseAdViewHolder(T ad, @Nullable AdListener5 listener) {
        super(ad, listener);
    }

    /**
     * Both views are required but left untouched; subclasses override this to bind them.
     */
    @Override
    public void prepareViews(@NonNull ViewGroup adContainer, @NonNull View adView) {
        long __startTime = System.currentTimeMillis();
        try {

        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011229L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }
    }
}
