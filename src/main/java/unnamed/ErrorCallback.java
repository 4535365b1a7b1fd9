package unnamed;

/** Receives the error of a purchase-service call. */
public interface ErrorCallback {

    void onError(ErrorInfo error);
}
