/*
 * Draws bitmaps and drawables into a target rectangle by stretching, fitting or tiling, builds
 * composite drawables, and crops, rounds and rotates bitmaps. drawDrawable picks one of the three
 * draw helpers from a mode constant, and drawBitmapTiled falls back to drawBitmapStretched for
 * large bitmaps. getPath first tries to copy the image through saveBitmap, then resolves a content
 * Uri through getPathKitKat, the authority predicates and getDataColumn. decodeSampledRotated
 * chains getExifRotation, decodeSampledFile and rotateBitmap. Every method is static and no state
 * is shared between calls.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds only static helpers and the mode constants, with no instance state.
 */
public class BitmapUtils2 {
    /**
     * Mode values accepted as drawDrawable's position argument; any other value makes drawDrawable
     * draw nothing for a BitmapDrawable.
     */
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;
    public static final int MODE_TILE = 0;

    // 将drawable绘制为position所指定的样式
    public static void drawDrawable(Canvas canvas, Drawable drawable, int position, int left, int top, int right, int bottom, Paint paint) {
        // 对 BitmapDrawable 以不同方式进行拉伸
        if (drawable instanceof BitmapDrawable) {
            // A null or recycled bitmap is skipped, because a Canvas throws when asked to draw a
            // recycled bitmap.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            // An unmatched position falls out of the switch with nothing drawn.
            switch (position) {
                case MODE_CENTER:
                    drawBitmapFit(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case MODE_STRETCH:
                    drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case MODE_TILE:
                    drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                    break;
            }
            // 对 NinePatch类别进行绘制
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch stretches by its own patch regions, so position is ignored here;
            // drawables of any other type draw nothing.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    // 绘制一张被拉伸的Bitmap，缩放到撑满目标区域
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // Each axis is scaled on its own, so the aspect ratio is not kept: a 100x50 bitmap in a
        // 200x200 area gets scaleX 2.0 and scaleY 4.0.
        float scaleX = (float) (right - left) / bitmap.getWidth();
        float scaleY = (float) (bottom - top) / bitmap.getHeight();
        // save and restore keep the translate and scale from leaking into the caller's canvas
        // state.
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    // 绘制一张居中的Bitmap
    public static void drawBitmapFit(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // Scale stays 1.0 unless the bitmap is larger than the area, so this method shrinks but
        // never enlarges.
        float scale = 1.0f;

        int drawable_width = bitmap.getWidth();
        int drawable_height = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;

        canvas.save();
        if (drawable_width > width || drawable_height > height) {
            // Cross-multiplying compares the two aspect ratios without division: for a 400x200
            // bitmap in a 300x300 area, 300*200=60000 is not greater than 300*400=120000, so the
            // else branch sets scale 0.75, height 150 and top += (300-150)/2 = 75.
            if ((width * drawable_height) > (height * drawable_width)) { // 超出高度的
                scale = (float) height / drawable_height;
                drawable_width = (int) (drawable_width * scale);
                drawable_height = height;
                // Height is the limiting side here, so only the horizontal offset is needed to
                // centre the scaled width.
                left += (width - drawable_width) / 2;
            } else { // 超出宽度的

                scale = (float) width / drawable_width;
                drawable_width = width;
                drawable_height = (int) (drawable_height * scale);
                top += (height - drawable_height) / 2;
            }
            canvas.translate(left, top);
            canvas.scale(scale, scale);
        } else {
            // A bitmap that already fits is drawn at its natural size, centred; integer division
            // drops an odd leftover pixel.
            left += (width - drawable_width) / 2;
            top += (height - drawable_height) / 2;
            canvas.translate(left, top);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    // 绘制一张多块平铺的Bitmap
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int width = right - left;
        int height = bottom - top;
        // Tiling only happens when the bitmap fits in both dimensions; otherwise the single image
        // is stretched to the area.
        if (bitmap.getWidth() <= width && bitmap.getHeight() <= height) {
            // The rect starts at the origin because the canvas is translated to left/top, so the
            // repeating tiles begin at the area's top-left corner.
            Rect dst = new Rect(0, 0, width, height);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // Bitmap fits the area, draw tiled
            Shader shader = paint.getShader();
            // The caller's shader is swapped out for the draw and put back afterwards, so the
            // passed paint is unchanged when this returns.
            paint.setShader(bitmapShader);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawRect(dst, paint);
            paint.setShader(shader);
            canvas.restore();
        } else {
            // 如果是大图，对其拉伸
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        }
    }

    /**
     * The result has the bottom drawable's intrinsic size, and the top drawable is drawn at the
     * top-left corner at its own intrinsic size, clipped to that area. createBitmap throws
     * IllegalArgumentException if either size is not positive, such as the -1 getIntrinsicWidth
     * gives for drawables without an intrinsic size.
     */
    public static Drawable mergeDrawables(Context context, Drawable bottomDrawable, Drawable topDrawable) {

        int height = bottomDrawable.getIntrinsicHeight();
        int width = bottomDrawable.getIntrinsicWidth();

        Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);

        int top_height = topDrawable.getIntrinsicHeight();
        int top_width = topDrawable.getIntrinsicWidth();

        bottomDrawable.setBounds(0, 0, width, height);
        bottomDrawable.draw(canvas);


        topDrawable.setBounds(0, 0, top_width, top_height);

        topDrawable.draw(canvas);
        // Setting the target density makes the returned drawable work out its intrinsic size
        // against the display's density.
        BitmapDrawable d = new BitmapDrawable(mutableBitmap);
        d.setTargetDensity(context.getResources().getDisplayMetrics());
        return d;
    }

    /**
     * Like mergeDrawables, but the top drawable is pinned to the top-right corner, inset by
     * DensityUtils3.dp2px(5.0F) from the right and top edges.
     */
    public static Drawable overlayDrawable(Context context, Drawable bottomDrawable, Drawable topDrawable) {

        int height = bottomDrawable.getIntrinsicHeight();
        int width = bottomDrawable.getIntrinsicWidth();

        Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);

        int top_height = topDrawable.getIntrinsicHeight();
        int top_width = topDrawable.getIntrinsicWidth();

        bottomDrawable.setBounds(0, 0, width, height);
        bottomDrawable.draw(canvas);


        canvas.save();
        // With a 100-pixel-wide bottom, a 20-pixel-wide top and an inset of 10, the top drawable's
        // origin lands at (70, 10).
        canvas.translate(width - top_width - DensityUtils3.dp2px(5.0F), DensityUtils3.dp2px(5.0F));
        topDrawable.setBounds(0, 0, top_width, top_height);

        topDrawable.draw(canvas);
        canvas.restore();

        BitmapDrawable d = new BitmapDrawable(mutableBitmap);
        d.setTargetDensity(context.getResources().getDisplayMetrics());
        return d;
    }

    /**
     * Decoding the Uri as an image and saving a copy is tried first; if that works, the copy's
     * path is returned instead of the source's real location. The file name ends with the current
     * time in milliseconds.
     */
    public static String getPath(final Context context, final Uri uri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            String m = saveBitmap(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis(), bitmap);
            // A null result or any exception while decoding or saving falls through to resolving
            // the Uri itself.
            if (m != null) return m;
        } catch (Exception ignored) {
        }

        // From KitKat on, resolution is handed over entirely to getPathKitKat; the code below runs
        // only on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getPathKitKat(context, uri);
        }
        if (uri != null) {
            String string = uri.toString();
            String substring = string.substring(10, string.length());
            if (substring.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return null;
            }
        }
        final String[] projection = {};

        // On older releases the first row of the query supplies the path column.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(projection[0]);
            String value = cursor.getString(column_index);
            cursor.close();
            return value;
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathKitKat(final Context context, final Uri uri) {
        // DocumentProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // Document stored on external storage
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split into a type prefix and a remainder; only a matching
                // type is turned into a path under the external storage root, and any other type
                // falls through to null.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }

            }
            // Document id is a numeric row id
            else if (isRowIdDocument(uri)) {

                // The id is parsed with Long.valueOf, so a non-numeric id throws
                // NumberFormatException to the caller.
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            }
            // Media document (image, video or audio)
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The type prefix selects the images, video or audio collection, and the remainder
                // after the separator becomes the selection argument for that collection's query.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                final String[] selectionArgs = new String[]{split[1]};

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For these authorities the last path segment already holds the file path, so no query
            // is made.
            if (isPathInLastSegment(uri))
                return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For the other matched scheme the Uri's own path is the file path.
            return uri.getPath();
        }

        return null;
    }

    //imagePath为文件所在路径，reqWidth/reqHeight是要转换成Bitmap的大小
    public static Bitmap decodeSampledFile(String imagePath,
                                           int reqWidth, int reqHeight) {
            // Decoding runs in two passes: a bounds-only pass reads the dimensions without
            // allocating pixels, then a second pass decodes with a power-of-two sample size.
            File file = new File(imagePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            //只解析图片边沿，获取宽高
            options.inJustDecodeBounds = true;
            try {
                InputStream is = new FileInputStream(file);
                BitmapFactory.decodeStream(is, null, options);
                //计算图片缩放比例
                int widthScale = options.outWidth / reqWidth / 2;
                int heightScale = options.outHeight / reqHeight / 2;
                int scale = 1;
                //宽高都至少是要求的两倍时，采样率翻倍
                while (widthScale >= 1 && heightScale >= 1) {
                    scale *= 2;
                    widthScale = widthScale / 2;
                    heightScale = heightScale / 2;
                }
                //从硬盘里面加载图片
                BitmapFactory.Options newOptions = new BitmapFactory.Options();
                //把图片进行一定比例的缩放，设置采样率
                newOptions.inSampleSize = scale;
                // A fresh stream is opened because the bounds pass has already consumed the first
                // one.
                InputStream instream = new FileInputStream(file);
                return BitmapFactory.decodeStream(instream, null, newOptions);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            return null;
    }

    /**
     * The rotation is read from EXIF data because decodeSampledFile ignores it. Any exception,
     * including a null bitmap reaching rotateBitmap, makes this return null.
     */
    public static Bitmap decodeSampledRotated(String imagePath, int reqWidth, int reqHeight) {
        try {
            int deg = getExifRotation(imagePath);
            Bitmap b = decodeSampledFile(imagePath, reqWidth, reqHeight);
            if (deg == 0) {
                return b;
            }
            return rotateBitmap(deg, b);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 获取当前图片的角度
    public static int getExifRotation(String imagePath) {
        // EXIF orientations are mapped to 0, 90, 180 or 270 degrees; flipped or undefined
        // orientations and read failures all give 0.
        int degree = 0;
        try {
            int orientation = new ExifInterface(imagePath).getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Logs the resolved angle on every call, whatever the outcome.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);
        return degree;
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bm) {
        Matrix m = new Matrix();
        m.postRotate(degree);
        // The rotated copy is a new bitmap, with width and height swapped for 90 and 270 degrees
        // and smoothed by filtering; the source bitmap is left for the caller to manage.
        Bitmap b = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
        return b;
    }


    /**
     * Center-crops: the scale is the larger of the two axis ratios, so the scaled image covers the
     * desired area and only the overflow is cut off.
     */
    public static Bitmap cropCenter(Bitmap bitmap, int desired_width, int desired_height) {
        if (bitmap == null) return bitmap;

        int src_width = bitmap.getWidth();
        int src_height = bitmap.getHeight();

        // The same instance is returned when the size already matches, so callers cannot assume
        // they get a new bitmap.
        if (src_width == desired_width && src_height == desired_height)
            return bitmap;

        // Create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // Worked example: 400x200 to 100x100 starts with scale 0.5; 100 is not greater than
        // 0.5*400=200, so 0.5 stays, giving 200x100 with w=100 and h=0, hence x=50, y=0.
        float scale = (float) desired_height / src_height;
        if (desired_width > scale * src_width) {
            scale = (float) desired_width / src_width;
        }
        // Resize the bitmap
        matrix.postScale(scale, scale);

        // Create and return the cropped bitmap
        float w = scale * src_width - desired_width;
        float h = scale * src_height - desired_height;
        if (w > 0 || h > 0) {
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, src_width, src_height, matrix, true);

            // The cast applies to w before the division, so the offset is truncated integer
            // division.
            int x = w > 0 ? (int) w / 2 : 0;
            int y = h > 0 ? (int) h / 2 : 0;
            return Bitmap.createBitmap(scaledBitmap, x, y, desired_width, desired_height);
        } else {
            // When neither axis overflows, the scaled bitmap already has the desired size and is
            // returned without cropping.
            return Bitmap.createBitmap(bitmap, 0, 0, src_width, src_height, matrix, true);
        }
    }

    /**
     * Unlike cropCenter, the centred crop region is worked out in source pixel coordinates and
     * scaled while drawing. For 400x200 into 100x100, scale 0.5 gives x=(400-200)/2=100 and y=0,
     * so the 200x200 region (100,0,300,200) fills the output.
     */
    public static Bitmap cropToRoundedBitmap(Bitmap bitmap, float pixels, int desired_width, int desired_height) {
        if (bitmap == null) return bitmap;
        int src_width = bitmap.getWidth();
        int src_height = bitmap.getHeight();

        Rect rect = new Rect(0, 0, src_width, src_height);
        // A source that already has the desired size is drawn whole.
        if (src_width == desired_width && src_height == desired_height) {

        } else {
            float scale = (float) desired_height / src_height;
            if (desired_width > scale * src_width)
                scale = (float) desired_width / src_width;
            // Compute the centered crop region
            if (scale * src_width - desired_width > 0 || scale * src_height - desired_height > 0) {
                int x = 0;
                if (src_width - (float) desired_width / scale > 0)
                    x = (int) (src_width - (float) desired_width / scale) / 2;
                int y = 0;
                if (src_height - (float) desired_height / scale > 0)
                    y = (int) (src_height - (float) desired_height / scale) / 2;
                rect.set(x, y, src_width - x, src_height - y);
            }
        }

        Bitmap output = Bitmap.createBitmap(desired_width, desired_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        final Rect srcRect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(srcRect);
        paint.setAntiAlias(true);
        // The output is cleared to transparent and an opaque rounded rectangle is drawn as a mask;
        // with SRC_IN the bitmap keeps only pixels inside that mask, so the corners stay
        // transparent. The mask colour matters only for its alpha.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, srcRect, paint);

        return output;
    }

    //把图片变成圆角
    public static Bitmap toRoundedBitmap(Bitmap bitmap, float pixels) {
        // Applies the same rounded-corner mask as cropToRoundedBitmap at the bitmap's own size,
        // without scaling or cropping.
        if (bitmap == null) return null;
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * This predicate and the two after it compare the Uri authority with a fixed string;
     * getPathKitKat tests them in that order.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isRowIdDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Returns the named column from the first row, or null when the query gives no cursor or no
     * rows. getColumnIndexOrThrow throws IllegalArgumentException if the column is absent, and the
     * finally block closes the cursor in that case too.
     */
    public static String getDataColumn(final Context context, final Uri uri, final String selection, final String[] selectionArgs) {

        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Decides whether getPathKitKat can take the path from the Uri's last segment instead of
     * querying.
     */
    public static boolean isPathInLastSegment(final Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * 保存方法
     */
    public static String saveBitmap(Context context, String bitName, Bitmap mBitmap) {
        // Writes the bitmap as a quality-100 JPEG into the app's external pictures directory under
        // bitName, which gets no extension added. An existing file of that name is overwritten,
        // and the absolute path is returned, or null on any failure.
        String result = null;
        File f;
        FileOutputStream fOut = null;
        try {
            f = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (f != null) {
                // mkdir creates only the last directory level, so a missing parent leaves result
                // null.
                if (f.exists() || f.mkdir()) {
                    f = new File(f, bitName);
                    fOut = new FileOutputStream(f);
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    result = f.getAbsolutePath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed in finally even when compression fails, and close errors
                // are ignored.
                if (fOut != null)
                    fOut.close();
            } catch (IOException e) {
                //ignore
            }
        }
        return result;
    }

    //设置边际矩阵
    public static void setScaleMatrix(Matrix matrix, int sw, int sh,
                                      int left, int top, int right, int bottom) {

        //倍数,稍微作一点放大 1.01
        double scale = 1.01;

        //设置矩阵,进行适量缩放
        matrix.setTranslate(left, top);
        // setTranslate followed by preScale scales a point first and then translates it, so the
        // source origin lands at (left, top). For sw=100 and a 200-wide rect, the x scale is
        // 200*1.01/100 = 2.02, slightly overfilling the area.
        matrix.preScale((float) ((right - left) * scale / sw),
                (float) ((bottom - top) * scale / sh));
    }

}
