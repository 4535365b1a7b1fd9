// Stand-in for cachewebviewlib's cache extension config: which file extensions a web cache stores
// (l1I1: may be cached; streamed media is not) and which are pages (ll1l11l: html, cached by the cache mode).
package ren.yale.android.cachewebviewlib.config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CacheExtensionConfig {
    private final Set<String> noCache = new HashSet<>(Arrays.asList("mp4", "mp3", "m3u8", "flv", "avi", "3gp", "wav", "ogg", "webm"));
    private final Set<String> pages = new HashSet<>(Arrays.asList("html", "htm"));

    private static String norm(String extension) {
        return extension == null ? "" : extension.trim().toLowerCase(Locale.ROOT);
    }

    /** Whether a resource with this extension may be cached. */
    public boolean l1I1(String extension) {
        String e = norm(extension);
        return !e.isEmpty() && !noCache.contains(e);
    }

    /** Whether this extension is a page (html). */
    public boolean ll1l11l(String extension) {
        return pages.contains(norm(extension));
    }
}
