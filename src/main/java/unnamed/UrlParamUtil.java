/*
 * Merges a map of query parameters into a URL. appendParams checks each key against the URL as
 * first parsed. Keys that already have a non-empty value are rewritten in place by a regex
 * replace. The remaining keys are collected and appended with Uri.Builder after all replacements
 * are done. A key that is present with an empty value counts as absent and is appended again.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @Desc 描述：处理链接的工具类
 */
public class UrlParamUtil {


    /**
     * Uses String.replaceAll, so the key becomes part of a regular expression and the value part
     * of its replacement string. A null or empty url or key returns url unchanged.
     */
    private static String replaceQueryValue(String url, String key, String value) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            url = url.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                    , key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012519L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return url;
    }

    /**
     * @param url    链接
     */
    public static String appendParams(String url, Map<String, String> params) {
        long start = System.currentTimeMillis();
        // Parsed once, so existing values are checked against the original URL and not the
        // rewritten one.
        Uri uri = Uri.parse(url);

        Map<String, String> addMap = new HashMap<>();
        // params must not be null. An empty map returns the url string unchanged.
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> next = it.next();
            final String key = next.getKey();
            // getQueryParameter gives null for an absent key, and TextUtils.isEmpty treats null
            // and "" alike.
            final String value = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(value)) {
                addMap.put(key, next.getValue());
            } else {
                url = replaceQueryValue(url, key, next.getValue());
            }
        }

        // Reparsed so that appended pairs go onto the URL after the in-place rewrites. For
        // example, with {a=2, b=3} on a URL that already has a=1, a is rewritten and only b=3 is
        // appended here.
        if (addMap.size() > 0) {
            Uri uri2 = Uri.parse(url);
            Uri.Builder uriBuilder = uri2.buildUpon();

            Iterator<Map.Entry<String, String>> iter = addMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }

            url = uriBuilder.toString();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012519L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return url;
    }
}
