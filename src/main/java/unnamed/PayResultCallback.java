package unnamed;

/** Result of a WeChat payment. */
public interface PayResultCallback {

    void onSuccess();

    void onFailure(int code, String msg);

    default void onError(int code, String msg) {
        onFailure(code, msg);
    }
}
