/*
 * Loads an image URL into an ImageView with Glide and, once the bitmap arrives, builds a
 * downscaled, blurred copy that is kept in memory under the URL's hash code. loadBlurred starts
 * the request, and its listener hands the loaded bitmap to scheduleBlur. scheduleBlur skips URLs
 * that are already pending or cached, and posts blurAndCache through MainThreadPoster. showCached
 * later puts a finished blurred bitmap into a view, and clearCache drops them all. pendingKeys and
 * bitmapCache are the state shared by these steps, and both are keyed by hash code, so URLs with
 * equal hash codes share one entry.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.FloatRange

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BlurredImageCache(
    @FloatRange(from = 0.0, to = 25.0, fromInclusive = false) val radius: Float,
    @FloatRange(from = 0.0, to = 1.0, fromInclusive = false) val scale: Float
) {
    val cacheKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Hash codes of URLs whose blur has been posted but not finished; blurAndCache removes the
     * entry at its end, whether or not the blur produced a bitmap.
     */
    private val pendingKeys = mutableSetOf<Int>()
    private val bitmapCache = mutableMapOf<Int, Bitmap>()
    fun loadBlurred(context: Context, imageView: ImageView, url: String) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .addListener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    bitmap: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide still set the original bitmap into the view; a
                    // null bitmap schedules nothing.
                    bitmap?.let { scheduleBlur(it, url) }
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(imageView)
    }

    fun scheduleBlur(bitmap: Bitmap, url: String) {
        if (pendingKeys.contains(url.hashCode())) {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
            return
        }
        if (bitmapCache.containsKey(url.hashCode())) return
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
        pendingKeys.add(url.hashCode())
        MainThreadPoster.post { blurAndCache(bitmap, this@BlurredImageCache, url) }
    }

    fun showCached(imageView: ImageView, url: String) {
        // Does nothing when no blurred bitmap is cached for this URL, leaving the view as it is.
        bitmapCache[url.hashCode()]?.let { imageView.setImageBitmap(it) }
    }

    private fun blurAndCache(bitmap: Bitmap, cache: BlurredImageCache, key: String) {
        // Downscale to an eighth before blurring; the original bitmap is used if scaling fails
        val bmp = try {
            // For an 800x600 bitmap this requests 100x75; a side that rounds to 0, such as width 3
            // (3 x 0.125 = 0.375), makes the call throw, so the catch below falls back to the
            // original bitmap.
            Bitmap.createScaledBitmap(
                bitmap,
                Math.round(bitmap.width * 0.125f),
                Math.round(bitmap.height * 0.125f),
                false
            ) ?: bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            bitmap
        }
        val blurred: Bitmap? = ImageUtils.renderScriptBlur(bmp, cache.radius)
        // A null blur result caches nothing, and since the pending key is still removed below, a
        // later scheduleBlur for the same URL can try again.
        blurred?.let {
            cache.bitmapCache[key.hashCode()] = it
        }
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
        cache.pendingKeys.remove(key.hashCode())
    }

    fun clearCache() {
        bitmapCache.clear()
    }
}
