// Stand-in support for the content SDK stand-ins (CSJ short dramas and news, Kuaishou tube, Baidu CPU content):
// the catalogue they serve from. A plain JSON file named by the system property "content.catalogue" (else the
// environment variable CONTENT_CATALOGUE); none set, or none readable: an empty catalogue.
//   {"dramas": [{"id": 1, "title": "", "cover": "", "desc": "", "category": "", "author": "", "authorId": 0,
//                "script": "", "total": 0, "finished": false, "free": 0, "unlock": 0, "plays": 0,
//                "episodes": [{"index": 1, "id": 0, "url": "", "duration": 0}]}],
//    "news":   [{"id": 1, "title": "", "channel": "", "url": "", "images": [""], "author": "", "time": 0,
//                "video": false, "duration": 0, "comments": 0, "plays": 0, "score": 0}]}
// Durations are in seconds; "time" is a Unix time in seconds; a drama without "free" is free throughout.
package contentstub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Catalogue {
    public static final String SETTING = "content.catalogue";
    private static List<JSONObject> dramas;
    private static List<JSONObject> news;

    private Catalogue() {
    }

    private static synchronized void load() {
        if (dramas != null) return;
        dramas = new ArrayList<>();
        news = new ArrayList<>();
        String path = System.getProperty(SETTING);
        if (path == null || path.isEmpty()) path = System.getenv("CONTENT_CATALOGUE");
        if (path == null || path.isEmpty() || !new File(path).isFile()) return;
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            read(root.optJSONArray("dramas"), dramas);
            read(root.optJSONArray("news"), news);
        } catch (IOException | JSONException e) {
            dramas.clear();
            news.clear();
        }
    }

    private static void read(JSONArray array, List<JSONObject> into) {
        if (array == null) return;
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) into.add(o);
        }
    }

    /** Forgets the loaded catalogue, so that the next query reads the file the setting names. */
    public static synchronized void reload() {
        dramas = null;
        news = null;
    }

    public static synchronized List<JSONObject> dramas() {
        load();
        return Collections.unmodifiableList(dramas);
    }

    public static synchronized List<JSONObject> news() {
        load();
        return Collections.unmodifiableList(news);
    }

    public static JSONObject drama(long id) {
        for (JSONObject d : dramas()) {
            if (d.optLong("id") == id) return d;
        }
        return null;
    }

    /** Page {@code page} (from 1) of {@code size} items; past the end: empty. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1 || size < 1) return new ArrayList<>();
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    public static List<String> strings(JSONArray array) {
        List<String> out = new ArrayList<>();
        if (array == null) return out;
        for (int i = 0; i < array.length(); i++) out.add(array.optString(i));
        return out;
    }

    /** The episodes of a drama, by index; an index the list leaves out is an episode without a video. */
    public static JSONObject episode(JSONObject drama, int index) {
        JSONArray eps = drama.optJSONArray("episodes");
        if (eps == null) return null;
        for (int i = 0; i < eps.length(); i++) {
            JSONObject e = eps.optJSONObject(i);
            if (e != null && e.optInt("index", i + 1) == index) return e;
        }
        return null;
    }
}
