package unnamed;

/** Receives the result of an asynchronous step. */
public interface ResultCallback<T> {

    void onResult(T result);

    /** The step failed; a caller that only waits for a result leaves this out. */
    default void onError(String message) {
        android.util.Log.w(ResultCallback.class.getSimpleName(), String.valueOf(message));
    }

    /** The user cancelled the step; a caller that only waits for a result leaves this out. */
    default void onCancel() {
        android.util.Log.i(ResultCallback.class.getSimpleName(), "cancelled");
    }
}
