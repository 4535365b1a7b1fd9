package unnamed;

/**
 * 内容平台加载失败的回调
 */
public interface LoadListener {

    void onLoadedError(String msg);
}
