package unnamed;

/**
 * EventBus 粘性事件：主页切换到 target 指定的 tab
 */
public class MainTransitEvent {

    public final String target;

    public MainTransitEvent(String target) {
        this.target = target;
    }
}
