package unnamed;

/**
 * 响应解析器：把请求返回的数据（如 JSONObject）转换成结果对象，在请求线程里执行。
 * 子类覆写 convert 或 parseSceneConfig 之一。
 *
 * @param <T> 结果类型
 * @param <S> 原始响应类型
 */
public abstract class JsonResponseParser<T, S> {

    /** 转换响应；默认交给 parseSceneConfig */
    public T convert(S response) {
        return parseSceneConfig(response);
    }

    /** 转换场景配置等响应；未覆写时没有可用的转换 */
    public T parseSceneConfig(S response) {
        throw new UnsupportedOperationException();
    }

    /** 收到响应时由请求调用，返回解析结果 */
    public T onResponse(S response) {
        return convert(response);
    }
}
