package unnamed;

import org.json.JSONObject;

/**
 * JsonTokener / JSONArray2 解析出的 JSON 对象（org.json 的 JSONObject）
 */
public class JSONObject2 extends JSONObject {

    public JSONObject2() {
        super();
    }
}
