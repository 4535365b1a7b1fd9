package unnamed;

/**
 * 决定某个资源地址是否走缓存
 */
public interface UrlFilter {

    boolean accept(String url);
}
