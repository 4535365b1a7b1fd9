package unnamed;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 上报参数的辅助方法
 */
public final class ReportUtils2 {

    private ReportUtils2() {
    }

    /**
     * 把 source 的每个键值写入 target（同名的覆盖）
     */
    public static void copyJson(JSONObject source, JSONObject target) {
        if (source == null || target == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 把新数据并入已存的数据
     */
    public static void mergeJson(JSONObject data, JSONObject stored) {
        copyJson(data, stored);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 屏幕自然方向的宽：旋转 0 / 180 度时为当前宽，否则为当前高
     */
    public static int pickWhenNotZeroOrTwo(int rotation, int width, int height) {
        return (rotation == 0 || rotation == 2) ? width : height;
    }

    /**
     * 屏幕自然方向的高：旋转 0 / 180 度时为当前高，否则为当前宽
     */
    public static int pickWhenZeroOrTwo(int rotation, int width, int height) {
        return (rotation == 0 || rotation == 2) ? height : width;
    }
}
