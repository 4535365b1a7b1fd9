package unnamed;

/** Result of a sign-in or authorisation (WeChat, Alipay). */
public interface AuthCallback<T> {

    void onSuccess(T result);

    void onError(String message);

    /** A failure reported by the auth service: the same as onError. */
    default void onFailure(String message) {
        onError(message);
    }

    /** A failure without a message. */
    default void onError() {
        onError(null);
    }

    /** The user left the authorisation page. */
    default void onCancel() {
        onError(null);
    }
}
