package unnamed;

/** Load callback of a content novel request (RequestConfig): the content loader reports a failed load to it. */
public interface RequestHandler extends LoadListener {
}
