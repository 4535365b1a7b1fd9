package unnamed;

/** Load callback of a content video request (Settings3): the content loader reports a failed load to it. */
public interface Policy extends LoadListener {
}
