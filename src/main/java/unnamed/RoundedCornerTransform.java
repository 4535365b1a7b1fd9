/*
 * A Glide bitmap transformation that center-crops an image to the requested size and then rounds
 * its corners by a fixed radius. equals, hashCode and the disk-cache key all derive from the
 * radius plus a constant identifier. Glide therefore treats transforms with the same radius as the
 * same when caching.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornerTransform extends BitmapTransformation {

    private static final String transformId = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final byte[] transformIdBytes = StringDecoder.decode(new byte[] {}, new byte[] {}).getBytes(Key.CHARSET);
    private final int radius;

    @Override
    public boolean equals(Object o) {
        // Equal exactly when the radii match, which keeps equals consistent with hashCode and the
        // cache key.
        return o instanceof RoundedCornerTransform && ((RoundedCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Example: radius 8 hashes to 31 times the identifier's hash, plus 8.
        return 31 * transformId.hashCode() + radius;
    }

    public RoundedCornerTransform(int radius) {
        this.radius = radius;
    }

    /**
     * Cropping comes first so the corners are rounded on the final output dimensions, not on edges
     * that cropping would cut away.
     */
    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
            int outHeight) {

        // Center-crop to the target size
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);

        // Round corners
        return TransformationUtils.roundedCorners(pool, source, this.radius);

    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(transformIdBytes);
        // The radius is written as four big-endian bytes, so different radii give different
        // disk-cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

}
