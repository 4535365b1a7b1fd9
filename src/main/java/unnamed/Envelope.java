package unnamed;

/** Receives the items that a cache hands to its listeners. */
public interface Envelope<T> {

    void dispatch(T item);
}
