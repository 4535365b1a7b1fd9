package unnamed;

/**
 * EventBus 事件：暂停 / 恢复当前剧集播放（status 0 暂停，1 恢复）
 */
public class VideoStatusEvent {

    public final int status;

    public VideoStatusEvent(int status) {
        this.status = status;
    }
}
