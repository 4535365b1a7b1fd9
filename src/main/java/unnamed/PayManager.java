package unnamed;

/** Keeps the callback of the WeChat payment in progress until WeChat returns its result. */
public final class PayManager {

    private static final PayManager INSTANCE = new PayManager();
    private volatile PayCallback callback;

    private PayManager() {
    }

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    public PayCallback getCallback() {
        return callback;
    }
}
