package unnamed;

/** Result of an Alipay payment. */
public interface PayCallback2 {

    void onSuccess();

    void onFailure(int code, String msg);

    /** A failure reported by the payment flow: the same as onFailure. */
    default void onError(int code, String msg) {
        onFailure(code, msg);
    }
}
