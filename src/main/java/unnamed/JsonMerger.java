/*
 * Copies fields from one JSON object into another without overwriting any, and turns most Date
 * values into formatted text.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class JsonMerger {

    /**
     * 合并src到dest对象里。只添加同名不存在的属性
     *
     * @param src  源
     * @param dest 目的
     */
    public static void mergeMissingFields(final JSONObject src, JSONObject dest) {
        try {
            Iterator<String> iterator = src.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Keys already in dest always keep dest's value.
                if (dest.has(key)) {
                    continue;
                }
                Object value = src.get(key);
                // Dates under every key except one decoded key are stored as text formatted with
                // Locale.CHINA; that key keeps its Date object.
                if (value instanceof Date && !StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(key)) {
                    dest.put(key, TimeUtils.formatDate((Date) value, Locale.CHINA));
                } else {
                    dest.put(key, value);
                }
            }
        } catch (Exception e) {
            // A failure stops the loop partway, so dest keeps the keys copied before it.
            SALog.printStackTrace(e);
        }
    }
}
