package unnamed;

import org.json.JSONObject;

/**
 * 统计数据的出口：攒好的一批统计（JSON）交给它上报
 */
public interface JsonHandler {

    void reportJson(JSONObject json);
}
