package unnamed;

/**
 * 检查链的结果回调
 */
public interface BridgeCallback<T> {

    void onResult(T result);
}
