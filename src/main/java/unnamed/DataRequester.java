package unnamed;

/**
 * 可请求（刷新）数据的内容页
 */
public interface DataRequester {

    void requestData();
}
