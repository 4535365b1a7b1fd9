/*
 * Static bitmap and drawable helpers for an Android app. They cover decoding image files with
 * power-of-two sampling and EXIF-based rotation; scaling, cropping and rounding corners;
 * compositing drawables and encoding to PNG bytes; drawing a bitmap into a rectangle by tile,
 * stretch, fit or center-crop rules; and turning a content, file or document Uri into a path.
 * loadBitmapWithRotation chains readExifRotation, decodeSampledBitmap and rotateBitmap, and
 * drawWithMode dispatches to the tiled, stretched and fit drawers. getPathCompat hands off to
 * getPathFromUri, which relies on the four authority predicates and getDataColumn, and every key,
 * authority, scheme and log text comes from StringDecoder.decode. Each method notes the time on
 * entry and, on each normal exit, prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * All members are static and no field changes after class initialization, so no call depends on
 * another having run first.
 */
public class ImageUtils2 {
    /**
     * Values read by the switch in drawWithMode: MODE_TILE selects drawBitmapTiled, MODE_STRETCH
     * selects drawBitmapStretched and MODE_FIT selects drawBitmapFit; any other int draws nothing
     * for a BitmapDrawable.
     */
    public static final int MODE_STRETCH = 1;
    public static final int MODE_TILE = 0;
    public static final int MODE_FIT = 2;
    /**
     * Tag for the Log.i calls in scaleBitmap.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 绘制拉伸位图
     *
     * @param canvas 绘图画布
     * @param bitmap 要绘制的位图
     * @param left   左边界
     * @param top    上边界
     * @param right  右边界
     * @param bottom 下边界
     * @param paint  绘制参数
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap,
                                           int left, int top, int right, int bottom,
                                           Paint paint) {
        // Maps the whole bitmap onto the rectangle with independent x and y factors, so the aspect
        // ratio is not kept; for example a 100x50 bitmap in a 200x200 box gives scaleX 2 and
        // scaleY 4.
        long startTime = System.currentTimeMillis();
// 计算目标尺寸和缩放比例
        float scaleX = (float) (right - left) / bitmap.getWidth();
        float scaleY = (float) (bottom - top) / bitmap.getHeight();
// 平移并缩放画布
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 从EXIF数据读取旋转角度
     *
     * @param filePath 图片文件路径
     * @return 旋转角度（0, 90, 180, 270）
     */
    public static int readExifRotation(String filePath) {
        // Any orientation other than the three rotations, including the mirrored ones, gives 0. An
        // IOException while reading the file also gives 0.
        long startTime = System.currentTimeMillis();
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // Reads the attribute named by the decoded key, falling back to ORIENTATION_NORMAL
            // when the tag is absent.
            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The resolved angle is logged through AppLogger.error on every normal return, including
        // the 0 fallback.
        AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotation);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return rotation;
    }

    /**
     * 解码采样后的位图，优化内存使用
     *
     * @param path         图片文件路径
     * @param maxExportWidth  目标最大宽度
     * @param maxExportHeight 目标最大高度
     * @return 采样后的位图
     */
    public static Bitmap decodeSampledBitmap(String path, int maxExportWidth, int maxExportHeight) {
        // Decodes twice: first only the header for the stored width and height, then the pixels
        // with the chosen inSampleSize. A missing file prints the stack trace and returns null.
        long startTime = System.currentTimeMillis();
        try {
            File imgFile = new File(path);

// 首先解码边界
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set no pixels are allocated; only outWidth and outHeight are
            // filled in.
            BitmapFactory.decodeStream(new FileInputStream(imgFile), null, options);

// 计算采样率
            int inSampleSize = 1;
            // Doubles the sample size while one more halving still leaves both dimensions at or
            // above their maxima, so the result does not drop below the targets. Example:
            // 4000x3000 with maxima 1000x700 passes at 1 (2000, 1500) and at 2 (1000, 750), then
            // stops at 4 because 500 < 1000. The bitmap decoded with inSampleSize 4 is about
            // 1000x750.
            while (options.outWidth / inSampleSize / 2 >= maxExportWidth && options.outHeight / inSampleSize / 2 >= maxExportHeight) {
                inSampleSize *= 2;
            }

// 使用最终的inSampleSize创建一个新的BitmapFactory.Options
            BitmapFactory.Options finalOptions = new BitmapFactory.Options();
            // A new Options object leaves inJustDecodeBounds false, so this pass returns real
            // pixels. A second FileInputStream is opened because the first one cannot be rewound.
            finalOptions.inSampleSize = inSampleSize;

            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(imgFile), null, finalOptions);


            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012520L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * 创建一个圆角位图
     *
     * @param bitmap 原始位图
     * @param radius 圆角半径
     * @return 圆角位图
     */
    public static Bitmap createRoundedBitmap(Bitmap bitmap, float radius) {
        // A null input returns null; otherwise the source is left untouched and a new ARGB_8888
        // bitmap of the same size is returned.
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012520L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

// 创建一个同样大小的位图用于绘制结果
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

// 抗锯齿画笔
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // The output starts fully transparent, so pixels outside the rounded rectangle keep alpha
        // 0.
        canvas.drawARGB(0, 0, 0, 0);
        // Only the alpha of this color matters: the rounded rectangle acts as a mask, and its gray
        // is replaced by the bitmap in the next step.
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // SRC_IN keeps source pixels only where the destination already has alpha, so the bitmap
        // shows inside the rounded rectangle and the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * 设置平移，并按边界与位图尺寸之比（放大1.01倍）缩放
     *
     * @param matrix 变换矩阵
     * @param width  位图宽度
     * @param height 位图高度
     * @param left   左边界
     * @param top    上边界
     * @param right  右边界
     * @param bottom 下边界
     */
    public static void setTranslateAndScale(Matrix matrix, int width, int height, int left, int top, int right, int bottom) {
        // setTranslate followed by preScale scales points first and then moves them to (left,
        // top). The extra 1.01 makes the mapped bitmap 1% larger than the box: width 100 into left
        // 0, right 200 gives a factor of 2.02 and spans 202 pixels.
        long startTime = System.currentTimeMillis();
        matrix.setTranslate(left, top);
        matrix.preScale(
                (float) ((right - left) * 1.01 / width),
                (float) ((bottom - top) * 1.01 / height)
        );
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 覆盖两个可绘制对象
     *
     * @param context     应用上下文
     * @param background  背景drawable
     * @param foreground  前景drawable
     * @return 覆盖后的drawable
     */
    public static Drawable overlayDrawables(Context context, Drawable background, Drawable foreground) {
        // The result takes the background's intrinsic size. Bitmap.createBitmap throws
        // IllegalArgumentException if either intrinsic dimension is not positive, as with
        // drawables that report -1.
        long startTime = System.currentTimeMillis();
        int background_height = background.getIntrinsicHeight();
        int background_width = background.getIntrinsicWidth();
        Bitmap newBitmap = Bitmap.createBitmap(background_width, background_height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);

        int foreground_height = foreground.getIntrinsicHeight();
        int foreground_width = foreground.getIntrinsicWidth();

        // setBounds acts on the caller's drawables, and their bounds stay as set here after the
        // call returns.
        background.setBounds(0, 0, background_width, background_height);
        background.draw(canvas);
        // The foreground keeps its intrinsic size and is anchored at the top-left corner; any part
        // beyond the background's size is clipped by the bitmap.
        foreground.setBounds(0, 0, foreground_width, foreground_height);
        foreground.draw(canvas);

        BitmapDrawable resultBitmap = new BitmapDrawable(newBitmap);
        // Setting the target density from the display metrics makes the returned drawable report
        // its size for the current screen density instead of the default density.
        resultBitmap.setTargetDensity(context.getResources().getDisplayMetrics());

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultBitmap;
    }

    /**
     * On API 19 and above this delegates entirely to getPathFromUri. Below that it tests the Uri
     * string against a decoded prefix and otherwise reads the first row of a content resolver
     * query.
     */
    public static String getPathCompat(Context context, final Uri uri) {
        long startTime = System.currentTimeMillis();
        final boolean atLeastKitKat = Build.VERSION.SDK_INT >= 19;
        if (atLeastKitKat) {
            String path = getPathFromUri(context, uri);

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012520L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return path;
        }

        String res = null;
        if (uri != null) {
            // The first 10 characters of the Uri string are dropped before the prefix test, and a
            // match returns null without any query.
            String filePath = uri.toString();
            filePath = filePath.substring(10, filePath.length());
            if (filePath.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012520L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }
        }

        String[] proj = {};
        // When the prefix does not match, the content resolver is queried and the first row is
        // read. A null cursor leaves the result null, and the cursor is closed after reading.
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            res = cursor.getString(cursor.getColumnIndex(proj[0]));
            cursor.close();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    /**
     * Get a file path from a Uri, for document Uris as well as for content
     * and file Uris.
     *
     * @param context The context.
     * @param uri The Uri to query.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(final Context context, final Uri uri) {
        // A path comes back from three kinds of input. The first is a document Uri from one of
        // three providers. The second is a Uri with the first decoded scheme, answered from its
        // last segment or the data column. The third is a Uri with the second decoded scheme,
        // answered by getPath. A document Uri matching no provider, or an external-storage id
        // whose type does not match, skips the scheme checks and returns null.
        long startTime = System.currentTimeMillis();
        final boolean atLeastKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // DocumentProvider
        if (atLeastKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on the decoded separator into a type at index 0 and a
                // relative part at index 1, so the id is expected to contain the separator.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // The path is the external storage directory joined to the relative part by
                    // another decoded string.
                    String filePath = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716202012520L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return filePath;
                }
            }
            else if (isNumericIdDocument(uri)) {
                // Long.valueOf throws NumberFormatException if the id is not numeric. The number
                // is appended to the decoded base Uri, and that row's data column is returned.
                final String id = DocumentsContract.getDocumentId(uri);
                String result = getDataColumn(context,
                        ContentUris.withAppendedId(
                                Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),
                                Long.valueOf(id)), null, null);

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012520L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // contentUri stays null when the type matches none of the three decoded names, and
                // getDataColumn is still called with it.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The part after the separator is passed as the only selection argument, together
                // with the decoded selection string.
                final String[] selectionArgs1 = new String[]{
                        split[1]
                };
                final String selectionArgs = StringDecoder.decode(new byte[]{}, new byte[]{});

                String result = getDataColumn(context, contentUri, selectionArgs, selectionArgs1);

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012520L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        } else {
            // Calling equalsIgnoreCase on the decoded constant makes a null scheme fall through to
            // the next test without throwing.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
                // When isLastSegmentPathUri matches the authority, the last path segment is taken
                // as the path itself; other Uris with this scheme go to getDataColumn.
                if (isLastSegmentPathUri(uri)) {
                    String lastPathSegment = uri.getLastPathSegment();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716202012520L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return lastPathSegment;
                }

                String result = getDataColumn(context, uri, null, null);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012520L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
                // For the second decoded scheme the Uri already carries the path, so getPath() is
                // returned unchanged.
                String result = uri.getPath();

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012520L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        }

        // Reached for document Uris that no branch returns from and for schemes matching neither
        // decoded name.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Get the value of the data column for this Uri.
     *
     * @param context The context.
     * @param uri The Uri to query.
     * @param selection (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the data column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
            String[] selectionArgs) {
        // Returns the value from the first row of the query, or null when the cursor is null or
        // empty. getColumnIndexOrThrow throws IllegalArgumentException if the decoded column name
        // is absent from the result.
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String result = cursor.getString(column_index);

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012520L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        } finally {
            // Runs on the early return and on any exception, so the cursor is closed on every path
            // out of the try.
            if (cursor != null)
                cursor.close();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri belongs to the external storage document provider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        // Each of the four authority predicates compares the Uri's authority with its own decoded
        // constant. Calling equals on the constant turns a null authority into false instead of an
        // exception.
        long startTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri belongs to the provider whose document id is a numeric row id.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        // A true result sends getPathFromUri to the branch that parses the document id as a row
        // number.
        long startTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri belongs to the media document provider.
     */
    public static boolean isMediaDocument(Uri uri) {
        // A true result sends getPathFromUri to the branch that maps the id's type to the image,
        // video or audio content Uri.
        long startTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri's last path segment is already the path.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        // Checked only for Uris with the first decoded scheme, before falling back to
        // getDataColumn.
        long startTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 裁剪居中并圆角，保持原图比例
     *
     * @param bitmap 原始位图
     * @param radius 圆角半径
     * @param width  目标宽度
     * @param height 目标高度
     * @return 处理后的位图
     */
    public static Bitmap cropCenterRounded(Bitmap bitmap, float radius, int width, int height) {
        // A null bitmap is returned as is. Otherwise the output is width x height: the source is
        // scaled to cover that box, and the overflow is trimmed evenly from both sides before the
        // rounded mask is applied.
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012520L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return bitmap;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        Rect srcRect = new Rect(0, 0, bitmapWidth, bitmapHeight);

// 计算保持比例的裁剪区域
        if (bitmapWidth != width || bitmapHeight != height) {
// 首先计算缩放比例
            float scale = (float) height / bitmapHeight;
            // The scale ends up as the larger of height/bitmapHeight and width/bitmapWidth, so the
            // scaled image covers the target in both directions.
            if (bitmapWidth * scale < width) {
// 如果高度缩放后宽度不足，则按宽度计算
                scale = (float) width / bitmapWidth;
            }

// 验证缩放后的尺寸
            float scaledWidth = bitmapWidth * scale;
            float scaledHeight = bitmapHeight * scale;

            // With a cover scale one scaled side equals its target, so this test is normally true
            // only when the aspect ratios differ; equal ratios leave srcRect as the whole bitmap.
            if (scaledWidth > width || scaledHeight > height) {
// 如果缩放后超出目标尺寸，则反向计算裁剪区域
// 计算需要裁剪的边距
                float widthDiff = bitmapWidth - (width / scale);
                // Example: 400x200 into 100x100 gives scale 0.5, widthDiff 400 - 200 = 200 and
                // heightDiff 200 - 200 = 0. leftOffset is then 100 and srcRect is (100, 0, 300,
                // 200), a 200x200 square drawn into the 100x100 output.
                float heightDiff = bitmapHeight - (height / scale);

                // The float is truncated to int before halving, and a non-positive difference
                // gives offset 0. Trimming the same offset from both sides keeps the window
                // centered.
                int leftOffset = (widthDiff > 0) ? (int) widthDiff / 2 : 0;
                int topOffset = (heightDiff > 0) ? (int) heightDiff / 2 : 0;

// 设置最终的裁剪区域
                srcRect.set(
                        leftOffset,
                        topOffset,
                        bitmapWidth - leftOffset,
                        bitmapHeight - topOffset
                );
            }
        }

// 创建结果位图，始终按照指定的width和height输出
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

// 设置抗锯齿画笔
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF rectF = new RectF(rect);

// 绘制圆角背景
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);

// 使用SRC_IN模式绘制位图，只在有原始位图的区域显示内容
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // srcRect is stretched onto the full output rectangle, and SRC_IN keeps the rounded
        // corners transparent.
        canvas.drawBitmap(bitmap, srcRect, rect, paint);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return output;
    }

    /**
     * 按系数缩放位图
     *
     * @param bitmap 原始位图
     * @param factor 缩放系数
     * @return 处理后的位图
     */
    public static Bitmap scaleByFactor(Bitmap bitmap, float factor) {
        // bitmap must be non-null, because its width is read before the null check in scaleBitmap.
        // Sizes are truncated: 101x50 with factor 0.5 becomes 50x25, and factor 1 returns the same
        // instance because scaleBitmap skips equal sizes.
        long startTime = System.currentTimeMillis();
        Bitmap bitmap1 = scaleBitmap(bitmap, (int) (bitmap.getWidth() * factor), (int) (bitmap.getHeight() * factor));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bitmap1;
    }

    /**
     * 在画布上根据指定的模式绘制图片
     *
     * @param canvas   画布
     * @param drawable 要绘制的Drawable
     * @param mode     绘制模式
     * @param left     左边界
     * @param top      上边界
     * @param right    右边界
     * @param bottom   下边界
     * @param paint    画笔
     */
    public static void drawWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        // Only BitmapDrawable and NinePatchDrawable are handled; other drawable types, a null or
        // recycled bitmap, or an unknown mode draw nothing. No mode value leads to
        // drawBitmapCenterCrop.
        long startTime = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_FIT:
                        drawBitmapFit(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // NinePatch直接在drawable上设置边界
            drawable.setBounds(left, top, right, bottom);
            // The nine-patch stretches by its own patch regions and ignores mode, and its bounds
            // stay changed after the call.
            drawable.draw(canvas);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        // PNG is lossless, so the quality value 100 does not affect the output. Any exception
        // during compression is printed and leaves the result null.
        long startTime = System.currentTimeMillis();
        byte[] byteArray = null;
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byteArray = stream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect; the bytes were already copied by
            // toByteArray.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return byteArray;
    }

    /**
     * 缩放位图，尺寸相同时直接返回原图
     *
     * @param bitmap    原始位图
     * @param maxExportWidth 目标最大宽度
     * @param maxExportHeight 目标最大高度
     * @return 缩放后的位图
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxExportWidth, int maxExportHeight) {
        // Width and height are applied exactly, so the aspect ratio changes when they differ from
        // the source's. A null input, an OutOfMemoryError or any Exception logs an info line and
        // gives null.
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012520L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // 检查是否真的需要缩放
        if (maxExportWidth == bitmap.getWidth() && maxExportHeight == bitmap.getHeight()) {
            // Equal sizes return the input instance itself, so a caller must not recycle the
            // result while still using the input.
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012520L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return bitmap;
        }

        Bitmap scaledBitmap = null;
        // With filter true, createScaledBitmap uses bilinear filtering. Catching OutOfMemoryError
        // lets an oversized request end in null instead of an uncaught error.
        try {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, maxExportWidth, maxExportHeight, true);
        } catch (OutOfMemoryError e) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return scaledBitmap;
    }

    /**
     * 旋转位图
     *
     * @param degrees 旋转角度
     * @param bitmap      原始位图
     * @return 旋转后的位图
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        // postRotate turns around the origin, and createBitmap with the matrix shifts the rotated
        // bounding box back to (0, 0). So 90 or 270 degrees swaps the sides: 400x300 becomes
        // 300x400. A null bitmap throws NullPointerException.
        long startTime = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap resBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resBitmap;
    }



    /**
     * 加载图片并处理旋转
     *
     * @param imagePath      图片路径
     * @param maxExportWidth    最大宽度
     * @param maxExportHeight   最大高度
     * @return 处理后的图片
     */
    public static Bitmap loadBitmapWithRotation(String imagePath, int maxExportWidth, int maxExportHeight) {
        // BitmapFactory does not apply EXIF orientation, so the angle is read from the file and
        // applied after decoding. Rotation runs on the already reduced bitmap, and the sample size
        // is chosen from the stored, unrotated dimensions.
        long startTime = System.currentTimeMillis();
        Bitmap bitmap = null;
        try {
            // 获取旋转角度
            int rotate = readExifRotation(imagePath);

            // 采样解码
            bitmap = decodeSampledBitmap(imagePath, maxExportWidth, maxExportHeight);

            // 处理旋转
            if (rotate != 0) {
                // If decoding returned null and the angle is not zero, rotateBitmap throws and the
                // catch returns null; with angle 0 the null passes through, so an unreadable file
                // yields null either way.
                bitmap = rotateBitmap(rotate, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012520L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bitmap;
    }

    /**
     * 覆盖drawable - 徽章叠加
     *
     * @param context    上下文
     * @param background 背景drawable
     * @param badge      徽章drawable
     * @return 合并后的drawable
     */
    public static Drawable overlayBadge(Context context, Drawable background, Drawable badge) {
        // The output has the background's intrinsic size. The badge keeps its intrinsic size and
        // sits in the top-right corner, inset on both axes by the pixel value DensityUtils.dpToPx
        // returns for 5.
        long startTime = System.currentTimeMillis();
// 获取尺寸
        int background_height = background.getIntrinsicHeight();
        int background_width = background.getIntrinsicWidth();

        // 创建画布
        Bitmap newBitmap = Bitmap.createBitmap(background_width, background_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);

// 获取徽章尺寸
        int badge_height = badge.getIntrinsicHeight();
        int badge_width = badge.getIntrinsicWidth();

// 绘制背景 - 覆盖整个画布
        background.setBounds(0, 0, background_width, background_height);
        background.draw(canvas);

// 绘制徽章 - 右上角位置
        float x = background_width - badge_width - DensityUtils.dpToPx(5.0F); // 右边距
        // Example: a 100-pixel-wide background, a 30-pixel badge and an inset of 10 pixels give x
        // = 60 and y = 10. A badge wider than the background gets a negative x and is cut off at
        // the left.
        float y = DensityUtils.dpToPx(5.0F); // 顶部边距
        // Wrapping the translation in save and restore lets the badge's bounds start at (0, 0)
        // without shifting anything drawn on the canvas later.
        canvas.save();
        canvas.translate(x, y);

// 设置徽章边界并绘制
        badge.setBounds(0, 0, badge_width, badge_height);
        badge.draw(canvas);
        canvas.restore();

// 创建结果Drawable
        BitmapDrawable resultBitmap = new BitmapDrawable(newBitmap);
        resultBitmap.setTargetDensity(context.getResources().getDisplayMetrics());

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultBitmap;
    }

    /**
     * 缩放居中裁剪 - 保持宽高比适应目标尺寸
     *
     * @param bitmap    原始位图
     * @param targetWidth  目标宽度
     * @param targetHeight 目标高度
     * @return 处理后的位图
     */
    public static Bitmap scaleAndCropCenter(Bitmap bitmap, int targetWidth, int targetHeight) {
        // Null is returned as is, and a bitmap already at the target size is returned as the same
        // instance; otherwise new bitmaps are created and the input is not changed.
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012520L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return bitmap;
        }

        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();

        // 如果尺寸已经匹配，直接返回
        if (sourceWidth == targetWidth && sourceHeight == targetHeight) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012520L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return bitmap;
        }

        // 使用Matrix进行缩放和裁剪
        Matrix matrix = new Matrix();

        // 确定缩放比例，保证图片足够大能够填充目标区域
        float scaleRatio = targetHeight / (float) sourceHeight;
        // Picks the larger of the two ratios so the scaled image covers the target. For 400x200
        // into 100x100 the height ratio 0.5 gives width 200, which is at least 100, so 0.5 is
        // kept.
        if (sourceWidth * scaleRatio < targetWidth) {
            scaleRatio = targetWidth / (float) sourceWidth;
        }

        matrix.postScale(scaleRatio, scaleRatio);

        // 计算裁剪偏移量
        float offsetX = 0, offsetY = 0;
        // Continuing the example, the scaled size is 200x100 and the width exceeds the target by
        // 100. The image is scaled to 200x100 and then cut to 100x100 starting at (50, 0).
        float scaledWidth = sourceWidth * scaleRatio;
        float scaledHeight = sourceHeight * scaleRatio;

        // 居中裁剪
        if (scaledWidth - targetWidth > 0 || scaledHeight - targetHeight > 0) {
            // 执行缩放和裁剪
            bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    sourceWidth, sourceHeight, matrix, true);

            // 计算居中裁剪的起始点
            offsetX = (scaledWidth > targetWidth) ? (scaledWidth - targetWidth) / 2 : 0;
            offsetY = (scaledHeight > targetHeight) ? (scaledHeight - targetHeight) / 2 : 0;

            // 裁剪到目标尺寸
            bitmap = Bitmap.createBitmap(bitmap,
                    (int) offsetX, (int) offsetY,
                    targetWidth, targetHeight);
        } else {
            // 仅需要缩放且保证宽高比
            bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    sourceWidth, sourceHeight, matrix, true);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bitmap;
    }

    /**
     * 适应 - 绘制保持比例的位图
     *
     * @param canvas 绘图画布
     * @param bitmap 要绘制的位图
     * @param left   左边界
     * @param top    上边界
     * @param right  右边界
     * @param bottom 下边界
     * @param paint  绘制参数
     */
    public static void drawBitmapFit(Canvas canvas, Bitmap bitmap,
                                     int left, int top, int right, int bottom,
                                     Paint paint) {
        // Never enlarges: a bitmap that fits is only centered, while one that exceeds the bounds
        // on either side is shrunk uniformly until it fits and then centered.
        long startTime = System.currentTimeMillis();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int boundsWidth = right - left;
        int boundsHeight = bottom - top;

        canvas.save();

        // 如果图片比边界小，居中即可
        if (bitmapWidth <= boundsWidth && bitmapHeight <= boundsHeight) {
            // Integer division centers the bitmap and gives any odd pixel to the right and bottom.
            // A 50x30 bitmap in a 100x100 box is placed at (left + 25, top + 35).
            canvas.translate(
                    left + (boundsWidth - bitmapWidth) / 2,
                    top + (boundsHeight - bitmapHeight) / 2
            );
        } else {
            // 哪个方向超出更多就缩小哪个方向
            if (boundsWidth * bitmapHeight > boundsHeight * bitmapWidth) {
                // 高度触及边界，宽度缩小
                float scale = (float) boundsHeight / bitmapHeight;
                // The cross-multiplied test compares aspect ratios without division, and a box
                // relatively wider than the bitmap is limited by its height. The offsets are
                // computed from the scaled, truncated size so the shrunk image is centered.
                canvas.translate(
                        left + (boundsWidth - (int) (bitmapWidth * scale)) / 2,
                        top + (boundsHeight - (int) (bitmapHeight * scale)) / 2
                );
                // Scaling after translating keeps the offsets in unscaled canvas pixels while the
                // bitmap is drawn at (0, 0) in the scaled space.
                canvas.scale(scale, scale);
            } else {
                // 宽度触及边界，高度缩小
                float scale = (float) boundsWidth / bitmapWidth;
                // Example: a 200x100 bitmap in a 100x100 box compares 10000 with 20000, so this
                // branch scales by 0.5, draws 100x50 and translates by (left, top + 25).
                canvas.translate(
                        left + (boundsWidth - (int) (bitmapWidth * scale)) / 2,
                        top + (boundsHeight - (int) (bitmapHeight * scale)) / 2
                );
                canvas.scale(scale, scale);
            }
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 平铺 - 绘制平铺的位图，位图大于边界时改为拉伸
     *
     * @param canvas 绘图画布
     * @param bitmap 要绘制的位图
     * @param left   左边界
     * @param top    上边界
     * @param right  右边界
     * @param bottom 下边界
     * @param paint  绘制参数
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap,
                                       int left, int top, int right, int bottom,
                                       Paint paint) {
        // Tiles only when the bitmap fits within the bounds in both directions. If it is wider or
        // taller, it falls back to drawBitmapStretched, which distorts it to fill the box.
        long startTime = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int boundsWidth = right - left;

        if (width <= boundsWidth) {
            int height = bitmap.getHeight();
            int boundsHeight = bottom - top;

            if (height <= boundsHeight) {
                // 平铺绘制
                Rect tileRect = new Rect(0, 0, boundsWidth, boundsHeight);
                // REPEAT on both axes starts the tile grid at the canvas origin, and the translate
                // below moves that origin to (left, top). The first tile's corner therefore sits
                // at the box's corner, and tileRect is in translated coordinates.
                Shader shader = new BitmapShader(bitmap,
                        Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                // The paint's previous shader is saved and restored after drawing, so the caller's
                // paint ends up as it was.
                Shader oldShader = paint.getShader();
                paint.setShader(shader);

                canvas.save();
                canvas.translate(left, top);
                canvas.drawRect(tileRect, paint);
                paint.setShader(oldShader);
                canvas.restore();
            } else {
                // bitmap高度比绘制边界高，所以执行拉伸
                drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
            }
        } else {
            // bitmap宽度比绘制边界宽，所以执行拉伸
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 居中裁剪 - 按比例缩放铺满边界，超出边界的部分被裁掉
     *
     * @param canvas 绘图画布
     * @param bitmap 要绘制的位图
     * @param left   左边界
     * @param top    上边界
     * @param right  右边界
     * @param bottom 下边界
     * @param paint  绘制参数
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap,
                                            int left, int top, int right, int bottom,
                                            Paint paint) {
        // A null bitmap draws nothing. Unlike drawBitmapFit, this scales up or down so the bitmap
        // covers the box, and clipRect hides whatever falls outside; restore undoes both the clip
        // and the matrix.
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012520L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int boundsWidth = right - left;
        int boundsHeight = bottom - top;

        canvas.save();
        canvas.clipRect(left, top, right, bottom);

        // The test is the reverse of the one in drawBitmapFit: a bitmap relatively wider than the
        // box is scaled by height and overflows sideways. Example: a 200x100 bitmap in a 100x100
        // box gives 10000 < 20000, scale 1.0 and an x translation of left - 50, so 50 pixels are
        // clipped on each side.
        if (boundsWidth * bitmapHeight < boundsHeight * bitmapWidth) {
            // 按高度铺满，宽度超出部分被裁掉
            float scale = (float) boundsHeight / bitmapHeight;
            canvas.translate(
                    left + (boundsWidth - (int) (bitmapWidth * scale)) / 2,
                    top + (boundsHeight - (int) (bitmapHeight * scale)) / 2
            );
            canvas.scale(scale, scale);
        } else {
            // 按宽度铺满，高度超出部分被裁掉
            float scale = (float) boundsWidth / bitmapWidth;
            canvas.translate(
                    left + (boundsWidth - (int) (bitmapWidth * scale)) / 2,
                    top + (boundsHeight - (int) (bitmapHeight * scale)) / 2
            );
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012520L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
