/*
 * Static helpers for JSON objects, category-based int choice, the device manufacturer and
 * analytics reports. copyJson and mergeJson move keys from one JSONObject into another. The report
 * methods build JSONObjects under keys from StringDecoder and hand them to the AnalyticsTracker
 * singleton. reportAppInfo goes through reportData, while reportJson and reportDeviceInfo go
 * through saveData.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplayUtil {
    /**
     * Shallow copy: each key of source is put into target, replacing a value stored under the
     * exact same key. A null source returns at once and leaves target untouched.
     */
    public static void copyJson(JSONObject source, JSONObject target) {
        long time = System.currentTimeMillis();
        if (source == null) {
            long time3 = System.currentTimeMillis() - time;
            if (time3 > 1716202012601L) {
                System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Any exception, such as one from a null target, ends the loop silently, and keys already
        // copied stay in target.
        try {
            Iterator<String> iter = source.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                Object obj = source.get(key);
                target.put(key, obj);
            }
        } catch (Exception ignore) {
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012601L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns pick for category 0 or 2, else defalt. For example, (2, 5, 9) gives 9 and (1, 5, 9)
     * gives 5. pickWhenNotZeroOrTwo tests the opposite condition, so for the same arguments
     * exactly one of the two returns pick.
     */
    public static int pickWhenZeroOrTwo(int category, int defalt, int pick) {
        long time = System.currentTimeMillis();
        if (category == 0 || category == 2) {
            defalt = pick;
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012601L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defalt;
    }

    // Copies every key of root into base, first dropping a key of base that differs only in case.
    public static void mergeJson(JSONObject root, JSONObject base) {
        long time = System.currentTimeMillis();
        try {
            Iterator<String> iteratorKey = root.keys();
            while (iteratorKey.hasNext()) {
                String key = iteratorKey.next();
                // Scans base for the first key equal to key when both are lowercased. The break
                // right after remove stops using base's iterator once base has changed. For
                // example, root {"Name":1} and base {"name":0,"x":2} give base {"x":2,"Name":1}.
                Iterator<String> iter = base.keys();
                while (iter.hasNext()) {
                    String keyLower = iter.next();
                    if (!TextUtils.isEmpty(key)) {
                        if (key.toLowerCase().equals(keyLower.toLowerCase())) {
                            base.remove(keyLower);
                            break;
                        }
                    } else {
                        break;
                    }
                }
                Object obj = root.get(key);
                base.put(key, obj);
            }
        } catch (Exception ignore) {
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012601L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAppInfo() {
        long time = System.currentTimeMillis();
        try {
            // Holds the app version, the device token and the app name. reportData is inside the
            // try, so nothing is reported if a put throws.
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer.getAppVersion());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer.getDeviceToken());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            AnalyticsTracker.getInstance().reportData(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012601L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns pick unless category is 0 or 2. For example, (1, 5, 9) gives 9 and (0, 5, 9) gives
     * 5.
     */
    public static int pickWhenNotZeroOrTwo(int category, int defalt, int pick) {
        long time = System.currentTimeMillis();
        if (!(category == 0 || category == 2)) {
            defalt = pick;
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012601L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defalt;
    }

    public static void reportJson(JSONObject data) {
        long time = System.currentTimeMillis();
        // data is passed on as given, with no check for null or content.
        AnalyticsTracker.getInstance().saveData(data);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012601L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the trimmed manufacturer, mapping a few known values to another form.
    public static String getManufacturer() {
        long time = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            // A null manufacturer becomes a fixed decoded string, which still goes through the
            // mapping below if it is non-empty.
            manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Trimming before the case-insensitive comparisons lets a value with surrounding
            // spaces still match.
            manufacturer = manufacturer.trim();
        }
        try {
            if (!TextUtils.isEmpty(manufacturer)) {
                // The first matching comparison wins, and a value that matches none is returned
                // trimmed but otherwise as read.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception ignored) {
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012601L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manufacturer;
    }

    public static void reportDeviceInfo() {
        long time = System.currentTimeMillis();
        // The app version and the device token are each stored under two keys, alongside the
        // version code and the SDK level.
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer.getAppVersion());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer.getAppVersion());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer.getDeviceToken());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer.getDeviceToken());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().saveData(data);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716202012601L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
