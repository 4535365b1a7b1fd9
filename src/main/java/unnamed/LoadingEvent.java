package unnamed;

/**
 * EventBus 事件：播放页显示加载提示（type -1 显示后自动隐藏）
 */
public class LoadingEvent {

    public final int type;
    public final String hint;

    public LoadingEvent(int type, String hint) {
        this.type = type;
        this.hint = hint;
    }
}
