package unnamed;

/** Which items of a content video feed (Settings3) the content SDK shows; set on the request by its builder. */
public interface Filter {
}
