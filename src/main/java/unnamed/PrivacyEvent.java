package unnamed;

/**
 * EventBus 粘性事件：隐私政策同意状态变化（启动页订阅）
 */
public class PrivacyEvent {

    public final boolean agreed;

    public PrivacyEvent(boolean agreed) {
        this.agreed = agreed;
    }
}
