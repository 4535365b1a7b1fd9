package unnamed;

/** The ad layer's log appender (AppConfig4.getAppender): buffers log lines, flush writes them out. */
public interface AdCallback {

    void flush();
}
