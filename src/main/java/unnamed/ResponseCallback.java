package unnamed;

/** Takes one value: a parsed response, or the request parameters to fill in. */
public interface ResponseCallback<T> {

    void accept(T value);
}
