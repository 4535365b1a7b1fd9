package unnamed;

/**
 * EventBus 粘性事件：主页回到前台后要打开的地址（主页订阅）
 */
public class MainEventSubscriber {

    public final String url;

    public MainEventSubscriber(String url) {
        this.url = url;
    }
}
