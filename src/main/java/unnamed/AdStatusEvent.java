package unnamed;

/**
 * EventBus 粘性事件：激励广告结果
 */
public class AdStatusEvent {

    public final boolean success;

    public AdStatusEvent(boolean success) {
        this.success = success;
    }
}
