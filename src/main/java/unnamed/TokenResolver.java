/*
 * Resolves a per-device token, plus two helpers that read a key/value pair from the clipboard or a
 * content provider. resolveToken caches its result in one static volatile field using
 * double-checked locking. It first searches a stored text file for a line that starts with the
 * key. Failing that, it falls back to DeviceInfo.getAndroidId and appends a new line so later runs
 * find it. Both helpers split their text on a delimiter and return the second half only when
 * exactly two parts exist and the first equals the key; otherwise they return an empty string.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TokenResolver {
    private static final String separator = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String storeKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * Shared by every key: once it holds a non-null value, resolveToken returns that value for any
     * key without reading the file again.
     */
    private static volatile String cachedToken;

    public static String resolveToken(final Context context, final String key) {
        long start_ = System.currentTimeMillis();

        // The unsynchronized null check lets cached calls skip the lock; the repeated check inside
        // the lock stops two threads from both reading and appending.
        if (cachedToken == null) {
            synchronized (TokenResolver.class) {
                try {
                    if (cachedToken == null) {
                        String keyValue = key + separator;
                        String fileContent = FileUtils4.readStoredFileText(context, storeKey);


                        // The key is concatenated into the regular expression as written, so any
                        // regex metacharacters in it are interpreted rather than matched
                        // literally. Only the first matching line is used.
                        String pattern = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + keyValue + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                        Matcher matcher = Pattern.compile(pattern).matcher(fileContent);

                        if (matcher.find()) {

                            String fullLine = matcher.group();        //匹配到一行


                            if (!TextUtils.isEmpty(fullLine)) {
                                fullLine = fullLine.replace("\n", "");
                                // split treats the separator as a regex and drops trailing empty
                                // strings. A line of key, separator, value gives ["key","value"],
                                // and parts[1] becomes the token; with fewer than two parts the
                                // token stays unset.
                                String[] parts = fullLine.split(separator);
                                if (parts.length >= 2) {
                                    cachedToken = parts[1];
                                }
                            }
                        }

                        // 文件中没有时重新获取，并写进文件，确保下次还能拿到
                        if (TextUtils.isEmpty(cachedToken)) {
                            cachedToken = DeviceInfo.getAndroidId(context);
                            if (!TextUtils.isEmpty(cachedToken)) {
                                String dataToWrite = key + separator + cachedToken;
                                String fileName = storeKey;
                                FileUtils4.appendExternalText(context, fileName, dataToWrite, "\n");
                            }
                        }

                    }
                } catch (Throwable e) {
                    // Any failure, including from file reading or the regex, is rethrown after
                    // timing, leaving cachedToken as it was before the failure.
                    final long end = System.currentTimeMillis();
                    if (end - start_ > 1716202012801L) {
                        System.out.println((end - start_) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        String token = cachedToken;
        final long end = System.currentTimeMillis();
        if (end - start_ > 1716202012801L) {
            System.out.println((end - start_) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return token;
    }


    /**
     * 来源于剪切板的
     */
    public static String readClipboardValue(Context context, String key) {
        long start_ = System.currentTimeMillis();

        // Every null or empty step falls through to the empty-string return, so callers never
        // receive null.
        ClipboardManager clipboard = (ClipboardManager) context.
                getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence charSequence = clip.getItemAt(0).getText();
                if (charSequence != null) {
                    String text = charSequence.toString();

                    String[] splitStrs = text.split(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

                    // Exactly two parts are required: clipboard text containing the delimiter
                    // twice is rejected even if its first part matches the key.
                    if (splitStrs != null && splitStrs.length == 2) {
                        String storedKey = splitStrs[0];
                        if (!TextUtils.isEmpty(storedKey) && storedKey.equals(key)) {
                            final long end = System.currentTimeMillis();
                            if (end - start_ > 1716202012801L) {
                                System.out.println((end - start_) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            return splitStrs[1];
                        }
                    }
                }
            }
        }
        final long end = System.currentTimeMillis();
        if (end - start_ > 1716202012801L) {
            System.out.println((end - start_) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Reads only the first row of the query result. A missing column makes getColumnIndexOrThrow
     * throw, and a null cell makes split throw. Both are caught and print a stack trace, and the
     * method returns whatever value held at that point, usually the empty string.
     */
    public static String queryProviderValue(Context context, String key) {
        long start_ = System.currentTimeMillis();
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        String value = "";
        Cursor cursor = null;
        try {
            // The path appended to the URI is value before any assignment, so the query runs
            // against the parsed base URI itself.
            cursor = resolver.query(Uri.withAppendedPath(uri, value), null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                String dataStr = cursor.getString(cursor.getColumnIndexOrThrow(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));

                String[] splitStrs = dataStr.split(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (splitStrs != null && splitStrs.length == 2) {
                    String storedKey = splitStrs[0];
                    if (!TextUtils.isEmpty(storedKey) && storedKey.equals(key)) {
                        value = splitStrs[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            final long end = System.currentTimeMillis();
            if (end - start_ > 1716202012801L) {
                System.out.println((end - start_) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }


        return value;
    }


}
