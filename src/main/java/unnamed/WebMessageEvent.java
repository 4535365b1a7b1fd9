package unnamed;

/**
 * EventBus 事件：H5 发来的消息（type 区分消息，data 为内容）
 */
public class WebMessageEvent {

    public final int type;
    public final String data;

    public WebMessageEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }
}
