package unnamed;

/**
 * EventBus 事件：以整数标记区分的通知
 */
public class PostEvent {

    public final int eventTag;

    public PostEvent(int eventTag) {
        this.eventTag = eventTag;
    }
}
