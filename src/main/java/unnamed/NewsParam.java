package unnamed;

/**
 * 资讯频道请求的参数：参数名与值
 */
public class NewsParam {

    public String name;
    public String value;
}
