package unnamed;

/** Receives the result of a purchase-service call (InnerBuyImpl). */
public interface Callback2<T> {

    void onSuccess(T result);
}
