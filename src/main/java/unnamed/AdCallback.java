package unnamed;

/** The ad layer's log appender (the configuration's appender): buffers log lines, flush writes them out. */
public interface AdCallback {

    void flush();
}
