package unnamed;

import org.json.JSONObject;

/**
 * 可设置解析器的请求任务（JsonLoader 实现）
 *
 * @param <T> 解析结果类型
 */
public interface RequestTask<T> {

    RequestTask<T> setParser(JsonResponseParser<T, JSONObject> parser);

    /** 取回响应文本 */
    String fetchText(boolean wait);

    /** 取回的响应解析成的 json */
    JSONObject getJsonData();
}
