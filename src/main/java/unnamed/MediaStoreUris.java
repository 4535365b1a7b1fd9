/*
 * Looks up and registers files in the shared MediaStore image and download collections on Android
 * 10 and later. Each lookup queries a collection with a decoded selection. It takes column 0 of
 * the first row as the row id and appends it to that collection's URI. A null cursor or no row
 * yields null. The insert methods run the same lookup first and return an existing URI instead of
 * adding a row. deleteDownload uses findDownloadUri and deletes only when a row is found.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * 使用MediaStore保存和获取Uri
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreUris {
    /**
     * Ids read from downloads queries are appended only to this URI and image ids only to
     * imagesUri, so a URI always points into the collection it was queried from.
     */
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    public static Uri findImageUri(String displayName) {
        ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = new String[]{};

        // 将_id转换为Uri
        Uri uri = null;
        // The sort order is null, so when several rows match, the row returned first by the
        // provider decides the result.
        Cursor cursor = contentResolver.query(imagesUri, new String[]{}, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Column 0 is read as the row id; for example, id 42 gives the images collection URI
            // with "/42" appended.
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        // The cursor is closed whether or not a row was found, before the URI is returned.
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    public static Uri insertImage(String mimeType, String displayName, String savePath) {
        // 如果存在，则先不保存，返回该文件的Uri
        ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = new String[]{};

        // 将_id转换为Uri
        Uri uri = null;
        Cursor cursor = contentResolver.query(imagesUri, new String[]{}, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        // An existing row is returned as is, so the new mimeType, displayName and savePath are not
        // written to it.
        if (uri != null) {
            return uri;
        }

        // 要插入的值
        ContentValues values = new ContentValues();
        // The column keys are decoded strings; the values are the caller's mimeType, displayName
        // and savePath plus one decoded constant.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), savePath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // ContentResolver.insert returns the new row's URI, or null when the provider does not
        // create a row.
        return contentResolver.insert(imagesUri, values);
    }

    public static Uri insertDownload(String mimeType, String displayName, String savePath, String size) {
        // 如果存在，则先不保存，返回该文件的Uri
        ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = new String[]{};

        // 将_id转换为Uri
        Uri uri = null;
        // The same lookup as findDownloadUri, repeated here so an existing download is reused
        // rather than inserted twice.
        Cursor cursor = contentResolver.query(downloadsUri, new String[]{}, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            return uri;
        }

        // 要插入的值
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), savePath);
        // size is stored as the caller's String.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), size);

        // The new row goes into the downloads collection, so findDownloadUri can find it on a
        // later lookup.
        return contentResolver.insert(downloadsUri, values);
    }

    public static Uri findDownloadUri(String displayName) {
        ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = new String[]{};

        // 将_id转换为Uri
        Uri uri = null;
        Cursor cursor = contentResolver.query(downloadsUri, new String[]{}, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }

        return uri;
    }

    public static void deleteDownload(String displayName) {
        ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
        Uri uri = findDownloadUri(displayName);
        if (uri != null) {
            // With null selection and arguments, the delete applies only to the single row this id
            // URI names.
            contentResolver.delete(uri, null, null);
        }
    }
}
