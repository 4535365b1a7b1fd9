/*
 * Stores string key-value pairs as a java.util.Properties document, but only while DebugConfig is
 * enabled and a permission check passes. On Android Q and later the document lives in a MediaStore
 * images entry. createEntryIfMissing makes sure one exists, findFirstUri resolves and caches the
 * entry that get and put read and rewrite, and an in-memory map keeps values already read. Before
 * Q the same format is kept in a plain file at a fixed path. A singleton and synchronized methods
 * serialise access, and clearOldEntries removes matching rows other than the first.
 */
package unnamed;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.saf.SAFTransActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MediaStoreProperties {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    private static volatile MediaStoreProperties instance;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String relativePath = StoragePaths.baseDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String displayNamePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants6.constant44;

    /**
     * Absolute path used only by the pre-Q branch; it reuses the relative directory and display
     * name prefix of the MediaStore entry, plus a suffix.
     */
    private static final String propsFilePath = StoragePaths.rootDir + File.separator + relativePath + File.separator + displayNamePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * Under uriKey this store holds the timestamp written by the last successful
     * createEntryIfMissing; a non-empty value means an entry was created before.
     */
    private final MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Values read or written on the Q+ path; readFromMediaStore answers from here before opening
     * the entry.
     */
    private final Map<String, String> cache = new HashMap<>();
    private static final String uriKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Once non-null, findFirstUri returns this without querying the MediaStore again.
     */
    private Uri cachedUri;

    private MediaStoreProperties() {
    }

    /**
     * Reloads the whole file on every call; any failure, including the file not existing yet,
     * yields defaultValue.
     */
    private synchronized String readFromPropertiesFile(String key, String defaultValue) {
        Properties properties = new Properties();
        try (FileInputStream fis = new FileInputStream(propsFilePath)) {
            properties.load(fis);
            return properties.getProperty(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Rewrites the whole file so other keys survive: existing entries are loaded first, then the
     * updated set is stored back.
     */
    private synchronized void writePropertiesFile(String key, String value) {
        if (!DebugConfig.isEnabled() || !PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        // Creating the file first stops FileInputStream from throwing FileNotFoundException on the
        // very first write.
        FileUtils.createOrExistsFile(propsFilePath);  // 确保文件存在
        Properties properties = new Properties();
        InputStream fis = null;
        OutputStream fos = null;

        try {
            fis = new FileInputStream(propsFilePath);
            properties.load(fis);

            // Opened only after load has finished, because opening a FileOutputStream truncates
            // the file; in the other order the load would read nothing and every other key would
            // be lost.
            fos = new FileOutputStream(propsFilePath);
            properties.remove(key);
            properties.setProperty(key, value);
            properties.store(fos, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Q+ read path. A cached non-null value wins even over a different default: get("a","x") on a
     * missing key caches "x", so a later get("a","y") returns "x".
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized String readFromMediaStore(String key, String defaultValue) {
        // 确保有一个URI条目
        createEntryIfMissing();

        // 尝试从缓存中获取值
        if (cache.containsKey(key)) {
            String cachedValue = cache.get(key);
            if (cachedValue != null) {
                return cachedValue;
            }
        }

        // Null when no matching row exists, in which case the caller's default is returned and
        // nothing is cached.
        Uri uri = findFirstUri();  // 获取媒体库中的文件URI
        if (uri == null) {
            return defaultValue;
        }

        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        InputStream inputStream = null;
        try {
            // 打开输入流并读取属性
            inputStream = resolver.openInputStream(uri);
            Properties properties = new Properties();
            properties.load(inputStream);
            String value = properties.getProperty(key, defaultValue);
            // Caches whatever getProperty returned, including the default when the key is absent.
            cache.put(key, value);  // 缓存读取的值
            return value;
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return defaultValue;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Runs the same query as findFirstUri but takes the last row; column 0 is read as the row id
     * and appended to the images URI. Returns null when the cursor is null or has no rows.
     * createEntryIfMissing uses it as the entry to copy properties from.
     */
    private Uri findLatestUri() {
        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        Uri uri = imageUri;

        Cursor cursor = resolver.query(
                uri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );

        Uri foundUri = null;
        if (cursor != null) {
            if (cursor.moveToLast()) {
                long id = cursor.getLong(0);
                foundUri = ContentUris.withAppendedId(uri, id);
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + foundUri;
            }
            cursor.close();
        }
        return foundUri;
    }


    /**
     * Picks the first matching row and caches it only when one is found, so a miss queries again
     * on the next call.
     */
    private Uri findFirstUri() {
        if (cachedUri != null) return cachedUri;

        String uriString = mmkv.decodeString(uriKey);

        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        Uri uri = imageUri;

        Cursor cursor = resolver.query(
                uri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );

        Uri foundUri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            foundUri = ContentUris.withAppendedId(uri, id);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + foundUri;
        }

        if (cursor != null) {
            cursor.close();
        }

        if (foundUri != null) {
            cachedUri = foundUri;
        }
        return foundUri;
    }

    /**
     * Double-checked locking: the inner check stops two threads that both saw null from creating
     * two instances.
     */
    public static MediaStoreProperties getInstance() {
        if (instance == null) {
            synchronized (MediaStoreProperties.class) {
                if (instance == null) {
                    instance = new MediaStoreProperties();
                }
            }
        }
        return instance;
    }


    /**
     * Runs after the user approves a consent request: it retries the deletion, then calls
     * clearOldEntries to continue with the remaining rows. Failures are swallowed.
     */
    private void deleteUri(ContentResolver resolver, Uri uri) {
        try {
            resolver.delete(uri, null, null);
            clearOldEntries();
        } catch (Exception ignored) {
        }
    }

    /**
     * Q+ write path. The existing content is copied into memory before the entry is reopened for
     * writing, because the write mode truncates it. If the read fails, the entry is rewritten
     * holding only this key. If no output stream opens, nothing is written and the cache is left
     * unchanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized void writeToMediaStore(String key, String value) {
        createEntryIfMissing();

        Uri uri = findFirstUri();
        if (uri == null) {
            return;
        }

        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            try {
                // Buffered into a byte array so the later truncating open cannot affect the data
                // being loaded.
                inputStream = ConvertUtils.bytes2InputStream(ConvertUtils.inputStream2Bytes(resolver.openInputStream(uri)));
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                inputStream = null;
            }
            try {
                // "wt" opens for writing with truncation, so the stored document fully replaces
                // the old content.
                outputStream = resolver.openOutputStream(uri, "wt");
            } catch (Exception ignored) {
            }

            if (outputStream != null) {
                Properties properties = new Properties();
                if (inputStream != null) {
                    properties.load(inputStream);
                }
                cache.put(key, value);

                properties.remove(key);
                properties.setProperty(key, value);
                properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (IOException e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void handleSecurityException(RecoverableSecurityException e) {
    }

    /**
     * Silently does nothing when the debug flag or the permission check fails.
     */
    public synchronized void put(String key, String value) {
        if (DebugConfig.isEnabled() && PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                writeToMediaStore(key, value);
            } else {
                writePropertiesFile(key, value);
            }
        }
    }

    /**
     * Keeps the row returned by findFirstUri and deletes every other row the query matches,
     * comparing URIs as strings. Rows whose deletion throws anything other than
     * RecoverableSecurityException are skipped.
     */
    public synchronized void clearOldEntries() {
        Uri firstUri = findFirstUri();

        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        Cursor cursor = resolver.query(imageUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null) {
            // 保留第一个条目，删除其余条目
            while (cursor.moveToNext()) {
                String property = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));

                long id = cursor.getLong(0);
                Uri uri = ContentUris.withAppendedId(imageUri, id);

                if (firstUri.toString().equals(uri.toString())) {
                    continue;
                }
                try {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
                    resolver.delete(uri, null, null);
                } catch (Exception exception) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && exception instanceof RecoverableSecurityException) {
                        // On Q+ the exception carries a consent request; the activity shows it
                        // and, on success, runs deleteUri for this row.
                        SAFTransActivity.startIntentSenderForResult(AppUtils2.getApplication(), (RecoverableSecurityException) exception, () -> {
                            deleteUri(resolver, uri);
                        });
                        // Stops the scan so only one consent request is open at a time; deleteUri
                        // later restarts the scan through clearOldEntries.
                        break;
                    }
                }
            }
            cursor.close();
        }

    }

    /**
     * Returns defaultValue without touching storage when the debug flag or the permission check
     * fails.
     */
    public synchronized String get(String key, String defaultValue) {
        if (DebugConfig.isEnabled() && PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return readFromMediaStore(key, defaultValue);
            } else {
                return readFromPropertiesFile(key, defaultValue);
            }
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns early only when the marker is non-empty and a row is found. A marker whose row is
     * gone is cleared. When the marker is empty, a new row named prefix plus current millis is
     * inserted even if older rows exist, and it is seeded with the latest row's properties or with
     * an empty document.
     */
    public void createEntryIfMissing() {

        if (!TextUtils.isEmpty(mmkv.decodeString(uriKey, ""))) {
            if (findFirstUri() != null) {
                return;
            }

            mmkv.encode(uriKey, "");  // 标记为空，允许重新创建文件
        }


        // Queried before the insert, so it names a pre-existing row and never the one about to be
        // created.
        Uri uri = findLatestUri();
        ContentValues values = new ContentValues();
        String timestamp = String.valueOf(System.currentTimeMillis());

        // 设置文件的元数据
        String UST = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Both name columns get prefix plus millisecond timestamp, so each created entry has a
        // distinct name.
        values.put(UST, displayNamePrefix + timestamp);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayNamePrefix + timestamp);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));


        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        // Insert may return null; then nothing is written and the marker stays empty, so the next
        // call tries again.
        Uri createdUri = resolver.insert(imageUri, values);

        OutputStream out = null;
        if (createdUri != null) {
            try {
                out = resolver.openOutputStream(createdUri);
                if (out != null) {
                    InputStream inputStream = null;
                    if (uri == null) {
                        Properties defaultProperties = new Properties();
                        defaultProperties.store(out, StringDecoder.decode(new byte[]{}, new byte[]{}));  // 存储基本属性
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The marker is recorded only after the empty document was stored; if
                        // store throws, it stays empty.
                        mmkv.encode(uriKey, timestamp);
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            try {
                                inputStream = resolver.openInputStream(uri);
                            } catch (Exception e) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            Properties properties = new Properties();
                            if (inputStream != null) {
                                // If the older entry could not be opened, the new entry receives
                                // an empty document, yet the marker is still set.
                                properties.load(inputStream);
                            }
                            String wenjian = StringDecoder.decode(new byte[]{}, new byte[]{}) + properties.stringPropertyNames();
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            properties.store(out, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Setting the marker after the copy lets later calls find this entry
                            // through findFirstUri instead of creating another.
                            mmkv.encode(MediaStoreProperties.uriKey, timestamp);
                        } catch (IOException e) {
                        } finally {
                            try {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (IOException e) {
                            }
                        }
                    }

                }
            } catch (Exception e) {
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                }
            }
        }

    }
}
