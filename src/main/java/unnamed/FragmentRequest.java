package unnamed;

/**
 * 内容页（资讯）加载请求的参数：场景与附加信息，可为空
 */
public class FragmentRequest {

    public final String scene;
    public final String extra;

    public FragmentRequest(String scene, String extra) {
        this.scene = scene;
        this.extra = extra;
    }
}
