/*
 * Android helpers that turn resources, drawables and views into bitmaps, and that build tinted,
 * radial-gradient, rounded-rectangle and two-layer drawables. View snapshots go through
 * viewToBitmap, which allocates with createBitmapSafe (one GC-and-retry on out-of-memory) and
 * draws on a single static Canvas under a lock. captureView and captureViewCropped build on that
 * path. Resource lookups go through getDrawableSafe, which logs failures and returns null. Several
 * methods return null instead of throwing when lookup or allocation fails.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

public class BitmapUtils {
    private static final String logTag = "";
    /**
     * Reused by viewToBitmap for every snapshot. Callers lock on it because setBitmap and scale
     * change its state, and it is detached afterwards so it keeps no reference to the last bitmap.
     */
    private static final Canvas sharedCanvas = new Canvas();

    /**
     * LightingColorFilter multiplies each RGB channel by the first color and then adds the second.
     * With a black multiplier, every pixel's RGB becomes exactly the given color while alpha is
     * left alone, so the drawable keeps its shape but is flattened to one color. The filter is
     * returned even when drawable is null.
     */
    public static ColorFilter applyTint(Drawable drawable, @ColorInt int color) {
        final int argb = Color.argb(255, 0, 0, 0);
        LightingColorFilter colorFilter = new LightingColorFilter(argb, color);
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
        return colorFilter;
    }

    /**
     * 将 R.drawable.xx 转为 Bitmap
     */
    public static Bitmap resourceToBitmap(Context context, @DrawableRes int drawableId) {
        // The bitmap takes the drawable's intrinsic width and height. Null is returned when
        // getDrawableSafe could not load the resource.
        Drawable drawable = BitmapUtils.getDrawableSafe(context, drawableId);
        if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * Builds a two-color radial gradient. radius is in pixels, and percentX/percentY are fractions
     * of the bounds, so 0.5 and 0.5 put the center in the middle.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static GradientDrawable createGradientDrawable(@ColorInt int colorStart, @ColorInt int colorEnd, int radius, @FloatRange(from = 0.0, to = 1.0) float percentX, @FloatRange(from = 0.0, to = 1.0) float percentY) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[] {colorStart, colorEnd});
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(radius);
        gradientDrawable.setGradientCenter(percentX, percentY);        // 改了这个XY坐标的值就改变圆心位置

        return gradientDrawable;
    }


    /**
     * For an ImageView holding a BitmapDrawable, this returns that drawable's own bitmap rather
     * than a snapshot, so callers must not recycle it. Otherwise the view is drawn scaled:
     * scaleRatio 0.5 on a 200x100 view gives a 100x50 bitmap showing the whole view. It returns
     * null if both allocation attempts fail.
     */
    public static Bitmap viewToBitmap(View view, float scaleRatio) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView)view).getDrawable();
            if (drawable != null && (drawable instanceof BitmapDrawable)) {
                return ((BitmapDrawable)drawable).getBitmap();
            }
        }
        // The view loses focus before it is drawn, so the snapshot shows its unfocused state.
        view.clearFocus();
        int snapshotWidth = (int)(scaleRatio * view.getWidth());
        int snapshotHeight = (int)(scaleRatio * view.getHeight());
        Bitmap bitmap = BitmapUtils.createBitmapSafe(snapshotWidth, snapshotHeight, Bitmap.Config.ARGB_8888, 1);
        if (bitmap != null) {
            synchronized(BitmapUtils.sharedCanvas) {
                BitmapUtils.sharedCanvas.setBitmap(bitmap);
                // save and restore bracket the scale, so the shared canvas carries no transform
                // into the next snapshot.
                BitmapUtils.sharedCanvas.save();
                // Transparent parts of the view come out white in the snapshot.
                sharedCanvas.drawColor(Color.WHITE);
                BitmapUtils.sharedCanvas.scale(scaleRatio, scaleRatio);
                view.draw(BitmapUtils.sharedCanvas);
                BitmapUtils.sharedCanvas.restore();
                BitmapUtils.sharedCanvas.setBitmap(null);
            }
        }
        return bitmap;
    }

    /**
     * Paints either an anti-aliased rounded rectangle or a plain fill over the whole width x
     * height bitmap. With a rounded rectangle, the corner areas outside it are left undrawn.
     */
    public static BitmapDrawable createRoundRectDrawable(Resources resources, int width, int height, int cornerRadius, @ColorInt int color) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        if (color == 0) {
            color = Color.TRANSPARENT;
        }

        // A cornerRadius of zero or less falls back to filling the whole bitmap.
        if (cornerRadius > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
        } else {
            canvas.drawColor(color);
        }

        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * 安全创建 bitmap. 当内存溢出时，触发 GC 并重试
     *
     * @param width          宽度
     * @param height         高度
     * @param config         颜色模式
     * @param maxRetryCount  当 OOM 时，重试次数
     * @return Bitmap 当创建失败时，返回 null
     */
    public static Bitmap createBitmapSafe(int width, int height,
                                          Bitmap.Config config, int maxRetryCount) {
        // Retries by recursion. maxRetryCount 1 allows up to two attempts with one System.gc
        // between them, and 0 allows a single attempt. Only OutOfMemoryError is caught.
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (maxRetryCount > 0) {
                System.gc();
                return createBitmapSafe(width, height, config, maxRetryCount - 1);
            }
        }

        return null;
    }

    /**
     * 安全获取 Drawable, 包含异常处理逻辑
     *
     * @param context       上下文
     * @param drawableResId drawable 资源 id
     * @return Drawable
     */
    @Nullable
    public static Drawable getDrawableSafe(Context context, @DrawableRes int drawableResId) {
        try {
            // Any exception, such as an unknown id, is logged with the id, the resource name and
            // the message, and then null is returned.
            return AppCompatResources.getDrawable(context, drawableResId);
        } catch (Exception e) {
            ErrorLogger.log(logTag, StringDecoder.decode(new byte[]{},  new byte[]{}) +
                    drawableResId + StringDecoder.decode(new byte[]{},  new byte[]{}) + context.getResources().getResourceName(drawableResId)
                    + e.getMessage());
        }

        return null;
    }

    /**
     * Crops are pixel margins taken from each edge of a full-size snapshot. For example, on a
     * 100x80 view with left 10 and right 20 the result is 70 pixels wide, copied from source x
     * 10..80.
     */
    public static Bitmap captureViewCropped(View view, int leftCrop, int topCrop, int rightCrop, int bottomCrop) {
        final Bitmap srcBitmap = captureView(view);
        if (srcBitmap == null) {
            return null;
        }
        Bitmap croppedBitmap = BitmapUtils.createBitmapSafe(view.getWidth() - rightCrop - leftCrop, view.getHeight() - bottomCrop - topCrop, Bitmap.Config.ARGB_8888, 1);
        if (croppedBitmap != null) {
            final Canvas canvas = new Canvas(croppedBitmap);
            final Rect srcRect = new Rect(leftCrop, topCrop, view.getWidth() - rightCrop, view.getHeight() - bottomCrop);
            final Rect destRect = new Rect(0, 0, view.getWidth() - rightCrop - leftCrop, view.getHeight() - bottomCrop - topCrop);
            // The background is white, matching the one viewToBitmap paints.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(srcBitmap, srcRect, destRect, null);
            // When the view is an ImageView with a BitmapDrawable, srcBitmap is that view's own
            // bitmap, and recycling it would break the view. Only a temporary snapshot is freed.
            if (!(view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable)) {
                srcBitmap.recycle();
            }
            return croppedBitmap;
        }
        return null;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // The backing bitmap is returned directly, not redrawn.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap = null;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Drawables with no intrinsic size, such as a ColorDrawable that reports -1, make this
        // method return null.
        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            try {
                bitmap = Bitmap.createBitmap(
                        intrinsicWidth,
                        intrinsicHeight,
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                : Bitmap.Config.RGB_565
                );
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return null;
            }
        }
        return bitmap;
    }

    public static Bitmap captureView(View view) {
        // This is a full-size snapshot. Like viewToBitmap, it may return an ImageView's own
        // bitmap.
        return viewToBitmap(view, 1.0f);
    }

    /**
     * Layer 0 fills the whole bounds with bottomLayerColor, and layer 1 is drawn over it in
     * topLayerColor.
     */
    public static LayerDrawable createLayeredDrawable(@ColorInt int bottomLayerColor, @ColorInt int topLayerColor, int topLayerHeight, boolean alignBottom) {
        ShapeDrawable topLayer = new ShapeDrawable();
        topLayer.getPaint().setStyle(Paint.Style.FILL);
        topLayer.getPaint().setColor(bottomLayerColor);
        ShapeDrawable bottomLayer = new ShapeDrawable();
        bottomLayer.getPaint().setStyle(Paint.Style.FILL);
        bottomLayer.getPaint().setColor(topLayerColor);
        Drawable[] layers = new Drawable[]{topLayer, bottomLayer};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // Only layer 1 is inset, by topLayerHeight, from the top when alignBottom is true and from
        // the bottom otherwise. With bounds 100 high, a value of 30 and alignBottom true,
        // topLayerColor covers y 30..100.
        layerDrawable.setLayerInset(1, 0, alignBottom ? topLayerHeight : 0, 0, alignBottom? 0 : topLayerHeight);
        return layerDrawable;
    }

}
