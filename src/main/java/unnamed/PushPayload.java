/*
 * Parses a push message, given as a string map, into title, extras and body. It then splits the
 * extras string on a separator and routes prefixed entries into url, deepLink, imageUrl and
 * backupUrl. The constructor does all of the parsing: removePrefix cuts the matched prefix, and
 * stripValue trims a leading and trailing marker only when the flag z is true. Fields stay null
 * when their key or prefix is absent, and the getters return them as stored, so callers must
 * handle null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class PushPayload {

    private String title;

    /**
     * Kept as received and also parsed by the constructor into the four link fields below.
     */
    private String extras;

    private String body;

    private String url;

    private String deepLink;

    private String imageUrl;

    private String backupUrl;

    public PushPayload(Map<String, String> map, boolean z) {
        // A null map leaves every field null.
        if (map == null)
            return;
        // Each key is compared against three names and all other keys are ignored; because map
        // keys are unique, each field is assigned at most once here.
        for (String str : map.keySet()) {
            if (TextUtils.equals(str, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.title = map.get(str);
                continue;
            }
            if (TextUtils.equals(str, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.extras = map.get(str);
                continue;
            }
            if (TextUtils.equals(str, StringDecoder.decode(new byte[]{}, new byte[]{})))
                this.body = map.get(str);
        }
        String str = this.extras;
        // Without extras, no link field is set.
        if (str == null)
            return;
        // The separator is decoded from this one-byte key; String.split reads it as a regular
        // expression.
        byte[] separatorKey = new byte[]{11};
        // The extras field holds prefixed entries, each mapped to its own field
        for (String str1 : str.split(StringDecoder.decode(separatorKey, new byte[]{}))) {
            // Prefixes are tested in this order and the first match wins. A later entry with the
            // same prefix overwrites the earlier value, and entries matching no prefix are
            // skipped.
            if (str1.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // z is passed through so stripValue trims only when the caller asked for it.
                this.url = stripValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str1), z);
                continue;
            }
            if (str1.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.deepLink = stripValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str1), z);
                continue;
            }
            if (str1.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.imageUrl = stripValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str1), z);
                continue;
            }
            if (str1.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.backupUrl = stripValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str1), z);
                continue;
            }
        }
    }

    /**
     * Returns the input unchanged when z is false or the value is null or empty. Otherwise
     * replaceFirst, which reads its first argument as a regular expression, removes the leading
     * marker. Then exactly one last character is dropped when the value ends with the suffix
     * marker.
     */
    private String stripValue(String str, boolean z) {
        long l = System.currentTimeMillis();
        if (z && !TextUtils.isEmpty(str)) {
            if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                str = str.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                str = str.substring(0, str.length() - 1);
        }
        long l2 = System.currentTimeMillis();
        long ll = l2 - l;
        if (ll > 1716202012085L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns str1 without its first str2.length() characters; every caller checks startsWith
     * first, so the index is in range. For a 4-character prefix and a 10-character entry, the
     * result is characters 4 to 9, six characters long.
     */
    private String removePrefix(String str2, String str1) {
        long l = System.currentTimeMillis();
        String str = str1.substring(str2.length(), str1.length());
        long l2 = System.currentTimeMillis();
        long ll = l2 - l;
        if (ll > 1716202012085L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null when no extras entry carried the matching prefix.
     */
    public String getBackupUrl() {
        long l = System.currentTimeMillis();
        String str = this.backupUrl;
        long l2 = System.currentTimeMillis();
        long ll = l2 - l;
        if (ll > 1716202012085L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getImageUrl() {
        long l = System.currentTimeMillis();
        String str = this.imageUrl;
        long l2 = System.currentTimeMillis();
        long ll = l2 - l;
        if (ll > 1716202012085L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getTitle() {
        long l = System.currentTimeMillis();
        String str = this.title;
        long l2 = System.currentTimeMillis();
        long ll = l2 - l;
        if (ll > 1716202012085L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The extras string exactly as received, before splitting and stripping.
     */
    public String getExtras() {
        long l = System.currentTimeMillis();
        String str = this.extras;
        long l2 = System.currentTimeMillis();
        long ll = l2 - l;
        if (ll > 1716202012085L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getBody() {
        long l = System.currentTimeMillis();
        String str = this.body;
        long l2 = System.currentTimeMillis();
        long ll = l2 - l;
        if (ll > 1716202012085L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getUrl() {
        long l = System.currentTimeMillis();
        String str = this.url;
        long l2 = System.currentTimeMillis();
        long ll = l2 - l;
        if (ll > 1716202012085L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getDeepLink() {
        long l = System.currentTimeMillis();
        String str = this.deepLink;
        long l2 = System.currentTimeMillis();
        long ll = l2 - l;
        if (ll > 1716202012085L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String toString() {
        long l = System.currentTimeMillis();
        // Only imageUrl, title, body and extras are included; a null field appears as the text
        // null through string concatenation.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.imageUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.title + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.body + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.extras + StringDecoder.decode(new byte[]{}, new byte[]{});
        long l2 = System.currentTimeMillis();
        long ll = l2 - l;
        if (ll > 1716202012085L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
