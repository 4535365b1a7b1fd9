package unnamed;

import org.json.JSONObject;

/**
 * 可设置解析器的请求任务（JsonLoader 实现）
 *
 * @param <T> 解析结果类型
 */
public interface RequestTask<T> {

    RequestTask<T> setParser(JsonResponseParser<T, JSONObject> parser);
}
