package unnamed;

/**
 * 能按需（再次）请求数据的内容页
 */
public interface DataRequester {

    void requestData();
}
