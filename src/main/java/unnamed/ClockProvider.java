package unnamed;

import java.util.Date;

/** The clock of the app: the server's time once the server has told it (TimeWindow), else the device's. */
public final class ClockProvider {

    private static final ClockProvider INSTANCE = new ClockProvider();

    private ClockProvider() {
    }

    public static ClockProvider getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return TimeWindow.getServerTime();
    }

    public Date now() {
        return new Date(currentTimeMillis());
    }
}
