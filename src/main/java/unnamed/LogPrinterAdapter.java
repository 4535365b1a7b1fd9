package unnamed;

/** One output of LogPrinter: decides per line whether it is written, and writes it in its format. */
public class LogPrinterAdapter {

    private final LogFormat format;

    public LogPrinterAdapter(LogFormat format) {
        this.format = format;
    }

    public boolean isLoggable(int priority, String message) {
        return true;
    }

    public void log(int priority, String tag, String message) {
        format.log(priority, tag, message);
    }
}
