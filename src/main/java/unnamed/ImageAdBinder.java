/*
 * Displays the first image URL of a native ad in the wrapped ImageView, using Universal Image
 * Loader with the shared options from ImageLoaderUtils.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.widget.ImageView;

import java.util.List;

public class ImageAdBinder extends AspectRatioHolder {
    private ImageView imageView;

    public ImageAdBinder(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Does nothing when the ImageView is null or the ad has no image URLs. Only index 0 is loaded,
     * so with two URLs the second is ignored. A null ad throws when the view is present.
     */
    @Override
    public void bindAd(BaseNativeAd<?> view) {
        long startTime = System.currentTimeMillis();
        if (imageView != null) {
            List<String> imageUrls = view.getImageUrls();
            if (imageUrls != null && !imageUrls.isEmpty()) {
                ImageLoader.getInstance().displayImage(imageUrls.get(0), imageView,
                        ImageLoaderUtils.getImageConfig());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
