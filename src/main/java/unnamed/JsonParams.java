package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数对象（org.json 的 JSONObject），带按类型写入的方法
 */
public class JsonParams extends JSONObject {

    public JsonParams putInt(String key, int value) throws JSONException {
        put(key, value);
        return this;
    }

    public JsonParams putObject(String key, Object value) throws JSONException {
        put(key, value);
        return this;
    }
}
